/*
 * Abstract base for tree nodes of one nonterminal that has no annotations. It holds the
 * per-nonterminal tables that the common.Node machinery reads by index: attribute counts taken
 * from Init, arrays of attribute names, a list of decorators and default synthesized equations.
 * Concrete productions extend it and inherit the final accessors, which all read these static
 * tables, so every production of the nonterminal shares them.
 */
package silver.compiler.extension.convenienceaspects;

public abstract class NConvAspectLHS extends common.Node {
  /**
   * The arrays below are sized from these counts, so the index accessors accept 0 up to count
   * minus one; any other index throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ConvAspectLHS;
  public static final int num_syn_attrs = Init.count_syn__ON__ConvAspectLHS;
  public static final String[] occurs_inh = new String[NConvAspectLHS.num_inh_attrs];
  public static final String[] occurs_syn = new String[NConvAspectLHS.num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  /**
   * One slot per synthesized attribute; a slot that is never set stays null, and
   * getDefaultSynthesized returns that null.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NConvAspectLHS.num_syn_attrs];
  

protected  NConvAspectLHS() {
  super();
}

public final int getNumberOfInhAttrs() {
  return NConvAspectLHS.num_inh_attrs;
}
public final int getNumberOfSynAttrs() {
  return NConvAspectLHS.num_syn_attrs;
}
public final common.Lazy getDefaultSynthesized(final int index) {
  return NConvAspectLHS.defaultSynthesizedAttributes[index];
}
public final String getNameOfInhAttr(final int index) {
  return NConvAspectLHS.occurs_inh[index];
}
public final String getNameOfSynAttr(final int index) {
  return NConvAspectLHS.occurs_syn[index];
}
/**
 * With no annotations the name list is empty and getAnno rejects every name.
 */
public final String[] getAnnoNames() {
  return new String[0];
}
public final Object getAnno(final String name) {
  throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
}
public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NConvAspectLHS> {
  public final String getName() {
    return "silver:compiler:extension:convenienceaspects:ConvAspectLHS";
  }
  @Override
  public final String[] getOccursInh() {
    return NConvAspectLHS.occurs_inh;
  }
}
/**
 * Shared type descriptor whose getOccursInh returns the same occurs_inh array, not a copy.
 */
public static final common.RTTIManager.Nonterminalton<NConvAspectLHS> nonterminalton = new Nonterminalton();
}
