/*
 * Holds the static attribute tables and the location annotation for every ExprLHSExpr node class.
 * The lengths of the name and default arrays come from the Init counts, and the final accessors
 * index into them. The annotation is stored unevaluated, resolved on first read, and reachable
 * through getAnno by its qualified name. The Nonterminalton instance names the type and shares its
 * inherited-name array.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NExprLHSExpr extends Node implements 
      Alocation
{
  public static final int num_inh_attrs = Init.count_inh__ON__ExprLHSExpr, num_syn_attrs = Init.count_syn__ON__ExprLHSExpr;
  /**
   * Both arrays start with null entries; the name getters return those entries and throw
   * ArrayIndexOutOfBoundsException for an index at or beyond the count.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs], occurs_syn = new String[num_syn_attrs];
  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Util.demand is applied to the field, and the result, cast to NLocation, overwrites it; later
   * calls therefore demand that NLocation rather than the original argument.
   */
  protected Object anno_silver_core_location; public final NLocation getAnno_silver_core_location(){ NLocation undecorated = (NLocation)Util.demand(anno_silver_core_location); anno_silver_core_location = undecorated; return undecorated;}

  protected NExprLHSExpr(final Object a_silver_core_location)
  {
    super();  
    anno_silver_core_location = a_silver_core_location;

  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; } 
  public final int getNumberOfSynAttrs() { return num_syn_attrs; } 
  public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; } 

  public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
  public final String[] getAnnoNames() { return new String[]{
        "silver:core:location"};
 }
  public final Object getAnno(final String name)
  {
    // A null name throws NullPointerException, and any mismatch, even a different prefix, falls to
    // SilverInternalError.
    if (name.equals("silver:core:location")) {
      return this.getAnno_silver_core_location();
} else {
      throw new SilverInternalError("Invalid annotation " + name);
    }
  }


  public static final RTTIManager.Nonterminalton<NExprLHSExpr> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NExprLHSExpr> {

    public String getName(){ return "silver:compiler:definition:core:ExprLHSExpr";}

  
    
    public String[] getOccursInh() { return occurs_inh; }

  }

}
