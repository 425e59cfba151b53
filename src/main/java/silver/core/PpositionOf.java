/*
 * Finds the zero-based position of the first element of a Silver list that an Eq dictionary's eq
 * member reports as equal to x, and gives -1 when nothing matches. The static invoke does all the
 * work: it walks the cons list cell by cell and calls eq once per element. A node instance only
 * holds the two children, which may be lazy, along with the dictionary. Factory binds a dictionary
 * so the function can be passed around as a value of type a, [a] -> Integer.
 */
package silver.core;

/**
 * Function node for positionOf, the index of the first element equal to x, or -1 when there is none.
 */
public final class PpositionOf extends common.FunctionNode {
	public static final int i_x = 0;
	public static final int i_xs = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_positionOf;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_x;
	private Object child_xs;
	
	/**
	 * Eq dictionary for the element type; invoke takes its eq member, and the same dictionary must
	 * be handed to Factory for calls made through a factory.
	 */
	public final silver.core.CEq d_silver_core_Eq_a0;
	
	public PpositionOf(final silver.core.CEq d_silver_core_Eq_a0, final Object c_x, final Object c_xs) {
		super();
		this.child_x = c_x;
		this.child_xs = c_xs;
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}
	
	public final Object getChild_x() {
		// demand forces a possibly lazy child. Writing the result back means later calls return
		// the forced value without evaluating it again.
		final Object result = (Object)common.Util.demand(this.child_x);
		this.child_x = result;
		return result;
	}
	
	public final common.ConsCell getChild_xs() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_xs);
		this.child_xs = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_x();
			case 1: return this.getChild_xs();
			// Any index other than 0 or 1 yields null instead of throwing.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_x;
			case 1: return this.child_xs;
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
		return "silver:core:positionOf";
	}
	
	public static Integer invoke(final common.OriginContext originCtx, final silver.core.CEq d_silver_core_Eq_a0, final Object c_x, final Object c_xs) {
		try {
			// The eq member is looked up once, before the loop, and then reused for every
			// comparison.
			final common.NodeFactory<? extends Object> eq = d_silver_core_Eq_a0.getMember_eq();
			int index = 0;
			// Each tail is demanded only when the walk reaches it, so a match stops the loop
			// without forcing the rest of the list. For example, x = 3 in [5, 3, 3] returns 1
			// after two comparisons and never touches the last cell. An empty list returns -1 at
			// once.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_xs); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				// x goes in as the first argument and the element as the second. x is passed
				// exactly as given, possibly still lazy.
				if (((Boolean)eq.invoke(originCtx, new Object[] {c_x, l.head()}, null)).booleanValue()) {
					return index;
				}
				index++;
			}
			// Not found.
			return -1;
		} catch (Throwable t) {
			// Every failure, including a cast failure if eq does not return a Boolean, is rethrown
			// wrapped with the function's name for the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:positionOf", t);
		}
	}
	
	public static final common.NodeFactory<Integer> getFactory(final silver.core.CEq d_silver_core_Eq_a0) {
		return new Factory(d_silver_core_Eq_a0);
	}
	
	public static final class Factory extends common.NodeFactory<Integer> {
		public final silver.core.CEq d_silver_core_Eq_a0;
		
		public Factory(final silver.core.CEq d_silver_core_Eq_a0) {
			super();
			this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		}
		
		@Override
		public final Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The children array must hold x at index 0 and the list at index 1. No other entries
			// are read.
			return PpositionOf.invoke(originCtx, d_silver_core_Eq_a0, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			// Builds a two-argument function type from a and [a] to Integer. The single tyVar_a
			// object is shared by both places, so x and the list elements must unify to one type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), tyVar_a), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.BaseTypeRep("Integer"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:positionOf";
		}
	}
}
