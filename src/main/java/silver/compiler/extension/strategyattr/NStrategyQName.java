/*
 * Abstract node base for StrategyQName with one location annotation, given to the constructor and
 * forced when first read. Static tables sized from the Init counts keep the inherited and
 * synthesized attribute names and default synthesized equations, and the final getters return them
 * by attribute index. The Nonterminalton singleton provides the qualified nonterminal name and
 * inherited-attribute names, and getAnnoNames and getAnno give string access to the location
 * annotation.
 */
package silver.compiler.extension.strategyattr;

public abstract class NStrategyQName extends common.Node implements silver.core.Alocation {
// Size information for this (abstract) nonterminal
public static final int num_inh_attrs = silver.compiler.extension.strategyattr.Init.count_inh__ON__StrategyQName;
public static final int num_syn_attrs = silver.compiler.extension.strategyattr.Init.count_syn__ON__StrategyQName;
// Attribute information for this (abstract) nonterminal
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
/**
 * One slot per synthesized attribute; getDefaultSynthesized returns the slot's content, and an
 * index past the count throws ArrayIndexOutOfBoundsException.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NStrategyQName.num_syn_attrs];
// Constructor for this nonterminal
protected NStrategyQName(final Object a_silver_core_location) {
// Held as an Object so it may stay unevaluated until the location getter demands it.
this.anno_silver_core_location = a_silver_core_location;
}
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
// Singleton RTTI object for this (abstract) nonterminal
public static final common.RTTIManager.Nonterminalton<NStrategyQName> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NStrategyQName> {
public String getName() { return "silver:compiler:extension:strategyattr:StrategyQName"; }
public String[] getOccursInh() { return NStrategyQName.occurs_inh; }
}
// Annotation values
protected Object anno_silver_core_location;
public final silver.core.NLocation getAnno_silver_core_location() {
// Forces the stored value and caches the NLocation in place, so only the first call evaluates it.
silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
anno_silver_core_location = result;
return result;
}
public final String[] getAnnoNames() {
return new String[] { "silver:core:location" };
}
public final Object getAnno(final String s) {
if(s.equals("silver:core:location")) { return getAnno_silver_core_location(); }
// Any name other than location raises SilverInternalError; a null name throws NullPointerException
// at s.equals first.
throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
}
}
