/*
 * Defines the environment declaration for a type class, with four children (fn, supers, ty,
 * members) plus sourceGrammar and sourceLocation annotations passed to NTypeDclInfo. The children
 * are stored unevaluated, and each typed getter forces its child once and caches the result.
 * getType forces all four children, checks each runtime type against the declared type by
 * unification, and then reports TypeDclInfo. initProductionAttributeDefinitions fills the shared
 * static table with five equations. fullName and superContexts return fn and supers unchanged,
 * typeScheme wraps the undecorated ty in a PmonoType, kindrep is read from the decorated ty, and
 * isClass is constant. Prodleton reifies or directly constructs instances, and Factory builds them
 * from positional arrays.
 */
package silver.compiler.definition.env;

/**
 * A type class declaration: the class fn over the type ty (its type variable), whose instances
 * are also instances of the superclass constraints supers; members holds each member's full name and
 * whether it has a default.
 */
public final class PclsDcl extends NTypeDclInfo {
  /**
   * These constants give the child positions. The attribute equations below use the literal
   * indices 0, 1 and 2, which equal i_fn, i_supers and i_ty.
   */
  public static final int i_fn = 0;
  public static final int i_supers = 1;
  public static final int i_ty = 2;
  public static final int i_members = 3;
  /**
   * Only ty, at index 2, has a nonterminal name here; the String and list children have null
   * entries.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:type:Type", null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_clsDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTypeDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTypeDclInfo.num_syn_attrs];
  /**
   * The outer array has one slot per child. The static block fills only slot 2 (ty), so
   * getChildInheritedAttributes returns null for fn, supers and members.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * There is one -1 per child, in the same order as the i_ constants.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  private Object fn; // child of type String
  private Object supers; // child of type [Context]
  private Object ty; // child of type Type
  private Object members; // child of type [Pair<String Boolean>]
  /**
   * This keeps the four children exactly as given, without forcing them.
   */
  public PclsDcl(final silver.core.NOriginInfo origin, final Object fn, final Object supers, final Object ty, final Object members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.fn = fn;
    this.supers = supers;
    this.ty = ty;
    this.members = members;
  }
  /**
   * This delegates with a null origin, and it is the constructor that Prodleton and Factory call.
   */
  public PclsDcl(final Object fn, final Object supers, final Object ty, final Object members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, fn, supers, ty, members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public final common.StringCatter getChild_fn() {
    // Util.demand evaluates a deferred value, and writing it back to the field means later calls
    // return the cached StringCatter. A value of a different class throws ClassCastException here.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(fn);
    fn = result;
    return result;
  }
  public final common.ConsCell getChild_supers() {
    // supers is expected to force to a ConsCell, which is the runtime form of the [Context] list
    // that getType checks.
    final common.ConsCell result = (common.ConsCell)common.Util.demand(supers);
    supers = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_ty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(ty);
    ty = result;
    return result;
  }
  public final common.ConsCell getChild_members() {
    // members forces to a ConsCell as well. Its element type, a Pair of String and Boolean, is
    // only verified by getType.
    final common.ConsCell result = (common.ConsCell)common.Util.demand(members);
    members = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // A known index forces the child through its getter. Any other index falls out of the switch
    // and returns null.
    switch(index) {
      case 0:
        return this.getChild_fn();
      case 1:
        return this.getChild_supers();
      case 2:
        return this.getChild_ty();
      case 3:
        return this.getChild_members();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    // This returns the stored field as is, which is a deferred value until the matching getter has
    // run.
    switch(index) {
      case 0:
        return this.fn;
      case 1:
        return this.supers;
      case 2:
        return this.ty;
      case 3:
        return this.members;

    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // The index selects from the static table. Slots without an equation in
    // initProductionAttributeDefinitions return null.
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
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:clsDcl erroneously claimed to forward");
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
    return "silver:compiler:definition:env:clsDcl";
  }
  /**
   * Calling this forces all four children in order. A child whose runtime type does not unify with
   * its declared type makes the check throw SilverInternalError, which is a SilverException. The
   * catch then wraps it in a TraceException that names the child and the production.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:clsDcl'", e);
    }
    try {
      // The declared type of supers is the list constructor [] applied to Context, written as an
      // AppTypeRep.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), common.Reflection.getType(this.getChild_supers()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'supers' of production 'silver:compiler:definition:env:clsDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:clsDcl'", e);
    }
    try {
      // This is the nested application [] of (Pair applied to String, then to Boolean), which is
      // the type [Pair<String Boolean>].
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), common.Reflection.getType(this.getChild_members()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'members' of production 'silver:compiler:definition:env:clsDcl'", e);
    }
    // The result does not depend on the children. It is returned only after all four checks pass.
    return new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
  }
  /**
   * All five equations must be installed before a decorated clsDcl is asked for these attributes;
   * until then the slots stay null.
   */
  static void initProductionAttributeDefinitions() {
    // the class's name
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Index 0 is fn, returned without decoration.
        return context.childAsIs(0);
      }
    };

    // the class's type variable, whose kind is the class's
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Index 2 is ty. It is read through the decorated lazy slot, undecorated, and placed as
        // the PmonoType's only child.
        return new silver.compiler.definition.type.PmonoType(common.Thunk.transformUndecorate(context.childDecoratedLazy(2)));
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Unlike typeScheme, this decorates ty right away and reads the Type's own kindrep
        // attribute, so the declaration's kind follows whatever ty reports.
        return context.childDecorated(2).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
      }
    };

