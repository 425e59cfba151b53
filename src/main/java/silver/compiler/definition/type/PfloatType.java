/*
 * Models the primitive Float type as a childless Type node. Its only attribute definition, the
 * printed name, is stored by initProductionAttributeDefinitions into a static table shared by all
 * instances, which getSynthesized then indexes; every other attribute slot stays null. Prodleton
 * rebuilds the node from an AST only when the requested type unifies with Type and there are no
 * children or annotations, while Factory builds it without reading its arguments.
 */
package silver.compiler.definition.type;

/**
 * The primitive Float type.
 */
public final class PfloatType extends NType {
  public static final String[] childTypes = {  };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_floatType;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NType.num_inh_attrs];
  /**
   * Sized to all synthesized attributes of Type but filled at one slot only, so lookups of other
   * indices return null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NType.num_syn_attrs];
  /**
   * Zero rows, because this production has no children, so getChildInheritedAttributes has no
   * valid key.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * The origin argument is dropped; only super() runs, so both constructors yield identical nodes.
   */
  public PfloatType(final silver.core.NOriginInfo origin) {
    super();
  }
  public PfloatType() {
    this(null);
  }
  @Override
  public Object getChild(final int index) {
    // No case matches, so every index returns null.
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
    // Always false, so evalForward is reached only by a caller that ignores this answer, and it
    // then throws SilverInternalError.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:floatType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:floatType";
  }
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:type:Type");
  }
  static void initProductionAttributeDefinitions() {
    // the printed name of the type
    synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // A new StringCatter is built each time the attribute is evaluated, holding the literal
        // Float.
        return new common.StringCatter("Float");
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PfloatType> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfloatType>{
    public PfloatType constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      counter = 0 ;
	    // Children and annotations are not read; a new node is returned each call.
	    return new PfloatType (  );
      }
    }
    public PfloatType reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Type");
      // Fails when the caller expects a different result type, such as Integer, before any AST
      // shape is checked.
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:floatType AST.");
      }
      if(childASTs.length != 0) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:floatType expected 0 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      // Only an empty annotation list matches; any name at all raises SilverError listing the
      // names received.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:floatType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      return new PfloatType();
    }
    public String getName() {
      return "silver:compiler:definition:type:floatType";
    }
    public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Type ::= ";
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
  public common.RTTIManager.Prodleton<PfloatType> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NType> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NType>{
    public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // A new node per call; originCtx, children and annotations are not used.
      return new PfloatType();
    }
    public final common.AppTypeRep getType() {
      // FunctionTypeRep with zero parameters applied to Type, so this is a nullary constructor
      // producing Type.
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
}
    public final String toString() {
      return "silver:compiler:definition:type:floatType";
    }
  }
}
