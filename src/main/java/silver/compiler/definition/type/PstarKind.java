/*
 * Represents the childless Kind production, whose equations for argKinds, baseKind and isEqual
 * live in static tables filled by initProductionAttributeDefinitions. A star kind reports no
 * argument kinds and gives itself as its base kind. It counts as equal exactly when the kind it is
 * compared with is also a star kind. otherKind picks that other kind from whichever comparison
 * attribute the decorated node inherits. The Prodleton checks that an AST has no children or
 * annotations before building one, and the Factory builds one directly.
 */
package silver.compiler.definition.type;

/**
 * The kind of types that have values.
 */
public final class PstarKind extends NKind {
  public static final String[] childTypes = {  };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_starKind;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NKind.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NKind.num_syn_attrs];
  /**
   * Zero rows, because the production has no children to pass inherited attributes to.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * The origin argument is not kept; the no-argument constructor passes null.
   */
  public PstarKind(final silver.core.NOriginInfo origin) {
    super();
  }
  public PstarKind() {
    this(null);
  }
  @Override
  public Object getChild(final int index) {
    // With no case labels, every index falls through and yields null.
    switch(index) {

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 0;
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
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:starKind erroneously claimed to forward");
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
    return "silver:compiler:definition:type:starKind";
  }
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:type:Kind");
  }
  static void initProductionAttributeDefinitions() {
    // a star kind has no arguments
    synthesizedAttributes[Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // An empty list, because a star kind takes no type arguments.
        return common.ConsCell.nil;
      }
    };

    // a star kind is its own base
    synthesizedAttributes[Init.silver_compiler_definition_type_baseKind__ON__silver_compiler_definition_type_Kind] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Returns this node undecorated, so the base of a star kind is itself.
        return context.undecorate();
      }
    };

    // equal only to another star kind
    synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Compares by class only: any other PstarKind is equal and every other Kind is not, so
        // comparing with another starKind gives true.
        return PstarKind.otherKind(context) instanceof PstarKind;
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PstarKind> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PstarKind>{
    public PstarKind constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      counter = 0 ;
	    return new PstarKind (  );
      }
    }
    public PstarKind reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Kind");
      // The requested result type must unify with Kind.
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:starKind AST.");
      }
      // Any child or annotation in the AST is rejected with an error naming the production.
      if(childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:starKind expected 0 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:starKind expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      return new PstarKind();
    }
    public String getName() {
      return "silver:compiler:definition:type:starKind";
    }
    public common.RTTIManager.Nonterminalton<NKind> getNonterminalton() {
      return NKind.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Kind ::= ";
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
  public common.RTTIManager.Prodleton<PstarKind> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NKind> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NKind>{
    public final NKind invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores the array contents; each call gives a new node.
      return new PstarKind();
    }
    public final common.AppTypeRep getType() {
      // Describes a function of zero arguments producing a Kind.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
}
    public final String toString() {
      return "silver:compiler:definition:type:starKind";
    }
  }
  /**
   * The kind this one is compared with: the compareTo attribute when the generic Eq instance supplies
   * it, otherwise isEqualTo (supplied by the Kind Eq instance).
   */
  static NKind otherKind(final common.DecoratedNode context) {
    // Stays null until one of the two inherited attributes supplies the other kind.
    Object other = null;
    try {
      // Tries compareTo first; a SilverException while reading it is treated as the attribute
      // being absent.
      other = context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind);
    } catch (common.exceptions.SilverException e) {
      other = null;
    }
    // Falls back to isEqualTo when compareTo gave null or failed; an exception here propagates to
    // the caller.
    if (other == null) {
      other = context.inherited(Init.silver_core_isEqualTo__ON__silver_compiler_definition_type_Kind);
    }
    // Demands the value, which may still be a thunk, and casts it to NKind.
    return (NKind)common.Util.demand(other);
  }
}
