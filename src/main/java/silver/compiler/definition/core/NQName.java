/*
 * Abstract base for QName nodes: subclasses hand a location to the constructor, attribute counts
 * and names are read from static arrays all subclasses share, and the location is the only
 * annotation. The Nonterminalton singleton reports the qualified name.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NQName extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = Init.count_inh__ON__QName, num_syn_attrs = Init.count_syn__ON__QName;
	public static final String[] occurs_inh = new String[num_inh_attrs],
										occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	/**
	 * Has one slot per synthesized attribute, the same length as occurs_syn, each null until set.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;
	/**
	 * Demands and casts the stored location, then caches the NLocation in the field for later
	 * calls.
	 */
	@Override public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

protected NQName(Object __location) { anno_silver_core_location = __location; }public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	/**
	 * Any name other than the location annotation throws SilverInternalError.
	 */
	public final Object getAnno(final String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

public static final RTTIManager.Nonterminalton<NQName> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NQName> {
	@Override public String getName() { return "silver:compiler:definition:core:QName"; }
	/**
	 * Gives back the shared static array rather than a copy.
	 */
	@Override public String[] getOccursInh() { return occurs_inh; }
}}
