/*
 * Represents the `do { body }` expression production as an Expr node, holding four children: the
 * keyword, the two braces and a DoBody. Children are stored as possibly unevaluated values and
 * forced on first access by the typed getters, which cache the forced result back into the field.
 * The node defines only `unparse` itself; for its forward, evalForward decorates the body child
 * and returns that child's `transform` attribute. Attribute tables are static and shared by every
 * instance, and initProductionAttributeDefinitions fills them. The nested Prodleton and Factory
 * build instances either from reified ASTs or from plain arrays of child values.
 */
package silver.compiler.extension.do_notation;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production: silver:compiler:extension:do_notation:do_c
 * <br><i>Type</i>: silver:compiler:definition:core:Expr
 */
public final class Pdo_c extends NExpr {

  /**
   * Child index constants follow the order used by getChild and getChildLazy: keyword 0, left
   * brace 1, body 2, right brace 3.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_body = 2;
  public static final int i__G_0 = 3;
  /**
   * Only index 2, the DoBody child, carries a nonterminal type name; the three terminal children
   * are null here.
   */
  public static final String[] childTypes = {
    null,
    null,
    "silver:compiler:extension:do_notation:DoBody",
    null,
   };
  /**
   * Sized by a count defined in Init, so the local-attribute arrays below always agree in length
   * with num_local_attrs.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_do_c;
  public static final String[] occurs_local = new String[Init.count_local__ON__silver_compiler_extension_do_notation_do_c];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Four slots, one per child, but only slot 2 gets an array in the static block, so
   * getChildInheritedAttributes returns null for the terminal children 0, 1 and 3.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_compiler_extension_do_notation_do_c];
  public static final Lazy[][] localInheritedAttributes = new Lazy[Init.count_local__ON__silver_compiler_extension_do_notation_do_c][];
  /**
   * Every child has -1 here; none of the four children is tied to a context type variable.
   */
  public static final int[] childInhContextTypeVars = { -1,-1,-1,-1,  };
  public static final int[] localInhContextTypeVars = new int[Init.count_local__ON__silver_compiler_extension_do_notation_do_c];
  static {
    childInheritedAttributes[2] = new Lazy[NDoBody.num_inh_attrs];
  }

  /**
   * Each child field first holds whatever the constructor received, which may be an unevaluated
   * value; the matching getter overwrites it with the forced value.
   */
  private Object child_kwd;
  private Object child_lcurly;
  private Object child_body;
  private Object child_rcurly;

  public Pdo_c(final NOriginInfo origin, final Object a0, final Object a1, final Object a2, final Object a3, final Object anno_silver_core_location) {
    super(anno_silver_core_location);
    this.child_kwd = a0;
    this.child_lcurly = a1;
    this.child_body = a2;
    this.child_rcurly = a3;

  }
  public Pdo_c(final Object a0, final Object a1, final Object a2, final Object a3, final Object anno_silver_core_location) {
    this((NOriginInfo) null, a0, a1, a2, a3, anno_silver_core_location);
  }

  public final TDo_kwd getChild__G_3() {
    // Util.demand forces the stored value, and writing the result back means later calls hand
    // demand an already forced value rather than evaluating again.
    TDo_kwd child = (TDo_kwd) Util.demand(child_kwd);
    child_kwd = child;
    return child;
  }
  public final TLCurly_t getChild__G_2() {
    TLCurly_t child = (TLCurly_t) Util.demand(child_lcurly);
    child_lcurly = child;
    return child;
  }
  public final NDoBody getChild_body() {
    NDoBody child = (NDoBody) Util.demand(child_body);
    child_body = child;
    return child;
  }
  public final TRCurly_t getChild__G_0() {
    TRCurly_t child = (TRCurly_t) Util.demand(child_rcurly);
    child_rcurly = child;
    return child;
  }

