/*
 * Defines the tables and the location annotation shared by the ExprInhs node classes. Static
 * arrays sized from the Init counts hold attribute names and defaults, and the final getters read
 * them by index. getAnno resolves the annotation through its getter when asked by qualified name.
 * The Nonterminalton singleton reports the type's name and the inherited-name array.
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

public abstract class NExprInhs extends Node implements 
      Alocation
{
  public static final int num_inh_attrs = Init.count_inh__ON__ExprInhs, num_syn_attrs = Init.count_syn__ON__ExprInhs;
  public static final String[] occurs_inh = new String[num_inh_attrs], occurs_syn = new String[num_syn_attrs];
  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Each read sends the stored value to Util.demand and keeps the NLocation result in the field; a
   * result of any other type throws ClassCastException.
   */
  protected Object anno_silver_core_location; public final NLocation getAnno_silver_core_location(){ NLocation undecorated = (NLocation)Util.demand(anno_silver_core_location); anno_silver_core_location = undecorated; return undecorated;}

  protected NExprInhs(final Object a_silver_core_location)
  {
    super();  
    anno_silver_core_location = a_silver_core_location;

  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; } 
  public final int getNumberOfSynAttrs() { return num_syn_attrs; } 
  public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; } 

  public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
  /**
   * Returns a freshly built one-element array each time, so callers cannot disturb one another by
   * changing it.
   */
  public final String[] getAnnoNames() { return new String[]{
        "silver:core:location"};
 }
  public final Object getAnno(final String name)
  {
    if (name.equals("silver:core:location")) {
      return this.getAnno_silver_core_location();
} else {
      throw new SilverInternalError("Invalid annotation " + name);
    }
  }


  public static final RTTIManager.Nonterminalton<NExprInhs> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NExprInhs> {

    public String getName(){ return "silver:compiler:definition:core:ExprInhs";}

  
    
    /**
     * Returns the static array itself, so a write through it changes the inherited names reported
     * for every ExprInhs instance.
     */
    public String[] getOccursInh() { return occurs_inh; }

  }

}
