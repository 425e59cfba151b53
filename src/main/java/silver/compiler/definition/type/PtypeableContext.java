/*
 * Represents, as a Context node, a constraint over a single Type child. Its synthesized attributes
 * delegate to that child. Free variables are read straight from the decorated Type, while
 * substitution and renaming build a new PtypeableContext around the child's substituted or
 * flatRenamed Type and leave this node unchanged. The child is held lazily and cached once forced.
 * The nested Prodleton checks arity, annotations and the child's type when reifying from an AST,
 * and the Factory builds instances from a children array.
 */
package silver.compiler.definition.type;

/**
 * The constraint that the run-time type of t can be inspected.
 */
public final class PtypeableContext extends NContext {
  public static final int i_t = 0;
  /**
   * The single child is a Type nonterminal, so its type name is recorded here and the static block
   * allocates its inherited-attribute slots.
   */
  public static final String[] childTypes = { "silver:compiler:definition:type:Type" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_typeableContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NContext.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NContext.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Slots sized for Type's inherited attributes, used when child 0 is decorated by the attribute
    // definitions below; no entries are set in this file.
    childInheritedAttributes[0] = new common.Lazy[NType.num_inh_attrs];
  }
  /**
   * Either a thunk or, once getChild_t has run, the forced NType.
   */
  private Object t; // child of type Type
  public PtypeableContext(final silver.core.NOriginInfo origin, final Object t) {
    super();
    this.t = t;
  }
  public PtypeableContext(final Object t) {
    this(null, t);
  }
  /**
   * Forces t and caches it, so the field then holds the NType itself and later reads skip
   * evaluation.
   */
  public final NType getChild_t() {
    final NType result = (NType)common.Util.demand(t);
    t = result;
    return result;
  }
  /**
   * Index 0 forces and returns t; other indices return null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_t();

    }
    return null;
  }
  /**
   * Returns the raw field, which may still be unforced.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.t;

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
  /**
   * Not a forwarding production, so evalForward throws if it is called.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:typeableContext erroneously claimed to forward");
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
    return "silver:compiler:definition:type:typeableContext";
  }
  /**
   * Forces t and checks that it unifies with Type, wrapping a failure in a TraceException naming
   * child t; on success it returns Context.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:typeableContext'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:Context");
  }
  static void initProductionAttributeDefinitions() {
    // the variables of the type
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Passes the child's free-variable result through unchanged, so this context has exactly
        // the free variables of its type.
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }
    };

    // substitute into the type
    synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Context] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Builds a fresh node rather than changing this one: the child's substituted Type becomes
        // the only child of the new context, which keeps its shape while its type changes.
        return new PtypeableContext(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type));
      }
    };

    // rename in the type
    synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Context] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Same rebuilding pattern as substitution, using the child's flatRenamed Type instead.
        return new PtypeableContext(context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type));
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PtypeableContext> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeableContext>{
    public PtypeableContext constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object t = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PtypeableContext ( t );
      }
    }
    /**
     * Requires the requested type to unify with Context, exactly one child AST and no annotations,
     * then reifies the child as Type. A child failure becomes a ChildReifyTraceException with
     * count 1 and index 0.
     */
    public PtypeableContext reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Context");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:typeableContext AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:typeableContext expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:typeableContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object t = null;
      try {
        t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:typeableContext", "t", 1, 0, e);
      }
      return new PtypeableContext(t);
    }
    public String getName() {
      return "silver:compiler:definition:type:typeableContext";
    }
    public common.RTTIManager.Nonterminalton<NContext> getNonterminalton() {
      return NContext.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Context ::= t::Type ";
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
  public common.RTTIManager.Prodleton<PtypeableContext> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NContext> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NContext>{
    public final NContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // originCtx and annotations are ignored, and children[0] is taken as the type.
      return new PtypeableContext(children[0]);
    }
    public final common.AppTypeRep getType() {
      // One-argument function type with no named parameters, mapping Type to Context.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Context"));
}
    public final String toString() {
      return "silver:compiler:definition:type:typeableContext";
    }
  }
}
