/*
 * Serves as the abstract base for Defs nodes, which have no annotations. Queries about attribute
 * counts, names and default synthesized values read static tables shared by all subclasses, whose
 * sizes come from the Init counts. Nonterminalton supplies the nonterminal's qualified name and
 * the inherited-attribute table.
 */
package silver.compiler.definition.env;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NDefs extends Node {
  protected NDefs() {
    super();
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  /**
   * The argument indexes defaultSynthesizedAttributes, which has num_syn_attrs entries. Only 0 to
   * num_syn_attrs - 1 is in range; anything else throws.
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
   * With no annotations, every name passed here throws SilverInternalError.
   */
  public final Object getAnno(String attr) {
    throw new SilverInternalError("Invalid annotation " + attr);
  }

  public static final int num_inh_attrs = Init.count_inh__ON__Defs;
  public static final int num_syn_attrs = Init.count_syn__ON__Defs;
  /**
   * The sizes come from num_inh_attrs and num_syn_attrs, which are initialized earlier, so this
   * order is required. The slots start as null.
   */
  public static final String[] occurs_inh = new String[NDefs.num_inh_attrs];
  public static final String[] occurs_syn = new String[NDefs.num_syn_attrs];
  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NDefs.num_syn_attrs];

  public static final RTTIManager.Nonterminalton<NDefs> nonterminalton = new Nonterminalton();
  /**
   * This class provides the runtime type information for the NDefs AST node.
   */
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDefs> {
    public String getName() {
      return "silver:compiler:definition:env:Defs";
    }
    /**
     * Exposes the shared table directly; writes through it affect all Defs nodes.
     */
    public String[] getOccursInh() {
      return NDefs.occurs_inh;
    }
  }
}
