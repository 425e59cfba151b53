/*
 * Abstract base for FontStyle tree nodes, which take no annotations. Static arrays sized from Init
 * counts hold the attribute names and default synthesized attributes, and all instances share
 * them. The instance accessors only index into these arrays.
 */
package silver.compiler.modification.impide;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NFontStyle extends Node {

	public static final int num_inh_attrs = Init.count_inh__ON__FontStyle;
	public static final int num_syn_attrs = Init.count_syn__ON__FontStyle;
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];
	/**
	 * Static, so every FontStyle node shares this one list.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	/**
	 * The index must be below num_syn_attrs, or the array access throws.
	 */
	public final Lazy getDefaultSynthesized(final int i) {
		return defaultSynthesizedAttributes[i];
	}
	public final String getNameOfInhAttr(final int i) {
		return occurs_inh[i];
	}
	public final String getNameOfSynAttr(final int i) {
		return occurs_syn[i];
	}

	/**
	 * Empty because this type declares no annotations, so getAnno has no name to accept.
	 */
	public final String[] getAnnoNames() {
		return new String[] {  };
	}

	public final java.lang.Object getAnno(final String name) {
		// Rejects every name with SilverInternalError.
		throw new SilverInternalError("Invalid annotation " + name);
	}

	protected NFontStyle() {
		super();
	}

	public static final RTTIManager.Nonterminalton<NFontStyle> nonterminalton = new Nonterminalton();

	/**
	 * Exposes the nonterminal's full name and the shared occurs_inh array.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFontStyle> {
		public String getName() {
			return "silver:compiler:modification:impide:FontStyle";
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
