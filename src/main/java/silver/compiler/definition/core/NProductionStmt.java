/*
 * Base class for ProductionStmt nodes with a single location annotation; attribute counts,
 * attribute names and default synthesized values are looked up in static arrays that every
 * subclass shares. The Nonterminalton singleton reports the qualified type name and inherited
 * names.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NProductionStmt extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionStmt, num_syn_attrs = Init.count_syn__ON__ProductionStmt;
	public static final String[] occurs_inh = new String[num_inh_attrs],
										occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;
	@Override public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

/**
 * The location may be stored unresolved; the first call to the getter demands and casts it, then
 * keeps the NLocation.
 */
protected NProductionStmt(Object __location) { anno_silver_core_location = __location; }public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	/**
	 * getAnnoNames lists just this one name, and getAnno rejects any other with
	 * SilverInternalError.
	 */
	public final Object getAnno(final String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

public static final RTTIManager.Nonterminalton<NProductionStmt> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionStmt> {
	@Override public String getName() { return "silver:compiler:definition:core:ProductionStmt"; }
	/**
	 * Returns occurs_inh itself, so this singleton and getNameOfInhAttr read the same shared
	 * array.
	 */
	@Override public String[] getOccursInh() { return occurs_inh; }
}}
