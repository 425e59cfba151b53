/*
 * Represents a substitution as a Substitution node with two lazily held children: a list of
 * Pair<TyVar Type> bindings and a Boolean failure flag. Both are exposed unchanged as the
 * substList and failure attributes. Children start as thunks or values, and the typed getters
 * force and cache them on first read. The static attribute tables are shared by all instances and
 * filled by initProductionAttributeDefinitions. The nested Prodleton and Factory build instances
 * from an AST or a children array, and the static lookup scans a Substitution's pairs in order to
 * find the Type bound to a given TyVar.
 */
package silver.compiler.definition.type;

/**
 * A substitution: the type each type variable is mapped to, and whether the unification that built it failed.
 */
public final class Psubst extends NSubstitution {
  /**
   * Child positions are sublst at 0 and failure at 1, and getChild, getChildLazy, the childAsIs
   * calls in the attribute definitions and reify all use this same order.
   */
  public static final int i_sublst = 0;
  public static final int i_failure = 1;
  /**
   * Neither child is a nonterminal, so no type name is recorded for either, and
   * childInheritedAttributes gets no slot array for them.
   */
  public static final String[] childTypes = { null, null };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_subst;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NSubstitution.num_inh_attrs];
  /**
   * Shared by every instance and indexed by Init's attribute numbers; entries stay null until
   * initProductionAttributeDefinitions fills them, so getSynthesized returns null for an attribute
   * not defined there or read before that call.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NSubstitution.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either an unevaluated thunk or, once getChild_sublst has run, the forced list itself.
   */
  private Object sublst; // child of type [Pair<TyVar Type>]
  private Object failure; // child of type Boolean
  public Psubst(final silver.core.NOriginInfo origin, final Object sublst, final Object failure) {
    super();
    this.sublst = sublst;
    this.failure = failure;
  }
  public Psubst(final Object sublst, final Object failure) {
    this(null, sublst, failure);
  }
  /**
   * Forces the child with Util.demand and writes the result back into the field, so later calls
   * and getChildLazy see the value and the thunk is not evaluated again.
   */
  public final common.ConsCell getChild_sublst() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(sublst);
    sublst = result;
    return result;
  }
  /**
   * Same force-and-cache step as getChild_sublst, with the forced value cast to Boolean.
   */
  public final java.lang.Boolean getChild_failure() {
    final java.lang.Boolean result = (java.lang.Boolean)common.Util.demand(failure);
    failure = result;
    return result;
  }
  /**
   * Forcing accessor by position; any index other than 0 or 1 yields null rather than an
   * exception.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_sublst();
      case 1:
        return this.getChild_failure();

    }
    return null;
  }
  /**
   * Returns the raw field without forcing it, so the result is a thunk or an already forced value
   * depending on whether the matching getter ran.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.sublst;
      case 1:
        return this.failure;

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
   * Instances carry their own attribute definitions and do not forward, so evalForward below
   * throws if it is ever reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:subst erroneously claimed to forward");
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
    return "silver:compiler:definition:type:subst";
  }
  /**
   * Forces both children and checks that each run-time type unifies with its declared type, a list
   * of Pair<TyVar Type> and then Boolean; a mismatch becomes a TraceException naming the failing
   * child, and on success the result type is Substitution.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), common.Reflection.getType(this.getChild_sublst()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'sublst' of production 'silver:compiler:definition:type:subst'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_failure()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    }
    catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'failure' of production 'silver:compiler:definition:type:subst'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:type:Substitution");
  }
  /**
   * Both attributes return their child untouched through childAsIs, so reading them never
   * decorates the list or the boolean.
   */
  static void initProductionAttributeDefinitions() {
    // the pairs of the substitution
    synthesizedAttributes[Init.silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(0);
      }
    };

    // whether unification failed
    synthesizedAttributes[Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = new common.Lazy(){
      @Override
      public final Object eval(final common.DecoratedNode context) {
        return context.childAsIs(1);
      }
    };

  }
 // close method
  public static final common.RTTIManager.Prodleton<Psubst> prodleton = new Prodleton();
  /**
   * Run-time description of this production, used for generic construction and for rebuilding
   * instances from an AST.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Psubst>{
    /**
     * Takes children by position, sublst then failure; annotations are ignored because the
     * production declares none.
     */
    public Psubst constructDirect ( Object [] children, Object [] annotations ) {
      {
          int counter= 0 ;
	      final Object sublst = children [ counter ];
	      counter++ ;
	      final Object failure = children [ counter ];
	      counter++ ;
	      counter = 0 ;
	    return new Psubst ( sublst, failure );
      }
    }
    /**
     * Checks in order that the requested type unifies with Substitution, that there are exactly
     * two child ASTs, and that the annotation names equal the empty array, so any annotation is
     * rejected. Each child is then reified against its declared type; for example, three child
     * ASTs fail with "expected 2 child(ren), but got 3." before any child is reified.
     */
    public Psubst reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      common.TypeRep t1 = new common.BaseTypeRep("silver:compiler:definition:type:Substitution");
      if (!common.TypeRep.unify(resultType, t1))
      {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+t1.toString()+" production silver:compiler:definition:type:subst AST.");
      }
      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:subst expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String [] expectedAnnotationNames = new String[] {};
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:subst expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object sublst = null;
      Object failure = null;
      // A failure here is wrapped in a ChildReifyTraceException carrying the production name, the
      // child name, the child count 2 and this child's index 0.
      try {
        sublst = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), childASTs[0]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:subst", "sublst", 2, 0, e);
      }
      try {
        failure = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[1]);
      }
      catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:subst", "failure", 2, 1, e);
      }
      return new Psubst(sublst, failure);
    }
    public String getName() {
      return "silver:compiler:definition:type:subst";
    }
    public common.RTTIManager.Nonterminalton<NSubstitution> getNonterminalton() {
      return NSubstitution.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Substitution ::= sublst::[Pair<TyVar Type>] failure::Boolean ";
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
  public common.RTTIManager.Prodleton<Psubst> getProdleton() {
    return prodleton;
  }
  /**
   * Builds instances from a children array for function-style application, using children[0] and
   * children[1]; originCtx and annotations are not used.
   */
  public static final common.NodeFactory<NSubstitution> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NSubstitution>{
    public final NSubstitution invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Psubst(children[0], children[1]);
    }
    /**
     * Curried type built from a two-argument FunctionTypeRep with no named parameters, applied to
     * the list type, then to Boolean, then to the Substitution result.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Type")))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
}
    public final String toString() {
      return "silver:compiler:definition:type:subst";
    }
  }
  /**
   * The type s maps tv to, or null when tv is not mapped.
   */
  public static NType lookup(final common.OriginContext originCtx, final NSubstitution s, final NTyVar tv) {
    // Decorates s at the top with no inherited attributes and reads its substList attribute, so
    // this works for any Substitution production that defines substList, not just this one.
    common.ConsCell l = (common.ConsCell)s.decorate(common.TopNode.singleton, (common.Lazy[])null).synthesized(Init.silver_compiler_definition_type_substList__ON__silver_compiler_definition_type_Substitution);
    final silver.core.CEq eq = new Isilver_core_Eq_silver_compiler_definition_type_TyVar();
    // Linear scan from the head, where the first matching pair wins and later duplicates are
    // ignored. With [(a, Int), (b, String)] and tv = b, the first test fails, the second succeeds,
    // and String is returned; an empty list or no match falls through to null.
    while (!l.nil()) {
      // List elements may still be thunks, so each is forced before its children are read: child 0
      // is the TyVar and child 1 the bound Type.
      final common.Node pair = (common.Node)common.Util.demand(l.head());
      // Equality is decided by the TyVar Eq instance's eq member, not by Java reference comparison
      // or equals.
      if (((Boolean)eq.getMember_eq().invoke(originCtx, new Object[] {pair.getChild(0), tv}, null)).booleanValue()) {
        return (NType)pair.getChild(1);
      }
      l = l.tail();
    }
    return null;
  }
}
