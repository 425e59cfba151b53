/*
 * Abstract base for VarBinders nodes, where all instances share the static attribute-name arrays,
 * default synthesized equations and decorator list. Array sizes are the counts read from Init, and
 * the getters return entries straight from these arrays. The nonterminalton reports the qualified
 * nonterminal name and the inherited-attribute names, while location, the one annotation, is
 * forced lazily and cached.
 */
package silver.compiler.modification.primitivepattern;

public abstract class NVarBinders extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__VarBinders;
  public static final int num_syn_attrs = Init.count_syn__ON__VarBinders;
  public static final String[] occurs_inh = new String[NVarBinders.num_inh_attrs];
  public static final String[] occurs_syn = new String[NVarBinders.num_syn_attrs];

  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NVarBinders.num_syn_attrs];

  /**
   * Holds the constructor argument until the getter overwrites it with the forced location.
   */
  protected Object anno_silver_core_location;

  protected NVarBinders(final Object anno_silver_core_location) {
    super();
    this.anno_silver_core_location = anno_silver_core_location;
  }

  public final silver.core.NLocation getAnno_silver_core_location() {
    // After demand returns, the field keeps the forced value so repeated calls reuse it.
    final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() {
    return NVarBinders.num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return NVarBinders.num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(int i) {
    return NVarBinders.defaultSynthesizedAttributes[i];
  }

  public final String getNameOfInhAttr(int i) {
    return NVarBinders.occurs_inh[i];
  }

  public final String getNameOfSynAttr(int i) {
    return NVarBinders.occurs_syn[i];
  }

  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"};
  }

  public final Object getAnno(String s) {
    // Only location matches; every other name throws SilverInternalError.
    if (s.equals("silver:core:location"))
      return this.getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  public static final common.RTTIManager.Nonterminalton<NVarBinders> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NVarBinders> {
    public String getName() { return "silver:compiler:modification:primitivepattern:VarBinders"; }
    public String[] getOccursInh() { return NVarBinders.occurs_inh; }
  }
}
