/*
 * Represents a terminal's type as a Type node with one lazily held String child, fn. The typepp
 * attribute hands fn back as is, so printing this type yields that string. getChild_fn forces and
 * caches the child, and getType checks that the child's run-time type is String. The nested
 * Prodleton and Factory build instances from an AST or a children array, and the shared static
 * attribute tables are filled by initProductionAttributeDefinitions and read through
 * getSynthesized.
 */
package silver.compiler.definition.type;

/**
 * The type of a terminal, named fn.
 */
public final class PterminalType extends NType {
  public static final int i_fn = 0;
  /**
   * fn is not a nonterminal, so no type name is recorded and childInheritedAttributes[0] is left
   * unallocated.
   */
  public static final String[] childTypes = { null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_terminalType;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NType.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NType.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Either a thunk or, once getChild_fn has run, the forced StringCatter.
   */
  private Object fn; // child of type String
  public PterminalType(final silver.core.NOriginInfo origin, final Object fn) {
    super();
    this.fn = fn;
  }
  public PterminalType(final Object fn) {
    this(null, fn);
  }
  /**
   * Casts the forced value to StringCatter, the run-time form of a String here, and caches it in
   * the field so the thunk runs at most once through this getter.
   */
  public final common.StringCatter getChild_fn() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(fn);
    fn = result;
    return result;
  }
  /**
   * Index 0 forces and returns fn; any other index returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_fn();

    }
    return null;
  }
  /**
   * Returns fn unforced, which may still be a thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.fn;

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
   * Not a forwarding production, so evalForward throws if it is reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:terminalType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:terminalType";
  }
  /**
   * Forces fn and checks that its run-time type unifies with String, wrapping a failure in a
   * TraceException that names child fn; on success the result is Type.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:type:terminalType'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:Type");
  }
  static void initProductionAttributeDefinitions() {
    // the terminal's full name
    synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Returns the child without decoration, so typepp is exactly the fn string with nothing
        // added.
        return context.childAsIs(0);
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PterminalType> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PterminalType>{
    public PterminalType constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object fn = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PterminalType ( fn );
      }
    }
    /**
     * Requires the requested type to unify with Type, exactly one child AST and no annotation
     * names, then reifies that AST as a String. An error from the child becomes a
     * ChildReifyTraceException with count 1 and index 0.
     */
    public PterminalType reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Type");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:terminalType AST.");
      }
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:terminalType expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:terminalType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object fn = null;
      try {
        fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:terminalType", "fn", 1, 0, e);
      }
      return new PterminalType(fn);
    }
    public String getName() {
      return "silver:compiler:definition:type:terminalType";
    }
    public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Type ::= fn::String ";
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
  public common.RTTIManager.Prodleton<PterminalType> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NType> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NType>{
    /**
     * originCtx and annotations are ignored, and only children[0] is used as fn.
     */
    public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PterminalType(children[0]);
    }
    /**
     * A one-argument function type with no named parameters, mapping String to Type.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
}
    public final String toString() {
      return "silver:compiler:definition:type:terminalType";
    }
  }
}
