/*
 * Abstract type for ProductionSignature nodes: subclasses pass a location to the constructor,
 * which becomes the sole annotation, while attribute counts and names are served from static
 * tables common to all subclasses. A nested singleton supplies the qualified type name.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NProductionSignature extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionSignature, num_syn_attrs = Init.count_syn__ON__ProductionSignature;
	/**
	 * Each array has one slot per counted attribute, null until assigned.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs],
										occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;
	/**
	 * Casts after demand and caches the result in the field; a value that is not an NLocation
	 * throws ClassCastException.
	 */
	@Override public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

protected NProductionSignature(Object __location) { anno_silver_core_location = __location; }public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * Returns null for a slot not yet filled and throws ArrayIndexOutOfBoundsException for an
	 * index outside the array.
	 */
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	public final Object getAnno(final String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

public static final RTTIManager.Nonterminalton<NProductionSignature> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NProductionSignature> {
	/**
	 * The qualified name uses colon separators, as in
	 * silver:compiler:definition:core:ProductionSignature.
	 */
	@Override public String getName() { return "silver:compiler:definition:core:ProductionSignature"; }
	@Override public String[] getOccursInh() { return occurs_inh; }
}}
