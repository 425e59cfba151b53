/*
 * Abstract base for DclInfo tree nodes, carrying the two annotations its subclasses share: the
 * source grammar and the source location. Attribute counts come from Init, and the static arrays
 * sized by those counts are per-type tables that the index-based getters read; an index outside 0
 * to count-1 throws ArrayIndexOutOfBoundsException. Annotations can be read through the typed
 * getters or by name through getAnno.
 */
package silver.compiler.definition.env;

import common.StringCatter;

import silver.core.NLocation;

public abstract class NDclInfo extends common.Node implements AsourceGrammar, AsourceLocation{
  public static final int num_inh_attrs = Init.count_inh__ON__DclInfo   ;
  public static final int num_syn_attrs = Init.count_syn__ON__DclInfo   ;

  public static final String[] occurs_inh = new String [num_inh_attrs];
  public static final String[] occurs_syn = new String [num_syn_attrs];

  public static final java.util.LinkedList<common.Decorator> decorators = new java.util.LinkedList<common.Decorator>();
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  // Constructor
  protected NDclInfo(
  Object anno_silver_compiler_definition_env_sourceGrammar, Object anno_silver_compiler_definition_env_sourceLocation) {
    super();
    // Either argument may still be unevaluated; nothing is forced here, so a bad annotation value
    // shows up only when it is first read.
    this.anno_silver_compiler_definition_env_sourceGrammar = anno_silver_compiler_definition_env_sourceGrammar;
    this.anno_silver_compiler_definition_env_sourceLocation = anno_silver_compiler_definition_env_sourceLocation;

  }

  // Attribute: silver:compiler:definition:env:sourceGrammar
  protected Object anno_silver_compiler_definition_env_sourceGrammar;
  @Override
  public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { return (StringCatter)(this.anno_silver_compiler_definition_env_sourceGrammar = common.Util.demand(anno_silver_compiler_definition_env_sourceGrammar)); }
  // Attribute: silver:compiler:definition:env:sourceLocation
  protected Object anno_silver_compiler_definition_env_sourceLocation;
  @Override
  public final NLocation getAnno_silver_compiler_definition_env_sourceLocation() { return (NLocation)(this.anno_silver_compiler_definition_env_sourceLocation = common.Util.demand(anno_silver_compiler_definition_env_sourceLocation)); }

  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }

  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  @Override
  public final common.Lazy getDefaultSynthesized(final int index) {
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
     // Builds a fresh array on each call, listing the names in the same order getAnno tests them.
     return new String [] {"silver:compiler:definition:env:sourceGrammar"
,"silver:compiler:definition:env:sourceLocation"
};
  }

  @Override
  public final Object getAnno(final String name) {
         // Names must match exactly; for example "sourceGrammar" without its grammar prefix falls
         // through to the SilverInternalError branch.
         if (name.equals("silver:compiler:definition:env:sourceGrammar")) { return this.getAnno_silver_compiler_definition_env_sourceGrammar(); }
     else if (name.equals("silver:compiler:definition:env:sourceLocation")) { return this.getAnno_silver_compiler_definition_env_sourceLocation(); }
     else { throw new common.exceptions.SilverInternalError("Invalid annotation " + name); }
  }

}
