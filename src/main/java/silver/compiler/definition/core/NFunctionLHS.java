/*
 * Abstract parent for FunctionLHS nodes, holding the static attribute tables and the location
 * annotation that every such node carries. The index getters read the static arrays, and the
 * annotation methods expose the single location name. The nested Nonterminalton reports the type
 * name and inherited-attribute names for runtime type information.
 */
package silver.compiler.definition.core;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NFunctionLHS extends common.Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__FunctionLHS;
	public static final int num_syn_attrs = Init.count_syn__ON__FunctionLHS;
	public static final String [] occurs_inh = new String[num_inh_attrs];
	public static final String [] occurs_syn = new String[num_syn_attrs];
	/**
	 * One list per class, shared by all instances, so anything added here applies to every
	 * FunctionLHS node.
	 */
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected Object anno_silver_core_location;

	protected NFunctionLHS(final Object a_silver_core_location) {
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		// The cast throws ClassCastException if demand returns something other than an NLocation,
		// and in that case the field is left unchanged.
		NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(int index) {
		return NFunctionLHS.defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr(int index) { return NFunctionLHS.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NFunctionLHS.occurs_syn[index]; }

	public final String[] getAnnoNames() {
		// A new array is built on each call, so a caller that changes it does not affect later
		// callers.
		String[] r = new String[1];
		r[0] = "silver:core:location";
		return r;
	}

	public final Object getAnno(String name) {
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final common.RTTIManager.Nonterminalton<NFunctionLHS> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NFunctionLHS> {
		public String getName() {
			return "silver:compiler:definition:core:FunctionLHS";
		}

		public String[] getOccursInh() {
			return NFunctionLHS.occurs_inh;
		}
	}
}