    // the superclass constraints
    synthesizedAttributes[Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Index 1 is supers, returned as the stored list without decoration.
        return context.childAsIs(1);
      }
    };

    // a type class
    synthesizedAttributes[Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The value is true for every clsDcl, whatever its children hold.
        return true;
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PclsDcl> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PclsDcl>{
    /**
     * The mapping is positional: children[0] to children[3] become fn, supers, ty and members, and
     * annotations[0] and [1] become sourceGrammar and sourceLocation. Nothing checks the lengths,
     * so shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public PclsDcl constructDirect ( Object [] children, Object [] annotations ) {
      return new PclsDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
    }
    /**
     * The order of checks is: result type unifies with TypeDclInfo, exactly four children, then
     * the annotation names in exact order. After that, each child and annotation is reified
     * against its declared type, and the first failure stops the process.
     */
    public PclsDcl reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:env:clsDcl AST.");
      }
      if(childASTs.length != 4) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:clsDcl expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // The comparison is order-sensitive, so the two expected names given in swapped order are
      // still rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:clsDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object fn = null;
      Object supers = null;
      Object ty = null;
      Object members = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        // Each wrapper records the production, the child name, the count 4 and the failing index.
        // Here that is index 0 for fn.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "fn", 4, 0, e);
      }
      try {
        supers = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "supers", 4, 1, e);
      }
      try {
        ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "ty", 4, 2, e);
      }
      try {
        members = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), childASTs[3]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "members", 4, 3, e);
      }
      try {
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:clsDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      try {
        a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:clsDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // The node is built through the constructor without an origin, so a reified clsDcl has a
      // null origin.
      return new PclsDcl(fn, supers, ty, members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    public String getName() {
      return "silver:compiler:definition:env:clsDcl";
    }
    public common.RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() {
      return NTypeDclInfo.nonterminalton;
    }
    public String getTypeUnparse() {
      // This string gives the child names and types in constructor order, which is also the order
      // that reify and constructDirect use.
      return "top::TypeDclInfo ::= fn::String supers::[Context] ty::Type members::[Pair<String Boolean>] ";
    }
    @Override public int getChildCount() { return 4; }
    @Override public int getAnnoCount() { return 2; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PclsDcl> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NTypeDclInfo> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NTypeDclInfo>{
    public final NTypeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // This uses the same positional mapping as Prodleton.constructDirect: four children, then
      // two annotations.
      return new PclsDcl(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
    }
    public final common.AppTypeRep getType() {
      // FunctionTypeRep carries the count 4 and the two annotation names. It is then applied in
      // turn to String, [Context], Type, [Pair<String Boolean>], String and Location, with
      // TypeDclInfo last as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
}
    public final String toString() {
      return "silver:compiler:definition:env:clsDcl";
    }
  }
}
