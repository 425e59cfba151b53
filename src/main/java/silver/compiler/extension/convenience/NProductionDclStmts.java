/*
 * Abstract base for ProductionDclStmts nodes, annotated with silver:core:location. It sizes its
 * shared static tables (inherited and synthesized attribute names, default synthesized values)
 * from Init's ProductionDclStmts counters and keeps a shared decorator list. Reading the location
 * demands the stored Object, casts it to NLocation and caches the result in place. getAnno and
 * getAnnoNames expose that single annotation by its qualified name.
 */
package silver.compiler.extension.convenience;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NProductionDclStmts extends Node implements Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__ProductionDclStmts;
	public static final int num_syn_attrs = Init.count_syn__ON__ProductionDclStmts;

	protected NProductionDclStmts(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }

	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }

	/**
	 * Both arrays begin full of null and are shared by every subclass. Index i here lines up with
	 * the attribute number passed to getNameOfInhAttr or getNameOfSynAttr.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();

	@Override
	public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }

	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }

	public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

	protected Object anno_silver_core_location;

	public final NLocation getAnno_silver_core_location() {
		final NLocation result = (NLocation) Util.demand(anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}

	/**
	 * Builds a fresh one-element array on every call, so callers may change it without touching
	 * later results.
	 */
	public final String[] getAnnoNames() {
		return new String[] { "silver:core:location" };
	}

	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) {
			return this.getAnno_silver_core_location();
		} else {
			throw new SilverInternalError("Invalid annotation " + name);
		}
	}

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionDclStmts> {
		public Nonterminalton() {
			super();
		}
		public String getName() {
			return "silver:compiler:extension:convenience:ProductionDclStmts";
		}

		public String[] getOccursInh() { return NProductionDclStmts.occurs_inh; }
	}

	public static final RTTIManager.Nonterminalton<NProductionDclStmts> nonterminalton = new Nonterminalton();
}
