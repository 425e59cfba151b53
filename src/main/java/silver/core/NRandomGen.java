package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for RandomGen<a>, a random value generator; its productions are run by the
 * runtime against a random token.
 */
public abstract class NRandomGen extends Node {

	/**
	 * The arrays below are sized by these counts, so every index passed to the getters must be
	 * less than them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__RandomGen;
	public static final int num_syn_attrs = Init.count_syn__ON__RandomGen;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NRandomGen.num_inh_attrs];
	public static final String[] occurs_syn = new String[NRandomGen.num_syn_attrs];
	/**
	 * This list is static, shared by all RandomGen nodes.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	/**
	 * A slot holds null until a default is stored there, and getDefaultSynthesized returns that
	 * null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NRandomGen.num_syn_attrs];

	protected NRandomGen() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NRandomGen.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NRandomGen.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NRandomGen.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NRandomGen.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NRandomGen.occurs_syn[index];
	}

	/**
	 * Each call makes a new empty array.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * RandomGen carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NRandomGen> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NRandomGen> {
		public String getName() {
			return "silver:core:RandomGen";
		}

		/**
		 * The static array goes out uncopied, so any change made through it applies to every
		 * RandomGen node.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
