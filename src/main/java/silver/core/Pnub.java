/*
 * Pnub computes nub by scanning the input list once and keeping each element that no earlier kept
 * element equals. Equality comes from the eq member of the CEq dictionary passed in. The kept
 * elements are then rebuilt with Pcons into a list in their original order. The node class stores
 * the dictionary and the lazy list child for reflective access. A Factory is created per
 * dictionary, so the function can be passed around as a value.
 */
package silver.core;

/**
 * Function node for nub, the list without repeated elements; the first of equal elements is kept.
 */
public final class Pnub extends common.FunctionNode {
	public static final int i_xs = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_nub;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_xs;
	
	/**
	 * The Eq dictionary that supplies the equality test, fixed at construction.
	 */
	public final silver.core.CEq d_silver_core_Eq_a0;
	
	public Pnub(final silver.core.CEq d_silver_core_Eq_a0, final Object c_xs) {
		super();
		this.child_xs = c_xs;
		this.d_silver_core_Eq_a0 = d_silver_core_Eq_a0;
	}
	
	public final common.ConsCell getChild_xs() {
		// Forces the list and writes it back, so later reads see the forced ConsCell.
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_xs);
		this.child_xs = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_xs();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_xs;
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
		return "silver:core:nub";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final silver.core.CEq d_silver_core_Eq_a0, final Object c_xs) {
		try {
			// The eq member is fetched once, outside the loop, and then invoked as a two-argument
			// function that returns a Boolean.
			final common.NodeFactory<? extends Object> eq = d_silver_core_Eq_a0.getMember_eq();
			final java.util.ArrayList<Object> kept = new java.util.ArrayList<Object>();
			// Each tail is forced in turn, so the whole spine is evaluated before anything is
			// returned. An empty list leaves kept empty, and the result is nil.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_xs); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				final Object h = l.head();
				boolean seen = false;
				for (final Object k : kept) {
					// The kept element is passed first and the new head second. Example: for
					// [1,2,1,3,2], 1 and 2 are kept, the second 1 matches the first, 3 is kept,
					// and the last 2 matches, giving [1,2,3]. Each head costs up to one eq call
					// per kept element.
					if (((Boolean)eq.invoke(originCtx, new Object[] {k, h}, null)).booleanValue()) {
						seen = true;
						break;
					}
				}
				if (!seen) {
					kept.add(h);
				}
			}
			common.ConsCell result = common.ConsCell.nil;
			// Walking kept from the end and consing onto the front keeps the input order; walking
			// forward would reverse it.
			for (int k = kept.size() - 1; k >= 0; k--) {
				result = Pcons.invoke(originCtx, kept.get(k), result);
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:nub", t);
		}
	}
	
	public static final common.NodeFactory<common.ConsCell> getFactory(final silver.core.CEq d_silver_core_Eq_a0) {
		// Returns a new Factory on each call, bound to the given dictionary.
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
			return Pnub.invoke(originCtx, d_silver_core_Eq_a0, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tyVar_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tyVar_a));
		}
		
		@Override
		public final String toString() {
			return "silver:core:nub";
		}
	}
}
