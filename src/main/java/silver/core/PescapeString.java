/*
 * Rewrites a string so that quotes, backslashes and three whitespace characters become backslash
 * escapes, scanning it once character by character into a builder. The static invoke does the
 * work, and the shared factory lets callers use it as a function value. An instance only holds the
 * string child for the node interface.
 */
package silver.core;

/**
 * Function node for escapeString, which writes quotes, backslashes, newlines, returns and tabs as escape
 * sequences so the result can stand inside a string literal.
 */
public final class PescapeString extends common.FunctionNode {
	public static final int i_s = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_escapeString;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	private Object child_s;
	
	public PescapeString(final Object c_s) {
		super();
		this.child_s = c_s;
	}
	
	public final common.StringCatter getChild_s() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_s();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_s;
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
		return "silver:core:escapeString";
	}
	
	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_s) {
		try {
			final String str = ((common.StringCatter)common.Util.demand(c_s)).toString();
			// The builder starts at the input length, which is exact when nothing needs escaping;
			// each escape adds one extra character, and the builder grows as needed.
			final StringBuilder sb = new StringBuilder(str.length());
			// Iterates over UTF-16 chars, so a surrogate pair is copied unchanged as its two
			// halves; an empty input gives an empty result.
			for (int k = 0; k < str.length(); k++) {
				final char ch = str.charAt(k);
				// Only these five characters change, and every other char, including other control
				// characters, is copied as is. Example: the four characters a, quote, b, newline
				// become the six characters a, backslash, quote, b, backslash, n.
				switch (ch) {
					case '"': sb.append("\\\""); break;
					case '\\': sb.append("\\\\"); break;
					case '\n': sb.append("\\n"); break;
					case '\r': sb.append("\\r"); break;
					case '\t': sb.append("\\t"); break;
					default: sb.append(ch);
				}
			}
			return new common.StringCatter(sb.toString());
		} catch (Throwable t) {
			// A failure while forcing the input is wrapped in a TraceException naming this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:escapeString", t);
		}
	}
	
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PescapeString.invoke(originCtx, children[0]);
		}
		
		@Override
		public final common.TypeRep getType() {
			// The type is String -> String, with no type variables.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:core:escapeString";
		}
	}
}
