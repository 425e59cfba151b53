/*
 * Defines the abstract base for IdeStmt nodes, which carry one annotation, silver:core:location.
 * The constructor stores the location as given, possibly unevaluated, and
 * getAnno_silver_core_location evaluates it when it is read. getAnno routes the name to that
 * getter. Attribute counts come from Init and size the static name arrays and the default table,
 * which every instance shares through the final getters.
 */
package silver.compiler.modification.impide;

import common.Lazy;

@SuppressWarnings("all")
public abstract class NIdeStmt extends common.Node implements silver.core.Alocation {


  protected Object anno_silver_core_location;
  protected NIdeStmt(Object a_silver_core_location) {
    super();
    anno_silver_core_location = a_silver_core_location;
  }
  /**
   * Evaluates the stored value with common.Util.demand and casts it to NLocation, which throws
   * ClassCastException for anything else. It then writes the result back into the field, so later
   * reads start from the evaluated location.
   */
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

  public final String[] getAnnoNames() { return new String[] {
      "silver:core:location"};
    }
  /**
   * A null name throws NullPointerException from equals; any name other than silver:core:location
   * throws SilverInternalError.
   */
  public final Object getAnno(String name) { 
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // The static nonterminalton object
  public final static common.RTTIManager.Nonterminalton<NIdeStmt> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NIdeStmt> {
    public String getName() { return "silver:compiler:modification:impide:IdeStmt"; }
    public String[] getOccursInh() { return occurs_inh; }
  }

  public final static int num_inh_attrs = Init.count_inh__ON__IdeStmt;
  public final static int num_syn_attrs = Init.count_syn__ON__IdeStmt;

  public final static java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];

  public final static java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];

  public final static java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

}
