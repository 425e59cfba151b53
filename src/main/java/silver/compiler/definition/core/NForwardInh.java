/*
 * Provides the ForwardInh node classes with shared static tables and a location annotation. Init
 * counts fix the sizes of the name and default arrays, and the final accessors index into them.
 * The annotation passes from the constructor to a caching getter, and getAnno reaches that getter
 * by qualified name. The Nonterminalton singleton reports the type's name and its inherited-name
 * array.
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

public abstract class NForwardInh extends Node implements 
      Alocation
{
  public static final int num_inh_attrs = Init.count_inh__ON__ForwardInh, num_syn_attrs = Init.count_syn__ON__ForwardInh;
  public static final String[] occurs_inh = new String[num_inh_attrs], occurs_syn = new String[num_syn_attrs];
  /**
   * The list is static, so every instance of every subclass sees the same one; the final modifier
   * fixes the reference but not its contents.
   */
  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Reads demand the stored value through Util.demand, cast the result to NLocation and save it
   * back into the field, so the resolved object is what later reads return.
   */
  protected Object anno_silver_core_location; public final NLocation getAnno_silver_core_location(){ NLocation undecorated = (NLocation)Util.demand(anno_silver_core_location); anno_silver_core_location = undecorated; return undecorated;}

  protected NForwardInh(final Object a_silver_core_location)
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
    if (name.equals("silver:core:location")) {
      return this.getAnno_silver_core_location();
} else {
      // Thrown for every unmatched name, for example "silver:core:loc"; a null name instead fails
      // with NullPointerException at the equals call.
      throw new SilverInternalError("Invalid annotation " + name);
    }
  }


  public static final RTTIManager.Nonterminalton<NForwardInh> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NForwardInh> {

    public String getName(){ return "silver:compiler:definition:core:ForwardInh";}

  
    
    public String[] getOccursInh() { return occurs_inh; }

  }

}
