/*
 * Serves as the abstract base for Contexts nodes, which carry no annotations. Its methods answer
 * runtime queries about attribute counts, names and default synthesized values from static tables
 * that all subclasses share, sized by the Init counts. Nonterminalton reports the nonterminal's
 * qualified name and exposes its inherited-attribute table.
 */
package silver.compiler.definition.env;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NContexts extends Node {
  protected NContexts() {
    super();
  }

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  /**
   * The index selects from defaultSynthesizedAttributes, which has num_syn_attrs slots. Values
   * outside 0 to num_syn_attrs - 1 throw ArrayIndexOutOfBoundsException.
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
   * With no annotations declared, every call throws SilverInternalError, whatever name is passed.
   */
  public final Object getAnno(String attr) {
    throw new SilverInternalError("Invalid annotation " + attr);
  }

  public static final int num_inh_attrs = Init.count_inh__ON__Contexts;
  public static final int num_syn_attrs = Init.count_syn__ON__Contexts;
  /**
   * The array sizes read the counts initialized just above, so these declarations must follow
   * them. The slots begin as null.
   */
  public static final String[] occurs_inh = new String[NContexts.num_inh_attrs];
  public static final String[] occurs_syn = new String[NContexts.num_syn_attrs];
  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NContexts.num_syn_attrs];

  public static final RTTIManager.Nonterminalton<NContexts> nonterminalton = new Nonterminalton();
  /**
   * This class provides the runtime type information for the NContexts AST node.
   */
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NContexts> {
    public String getName() {
      return "silver:compiler:definition:env:Contexts";
    }
    /**
     * Hands out the shared array itself rather than a copy.
     */
    public String[] getOccursInh() {
      return NContexts.occurs_inh;
    }
  }
}
