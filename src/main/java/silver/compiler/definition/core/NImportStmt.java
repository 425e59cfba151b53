/*
 * Abstract base for ImportStmt nodes that exposes static attribute metadata and a single location
 * annotation. The Init counts fix the sizes of the name and default arrays, and the final getters
 * index into them. The location is demanded on first read and cached back into its field.
 */
package silver.compiler.definition.core;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NImportStmt extends common.Node implements Alocation {
	public static final int num_inh_attrs = Init.count_inh__ON__ImportStmt;
	public static final int num_syn_attrs = Init.count_syn__ON__ImportStmt;
	/**
	 * Sized by Init's count of inherited attributes. A count of zero gives an empty array that
	 * every index rejects.
	 */
	public static final String [] occurs_inh = new String[num_inh_attrs];
	public static final String [] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList();
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected Object anno_silver_core_location;

	protected NImportStmt(final Object a_silver_core_location) {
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
		// The result can be null for any slot that has not been assigned, because new Lazy arrays
		// start filled with null.
		return NImportStmt.defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr(int index) { return NImportStmt.occurs_inh[index]; }
	public final String getNameOfSynAttr(int index) { return NImportStmt.occurs_syn[index]; }

	public final String[] getAnnoNames() {
		String[] r = new String[1];
		// The one entry matches the only name getAnno accepts, so the two methods must change
		// together.
		r[0] = "silver:core:location";
		return r;
	}

	public final Object getAnno(String name) {
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final common.RTTIManager.Nonterminalton<NImportStmt> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NImportStmt> {
		public String getName() {
			return "silver:compiler:definition:core:ImportStmt";
		}

		public String[] getOccursInh() {
			return NImportStmt.occurs_inh;
		}
	}
}
