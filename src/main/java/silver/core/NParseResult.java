package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for ParseResult<a>, the outcome of a parser call: a tree or the parse error.
 */
public abstract class NParseResult extends Node {

	/**
	 * These counts fix the length of each array below, and indices at or above them fail with
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ParseResult;
	public static final int num_syn_attrs = Init.count_syn__ON__ParseResult;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NParseResult.num_inh_attrs];
	public static final String[] occurs_syn = new String[NParseResult.num_syn_attrs];
	/**
	 * This static list is shared by every ParseResult node.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	/**
	 * A slot is null until a default is put there, and getDefaultSynthesized passes that null on.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NParseResult.num_syn_attrs];

	protected NParseResult() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NParseResult.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NParseResult.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NParseResult.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NParseResult.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NParseResult.occurs_syn[index];
	}

	/**
	 * A new empty array is returned each time this is called.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * ParseResult carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NParseResult> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParseResult> {
		public String getName() {
			return "silver:core:ParseResult";
		}

		/**
		 * This returns the shared array itself, so writes through it show up for every ParseResult
		 * node.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
