/*
 * Abstract base for QNames trees. It holds the per-nonterminal tables that all QNames productions
 * share: attribute counts, occurs name arrays, default synthesized entries and the decorator list.
 * The counts and occurs_syn names come from Init, which gives QNames two synthesized slots, qnames
 * and unparse. The location annotation is kept unevaluated until first read and then cached in
 * place.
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

/**
 * Base for all QNames productions (a comma-separated list of qualified names, each with optional type arguments); every instance carries a location annotation.
 */
public abstract class NQNames extends Node implements Alocation {
	// Initializer
	public static final int num_inh_attrs = Init.count_inh__ON__QNames;
	/**
	 * Read from Init when this class initializes; with Init's indices this is 2, and it sizes
	 * occurs_syn and defaultSynthesizedAttributes.
	 */
	public static final int num_syn_attrs = Init.count_syn__ON__QNames;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	// Annotations
	protected Object anno_silver_core_location;

	protected NQNames(final Object a_silver_core_location) {
		super();
		this.anno_silver_core_location = a_silver_core_location;
	}

	/**
	 * Util.demand forces the stored value if it is still a thunk; writing the result back means
	 * later calls skip that work and return the same NLocation.
	 */
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	public final Lazy getDefaultSynthesized(final int i) {
		return defaultSynthesizedAttributes[i];
	}

	public final String getNameOfInhAttr(final int i) {
		return occurs_inh[i];
	}

	public final String getNameOfSynAttr(final int i) {
		return occurs_syn[i];
	}

	public final String[] getAnnoNames() {
		return new String[] { "silver:core:location" };
	}

	/**
	 * Only the exact string silver:core:location is accepted and any other name throws
	 * SilverInternalError; a null s fails with NullPointerException at equals.
	 */
	public final Object getAnno(final String s) {
		if (s.equals("silver:core:location")) return getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + s);
	}

	public static final RTTIManager.Nonterminalton<NQNames> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NQNames> {
		public String getName() { return "silver:compiler:extension:convenience:QNames"; }
		public String[] getOccursInh() { return occurs_inh; }
	}
}
