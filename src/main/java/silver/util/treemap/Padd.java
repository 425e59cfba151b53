/*
 * Adds a list of key/value pairs to a tree map that keeps, for each key, a list of its values, and
 * returns a new map. invoke does the work on plain values. The node form holds its two children
 * lazily and caches each one on first demand, and Factory binds an Ord dictionary so the runtime
 * can call invoke with a child array.
 */
package silver.util.treemap;

/**
 * Function add, Map<k v> ::= kvs::[Pair<k v>] m::Map<k v>: m with every pair of kvs added.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Padd extends common.FunctionNode {
	public static final int i_kvs = 0;
	public static final int i_m = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_add;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_kvs;
	private Object child_m;
	
	// Ord dictionary for the key type, given at construction.
	public final silver.core.COrd d_silver_core_Ord_a0;
	
	public Padd(final silver.core.COrd d_silver_core_Ord_a0, final Object c_kvs, final Object c_m) {
		super();
		this.child_kvs = c_kvs;
		this.child_m = c_m;
		this.d_silver_core_Ord_a0 = d_silver_core_Ord_a0;
	}
	
	// Demands kvs and stores the result back so the field no longer holds a thunk; a value that is
	// not a ConsCell fails the cast.
	public final common.ConsCell getChild_kvs() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_kvs);
		this.child_kvs = result;
		return result;
	}
	
	// Same caching for the map child, which must evaluate to a java.util.TreeMap.
	public final java.util.TreeMap getChild_m() {
		final java.util.TreeMap result = (java.util.TreeMap)common.Util.demand(this.child_m);
		this.child_m = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		// Index 0 is kvs and 1 is m; any other index gives null.
		switch (index) {
			case 0: return this.getChild_kvs();
			case 1: return this.getChild_m();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_kvs;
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
		return "silver:util:treemap:add";
	}
	
	public static java.util.TreeMap invoke(final common.OriginContext originCtx, final silver.core.COrd d_silver_core_Ord_a0, final Object c_kvs, final Object c_m) {
		try {
			// A new map: m itself is never changed. A key given again keeps its earlier values, and the new
			// value goes in front of them.
			final java.util.TreeMap<Object, common.ConsCell> result = new java.util.TreeMap<Object, common.ConsCell>((java.util.TreeMap<Object, common.ConsCell>)common.Util.demand(c_m));
			// The copy goes through the TreeMap(SortedMap) constructor, so it keeps m's comparator
			// and keys sort as in m. Each key is demanded before lookup so the comparator sees a
			// value, while the snd value is stored as Psnd returns it. With m holding k1→[a] and
			// kvs [(k1,b),(k2,c),(k1,d)], the result holds k1→[d,b,a] and k2→[c]; an empty kvs
			// gives a copy with m's entries.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_kvs); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				final Object p = l.head();
				final Object k = common.Util.demand(silver.core.Pfst.invoke(originCtx, p));
				// A key not yet present gets nil as the tail; otherwise the new cell's tail is the
				// existing list, which stays shared with m's entry and is not changed.
				final common.ConsCell old = result.get(k);
				result.put(k, new common.ConsCell(silver.core.Psnd.invoke(originCtx, p), old == null ? common.ConsCell.nil : old));
			}
			return result;
		} catch (Throwable t) {
			// Any Throwable from demanding children, the casts or comparing keys is rethrown
			// wrapped with the function name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treemap:add", t);
		}
	}
	
	// Returns a new Factory bound to the given dictionary on every call.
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
			// Positional: children[0] is kvs and children[1] is m; named arguments are ignored.
			return Padd.invoke(originCtx, d_silver_core_Ord_a0, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			final common.VarTypeRep tv_k = new common.VarTypeRep();
			final common.VarTypeRep tv_v = new common.VarTypeRep();
			// Curried two-argument function type [Pair<k v>] to Map<k v> to Map<k v>, with fresh k
			// and v on each call.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), tv_k), tv_v))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), tv_k), tv_v)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), tv_k), tv_v));
		}
		
		@Override
		public final String toString() {
			return "silver:util:treemap:add";
		}
	}
}
