/*
 * Root class for ProductionLHS nodes, holding one location annotation and answering how many
 * attributes occur on the type and what they are called, from static tables every subclass shares.
 * The Nonterminalton singleton gives the qualified name and the inherited names.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NProductionLHS extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionLHS, num_syn_attrs = Init.count_syn__ON__ProductionLHS;
	public static final String[] occurs_inh = new String[num_inh_attrs],
										occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;
	/**
	 * A value that is not an NLocation after demand makes the cast throw ClassCastException; on
	 * success the field is overwritten with the cast result.
	 */
	@Override public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

protected NProductionLHS(Object __location) { anno_silver_core_location = __location; }public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	/**
	 * Recognizes just the location annotation; every other name ends in SilverInternalError.
	 */
	public final Object getAnno(final String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

public static final RTTIManager.Nonterminalton<NProductionLHS> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionLHS> {
	@Override public String getName() { return "silver:compiler:definition:core:ProductionLHS"; }
	/**
	 * Hands out the static array directly, so writes through it alter what getNameOfInhAttr
	 * returns on every node.
	 */
	@Override public String[] getOccursInh() { return occurs_inh; }
}}
