/*
 * Abstract node base for StrategyExpr that carries two annotations, genName and location, both
 * handed to the constructor and forced only when first read. Static tables sized from the Init
 * counts hold the inherited and synthesized attribute names and the default synthesized equations,
 * and the final getters let the runtime look these up by attribute index. The Nonterminalton
 * singleton reports the qualified nonterminal name and the inherited-attribute names. getAnnoNames
 * and getAnno offer string-keyed access to the same two annotations through their typed getters.
 */
package silver.compiler.extension.strategyattr;

public abstract class NStrategyExpr extends common.Node implements AgenName, silver.core.Alocation {
// Size information for this (abstract) nonterminal
public static final int num_inh_attrs = silver.compiler.extension.strategyattr.Init.count_inh__ON__StrategyExpr;
public static final int num_syn_attrs = silver.compiler.extension.strategyattr.Init.count_syn__ON__StrategyExpr;
// Attribute information for this (abstract) nonterminal
public static final String[] occurs_inh = new String[num_inh_attrs];
/**
 * Indexed by synthesized-attribute index, with its length fixed once at class load from the Init
 * count.
 */
public static final String[] occurs_syn = new String[num_syn_attrs];
public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
/**
 * One slot per synthesized attribute; getDefaultSynthesized returns whatever is stored at an
 * index, and an index past the count throws ArrayIndexOutOfBoundsException.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
// Constructor for this nonterminal
protected NStrategyExpr(final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
// Both values are stored as given and may still be unevaluated; the typed getters below demand
// them on first use.
this.anno_silver_compiler_extension_strategyattr_genName = a_silver_compiler_extension_strategyattr_genName;
this.anno_silver_core_location = a_silver_core_location;
}
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
// Singleton RTTI object for this (abstract) nonterminal
public static final common.RTTIManager.Nonterminalton<NStrategyExpr> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NStrategyExpr> {
public String getName() { return "silver:compiler:extension:strategyattr:StrategyExpr"; }
public String[] getOccursInh() { return NStrategyExpr.occurs_inh; }
}
// Annotation values
protected Object anno_silver_compiler_extension_strategyattr_genName;
public final common.StringCatter getAnno_silver_compiler_extension_strategyattr_genName() {
// Demands the stored value and writes the result back, so later calls find it already evaluated; a
// result that is not a StringCatter throws ClassCastException.
common.StringCatter result = (common.StringCatter)common.Util.demand(anno_silver_compiler_extension_strategyattr_genName);
anno_silver_compiler_extension_strategyattr_genName = result;
return result;
}
protected Object anno_silver_core_location;
public final silver.core.NLocation getAnno_silver_core_location() {
// Same force-and-cache step as genName, with the value cast to NLocation.
silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
anno_silver_core_location = result;
return result;
}
public final String[] getAnnoNames() {
return new String[] { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
}
public final Object getAnno(final String s) {
// Keys are the fully qualified annotation names listed by getAnnoNames, compared with equals.
if(s.equals("silver:compiler:extension:strategyattr:genName")) { return getAnno_silver_compiler_extension_strategyattr_genName(); }
if(s.equals("silver:core:location")) { return getAnno_silver_core_location(); }
// Any other name raises SilverInternalError, and a null name throws NullPointerException at
// s.equals.
throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
}
}
