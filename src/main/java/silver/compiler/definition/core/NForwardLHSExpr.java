/*
 * Abstract base shared by every ForwardLHSExpr node, pairing static per-class attribute metadata
 * with a single location annotation. Counts come from Init, the name and default tables are static
 * arrays of those sizes, and the final getters index into them, so all subclasses report the same
 * layout. Annotation access goes through getAnnoNames and getAnno, which route the one known name
 * to the location getter.
 */
package silver.compiler.definition.core;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NForwardLHSExpr extends common.Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__ForwardLHSExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__ForwardLHSExpr;
	/**
	 * Entries start as null because Java fills new String arrays with null. The arrays are final,
	 * but their contents can still be assigned.
	 */
	public static final String [] occurs_inh = new String[num_inh_attrs];
	public static final String [] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected Object anno_silver_core_location;

	protected NForwardLHSExpr(final Object a_silver_core_location) {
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
		// An index below zero, or at or above num_syn_attrs, throws
		// ArrayIndexOutOfBoundsException.
		return NForwardLHSExpr.defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr(int index) { return NForwardLHSExpr.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NForwardLHSExpr.occurs_syn[index]; }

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

	public static final common.RTTIManager.Nonterminalton<NForwardLHSExpr> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NForwardLHSExpr> {
		public String getName() {
			return "silver:compiler:definition:core:ForwardLHSExpr";
		}

		public String[] getOccursInh() {
			return NForwardLHSExpr.occurs_inh;
		}
	}
}
