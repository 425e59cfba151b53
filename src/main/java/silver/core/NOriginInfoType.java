package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for the kinds of origin info: where in evaluation the origin was set.
 */
public abstract class NOriginInfoType extends Node {

	/**
	 * These two counts set the length of each array below, and indices at or beyond them throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__OriginInfoType;
	public static final int num_syn_attrs = Init.count_syn__ON__OriginInfoType;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NOriginInfoType.num_inh_attrs];
	public static final String[] occurs_syn = new String[NOriginInfoType.num_syn_attrs];
	/**
	 * This list is static and shared by every OriginInfoType node.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	/**
	 * A slot holds null until a default is stored in it, and getDefaultSynthesized returns that
	 * null unchanged.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NOriginInfoType.num_syn_attrs];

	protected NOriginInfoType() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NOriginInfoType.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NOriginInfoType.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NOriginInfoType.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NOriginInfoType.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NOriginInfoType.occurs_syn[index];
	}

	/**
	 * Each call returns a newly allocated empty array.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * OriginInfoType carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NOriginInfoType> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOriginInfoType> {
		public String getName() {
			return "silver:core:OriginInfoType";
		}

		/**
		 * The static array is returned directly rather than copied, so edits through it reach
		 * every node of this type.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
