/*
 * Defines the Silver expression production for the syntax `traverse [ ]`, which has three token
 * children and a required location annotation. Children are stored as given, possibly as
 * unevaluated thunks, and are forced and cached the first time a typed getter reads them. The node
 * always forwards: evalForward reflects the local transform attribute, a nil-list congruence, into
 * an AST and passes it with the node's location to Ptranslate. The static attribute tables are
 * shared by every instance and hold null entries until initProductionAttributeDefinitions fills
 * the unparse and transform slots. Prodleton rebuilds the node from a reflected AST after checking
 * its shape, while Factory and constructDirect build it from plain argument arrays.
 */
package silver.compiler.extension.rewriting;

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
import silver.compiler.metatranslation.Ptranslate;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pnew;
import silver.reflect.util.Preflect;
import silver.rewrite.PnilListCongruence;

public final class PtraverseNilList extends NExpr {
  /**
   * Child slot constants count down, so _G_2 (the traverse token) is slot 0, _G_1 (left bracket)
   * is slot 1 and _G_0 (right bracket) is slot 2, matching getChild and getChildLazy.
   */
  public static final int i__G_2 = 0;
  public static final int i__G_1 = 1;
  public static final int i__G_0 = 2;
  public static final String[] childTypes = { null, null, null };
  /**
   * The local-attribute count comes from the Init class and sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseNilList;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so all instances of this production share one definition per
   * attribute index.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, three in all, matching getNumberOfChildren.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1,-1,-1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either a thunk or an already evaluated value; the typed getters
   * overwrite it with the evaluated value.
   */
  private Object childTraverse;
  private Object childLSqr;
  private Object childRSqr;
  /**
   * The origin argument is not stored; only the children and the location reach the fields and the
   * superclass.
   */
  public PtraverseNilList(final NOriginInfo origin, final Object c__G_2, final Object c__G_1, final Object c__G_0, final Object location) {
    super(location);
    this.childTraverse = c__G_2;
    this.childLSqr = c__G_1;
    this.childRSqr = c__G_0;
  }
  /**
   * Passes a null origin to the main constructor.
   */
  public PtraverseNilList(final Object c__G_2, final Object c__G_1, final Object c__G_0, final Object location) {
    this(null, c__G_2, c__G_1, c__G_0, location);
  }
  public final TTraverse_t getChild__G_2() {
    // Util.demand forces a thunk, and writing the result back means later calls skip
    // re-evaluation; the cast throws if the child is not a Traverse_t.
    final TTraverse_t result = (TTraverse_t) Util.demand(childTraverse);
    childTraverse = result;
    return result;
  }
  public final TLSqr_t getChild__G_1() {
    final TLSqr_t result = (TLSqr_t) Util.demand(childLSqr);
    childLSqr = result;
    return result;
  }
  public final TRSqr_t getChild__G_0() {
    final TRSqr_t result = (TRSqr_t) Util.demand(childRSqr);
    childRSqr = result;
    return result;
  }
  /**
   * Returns the forced child for indexes 0 to 2; any other index yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild__G_2();
      case 1:
        return getChild__G_1();
      case 2:
        return getChild__G_0();
      default:
        return null;
    }
  }
  /**
   * Same index mapping as getChild, but returns the stored object unforced, which may still be a
   * thunk or may already be the cached value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.childTraverse;
      case 1:
        return this.childLSqr;
      case 2:
        return this.childRSqr;
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Index is a synthesized attribute number; slots this production never defines stay null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * Always true, so attributes not defined here are taken from the node built by evalForward.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * Both arguments to Ptranslate are thunks, so nothing is computed until Ptranslate demands them.
   * The first gets the location from the Alocation produced by Pnew on the decorated node. The
   * second reflects the local transform into an AST, and Ptranslate's result becomes the forward.
   * Each step builds a fresh OriginContext from the undecorated node.
   */
  public Node evalForward(final DecoratedNode context) {
    return Ptranslate.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return Preflect.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The local is found by its Init index, so its Lazy must already be in
            // localAttributes, as set by initProductionAttributeDefinitions.
            return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_112_2_transform__ON__silver_compiler_extension_rewriting_traverseNilList)));
          }
        }));
      }
    }));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return (("silver:compiler:extension:rewriting:" + "traverseNilList"));
  }
  /**
   * Forces all three children and checks that each one unifies with its declared type before
   * returning Expr; a failure is reported as a TraceException naming the child.
   */
  public final TypeRep getType() {
    try {
      // A false result from unify is raised as SilverInternalError, which the catch just below
      // rewraps with the child's name.
      if (!TypeRep.unify(new BaseTypeRep((("silver:compiler:extension:rewriting:" + "Traverse_t"))), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseNilList'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep((("silver:compiler:modification:list:" + "LSqr_t"))), Reflection.getType(getChild__G_1())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:rewriting:traverseNilList'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep((("silver:compiler:modification:list:" + "RSqr_t"))), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseNilList'", e);
    }
    return new BaseTypeRep((("silver:compiler:definition:core:" + "Expr")));
  }
  static void initProductionAttributeDefinitions() {
    // The unparse is fixed text, because every child is a token with no content to print.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter((("traverse ") + ("[]")));
      }
    };
    // Each evaluation of the transform local creates a new PnilListCongruence, and evalForward
    // reflects this value into its AST.
    localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_112_2_transform__ON__silver_compiler_extension_rewriting_traverseNilList] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PnilListCongruence();
      }
    };
  }
  /**
   * Shared reflection descriptor returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PtraverseNilList> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtraverseNilList> {
    /**
     * Checks that the result type unifies with Expr, that there are exactly three children and
     * that the annotation names are exactly silver:core:location. It then reifies children 0, 1
     * and 2 and the location in that order, and the first failure stops with a trace exception.
     */
    public PtraverseNilList reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assert is only checked when the JVM runs with assertions enabled.
      assert(annotationNames.length == annotationASTs.length);
      // The name check below guarantees location is the only annotation, so it sits at index 0.
      final int locationIndex = 0;
      // Type check the result type for equality with the given type
      final TypeRep givenType = new BaseTypeRep((("silver:compiler:definition:core:" + "Expr")));
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:traverseNilList AST.");
      if (childASTs.length != 3)
        throw new SilverError("Production silver:compiler:extension:rewriting:traverseNilList expected 3 child(ren), but got " + childASTs.length + ".");
      // Validate the annotations
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs the same length and order, so an empty list or a list with extra
      // annotations fails here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:rewriting:traverseNilList expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // Reify each child and the annotation
      Object c__G_2 = null;
      Object c__G_1 = null;
      Object c__G_0 = null;
      Object location = null;
      try {
        c__G_2 = Reflection.reify(rules, new BaseTypeRep((("silver:compiler:extension:rewriting:" + "Traverse_t"))), childASTs[0]);
      } catch (SilverException e) {
        // The exception records the production, the child name, the child count 3 and the failing
        // position.
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseNilList", "_G_2", 3, 0, e);
      }
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep((("silver:compiler:modification:list:" + "LSqr_t"))), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseNilList", "_G_1", 3, 1, e);
      }
      try {
        c__G_0 = Reflection.reify(rules, new BaseTypeRep((("silver:compiler:modification:list:" + "RSqr_t"))), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseNilList", "_G_0", 3, 2, e);
      }
      try {
        location = Reflection.reify(rules, new BaseTypeRep((("silver:core:" + "Location"))), annotationASTs[locationIndex]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseNilList", "silver:core:location", e);
      }
      return new PtraverseNilList(c__G_2, c__G_1, c__G_0, location);
    }
    /**
     * No checks are made here: children are read in order 0, 1, 2, and the counter is reset so the
     * location is read from annos[0]. Shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public PtraverseNilList constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c__G_2 = children[counter++];
      final Object c__G_1 = children[counter++];
      final Object c__G_0 = children[counter++];
      counter = 0;
      final Object location = annos[counter++];
      return new PtraverseNilList(c__G_2, c__G_1, c__G_0, location);
    }
    public String getName() {
      return (("silver:compiler:extension:rewriting:" + "traverseNilList"));
    }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text used when the production's type is shown to users.
      return ("top::Expr ::= \'traverse\' \'[\' \']\' ");
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PtraverseNilList> getProdleton() {
    return prodleton;
  }
  /**
   * Builds nodes from plain argument arrays; originCtx is not passed on, and arrays are read by
   * the same positions as constructDirect.
   */
  public static final NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtraverseNilList(children[0], children[1], children[2], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried type: a function of three positional parameters plus the named location
      // annotation, applied in turn to Traverse_t, LSqr_t, RSqr_t and Location, with Expr as the
      // result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep((("silver:compiler:extension:rewriting:" + "Traverse_t")))), new BaseTypeRep((("silver:compiler:modification:list:" + "LSqr_t")))), new BaseTypeRep((("silver:compiler:modification:list:" + "RSqr_t")))), new BaseTypeRep((("silver:core:" + "Location")))), new BaseTypeRep((("silver:compiler:definition:core:" + "Expr")))); }
    public final String toString() {
      return (("silver:compiler:extension:rewriting:" + "traverseNilList"));
    }
  }
}
