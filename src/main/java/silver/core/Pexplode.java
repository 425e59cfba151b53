/*
 * Splits a string on every occurrence of a separator and returns the pieces as a Silver list in
 * their original order. invoke forces both arguments and collects the substrings in a Java list.
 * It then conses those pieces from last to first with Pcons. The getters, the lookup methods and
 * Factory follow the same lazy-child pattern as the other function nodes, with the separator at
 * position 0 and the string at position 1.
 */
package silver.core;

/**
 * Function node for explode, the pieces of s between occurrences of sep, so explode(":", "a:b") is ["a", "b"].
 */
public final class Pexplode extends common.FunctionNode {
	public static final int i_sep = 0;
	public static final int i_s = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_explode;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each slot holds either a value or an unforced thunk; a getter replaces it with the demanded
	 * StringCatter.
	 */
	private Object child_sep;
	private Object child_s;
	
	public Pexplode(final Object c_sep, final Object c_s) {
		super();
		this.child_sep = c_sep;
		this.child_s = c_s;
	}
	
	public final common.StringCatter getChild_sep() {
		final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_sep);
		this.child_sep = result;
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
			case 0: return this.getChild_sep();
			case 1: return this.getChild_s();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_sep;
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
		return "silver:core:explode";
	}
	
	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_sep, final Object c_s) {
		try {
			// Both arguments are forced at once and turned into plain Strings, and the whole
			// result list is built before returning rather than lazily.
			final String sep = ((common.StringCatter)common.Util.demand(c_sep)).toString();
			final String str = ((common.StringCatter)common.Util.demand(c_s)).toString();
			final java.util.ArrayList<Object> parts = new java.util.ArrayList<Object>();
			// An empty input returns the empty list before the separator is examined, so
			// explode(":", "") and explode("", "") both give [].
			if (str.isEmpty()) {
				return common.ConsCell.nil;
			}
			if (sep.isEmpty()) {
				// An empty separator splits the string into its characters.
				for (int k = 0; k < str.length(); k++) {
					parts.add(new common.StringCatter(str.substring(k, k + 1)));
				}
			} else {
				// from marks where the current piece starts, and after each match it moves past
				// the whole separator, so matches never overlap: explode("aa", "aaa") gives "" and
				// "a".
				int from = 0;
				int at;
				while ((at = str.indexOf(sep, from)) >= 0) {
					// Adjacent separators produce empty pieces: explode(",", "a,,b") gives "a",
					// "", "b".
					parts.add(new common.StringCatter(str.substring(from, at)));
					from = at + sep.length();
				}
				// The text after the last match is always added. A trailing separator therefore
				// yields a final empty piece ("a," gives "a" and ""), and a string with no match
				// yields itself as the only piece.
				parts.add(new common.StringCatter(str.substring(from)));
			}
			common.ConsCell result = common.ConsCell.nil;
			// Walking backwards and consing each piece onto the accumulated list keeps the pieces
			// in their original left-to-right order.
			for (int k = parts.size() - 1; k >= 0; k--) {
				result = Pcons.invoke(originCtx, parts.get(k), result);
			}
			return result;
		} catch (Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:explode", t);
		}
	}
	
	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		
		public Factory() {
			super();
		}
		
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pexplode.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
		}
		
		@Override
		public final String toString() {
			return "silver:core:explode";
		}
	}
}
