/*
 * Serves as the abstract base for Def nodes, which declare no annotations. Runtime queries for
 * attribute counts, names and default synthesized values are answered from static tables shared by
 * every subclass and sized from the Init counts. Nonterminalton gives the nonterminal's qualified
 * name and its inherited-attribute table.
 */
package silver.compiler.definition.env;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NDef extends Node {
  protected NDef() {
    super();
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  /**
   * Indexes defaultSynthesizedAttributes, sized by num_syn_attrs. An index outside 0 to
   * num_syn_attrs - 1 makes the array access throw.
   */
  public final Lazy getDefaultSynthesized(int inhCount) {
    return defaultSynthesizedAttributes[inhCount];
  }

  public final String getNameOfInhAttr(int index) {
    return occurs_inh[index];
  }

  public final String getNameOfSynAttr(int index) {
    return occurs_syn[index];
  }

  public final String[] getAnnoNames() {
    return new String[] {  };
  }

  /**
   * Has no valid input: every name leads to SilverInternalError.
   */
  public final Object getAnno(String attr) {
    throw new SilverInternalError("Invalid annotation " + attr);
  }

  public static final int num_inh_attrs = Init.count_inh__ON__Def;
  public static final int num_syn_attrs = Init.count_syn__ON__Def;
  /**
   * These arrays take their lengths from the counts initialized above them, so the declarations
   * must stay in this order. The entries start as null.
   */
  public static final String[] occurs_inh = new String[NDef.num_inh_attrs];
  public static final String[] occurs_syn = new String[NDef.num_syn_attrs];
  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NDef.num_syn_attrs];

  public static final RTTIManager.Nonterminalton<NDef> nonterminalton = new Nonterminalton();
  /**
   * This class provides the runtime type information for the NDef AST node.
   */
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDef> {
    public String getName() {
      return "silver:compiler:definition:env:Def";
    }
    /**
     * Returns the same occurs_inh array that the getters read, not a copy.
     */
    public String[] getOccursInh() {
      return NDef.occurs_inh;
    }
  }
}
