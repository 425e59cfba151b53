package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for the tracked nonterminal whose only production, ambientOrigin,
 * captures the origin of the context it is built in.
 */
public abstract class NAmbientOriginNT extends Node implements Tracked {

	/**
	 * Fixed once this class is initialized; every table below is sized from these counts.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__AmbientOriginNT;
	public static final int num_syn_attrs = Init.count_syn__ON__AmbientOriginNT;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NAmbientOriginNT.num_inh_attrs];
	public static final String[] occurs_syn = new String[NAmbientOriginNT.num_syn_attrs];
	/**
	 * Static, so one list serves every AmbientOriginNT node; it starts empty.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NAmbientOriginNT.num_syn_attrs];

	/**
	 * Stored as given, null included, and never changed afterward; getOrigin returns this same
	 * value.
	 */
	protected NAmbientOriginNT(NOriginInfo origin) {
		this.origin = origin;
	}

	public final int getNumberOfInhAttrs() {
		return NAmbientOriginNT.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NAmbientOriginNT.num_syn_attrs;
	}

	/**
	 * Gives null for a slot never set; an index at or past num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NAmbientOriginNT.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NAmbientOriginNT.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NAmbientOriginNT.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * AmbientOriginNT carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NAmbientOriginNT> nonterminalton = new Nonterminalton();

	protected final NOriginInfo origin;

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAmbientOriginNT> {
		public String getName() {
			return "silver:core:AmbientOriginNT";
		}

		/**
		 * Hands out the live array, not a copy, so writes through it are seen by every node.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

	public final NOriginInfo getOrigin() {
		return origin;
	}
}
