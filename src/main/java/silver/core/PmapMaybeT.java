/*
 * Transforms a MaybeT by applying a function to the computation it wraps and wrapping the result
 * in a new MaybeT. The static invoke builds a node from the two children and decorates it. It then
 * returns a maybeT whose run child is a thunk, so neither f nor the input's run attribute is
 * evaluated until that child is demanded. The shared factory lets the function be passed as a
 * value and called with an argument array.
 */
package silver.core;

/**
 * Function node for mapMaybeT, which transforms the computation wrapped by a MaybeT.
 */
public final class PmapMaybeT extends common.FunctionNode {
	/**
	 * Child indexes; invoke reads the children back through the decorated context using these.
	 */
	public static final int i_f = 0;
	public static final int i_m = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_mapMaybeT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_f;
	private Object child_m;
	
	public PmapMaybeT(final Object c_f, final Object c_m) {
		super();
		this.child_f = c_f;
		this.child_m = c_m;
	}
	
	public final common.NodeFactory<? extends Object> getChild_f() {
		// Forces the child to a function value and caches it in the field, so later calls skip
		// forcing.
		final common.NodeFactory<? extends Object> result = (common.NodeFactory<? extends Object>)common.Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}
	
	public final NMaybeT getChild_m() {
		final NMaybeT result = (NMaybeT)common.Util.demand(this.child_m);
		this.child_m = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_f();
			case 1: return this.getChild_m();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_f;
			case 1: return this.child_m;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:core:mapMaybeT";
	}
	
	public static NMaybeT invoke(final common.OriginContext originCtx, final Object c_f, final Object c_m) {
		try {
			// The node is decorated only so its children can be read later through the context.
			// The thunks below capture this context rather than the raw arguments.
			final common.DecoratedNode context = new PmapMaybeT(c_f, c_m).decorate(originCtx);
			// f is applied to the wrapped computation, which is read from the run attribute only when needed.
			return new PmaybeT(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory<? extends Object>)context.childAsIs(PmapMaybeT.i_f)).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(PmapMaybeT.i_m).synthesized(Init.silver_core_run__ON__silver_core_MaybeT); } })}, null); } }));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:mapMaybeT", t);
		}
	}
	
	/**
	 * Shared stateless instance; the factory captures nothing, so one is enough.
	 */
	public static final common.NodeFactory<NMaybeT> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NMaybeT> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final NMaybeT invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Any third element is ignored; the first two elements are passed in child order.
			return PmapMaybeT.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_m = new common.VarTypeRep();
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			final common.VarTypeRep tyVar_n = new common.VarTypeRep();
			final common.VarTypeRep tyVar_b = new common.VarTypeRep();
			// Builds (m<Maybe<a>> -> n<Maybe<b>>) -> MaybeT<m a> -> MaybeT<n b>, with fresh type
			// variables on each call.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(tyVar_m, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tyVar_a))), new common.AppTypeRep(tyVar_n, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tyVar_b)))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), tyVar_m), tyVar_a)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), tyVar_n), tyVar_b));
		}
		
		@Override
		public final String toString() {
			return "silver:core:mapMaybeT";
		}
	}
}
