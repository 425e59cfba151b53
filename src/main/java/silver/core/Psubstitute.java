/*
 * Implements substitute, which returns s with each occurrence of needle replaced. The static
 * invoke demands all three string arguments, converts them to Java Strings and uses
 * String.replace, wrapping the result in a new StringCatter. Factory.invoke feeds it the array
 * entries in the order needle, replacement, s. A node instance keeps the three arguments, which
 * may not be evaluated yet. Each getter demands its argument and stores the result back, so
 * getChildLazy returns evaluated values once a getter has run.
 */
package silver.core;

/**
 * Function node for substitute, s with every occurrence of needle replaced by replacement.
 */
public final class Psubstitute extends common.FunctionNode {
	/**
	 * Child indexes follow the argument order: needle, then replacement, then the string that is
	 * searched.
	 */
	public static final int i_needle = 0;
	public static final int i_replacement = 1;
	public static final int i_s = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_substitute;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_needle;
	private Object child_replacement;
	private Object child_s;
	
	public Psubstitute(final Object c_needle, final Object c_replacement, final Object c_s) {
		super();
		this.child_needle = c_needle;
		this.child_replacement = c_replacement;
		this.child_s = c_s;
	}
	
	public final common.StringCatter getChild_needle() {
		// The demanded value overwrites the field, so this argument is not demanded again through
		// this getter.
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_needle);
		this.child_needle = result;
		return result;
	}
	
	public final common.StringCatter getChild_replacement() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_replacement);
		this.child_replacement = result;
		return result;
	}
	
	public final common.StringCatter getChild_s() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_needle();
			case 1: return this.getChild_replacement();
			case 2: return this.getChild_s();
			// Indexes outside 0 to 2 give null instead of throwing.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_needle;
			case 1: return this.child_replacement;
			case 2: return this.child_s;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Keys are not checked; one outside the array throws ArrayIndexOutOfBoundsException.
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
		return "silver:core:substitute";
	}
	
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_needle, final Object c_replacement, final Object c_s) {
		// Arguments are demanded in the order s, needle, replacement. String.replace matches the
		// needle literally, not as a regular expression, so "aaa" with needle "aa" and replacement
		// "b" gives "ba". An empty needle matches before each character and at the end, so
		// substitute("", "-", "ab") gives "-a-b-".
		try {
			// Every occurrence is replaced, scanning from the left without overlaps.
			return new common.StringCatter(((common.StringCatter)common.Util.demand(c_s)).toString().replace(((common.StringCatter)common.Util.demand(c_needle)).toString(), ((common.StringCatter)common.Util.demand(c_replacement)).toString()));
		} catch (Throwable t) {
			// Any failure, such as an argument that is not a StringCatter, is wrapped with the
			// function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:substitute", t);
		}
	}
	
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Array positions must match the argument order of invoke, and the array needs at
			// least three entries.
			return Psubstitute.invoke(originCtx, children[0], children[1], children[2]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Curried form: a three-argument function applied to String three times, giving
			// String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:substitute";
		}
	}
}
