/*
 * Abstract base for TyVar nodes, keeping the attribute tables that all TyVar productions share.
 * Counts from Init size the inherited and synthesized name arrays and the default synthesized
 * equations, and all of their slots start as null. The accessors only index those arrays, so
 * indices must lie below the matching count. The nonterminal has no annotations, and the
 * Nonterminalton held in nonterminalton gives its name and inherited-attribute names to
 * RTTIManager.
 */
package silver.compiler.definition.type;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NTyVar extends Node {

  public static final int num_inh_attrs = Init.count_inh__ON__TyVar;
  public static final int num_syn_attrs = Init.count_syn__ON__TyVar;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

	  /**
	   * A single decorator list for every TyVar production, empty at first.
	   */
	  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NTyVar() {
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
    // Throws for any name, because getAnnoNames returns no names.
    throw new SilverInternalError("Invalid annotation " + name);
  }

    // Nonterminalton pattern
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NTyVar> {
    public final String getName() { 
      return "silver:compiler:definition:type:TyVar";
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }
  }
  public static final RTTIManager.Nonterminalton<NTyVar>
    nonterminalton =
    new Nonterminalton();
}
