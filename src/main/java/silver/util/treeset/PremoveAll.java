/*
 * Returns a copy of a tree set with every element of a list taken out. invoke forces the set and
 * copies it, then forces the list cell by cell and removes each head from the copy. No Ord
 * instance is passed, because the copy reuses the ordering the set already carries, so the Factory
 * is a single shared instance. The node form stores the two children and caches each when forced.
 */
package silver.util.treeset;

/**
 * Function removeAll, Set<a> ::= l::[a] s::Set<a>: s without the elements of l.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PremoveAll extends common.FunctionNode {
	public static final int i_l = 0;
	public static final int i_s = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_removeAll;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_l;
	private Object child_s;
	
	public PremoveAll(final Object c_l, final Object c_s) {
		super();
		this.child_l = c_l;
		this.child_s = c_s;
	}
	
	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_l);
		this.child_l = result;
		return result;
	}
	
	public final java.util.TreeSet getChild_s() {
		final java.util.TreeSet result = (java.util.TreeSet)common.Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_l();
			case 1: return this.getChild_s();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_l;
			case 1: return this.child_s;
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
		return "silver:util:treeset:removeAll";
	}
	
	public static java.util.TreeSet invoke(final common.OriginContext originCtx, final Object c_l, final Object c_s) {
		try {
			// A new set: s itself is never changed.
			final java.util.TreeSet<Object> result = new java.util.TreeSet<Object>((java.util.TreeSet<Object>)common.Util.demand(c_s));
			// The set is forced before the list, so an error in s is raised even when l is empty.
			// An empty l returns an unchanged copy.
			for (common.ConsCell c = (common.ConsCell)common.Util.demand(c_l); !c.nil(); c = (common.ConsCell)common.Util.demand(c.tail())) {
				// Removal matches by comparator and ignores absent or repeated elements. For
				// example, s = {1, 2, 3} and l = [2, 2, 5] give {1, 3}.
				result.remove(c.head());
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treeset:removeAll", t);
		}
	}
	
	public static final common.NodeFactory<java.util.TreeSet> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<java.util.TreeSet> {
		public Factory() {
			super();
		}
		
		@Override
		public final java.util.TreeSet invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the list and children[1] the set, matching i_l and i_s.
			return PremoveAll.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// The list's element type and the set's element type share tv_a, and the result is a
			// set of the same type.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.AppTypeRep(new common.BaseTypeRep("[]"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), tv_a)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), tv_a));
		}
		
		@Override
		public final String toString() {
			return "silver:util:treeset:removeAll";
		}
	}
}
