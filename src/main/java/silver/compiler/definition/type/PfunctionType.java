/*
 * Models the function type constructor as a Type node with two lazy children, the
 * positional-parameter count and the list of named-parameter names.
 * initProductionAttributeDefinitions stores its kind, arity and printed form in a static table
 * shared by all instances, and those definitions read the children through the decorated context.
 * getType demands both children and checks them against Integer and [String] before answering.
 * Prodleton rebuilds the node from an AST by reifying each child with its expected type, and
 * Factory builds it straight from the first two array slots.
 */
package silver.compiler.definition.type;

/**
 * The function type constructor with params positional parameters and the named parameters namedParams; applied (appType) to the input types, the named parameter types, and then the output type.
 */
public final class PfunctionType extends NType {
  public static final int i_params = 0;
  public static final int i_namedParams = 1;
  public static final String[] childTypes = { null, null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_functionType;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NType.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NType.num_syn_attrs];
  /**
   * Two rows, one per child; neither row is assigned here, so both stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the value passed in or, after getChild_params, the demanded Integer.
   */
  private Object params; // child of type Integer
  private Object namedParams; // child of type [String]
  /**
   * The origin is not kept; only the two children are stored, unevaluated.
   */
  public PfunctionType(final silver.core.NOriginInfo origin, final Object params, final Object namedParams) {
    super();
    this.params = params;
    this.namedParams = namedParams;
  }
  public PfunctionType(final Object params, final Object namedParams) {
    this(null, params, namedParams);
  }
  public final java.lang.Integer getChild_params() {
    final java.lang.Integer result = (java.lang.Integer)common.Util.demand(params);
    // Replaces the stored value with its demanded result so later reads, including getChildLazy,
    // see the Integer directly.
    params = result;
    return result;
  }
  public final common.ConsCell getChild_namedParams() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(namedParams);
    namedParams = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_params();
      case 1:
        return this.getChild_namedParams();

    }
    // Indices other than 0 and 1 return null.
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.params;
      case 1:
        return this.namedParams;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 2;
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
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:functionType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:functionType";
  }
  public final common.TypeRep getType() {
    try {
      // Demands params and unifies its runtime type with Integer; a mismatch throws
      // SilverInternalError, and a SilverException from this block is rewrapped with the child's
      // name.
      if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(this.getChild_params()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'params' of production 'silver:compiler:definition:type:functionType'", e);
    }
    try {
      // The same check for namedParams against a list of String, made only after params has
      // passed.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_namedParams()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'namedParams' of production 'silver:compiler:definition:type:functionType'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:Type");
  }
  static void initProductionAttributeDefinitions() {
    // the kind has one argument per parameter, per named parameter and for the result
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        NKind k = new PstarKind();
        // n counts positional parameters, the named parameters as PsetUnionTyVars.listLength
        // measures the list, and one for the result: params = 2 with namedParams = ["x"] gives n =
        // 2 + 1 + 1 = 4.
        final int n = ((Integer)context.childAsIs(0)).intValue() + PsetUnionTyVars.listLength((common.ConsCell)context.childAsIs(1)) + 1;
        for (int i = 0; i < n; i++) {
          // Each pass wraps the previous kind with a star argument on the left, so n = 4 yields
          // star -> star -> star -> star -> star.
          k = new ParrowKind(new PstarKind(), k);
        }
        return k;
      }
    };

    // the number of positional parameters
    synthesizedAttributes[Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Returns the params child as given, so named parameters do not count toward arity.
        return context.childAsIs(0);
      }
    };

    // printed when not applied to any type
    synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return new common.StringCatter("(::=)");
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PfunctionType> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PfunctionType>{
    public PfunctionType constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      // Slot 0 is params and slot 1 namedParams; the values are passed on without being
	      // demanded.
	      final Object params = children [ counter ];
	      counter++ ;
	      final Object namedParams = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PfunctionType ( params, namedParams );
      }
    }
    public PfunctionType reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Type");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:functionType AST.");
      }
      // Exactly two child ASTs and no annotations are accepted; anything else raises SilverError
      // before any child is reified.
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:functionType expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:functionType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object params = null;
      Object namedParams = null;
      try {
        // Reified against Integer; a failure is wrapped in ChildReifyTraceException with the
        // child's name, the child count 2 and its index 0.
        params = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:functionType", "params", 2, 0, e);
      }
      try {
        // Reified against a list of String and reported with index 1 on failure, so params is
        // always reified first.
        namedParams = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:functionType", "namedParams", 2, 1, e);
      }
      return new PfunctionType(params, namedParams);
    }
    public String getName() {
      return "silver:compiler:definition:type:functionType";
    }
    public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Type ::= params::Integer namedParams::[String] ";
    }
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PfunctionType> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NType> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NType>{
    public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children go in unevaluated; the origin context and annotations are not read.
      return new PfunctionType(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // A two-argument function from Integer and [String] to Type, built by applying
      // FunctionTypeRep(2) to each argument type and then the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("Integer")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
}
    public final String toString() {
      return "silver:compiler:definition:type:functionType";
    }
  }
}
