/*
 * Abstract base for Kind nodes, keeping the per-nonterminal tables that every Kind production
 * reads. Init supplies the inherited and synthesized attribute counts that size the name arrays
 * and the default synthesized equations, whose slots start as null. Each accessor simply indexes
 * one of these static arrays, so an index at or beyond its count throws. The nonterminal has no
 * annotations, and the Nonterminalton held in the static nonterminalton field reports its name and
 * inherited-attribute names to RTTIManager.
 */
package silver.compiler.definition.type;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NKind extends Node {

  public static final int num_inh_attrs = Init.count_inh__ON__Kind;
  public static final int num_syn_attrs = Init.count_syn__ON__Kind;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

	  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NKind() {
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
		// Returns null for an attribute whose default slot holds no equation.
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
    // Any name throws here, because the annotation list is empty.
    throw new SilverInternalError("Invalid annotation " + name);
  }

    // Nonterminalton pattern
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NKind> {
    public final String getName() { 
      return "silver:compiler:definition:type:Kind";
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }
  }
  public static final RTTIManager.Nonterminalton<NKind>
    nonterminalton =
    new Nonterminalton();
}
