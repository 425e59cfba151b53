/*
 * Abstract base for nodes of the nonterminal ModuleStmt, each with a silver:core:location
 * annotation. All per-type metadata lives in static arrays whose lengths come from Init counts and
 * which every instance shares; the final getters only look up by index. The location arrives as a
 * plain Object, is passed through Util.demand on first access, and replaces the stored value so
 * later reads reuse it.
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

public abstract class NModuleStmt extends Node implements Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__ModuleStmt;
	public static final int num_syn_attrs = Init.count_syn__ON__ModuleStmt;
	public static final String[] occurs_inh = new String[NModuleStmt.num_inh_attrs];
	public static final String[] occurs_syn = new String[NModuleStmt.num_syn_attrs];
	/**
	 * One list per class, shared across instances and empty when the class loads.
	 */
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NModuleStmt.num_syn_attrs];

	protected Object anno_silver_core_location;

	protected NModuleStmt(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util.demand(this.anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}

	/**
	 * Final: every subclass reports this same count from Init.
	 */
	public final int getNumberOfInhAttrs() {
		return NModuleStmt.num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return NModuleStmt.num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int index) {
		return NModuleStmt.defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(final int index) {
		return NModuleStmt.occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return NModuleStmt.occurs_syn[index];
	}

	/**
	 * Lists exactly the one name getAnno accepts.
	 */
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location"};
	}

	public final Object getAnno(final String name) {
		// Compared with equals, so the name must match exactly; null throws NullPointerException.
		if (name.equals("silver:core:location")) return this.getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public final static RTTIManager.Nonterminalton<NModuleStmt> nonterminalton = new Nonterminalton();

	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NModuleStmt> {

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:ModuleStmt";
		}

		@Override
		public final String[] getOccursInh() {
			return NModuleStmt.occurs_inh;
		}

	}

}
