/*
 * Abstract base for every node of the PrimPattern nonterminal, holding the per-nonterminal tables
 * the runtime queries through the instance getters. The attribute counts come from Init, and the
 * name arrays and default-equation table are sized to them; instances read these shared static
 * arrays rather than keeping their own. Each node carries one annotation, location, stored as
 * Object until first read.
 */
package silver.compiler.modification.primitivepattern;

public abstract class NPrimPattern extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__PrimPattern;
  public static final int num_syn_attrs = Init.count_syn__ON__PrimPattern;
  public static final String[] occurs_inh = new String[NPrimPattern.num_inh_attrs];
  public static final String[] occurs_syn = new String[NPrimPattern.num_syn_attrs];

  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NPrimPattern.num_syn_attrs];

  /**
   * Holds either the value passed at construction or, after the first getter call, the demanded
   * location.
   */
  protected Object anno_silver_core_location;

  protected NPrimPattern(final Object anno_silver_core_location) {
    super();
    this.anno_silver_core_location = anno_silver_core_location;
  }

  public final silver.core.NLocation getAnno_silver_core_location() {
    // demand forces the stored value; writing it back means later reads skip the demand.
    final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() {
    return NPrimPattern.num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return NPrimPattern.num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(int i) {
    return NPrimPattern.defaultSynthesizedAttributes[i];
  }

  public final String getNameOfInhAttr(int i) {
    return NPrimPattern.occurs_inh[i];
  }

  public final String getNameOfSynAttr(int i) {
    return NPrimPattern.occurs_syn[i];
  }

  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"};
  }

  public final Object getAnno(String s) {
    // Only the location annotation name is recognized; any other name throws.
    if (s.equals("silver:core:location"))
      return this.getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  public static final common.RTTIManager.Nonterminalton<NPrimPattern> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NPrimPattern> {
    public String getName() { return "silver:compiler:modification:primitivepattern:PrimPattern"; }
    public String[] getOccursInh() { return NPrimPattern.occurs_inh; }
  }
}
