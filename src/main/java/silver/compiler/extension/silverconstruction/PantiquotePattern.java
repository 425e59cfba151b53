/*
 * Represents the Silver pattern production written '$Pattern' '{' e::Expr '}' as a runtime tree
 * node with four children and a location annotation. Children are stored as given, possibly
 * unevaluated, and the typed getters force them on first use and cache the result. The node always
 * forwards to an error pattern saying it should not occur outside a quoted Silver literal. The
 * only attribute defined here is unparse, which rebuilds the source text from the Expr child.
 * Prodleton rebuilds the node from an AST after checking its type, child count and annotation
 * names, while Factory builds it from positional argument arrays.
 */
package silver.compiler.extension.silverconstruction;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PerrorPattern;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.Perr;

public final class PantiquotePattern extends NPattern {
  /**
   * Child positions are the antiquote token at 0, the left curly at 1, the Expr at 2 and the right
   * curly at 3. getChild, getChildLazy, reify, constructDirect and childDecorated(2) all follow
   * this order.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Only the Expr slot names a nonterminal; the three terminal slots stay null.
   */
  public static final String[] childTypes = new String[]{null, null, "silver:compiler:definition:core:Expr", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquotePattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only row 2, for the Expr child, is allocated in the static block, so lookups for the terminal
   * children return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each of the four children has -1 here, so no child's inherited context is tied to a type
   * variable.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either the unforced value passed in or, after its getter runs, the
   * forced value.
   */
  private Object child_antiquote;
  private Object child_lcurly;
  private Object child_e;
  private Object child_rcurly;

  static {
    // The Expr child is the only one that receives inherited attributes, so its row is sized to
    // NExpr's inherited attribute count.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }

  /**
   * The location goes to the NPattern constructor; the children are kept without being evaluated.
   */
  public PantiquotePattern(final NOriginInfo origin, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_location) {
    super(a_location);
    this.child_antiquote = c_antiquote;
    this.child_lcurly = c_lcurly;
    this.child_e = c_e;
    this.child_rcurly = c_rcurly;
  }

  /**
   * Delegates with a null origin.
   */
  public PantiquotePattern(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_location) {
    this(null, c_antiquote, c_lcurly, c_e, c_rcurly, a_location);
  }

  /**
   * Util.demand forces the stored object, and writing the result back means later calls and
   * getChildLazy see the forced value; a wrongly typed child fails at the cast.
   */
  public final TAntiquotePattern_t getChild__G_3() {
    TAntiquotePattern_t result = (TAntiquotePattern_t) Util.demand(this.child_antiquote);
    this.child_antiquote = result;
    return result;
  }

  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t) Util.demand(this.child_lcurly);
    this.child_lcurly = result;
    return result;
  }

