package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for ParseError: a syntax error at a location, or an error the parser could not
 * place.
 */
public abstract class NParseError extends Node {

	/**
	 * The arrays below take their lengths from these counts, and getter indices must stay below
	 * them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ParseError;
	public static final int num_syn_attrs = Init.count_syn__ON__ParseError;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NParseError.num_inh_attrs];
	public static final String[] occurs_syn = new String[NParseError.num_syn_attrs];
	/**
	 * One static list is shared by all ParseError nodes.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	/**
	 * Slots are null until a default is stored, and getDefaultSynthesized returns that null as is.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NParseError.num_syn_attrs];

	protected NParseError() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NParseError.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NParseError.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NParseError.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NParseError.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NParseError.occurs_syn[index];
	}

	/**
	 * Each call allocates a new empty array.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * ParseError carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NParseError> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParseError> {
		public String getName() {
			return "silver:core:ParseError";
		}

		/**
		 * The static array is returned without copying, so any writes through it reach all
		 * ParseError nodes.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
