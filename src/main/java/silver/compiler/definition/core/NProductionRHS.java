/*
 * Abstract parent for ProductionRHS nodes: a location passed to the constructor becomes the only
 * annotation, and attribute counts, names and default synthesized values are read from static
 * arrays that all subclasses share. Its nested singleton names the type.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NProductionRHS extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionRHS, num_syn_attrs = Init.count_syn__ON__ProductionRHS;
	/**
	 * Both name arrays start with null in every slot and are sized by the counts just above, so
	 * the counts must be declared first.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs],
										occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;
	@Override public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

/**
 * Accepts any Object as location; the cast to NLocation happens only when
 * getAnno_silver_core_location runs.
 */
protected NProductionRHS(Object __location) { anno_silver_core_location = __location; }public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	/**
	 * Indexes occurs_syn directly, so an index at or past num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	public final Object getAnno(final String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

public static final RTTIManager.Nonterminalton<NProductionRHS> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionRHS> {
	@Override public String getName() { return "silver:compiler:definition:core:ProductionRHS"; }
	@Override public String[] getOccursInh() { return occurs_inh; }
}}
