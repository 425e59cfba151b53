/*
 * Abstract base for FunctionSignature nodes that keeps class-wide attribute metadata in static
 * arrays sized from Init and stores one location annotation per node. Subclasses only pass the
 * location to the constructor. The final getters, the annotation lookup and the nested
 * Nonterminalton all read the shared static state.
 */
package silver.compiler.definition.core;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NFunctionSignature extends common.Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__FunctionSignature;
	public static final int num_syn_attrs = Init.count_syn__ON__FunctionSignature;
	public static final String [] occurs_inh = new String[num_inh_attrs];
	public static final String [] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * Typed as Object so it can hold the constructor argument before it is demanded, and the
	 * NLocation afterwards.
	 */
	protected Object anno_silver_core_location;

	protected NFunctionSignature(final Object a_silver_core_location) {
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
		return NFunctionSignature.defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr(int index) { return NFunctionSignature.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NFunctionSignature.occurs_syn[index]; }

	public final String[] getAnnoNames() {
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

	/**
	 * This single static Nonterminalton instance is created when the class is initialised.
	 */
	public static final common.RTTIManager.Nonterminalton<NFunctionSignature> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NFunctionSignature> {
		public String getName() {
			return "silver:compiler:definition:core:FunctionSignature";
		}

		public String[] getOccursInh() {
			// Returns the static array itself, not a copy, so writes through it change the table
			// that every instance reads.
			return NFunctionSignature.occurs_inh;
		}
	}
}
