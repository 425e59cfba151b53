/*
 * Abstract base for Type nodes, holding the static per-nonterminal tables that every Type
 * production uses. Init supplies the inherited and synthesized counts that size the name arrays
 * and the default synthesized equations, each of which starts with null slots. Accessors index
 * those arrays directly, so an index at or above the count throws. Type carries no annotations,
 * and the Nonterminalton kept in nonterminalton reports the name and inherited-attribute names to
 * RTTIManager.
 */
package silver.compiler.definition.type;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NType extends Node {

  public static final int num_inh_attrs = Init.count_inh__ON__Type;
  public static final int num_syn_attrs = Init.count_syn__ON__Type;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

	  /**
	   * One decorator list shared by all Type productions, created empty.
	   */
	  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NType() {
		super();
	}

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  
  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  
  @Override
  public final Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

  @Override
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }

  @Override
  public final String[] getAnnoNames() {
    return new String[0];
  }


  @Override
  public final Object getAnno(final String name) {
    // Every annotation lookup throws, because this nonterminal declares none.
    throw new SilverInternalError("Invalid annotation " + name);
  }

    // Nonterminalton pattern
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NType> {
    public final String getName() { 
      return "silver:compiler:definition:type:Type";
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }
  }
  public static final RTTIManager.Nonterminalton<NType>
    nonterminalton =
    new Nonterminalton();
}
