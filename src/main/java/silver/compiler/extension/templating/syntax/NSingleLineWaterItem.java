/*
 * Abstract base for SingleLineWaterItem nodes. Its only instance state is the location annotation,
 * which is resolved the first time it is read and then kept. Everything else is static per-type
 * metadata: counts taken from Init, name and default arrays sized from them, a shared decorator
 * list, and a Nonterminalton singleton for runtime type queries. getAnno and getAnnoNames expose
 * the one annotation by its qualified name.
 */
package silver.compiler.extension.templating.syntax;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NSingleLineWaterItem extends Node implements Alocation {
	
	protected NSingleLineWaterItem(final Object anno_silver_core_location) {
		this.anno_silver_core_location = anno_silver_core_location;
	}
	protected Object anno_silver_core_location;
	
	// Demands the lazy annotation once and caches the result
	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	
	public static final int num_inh_attrs = Init.count_inh__ON__SingleLineWaterItem;
	public final int getNumberOfInhAttrs() { return num_inh_attrs;}
	public static final int num_syn_attrs = Init.count_syn__ON__SingleLineWaterItem;
	public final int getNumberOfSynAttrs() { return num_syn_attrs;}
	/**
	 * Both name arrays start with null entries and no code in this class fills them, so
	 * getNameOfInhAttr returns null for a slot until one is set.
	 */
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
		// Matching is by exact, case-sensitive string equality.
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new common.exceptions.SilverInternalError("Invalid annotation "+name);
	}
	
	public static final RTTIManager.Nonterminalton<NSingleLineWaterItem> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSingleLineWaterItem> {
		public String getName() {
			return "silver:compiler:extension:templating:syntax:SingleLineWaterItem";
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
