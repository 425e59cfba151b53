/*
 * Abstract base for nodes of the nonterminal ModuleName, annotated with a source location.
 * Inherited and synthesized attribute name tables, default synthesized thunks and decorators are
 * static and sized from Init, so every ModuleName node shares them. The constructor stores the
 * location unevaluated; getAnno_silver_core_location resolves and caches it, and getAnno routes
 * the name silver:core:location there.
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

public abstract class NModuleName extends Node implements Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__ModuleName;
	public static final int num_syn_attrs = Init.count_syn__ON__ModuleName;
	public static final String[] occurs_inh = new String[NModuleName.num_inh_attrs];
	public static final String[] occurs_syn = new String[NModuleName.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NModuleName.num_syn_attrs];

	protected Object anno_silver_core_location;

	protected NModuleName(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		// The cast fails with ClassCastException if demand yields something other than an
		// NLocation.
		final NLocation result = (NLocation) Util.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() {
		return NModuleName.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NModuleName.num_syn_attrs;
	}

	/**
	 * Index must be below num_syn_attrs; a slot nobody assigned returns null.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return NModuleName.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NModuleName.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NModuleName.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}

	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Single shared descriptor for this nonterminal; getName returns the colon-separated qualified
	 * name and getOccursInh the same static array, not a copy.
	 */
	public final static RTTIManager.Nonterminalton<NModuleName> nonterminalton = new Nonterminalton();

	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NModuleName> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:ModuleName";
		}

		@Override
		public final String[] getOccursInh() {
			return NModuleName.occurs_inh;
		}

	}

}
