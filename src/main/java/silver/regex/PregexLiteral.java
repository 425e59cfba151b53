/*
 * Turns a string into a regex that matches it literally. invoke decorates a PregexLiteral node
 * holding the string and compares that string with the empty string, returning Pepsilon when they
 * are equal. Otherwise it splits the string into characters, maps Pchar.factory over them, and
 * folds the resulting list with Pseq.factory using foldr1. Callers use either the static invoke or
 * the Factory, which forwards its first child.
 */
package silver.regex;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Pfoldr1;
import silver.core.PstringToChars;

public final class PregexLiteral extends FunctionNode  {

	public static final int i_s = 0;
	/**
	 * The local attribute count comes from Init and sizes the local tables below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_regexLiteral;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int [] {-1};
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];

	/**
	 * c_s may be a thunk; getChild_s forces it and expects the value to be a StringCatter.
	 */
	public  PregexLiteral(final Object c_s) {
		super();
		this.child_s = c_s;
	}


	private Object child_s;
	public final common.StringCatter getChild_s() {
		// Stores the forced string back in the field, so later calls reuse it instead of demanding
		// again.
		final common.StringCatter result = (common.StringCatter) Util.demand(child_s);
		child_s = result;
		return result;
	}

	public Object getChild(final int index) {
		switch(index) {
			case 0:
			return getChild_s();

			default:
				return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
			return child_s;
	
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:regex:regexLiteral";
	}


	// An empty string is epsilon; otherwise a sequence of single-character regexes
	public static silver.regex.NRegex invoke(final common.OriginContext originCtx, final Object c_s) {
		try {
			// Decorating the node gives a context whose childAsIsLazy(0) supplies the same string
			// to both the emptiness test and the character split.
			final DecoratedNode context = new PregexLiteral(c_s).decorate(originCtx);
			// For example, "" gives Pepsilon, "a" gives the single Pchar node, and "abc" gives
			// seq(char a, seq(char b, char c)), nested to the right by foldr1. Because of the
			// empty test, foldr1 is reached only for a non-empty string.
			return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {
			context.childAsIsLazy(0), new StringCatter("")}, null)).booleanValue() ? new silver.regex.Pepsilon()
				: (silver.regex.NRegex) Util.uncheckedCast(Pfoldr1.invoke(originCtx, silver.regex.Pseq.factory, new Thunk(new Thunk.Evaluable<java.lang.Object>() {
				public final java.lang.Object eval() {
					return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {silver.regex.Pchar.factory, new Thunk(new Thunk.Evaluable<java.lang.Object>() {
						public final java.lang.Object eval() {
							return PstringToChars.invoke(originCtx, context.childAsIsLazy(0));
						}
					})}, null);
				}
			})));
		} catch (final Throwable t) {
			// Any Throwable from the comparison, the map or the fold is rethrown wrapped with this
			// function's name.
			throw new TraceException("Error while evaluating function silver:regex:regexLiteral", t);
		}
	}

	public static final NodeFactory<silver.regex.NRegex> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.regex.NRegex> {
		public Factory() {}

		public final silver.regex.NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Passes only children[0] to invoke; the named arguments are ignored.
			return PregexLiteral.invoke(originCtx, children[0]);
		}

		public final AppTypeRep getType() {
			// Types regexLiteral as a one-argument function from String to Regex.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:regex:Regex"));
		}

		public final String toString() {
			return "silver:regex:regexLiteral";
		}
	}

}
