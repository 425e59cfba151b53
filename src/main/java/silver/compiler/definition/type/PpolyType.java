/*
 * Implements the polyType production of PolyType, a Type quantified over a list of TyVar. Its
 * children are bound and ty. initProductionAttributeDefinitions fills the shared static
 * synthesizedAttributes table: boundVars comes from freshTyVars over bound, contexts is always
 * empty, and typerep freshens ty against bound using boundVars. monoType yields ty only when bound
 * is empty. Until that initializer runs, the table slots are null and getSynthesized returns null.
 * Prodleton lets the runtime build or reify the production generically, and Factory builds it from
 * a positional children array.
 */
package silver.compiler.definition.type;

/**
 * A type quantified over the variables bound.
 */
public final class PpolyType extends NPolyType {
  public static final int i_bound = 0;
  public static final int i_ty = 1;
  /**
   * The entries follow the child indices, so index 0 (bound) is null and index 1 (ty) names Type.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:Type" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_polyType;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NPolyType.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NPolyType.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only child 1, ty, gets an inherited-attribute slot array, sized to NType's count; slot 0 for
    // the bound list stays null.
    childInheritedAttributes[1] = new common.Lazy[NType.num_inh_attrs];
  }
  private Object bound; // child of type [TyVar]
  private Object ty; // child of type Type
  public PpolyType(final silver.core.NOriginInfo origin, final Object bound, final Object ty) {
    super();
    this.bound = bound;
    this.ty = ty;
  }
  public PpolyType(final Object bound, final Object ty) {
    this(null, bound, ty);
  }
  /**
   * Forces and caches the bound child like the other getter; the cast requires the forced value to
   * be a list cell.
   */
  public final common.ConsCell getChild_bound() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(bound);
    bound = result;
    return result;
  }
  public final NType getChild_ty() {
    final NType result = (NType)common.Util.demand(ty);
    ty = result;
    return result;
  }
  /**
   * Out-of-range indices fall through the switch and return null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_bound();
      case 1:
        return this.getChild_ty();

    }
    return null;
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.bound;
      case 1:
        return this.ty;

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
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:polyType erroneously claimed to forward");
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
    return "silver:compiler:definition:type:polyType";
  }
  /**
   * Forces both children and checks that each one's runtime type unifies with its declared type,
   * bound against [TyVar] first and then ty against Type. A SilverException raised during either
   * check is rewrapped with the name of the offending child.
   */
  public final common.TypeRep getType() {
    try {
      // The expected list type is built as the list constructor [] applied to TyVar.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_bound()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:type:polyType'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:polyType'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:PolyType");
  }
  /**
   * Fills the static synthesizedAttributes slots; each Lazy receives the decorated polyType node
   * as its context.
   */
  static void initProductionAttributeDefinitions() {
    // the quantified variables
    synthesizedAttributes[Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // childAsIsLazy(0) passes bound to freshTyVars without forcing it.
        return PfreshTyVars.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(0));
      }
    };

    // no constraints
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };

    // a fresh instance of the type
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Hands freshenTypeWith three values: ty, decorated lazily and then undecorated, the
        // original bound list, and this same node's boundVars attribute. The fresh variables
        // substituted in are therefore exactly the ones boundVars yields.
        return PfreshenTypeWith.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), context.childAsIsLazy(0), context.contextSynthesizedLazy(Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType));
      }
    };

    // a type quantified over no variables is a mono type; one quantified over some is not
    synthesizedAttributes[Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Example: with bound empty, the undecorated ty is returned unchanged; with bound holding
        // one variable, the result is instead the value of silver.core's error function carrying
        // the message below.
        if (((common.ConsCell)context.childAsIs(0)).nil()) {
          return context.childAsIs(1);
        }
        return common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("Expected a mono type but found a poly type!")));
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PpolyType> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpolyType>{
    /**
     * Builds straight from positional children, index 0 as bound and index 1 as ty, with no type
     * checks. Annotations are ignored, and any extra array entries are not examined.
     */
    public PpolyType constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object bound = children [ counter ];
	      counter++ ;
	      final Object ty = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PpolyType ( bound, ty );
      }
    }
    /**
     * Rebuilds a polyType from an AST after several checks: resultType must unify with PolyType,
     * there must be exactly two child ASTs, and there must be no annotations. Each child is then
     * reified against its declared type, and failures are rewrapped with the child's name and
     * index.
     */
    public PpolyType reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:PolyType");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:polyType AST.");
      }
      // Example: three child ASTs produce "expected 2 child(ren), but got 3."
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:polyType expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      // The expected names array is empty, so the check passes only when annotationNames has
      // length 0; any annotation at all is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:polyType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object bound = null;
      Object ty = null;
      try {
        bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        // The arguments give the child count 2 and the failing child's index 0; the ty branch
        // below passes index 1.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:polyType", "bound", 2, 0, e);
      }
      try {
        ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:polyType", "ty", 2, 1, e);
      }
      return new PpolyType(bound, ty);
    }
    public String getName() {
      return "silver:compiler:definition:type:polyType";
    }
    public common.RTTIManager.Nonterminalton<NPolyType> getNonterminalton() {
      return NPolyType.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::PolyType ::= bound::[TyVar] ty::Type ";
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
  public common.RTTIManager.Prodleton<PpolyType> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NPolyType> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NPolyType>{
    public final NPolyType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Unlike the function factories, this returns an undecorated node built directly; originCtx
      // and annotations are ignored.
      return new PpolyType(children[0], children[1]);
    }
    public final common.AppTypeRep getType() {
      // Curried representation of ([TyVar], Type) -> PolyType.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:PolyType"));
}
    public final String toString() {
      return "silver:compiler:definition:type:polyType";
    }
  }
}
