/*
 * Production attrDef builds a Def from a single EnvItem child holding an AttributeDclInfo. Its
 * equations sit in static tables shared by all instances. initProductionAttributeDefinitions fills
 * the one slot defined here, attrList, with a one-element list. The Prodleton builds instances
 * from child arrays or reifies them from an AST after checking type, child count and annotations.
 * The Factory builds them from a child array alone. The production never forwards.
 */
package silver.compiler.definition.env;

/**
 * Declares an attribute.
 */
public final class PattrDef extends NDef {
  public static final int i_d = 0;
  public static final String[] childTypes = { "silver:compiler:definition:env:EnvItem" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_attrDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every attrDef node reads the same equations; only the child d is
   * per node.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDef.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDef.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * -1 means the child's inherited attributes do not depend on a type variable of this production.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Slot array for child 0, sized to the EnvItem inherited attribute count.
    childInheritedAttributes[0] = new common.Lazy[NEnvItem.num_inh_attrs];
  }
  private Object d; // child of type EnvItem<AttributeDclInfo>
  /**
   * The origin argument is accepted but not stored.
   */
  public PattrDef(final silver.core.NOriginInfo origin, final Object d) {
    super();
    this.d = d;
  }
  public PattrDef(final Object d) {
    this(null, d);
  }
  public final NEnvItem getChild_d() {
    // Demands the child once and keeps the evaluated EnvItem in place of the lazy value.
    final NEnvItem result = (NEnvItem)common.Util.demand(d);
    d = result;
    return result;
  }
  /**
   * Only index 0 names a child; every other index falls through to null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_d();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.d;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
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
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:attrDef erroneously claimed to forward");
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
    return "silver:compiler:definition:env:attrDef";
  }
  public final common.TypeRep getType() {
    try {
      // Unifies the expected EnvItem<AttributeDclInfo> with the runtime type of the demanded
      // child. A mismatch raises SilverInternalError, which is rethrown as a TraceException naming
      // child d, and a match yields plain Def.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), common.Reflection.getType(this.getChild_d()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:compiler:definition:env:attrDef'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:env:Def");
  }
  /**
   * Until this runs, the attrList slot in synthesizedAttributes is null, so getSynthesized returns
   * null for it.
   */
  static void initProductionAttributeDefinitions() {
    // an attribute declaration
    synthesizedAttributes[Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Wraps the child, undecorated from its decorated lazy form, in a one-element list ending
        // in nil.
        return new common.ConsCell(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), common.ConsCell.nil);
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PattrDef> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PattrDef>{
    /**
     * Reads only children[0]; the annotations array and any extra children are ignored.
     */
    public PattrDef constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object d = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PattrDef ( d );
      }
    }
    /**
     * Checks run in a fixed order: result type against Def, exactly one child AST, no annotations,
     * and then reification of the child as EnvItem<AttributeDclInfo>. origAST is not used.
     */
    public PattrDef reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled.
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:env:Def");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:env:attrDef AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:attrDef expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      // Compares against an empty array, so any annotation name at all fails this check.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:attrDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object d = null;
      try {
        d = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        // Reports child 0 of a production that has 1 child, keeping the original error as the
        // cause.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:attrDef", "d", 1, 0, e);
      }
      return new PattrDef(d);
    }
    public String getName() {
      return "silver:compiler:definition:env:attrDef";
    }
    public common.RTTIManager.Nonterminalton<NDef> getNonterminalton() {
      return NDef.nonterminalton;
    }
    public String getTypeUnparse() {
      // Printable signature used when describing this production at runtime.
      return "top::Def ::= d::EnvItem<AttributeDclInfo> ";
    }
    @Override public int getChildCount() { return 1; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PattrDef> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NDef> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NDef>{
    /**
     * Uses children[0] as the EnvItem; originCtx and annotations are ignored.
     */
    public final NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PattrDef(children[0]);
    }
    public final common.AppTypeRep getType() {
      // Describes a one-argument function from EnvItem<AttributeDclInfo> to Def.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"))), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
}
    public final String toString() {
      return "silver:compiler:definition:env:attrDef";
    }
  }
}
