package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for IO<a> actions. An action is decorated with the incoming token (stateIn) and
 * synthesizes the outgoing token (stateOut) and its result (stateVal).
 */
public abstract class NIO extends Node {

	/**
	 * Read once when this class initializes; the arrays below are allocated at exactly these
	 * lengths.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__IO;
	public static final int num_syn_attrs = Init.count_syn__ON__IO;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NIO.num_inh_attrs];
	/**
	 * Both arrays start filled with null, and lookups return null for any slot not yet set.
	 */
	public static final String[] occurs_syn = new String[NIO.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NIO.num_syn_attrs];

	protected NIO() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NIO.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NIO.num_syn_attrs;
	}

	/**
	 * An index outside 0 to num_syn_attrs - 1 throws ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NIO.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NIO.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NIO.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * IO carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NIO> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NIO> {
		public String getName() {
			return "silver:core:IO";
		}

		/**
		 * The live array, not a copy, so writes through it reach every IO node.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
