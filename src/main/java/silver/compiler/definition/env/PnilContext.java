/*
 * Represents the empty constraint list as a childless tree node whose attribute equations sit in
 * static tables shared by all instances. Both synthesized attributes it defines, the constraint
 * list and the free type variables, evaluate to the empty list. They are present only after
 * initProductionAttributeDefinitions has filled the table. Prodleton rebuilds the node from an AST
 * that must have no children and no annotations. Factory builds it from nothing and reports a
 * zero-argument function type to Contexts.
 */
package silver.compiler.definition.env;

/**
 * The empty list of constraints.
 */
public final class PnilContext extends NContexts {
  /**
   * No children, so every per-child table in this class has length zero.
   */
  public static final String[] childTypes = {  };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_nilContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NContexts.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NContexts.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public PnilContext(final silver.core.NOriginInfo origin) {
    super();
  }
  public PnilContext() {
    this(null);
  }
  @Override
  public Object getChild(final int index) {
    // With no cases, every index, 0 included, falls through to null.
    switch(index) {

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // Nothing stored to return either; same null for any index.
    switch(index) {

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 0;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared table: a slot that initProductionAttributeDefinitions does not fill yields
    // null, and an index at or past NContexts.num_syn_attrs throws.
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    // No forward; evalForward below only throws, for a caller that ignores this.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:nilContext erroneously claimed to forward");
  }
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:env:nilContext";
  }
  public final common.TypeRep getType() {
    // With no children there is nothing to unify, so the type is returned directly.
    return new common.BaseTypeRep("silver:compiler:definition:env:Contexts");
  }
  static void initProductionAttributeDefinitions() {
    // no constraints
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Returns the shared ConsCell.nil, so every PnilContext yields the same empty list here.
        return common.ConsCell.nil;
      }
    };

    // no variables
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Empty for the same reason: with no constraints there are no type variables to collect.
        return common.ConsCell.nil;
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PnilContext> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilContext>{
    /**
     * Neither array is read; a fresh node is built on every call.
     */
    public PnilContext constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      counter = 0 ;
	    return new PnilContext (  );
      }
    }
    /**
     * Checks in order: the result type unifies with Contexts, there are zero child ASTs, and the
     * annotation names equal an empty array; the first failed check throws SilverError.
     */
    public PnilContext reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:env:Contexts");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:env:nilContext AST.");
      }
      if(childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:nilContext expected 0 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:nilContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      return new PnilContext();
    }
    public String getName() {
      return "silver:compiler:definition:env:nilContext";
    }
    public common.RTTIManager.Nonterminalton<NContexts> getNonterminalton() {
      return NContexts.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Contexts ::= ";
    }
    @Override public int getChildCount() { return 0; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PnilContext> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NContexts> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NContexts>{
    public final NContexts invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores children and annotations; originCtx is not used.
      return new PnilContext();
    }
    public final common.AppTypeRep getType() {
      // FunctionTypeRep of arity 0 applied straight to the result type, i.e. a call with no
      // arguments.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:Contexts"));
}
    public final String toString() {
      return "silver:compiler:definition:env:nilContext";
    }
  }
}