  /**
   * Forces the child through its typed getter, so the result has that child's concrete type;
   * indices outside 0..3 give null rather than throwing.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild__G_3();
      case 1: return getChild__G_2();
      case 2: return getChild_body();
      case 3: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so before the getter runs this may be
   * unevaluated, and afterwards it is the cached forced child.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_kwd;
      case 1: return child_lcurly;
      case 2: return child_body;
      case 3: return child_rcurly;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Reads the shared static table; an index that initProductionAttributeDefinitions never filled
   * gives null.
   */
  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * The forward is whatever the body's `transform` attribute evaluates to, cast to Node;
   * decorating child 2 happens inside the context, so the body must accept the context's inherited
   * attributes.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return (Node) context.childDecorated(2).synthesized(Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody);
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:do_notation:do_c";
  }

  /**
   * Forces all four children in order and unifies each runtime type with the declared child type;
   * any failure is wrapped with the child's name, and a success always yields Expr.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:do_notation:Do_kwd"), Reflection.getType(getChild__G_3())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:do_notation:do_c'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:do_notation:do_c'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), Reflection.getType(getChild_body())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:do_notation:do_c'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:do_notation:do_c'", s);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  public static final class Prodleton extends RTTIManager.Prodleton<Pdo_c> {

    @Override
    public Pdo_c reify(final NAST origAST, final ConsCell inheritedAttributes, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
      assert(annoNames.length == annoASTs.length);
      final int iaLocation = 0;

      {
        // Unification can bind variables in resultType, so a request for an unconstrained type
        // becomes Expr here instead of failing.
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
        if (!TypeRep.unify(resultType, givenType))
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:do_c AST.");
      }
      Object a0 = null;
      Object a1 = null;
      Object a2 = null;
      Object a3 = null;
      Object anno_silver_core_location = null;
      // For example, a three-child AST fails with "expected 4 child(ren), but got 3." before any
      // child is reified.
      if (4 != childASTs.length)
        throw new SilverError("Production silver:compiler:extension:do_notation:do_c expected 4 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnoNames = new String[] {"silver:core:location"};
        // Arrays.equals demands exactly one name, "silver:core:location"; an empty array or any
        // extra annotation is rejected.
        if (!Arrays.equals(annoNames, expectedAnnoNames))
          throw new SilverError("Production silver:compiler:extension:do_notation:do_c expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
      }
      try {
        a0 = Reflection.reify(inheritedAttributes, new BaseTypeRep("silver:compiler:extension:do_notation:Do_kwd"), childASTs[0] );
      } catch (final SilverException s) {
        // The trace records the production, the child's name, the expected child count 4 and the
        // failing index, so nested reify errors show their path.
        throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "_G_3", 4, 0, s);
      }
      try {
        a1 = Reflection.reify(inheritedAttributes, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1] );
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "_G_2", 4, 1, s);
      }
      try {
        a2 = Reflection.reify(inheritedAttributes, new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), childASTs[2] );
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "body", 4, 2, s);
      }
      try {
        a3 = Reflection.reify(inheritedAttributes, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3] );
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:do_notation:do_c", "_G_0", 4, 3, s);
      }
      try {
        // Location is reified as silver:core:Location from the first annotation AST, matching the
        // single name checked above.
        anno_silver_core_location = Reflection.reify(inheritedAttributes, new BaseTypeRep("silver:core:Location"), annoASTs[0]);
      } catch (final SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:do_notation:do_c", "silver:core:location", s);
      }
      return new Pdo_c(a0, a1, a2, a3, anno_silver_core_location);
    }

    /**
     * Takes children and annotations by position with no length or type checks; the counter is
     * reset to 0 before reading annotations because the two arrays are indexed separately.
     */
    @Override
    public Pdo_c constructDirect(final Object[] children, final Object[] annotations) {
      int i = 0;
      Object a0 = children[i];
      i++;
      Object a1 = children[i];
      i++;
      Object a2 = children[i];
      i++;
      Object a3 = children[i];
      i++;
      i = 0;
      Object anno_silver_core_location = annotations[i];
      i++;
      return new Pdo_c(a0, a1, a2, a3, anno_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:do_notation:do_c";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature of the production: an Expr built from 'do', '{', a DoBody and
      // '}'.
      return "top::Expr ::= 'do' '{' body::DoBody '}' ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return Pdo_c.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<Pdo_c> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton instance is returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<Pdo_c> prodleton = new Prodleton();

  public static final class Factory extends NodeFactory<NExpr> {

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Requires at least four children and one annotation; originCtx is not passed on, so the
      // node is built through the constructor with no origin.
      return new Pdo_c(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a four-child function with a named location annotation is applied to the
      // four child types, then Location, then the result type Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
                new FunctionTypeRep(4, new String[] {"location"}),
                new BaseTypeRep("silver:compiler:extension:do_notation:Do_kwd")),
                new BaseTypeRep("silver:compiler:definition:core:LCurly_t")),
                new BaseTypeRep("silver:compiler:extension:do_notation:DoBody")),
                new BaseTypeRep("silver:compiler:definition:core:RCurly_t")),
                new BaseTypeRep("silver:core:Location")),
                new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:do_notation:do_c";
    }
  }
  public static final NodeFactory<NExpr> factory = new Factory();

  /**
   * Must run before any node of this production is asked for `unparse`; until then the table slot
   * is null and getSynthesized returns null.
   */
  static void initProductionAttributeDefinitions() {
    // Synthesized Attributes using this production
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The body's unparse is wrapped with no added spacing, so a body unparsing to "x <- e;
        // return x;" gives "do {x <- e; return x;}".
        return new StringCatter(new StringCatter("do {"), new StringCatter((StringCatter) context.childDecorated(2 /*Do body*/).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody), new StringCatter("}")));
      }
    };
  }
}
