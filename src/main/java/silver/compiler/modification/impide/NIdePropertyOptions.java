/*
 * Defines the abstract base for IdePropertyOptions nodes, which carry no annotations, so
 * getAnnoNames is empty and getAnno rejects every name. Attribute counts come from Init and size
 * the static name arrays and the default-attribute table, and every instance shares these through
 * the final getters. The Nonterminalton reports the qualified name and the inherited-name array.
 */
package silver.compiler.modification.impide;

import common.Lazy;

@SuppressWarnings("all")
public abstract class NIdePropertyOptions extends common.Node {


  protected NIdePropertyOptions() {
    super();
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  /**
   * The index must lie between 0 and num_syn_attrs minus one, or the array access throws; a slot
   * never assigned yields null.
   */
  public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

  public final String[] getAnnoNames() { return new String[] {
    }; }
  public final Object getAnno(String name) { 
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // The static nonterminalton object
  public final static common.RTTIManager.Nonterminalton<NIdePropertyOptions> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NIdePropertyOptions> {
    public String getName() { return "silver:compiler:modification:impide:IdePropertyOptions"; }
    public String[] getOccursInh() { return occurs_inh; }
  }

  /**
   * This must stay above the arrays below, which read it to get their sizes; Java rejects a
   * forward reference here.
   */
  public final static int num_inh_attrs = Init.count_inh__ON__IdePropertyOptions;
  public final static int num_syn_attrs = Init.count_syn__ON__IdePropertyOptions;

  public final static java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];

  public final static java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];

  public final static java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

}
