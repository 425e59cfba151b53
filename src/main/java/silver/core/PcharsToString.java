/*
 * Converts a list of integer character codes to a string, as a function node whose static invoke
 * does the work directly. The node class itself only stores the single possibly lazy list child
 * and exposes it through the shared accessor protocol. Factory adapts the positional child array
 * to invoke and reports the type list of Integer to String.
 */
package silver.core;

/**
 * Function node for charsToString, the string whose characters have the given codes.
 */
public final class PcharsToString extends common.FunctionNode {
	public static final int i_chars = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_charsToString;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_chars;
	
	public PcharsToString(final Object c_chars) {
		super();
		this.child_chars = c_chars;
	}
	
	/**
	 * Forces the list and caches it in the field. A value that is not a ConsCell fails the cast.
	 */
	public final common.ConsCell getChild_chars() {
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_chars);
		this.child_chars = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			// Index 0 forces the list, and any other index yields null.
			case 0: return this.getChild_chars();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the list unforced. The field holds the forced value only after
			// getChild_chars has run.
			case 0: return this.child_chars;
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
		return "silver:core:charsToString";
	}
	
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_chars) {
		try {
			final StringBuilder sb = new StringBuilder();
			// Walks the cons list, forcing each tail before testing nil, so a lazy spine is
			// evaluated one cell at a time. An empty list yields an empty string.
			for (common.ConsCell l = (common.ConsCell)common.Util.demand(c_chars); !l.nil(); l = (common.ConsCell)common.Util.demand(l.tail())) {
				// The narrowing cast keeps the low 16 bits of each code, giving one UTF-16 unit
				// per element. For example, codes 72 and 105 give "Hi".
				sb.append((char)((Integer)common.Util.demand(l.head())).intValue());
			}
			return new common.StringCatter(sb.toString());
		} catch (Throwable t) {
			// Any failure, including ClassCastException from an element that is not an Integer, is
			// rethrown as a TraceException naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:charsToString", t);
		}
	}
	
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Only children[0] is passed on, and named arguments are ignored.
			return PcharsToString.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// A one-argument function type applied to the list-of-Integer argument type and then
			// to the String result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("Integer"))), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:charsToString";
		}
	}
}
