/*
 * Represents the signature of a global value as a NamedSignature node with three children: a name
 * string, its constraint Contexts and its Type. The static tables are indexed by attribute numbers
 * from Init and shared by every instance. initProductionAttributeDefinitions fills
 * synthesizedAttributes, and decorated nodes read the entries through getSynthesized. The input
 * lists are empty, the single output element carries the type, and typeScheme combines the free
 * variables, the contexts and the type. Prodleton rebuilds instances from AST children during
 * reification, and Factory builds them from an argument array.
 */
package silver.compiler.definition.env;

/**
 * The signature of a global value fn of type ty under constraints ctxs.
 */
public final class PglobalSignature extends NNamedSignature {
  /**
   * Child positions match the order of the constructor arguments and of the arrays read by
   * Prodleton and Factory.
   */
  public static final int i_fn = 0;
  public static final int i_ctxs = 1;
  public static final int i_ty = 2;
  /**
   * null marks the String child, which is not a nonterminal; the other entries name the child
   * nonterminal types.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:Type" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_globalSignature;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedSignature.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedSignature.num_syn_attrs];
  /**
   * There is one slot per child, but only nonterminal children get an array, so slot 0 stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each array is sized by its child nonterminal's inherited-attribute count, so indices from
    // Init fit.
    childInheritedAttributes[1] = new common.Lazy[NContexts.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  /**
   * Each child starts as whatever the caller passed, possibly a thunk, and is replaced by its
   * forced value on first access through a getter.
   */
  private Object fn; // child of type String
  private Object ctxs; // child of type Contexts
  private Object ty; // child of type Type
  public PglobalSignature(final silver.core.NOriginInfo origin, final Object fn, final Object ctxs, final Object ty) {
    super();
    this.fn = fn;
    this.ctxs = ctxs;
    this.ty = ty;
  }
  public PglobalSignature(final Object fn, final Object ctxs, final Object ty) {
    // Convenience form that passes a null origin.
    this(null, fn, ctxs, ty);
  }
  public final common.StringCatter getChild_fn() {
    // The forced value is written back, so later calls demand the stored result instead of the
    // original child.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(fn);
    fn = result;
    return result;
  }
  public final NContexts getChild_ctxs() {
    final NContexts result = (NContexts)common.Util.demand(ctxs);
    ctxs = result;
    return result;
  }
  public final silver.compiler.definition.type.NType getChild_ty() {
    final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(ty);
    ty = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_fn();
      case 1:
        return this.getChild_ctxs();
      case 2:
        return this.getChild_ty();

    }
    // Out-of-range indices fall through to null.
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.fn;
      case 1:
        return this.ctxs;
      case 2:
        return this.ty;

    }
    // Returns the children as stored, whether forced or not.
    return null;
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  @Override
  public common.Lazy getSynthesized(final int index) {
    // Returns null for any attribute index whose slot initProductionAttributeDefinitions has not
    // filled.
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
    // There is no forward, so evalForward is not expected to run and throws if called.
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:globalSignature erroneously claimed to forward");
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
    return "silver:compiler:definition:env:globalSignature";
  }
  public final common.TypeRep getType() {
    try {
      // Each check forces its child and tests the runtime type against the declared one. A
      // mismatch or any SilverException is rethrown as a TraceException naming the child. For
      // example, a non-String fn fails this first check before ctxs or ty are forced.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:globalSignature'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:Contexts"), common.Reflection.getType(this.getChild_ctxs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ctxs' of production 'silver:compiler:definition:env:globalSignature'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:globalSignature'", e);
    }
    // Reached only when all three children unify.
    return new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature");
  }
  /**
   * Must run before decorated nodes ask for these attributes; until then the slots are null.
   */
  static void initProductionAttributeDefinitions() {
    // the global's name
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The name is child 0, read directly rather than as a decorated node.
        return context.childAsIs(0);
      }
    };

    // no children
    synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };

    // no named parameters
    synthesizedAttributes[Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };

    // no children
    synthesizedAttributes[Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };

    // the value
    synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The sole output element uses the fixed name __SV_GLOBAL. Its type is child 2,
        // undecorated inside a thunk, so the Type is not forced until the element's type is used.
        return new PnamedSignatureElement(new common.StringCatter("__SV_GLOBAL"), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)));
      }
    };

    // its constraints
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Decorates the Contexts child and takes its contexts attribute.
        return context.childDecorated(1).synthesized(Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts);
      }
    };

    // the global's type
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // The plain Type value, stripped of its decoration.
        return context.childDecorated(2).undecorate();
      }
    };

    // the type's variables
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Read from the decorated Type child rather than computed here.
        return context.childDecorated(2).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }
    };

    // the type over its variables, with its constraints
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // All three parts are passed lazily. freeVariables and typerep come from this node's own
        // entries above, so changing those entries also changes the scheme.
        return new silver.compiler.definition.type.PconstraintType(context.contextSynthesizedLazy(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature), context.childDecoratedSynthesizedLazy(1, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts), context.contextSynthesizedLazy(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature));
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PglobalSignature> prodleton = new Prodleton();
  /**
   * Runtime type information for the production, used for direct construction and for reification.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalSignature>{
    public PglobalSignature constructDirect ( Object [] children, Object [] annotations ) {
      {
          // Reads children positionally as fn, ctxs, ty; the annotations array is ignored because
          // the production has none.
          int counter= 0 ;
	      final Object fn = children [ counter ];
	      counter++ ;
	      final Object ctxs = children [ counter ];
	      counter++ ;
	      final Object ty = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PglobalSignature ( fn, ctxs, ty );
      }
    }
    public PglobalSignature reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled.
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature");
      // Rejects this production's AST when the caller expects a different result type, such as
      // Type.
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:env:globalSignature AST.");
      }
      // Arity is validated before childASTs is indexed, so a short array gives a SilverError
      // rather than an index exception.
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:globalSignature expected 3 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      // The production takes no annotations, so any annotation name at all fails this check.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:globalSignature expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object fn = null;
      Object ctxs = null;
      Object ty = null;
      try {
        // Each child is reified against its declared type. A failure is rethrown with the child
        // name, the child count 3 and the child's index, and it stops the remaining children.
        fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalSignature", "fn", 3, 0, e);
      }
      try {
        ctxs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalSignature", "ctxs", 3, 1, e);
      }
      try {
        ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalSignature", "ty", 3, 2, e);
      }
      // Uses the constructor without an origin.
      return new PglobalSignature(fn, ctxs, ty);
    }
    public String getName() {
      return "silver:compiler:definition:env:globalSignature";
    }
    public common.RTTIManager.Nonterminalton<NNamedSignature> getNonterminalton() {
      return NNamedSignature.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature, consistent with childTypes and the Factory type.
      return "top::NamedSignature ::= fn::String ctxs::Contexts ty::Type ";
    }
    @Override public int getChildCount() { return 3; }
    @Override public int getAnnoCount() { return 0; }
    @Override public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
 // close sub-class prodleton
  public common.RTTIManager.Prodleton<PglobalSignature> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NNamedSignature> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NNamedSignature>{
    public final NNamedSignature invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds directly from the first three array entries; originCtx and annotations are ignored.
      return new PglobalSignature(children[0], children[1], children[2]);
    }
    public final common.AppTypeRep getType() {
      // The curried type takes String, Contexts and Type and gives NamedSignature.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:Contexts")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature"));
}
    public final String toString() {
      return "silver:compiler:definition:env:globalSignature";
    }
  }
}
