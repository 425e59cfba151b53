/*
 * Represents the aspect right-hand-side element written as an underscore: an AspectRHSElem node
 * with one underscore child and a location annotation. The child is kept as a possibly unforced
 * value and is forced on first access by getChild__G_0, which caches the result in the same field.
 * Attribute equations are kept in static tables shared by all instances and filled by
 * initProductionAttributeDefinitions. The unparse is the fixed text "_", and the base of the
 * errors collection is empty. The Prodleton rebuilds a node from a reflected AST after validating
 * it, and the Factory builds one from arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * Production for an unnamed aspect right-hand side element '_'.
 */
public final class PaspectRHSElemNone extends NAspectRHSElem {
  /**
   * Position of the underscore child, used by getChild and getChildLazy.
   */
  public static final int i__G_0 = 0;
  /**
   * The single child slot holds no type name.
   */
  public static final String[] childTypes = {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_aspectRHSElemNone;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAspectRHSElem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAspectRHSElem.num_syn_attrs];
  /**
   * One row per child; no code here fills row 0, so the child is given no inherited-attribute
   * equations.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, parallel to childTypes.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the value passed to the constructor or, after getChild__G_0 has run, the forced
   * UnderScore_t.
   */
  private Object child__G_0;

  /**
   * The origin argument is not stored; only the child and the location are kept.
   */
  public PaspectRHSElemNone(final NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child__G_0 = c__G_0;
  }

  /**
   * Convenience constructor that passes a null origin.
   */
  public PaspectRHSElemNone(final Object c__G_0, final Object a_silver_core_location) {
    this(null, c__G_0, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored value, and the cast result is written back, so later calls
   * return the cached object; a value of another type fails here with a ClassCastException.
   */
  public final silver.compiler.definition.core.TUnderScore_t getChild__G_0() {
    final silver.compiler.definition.core.TUnderScore_t result = (silver.compiler.definition.core.TUnderScore_t) Util.demand(this.child__G_0);
    this.child__G_0 = result;
    return result;
  }

  /**
   * Index 0 returns the forced child, and any other index returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the raw field, which may still be unforced, so callers can defer evaluation.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_0: return this.child__G_0;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Looks up the equation stored at key by initProductionAttributeDefinitions, or null if none
   * exists.
   */
  public Lazy getSynthesized(final int key) {
    return synthesizedAttributes[key];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public boolean hasForward() {
    return false;
  }

  /**
   * hasForward returns false, so this throws only if a caller ignores that answer.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:aspectRHSElemNone erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:definition:core:aspectRHSElemNone";
  }

  /**
   * Forces the child and checks that its runtime type unifies with UnderScore_t before reporting
   * AspectRHSElem as the node type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      // A SilverException raised while forcing or checking the child is wrapped with the child and
      // production names, so the failure can be traced.
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:aspectRHSElemNone'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AspectRHSElem");
  }

  /**
   * Must run before any node of this production is evaluated, because the shared tables start out
   * null.
   */
  static void initProductionAttributeDefinitions() {
    // unparse: '_'
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new StringCatter("_");
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem] == null) {
      // The collection is created only if the slot is still empty, so an existing collection and
      // its pieces survive.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    });
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PaspectRHSElemNone> {
    /**
     * Validation order: result type, then child count, then annotation names, then reification of
     * the child and the location.
     */
    public PaspectRHSElemNone reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AspectRHSElem");
      // Fails when the requested type cannot unify with AspectRHSElem.
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:aspectRHSElemNone AST."); }
      // Exactly one child AST is required.
      if (childASTs.length != 1) { throw new SilverError("Production silver:compiler:definition:core:aspectRHSElemNone expected 1 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The names must equal exactly the single location annotation, in that order.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:aspectRHSElemNone expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c__G_0 = null;
      try {
        // The child AST is reified as UnderScore_t; the 1 and 0 in the error below are the child
        // count and the failing index.
        c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:aspectRHSElemNone", "_G_0", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        // A failure to reify the location is wrapped with the production and annotation names.
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:aspectRHSElemNone", "silver:core:location", e);
      }
      return new PaspectRHSElemNone(c__G_0, a_silver_core_location);
    }

    /**
     * Takes children[0] and annos[0] without checking array lengths.
     */
    public PaspectRHSElemNone constructDirect(final Object[] children, final Object[] annos) {
      return new PaspectRHSElemNone(children[0], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:aspectRHSElemNone"; }
    public RTTIManager.Nonterminalton<NAspectRHSElem> getNonterminalton() { return NAspectRHSElem.nonterminalton; }
    public String getTypeUnparse() { return "top::AspectRHSElem ::= '_' "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PaspectRHSElemNone> getProdleton() { return prodleton; }
  /**
   * A single shared Prodleton, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PaspectRHSElemNone> prodleton = new Prodleton();
  public static final NodeFactory<NAspectRHSElem> factory = new Factory();

  public static final class Factory extends NodeFactory<NAspectRHSElem> {
    @Override
    public final NAspectRHSElem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is ignored; children[0] is the underscore child and annotations[0] is
      // the location.
      return new PaspectRHSElemNone(children[0], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried description: a function with 1 positional parameter and a named location
      // annotation, applied first to UnderScore_t, then to Location, yielding AspectRHSElem.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AspectRHSElem"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:aspectRHSElemNone"; }
  }
}
