/*
 * Abstract base for nodes of the nonterminal Name, which carry a source location annotation.
 * Static, Init-sized tables of attribute names and default synthesized thunks are shared by every
 * Name node and read by the final getters. The location is stored as given, passed through
 * Util.demand on first use and then cached, and getAnno accepts only silver:core:location.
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

public abstract class NName extends Node implements Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__Name;
	public static final int num_syn_attrs = Init.count_syn__ON__Name;
	public static final String[] occurs_inh = new String[NName.num_inh_attrs];
	public static final String[] occurs_syn = new String[NName.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NName.num_syn_attrs];

	/**
	 * Starts as the constructor argument and is overwritten with the NLocation on the first call
	 * to getAnno_silver_core_location.
	 */
	protected Object anno_silver_core_location;

	protected NName(final Object a_silver_core_location) {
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
		return NName.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NName.num_syn_attrs;
	}

	/**
	 * Returns the shared slot directly; a slot never assigned is returned as null.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NName.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NName.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NName.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}

	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static RTTIManager.Nonterminalton<NName> nonterminalton = new Nonterminalton();

	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NName> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:Name";
		}

		@Override
		public final String[] getOccursInh() {
			// Same array object as the static field, so changes made through it are seen by all
			// callers.
			return NName.occurs_inh;
		}

	}

}
