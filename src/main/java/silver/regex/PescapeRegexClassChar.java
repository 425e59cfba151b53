/*
 * Turns a string into text that stands for it literally between the brackets of a regex character
 * class, and wraps that text as a pretty-printing document. It has the same structure as the
 * escaper for text outside a class: a lazily evaluated string child, a static invoke that does the
 * escaping, and a Factory that gives it as a String -> Document function value. Errors during
 * evaluation are rethrown as a TraceException that names this function.
 */
package silver.regex;

/**
 * Function escapeRegexClassChar, Document ::= s::String: s as text inside a character class.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class PescapeRegexClassChar extends common.FunctionNode {
	public static final int i_s = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_escapeRegexClassChar;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// Holds the constructor's thunk until getChild_s demands it, and the StringCatter after that.
	private Object child_s;
	
	public PescapeRegexClassChar(final Object c_s) {
		super();
		this.child_s = c_s;
	}
	
	// Caches the demanded string in child_s, so it is evaluated at most once through this getter.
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
	
	// Gives the child as stored, forced or not; indices other than 0 give null.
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
		return "silver:regex:escapeRegexClassChar";
	}
	
	public static silver.langutil.pp.NDocument invoke(final common.OriginContext originCtx, final Object c_s) {
		try {
			// Inside brackets only the characters that end, negate or make a range are escaped, and
			// the '/' that would end the regular expression.
			final String str = ((common.StringCatter)common.Util.demand(c_s)).toString();
			final StringBuilder sb = new StringBuilder();
			// Tab, newline and carriage return become two-character escapes, and an empty input
			// gives empty text.
			for (int i = 0; i < str.length(); i++) {
				final char ch = str.charAt(i);
				if (ch == '\n') {
					sb.append("\\n");
				} else if (ch == '\t') {
					sb.append("\\t");
				} else if (ch == '\r') {
					sb.append("\\r");
				} else if (ch == ' ' || "\\[]^-/".indexOf(ch) >= 0) {
					sb.append('\\').append(ch);
				} else {
					sb.append(ch);
				}
			}
			return new silver.langutil.pp.Ptext(new common.StringCatter(sb.toString()));
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:regex:escapeRegexClassChar", t);
		}
	}
	
	public static final common.NodeFactory<silver.langutil.pp.NDocument> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.langutil.pp.NDocument> {
		public Factory() {
			super();
		}
		
		/**
		 * Passes children[0] as s; the named-argument array is not read.
		 */
		@Override
		public final silver.langutil.pp.NDocument invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PescapeRegexClassChar.invoke(originCtx, children[0]);
		}
		
		/**
		 * The curried form of String -> Document, built from the same one-argument function type
		 * as the escaper used outside a class.
		 */
		@Override
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:langutil:pp:Document"));
		}
		
		@Override
		public final String toString() {
			return "silver:regex:escapeRegexClassChar";
		}
	}
}
