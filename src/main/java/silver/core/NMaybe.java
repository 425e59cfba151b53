package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for Maybe<a> nodes: an optional value, either just(v) or nothing().
 * The attribute tables are static and shared by both productions.
 */
public abstract class NMaybe extends Node {

	/**
	 * Read once at class initialization; the tables below have exactly these lengths.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Maybe;
	public static final int num_syn_attrs = Init.count_syn__ON__Maybe;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NMaybe.num_inh_attrs];
	/**
	 * Slots begin null; a name never filled in is returned as null.
	 */
	public static final String[] occurs_syn = new String[NMaybe.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NMaybe.num_syn_attrs];

	protected NMaybe() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NMaybe.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NMaybe.num_syn_attrs;
	}

	/**
	 * Null where no default is set; an index at or beyond num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NMaybe.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NMaybe.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NMaybe.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * Maybe carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NMaybe> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NMaybe> {
		public String getName() {
			return "silver:core:Maybe";
		}

		public String[] getOccursInh() {
			// Returns the shared array itself, so changes through it affect every Maybe node.
			return occurs_inh;
		}
	}
}
