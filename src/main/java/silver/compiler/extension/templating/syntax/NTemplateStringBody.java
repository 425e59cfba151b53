/*
 * Abstract base for TemplateStringBody nodes, combining a per-node location annotation with
 * per-type attribute metadata. The annotation is demanded and cached on first read, and getAnno
 * reaches it by the name that getAnnoNames lists. Static counts from Init decide the length of the
 * shared inherited and synthesized name arrays and of the default table. The Nonterminalton
 * singleton returns the qualified name and the inherited-name array.
 */
package silver.compiler.extension.templating.syntax;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NTemplateStringBody extends Node implements Alocation {
	
	protected NTemplateStringBody(final Object anno_silver_core_location) {
		this.anno_silver_core_location = anno_silver_core_location;
	}
	protected Object anno_silver_core_location;
	
	// Demands the lazy annotation once and caches the result
	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		// After this write, a second call passes the resolved NLocation to Util.demand instead of
		// the original value.
		anno_silver_core_location = result;
		return result;
	}
	
	public static final int num_inh_attrs = Init.count_inh__ON__TemplateStringBody;
	public final int getNumberOfInhAttrs() { return num_inh_attrs;}
	public static final int num_syn_attrs = Init.count_syn__ON__TemplateStringBody;
	public final int getNumberOfSynAttrs() { return num_syn_attrs;}
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
	/**
	 * Shared by every node of this type; an unset slot reads back as null from
	 * getDefaultSynthesized.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() {
		return new String[] {"silver:core:location" };
	}
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		// Thrown for any unlisted name; a null name fails earlier with NullPointerException from
		// equals.
		throw new common.exceptions.SilverInternalError("Invalid annotation "+name);
	}
	
	public static final RTTIManager.Nonterminalton<NTemplateStringBody> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTemplateStringBody> {
		public String getName() {
			return "silver:compiler:extension:templating:syntax:TemplateStringBody";
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
