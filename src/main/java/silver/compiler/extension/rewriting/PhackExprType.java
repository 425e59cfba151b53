/*
 * Represents an Expr that holds only a Type, giving an expression whose type is exactly the Type
 * it is given. Its typerep attribute, installed by initProductionAttributeDefinitions, is the Type
 * child itself. Every other attribute comes from forwarding to an error expression with no
 * messages at the builtin location. Factory and Prodleton construct it from positional arrays or
 * reflected ASTs through the two-argument constructor.
 */
package silver.compiler.extension.rewriting;

import common.ConsCell;

import silver.compiler.definition.core.PerrorExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PhackExprType extends silver.compiler.definition.core.NExpr  {
  public static final int i_t = 0;
  /**
   * The single child is a Type nonterminal; there is no token child.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type"};
  public static final int num_local_attrs = silver.compiler.extension.rewriting.Init.count_local__ON__silver_compiler_extension_rewriting_hackExprType;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  static {
    // The child's inherited-attribute slot is sized by Type's inherited count, not Expr's, because
    // the child is a Type.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
  }
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the child lazily; getChild_t demands it, casts it to NType and caches the result here.
   */
  private Object child_t;
  public PhackExprType(final NOriginInfo origin, Object c_t, Object a_silver_core_location) {
    super(a_silver_core_location);
    child_t = c_t;
  }

  public PhackExprType(Object c_t, Object a_silver_core_location) {
    this(null, c_t, a_silver_core_location);
  }

  // Getters for children, to allow Java code to be polymorphic over terminals/nodes uniformly
  public final silver.compiler.definition.type.NType getChild_t() { silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(child_t); child_t = result; return result; }
  /**
   * Index 0 forces the Type child; any other index yields null.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_t();
      default: return null; // THIS SHOULD NEVER HAPPEN.
    }
  }
  /**
   * Returns the stored value without forcing it.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_t;
      default: return null; // THIS SHOULD NEVER HAPPEN.
    }
  }
  public final int getNumberOfChildren() { return 1; }

  // Getters for attributes, to allow Java code to be polymorphic over them
  public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
  public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

  public boolean hasForward() { return true; }
  /**
   * The forward is built anew on each call and reads neither the context nor the child: an error
   * expression with an empty message list at the builtin location. The forward therefore adds no
   * messages of its own, while every attribute other than typerep is taken from it.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    return new PerrorExpr(ConsCell.nil, Init.global_builtin);
  }
  public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
  public common.Lazy getLocal(final int i) { return localAttributes[i]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  public String getName() { return "silver:compiler:extension:rewriting:hackExprType"; }

  /**
   * Checks the child against Type, reporting a failed unification as a TraceException that names
   * child t; otherwise the node's type is the fixed Expr type.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:rewriting:hackExprType'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // typerep returns the decorated Type child undecorated, so the expression's type is exactly
    // the Type supplied, with no inference; for example, a child holding the String type makes
    // this expression's typerep that same String type.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = (new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx; // dummy to allow us to pass the variable onwards.
      return (silver.compiler.definition.type.NType)context.childDecorated(0).undecorate();
      }});

  }
  /**
   * Positional construction: children[0] is the Type and annotations[0] the location; the origin
   * context is not used.
   */
  public final static class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
    public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PhackExprType(children[0], annotations[0]);
    }
    /**
     * Curried type Type -> Location -> Expr over a one-argument function type whose named
     * parameter is location.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() { return "silver:compiler:extension:rewriting:hackExprType"; }
  }
  public final static class Prodleton extends common.RTTIManager.Prodleton<PhackExprType> {
    /**
     * Validates the requested result type, the single child AST and the exact annotation list
     * before reifying the child as Type and the annotation as Location; each failure is wrapped
     * with this production's name.
     */
    public final PhackExprType reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:hackExprType AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:hackExprType expected 1 child(ren), but got " + Integer.toString(childASTs.length) + ".");
      }
      String[] expectedAnnotationNames = {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:hackExprType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_t = null;
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"),childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:hackExprType", "t", 1, 0, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"),annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:rewriting:hackExprType", "silver:core:location", e);
      }
      return new PhackExprType(c_t, a_silver_core_location);
    }
    public final PhackExprType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_t = children[counter];
      counter++;
      // Annotations have their own array, so the index restarts at 0.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PhackExprType(c_t, a_silver_core_location);
    }
    public final String getName() { return "silver:compiler:extension:rewriting:hackExprType"; }
    public final common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
    /**
     * Source-level signature: one Type child producing an Expr.
     */
    public final String getTypeUnparse() { return "top::Expr ::= t::Type "; }
    public final int getChildCount() { return 1; }
    public final int getAnnoCount() { return 1; }
    public final String[] getOccursInh() { return occurs_inh; }
    public final String[] getChildTypes() { return childTypes; }
    public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * Shared instances used for reflection and for construction.
   */
  public final static common.RTTIManager.Prodleton<PhackExprType> prodleton = new PhackExprType.Prodleton();
  public final common.RTTIManager.Prodleton<PhackExprType> getProdleton() { return prodleton; }
  public final static common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new PhackExprType.Factory();
}
