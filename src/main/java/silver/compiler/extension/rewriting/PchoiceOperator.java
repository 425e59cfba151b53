/*
 * Represents the expression s1 <+ s2 as an Expr node with two Expr children around a Choice_t
 * token, plus a location annotation. Its meaning comes from forwarding: evalForward rebuilds it as
 * a call to the function named silver:rewrite:choice with the list [s1, s2], so any attribute not
 * defined here is answered by that call. The one attribute defined directly is unparse, which
 * initProductionAttributeDefinitions installs into the static table shared by all instances.
 * Factory builds nodes from positional arrays, and Prodleton checks and rebuilds nodes from
 * reflected ASTs. Both go through the four-argument constructor.
 */
package silver.compiler.extension.rewriting;

import common.ConsCell;

import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;

public final class PchoiceOperator extends silver.compiler.definition.core.NExpr  {
  /**
   * Child indices; index 1 is the token between the operands, and getChild, getChildLazy and the
   * reify child order all follow this numbering.
   */
  public static final int i_s1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_s2 = 2;
  /**
   * Type names per child index; the token slot is null because it is a terminal rather than a
   * nonterminal child.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
  public static final int num_local_attrs = silver.compiler.extension.rewriting.Init.count_local__ON__silver_compiler_extension_rewriting_choiceOperator;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  /**
   * These tables are static, so attribute equations are stored once per production and looked up
   * by index against a decorated context, not per node.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // Only the two Expr children get inherited-attribute slots, sized to Expr's inherited count;
    // slot 1 stays null since the token takes no inherited attributes.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
  }
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Children may arrive as unevaluated thunks; the typed getters demand them and overwrite the
   * field with the result, so later reads skip evaluation.
   */
  private Object child_s1;
  private Object child__G_1;
  private Object child_s2;
  /**
   * Children are kept exactly as given, possibly unevaluated; only the location annotation is
   * passed to the superclass.
   */
  public PchoiceOperator(final NOriginInfo origin, Object c_s1, Object c__G_1, Object c_s2, Object a_silver_core_location) {
    super(a_silver_core_location);
    child_s1 = c_s1;
    child__G_1 = c__G_1;
    child_s2 = c_s2;
  }

  /**
   * Delegates with a null origin.
   */
  public PchoiceOperator(Object c_s1, Object c__G_1, Object c_s2, Object a_silver_core_location) {
    this(null, c_s1, c__G_1, c_s2, a_silver_core_location);
  }

