package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for IOVal<a> nodes: a value together with the IO token that follows its effect.
 */
public abstract class NIOVal extends Node {

	/**
	 * Fixed at class initialization; each table here is sized from these counts.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__IOVal;
	public static final int num_syn_attrs = Init.count_syn__ON__IOVal;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NIOVal.num_inh_attrs];
	/**
	 * Starts all null; getNameOfSynAttr returns null for a slot that was never set.
	 */
	public static final String[] occurs_syn = new String[NIOVal.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NIOVal.num_syn_attrs];

	protected NIOVal() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NIOVal.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NIOVal.num_syn_attrs;
	}

	/**
	 * Null when no default exists for the index; an index at or beyond num_syn_attrs throws.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NIOVal.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NIOVal.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NIOVal.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * IOVal carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NIOVal> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NIOVal> {
		public String getName() {
			return "silver:core:IOVal";
		}

		public String[] getOccursInh() {
			// The array itself is returned, so edits through it are visible to all IOVal nodes.
			return occurs_inh;
		}
	}
}
