/*
 * Abstract base for AppExprs nodes, supplying attribute metadata and the location annotation
 * through fixed accessors. The counts from Init size the name arrays and the default table, and
 * all instances share one set of these. The Nonterminalton reports the qualified type name and the
 * inherited-attribute names.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

import silver.core.NLocation;

public abstract class NAppExprs extends common.Node implements silver.core.Alocation {

	public static final int num_inh_attrs = Init.count_inh__ON__AppExprs;
	public static final int num_syn_attrs = Init.count_syn__ON__AppExprs;

	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Because it is static, one list is shared by every AppExprs instance and every subclass.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	public final common.Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * Index i must lie in 0 to num_inh_attrs minus one, and a slot not yet set returns null.
	 */
	public final String getNameOfInhAttr(final int i) {
		return occurs_inh[i];
	}
	public final String getNameOfSynAttr(final int i) {
		return occurs_syn[i];
	}

	protected NAppExprs(final Object a_silver_core_location) {
		super();
		anno_silver_core_location = a_silver_core_location;
	}
	protected Object anno_silver_core_location;

	// Forces the (possibly lazy) location and caches the result in place.
	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result;
		// After this assignment the field holds the forced NLocation, so later calls hand demand a
		// value that is already evaluated. A result of any other type throws ClassCastException
		// before the field is overwritten.
		result = (NLocation)common.Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final String[] getAnnoNames() {
		return new String[]{"silver:core:location"};
	}
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final RTTIManager.Nonterminalton<NAppExprs> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAppExprs> {
		public final String getName() { return "silver:compiler:definition:core:AppExprs"; }
		public final String[] getOccursInh() { return occurs_inh; }
	}

}
