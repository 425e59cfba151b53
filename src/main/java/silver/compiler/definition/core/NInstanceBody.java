/*
 * Abstract base for InstanceBody nodes that keeps per-class attribute counts, names and defaults
 * in static arrays and stores one location annotation per node. Subclass constructors supply the
 * location, which is demanded and cached on first access. The Nonterminalton singleton gives
 * runtime type code the type name and inherited-attribute names.
 */
package silver.compiler.definition.core;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NInstanceBody extends common.Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__InstanceBody;
	public static final int num_syn_attrs = Init.count_syn__ON__InstanceBody;
	public static final String [] occurs_inh = new String[num_inh_attrs];
	public static final String [] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * Set once by the constructor and replaced at most by the demanded NLocation on later reads.
	 */
	protected Object anno_silver_core_location;

	protected NInstanceBody(final Object a_silver_core_location) {
		anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		// Returns the same NLocation that was just stored in the field.
		return result;
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(int index) {
		return NInstanceBody.defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr(int index) { return NInstanceBody.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NInstanceBody.occurs_syn[index]; }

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

	public static final common.RTTIManager.Nonterminalton<NInstanceBody> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NInstanceBody> {
		public String getName() {
			// The fully qualified, colon-separated type name that the runtime type manager reports
			// for this nonterminal.
			return "silver:compiler:definition:core:InstanceBody";
		}

		public String[] getOccursInh() {
			// The caller receives the live static array, not a copy.
			return NInstanceBody.occurs_inh;
		}
	}
}
