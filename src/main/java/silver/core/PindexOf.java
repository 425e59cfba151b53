/*
 * Finds where a needle string first occurs in a haystack string, using Java's String.indexOf.
 * invoke forces the haystack before the needle and returns the position boxed as an Integer. The
 * node class holds the needle at index 0 and the haystack at index 1. Factory passes its array
 * elements in that order.
 */
package silver.core;

/**
 * Function node for indexOf, the index of the first occurrence of needle in haystack, or -1.
 */
public final class PindexOf extends common.FunctionNode {
	/**
	 * Index 0 is the needle and index 1 the haystack, matching the constructor and Factory's
	 * array.
	 */
	public static final int i_needle = 0;
	public static final int i_haystack = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_indexOf;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Both children stay lazy until their getters force and cache them.
	 */
	private Object child_needle;
	private Object child_haystack;
	
	public PindexOf(final Object c_needle, final Object c_haystack) {
		super();
		this.child_needle = c_needle;
		this.child_haystack = c_haystack;
	}
	
	public final common.StringCatter getChild_needle() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_needle);
		this.child_needle = result;
		return result;
	}
	
	public final common.StringCatter getChild_haystack() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_haystack);
		this.child_haystack = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_needle();
			case 1: return this.getChild_haystack();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_needle;
			case 1: return this.child_haystack;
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
		return "silver:core:indexOf";
	}
	
	public static Integer invoke(final common.OriginContext originCtx, final Object c_needle, final Object c_haystack) {
		// Positions count UTF-16 chars from 0, so "lo" in "hello" gives 3. The haystack is forced
		// first, so a failure in it is the one reported when both would fail.
		try {
			// -1 when the needle does not occur.
			return ((common.StringCatter)common.Util.demand(c_haystack)).toString().indexOf(((common.StringCatter)common.Util.demand(c_needle)).toString());
		} catch (Throwable t) {
			// Failures when forcing or casting either argument are wrapped with the function name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:indexOf", t);
		}
	}
	
	/**
	 * The factory keeps no state, so one shared instance serves every caller.
	 */
	public static final common.NodeFactory<Integer> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Integer> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Argument order is reversed relative to String.indexOf: children[0] is the needle
			// searched for within children[1].
			return PindexOf.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Type String -> String -> Integer.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:indexOf";
		}
	}
}
