/*
 * Defines the abstract base for TypeName nodes, which have no annotations: the name list is empty
 * and getAnno always throws. Static arrays sized from Init's counts hold the inherited and
 * synthesized attribute names and default values for every node, read through the final getters.
 * The Nonterminalton carries the qualified name.
 */
package silver.compiler.modification.impide;

import common.Lazy;

@SuppressWarnings("all")
public abstract class NTypeName extends common.Node {


  protected NTypeName() {
    super();
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

  /**
   * Returns a new empty array on each call, so callers can rely on a length of zero.
   */
  public final String[] getAnnoNames() { return new String[] {
    }; }
  public final Object getAnno(String name) { 
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // The static nonterminalton object
  public final static common.RTTIManager.Nonterminalton<NTypeName> nonterminalton = new Nonterminalton();

  /**
   * getOccursInh returns the shared static array, so changes made through it reach all nodes of
   * this type.
   */
  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NTypeName> {
    public String getName() { return "silver:compiler:modification:impide:TypeName"; }
    public String[] getOccursInh() { return occurs_inh; }
  }

  public final static int num_inh_attrs = Init.count_inh__ON__TypeName;
  public final static int num_syn_attrs = Init.count_syn__ON__TypeName;

  public final static java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];

  public final static java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];

  public final static java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

}
