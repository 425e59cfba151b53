/*
 * Keeps the elements of the first list that equal some element of the second, in first-list order,
 * using equality supplied by an Eq dictionary. The dictionary travels in three places: the node
 * field, the static invoke parameter, and each Factory made by getFactory, which closes over it so
 * callers pass only the two lists. invoke walks both lists by demanding each tail, collects
 * matches in an array list, then rebuilds a cons list from the back.
 */
package silver.core;

/**
 * Function node for intersect, the elements of l1 that also occur in l2, in the order of l1.
 */
public final class Pintersect extends common.FunctionNode {
	public static final int i_l1 = 0;
	public static final int i_l2 = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_intersect;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_l1;
	private Object child_l2;
	
	/**
	 * Equality dictionary for the element type; its eq member decides whether an element of l1 is
	 * found in l2.
	 */
	public final silver.core.CEq d_silver_core_Eq_a0;
	
	public Pintersect(final silver.core.CEq d_silver_core_Eq_a0, final Object c_l1, final Object c_l2) {
		super();
		this.child_l1 = c_l1;
		this.child_l2 = c_l2;
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}
	
	public final common.ConsCell getChild_l1() {
		// Demands the first list and writes it back, so later calls and getChildLazy see the
		// evaluated cons cell.
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l1);
		this.child_l1 = result;
		return result;
	}
	
	public final common.ConsCell getChild_l2() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l2);
		this.child_l2 = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		// Index 0 is l1 and 1 is l2, matching i_l1 and i_l2; any other index gives null.
		switch (index) {
			case 0: return this.getChild_l1();
			case 1: return this.getChild_l2();
			default: return null;
		}
	}
	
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
		return "silver:core:intersect";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final silver.core.CEq d_silver_core_Eq_a0, final Object c_l1, final Object c_l2) {
		try {
			// Fetched once, before the loops, and reused for every comparison.
			final common.NodeFactory<? extends Object> eq = d_silver_core_Eq_a0.getMember_eq();
			final java.util.ArrayList<Object> kept = new java.util.ArrayList<Object>();
			// Outer walk over l1, demanding each tail in turn; an empty l1 skips both loops and
			// the result is nil.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_l1); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				final Object h = l.head();
				// The inner walk restarts from the head of l2 for each l1 element, so the work
				// grows as length(l1) times length(l2) calls to eq. An empty l2 means nothing is
				// kept.
				for (common.ConsCell m = (common.ConsCell)common.Util.demand(c_l2); !m.nil(); m = (common.ConsCell)common.Util.demand(m.tail())) {
					// eq receives the l1 element first and the l2 element second, and its result
					// must be a Boolean or the cast fails into the catch.
					if (((Boolean)eq.invoke(originCtx, new Object[] {h, m.head()}, null)).booleanValue()) {
						kept.add(h);
						// Stopping at the first match keeps an l1 element once even when l2 holds
						// it several times, while repeats inside l1 are each kept: l1 = [1,2,2,3]
						// and l2 = [2,3,3] give [2,2,3].
						break;
					}
				}
			}
			common.ConsCell result = common.ConsCell.nil;
			// Consing from the last kept element back to the first rebuilds the list in l1 order:
			// kept [2,2,3] conses 3, then 2, then 2 onto nil.
			for (int k = kept.size() - 1; k >= 0; k--) {
				result = Pcons.invoke(originCtx, kept.get(k), result);
			}
			return result;
		} catch (Throwable t) {
			// Errors from eq, a failed cast or the list walk are rethrown with this function's
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:intersect", t);
		}
	}
	
	public static final common.NodeFactory<common.ConsCell> getFactory(final silver.core.CEq d_silver_core_Eq_a0) {
		// Each call builds a new factory bound to the given dictionary.
		return new Factory(d_silver_core_Eq_a0);
	}
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public final silver.core.CEq d_silver_core_Eq_a0;
		
		public Factory(final silver.core.CEq d_silver_core_Eq_a0) {
			super();
			this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
		}
		
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pintersect.invoke(originCtx, d_silver_core_Eq_a0, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// One shared type variable ties both inputs and the result to the same element type:
			// [a] -> [a] -> [a].
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:intersect";
		}
	}
}
