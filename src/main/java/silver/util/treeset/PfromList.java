/*
 * Builds a tree set from a list, ordered and deduplicated by an Ord instance that is passed
 * alongside the list rather than as a child. invoke creates a TreeSet whose comparator calls the
 * instance's compare member, then walks the list and adds each head. The Factory stores the
 * instance so the function can be applied with just the list. The monoid instance for sets calls
 * invoke with the empty list to get its empty set.
 */
package silver.util.treeset;

/**
 * Function fromList, Set<a> ::= l::[a]: the set of the elements of l.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PfromList extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_fromList;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_l;
	
	// Kept as a field so the single child slot holds only the list.
	public final silver.core.COrd d_silver_core_Ord_a0;
	
	public PfromList(final silver.core.COrd d_silver_core_Ord_a0, final Object c_l) {
		super();
		this.child_l = c_l;
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}
	
	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_l();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_l;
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
		return "silver:util:treeset:fromList";
	}
	
	public static java.util.TreeSet invoke(final common.OriginContext originCtx, final silver.core.COrd d_silver_core_Ord_a0, final Object c_l) {
		try {
			// Ordered by the Ord instance; elements it finds equal are kept once.
			final java.util.TreeSet<Object> result = new java.util.TreeSet<Object>(new java.util.Comparator<Object>() {
				public int compare(final Object a, final Object b) {
					// Captures originCtx, so compares made later by other functions on this set
					// run with the context of this call. TreeSet uses only the sign of the
					// returned Integer.
					return ((Integer)d_silver_core_Ord_a0.getMember_compare().invoke(originCtx, new Object[] {a, b}, null)).intValue();
				}
			});
			// Each tail is forced before it is tested, so the whole spine is evaluated. An empty
			// list skips the loop and gives an empty set.
			for (common.ConsCell c = (common.ConsCell)common.Util.demand(c_l); !c.nil(); c = (common.ConsCell)common.Util.demand(c.tail())) {
				// add compares against the existing members and keeps the first of any equal pair.
				// For example, [3, 1, 3] gives the set 1, 3, holding the first 3.
				result.add(c.head());
			}
			return result;
		} catch (Throwable t) {
			// Errors from forcing the list, or from the Ord compare while adding, are reported as
			// fromList errors.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treeset:fromList", t);
		}
	}
	
	public static final common.NodeFactory<java.util.TreeSet> getFactory(final silver.core.COrd d_silver_core_Ord_a0) {
		return new Factory(d_silver_core_Ord_a0);
	}
	
	public static final class Factory extends common.NodeFactory<java.util.TreeSet> {
		public final silver.core.COrd d_silver_core_Ord_a0;
		
		public Factory(final silver.core.COrd d_silver_core_Ord_a0) {
			super();
			this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		}
		
		@Override
		public final java.util.TreeSet invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The list is children[0]; the dictionary comes from the factory, not from the
			// children.
			return PfromList.invoke(originCtx, d_silver_core_Ord_a0, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), tv_a));
		}
		
		@Override
		public final String toString() {
			return "silver:util:treeset:fromList";
		}
	}
}
