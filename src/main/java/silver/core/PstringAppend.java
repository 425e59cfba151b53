/*
 * Implements stringAppend as a function node. The static invoke demands both string arguments and
 * builds a new StringCatter from the two pieces, and Factory.invoke sends an argument array to
 * that same method. A node instance holds its two arguments, which may not be evaluated yet. Each
 * child getter demands its argument and writes the result back into the field, so getChild returns
 * evaluated values while getChildLazy returns whatever the field holds now. The static arrays are
 * sized from Init counts and shared by every instance.
 */
package silver.core;

/**
 * Function node for stringAppend, s1 ++ s2 on strings (what template strings are joined with).
 */
public final class PstringAppend extends common.FunctionNode {
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_stringAppend;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, indexed by i_s1 and i_s2; the inner arrays start out null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_s1;
	private Object child_s2;
	
	public PstringAppend(final Object c_s1, final Object c_s2) {
		super();
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}
	
	public final common.StringCatter getChild_s1() {
		// The demanded value replaces the stored one, so later calls and getChildLazy see the
		// StringCatter rather than the argument as first given.
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_s1);
		this.child_s1 = result;
		return result;
	}
	
	public final common.StringCatter getChild_s2() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_s2);
		this.child_s2 = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_s1();
			case 1: return this.getChild_s2();
			// Any index other than 0 or 1 gives null instead of throwing.
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_s1;
			case 1: return this.child_s2;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Keys are not checked: one outside the array throws ArrayIndexOutOfBoundsException.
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
		return "silver:core:stringAppend";
	}
	
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_s1, final Object c_s2) {
		try {
			// s1 is demanded before s2, and both are cast to StringCatter before the result is
			// built from the pair.
			return new common.StringCatter((common.StringCatter)common.Util.demand(c_s1), (common.StringCatter)common.Util.demand(c_s2));
		} catch (Throwable t) {
			// Any failure, such as a ClassCastException when an argument is not a StringCatter, is
			// wrapped with the function's name so traces show where evaluation failed.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:stringAppend", t);
		}
	}
	
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children must hold at least two entries, in the order s1, s2; namedNotApplicable is
			// not consulted.
			return PstringAppend.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// Curried form: a two-argument function type applied to String, then String, giving
			// String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:stringAppend";
		}
	}
}
