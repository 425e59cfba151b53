/*
 * Merges a list of lists into one list without duplicates, comparing elements with the eq member
 * of an Eq dictionary supplied at construction. invoke walks every inner list in order and keeps
 * an element only when eq finds it equal to none of the elements kept so far. It then builds the
 * result with Pcons, starting from the last kept element. Because the dictionary depends on the
 * element type, getFactory makes a factory for each dictionary instead of sharing one static
 * instance, and getType reports [[a]] -> [a].
 */
package silver.core;

/**
 * Function node for unions, the union of a list of lists: each element once, in the order first met.
 */
public final class Punions extends common.FunctionNode {
	public static final int i_ss = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_unions;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_ss;
	
	/**
	 * The Eq dictionary for the element type, given at construction; invoke takes its eq member
	 * from a dictionary like this one.
	 */
	public final silver.core.CEq d_silver_core_Eq_a0;
	
	public Punions(final silver.core.CEq d_silver_core_Eq_a0, final Object c_ss) {
		super();
		this.child_ss = c_ss;
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}
	
	public final common.ConsCell getChild_ss() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_ss);
		this.child_ss = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_ss();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_ss;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:core:unions";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final silver.core.CEq d_silver_core_Eq_a0, final Object c_ss) {
		try {
			final common.NodeFactory<? extends Object> eq = d_silver_core_Eq_a0.getMember_eq();
			final java.util.ArrayList<Object> kept = new java.util.ArrayList<Object>();
			// The outer and inner lists are forced cell by cell, so every cell of the input is
			// evaluated before any result exists, and an infinite input never returns.
			for (common.ConsCell ls = (common.ConsCell)common.Util.demand(c_ss); !ls.nil(); ls = (common.ConsCell)common.Util.demand(ls.tail())) {
				for (common.ConsCell l = (common.ConsCell)common.Util.demand(ls.head()); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
					final Object h = l.head();
					boolean seen = false;
					for (final Object k : kept) {
						// Calls eq(k, h) on each kept element and stops at the first match, so the
						// work grows with the square of the number of distinct elements; for [[1,
						// 2], [2, 3]] the 2 in the second list matches the kept 2 and is dropped,
						// giving [1, 2, 3].
						if (((Boolean)eq.invoke(originCtx, new Object[] {k, h}, null)).booleanValue()) {
							seen = true;
							break;
						}
					}
					if (!seen) {
						kept.add(h);
					}
				}
			}
			common.ConsCell result = common.ConsCell.nil;
			// Walking kept backwards lets each Pcons prepend, so the result keeps the order in
			// which elements were first met; when nothing was kept, the result is nil.
			for (int k = kept.size() - 1; k >= 0; k--) {
				result = Pcons.invoke(originCtx, kept.get(k), result);
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:unions", t);
		}
	}
	
	/**
	 * Each call makes a new Factory bound to the given dictionary, whose invoke passes that
	 * dictionary on together with children[0].
	 */
	public static final common.NodeFactory<common.ConsCell> getFactory(final silver.core.CEq d_silver_core_Eq_a0) {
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
			return Punions.invoke(originCtx, d_silver_core_Eq_a0, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a))), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:unions";
		}
	}
}
