package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for Either<a b> nodes: a value that is either left(a) or right(b).
 */
public abstract class NEither extends Node {

	/**
	 * Read once at class initialization; the name and default tables below take their lengths from
	 * these.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Either;
	public static final int num_syn_attrs = Init.count_syn__ON__Either;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NEither.num_inh_attrs];
	public static final String[] occurs_syn = new String[NEither.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NEither.num_syn_attrs];

	protected NEither() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NEither.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NEither.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NEither.defaultSynthesizedAttributes[index];
	}

	/**
	 * Slots start null, so a name never filled in comes back as null.
	 */
	public final String getNameOfInhAttr(final int index) {
		return NEither.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NEither.occurs_syn[index];
	}

	/**
	 * A new empty array per call, matching getAnno's refusal of every name.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * Either carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NEither> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NEither> {
		public String getName() {
			return "silver:core:Either";
		}

		/**
		 * Returns the shared array itself; changes made through it affect every Either node.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
