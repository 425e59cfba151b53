/*
 * Abstract base for nodes of the nonterminal NameList, annotated with silver:core:location.
 * Attribute counts from Init fix the length of static tables for inherited names, synthesized
 * names and default synthesized thunks, all shared across instances and read by index through
 * final methods. The location value is demanded on first read and stored back, getAnno dispatches
 * on its single name, and the nested singleton describes the type for runtime lookup.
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

public abstract class NNameList extends Node implements Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__NameList;
	public static final int num_syn_attrs = Init.count_syn__ON__NameList;
	public static final String[] occurs_inh = new String[NNameList.num_inh_attrs];
	/**
	 * Entries are null until something assigns them; getNameOfSynAttr returns them as they are.
	 */
	public static final String[] occurs_syn = new String[NNameList.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NNameList.num_syn_attrs];

	protected Object anno_silver_core_location;

	protected NNameList(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		// Whatever demand returns is cast and then stored, so from the second call on demand
		// receives an NLocation.
		final NLocation result = (NLocation) Util.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() {
		return NNameList.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NNameList.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NNameList.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NNameList.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NNameList.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}

	/**
	 * Throws SilverInternalError for any name but silver:core:location.
	 */
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static RTTIManager.Nonterminalton<NNameList> nonterminalton = new Nonterminalton();

	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NNameList> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:NameList";
		}

		@Override
		public final String[] getOccursInh() {
			return NNameList.occurs_inh;
		}

	}

}
