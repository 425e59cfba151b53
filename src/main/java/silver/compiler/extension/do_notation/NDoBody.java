/*
 * Abstract base shared by every DoBody production, holding the location annotation and the static
 * attribute tables of the nonterminal. The occurs and default-equation arrays are sized once, when
 * the class loads, from the Init counters, and lookups index straight into them. The nested
 * Nonterminalton gives RTTIManager the nonterminal's full name and its inherited-attribute names.
 */
package silver.compiler.extension.do_notation;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Base for every node of the DoBody nonterminal, the statements of a do block; each node carries
 * one annotation, the source location.
 */
public abstract class NDoBody extends Node implements Alocation {
	
	protected NDoBody(final Object anno_silver_core_location) {
		this.anno_silver_core_location = anno_silver_core_location;
	}
	/**
	 * Holds either a lazy value or, once getAnno_silver_core_location has run, the demanded
	 * NLocation itself.
	 */
	protected Object anno_silver_core_location;
	
	// Demands the lazy annotation once and caches the result
	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	
	/**
	 * Fixed when the class loads, so every attribute index on DoBody must already be claimed in
	 * Init by then; an index at or past this count falls outside the arrays below.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__DoBody;
	public final int getNumberOfInhAttrs() { return num_inh_attrs;}
	public static final int num_syn_attrs = Init.count_syn__ON__DoBody;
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
		// Only this one name is accepted; any other name makes the call throw SilverInternalError
		// naming it.
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new common.exceptions.SilverInternalError("Invalid annotation "+name);
	}
	
	public static final RTTIManager.Nonterminalton<NDoBody> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDoBody> {
		public String getName() {
			return "silver:compiler:extension:do_notation:DoBody";
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
