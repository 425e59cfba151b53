package silver.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Tracked;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

/**
 * Base for NamedASTs nodes, the list of named annotation values of an AST.
 * Tracked: each node carries its origin.
 */
public abstract class NNamedASTs extends Node implements Tracked {

	/**
	 * These counts set the length of every per-type array below, so a change in Init resizes all
	 * of them together.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__NamedASTs;
	public static final int num_syn_attrs = Init.count_syn__ON__NamedASTs;
	/**
	 * Sized from the counts in Init; indices passed to the getters must stay below them.
	 */
	public static final String[] occurs_inh = new String[NNamedASTs.num_inh_attrs];
	public static final String[] occurs_syn = new String[NNamedASTs.num_syn_attrs];
	/**
	 * Static, so one list is shared by every NamedASTs node rather than kept per node.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<>();
	/**
	 * Entries stay null until something stores a default, and getDefaultSynthesized then returns
	 * that null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NNamedASTs.num_syn_attrs];

	/**
	 * The origin is stored exactly as given, with no null check.
	 */
	protected NNamedASTs(NOriginInfo origin) {
		this.origin = origin;
	}

	public final int getNumberOfInhAttrs() {
		return NNamedASTs.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NNamedASTs.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NNamedASTs.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NNamedASTs.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NNamedASTs.occurs_syn[index];
	}

	/**
	 * A new empty array is built on each call.
	 */
	public final String[] getAnnoNames() {
		return new String[0];
	}

	/**
	 * NamedASTs carries no annotations, so any name is rejected.
	 */
	public final Object getAnno(final String name) {
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NNamedASTs> nonterminalton = new Nonterminalton();

	protected final NOriginInfo origin;

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNamedASTs> {
		public String getName() {
			return "silver:core:NamedASTs";
		}

		/**
		 * Returns the live static array rather than a copy, so writes through it affect every
		 * NamedASTs node.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

	public final NOriginInfo getOrigin() {
		return origin;
	}
}
