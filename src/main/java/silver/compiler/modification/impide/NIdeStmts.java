/*
 * Defines the abstract base for IdeStmts nodes, whose only annotation is silver:core:location. The
 * constructor keeps the location exactly as passed; the typed getter evaluates it through
 * common.Util.demand and stores the result in the same field. Per-type data lives in static
 * fields: attribute counts from Init, name arrays and a default table sized from those counts, and
 * a decorator list, all reached through the final accessors.
 */
package silver.compiler.modification.impide;

import common.Lazy;

@SuppressWarnings("all")
public abstract class NIdeStmts extends common.Node implements silver.core.Alocation {


  protected Object anno_silver_core_location;
  protected NIdeStmts(Object a_silver_core_location) {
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
  /**
   * The arrays start out empty, so an index below num_inh_attrs that was never assigned returns
   * null, and an index outside that range throws ArrayIndexOutOfBoundsException.
   */
  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

  public final String[] getAnnoNames() { return new String[] {
      "silver:core:location"};
    }
  public final Object getAnno(String name) { 
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // The static nonterminalton object
  public final static common.RTTIManager.Nonterminalton<NIdeStmts> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NIdeStmts> {
    public String getName() { return "silver:compiler:modification:impide:IdeStmts"; }
    public String[] getOccursInh() { return occurs_inh; }
  }

  /**
   * Both counts are read once, when the class initializes, and they fix the length of every array
   * below.
   */
  public final static int num_inh_attrs = Init.count_inh__ON__IdeStmts;
  public final static int num_syn_attrs = Init.count_syn__ON__IdeStmts;

  public final static java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];

  public final static java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];

  public final static java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

}
