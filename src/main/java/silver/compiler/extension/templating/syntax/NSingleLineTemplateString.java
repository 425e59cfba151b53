/*
 * Abstract base for SingleLineTemplateString nodes, pairing a lazily resolved location annotation
 * with static attribute metadata. Subclasses pass the location to the constructor,
 * getAnno_silver_core_location demands it and keeps the result, and getAnno forwards the one known
 * annotation name there. The name and default tables are sized from Init's counts when the class
 * initializes. They are shared across nodes rather than held per node, as is the Nonterminalton
 * singleton that exposes them.
 */
package silver.compiler.extension.templating.syntax;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NSingleLineTemplateString extends Node implements Alocation {
	
	protected NSingleLineTemplateString(final Object anno_silver_core_location) {
		this.anno_silver_core_location = anno_silver_core_location;
	}
	protected Object anno_silver_core_location;
	
	// Demands the lazy annotation once and caches the result
	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		// Because the result is stored back, the demand and cast of the original value happen on
		// the first call; later calls start from the stored NLocation.
		anno_silver_core_location = result;
		return result;
	}
	
	public static final int num_inh_attrs = Init.count_inh__ON__SingleLineTemplateString;
	public final int getNumberOfInhAttrs() { return num_inh_attrs;}
	public static final int num_syn_attrs = Init.count_syn__ON__SingleLineTemplateString;
	public final int getNumberOfSynAttrs() { return num_syn_attrs;}
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Valid indexes run from 0 to num_syn_attrs - 1, and others throw
	 * ArrayIndexOutOfBoundsException; an unset slot returns null.
	 */
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location" };
	}
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new common.exceptions.SilverInternalError("Invalid annotation "+name);
	}
	
	public static final RTTIManager.Nonterminalton<NSingleLineTemplateString> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSingleLineTemplateString> {
		public String getName() {
			return "silver:compiler:extension:templating:syntax:SingleLineTemplateString";
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
