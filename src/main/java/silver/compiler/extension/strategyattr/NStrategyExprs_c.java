/*
 * Abstract node base for StrategyExprs_c holding a single location annotation that is supplied to
 * the constructor and forced on first access. The Init counts fix the sizes of the static arrays
 * of inherited and synthesized attribute names and default synthesized equations, which the final
 * getters read by index. The Nonterminalton singleton gives the qualified nonterminal name and
 * inherited-attribute names, and getAnno routes the location key to its typed getter.
 */
package silver.compiler.extension.strategyattr;

public abstract class NStrategyExprs_c extends common.Node implements silver.core.Alocation {
// Size information for this (abstract) nonterminal
public static final int num_inh_attrs = silver.compiler.extension.strategyattr.Init.count_inh__ON__StrategyExprs_c;
public static final int num_syn_attrs = silver.compiler.extension.strategyattr.Init.count_syn__ON__StrategyExprs_c;
// Attribute information for this (abstract) nonterminal
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
/**
 * Sized to the synthesized count; getDefaultSynthesized hands back the slot at an index, throwing
 * ArrayIndexOutOfBoundsException past the end.
 */
public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NStrategyExprs_c.num_syn_attrs];
// Constructor for this nonterminal
protected NStrategyExprs_c(final Object a_silver_core_location) {
// Stored unevaluated if so given; getAnno_silver_core_location forces it later.
this.anno_silver_core_location = a_silver_core_location;
}
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final common.Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
// Singleton RTTI object for this (abstract) nonterminal
public static final common.RTTIManager.Nonterminalton<NStrategyExprs_c> nonterminalton = new Nonterminalton();
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NStrategyExprs_c> {
public String getName() { return "silver:compiler:extension:strategyattr:StrategyExprs_c"; }
public String[] getOccursInh() { return NStrategyExprs_c.occurs_inh; }
}
// Annotation values
protected Object anno_silver_core_location;
public final silver.core.NLocation getAnno_silver_core_location() {
// Demands the value and writes the NLocation back into the field, so repeated calls reuse the
// first result.
silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
anno_silver_core_location = result;
return result;
}
public final String[] getAnnoNames() {
return new String[] { "silver:core:location" };
}
public final Object getAnno(final String s) {
if(s.equals("silver:core:location")) { return getAnno_silver_core_location(); }
// An unknown name raises SilverInternalError, while a null name throws NullPointerException at
// s.equals before reaching this line.
throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
}
}
