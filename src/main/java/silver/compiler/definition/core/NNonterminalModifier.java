/*
 * Abstract base for nodes of the nonterminal NonterminalModifier, annotated with a source
 * location. The class keeps per-nonterminal metadata in static arrays sized by the inherited and
 * synthesized attribute counts in Init, plus a shared decorator list, and every instance reads
 * these through final getters. Its location annotation is held as given, passed through
 * Util.demand on first request and cached, and the Nonterminalton singleton returns the qualified
 * name and inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NNonterminalModifier extends Node implements Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__NonterminalModifier;
	public static final int num_syn_attrs = Init.count_syn__ON__NonterminalModifier;
	public static final String[] occurs_inh = new String[NNonterminalModifier.num_inh_attrs];
	public static final String[] occurs_syn = new String[NNonterminalModifier.num_syn_attrs];
	/**
	 * Static and mutable: adding to it affects every NonterminalModifier node.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NNonterminalModifier.num_syn_attrs];

	protected Object anno_silver_core_location;

	/**
	 * Subclass constructors must pass the location here; it is stored without evaluation.
	 */
	protected NNonterminalModifier(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() {
		return NNonterminalModifier.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NNonterminalModifier.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NNonterminalModifier.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NNonterminalModifier.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NNonterminalModifier.occurs_syn[index];
	}

	/**
	 * Matches the single name that getAnno accepts; a new array is built each call.
	 */
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}

	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static RTTIManager.Nonterminalton<NNonterminalModifier> nonterminalton = new Nonterminalton();

	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NNonterminalModifier> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:NonterminalModifier";
		}

		/**
		 * Hands back the static occurs_inh array itself, not a copy.
		 */
		@Override
		public final String[] getOccursInh() {
			return NNonterminalModifier.occurs_inh;
		}

	}

}
