/*
 * Abstract base for SingleLineTemplateStringBody nodes. Each node carries a location annotation
 * that is resolved on demand. Attribute counts, names, decorators and default synthesized values
 * live in static tables shared by all nodes of this type. Init supplies the two counts that size
 * those tables, the final getters only index into them, and the Nonterminalton singleton gives
 * runtime type lookups the qualified name.
 */
package silver.compiler.extension.templating.syntax;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NSingleLineTemplateStringBody extends Node implements Alocation {
	
	protected NSingleLineTemplateStringBody(final Object anno_silver_core_location) {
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
	
	public static final int num_inh_attrs = Init.count_inh__ON__SingleLineTemplateStringBody;
	public final int getNumberOfInhAttrs() { return num_inh_attrs;}
	public static final int num_syn_attrs = Init.count_syn__ON__SingleLineTemplateStringBody;
	public final int getNumberOfSynAttrs() { return num_syn_attrs;}
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Holds one slot per synthesized attribute; with a count of zero the array is empty and every
	 * index is out of range.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	/**
	 * A new array is built on each call, so a caller that edits the result does not change later
	 * answers.
	 */
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location" };
	}
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new common.exceptions.SilverInternalError("Invalid annotation "+name);
	}
	
	public static final RTTIManager.Nonterminalton<NSingleLineTemplateStringBody> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSingleLineTemplateStringBody> {
		public String getName() {
			return "silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody";
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
