/*
 * Abstract base for the nodes of the Context nonterminal, holding the static tables that all of
 * its productions share. Attribute counts come from Init, and the name arrays and default
 * synthesized equations are created with those sizes, so indices run from 0 to count minus one and
 * slots start as null. The instance accessors only index these shared arrays, and the type
 * declares no annotations. The nested Nonterminalton exposes the full name and inherited-attribute
 * names to RTTIManager through the single nonterminalton field.
 */
package silver.compiler.definition.type;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

public abstract class NContext extends Node {

  public static final int num_inh_attrs = Init.count_inh__ON__Context;
  public static final int num_syn_attrs = Init.count_syn__ON__Context;

  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

	  /**
	   * A single list shared by every Context production; it starts empty.
	   */
	  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	protected NContext() {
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
    // Always throws, because getAnnoNames reports no annotation names for this nonterminal.
    throw new SilverInternalError("Invalid annotation " + name);
  }

    // Nonterminalton pattern
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NContext> {
    public final String getName() { 
      return "silver:compiler:definition:type:Context";
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }
  }
  public static final RTTIManager.Nonterminalton<NContext>
    nonterminalton =
    new Nonterminalton();
}
