/*
 * Abstract base for VarBinder nodes, exposing static per-nonterminal tables through final instance
 * getters so every subclass shares one copy. Counts come from Init; the two name arrays and the
 * default synthesized equations are sized to them, so getters index them directly and an index
 * outside the count range fails on the array. The location annotation is stored unevaluated and
 * forced on demand.
 */
package silver.compiler.modification.primitivepattern;

public abstract class NVarBinder extends common.Node implements silver.core.Alocation {
  public static final int num_inh_attrs = Init.count_inh__ON__VarBinder;
  public static final int num_syn_attrs = Init.count_syn__ON__VarBinder;
  public static final String[] occurs_inh = new String[NVarBinder.num_inh_attrs];
  public static final String[] occurs_syn = new String[NVarBinder.num_syn_attrs];

  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NVarBinder.num_syn_attrs];

  /**
   * Starts as the constructor argument and is replaced by the forced location on first access.
   */
  protected Object anno_silver_core_location;

  protected NVarBinder(final Object anno_silver_core_location) {
    super();
    this.anno_silver_core_location = anno_silver_core_location;
  }

  public final silver.core.NLocation getAnno_silver_core_location() {
    // demand evaluates the stored value; the assignment after it caches the result for later
    // calls.
    final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() {
    return NVarBinder.num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return NVarBinder.num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(int i) {
    return NVarBinder.defaultSynthesizedAttributes[i];
  }

  public final String getNameOfInhAttr(int i) {
    return NVarBinder.occurs_inh[i];
  }

  public final String getNameOfSynAttr(int i) {
    return NVarBinder.occurs_syn[i];
  }

  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"};
  }

  public final Object getAnno(String s) {
    // Location is the sole annotation; other names raise an internal error.
    if (s.equals("silver:core:location"))
      return this.getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  public static final common.RTTIManager.Nonterminalton<NVarBinder> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NVarBinder> {
    public String getName() { return "silver:compiler:modification:primitivepattern:VarBinder"; }
    public String[] getOccursInh() { return NVarBinder.occurs_inh; }
  }
}
