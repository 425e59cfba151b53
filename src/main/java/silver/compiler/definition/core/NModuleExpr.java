/*
 * Abstract base for nodes of the nonterminal ModuleExpr, each carrying one annotation,
 * silver:core:location. Attribute counts from Init size static tables shared by all instances,
 * which the final getters index. The location is passed in as an untyped value, run through
 * Util.demand on first read and cached back in the field, and getAnno dispatches to that getter by
 * annotation name.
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

public abstract class NModuleExpr extends Node implements Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__ModuleExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__ModuleExpr;
	public static final String[] occurs_inh = new String[NModuleExpr.num_inh_attrs];
	public static final String[] occurs_syn = new String[NModuleExpr.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NModuleExpr.num_syn_attrs];

	/**
	 * Holds either the value given to the constructor or, after the first read, the NLocation
	 * obtained from it through Util.demand.
	 */
	protected Object anno_silver_core_location;

	protected NModuleExpr(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util.demand(this.anno_silver_core_location);
		// Writing the result back means later calls hand demand the already-obtained NLocation
		// instead of the original value.
		this.anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() {
		return NModuleExpr.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NModuleExpr.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NModuleExpr.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NModuleExpr.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NModuleExpr.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}

	public final Object getAnno(final String name) {
		// A null name throws NullPointerException here; any name other than the one listed in
		// getAnnoNames reaches the SilverInternalError.
		if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static RTTIManager.Nonterminalton<NModuleExpr> nonterminalton = new Nonterminalton();

	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NModuleExpr> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:ModuleExpr";
		}

		@Override
		public final String[] getOccursInh() {
			return NModuleExpr.occurs_inh;
		}

	}

}
