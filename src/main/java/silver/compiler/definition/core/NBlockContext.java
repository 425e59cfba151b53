/*
 * Holds the per-type tables and the sourceGrammar annotation shared by every BlockContext node
 * class. Counts from Init size the static name and default arrays, and the final accessors index
 * into those arrays. getAnno and getAnnoNames expose the annotation by its qualified name. The
 * nested Nonterminalton instance reports the type's qualified name and its inherited-name array.
 */
package silver.compiler.definition.core;

import common.Decorator;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.LinkedList;

import silver.compiler.definition.env.AsourceGrammar;

public abstract class NBlockContext extends Node implements 
      AsourceGrammar
{
  public static final int num_inh_attrs = Init.count_inh__ON__BlockContext, num_syn_attrs = Init.count_syn__ON__BlockContext;
  /**
   * Entries start as null; in the getters below, an index outside zero to count minus one throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs], occurs_syn = new String[num_syn_attrs];
  public static final LinkedList<Decorator> decorators = new LinkedList<Decorator>();
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The getter passes the stored value through Util.demand, casts the result to StringCatter and
   * writes it back, so later reads hand Util.demand that result rather than the constructor
   * argument; a result of another type throws ClassCastException.
   */
  protected Object anno_silver_compiler_definition_env_sourceGrammar; public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar(){ StringCatter undecorated = (StringCatter)Util.demand(anno_silver_compiler_definition_env_sourceGrammar); anno_silver_compiler_definition_env_sourceGrammar = undecorated; return undecorated;}

  protected NBlockContext(final Object a_silver_compiler_definition_env_sourceGrammar)
  {
    super();  
    anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar;

  }

  public final int getNumberOfInhAttrs() { return num_inh_attrs; } 
  public final int getNumberOfSynAttrs() { return num_syn_attrs; } 
  public final Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; } 

  public final String getNameOfInhAttr(int index) { return occurs_inh[index]; }
  public final String getNameOfSynAttr(int index) { return occurs_syn[index]; }
  public final String[] getAnnoNames() { return new String[]{
        "silver:compiler:definition:env:sourceGrammar"};
 }
  public final Object getAnno(final String name)
  {
    // A null name throws NullPointerException; any name besides the full qualified one, such as
    // plain sourceGrammar, ends in SilverInternalError.
    if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
      return this.getAnno_silver_compiler_definition_env_sourceGrammar();
} else {
      throw new SilverInternalError("Invalid annotation " + name);
    }
  }


  public static final RTTIManager.Nonterminalton<NBlockContext> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NBlockContext> {

    public String getName(){ return "silver:compiler:definition:core:BlockContext";}

  
    
    public String[] getOccursInh() { return occurs_inh; }

  }

}
