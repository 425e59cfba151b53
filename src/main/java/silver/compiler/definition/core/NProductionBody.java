/*
 * Abstract node type for ProductionBody: subclasses supply a location through the constructor,
 * inherited and synthesized attribute metadata is read from static arrays shared across
 * subclasses, and the location is the one annotation. A nested singleton reports the type's
 * qualified name.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NProductionBody extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionBody, num_syn_attrs = Init.count_syn__ON__ProductionBody;
	/**
	 * Array lengths come from the two counts on the previous line, which are initialized first
	 * because they are declared earlier.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs],
										occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;
	/**
	 * After the first call the field holds the cast NLocation, so each later call demands a value
	 * that is already resolved.
	 */
	@Override public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

protected NProductionBody(Object __location) { anno_silver_core_location = __location; }public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	/**
	 * Builds a fresh array per call, so a caller may change it without affecting other callers.
	 */
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	public final Object getAnno(final String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

public static final RTTIManager.Nonterminalton<NProductionBody> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionBody> {
	@Override public String getName() { return "silver:compiler:definition:core:ProductionBody"; }
	@Override public String[] getOccursInh() { return occurs_inh; }
}}
