/*
 * Builds and describes the tree node for an `e1 % e2` expression in the Silver compiler. The node
 * holds three children (left expression, the `%` token, right expression) and a location
 * annotation. Children are stored as possibly-unevaluated objects and forced on first access by
 * the typed getters. Attribute rules sit in static `Lazy` tables shared by every instance and are
 * filled by `initProductionAttributeDefinitions`: unparse joins the operands around " % ", typerep
 * comes from the left operand, and both operands get `isRoot` false. The nested `Prodleton`
 * rebuilds nodes from an AST or from arrays, and `Factory` builds them from a function-style call.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

// a%b
public final class Pmodulus extends NExpr {
/**
 * Child positions used by `getChild`, `getChildLazy` and `childInheritedAttributes`; position 1
 * holds the operator token, not an expression.
 */
public static final int i_e1 = 0;
public static final int i__G_1 = 1;
public static final int i_e2 = 2;
  /**
   * Expected type name per child position; the token slot has null here.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_modulus;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only slots 0 and 2 get arrays in the static block below, so slot 1 (the token) stays null and
   * `getChildInheritedAttributes(1)` returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static { childInheritedAttributes[0] = new Lazy[num_inh_attrs];
childInheritedAttributes[2] = new Lazy[num_inh_attrs];
 }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either a deferred value or, after its getter has run once, the forced
   * result.
   */
  private Object child_e1;
  private Object child__G_1;
  private Object child_e2;
  /**
   * The origin argument is not kept by this constructor; only the location is passed to the
   * superclass.
   */
  public Pmodulus(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    super(a_silver_core_location);
    child_e1 = c_e1;
    child__G_1 = c__G_1;
    child_e2 = c_e2;

  }
  /**
   * Same as the constructor above with a null origin; `reify`, `constructDirect` and `Factory` all
   * use this form.
   */
  public Pmodulus(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
  }
  public final NExpr getChild_e1() {
    // `Util.demand` forces the stored child and the result is written back, so later calls skip
    // evaluation; the cast throws if the forced value is not an `NExpr`.
    final NExpr result = (NExpr) Util.demand(child_e1);
    child_e1 = result;
    return result;
  }
  public final TModulus_t getChild__G_1() {
    final TModulus_t result = (TModulus_t) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NExpr getChild_e2() {
    final NExpr result = (NExpr) Util.demand(child_e2);
    child_e2 = result;
    return result;
  }
  /**
   * Forces the child at the given position; any index other than 0, 1 or 2 yields null rather than
   * an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0 : return getChild_e1();
    case 1 : return getChild__G_1();
    case 2 : return getChild_e2();
    default: return null;
    }
  }
  /**
   * Returns the stored object without forcing it, so the caller may get either a deferred value or
   * an already forced one, depending on earlier getter calls.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_e1;
      case 1: return child__G_1;
      case 2: return child_e2;
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() { return 3; }
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:modulus erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() {
    return "silver:compiler:definition:core:modulus";
  }
  /**
   * Forces each child in order and unifies its runtime type with the expected base type; a false
   * unify or any `SilverException` is rethrown as a `TraceException` naming the child. When all
   * three pass, the result is always the `Expr` type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e1())))
        throw new SilverInternalError("Unification failed.");
     } catch (SilverException trace_e) {
       throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:modulus'", trace_e);
     }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Modulus_t"), Reflection.getType(getChild__G_1())))
        throw new SilverInternalError("Unification failed.");
     } catch (SilverException trace_e) {
       throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:modulus'", trace_e);
     }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e2())))
        throw new SilverInternalError("Unification failed.");
     } catch (SilverException trace_e) {
       throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:modulus'", trace_e);
     }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
    /**
     * Fills the shared static tables; until this runs, every entry is null.
     */
    static void initProductionAttributeDefinitions() {    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { 
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
// Unparse is the left operand's unparse appended to " % " plus the right operand's unparse. For
// operands unparsing to "a" and "b", the inner append gives " % b" and the outer gives "a % b".
// The right part is wrapped in a `Thunk`, so it is built only when the outer append demands it.
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(" % "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);}
})}, null);
}
 }; synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() { 
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
// The type of the whole expression is the left operand's typerep; the right operand is not
// consulted here.
return context.childDecorated(0).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
}
 };  childInheritedAttributes[0][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() { 
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
// Operands are nested inside this node, so neither is a root.
return false;
}
 };  childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() { 
  public final Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
return false;
}
 };  }
/**
 * One shared `Prodleton` describes this production for runtime reflection.
 */
public static final RTTIManager.Prodleton<Pmodulus> prodleton = new Prodleton();
public RTTIManager.Prodleton<Pmodulus> getProdleton() { return prodleton; }
  public static final class Prodleton extends RTTIManager.Prodleton<Pmodulus> {
    /**
     * Checks, in this order, the requested result type, the child count and the annotation names,
     * before any child is reified; each child failure is wrapped with the production name, child
     * name, child count and position.
     */
    public Pmodulus reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:modulus AST.");
      if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:core:modulus expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // `Arrays.equals` accepts only exactly one annotation, named silver:core:location; a missing
      // or extra name fails here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:core:modulus expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_e1 = null;
      try {
        c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (SilverException trace_e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:modulus", "e1", 3, 0, trace_e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Modulus_t"), childASTs[1]);
      } catch (SilverException trace_e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:modulus", "_G_1", 3, 1, trace_e);
      }
      Object c_e2 = null;
      try {
        c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (SilverException trace_e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:modulus", "e2", 3, 2, trace_e);
      }
      Object a_silver_core_location = null;
      try {
        // Index 0 exists because the name check above required exactly one annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException trace_e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:modulus", "silver:core:location", trace_e);
      }
      // The node is built without an origin, through the four-argument constructor.
      return new Pmodulus(c_e1, c__G_1, c_e2, a_silver_core_location);
    }
    /**
     * Reads children from positions 0 to 2, then resets the counter to read the location from
     * position 0 of `annos`. Array lengths are not checked, so a shorter array throws
     * `ArrayIndexOutOfBoundsException`.
     */
    public Pmodulus constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_e1 = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_e2 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Pmodulus(c_e1, c__G_1, c_e2, a_silver_core_location);
    }
    public String getName() { return "silver:compiler:definition:core:modulus"; }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
    /**
     * The Silver signature of the production, with the `%` token between the two `Expr` children.
     */
    public String getTypeUnparse() { return "top::Expr ::= e1::Expr '%' e2::Expr "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public final static NodeFactory<NExpr> factory = new Factory();
    public final static class Factory extends NodeFactory<NExpr> {
      /**
       * Children are taken by position and the location from `annotations[0]`.
       */
      public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
        return new Pmodulus(children[0], children[1], children[2], annotations[0]);
      }
      public final AppTypeRep getType() {
        // Curried function type: three positional arguments plus the named `location`, applied in
        // turn to `Expr`, `Modulus_t`, `Expr` and `Location`, and returning `Expr`.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Modulus_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
      }
      public final String toString() { return "silver:compiler:definition:core:modulus"; }
    };
}
