/*
 * Implements substring, which takes the characters of s from index start up to, but not including,
 * index endl. The static invoke demands both Integer bounds and then the string, and delegates to
 * String.substring. Factory.invoke feeds it the array entries in the order start, endl, s. A node
 * instance stores the three arguments, which may not be evaluated yet. Each getter demands its
 * argument, casts it to its expected type and writes it back, so getChildLazy reflects the
 * evaluated value after a getter runs.
 */
package silver.core;

/**
 * Function node for substring, the characters of s from index start up to, but not including, index endl.
 */
public final class Psubstring extends common.FunctionNode {
	public static final int i_start = 0;
	public static final int i_endl = 1;
	public static final int i_s = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_substring;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	/**
	 * One entry per local attribute, sized from the same Init count as the other local arrays.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_start;
	private Object child_endl;
	private Object child_s;
	
	public Psubstring(final Object c_start, final Object c_endl, final Object c_s) {
		super();
		this.child_start = c_start;
		this.child_endl = c_endl;
		this.child_s = c_s;
	}
	
	public final Integer getChild_start() {
		// A child that is not an Integer fails here with ClassCastException; the demanded value
		// then replaces the stored one.
		final Integer result = (Integer)common.Util.demand(this.child_start);
		this.child_start = result;
		return result;
	}
	
	public final Integer getChild_endl() {
		final Integer result = (Integer)common.Util.demand(this.child_endl);
		this.child_endl = result;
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
			case 0: return this.getChild_start();
			case 1: return this.getChild_endl();
			case 2: return this.getChild_s();
			// Indexes outside 0 to 2 give null.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_start;
			case 1: return this.child_endl;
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
		return "silver:core:substring";
	}
	
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_start, final Object c_endl, final Object c_s) {
		try {
			// The bounds are demanded before the string, so an error in a bound shows up before s
			// is evaluated.
			final int start = ((Integer)common.Util.demand(c_start)).intValue();
			final int end = ((Integer)common.Util.demand(c_endl)).intValue();
			// Indices count UTF-16 code units, so substring(1, 3, "hello") gives "el" and equal
			// bounds give "". A negative start, an endl past the length, or a start greater than
			// endl throws StringIndexOutOfBoundsException.
			return new common.StringCatter(((common.StringCatter)common.Util.demand(c_s)).toString().substring(start, end));
		} catch (Throwable t) {
			// An out-of-range bound or a wrong argument type is wrapped here with the function's
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:substring", t);
		}
	}
	
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Array positions must follow the order start, endl, s.
			return Psubstring.invoke(originCtx, children[0], children[1], children[2]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Curried form: a function applied to Integer, Integer, then String, giving String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:substring";
		}
	}
}
