/*
 * Abstract base for nodes of the nonterminal NTDeclQualifiers, each carrying a
 * silver:core:location annotation. Its static fields record, once per class, how many inherited
 * and synthesized attributes occur (from Init), their names, their default synthesized thunks and
 * a decorator list; the final getters return entries from these shared tables. The location is
 * demanded on first read and cached on the node, and the Nonterminalton singleton exposes name and
 * inherited-attribute list for runtime type information.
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

public abstract class NNTDeclQualifiers extends Node implements Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__NTDeclQualifiers;
	public static final int num_syn_attrs = Init.count_syn__ON__NTDeclQualifiers;
	public static final String[] occurs_inh = new String[NNTDeclQualifiers.num_inh_attrs];
	public static final String[] occurs_syn = new String[NNTDeclQualifiers.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	/**
	 * Indexed by synthesized-attribute number, from 0 to num_syn_attrs minus 1.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NNTDeclQualifiers.num_syn_attrs];

	protected Object anno_silver_core_location;

	protected NNTDeclQualifiers(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util.demand(this.anno_silver_core_location);
		// Storing the result means later calls pass demand the finished NLocation rather than the
		// original argument.
		this.anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() {
		return NNTDeclQualifiers.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NNTDeclQualifiers.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NNTDeclQualifiers.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NNTDeclQualifiers.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NNTDeclQualifiers.occurs_syn[index];
	}

	/**
	 * Returns a fresh one-element array per call.
	 */
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}

	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static RTTIManager.Nonterminalton<NNTDeclQualifiers> nonterminalton = new Nonterminalton();

	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NNTDeclQualifiers> {

		@Override
		public final String getName() {
			// Qualified name with colon separators, the same style as the annotation name.
			return "silver:compiler:definition:core:NTDeclQualifiers";
		}

		@Override
		public final String[] getOccursInh() {
			return NNTDeclQualifiers.occurs_inh;
		}

	}

}
