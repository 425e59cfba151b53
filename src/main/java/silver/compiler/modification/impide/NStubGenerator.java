/*
 * Defines the abstract base for StubGenerator nodes, which have no annotations, so there is no
 * location field and getAnno rejects any name. The per-type tables are sized from Init's inherited
 * and synthesized counts, are static and shared by all nodes, and the final getters index straight
 * into them. The Nonterminalton reports the qualified name.
 */
package silver.compiler.modification.impide;

import common.Lazy;

@SuppressWarnings("all")
public abstract class NStubGenerator extends common.Node {


  protected NStubGenerator() {
    super();
  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; }
  public final int getNumberOfSynAttrs() { return num_syn_attrs; }

  public final Lazy getDefaultSynthesized(final int i) { return defaultSynthesizedAttributes[i]; }
  /**
   * The index must be below num_inh_attrs, and slots never assigned read as null.
   */
  public final String getNameOfInhAttr(final int i) { return occurs_inh[i]; }
  public final String getNameOfSynAttr(final int i) { return occurs_syn[i]; }

  public final String[] getAnnoNames() { return new String[] {
    }; }
  public final Object getAnno(String name) { 
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // The static nonterminalton object
  public final static common.RTTIManager.Nonterminalton<NStubGenerator> nonterminalton = new Nonterminalton();

  public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NStubGenerator> {
    public String getName() { return "silver:compiler:modification:impide:StubGenerator"; }
    public String[] getOccursInh() { return occurs_inh; }
  }

  public final static int num_inh_attrs = Init.count_inh__ON__StubGenerator;
  public final static int num_syn_attrs = Init.count_syn__ON__StubGenerator;

  public final static java.lang.String[] occurs_inh = new java.lang.String[num_inh_attrs];

  public final static java.lang.String[] occurs_syn = new java.lang.String[num_syn_attrs];

  /**
   * Because it is static, it collects entries for the nonterminal as a whole, not for each node.
   */
  public final static java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();

  public final static Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

}
