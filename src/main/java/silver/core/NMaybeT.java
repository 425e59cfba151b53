package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for MaybeT<m a>, the Maybe monad transformer: run holds the wrapped m<Maybe<a>>.
 */
public abstract class NMaybeT extends Node {

	/**
	 * Fixed at class initialization; every table below is sized from these counts.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__MaybeT;
	public static final int num_syn_attrs = Init.count_syn__ON__MaybeT;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NMaybeT.num_inh_attrs];
	/**
	 * Both arrays begin all null, and lookups yield null for slots never set.
	 */
	public static final String[] occurs_syn = new String[NMaybeT.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NMaybeT.num_syn_attrs];

	protected NMaybeT() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NMaybeT.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NMaybeT.num_syn_attrs;
	}

	/**
	 * An index outside 0 to num_syn_attrs - 1 throws ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NMaybeT.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NMaybeT.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NMaybeT.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * MaybeT carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NMaybeT> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NMaybeT> {
		public String getName() {
			return "silver:core:MaybeT";
		}

		public String[] getOccursInh() {
			// The live array, not a copy, so edits through it reach all MaybeT nodes.
			return occurs_inh;
		}
	}
}
