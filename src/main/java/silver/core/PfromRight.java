/*
 * Takes the right-hand value out of an Either, or falls back to a default. invoke builds and
 * decorates a node from its two arguments, then checks which production the Either child was built
 * with. It reads the fromRight synthesized attribute from the decorated child only when that child
 * is a right. The node form holds the Either and the default as lazy children behind getters that
 * demand once and cache, and the factory passes the Either first.
 */
package silver.core;

/**
 * Function node for fromRight, the value inside a right, or the default otherwise for a left.
 */
public final class PfromRight extends common.FunctionNode {
	public static final int i_e = 0;
	public static final int i_otherwise = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_fromRight;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One -1 per child, in the order e, otherwise.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_e;
	private Object child_otherwise;
	
	public PfromRight(final Object c_e, final Object c_otherwise) {
		super();
		this.child_e = c_e;
		this.child_otherwise = c_otherwise;
	}
	
	/**
	 * A child that demands to something other than an NEither throws ClassCastException; otherwise
	 * it is cached.
	 */
	public final NEither getChild_e() {
		final NEither result = (NEither)common.Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	
	public final Object getChild_otherwise() {
		final Object result = (Object)common.Util.demand(this.child_otherwise);
		this.child_otherwise = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_e();
			case 1: return this.getChild_otherwise();
			// Any index other than 0 or 1 gives null.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_e;
			case 1: return this.child_otherwise;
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
		return "silver:core:fromRight";
	}
	
	public static Object invoke(final common.OriginContext originCtx, final Object c_e, final Object c_otherwise) {
		try {
			// Decoration lets the Either child answer the fromRight attribute query.
			final common.DecoratedNode context = new PfromRight(c_e, c_otherwise).decorate(originCtx);
			// The default is forced only for a left.
			return context.childAsIs(PfromRight.i_e) instanceof Pright ?
				context.childDecorated(PfromRight.i_e).synthesized(Init.silver_core_fromRight__ON__silver_core_Either) :
				context.childAsIs(PfromRight.i_otherwise);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:fromRight", t);
		}
	}
	
	public static final common.NodeFactory<Object> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Object> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PfromRight.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			final common.VarTypeRep tyVar_b = new common.VarTypeRep();
			// Reads Either a b, b -> b; the shared tyVar_b makes the right-hand type, the default
			// and the result agree, while tyVar_a stays unconstrained.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), tyVar_a), tyVar_b)), tyVar_b), tyVar_b);
		}
		
		@Override
		public final String toString() {
			return "silver:core:fromRight";
		}
	}
}
