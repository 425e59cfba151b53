/*
 * Static metadata for Pair nodes that all instances share. The counts come from Init, and the name
 * and default arrays are created at those lengths, so the getters and the tables agree on size.
 * Each getter returns the entry at its index and yields null for a slot that has not been filled.
 * The nested Nonterminalton registers the type with RTTIManager as silver:core:Pair.
 */
package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for Pair<a b> nodes, built only by pair(fst, snd).
 */
public abstract class NPair extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__Pair;
	public static final int num_syn_attrs = Init.count_syn__ON__Pair;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NPair.num_inh_attrs];
	public static final String[] occurs_syn = new String[NPair.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NPair.num_syn_attrs];

	protected NPair() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NPair.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NPair.num_syn_attrs;
	}

	/**
	 * Returns null where no default is stored; an index at or beyond num_syn_attrs raises
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NPair.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NPair.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NPair.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * Pair carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		// Thrown for every argument, null included, matching the empty list from getAnnoNames.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NPair> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NPair> {
		public String getName() {
			// This string is the name RTTIManager reports for the type at run time.
			return "silver:core:Pair";
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
