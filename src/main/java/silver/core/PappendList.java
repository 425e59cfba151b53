/*
 * Builds the concatenation of two lists and exposes it as a function node. invoke demands only the
 * outermost cell of each argument and hands both to AppendCell.append. The Factory forwards its
 * two children unforced. The node side holds the two children lazily, so they can be decorated
 * through the generic getters and the static tables sized by Init.
 */
package silver.core;

/**
 * Function node for appendList, l1 ++ l2 on lists: the elements of l1, then those of l2. The
 * elements are not forced.
 */
public final class PappendList extends common.FunctionNode {
	public static final int i_l1 = 0;
	public static final int i_l2 = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_appendList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_l1;
	private Object child_l2;
	
	public PappendList(final Object c_l1, final Object c_l2) {
		super();
		this.child_l1 = c_l1;
		this.child_l2 = c_l2;
	}
	
	/**
	 * Forces l1 and caches the forced list in place of the lazy value, so repeated calls demand it
	 * once.
	 */
	public final common.ConsCell getChild_l1() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l1);
		this.child_l1 = result;
		return result;
	}
	
	/**
	 * Caches l2 the same way; the two children are forced independently, so reading one never
	 * forces the other.
	 */
	public final common.ConsCell getChild_l2() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l2);
		this.child_l2 = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_l1();
			case 1: return this.getChild_l2();
			default: return null;
		}
	}
	
	/**
	 * Returns the stored child as it stands, which is already forced only if getChild_l1 or
	 * getChild_l2 has run for that index.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_l1;
			case 1: return this.child_l2;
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
		return "silver:core:appendList";
	}
	
	/**
	 * Both arguments are demanded up to their outermost cell before the append. A failure in
	 * either, or an argument that is not a ConsCell, surfaces here wrapped in a TraceException
	 * naming appendList. For [1, 2] and [3] the result lists 1, 2, 3.
	 */
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_l1, final Object c_l2) {
		try {
			return common.AppendCell.append((common.ConsCell)common.Util.demand(c_l1), (common.ConsCell)common.Util.demand(c_l2));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:appendList", t);
		}
	}
	
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are passed on unforced, in order l1 then l2.
			return PappendList.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// One type variable is shared by both argument types and the result, giving ([a] ::=
			// [a] [a]); a fresh variable is made on every call.
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:appendList";
		}
	}
}
