/*
 * Abstract node base for ProductionStmts: a constructor-supplied location is the one annotation,
 * and attribute metadata comes from static arrays shared by every subclass. A nested singleton
 * exposes the qualified type name and the inherited attribute names.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NProductionStmts extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionStmts, num_syn_attrs = Init.count_syn__ON__ProductionStmts;
	/**
	 * Sized from the counts on the line above; unassigned names stay null.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs],
										occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;
	/**
	 * Each call demands the field and writes the cast NLocation back, so later calls see the
	 * resolved value.
	 */
	@Override public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

protected NProductionStmts(Object __location) { anno_silver_core_location = __location; }public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	/**
	 * Valid indices run from 0 to num_syn_attrs-1; others throw ArrayIndexOutOfBoundsException.
	 */
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	/**
	 * Compares against the one known annotation name; anything else throws SilverInternalError,
	 * and null throws NullPointerException.
	 */
	public final Object getAnno(final String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

public static final RTTIManager.Nonterminalton<NProductionStmts> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionStmts> {
	@Override public String getName() { return "silver:compiler:definition:core:ProductionStmts"; }
	@Override public String[] getOccursInh() { return occurs_inh; }
}}
