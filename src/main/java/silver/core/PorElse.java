/*
 * PorElse implements orElse. It builds a PorElse node from its two lazy arguments, decorates it,
 * and reads the isJust attribute of the left child to decide which child to return unchanged. The
 * node class stores both children lazily. The shared Factory exposes the function as a value of
 * type Maybe<a> -> Maybe<a> -> Maybe<a>.
 */
package silver.core;

/**
 * Function node for orElse, the left Maybe when it is a just, and the right one otherwise.
 */
public final class PorElse extends common.FunctionNode {
	/**
	 * Child indices: 0 is the left Maybe and 1 the right one.
	 */
	public static final int i_l = 0;
	public static final int i_r = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_orElse;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_l;
	private Object child_r;
	
	public PorElse(final Object c_l, final Object c_r) {
		super();
		this.child_l = c_l;
		this.child_r = c_r;
	}
	
	public final NMaybe getChild_l() {
		final NMaybe result = (NMaybe)common.Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}
	
	public final NMaybe getChild_r() {
		final NMaybe result = (NMaybe)common.Util.demand(this.child_r);
		this.child_r = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_l();
			case 1: return this.getChild_r();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_l;
			case 1: return this.child_r;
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
		return "silver:core:orElse";
	}
	
	public static NMaybe invoke(final common.OriginContext originCtx, final Object c_l, final Object c_r) {
		try {
			// The node is decorated so that the left child can be read as a decorated tree, where
			// isJust is evaluated. Example: if l is nothing, isJust is false, so r is returned as
			// is; if l is a just, l itself is returned and r is not forced at all.
			final common.DecoratedNode context = new PorElse(c_l, c_r).decorate(originCtx);
			// The right side is forced only when the left one is nothing.
			return ((Boolean)context.childDecorated(PorElse.i_l).synthesized(Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ?
				(NMaybe)context.childAsIs(PorElse.i_l) :
				(NMaybe)context.childAsIs(PorElse.i_r);
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:orElse", t);
		}
	}
	
	public static final common.NodeFactory<NMaybe> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NMaybe> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the left Maybe and children[1] the fallback.
			return PorElse.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// All three Maybes share one type variable, so both arguments and the result must have
			// the same element type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:orElse";
		}
	}
}
