/*
 * Converts a Float to an Integer by dropping its fraction. invoke forces the argument and casts
 * it. The getters, lookup methods and Factory follow the same lazy-child pattern as the other
 * function nodes, with a single child f at position 0.
 */
package silver.core;

/**
 * Function node for floatToInteger, a Float with its fraction dropped.
 */
public final class PfloatToInteger extends common.FunctionNode {
	/**
	 * Position of the only child, used by getChild, getChildLazy and Factory.invoke.
	 */
	public static final int i_f = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_floatToInteger;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Attribute tables: one row for the single child and one slot per local attribute counted in
	 * Init.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds a Float or an unforced thunk; getChild_f replaces it with the demanded value.
	 */
	private Object child_f;
	
	public PfloatToInteger(final Object c_f) {
		super();
		this.child_f = c_f;
	}
	
	public final Float getChild_f() {
		final Float result = (Float)common.Util.demand(this.child_f);
		this.child_f = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Index 0 is the only child; any other index gives null.
			case 0: return this.getChild_f();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_f;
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
		return "silver:core:floatToInteger";
	}
	
	/**
	 * Follows Java's float-to-int cast: 3.9 gives 3 and -3.9 gives -3, NaN gives 0, and values
	 * past the int range clamp, so 1e10 gives 2147483647.
	 */
	public static Integer invoke(final common.OriginContext originCtx, final Object c_f) {
		try {
			// Truncates toward zero.
			return (int)((Float)common.Util.demand(c_f)).floatValue();
		} catch (Throwable t) {
			// An argument that is not a Float fails the cast and is rethrown with this function's
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:floatToInteger", t);
		}
	}
	
	public static final common.NodeFactory<Integer> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<Integer> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final Integer invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is used; the named-argument array is not read.
			return PfloatToInteger.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Type of the function: one Float argument returning Integer.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Float")), new common.BaseTypeRep("Integer"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:floatToInteger";
		}
	}
}
