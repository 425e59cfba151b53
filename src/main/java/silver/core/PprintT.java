/*
 * Prints a string through an IO token and returns the token that `print` gives back. `invoke`
 * forces its two lazy arguments, the token first and then the string, calls `print` on the token
 * and wraps any failure with the function's name. The node class exposes the same two arguments as
 * children with caching getters, and `Factory` adapts a positional children array to `invoke`.
 */
package silver.core;

import common.FunctionNode;

public final class PprintT extends FunctionNode {
	/**
	 * Child positions: the string is 0 and the IO token is 1.
	 */
	public static final int i_s = 0;
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_printT;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one slot per child, two in all, and each slot starts null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_s;
	private Object child_i;
	
	public PprintT(final Object c_s, final Object c_i) {
		super();
		
		this.child_s = c_s;
		this.child_i = c_i;
	}
	
	public final common.StringCatter getChild_s() {
		// The cast fails with a ClassCastException if the forced child is not a StringCatter; a
		// successful result is cached in the field.
		final common.StringCatter result = (common.StringCatter)common.Util.demand(child_s);
		child_s = result;
		return result;
	}
	public final common.IOToken getChild_i() {
		final common.IOToken result = (common.IOToken)common.Util.demand(child_i);
		child_i = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_s();
		case 1: return getChild_i();
		default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child unforced.
		switch (index) {
		case 0: return child_s;
		case 1: return child_i;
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
		return "silver:core:printT";
	}
	
	public static common.IOToken invoke(final common.OriginContext originCtx, final Object c_s, final Object c_i) {
		try {
			// Java evaluates the receiver before the argument, so c_i is forced before c_s, and a
			// wrong type in either one fails at its cast.
			return common.Util.<common.IOToken>demand(c_i).print(common.Util.<common.StringCatter>demand(c_s));
		} catch (Throwable t) {
			// Any Throwable, ClassCastException included, is rethrown as a TraceException that
			// names this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:printT", t);
		}
	}
	
	public static final common.NodeFactory<common.IOToken> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.IOToken> {
		public Factory() { super(); }
		
		@Override
		public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Expects the string at index 0 and the token at index 1; the third parameter is
			// ignored.
			return PprintT.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.AppTypeRep getType() {
			 // The type is String -> IOToken -> IOToken, written as a two-argument function type
			 // applied first to String, then to IOToken, with IOToken as the result.
			 return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:printT";
		}
	}
}
