/*
 * Holds the attribute tables for OriginNote nodes and answers the runtime's queries about them.
 * Attribute counts, attribute names and default synthesized values are static arrays shared by
 * every instance, and each getter simply indexes into them. The nested Nonterminalton reports the
 * type to RTTIManager as silver:core:OriginNote. Annotation queries always come back empty: the
 * list of names is empty and getAnno throws for any name.
 */
package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for notes attached to origins.
 */
public abstract class NOriginNote extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__OriginNote;
	public static final int num_syn_attrs = Init.count_syn__ON__OriginNote;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NOriginNote.num_inh_attrs];
	public static final String[] occurs_syn = new String[NOriginNote.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	/**
	 * A new array holds only nulls, so getDefaultSynthesized returns null for every slot that no
	 * other code has filled.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NOriginNote.num_syn_attrs];

	protected NOriginNote() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NOriginNote.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NOriginNote.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NOriginNote.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NOriginNote.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NOriginNote.occurs_syn[index];
	}

	/**
	 * Returns a new zero-length array on each call, so getAnno has no valid name to accept.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * OriginNote carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NOriginNote> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOriginNote> {
		public String getName() {
			return "silver:core:OriginNote";
		}

		public String[] getOccursInh() {
			// Returns the shared static array itself rather than a copy, so any write a caller
			// makes to it also shows in getNameOfInhAttr.
			return occurs_inh;
		}
	}
}
