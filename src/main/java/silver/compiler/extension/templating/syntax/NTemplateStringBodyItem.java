/*
 * Abstract base for TemplateStringBodyItem nodes. Each node keeps its location annotation
 * unresolved until the first read, when it is demanded, cast to NLocation and cached in place. The
 * remaining members are static per-type metadata: counts taken from Init, arrays sized from those
 * counts for attribute names and default synthesized values, and a shared decorator list. A
 * Nonterminalton singleton exposes the qualified name and the inherited-name table.
 */
package silver.compiler.extension.templating.syntax;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NTemplateStringBodyItem extends Node implements Alocation {
	
	protected NTemplateStringBodyItem(final Object anno_silver_core_location) {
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
	
	/**
	 * If a count is zero, the array sized from it is empty and every index given to its getter
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__TemplateStringBodyItem;
	public final int getNumberOfInhAttrs() { return num_inh_attrs;}
	public static final int num_syn_attrs = Init.count_syn__ON__TemplateStringBodyItem;
	public final int getNumberOfSynAttrs() { return num_syn_attrs;}
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	/**
	 * Lists exactly one name, the only one getAnno accepts.
	 */
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location" };
	}
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new common.exceptions.SilverInternalError("Invalid annotation "+name);
	}
	
	public static final RTTIManager.Nonterminalton<NTemplateStringBodyItem> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTemplateStringBodyItem> {
		public String getName() {
			return "silver:compiler:extension:templating:syntax:TemplateStringBodyItem";
		}
		public String[] getOccursInh() {
			// Returns the same array object as occurs_inh, not a copy.
			return occurs_inh;
		}
	}
}
