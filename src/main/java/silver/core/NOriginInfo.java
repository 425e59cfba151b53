package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for origin information attached to tracked nodes. Origin info is itself not
 * tracked, so nodes carry no origin of their own.
 */
public abstract class NOriginInfo extends Node {

	/**
	 * Both counts fix the array lengths below, and any index passed to the getters must be less
	 * than them.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__OriginInfo;
	public static final int num_syn_attrs = Init.count_syn__ON__OriginInfo;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NOriginInfo.num_inh_attrs];
	public static final String[] occurs_syn = new String[NOriginInfo.num_syn_attrs];
	/**
	 * This static list is shared across all OriginInfo nodes.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	/**
	 * A slot stays null until a default is stored there, and getDefaultSynthesized returns that
	 * null as is.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NOriginInfo.num_syn_attrs];

	/**
	 * There is no origin field here, unlike the tracked types, so nothing is passed in.
	 */
	protected NOriginInfo() {
		super();
	}

	public final int getNumberOfInhAttrs() {
		return NOriginInfo.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NOriginInfo.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NOriginInfo.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NOriginInfo.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NOriginInfo.occurs_syn[index];
	}

	/**
	 * An empty array is allocated fresh on every call.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * OriginInfo carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NOriginInfo> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOriginInfo> {
		public String getName() {
			return "silver:core:OriginInfo";
		}

		/**
		 * The shared array itself is handed out, so changes made through it are seen by all
		 * OriginInfo nodes.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
