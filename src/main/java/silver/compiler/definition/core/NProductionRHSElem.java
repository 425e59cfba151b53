/*
 * Base for ProductionRHSElem nodes that carries one location annotation and reports attribute
 * counts and names from static arrays shared by all subclasses. The Nonterminalton singleton
 * returns the qualified type name with its inherited attribute names.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NProductionRHSElem extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionRHSElem, num_syn_attrs = Init.count_syn__ON__ProductionRHSElem;
	public static final String[] occurs_inh = new String[num_inh_attrs],
										occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	/**
	 * One default slot per synthesized attribute, the same length as occurs_syn; each slot is null
	 * until assigned.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;
	/**
	 * Resolves the stored object through demand, casts it and stores the NLocation back, so the
	 * field holds the resolved value from then on.
	 */
	@Override public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

protected NProductionRHSElem(Object __location) { anno_silver_core_location = __location; }public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	/**
	 * Only the location annotation name matches; other names throw SilverInternalError and a null
	 * name throws NullPointerException.
	 */
	public final Object getAnno(final String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

public static final RTTIManager.Nonterminalton<NProductionRHSElem> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionRHSElem> {
	@Override public String getName() { return "silver:compiler:definition:core:ProductionRHSElem"; }
	@Override public String[] getOccursInh() { return occurs_inh; }
}}
