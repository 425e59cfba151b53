/*
 * Abstract base for NonWater nodes that keeps one location annotation and per-type attribute
 * tables. The constructor stores the location unresolved, and the getter resolves and caches it on
 * first read. Static counts from Init size the name and default tables when the class initializes,
 * and every instance shares those tables. The nested Nonterminalton singleton reports the
 * qualified name and the inherited-name table.
 */
package silver.compiler.extension.templating.syntax;

import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NNonWater extends Node implements Alocation {
	
	protected NNonWater(final Object anno_silver_core_location) {
		this.anno_silver_core_location = anno_silver_core_location;
	}
	/**
	 * Holds the raw constructor value until the first getter call, then the resolved NLocation.
	 */
	protected Object anno_silver_core_location;
	
	// Demands the lazy annotation once and caches the result
	@Override
	public final NLocation getAnno_silver_core_location() {
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}
	
	public static final int num_inh_attrs = Init.count_inh__ON__NonWater;
	public final int getNumberOfInhAttrs() { return num_inh_attrs;}
	public static final int num_syn_attrs = Init.count_syn__ON__NonWater;
	public final int getNumberOfSynAttrs() { return num_syn_attrs;}
	/**
	 * Slots start null; nothing in this class writes them.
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
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		// Only the exact string "silver:core:location" matches, so any other name lands here; a
		// null name throws NullPointerException at equals first.
		throw new common.exceptions.SilverInternalError("Invalid annotation "+name);
	}
	
	public static final RTTIManager.Nonterminalton<NNonWater> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNonWater> {
		public String getName() {
			return "silver:compiler:extension:templating:syntax:NonWater";
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
