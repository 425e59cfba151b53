/*
 * Abstract base for Regex tree nodes. It sizes its attribute tables from Init's counters and
 * exposes them to the runtime through fixed accessors and a nonterminalton that reports the
 * nonterminal's qualified name.
 */
package silver.regex.concrete_syntax;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NRegex extends Node  {
	public static final int num_inh_attrs = Init.count_inh__ON__Regex;
	/**
	 * Read from Init when this class loads, after Init's own index constants have raised the count
	 * to 2, so occurs_syn and defaultSynthesizedAttributes each have two slots.
	 */
	public static final int num_syn_attrs = Init.count_syn__ON__Regex;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

protected NRegex() {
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

public final String[] getAnnoNames() {
	return new String[] { };
}

/**
 * This nonterminal declares no annotations, so every name throws.
 */
public final Object getAnno(final String annoName) {
	throw new SilverInternalError("Invalid annotation " + annoName);
}

	public static final RTTIManager.Nonterminalton<NRegex> nonterminalton = new Nonterminalton();
	
	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NRegex> {
		public String getName() {
			return "silver:regex:concrete_syntax:Regex";
		}
		public String[] getOccursInh() {
			// Returns the shared static array itself, so any change made through it is seen by
			// every user.
			return occurs_inh;
		}
	}
}