  public final NExpr getChild_e() {
    NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t) Util.demand(this.child_rcurly);
    this.child_rcurly = result;
    return result;
  }

  /**
   * An index outside 0 to 3 yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild__G_3();
      case 1:
        return this.getChild__G_2();
      case 2:
        return this.getChild_e();
      case 3:
        return this.getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Returns the stored object without forcing it, so the result is a forced value only if the
   * matching getter has already run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_antiquote;
      case 1:
        return this.child_lcurly;
      case 2:
        return this.child_e;
      case 3:
        return this.child_rcurly;
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Reads a static array shared by every instance; an index outside num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {
    return PantiquotePattern.synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PantiquotePattern.localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return PantiquotePattern.childInheritedAttributes[key];
  }

  /**
   * Returning true makes evalForward supply the meaning of any attribute not defined on this
   * production.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds a PerrorPattern whose message list and location are both thunks, so nothing is computed
   * until the error pattern demands them. The location comes from applying Pnew to the context,
   * reading the result as Alocation and taking its location annotation.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PerrorPattern(new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Consing onto ConsCell.nil gives a list holding exactly one error message.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The error message carries a fresh construction origin derived from the undecorated
            // context, with its location computed lazily.
            return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }), new StringCatter("$Pattern should not occur outside of quoted Silver literal"));
          }
        }), ConsCell.nil);
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Computes the same location as the message, so the error pattern and its message point at
        // this node's source span.
        return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  /**
   * Like the other static lookups below, this array is shared by all instances and is indexed
   * directly without a bounds check.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return PantiquotePattern.forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int key) {
    return PantiquotePattern.localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PantiquotePattern.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PantiquotePattern.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:silverconstruction:antiquotePattern";
  }

  /**
   * Forces all four children and unifies each one's runtime type with the expected terminal or
   * nonterminal type. A failed unification throws SilverInternalError, which is wrapped in a
   * TraceException naming the child; if all four succeed, the result is Pattern.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquotePattern_t"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquotePattern'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquotePattern'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquotePattern'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquotePattern'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
  }

  /**
   * Installs the unparse equation into the shared synthesizedAttributes slot that getSynthesized
   * reads. For example, an Expr child that unparses to x gives $Pattern{x}.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("$Pattern{"), new StringCatter(((StringCatter) context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new StringCatter("}")));
      }
    };
  }

  public static final RTTIManager.Prodleton<PantiquotePattern> prodleton;

  public static final class Prodleton extends RTTIManager.Prodleton<PantiquotePattern> {
    /**
     * Validates the AST before building anything. The result type must unify with Pattern, there
     * must be exactly 4 child ASTs, and the annotation names must be exactly silver:core:location.
     * Each child is then reified against its expected type in position order.
     */
    public PantiquotePattern reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // This check only runs when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      TypeRep givenType;
      givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquotePattern AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquotePattern expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames;
      expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals compares length and order, so a missing annotation produces an error ending
      // in "but got none".
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquotePattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_antiquote = null;
      Object c_lcurly;
      try {
        c_antiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquotePattern_t"), childASTs[0]);
        c_lcurly = null;
      } catch (SilverException e) {
        // The wrapper records the production, the child name, the child count 4 and the failing
        // position, so reify errors point at the child that failed.
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquotePattern", "_G_3", 4, 0, e);
      }
      Object c_e;
      try {
        c_lcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
        c_e = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquotePattern", "_G_2", 4, 1, e);
      }
      Object c_rcurly;
      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
        c_rcurly = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquotePattern", "e", 4, 2, e);
      }
      Object a_location;
      try {
        c_rcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
        a_location = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquotePattern", "_G_0", 4, 3, e);
      }
      try {
        // The single annotation AST is reified as a Location and becomes the node's location.
        a_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquotePattern", "silver:core:location", e);
      }
      return new PantiquotePattern(c_antiquote, c_lcurly, c_e, c_rcurly, a_location);
    }

    /**
     * Reads children 0 to 3 and annos[0] positionally; the counter is reset to 0 before reading
     * annotations, and shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public PantiquotePattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_antiquote = children[counter];
      counter++;
      final Object c_lcurly = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c_rcurly = children[counter];
      counter++;
      counter = 0;
      final Object a_location = annos[counter];
      counter++;
      return new PantiquotePattern(c_antiquote, c_lcurly, c_e, c_rcurly, a_location);
    }

    public String getName() {
      return "silver:compiler:extension:silverconstruction:antiquotePattern";
    }

    public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
      return NPattern.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::Pattern ::= '$Pattern' '{' e::Expr '}' ";
    }

    public int getChildCount() {
      return 4;
    }

    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return PantiquotePattern.occurs_inh;
    }

    public String[] getChildTypes() {
      return PantiquotePattern.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return PantiquotePattern.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PantiquotePattern> getProdleton() {
    return PantiquotePattern.prodleton;
  }

  public static final NodeFactory<NPattern> factory;

  public static final class Factory extends NodeFactory<NPattern> {
    /**
     * Ignores originCtx and maps the arrays positionally in the same child order as getChild.
     */
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PantiquotePattern(children[0], children[1], children[2], children[3], annotations[0]);
    }

    /**
     * Builds a curried type. FunctionTypeRep(4, {"location"}) takes four positional children plus
     * a named location argument, and it is applied in turn to the antiquote, left curly, Expr,
     * right curly and Location types, with Pattern as the result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquotePattern_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }

    public final String toString() {
      return "silver:compiler:extension:silverconstruction:antiquotePattern";
    }
  }
}
