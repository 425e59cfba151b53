/*
 * Abstract base for SingleLineTemplateStringBodyItem nodes. The location annotation arrives
 * unresolved through the constructor, and on first read it is demanded, cast to NLocation and
 * stored back; getAnno reaches it by its qualified name. Per-type metadata sits in static fields
 * sized from Init's counts when the class initializes. The Nonterminalton singleton hands out the
 * inherited-name table to runtime type queries.
 */
package silver.compiler.extension.templating.syntax;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NSingleLineTemplateStringBodyItem extends Node implements Alocation {
	
	protected NSingleLineTemplateStringBodyItem(final Object anno_silver_core_location) {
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
	 * Fixed when the class initializes; the arrays below take their lengths from these counts and
	 * cannot grow afterwards.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__SingleLineTemplateStringBodyItem;
	public final int getNumberOfInhAttrs() { return num_inh_attrs;}
	public static final int num_syn_attrs = Init.count_syn__ON__SingleLineTemplateStringBodyItem;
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
		throw new common.exceptions.SilverInternalError("Invalid annotation "+name);
	}
	
	public static final RTTIManager.Nonterminalton<NSingleLineTemplateStringBodyItem> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSingleLineTemplateStringBodyItem> {
		public String getName() {
			return "silver:compiler:extension:templating:syntax:SingleLineTemplateStringBodyItem";
		}
		/**
		 * Hands back the static array itself rather than a copy, so a write through it is visible
		 * to every node of this type.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
