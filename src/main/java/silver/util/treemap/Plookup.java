/*
 * Looks up the value list stored under a key in a tree map whose comparator came from empty. Both
 * arguments may arrive unevaluated: invoke forces them with Util.demand, and the node form forces
 * and caches each child on first access. The Factory is a single stateless instance that passes
 * its two children to invoke, key first.
 */
package silver.util.treemap;

/**
 * Function lookup, [v] ::= k::k m::Map<k v>: the values of k in m.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Plookup extends common.FunctionNode {
	public static final int i_k = 0;
	public static final int i_m = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treemap_lookup;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_k;
	private Object child_m;
	
	public Plookup(final Object c_k, final Object c_m) {
		super();
		this.child_k = c_k;
		this.child_m = c_m;
	}
	
	public final Object getChild_k() {
		// demand evaluates a thunk. Storing the result back means later calls return the value
		// without evaluating again, and getChildLazy then returns that value too.
		final Object result = (Object)common.Util.demand(this.child_k);
		this.child_k = result;
		return result;
	}
	
	public final java.util.TreeMap getChild_m() {
		final java.util.TreeMap result = (java.util.TreeMap)common.Util.demand(this.child_m);
		this.child_m = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_k();
			case 1: return this.getChild_m();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_k;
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
		return "silver:util:treemap:lookup";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_k, final Object c_m) {
		try {
			// Every value added under k, the latest first; [] when k is not in the map.
			final common.ConsCell vs = ((java.util.TreeMap<Object, common.ConsCell>)common.Util.demand(c_m)).get(common.Util.demand(c_k));
			// get returns null for a missing key, and that becomes the empty list, so looking up a
			// key that was never added returns nil rather than null.
			return vs == null ? common.ConsCell.nil : vs;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treemap:lookup", t);
		}
	}
	
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		public Factory() {
			super();
		}
		
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the key and children[1] the map, the same order as i_k and i_m.
			return Plookup.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// tv_k is used for both the key argument and the map's key type, and tv_v for the
			// map's values and the result list, which ties the three types together.
			final common.VarTypeRep tv_k = new common.VarTypeRep();
			final common.VarTypeRep tv_v = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_k), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), tv_k), tv_v)), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_v));
		}
		
		@Override
		public final String toString() {
			return "silver:util:treemap:lookup";
		}
	}
}
