package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for source locations: file name, start and end line and column, and start and
 * end character index.
 */
public abstract class NLocation extends Node {

	/**
	 * Fixed when this class initializes; the tables below are sized from these counts and never
	 * resized.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Location;
	public static final int num_syn_attrs = Init.count_syn__ON__Location;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NLocation.num_inh_attrs];
	public static final String[] occurs_syn = new String[NLocation.num_syn_attrs];
	/**
	 * Static and shared by every Location node; it starts empty.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NLocation.num_syn_attrs];

	protected NLocation() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NLocation.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NLocation.num_syn_attrs;
	}

	/**
	 * Returns null where no default was set; an index past the end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NLocation.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NLocation.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NLocation.occurs_syn[index];
	}

	/**
	 * A fresh empty array on each call, consistent with getAnno rejecting every name.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * Location carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NLocation> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NLocation> {
		public String getName() {
			return "silver:core:Location";
		}

		public String[] getOccursInh() {
			// The live array, not a copy, so writes through it reach every Location node.
			return occurs_inh;
		}
	}
}
