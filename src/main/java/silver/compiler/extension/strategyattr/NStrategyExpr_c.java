/*
 * Abstract node base for StrategyExpr_c carrying only a location annotation, passed to the
 * constructor and forced when first read. Static arrays sized from the Init counts hold the
 * inherited and synthesized attribute names and the default synthesized equations, read back by
 * index through the final getters. The Nonterminalton singleton exposes the qualified nonterminal
 * name and inherited-attribute names, and getAnno maps the one annotation name to its typed
 * getter.
 */
package silver.compiler.extension.strategyattr;

public abstract class NStrategyExpr_c extends common.Node implements silver.core.Alocation {
// Size information for this (abstract) nonterminal
public static final int num_inh_attrs = silver.compiler.extension.strategyattr.Init.count_inh__ON__StrategyExpr_c;
public static final int num_syn_attrs = silver.compiler.extension.strategyattr.Init.count_syn__ON__StrategyExpr_c;
// Attribute information for this (abstract) nonterminal
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
/**
 * Length equals the synthesized count; getDefaultSynthesized returns the stored slot, and an
 * out-of-range index throws ArrayIndexOutOfBoundsException.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
// Constructor for this nonterminal
protected NStrategyExpr_c(final Object a_silver_core_location) {
// Kept as an Object so an unevaluated value can be stored and demanded later.
this.anno_silver_core_location = a_silver_core_location;
}
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
// Singleton RTTI object for this (abstract) nonterminal
public static final common.RTTIManager.Nonterminalton<NStrategyExpr_c> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NStrategyExpr_c> {
public String getName() { return "silver:compiler:extension:strategyattr:StrategyExpr_c"; }
public String[] getOccursInh() { return NStrategyExpr_c.occurs_inh; }
}
// Annotation values
protected Object anno_silver_core_location;
public final silver.core.NLocation getAnno_silver_core_location() {
// Demands the stored value and caches the NLocation in the same field, so only the first call does
// the evaluation.
silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
anno_silver_core_location = result;
return result;
}
public final String[] getAnnoNames() {
return new String[] { "silver:core:location" };
}
public final Object getAnno(final String s) {
if(s.equals("silver:core:location")) { return getAnno_silver_core_location(); }
// Names other than location raise SilverInternalError; a null name fails earlier with
// NullPointerException at s.equals.
throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
}
}
