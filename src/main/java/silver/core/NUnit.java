/*
 * Runtime metadata for Unit nodes, kept in static tables that every instance shares. The getters
 * index straight into arrays sized from Init's counts. Slots start as null until other code fills
 * them. The nested Nonterminalton gives RTTIManager the type name silver:core:Unit and the
 * inherited-attribute names. No annotations are exposed, and getAnno throws for any name it is
 * given.
 */
package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for the Unit type, whose only value is unit().
 */
public abstract class NUnit extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__Unit;
	public static final int num_syn_attrs = Init.count_syn__ON__Unit;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NUnit.num_inh_attrs];
	public static final String[] occurs_syn = new String[NUnit.num_syn_attrs];
	/**
	 * A single list shared by all Unit nodes; no code here adds to it.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NUnit.num_syn_attrs];

	/**
	 * Protected, so instances exist only through subclasses, and all of them share the static
	 * tables.
	 */
	protected NUnit() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NUnit.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NUnit.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NUnit.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NUnit.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NUnit.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * Unit carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NUnit> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NUnit> {
		public String getName() {
			return "silver:core:Unit";
		}

		public String[] getOccursInh() {
			// Returns the live static array, not a copy.
			return occurs_inh;
		}
	}
}
