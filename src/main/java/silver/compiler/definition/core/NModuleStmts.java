/*
 * Abstract base for nodes of the nonterminal ModuleStmts, with one annotation,
 * silver:core:location. The number of inherited and synthesized attributes comes from Init and
 * sizes static tables that all instances share, read through final index getters.
 * getAnno_silver_core_location passes the stored location through Util.demand and keeps the
 * result, and the static Nonterminalton supplies the qualified name and inherited names at run
 * time.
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

public abstract class NModuleStmts extends Node implements Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__ModuleStmts;
	public static final int num_syn_attrs = Init.count_syn__ON__ModuleStmts;
	/**
	 * Sized here but left null by this class; getNameOfInhAttr returns whatever entry sits at the
	 * index.
	 */
	public static final String[] occurs_inh = new String[NModuleStmts.num_inh_attrs];
	public static final String[] occurs_syn = new String[NModuleStmts.num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NModuleStmts.num_syn_attrs];

	protected Object anno_silver_core_location;

	/**
	 * The argument is kept as given; nothing here checks that it will become an NLocation.
	 */
	protected NModuleStmts(final Object a_silver_core_location) {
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
		return NModuleStmts.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NModuleStmts.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NModuleStmts.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NModuleStmts.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NModuleStmts.occurs_syn[index];
	}

	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}

	/**
	 * Any unknown name ends in SilverInternalError naming the requested annotation.
	 */
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static RTTIManager.Nonterminalton<NModuleStmts> nonterminalton = new Nonterminalton();

	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NModuleStmts> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:ModuleStmts";
		}

		@Override
		public final String[] getOccursInh() {
			return NModuleStmts.occurs_inh;
		}

	}

}
