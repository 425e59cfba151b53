/*
 * Represents a Type built from one TyVar child, with its attribute equations kept in static tables
 * indexed by attribute number. initProductionAttributeDefinitions fills those tables. The kind
 * comes from the child, and the free variables are the child alone. Both the renamed and the
 * substituted forms look the child up in the inherited substitution and fall back to this node.
 * The Prodleton rebuilds the production from an AST after checking its shape, the Factory builds
 * it from a child array, and the node never forwards, so evalForward only reports an internal
 * error.
 */
package silver.compiler.definition.type;

/**
 * A rigid (skolem) type constant: it unifies only with itself and a substitution leaves it as is; a renaming still maps it.
 */
public final class PskolemType extends NType {
  public static final int i_tv = 0;
  /**
   * Names the type each child must have; the Prodleton returns it for reflection.
   */
  public static final String[] childTypes = { "silver:compiler:definition:type:TyVar" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_skolemType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the Type nonterminal's inherited and synthesized attribute counts, so indices from
   * Init address these tables directly.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NType.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NType.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Gives the child one slot per TyVar inherited attribute, so equations for the child can be
    // stored by index.
    childInheritedAttributes[0] = new common.Lazy[NTyVar.num_inh_attrs];
  }
  /**
   * Replaced by the demanded TyVar on the first getChild_tv call.
   */
  private Object tv; // child of type TyVar
  /**
   * The origin argument is not stored by this constructor.
   */
  public PskolemType(final silver.core.NOriginInfo origin, final Object tv) {
    super();
    this.tv = tv;
  }
  public PskolemType(final Object tv) {
    this(null, tv);
  }
  /**
   * Demands the child, casts it to NTyVar and caches it in the field; a child of another type
   * fails with a ClassCastException here.
   */
  public final NTyVar getChild_tv() {
    final NTyVar result = (NTyVar)common.Util.demand(tv);
    tv = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Index 0 is the only child; any other index falls through to null.
    switch(index) {
      case 0:
        return this.getChild_tv();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.tv;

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
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:skolemType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:skolemType";
  }
  public final common.TypeRep getType() {
    // Checks that the demanded child's runtime type unifies with TyVar before reporting Type; a
    // mismatch raises an internal error, wrapped with the child and production names.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:TyVar"), common.Reflection.getType(this.getChild_tv()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:type:skolemType'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:Type");
  }
  static void initProductionAttributeDefinitions() {
    // the kind of the variable
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Reads the kindrep synthesized by the decorated child, so the skolem has the kind of its
        // variable.
        return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
      }
    };

    // the variable itself
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Undecorates the child lazily and wraps it in a one-element list, so a skolem contributes
        // exactly its own variable.
        return new common.ConsCell(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), common.ConsCell.nil);
      }
    };

    // a renaming replaces the variable when it is mapped
    synthesizedAttributes[Init.silver_compiler_definition_type_flatRenamed__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Uses the undecorated variable as the lookup key into the substitution inherited by this
        // node.
        final NTyVar tv = (NTyVar)context.childDecorated(0).undecorate();
        final NType found = Psubst.lookup(context.originCtx, (NSubstitution)context.inherited(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type), tv);
        // An unmapped variable (a null lookup) leaves the node as it is, and a mapped one is
        // replaced by its image; for example, a substitution sending the variable to String yields
        // the String type.
        return found == null ? context.undecorate() : found;
      }
    };

    // a substitution replaces the constant when it is mapped: a match on a production refines
    // the production's skolem constants
    synthesizedAttributes[Init.silver_compiler_definition_type_substituted__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Does the same lookup on the same inherited substitution as flatRenamed, so both
        // attributes give the same result for a skolem.
        final NTyVar tv = (NTyVar)context.childDecorated(0).undecorate();
        final NType found = Psubst.lookup(context.originCtx, (NSubstitution)context.inherited(Init.silver_compiler_definition_type_substitution__ON__silver_compiler_definition_type_Type), tv);
        return found == null ? context.undecorate() : found;
      }
    };

    // named by its position among the bound variables
    synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Type] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Passes the child variable, the inherited bound variables (lazily), the global list of
        // variable names and an empty list to PfindAbbrevHelp, with an origin context pointing at
        // this node.
        return PfindAbbrevHelp.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.contextInheritedLazy(Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type), Init.global_tyVarNames, common.ConsCell.nil);
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PskolemType> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PskolemType>{
    public PskolemType constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      // Takes the single child from the array and ignores annotations.
	      final Object tv = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PskolemType ( tv );
      }
    }
    public PskolemType reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      // The assertion runs only when Java assertions are enabled.
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Type");
      // Rejects reification into any type that does not unify with Type, naming both types in the
      // error.
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:skolemType AST.");
      }
      // The AST must have exactly one child and no annotations.
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:skolemType expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:skolemType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object tv = null;
      try {
        // Reifies the child as a TyVar; a failure is rethrown naming this production and the child
        // tv.
        tv = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:skolemType", "tv", 1, 0, e);
      }
      return new PskolemType(tv);
    }
    public String getName() {
      return "silver:compiler:definition:type:skolemType";
    }
    public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
      return NType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Type ::= tv::TyVar ";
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
  public common.RTTIManager.Prodleton<PskolemType> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NType> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NType>{
    public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node from the first array entry, ignoring the origin context and annotations.
      return new PskolemType(children[0]);
    }
    public final common.AppTypeRep getType() {
      // Describes a one-argument function from TyVar to Type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
}
    public final String toString() {
      return "silver:compiler:definition:type:skolemType";
    }
  }
}
