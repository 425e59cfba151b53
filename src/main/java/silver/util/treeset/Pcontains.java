/*
 * Tests whether an element belongs to a tree set, using the ordering the set was built with.
 * invoke forces the set, then the element, and asks the set, so membership is decided by the set's
 * comparator. The node form holds the two children lazily and caches each on first demand. The
 * Factory is one shared instance that passes children 0 and 1 as element and set.
 */
package silver.util.treeset;

/**
 * Function contains, Boolean ::= e::a s::Set<a>: whether e is in s.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class Pcontains extends common.FunctionNode {
	public static final int i_e = 0;
	public static final int i_s = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_util_treeset_contains;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_e;
	private Object child_s;
	
	public Pcontains(final Object c_e, final Object c_s) {
		super();
		this.child_e = c_e;
		this.child_s = c_s;
	}
	
	public final Object getChild_e() {
		// Forces the element once and replaces the stored thunk with its value, so later calls
		// skip evaluation.
		final Object result = (Object)common.Util.demand(this.child_e);
		this.child_e = result;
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
			case 0: return this.getChild_e();
			case 1: return this.getChild_s();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_e;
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
		return "silver:util:treeset:contains";
	}
	
	public static Boolean invoke(final common.OriginContext originCtx, final Object c_e, final Object c_s) {
		try {
			// TreeSet.contains uses the set's comparator, such as the Ord-based one from fromList,
			// so e is found when compare with some member returns 0. The primitive result is boxed
			// to Boolean. Any exception from forcing or comparing is wrapped as a contains error.
			return ((java.util.TreeSet<Object>)common.Util.demand(c_s)).contains(common.Util.demand(c_e));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:util:treeset:contains", t);
		}
	}
	
	public static final common.NodeFactory<Boolean> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Boolean> {
		public Factory() {
			super();
		}
		
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The argument order matches i_e and i_s: the element first, then the set.
			return Pcontains.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// One type variable ties the element to the set's element type, and the result type is
			// Boolean.
			final common.VarTypeRep tv_a = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), tv_a), new common.AppTypeRep(new common.BaseTypeRep("silver:util:treeset:Set"), tv_a)), new common.BaseTypeRep("Boolean"));
		}
		
		@Override
		public final String toString() {
			return "silver:util:treeset:contains";
		}
	}
}
