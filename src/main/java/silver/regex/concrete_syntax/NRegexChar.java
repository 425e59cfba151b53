/*
 * Abstract base for RegexChar nodes. It holds per-class tables of attribute names, decorators and
 * default synthesized values, which the accessors below read by index.
 */
package silver.regex.concrete_syntax;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NRegexChar extends Node  {
	public static final int num_inh_attrs = Init.count_inh__ON__RegexChar;
	/**
	 * Evaluates to 2 when the class loads, because Init's unparse and ast constants for RegexChar
	 * take indices 0 and 1.
	 */
	public static final int num_syn_attrs = Init.count_syn__ON__RegexChar;
	/**
	 * Zero-length, since count_inh__ON__RegexChar stays 0 in Init, so getNameOfInhAttr throws
	 * ArrayIndexOutOfBoundsException for any index.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	/**
	 * Every slot starts null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

protected NRegexChar() {
	super();
}

public final int getNumberOfInhAttrs() {
	return num_inh_attrs;
}
public final int getNumberOfSynAttrs() {
	return num_syn_attrs;
}

public final Lazy getDefaultSynthesized(final int index) {
	return defaultSynthesizedAttributes[index];
}

public final String getNameOfInhAttr(final int index) {
	return this.occurs_inh[index];
}

public final String getNameOfSynAttr(final int index) {
	return this.occurs_syn[index];
}

/**
 * Builds a fresh empty array on each call.
 */
public final String[] getAnnoNames() {
	return new String[] { };
}

public final Object getAnno(final String annoName) {
	throw new SilverInternalError("Invalid annotation " + annoName);
}

	public static final RTTIManager.Nonterminalton<NRegexChar> nonterminalton = new Nonterminalton();
	
	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NRegexChar> {
		public String getName() {
			return "silver:regex:concrete_syntax:RegexChar";
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
