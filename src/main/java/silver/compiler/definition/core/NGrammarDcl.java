/*
 * Abstract base for GrammarDcl nodes, combining static attribute tables sized from Init with one
 * location annotation per instance. The location is stored as given and is resolved through demand
 * on first access. The name, count and default getters and the Nonterminalton all index the same
 * class-wide arrays.
 */
package silver.compiler.definition.core;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NGrammarDcl extends common.Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__GrammarDcl;
	public static final int num_syn_attrs = Init.count_syn__ON__GrammarDcl;
	public static final String [] occurs_inh = new String[num_inh_attrs];
	public static final String [] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * Either the raw constructor argument or, after the first access, the NLocation that demand
	 * produced from it.
	 */
	protected Object anno_silver_core_location;

	protected NGrammarDcl(final Object a_silver_core_location) {
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
		// Caching the demanded value here makes repeated calls pass an already-resolved NLocation
		// back to demand.
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(int index) {
		return NGrammarDcl.defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr(int index) { return NGrammarDcl.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NGrammarDcl.occurs_syn[index]; }

	public final String[] getAnnoNames() {
		String[] r = new String[1];
		r[0] = "silver:core:location";
		return r;
	}

	public final Object getAnno(String name) {
		// The name must match exactly. Any other name, including a different spelling of the
		// location name, falls through to SilverInternalError.
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final common.RTTIManager.Nonterminalton<NGrammarDcl> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NGrammarDcl> {
		public String getName() {
			return "silver:compiler:definition:core:GrammarDcl";
		}

		public String[] getOccursInh() {
			return NGrammarDcl.occurs_inh;
		}
	}
}
