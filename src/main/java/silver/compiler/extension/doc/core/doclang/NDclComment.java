/*
 * Abstract base for DclComment nodes. It stores each node's location annotation and answers
 * attribute count and name queries from static tables shared by every subclass. The tables are
 * sized from Init counts, and this file fills none of their entries. The location is forced and
 * cached on first access, and the Nonterminalton exposes the nonterminal's name and
 * inherited-attribute names to reflective code.
 */
package silver.compiler.extension.doc.core.doclang;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NDclComment extends Node implements Alocation {
  /**
   * Both counts size the tables below, so an index passed to the name or default lookups must be
   * below the matching count, or the array access throws.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__DclComment;
  public static final int num_syn_attrs = Init.count_syn__ON__DclComment;

  public static final String[] occurs_inh = new String[NDclComment.num_inh_attrs];
  public static final String[] occurs_syn = new String[NDclComment.num_syn_attrs];
  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  /**
   * An entry left unset here makes getDefaultSynthesized return null for that attribute index.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NDclComment.num_syn_attrs];
  
  // Set this node's annotations
  protected Object anno_silver_core_location;

  /**
   * The location is stored without evaluation; reading it through getAnno_silver_core_location
   * forces it.
   */
  protected NDclComment(final Object a_silver_core_location) {

    this.anno_silver_core_location = a_silver_core_location;

  }

  @Override
  public final NLocation getAnno_silver_core_location() {
    // Forces a possibly deferred location; a value that is not an NLocation fails the cast with
    // ClassCastException.
    NLocation result = (NLocation) Util.demand(this.anno_silver_core_location);
    // Writing the result back means every later read gets the same NLocation without evaluating
    // again.
    this.anno_silver_core_location = result;
    return result;
  }

  @Override
  public final int getNumberOfInhAttrs() {
    return NDclComment.num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return NDclComment.num_syn_attrs;
  }

  @Override
  public final Lazy getDefaultSynthesized(final int index) {
    return NDclComment.defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(final int i) {
    return NDclComment.occurs_inh[i];
  }

  @Override
  public final String getNameOfSynAttr(final int i) {
    return NDclComment.occurs_syn[i];
  }

  @Override
  public final String[] getAnnoNames() {
    return new String[] {
      "silver:core:location"
    };
  }

  @Override
  public final Object getAnno(final String annoName) {
    if (annoName.equals("silver:core:location")) {
      // The annotation name must match exactly; any other string, including a short form, reaches
      // the throw below.
      return this.getAnno_silver_core_location();
    }
    throw new SilverInternalError("Invalid annotation " + annoName);
  }

  /**
   * One shared descriptor for the nonterminal, returned wherever reflective code needs
   * DclComment's name or its inherited attributes.
   */
  public static final RTTIManager.Nonterminalton<NDclComment> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NDclComment> {

    public Nonterminalton() {
      // Nothing
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:DclComment";
    }

    @Override
    public String[] getOccursInh() {
      return NDclComment.occurs_inh;
    }
  }
}
