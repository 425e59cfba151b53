/*
 * Abstract base for RandomVal tree nodes, exposing the attribute tables that its productions
 * share. The inherited and synthesized attribute counts come from Init. The name arrays and the
 * default synthesized table are sized from those counts, so any index passed in must be below the
 * matching count.
 */
package silver.util.random;

public abstract class NRandomVal extends common.Node {

  protected NRandomVal() {
    super();
  }
  
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(int index) {
    return defaultSynthesizedAttributes[index];
  }

  public final String getNameOfInhAttr(int index) {
    return occurs_inh[index];
  }

  public final String getNameOfSynAttr(int index) {
    return occurs_syn[index];
  }

  public final String[] getAnnoNames() {
    return stringArray0;
  }
  /**
   * No annotations occur on this type, so any requested name raises an internal error;
   * getAnnoNames returns an empty array to match.
   */
  public final Object getAnno(String name) {
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  
  public static final int num_inh_attrs = Init.count_inh__ON__RandomVal;
  public static final int num_syn_attrs = Init.count_syn__ON__RandomVal;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  private static final String[] stringArray0 = new String[]{};

  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Runtime type record that gives reflection the qualified type name and the inherited-attribute
   * names.
   */
  public static final common.RTTIManager.Nonterminalton<NRandomVal> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRandomVal> {
    public String getName() { return "silver:util:random:RandomVal"; }
    public String[] getOccursInh() { return occurs_inh; }
  }
}
