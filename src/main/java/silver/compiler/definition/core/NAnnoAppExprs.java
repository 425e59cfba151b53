/*
 * Abstract base class for AnnoAppExprs nodes, pairing class-wide attribute tables with a location
 * annotation stored per node. Init supplies the inherited and synthesized counts, which size the
 * static occurs-name arrays and the default table that the accessors index directly; nothing in
 * this class writes into them. The annotation arrives through the constructor as an Object and
 * becomes an NLocation on the first typed read. The nested Nonterminalton names the nonterminal
 * and hands out the inherited occurs array.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

public abstract class NAnnoAppExprs extends common.Node implements
		silver.core.Alocation {
	// Inherited Attributes
	static public final int num_inh_attrs = Init.count_inh__ON__AnnoAppExprs;
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	public static final String[] occurs_inh = new String[num_inh_attrs];
	// Synthesized Attributes
	static public final int num_syn_attrs = Init.count_syn__ON__AnnoAppExprs;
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
	/**
	 * Holds either the constructor's original argument or, after the first typed read, the
	 * demanded NLocation.
	 */
	protected Object anno_silver_core_location;
	public final silver.core.NLocation getAnno_silver_core_location() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util
				.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	public final Object getAnno(final String annoName) {
		if (annoName.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		} else {
			throw new common.exceptions.SilverInternalError("Invalid annotation "
					+ annoName);
		}
	}

	protected NAnnoAppExprs(final Object anno_silver_core_location) {
		super();
		this.anno_silver_core_location = anno_silver_core_location;
	}
	/**
	 * Single shared descriptor; getOccursInh returns the static array itself, so any change made
	 * through it is seen by every node.
	 */
	public final static RTTIManager.Nonterminalton<NAnnoAppExprs> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAnnoAppExprs> {
		public Nonterminalton() {
			super();
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:core:AnnoAppExprs";
		}
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}

}