  // Getters for children, to allow Java code to be polymorphic over terminals/nodes uniformly
  public final silver.compiler.definition.core.NExpr getChild_s1() { silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(child_s1); child_s1 = result; return result; }
  /**
   * The cast follows the demand, so a child of the wrong runtime type fails here with
   * ClassCastException on first access.
   */
  public final silver.compiler.extension.rewriting.TChoice_t getChild__G_1() { silver.compiler.extension.rewriting.TChoice_t result = (silver.compiler.extension.rewriting.TChoice_t)common.Util.demand(child__G_1); child__G_1 = result; return result; }
  public final silver.compiler.definition.core.NExpr getChild_s2() { silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr)common.Util.demand(child_s2); child_s2 = result; return result; }
  /**
   * Forces the child at index i through its typed getter; indices outside 0..2 yield null.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_s1();
      case 1: return getChild__G_1();
      case 2: return getChild_s2();
      default: return null; // THIS SHOULD NEVER HAPPEN.
    }
  }
  /**
   * Returns the stored field without forcing it, so the result is a thunk or an already demanded
   * value depending on whether a getter ran first.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_s1;
      case 1: return child__G_1;
      case 2: return child_s2;
      default: return null; // THIS SHOULD NEVER HAPPEN.
    }
  }
  public final int getNumberOfChildren() { return 3; }

  // Getters for attributes, to allow Java code to be polymorphic over them
  public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
  public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

  public boolean hasForward() { return true; }
  /**
   * Builds the forward lazily: the location and the argument list are thunks, so nothing is
   * computed until the call's result needs them. The list holds s1 then s2, taken from the
   * decorated children and undecorated, and ends with ConsCell.nil; the token is dropped. For a <+
   * b the forward is a call to silver:rewrite:choice with arguments [a, b].
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return PmkStrFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null),
         new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location(); } }),
         new common.StringCatter("silver:rewrite:choice"),
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.<silver.compiler.definition.core.NExpr>transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.<silver.compiler.definition.core.NExpr>transformUndecorate(context.childDecoratedLazy(2)), ConsCell.nil); } })); } }));
  }
  public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
  public common.Lazy getLocal(final int i) { return localAttributes[i]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  public String getName() { return "silver:compiler:extension:rewriting:choiceOperator"; }

  /**
   * Checks each child in order s1, token, s2 against its declared type, wrapping any unification
   * failure in a TraceException that names that child; when all three succeed the node's type is
   * the fixed Expr type.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_s1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:rewriting:choiceOperator'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:rewriting:Choice_t"), common.Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:rewriting:choiceOperator'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_s2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:rewriting:choiceOperator'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // unparse wraps the operands' unparse strings in parentheses around the operator text, so
    // children unparsing to a and b give (a <+ b); the parentheses keep the grouping visible when
    // this text sits inside a larger expression.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = (new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx; // dummy to allow us to pass the variable onwards.
      return new common.StringCatter(new common.StringCatter("("), new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" <+ "), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(")")))));
      }});

  }
  /**
   * Builds nodes from positional arrays: children 0..2 in s1, token, s2 order and annotation 0 as
   * location; the origin context is not used.
   */
  public final static class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
    public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PchoiceOperator(children[0], children[1], children[2], annotations[0]);
    }
    /**
     * Curried type Expr -> Choice_t -> Expr -> Location -> Expr, applied one argument at a time to
     * a three-argument function type whose one named parameter is location.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:extension:rewriting:Choice_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() { return "silver:compiler:extension:rewriting:choiceOperator"; }
  }
  public final static class Prodleton extends common.RTTIManager.Prodleton<PchoiceOperator> {
    /**
     * Rebuilds a node from an AST. It first checks that Expr unifies with the requested type, that
     * exactly three child ASTs are present and that the annotation names equal
     * [silver:core:location]. It then reifies each child and the annotation in turn, wrapping any
     * failure with the production name and the position of the failing part.
     */
    public final PchoiceOperator reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:choiceOperator AST.");
      }
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:choiceOperator expected 3 child(ren), but got " + Integer.toString(childASTs.length) + ".");
      }
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order, so a missing, extra or renamed annotation is
      // rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:choiceOperator expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_s1 = null;
      Object c__G_1 = null;
      Object c_s2 = null;
      try {
        c_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"),childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:choiceOperator", "s1", 3, 0, e);
      }
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:rewriting:Choice_t"),childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:choiceOperator", "_G_1", 3, 1, e);
      }
      try {
        c_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"),childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:choiceOperator", "s2", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"),annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:rewriting:choiceOperator", "silver:core:location", e);
      }
      return new PchoiceOperator(c_s1, c__G_1, c_s2, a_silver_core_location);
    }
    /**
     * Reads children and annotations by position without checking array lengths; arrays that are
     * too short throw ArrayIndexOutOfBoundsException.
     */
    public final PchoiceOperator constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_s1 = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_s2 = children[counter];
      counter++;
      // The counter restarts at 0 because annotations are indexed in their own array.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PchoiceOperator(c_s1, c__G_1, c_s2, a_silver_core_location);
    }
    public final String getName() { return "silver:compiler:extension:rewriting:choiceOperator"; }
    public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
    /**
     * Source-level signature; the token appears as its literal text.
     */
    public final String getTypeUnparse() { return "top::Expr ::= s1::Expr '<+' s2::Expr "; }
    public final int getChildCount() { return 3; }
    public final int getAnnoCount() { return 1; }
    public final String[] getOccursInh() { return occurs_inh; }
    public final String[] getChildTypes() { return childTypes; }
    public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * One shared Prodleton and one shared Factory per production; getProdleton returns the shared
   * instance.
   */
  public final static common.RTTIManager.Prodleton<PchoiceOperator> prodleton = new PchoiceOperator.Prodleton();
  public final common.RTTIManager.Prodleton<PchoiceOperator> getProdleton() { return prodleton; }
  public final static common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new PchoiceOperator.Factory();
}
