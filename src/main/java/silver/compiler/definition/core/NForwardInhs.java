/*
 * Abstract base for ForwardInhs tree nodes that carries per-class attribute tables and one
 * location annotation. Static arrays sized from Init's counts are shared by every instance and
 * read through the index-based getters. The Nonterminalton singleton exposes the type name and the
 * inherited-attribute table for runtime type lookup.
 */
package silver.compiler.definition.core;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NForwardInhs extends common.Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__ForwardInhs;
	public static final int num_syn_attrs = Init.count_syn__ON__ForwardInhs;
	public static final String [] occurs_inh = new String[num_inh_attrs];
	public static final String [] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * Holds the value passed to the constructor until the first getAnno_silver_core_location call,
	 * and the demanded NLocation after that.
	 */
	protected Object anno_silver_core_location;

	protected NForwardInhs(final Object a_silver_core_location) {
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
		// Writing the result back means later calls hand demand an NLocation rather than the
		// original constructor argument.
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(int index) {
		return NForwardInhs.defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr(int index) { return NForwardInhs.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NForwardInhs.occurs_syn[index]; }

	public final String[] getAnnoNames() {
		String[] r = new String[1];
		r[0] = "silver:core:location";
		return r;
	}

	/**
	 * Only the one name listed by getAnnoNames is accepted. Any other name throws
	 * SilverInternalError, and a null name throws NullPointerException from equals.
	 */
	public final Object getAnno(String name) {
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final common.RTTIManager.Nonterminalton<NForwardInhs> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NForwardInhs> {
		public String getName() {
			return "silver:compiler:definition:core:ForwardInhs";
		}

		public String[] getOccursInh() {
			return NForwardInhs.occurs_inh;
		}
	}
}
