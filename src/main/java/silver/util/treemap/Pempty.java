/*
 * Builds an empty tree map whose key order comes from an Ord instance, either through invoke or
 * through a Factory that holds the instance for callers that pass no children. The map is a
 * java.util.TreeMap whose comparator calls the instance's compare member, so every later lookup or
 * insert on the map runs that member. The node class has no children, and its attribute tables are
 * sized by the local-attribute count kept in Init.
 */
package silver.util.treemap;

/**
 * Function empty, Map<k v> ::= : the map with no keys, ordered by the given Ord instance.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pempty extends common.FunctionNode {
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_empty;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	// The Ord dictionary is a field, not a child, so getNumberOfChildren stays 0 and getChild
	// returns null for every index.
	public final silver.core.COrd d_silver_core_Ord_a0;
	
	public Pempty(final silver.core.COrd d_silver_core_Ord_a0) {
		super();
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 0;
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
		return "silver:util:treemap:empty";
	}
	
	// The try only covers building the map. compare runs later, inside whatever operation uses the
	// map, so a failure of the Ord member is reported by that caller's handler, not as an error in
	// empty.
	public static java.util.TreeMap invoke(final common.OriginContext originCtx, final silver.core.COrd d_silver_core_Ord_a0) {
		try {
			// Keys are kept in the order of the Ord instance; each key holds the list of its values.
			return new java.util.TreeMap<Object, common.ConsCell>(new java.util.Comparator<Object>() {
				public int compare(final Object a, final Object b) {
					// The comparator keeps the originCtx of this call for every later comparison.
					// Only the sign of the returned Integer matters to TreeMap: a negative value
					// puts a before b, and 0 makes them the same key.
					return ((Integer)d_silver_core_Ord_a0.getMember_compare().invoke(originCtx, new Object[] {a, b}, null)).intValue();
				}
			});
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treemap:empty", t);
		}
	}
	
	public static final common.NodeFactory<java.util.TreeMap> getFactory(final silver.core.COrd d_silver_core_Ord_a0) {
		return new Factory(d_silver_core_Ord_a0);
	}
	
	public static final class Factory extends common.NodeFactory<java.util.TreeMap> {
		public final silver.core.COrd d_silver_core_Ord_a0;
		
		public Factory(final silver.core.COrd d_silver_core_Ord_a0) {
			super();
			this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
		}
		
		@Override
		public final java.util.TreeMap invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The children array is ignored, since empty takes no arguments; only the stored
			// dictionary is passed on.
			return Pempty.invoke(originCtx, d_silver_core_Ord_a0);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Fresh type variables are made on each call, so Map<k v> is generic in both
			// parameters, and the function type has zero arguments.
			final common.VarTypeRep tv_k = new common.VarTypeRep();
			final common.VarTypeRep tv_v = new common.VarTypeRep();
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), tv_k), tv_v));
		}
		
		@Override
		public final String toString() {
			return "silver:util:treemap:empty";
		}
	}
}
