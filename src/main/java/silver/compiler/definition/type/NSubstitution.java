/*
 * Abstract base for Substitution nodes, holding the static tables that all Substitution
 * productions share. Init provides the attribute counts, which size the inherited and synthesized
 * name arrays and the default synthesized equations. Those start with null slots, so valid indices
 * run from 0 to count minus one. Each accessor indexes these arrays directly, and the nonterminal
 * declares no annotations. Its Nonterminalton, stored once in nonterminalton, gives RTTIManager
 * the full name and the inherited-attribute names.
 */
package silver.compiler.definition.type;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NSubstitution extends Node {

  public static final int num_inh_attrs = Init.count_inh__ON__Substitution;
  public static final int num_syn_attrs = Init.count_syn__ON__Substitution;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

	  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NSubstitution() {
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
		// Returns whatever default equation is stored for this synthesized index, or null when
		// none has been stored.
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
    // Rejects every name, since this nonterminal lists no annotations.
    throw new SilverInternalError("Invalid annotation " + name);
  }

    // Nonterminalton pattern
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NSubstitution> {
    public final String getName() { 
      return "silver:compiler:definition:type:Substitution";
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }
  }
  public static final RTTIManager.Nonterminalton<NSubstitution>
    nonterminalton =
    new Nonterminalton();
}
