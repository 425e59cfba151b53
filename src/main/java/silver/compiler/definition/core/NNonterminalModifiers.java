/*
 * Base class for NonterminalModifiers nodes, carrying a single location annotation and answering
 * attribute-count and attribute-name lookups through static tables common to every subclass. Its
 * Nonterminalton singleton exposes the type's qualified name and those inherited attribute names.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.RTTIManager;

import java.util.LinkedList;

import silver.core.NLocation;

public abstract class NNonterminalModifiers extends common.Node implements silver.core.Alocation{
	public static final int num_inh_attrs = Init.count_inh__ON__NonterminalModifiers, num_syn_attrs = Init.count_syn__ON__NonterminalModifiers;
	public static final String[] occurs_inh = new String[num_inh_attrs],
										occurs_syn = new String[num_syn_attrs];
	public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	protected Object anno_silver_core_location;
	@Override public final NLocation getAnno_silver_core_location() { NLocation result = (NLocation)common.Util.demand(anno_silver_core_location); anno_silver_core_location = result; return result; }

/**
 * The location is kept as a plain Object, so it need not be an NLocation yet; the getter casts it
 * on first read.
 */
protected NNonterminalModifiers(Object __location) { anno_silver_core_location = __location; }public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * An index outside 0 to num_syn_attrs-1 throws ArrayIndexOutOfBoundsException; a slot never
	 * filled returns null.
	 */
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
	/**
	 * Matches only the location annotation name; any other name raises SilverInternalError, and a
	 * null name fails with NullPointerException at the comparison.
	 */
	public final Object getAnno(final String name) { if (name.equals("silver:core:location")) return getAnno_silver_core_location(); throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }

public static final RTTIManager.Nonterminalton<NNonterminalModifiers> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNonterminalModifiers> {
	@Override public String getName() { return "silver:compiler:definition:core:NonterminalModifiers"; }
	@Override public String[] getOccursInh() { return occurs_inh; }
}}
