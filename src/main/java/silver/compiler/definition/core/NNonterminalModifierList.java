/*
 * Abstract base for NonterminalModifierList nodes: the constructor stores a location, attribute
 * counts and names come from static arrays shared by all subclasses, and the location is the only
 * annotation. The nested Nonterminalton singleton returns the qualified type name and the same
 * inherited-name array.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NNonterminalModifierList extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = Init.count_inh__ON__NonterminalModifierList, num_syn_attrs = Init.count_syn__ON__NonterminalModifierList;
	/**
	 * Both arrays are sized from the counts declared just before them, so that declaration order
	 * matters; each slot holds null until assigned.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs],
										occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;
	/**
	 * Demands the stored object, casts it to NLocation and writes the cast result back, so later
	 * calls pass the already resolved NLocation to demand.
	 */
	@Override public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

protected NNonterminalModifierList(Object __location) { anno_silver_core_location = __location; }public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	public final Object getAnno(final String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

public static final RTTIManager.Nonterminalton<NNonterminalModifierList> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNonterminalModifierList> {
	@Override public String getName() { return "silver:compiler:definition:core:NonterminalModifierList"; }
	/**
	 * Returns the shared array itself, not a copy, so a caller that writes into it changes the
	 * names every node reports.
	 */
	@Override public String[] getOccursInh() { return occurs_inh; }
}}
