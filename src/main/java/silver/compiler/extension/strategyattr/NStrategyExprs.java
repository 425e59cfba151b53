/*
 * Abstract node base for StrategyExprs, which carries no annotations at all. Static arrays sized
 * from the Init counts store the inherited and synthesized attribute names and the default
 * synthesized equations, which the final getters return by attribute index. The Nonterminalton
 * singleton supplies the qualified nonterminal name and the inherited-attribute names.
 */
package silver.compiler.extension.strategyattr;

public abstract class NStrategyExprs extends common.Node {
// Size information for this (abstract) nonterminal
public static final int num_inh_attrs = silver.compiler.extension.strategyattr.Init.count_inh__ON__StrategyExprs;
public static final int num_syn_attrs = silver.compiler.extension.strategyattr.Init.count_syn__ON__StrategyExprs;
// Attribute information for this (abstract) nonterminal
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
/**
 * One entry per synthesized attribute, read through getDefaultSynthesized; an index beyond the
 * count throws ArrayIndexOutOfBoundsException.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NStrategyExprs.num_syn_attrs];
// Constructor for this nonterminal
protected NStrategyExprs() {
}
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
// Singleton RTTI object for this (abstract) nonterminal
public static final common.RTTIManager.Nonterminalton<NStrategyExprs> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NStrategyExprs> {
public String getName() { return "silver:compiler:extension:strategyattr:StrategyExprs"; }
public String[] getOccursInh() { return NStrategyExprs.occurs_inh; }
}
// Annotation values
public final String[] getAnnoNames() {
// With no annotations declared, an empty array is returned.
return new String[] {  };
}
public final Object getAnno(final String s) {
// Every lookup fails here, even a null name, since s is only concatenated into the message and
// never dereferenced.
throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
}
}
