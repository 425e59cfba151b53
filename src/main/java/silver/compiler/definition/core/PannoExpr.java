/*
 * Builds the AnnoExpr node for an annotation argument written as a name, an equals token and an
 * application expression. The node does not forward: hasForward is false and evalForward throws.
 * initProductionAttributeDefinitions installs two equations in the shared static table, an unparse
 * joining the name, "=" and the expression, and the base value of the errors collection attribute,
 * taken from the expression. Children are kept unforced until their typed getters force and cache
 * them. Prodleton rebuilds a node from an AST after checking result type, child count and
 * annotation names, and Factory builds one from argument arrays.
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
 * Production for the annotation argument qn '=' e.
 */
public final class PannoExpr extends NAnnoExpr {
  /**
   * Child positions; getChild, getChildLazy and the childDecorated calls in the equations all use
   * these constants, so reordering must keep them in step.
   */
  public static final int i_qn = 0;
  public static final int i__G_1 = 1;
  public static final int i_e = 2;
  /**
   * Type names of the nonterminal children; the token child at position 1 has none.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:AppExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_annoExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAnnoExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAnnoExpr.num_syn_attrs];
  /**
   * Only the qn and e rows are allocated below, so the row for the token child stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // Each row is sized by its child's nonterminal and indexed by that nonterminal's inherited
    // attribute indices.
    childInheritedAttributes[i_qn] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.core.NAppExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Hold either thunks or computed values; the getters replace thunks with their results.
   */
  private Object child_qn;
  private Object child__G_1;
  private Object child_e;

  /**
   * The location is passed to the NAnnoExpr superclass and the children are stored unforced.
   */
  public PannoExpr(final NOriginInfo origin, final Object c_qn, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_qn = c_qn;
    this.child__G_1 = c__G_1;
    this.child_e = c_e;
  }

  /**
   * Delegates with a null origin; used by reify, constructDirect and Factory.
   */
  public PannoExpr(final Object c_qn, final Object c__G_1, final Object c_e, final Object a_silver_core_location) {
    this(null, c_qn, c__G_1, c_e, a_silver_core_location);
  }

  public final silver.compiler.definition.core.NQName getChild_qn() {
    // Util.demand forces the child once; the write-back caches it, and the cast throws if the
    // value is not an NQName.
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName) Util.demand(this.child_qn);
    this.child_qn = result;
    return result;
  }

  /**
   * The equals token child is forced and cast to its terminal class TEqual_t.
   */
  public final silver.compiler.definition.core.TEqual_t getChild__G_1() {
    final silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }

  public final silver.compiler.definition.core.NAppExpr getChild_e() {
    final silver.compiler.definition.core.NAppExpr result = (silver.compiler.definition.core.NAppExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  /**
   * Any index other than the three child constants returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_qn: return this.getChild_qn();
      case i__G_1: return this.getChild__G_1();
      case i_e: return this.getChild_e();
      default: return null;
    }
  }

  /**
   * Does not force, so the result may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_qn: return this.child_qn;
      case i__G_1: return this.child__G_1;
      case i_e: return this.child_e;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Null means no equation for that attribute on this production.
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

  /**
   * False keeps the runtime from calling evalForward for this node.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if forwarding is requested despite hasForward being false.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:annoExpr erroneously claimed to forward");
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
    return "silver:compiler:definition:core:annoExpr";
  }

  /**
   * Forces each child and unifies it with its expected type, wrapping any failure in a
   * TraceException naming that child; the result is always AnnoExpr.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_qn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'qn' of production 'silver:compiler:definition:core:annoExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:annoExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExpr"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:annoExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AnnoExpr");
  }

  static void initProductionAttributeDefinitions() {
    // unparse: <qn> '=' <e>
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // No spaces are added around the token, so a name "x" and expression "f(1)" unparse as
        // "x=f(1)".
        return new StringCatter((StringCatter) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter("="), (StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr)));
      }
    };
    // errors: the errors of the children.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The base is the errors list synthesized on child e.
        return (ConsCell) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr);
      }
    });
  }

  /**
   * Runtime descriptor used to rebuild nodes from ASTs and to report the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PannoExpr> {
    public PannoExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are paired by index, so their lengths must match.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AnnoExpr");
      // Validation happens before any child is reified: result type, then child count, then an
      // exact match of the annotation names.
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:annoExpr AST."); }
      if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:core:annoExpr expected 3 child(ren), but got " + childASTs.length + "."); }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:definition:core:annoExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c_qn = null;
      try {
        // Each child is reified against its expected type; a failure is rethrown with the child
        // name, the count 3 and its position.
        c_qn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:annoExpr", "qn", 3, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:annoExpr", "_G_1", 3, 1, e);
      }
      Object c_e = null;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:annoExpr", "e", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // The single location annotation is reified from annotationASTs[0]; a failure is reported
        // by annotation name.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:annoExpr", "silver:core:location", e);
      }
      return new PannoExpr(c_qn, c__G_1, c_e, a_silver_core_location);
    }

    /**
     * Reads children[0..2] and annos[0] with no length or type checks.
     */
    public PannoExpr constructDirect(final Object[] children, final Object[] annos) {
      return new PannoExpr(children[0], children[1], children[2], annos[0]);
    }

    public String getName() { return "silver:compiler:definition:core:annoExpr"; }
    public RTTIManager.Nonterminalton<NAnnoExpr> getNonterminalton() { return NAnnoExpr.nonterminalton; }
    public String getTypeUnparse() { return "top::AnnoExpr ::= qn::QName '=' e::AppExpr "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PannoExpr> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PannoExpr> prodleton = new Prodleton();
  public static final NodeFactory<NAnnoExpr> factory = new Factory();

  /**
   * Builds nodes from argument arrays for function-style application.
   */
  public static final class Factory extends NodeFactory<NAnnoExpr> {
    @Override
    public final NAnnoExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Always reads annotations[0], so callers must pass a non-null annotations array holding the
      // location.
      return new PannoExpr(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Type of the constructor as a three-argument function with the named location: QName,
      // Equal_t, AppExpr, Location, returning AnnoExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:AppExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AnnoExpr"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:annoExpr"; }
  }
}
