/*
 * Abstract base for nodes of the AGDcl nonterminal, combining tables shared by every instance with
 * one location annotation per instance. Attribute counts come from Init and set the sizes of the
 * static occurs-name arrays and the default-synthesized table; this class allocates them but fills
 * none of them. The location is held as a plain Object and is cast to NLocation only after
 * common.Util.demand. The nested Nonterminalton reports the grammar name and the inherited occurs
 * array.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

public abstract class NAGDcl extends common.Node implements
		silver.core.Alocation {
	// Inherited Attributes
	static public final int num_inh_attrs = Init.count_inh__ON__AGDcl;
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	/**
	 * Indexed by inherited attribute number, so getNameOfInhAttr accepts only 0 to num_inh_attrs
	 * minus 1; any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	// Synthesized Attributes
	static public final int num_syn_attrs = Init.count_syn__ON__AGDcl;
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	public static final String[] occurs_syn = new String[num_syn_attrs];
	// Decorators
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	// Synthesized Defaults
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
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
		return new String[] { "silver:core:location" };
	}
	protected Object anno_silver_core_location;
	public final silver.core.NLocation getAnno_silver_core_location() {
		// The demanded value is stored back in the field, so later reads pass the already cast
		// NLocation to demand.
		final silver.core.NLocation result = (silver.core.NLocation) common.Util
				.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	public final Object getAnno(final String annoName) {
		// Only this exact name matches; a null name throws NullPointerException from equals.
		if (annoName.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		} else {
			throw new common.exceptions.SilverInternalError("Invalid annotation "
					+ annoName);
		}
	}

	protected NAGDcl(final Object anno_silver_core_location) {
		super();
		this.anno_silver_core_location = anno_silver_core_location;
	}
	public final static RTTIManager.Nonterminalton<NAGDcl> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAGDcl> {
		public Nonterminalton() {
			super();
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:core:AGDcl";
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

}
