/*
 * Defines a Silver tree node for an Expr production whose single child is an already-decorated
 * Expr and which carries one location annotation. Static tables hold the lazy attribute equations
 * that every instance shares, and initProductionAttributeDefinitions fills the synthesized slots
 * so that unparse, freeVars and typerep are each read straight off the decorated child. A node is
 * built through the constructors, through Factory.invoke, or through Prodleton.reify, which checks
 * an AST's type, child count and annotation names before it builds the parts. The child is kept
 * lazily and cached once demanded, and the production never forwards.
 */
package silver.compiler.definition.core;

import common.TypeRep;

@SuppressWarnings("unused")
public final class PexprRef extends NExpr {
  /**
   * Position of child e in the child-indexed arrays and in the switches of getChild and
   * getChildLazy.
   */
  public static final int i_e = 0;
  /**
   * One entry per child, and the entry for e is null.
   */
  public static final String[] childTypes = {null};
  /**
   * Local attribute tables are sized by this count, but none of their slots are filled in this
   * class.
   */
  public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_exprRef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These arrays are indexed by NExpr attribute numbers; a slot stays null unless an equation is
   * stored in it, as initProductionAttributeDefinitions does for the synthesized ones.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * One row per child; the static block below allocates the row for child 0.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, holding -1 for e.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Sized to every inherited attribute of NExpr so that equations for child e can be stored by
    // attribute index.
    childInheritedAttributes[0] = new common.Lazy[NExpr.num_inh_attrs];

  }

  /**
   * Holds whatever the constructor received, and getChild_e replaces it with the demanded
   * DecoratedNode.
   */
  private java.lang.Object child_e;

  /**
   * The origin argument is neither stored nor passed to the superclass.
   */
  public PexprRef(final silver.core.NOriginInfo origin, final java.lang.Object child_e, final java.lang.Object location) {
    super(location);
    this.child_e = child_e;
  }

  public PexprRef(final java.lang.Object child_e, final java.lang.Object location) {
    this(null, child_e, location);
  }

  public final common.DecoratedNode getChild_e() {
    common.DecoratedNode result;
    // Demanding forces a lazy value, and the cast throws ClassCastException if the result is not a
    // DecoratedNode.
    result = (common.DecoratedNode)common.Util.demand(child_e);
    // Writing the result back means later calls skip evaluation and getChildLazy then returns the
    // node itself.
    child_e = result;
    return result;
  }

  /**
   * Any index other than 0 yields null instead of an exception.
   */
  public java.lang.Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_e();
      default:
        return null;
    }
  }
  
  /**
   * Returns the stored value unforced, so it may be a thunk or a DecoratedNode depending on
   * whether getChild_e has run.
   */
  public java.lang.Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return child_e;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public common.Lazy getSynthesized(final int index) {
    // A null result means no equation is stored for that attribute, and an index past
    // NExpr.num_syn_attrs throws.
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override public boolean hasForward() {
    return false;
  }

  /**
   * Only reachable if a caller ignores hasForward, which always returns false here.
   */
  @Override public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:exprRef erroneously claimed to forward");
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

  public final java.lang.String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public java.lang.String getName() {
    return "silver:compiler:definition:core:exprRef";
  }

  public final common.TypeRep getType() {
    try {
      // Checks that the child's runtime type unifies with decorated Expr, and a failure is wrapped
      // with the child's name so the trace points at e.
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr")), common.Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:exprRef'", e);
    }
    // The result type is fixed as Expr whatever the child's type turned out to be.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PexprRef> {
    public PexprRef reify(final silver.core.NAST origAST, final common.ConsCell rules, TypeRep resultType, final silver.core.NAST[] childASTs, final java.lang.String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int locationIndex = 0;

      java.lang.Object child_e;

      java.lang.Object location;

      // Unify the result type with the type for this production.
      final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      // For example, a resultType of some other nonterminal fails to unify with Expr and is
      // reported as a SilverError.
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:exprRef AST.");
      }

      // Exactly one child AST is accepted, so an AST with zero or two children is rejected here.
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprRef expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final java.lang.String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order, so only a single "silver:core:location" name
      // passes; an empty array or an extra name fails.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:exprRef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      try {
        child_e = null;
        // The child is reified as a decorated Expr, matching the type the child slot expects.
        child_e = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
        location = null;
      } catch (final common.exceptions.SilverException e) {
        // The trace records child e at position 0 of 1.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:exprRef", "e", 1, 0, e);
      }

      try {
        // The name check above guarantees exactly one annotation name, so slot 0 is the location.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:exprRef", "silver:core:location", e);
      }

      return new PexprRef(child_e, location);
    }

    @Override
    public PexprRef constructDirect(final java.lang.Object[] children, final java.lang.Object[] annos) {
      int counter;

      final java.lang.Object child_e;
      counter = 0;
      child_e = children[counter];
      counter += 1;

      final java.lang.Object location;
      // The counter restarts at 0 because annotations come in their own array apart from the
      // children.
      counter = 0;
      location = annos[counter];
      counter += 1;

      return new PexprRef(child_e, location);
    }

    public java.lang.String getName() {
      return "silver:compiler:definition:core:exprRef";
    }

    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    public java.lang.String getTypeUnparse() {
      // Human-readable signature of the production, used as its type unparse.
      return "top::Expr ::= e::PartiallyDecorated Expr ";
    }

    public int getChildCount() {
      return 1;
    }

    public int getAnnoCount() {
      return 1;
    }

    public java.lang.String[] getOccursInh() {
      return occurs_inh;
    }

    public java.lang.String[] getChildTypes() {
      return childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public common.RTTIManager.Prodleton<PexprRef> getProdleton() {
    return prodleton;
  }
  /**
   * Single shared descriptor returned by getProdleton for every instance.
   */
  public static final common.RTTIManager.Prodleton<PexprRef> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // Each equation decorates child 0 through the context and returns that child's value for the
    // same attribute.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
    }};

    // freeVars is a collection attribute, so a CAfreeVars is made only if the slot is still empty
    // and this production then sets its base, keeping pieces added elsewhere.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      ((common.Lazy[])synthesizedAttributes)[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // This lazy becomes the collection's base value, taken from child 0's freeVars.
      return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }});

    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final java.lang.Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // The expression's type is the child's type, passed up unchanged.
      return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
    }};

  }

  public static final class Factory extends common.NodeFactory<NExpr> {
    /**
     * originCtx is ignored, and only slot 0 of each array is read.
     */
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PexprRef(children[0], annotations[0]);
    }

    public final common.AppTypeRep getType() {
      // A curried function type with one child and a named location annotation, applied first to
      // decorated Expr, then to Location, and yielding Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new java.lang.String[]{"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:exprRef";
    }
  }
  /**
   * Shared factory that builds nodes of this production from child and annotation arrays.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();
}
