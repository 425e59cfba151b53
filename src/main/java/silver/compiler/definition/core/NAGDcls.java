/*
 * Abstract parent of every AGDcls node: static per-nonterminal metadata is shared across all
 * instances, while each node keeps its own location annotation. The inherited and synthesized
 * attribute counts are read from Init and fix the lengths of occurs_inh, occurs_syn and
 * defaultSynthesizedAttributes, which hold nulls until something writes into them. The getters
 * index straight into those arrays. The nested Nonterminalton gives runtime type information the
 * nonterminal's full name and the shared inherited occurs array.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

public abstract class NAGDcls extends common.Node implements
		silver.core.Alocation {
	// Inherited Attributes
	static public final int num_inh_attrs = Init.count_inh__ON__AGDcls;
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	public static final String[] occurs_inh = new String[num_inh_attrs];
	// Synthesized Attributes
	static public final int num_syn_attrs = Init.count_syn__ON__AGDcls;
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	public static final String[] occurs_syn = new String[num_syn_attrs];
	// Decorators
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	// Synthesized Defaults
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Returns null for any slot that no default has been stored into; an index at or past
	 * num_syn_attrs throws.
	 */
	public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}
	/* Occurs-On Information */
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}
	/* Annotations */
	public final String[] getAnnoNames() {
		// Builds a new array on every call, so a caller that changes it affects no other caller.
		return new String[] { "silver:core:location" };
	}
	protected Object anno_silver_core_location;
	public final silver.core.NLocation getAnno_silver_core_location() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util
				.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	public final Object getAnno(final String annoName) {
		// Any other non-null name raises SilverInternalError; a null name throws
		// NullPointerException from equals.
		if (annoName.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		} else {
			throw new common.exceptions.SilverInternalError("Invalid annotation "
					+ annoName);
		}
	}

	protected NAGDcls(final Object anno_silver_core_location) {
		super();
		this.anno_silver_core_location = anno_silver_core_location;
	}
	public final static RTTIManager.Nonterminalton<NAGDcls> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAGDcls> {
		public Nonterminalton() {
			super();
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:core:AGDcls";
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

}
