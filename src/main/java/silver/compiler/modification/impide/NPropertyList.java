/*
 * Defines the abstract base for PropertyList nodes, which have no annotations: getAnnoNames
 * returns an empty array and getAnno throws SilverInternalError for every name. Attribute counts
 * from Init size the static name arrays and the default table that all instances share. The
 * Nonterminalton reports the qualified name and the inherited names.
 */
package silver.compiler.modification.impide;

import common.Lazy;

@SuppressWarnings("all")
public abstract class NPropertyList extends common.Node {


  protected NPropertyList() {
    super();
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

  public final String[] getAnnoNames() { return new String[] {
    }; }
  /**
   * A null name still reaches the throw, with a message ending in null, rather than failing with
   * NullPointerException.
   */
  public final Object getAnno(String name) { 
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // The static nonterminalton object
  public final static common.RTTIManager.Nonterminalton<NPropertyList> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NPropertyList> {
    public String getName() { return "silver:compiler:modification:impide:PropertyList"; }
    public String[] getOccursInh() { return occurs_inh; }
  }

  /**
   * Read once at class initialization; a change to Init's count changes the length of every array
   * below.
   */
  public final static int num_inh_attrs = Init.count_inh__ON__PropertyList;
  public final static int num_syn_attrs = Init.count_syn__ON__PropertyList;

  public final static java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];

  public final static java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];

  public final static java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

}
