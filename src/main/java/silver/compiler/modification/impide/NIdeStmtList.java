/*
 * Defines the abstract base for IdeStmtList nodes, whose only annotation is silver:core:location.
 * The location passed to the constructor may be unevaluated; reading it through
 * getAnno_silver_core_location, or through getAnno by name, evaluates it. Static tables sized by
 * the Init counts hold attribute names and default synthesized values, and all nodes of this type
 * share one set.
 */
package silver.compiler.modification.impide;

import common.Lazy;

@SuppressWarnings("all")
public abstract class NIdeStmtList extends common.Node implements silver.core.Alocation {


  protected Object anno_silver_core_location;
  protected NIdeStmtList(Object a_silver_core_location) {
    super();
    anno_silver_core_location = a_silver_core_location;
  }
  public final silver.core.NLocation getAnno_silver_core_location() {
    silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

  /**
   * Builds a new one-element array on each call, so a caller can change it without affecting the
   * class.
   */
  public final String[] getAnnoNames() { return new String[] {
      "silver:core:location"};
    }
  public final Object getAnno(String name) { 
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // The static nonterminalton object
  public final static common.RTTIManager.Nonterminalton<NIdeStmtList> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NIdeStmtList> {
    public String getName() { return "silver:compiler:modification:impide:IdeStmtList"; }
    /**
     * Returns the shared static array itself rather than a copy, so a write through it is seen by
     * every node of this type.
     */
    public String[] getOccursInh() { return occurs_inh; }
  }

  public final static int num_inh_attrs = Init.count_inh__ON__IdeStmtList;
  public final static int num_syn_attrs = Init.count_syn__ON__IdeStmtList;

  public final static java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];

  public final static java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];

  /**
   * There is one static list for the whole nonterminal, not one per node.
   */
  public final static java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

}
