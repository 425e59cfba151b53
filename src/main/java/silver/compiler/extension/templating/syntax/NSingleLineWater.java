/*
 * Abstract base for SingleLineWater nodes that holds one location annotation and exposes static
 * attribute metadata. Reading the location runs the stored value through Util.demand, casts it to
 * NLocation and saves it in the same field. The counts from Init fix the sizes of the shared name
 * and default tables, and the decorator list is also static and shared. The nested Nonterminalton
 * reports the colon-separated type name along with the inherited-name table.
 */
package silver.compiler.extension.templating.syntax;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NSingleLineWater extends Node implements Alocation {
	
	protected NSingleLineWater(final Object anno_silver_core_location) {
		this.anno_silver_core_location = anno_silver_core_location;
	}
	/**
	 * Typed Object so it can hold the unresolved constructor argument before the first read and
	 * the NLocation after it.
	 */
	protected Object anno_silver_core_location;
	
	// Demands the lazy annotation once and caches the result
	@Override
	public final NLocation getAnno_silver_core_location() {
		// A ClassCastException follows if the demanded value is not an NLocation.
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	
	public static final int num_inh_attrs = Init.count_inh__ON__SingleLineWater;
	public final int getNumberOfInhAttrs() { return num_inh_attrs;}
	public static final int num_syn_attrs = Init.count_syn__ON__SingleLineWater;
	public final int getNumberOfSynAttrs() { return num_syn_attrs;}
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location" };
	}
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		// Any name other than the one listed by getAnnoNames ends in this error.
		throw new common.exceptions.SilverInternalError("Invalid annotation "+name);
	}
	
	public static final RTTIManager.Nonterminalton<NSingleLineWater> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSingleLineWater> {
		public String getName() {
			return "silver:compiler:extension:templating:syntax:SingleLineWater";
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
