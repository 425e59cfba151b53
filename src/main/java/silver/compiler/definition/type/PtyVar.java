/*
 * Represents a type variable as a TyVar node with two lazily held children: a Kind nonterminal,
 * which is decorated when its attribute is read, and an Integer. Three synthesized attributes
 * expose the undecorated kind, the raw integer, and an equality result. That result comes from the
 * TyVar Eq instance, comparing this node with the value supplied through the compareTo inherited
 * attribute. The typed getters force and cache each child on first read. The nested Prodleton
 * reifies instances from ASTs with arity, annotation and per-child type checks, and the Factory
 * builds them from a children array.
 */
package silver.compiler.definition.type;

/**
 * A type variable of kind k, told apart from others by the number i.
 */
public final class PtyVar extends NTyVar {
  /**
   * The Kind is child 0 and the Integer is child 1, matching getChild, childDecorated(0) and
   * childAsIs(1) below.
   */
  public static final int i_k = 0;
  public static final int i_i = 1;
  /**
   * Only child 0 is a nonterminal, so only it has a type name here and an inherited-attribute slot
   * array in the static block.
   */
  public static final String[] childTypes = { "silver:compiler:definition:type:Kind", null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_tyVar;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTyVar.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTyVar.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Child 0 gets slots sized for Kind's inherited attributes so it can be decorated through
    // childDecorated(0); child 1 keeps a null entry because the Integer is only read as is.
    childInheritedAttributes[0] = new common.Lazy[NKind.num_inh_attrs];
  }
  private Object k; // child of type Kind
  private Object i; // child of type Integer
  public PtyVar(final silver.core.NOriginInfo origin, final Object k, final Object i) {
    super();
    this.k = k;
    this.i = i;
  }
  public PtyVar(final Object k, final Object i) {
    this(null, k, i);
  }
  /**
   * Forces k once and overwrites the field with the NKind, so repeated reads skip evaluation.
   */
  public final NKind getChild_k() {
    final NKind result = (NKind)common.Util.demand(k);
    k = result;
    return result;
  }
  /**
   * Same caching for i, with the forced value cast to a boxed Integer.
   */
  public final java.lang.Integer getChild_i() {
    final java.lang.Integer result = (java.lang.Integer)common.Util.demand(i);
    i = result;
    return result;
  }
  /**
   * Index 0 gives the forced kind, 1 the forced integer, and any other index null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_k();
      case 1:
        return this.getChild_i();

    }
    return null;
  }
  /**
   * Returns the fields unforced, so either entry may still be a thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.k;
      case 1:
        return this.i;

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
  /**
   * Not a forwarding production, so evalForward throws if it is reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:tyVar erroneously claimed to forward");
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
    return "silver:compiler:definition:type:tyVar";
  }
  /**
   * Forces both children and checks their run-time types, Kind then Integer, wrapping a mismatch
   * in a TraceException that names the child; on success it returns TyVar.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Kind"), common.Reflection.getType(this.getChild_k()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'k' of production 'silver:compiler:definition:type:tyVar'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(this.getChild_i()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:tyVar'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:TyVar");
  }
  static void initProductionAttributeDefinitions() {
    // the variable's kind
    synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Decorates child 0 and then strips the decoration, so kindrep yields a plain Kind node
        // and not a decorated one.
        return context.childDecorated(0).undecorate();
      }
    };

    // the variable's unique number
    synthesizedAttributes[Init.silver_compiler_definition_type_extractTyVarRep__ON__silver_compiler_definition_type_TyVar] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // Returns the Integer child without decoration.
        return context.childAsIs(1);
      }
    };

    // equal when kind and number agree
    synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        // compareTo is read lazily from the inherited context, so isEqual can only be evaluated
        // where the decorating parent supplied compareTo. The comparison itself is the Eq
        // instance's eq on this undecorated node and that value.
        return new Isilver_core_Eq_silver_compiler_definition_type_TyVar().getMember_eq().invoke(context.originCtx, new Object[] {context.undecorate(), context.contextInheritedLazy(Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar)}, null);
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<PtyVar> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtyVar>{
    public PtyVar constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object k = children [ counter ];
	      counter++ ;
	      final Object i = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new PtyVar ( k, i );
      }
    }
    /**
     * Checks that the requested type unifies with TyVar, then that there are exactly two child
     * ASTs and no annotations. It then reifies child 0 as Kind and child 1 as Integer in that
     * order, so a bad Kind is reported before the Integer is examined.
     */
    public PtyVar reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:TyVar");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:tyVar AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:tyVar expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:tyVar expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object k = null;
      Object i = null;
      try {
        k = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:tyVar", "k", 2, 0, e);
      }
      try {
        i = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:tyVar", "i", 2, 1, e);
      }
      return new PtyVar(k, i);
    }
    public String getName() {
      return "silver:compiler:definition:type:tyVar";
    }
    public common.RTTIManager.Nonterminalton<NTyVar> getNonterminalton() {
      return NTyVar.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::TyVar ::= k::Kind i::Integer ";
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
  public common.RTTIManager.Prodleton<PtyVar> getProdleton() {
    return prodleton;
  }
  public static final common.NodeFactory<NTyVar> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NTyVar>{
    /**
     * Builds from children[0] as the kind and children[1] as the number; originCtx and annotations
     * are unused.
     */
    public final NTyVar invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtyVar(children[0], children[1]);
    }
    /**
     * Curried two-argument function type from Kind, then Integer, to TyVar.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"));
}
    public final String toString() {
      return "silver:compiler:definition:type:tyVar";
    }
  }
}
