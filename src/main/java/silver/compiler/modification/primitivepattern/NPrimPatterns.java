/*
 * Abstract base for all PrimPatterns nodes, supplying the shared metadata the runtime reads
 * through the final getters. Both counts are taken from Init, and the inherited and synthesized
 * name arrays plus the default synthesized table are allocated at exactly those sizes, so a valid
 * index runs from zero to count minus one. The single location annotation is kept as a possibly
 * unevaluated Object.
 */
package silver.compiler.modification.primitivepattern;

public abstract class NPrimPatterns extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__PrimPatterns;
  public static final int num_syn_attrs = Init.count_syn__ON__PrimPatterns;
  public static final String[] occurs_inh = new String[NPrimPatterns.num_inh_attrs];
  public static final String[] occurs_syn = new String[NPrimPatterns.num_syn_attrs];

  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NPrimPatterns.num_syn_attrs];

  /**
   * May still be unevaluated until getAnno_silver_core_location first runs.
   */
  protected Object anno_silver_core_location;

  protected NPrimPatterns(final Object anno_silver_core_location) {
    super();
    this.anno_silver_core_location = anno_silver_core_location;
  }

  public final silver.core.NLocation getAnno_silver_core_location() {
    // Forcing the value and storing it back caches it, so the demand happens once per node.
    final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() {
    return NPrimPatterns.num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return NPrimPatterns.num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(int i) {
    return NPrimPatterns.defaultSynthesizedAttributes[i];
  }

  public final String getNameOfInhAttr(int i) {
    return NPrimPatterns.occurs_inh[i];
  }

  public final String getNameOfSynAttr(int i) {
    return NPrimPatterns.occurs_syn[i];
  }

  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"};
  }

  public final Object getAnno(String s) {
    // Any annotation name other than location ends in a SilverInternalError.
    if (s.equals("silver:core:location"))
      return this.getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  public static final common.RTTIManager.Nonterminalton<NPrimPatterns> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NPrimPatterns> {
    public String getName() { return "silver:compiler:modification:primitivepattern:PrimPatterns"; }
    public String[] getOccursInh() { return NPrimPatterns.occurs_inh; }
  }
}
