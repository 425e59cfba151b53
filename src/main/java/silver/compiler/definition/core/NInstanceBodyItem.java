/*
 * Abstract base for InstanceBodyItem nodes, pairing class-wide attribute tables sized from Init
 * with a location annotation stored on each node. Index getters read the static arrays.
 * getAnnoNames and getAnno expose only the location, which is resolved through demand when first
 * read and then cached. The nested Nonterminalton describes the type for runtime lookup.
 */
package silver.compiler.definition.core;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NInstanceBodyItem extends common.Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__InstanceBodyItem;
	public static final int num_syn_attrs = Init.count_syn__ON__InstanceBodyItem;
	/**
	 * Each slot holds one inherited attribute's name, read by getNameOfInhAttr and returned whole
	 * by getOccursInh.
	 */
	public static final String [] occurs_inh = new String[num_inh_attrs];
	public static final String [] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected Object anno_silver_core_location;

	protected NInstanceBodyItem(final Object a_silver_core_location) {
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(int index) {
		// The index must lie between zero and num_syn_attrs minus one, or
		// ArrayIndexOutOfBoundsException is thrown.
		return NInstanceBodyItem.defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr(int index) { return NInstanceBodyItem.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NInstanceBodyItem.occurs_syn[index]; }

	public final String[] getAnnoNames() {
		String[] r = new String[1];
		r[0] = "silver:core:location";
		return r;
	}

	/**
	 * A null name throws NullPointerException here, before the SilverInternalError path is
	 * reached.
	 */
	public final Object getAnno(String name) {
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * This one static instance is shared by all callers and is created when the class is
	 * initialised.
	 */
	public static final common.RTTIManager.Nonterminalton<NInstanceBodyItem> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NInstanceBodyItem> {
		public String getName() {
			return "silver:compiler:definition:core:InstanceBodyItem";
		}

		public String[] getOccursInh() {
			return NInstanceBodyItem.occurs_inh;
		}
	}
}
