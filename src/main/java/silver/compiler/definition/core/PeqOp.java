/*
 * Represents an equality expression `e1 == e2` as a tree node with two expression children, the
 * `==` token between them, and a location annotation. Children are stored unforced and forced on
 * first access through the typed getters, which cache the forced value. `hasForward` returns true,
 * and `evalForward` rewrites the node into a call `silver:core:eq(e1, e2)` built from the
 * undecorated children. The unparse attribute is the only one defined here, set up by
 * `initProductionAttributeDefinitions`. The nested `Prodleton` and `Factory` rebuild nodes from
 * reflected ASTs or from positional argument arrays.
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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PeqOp extends NExpr {

  /**
   * Child slot indices, also used by `getChild`, `getChildLazy` and the child-attribute tables;
   * the token sits at index 1, between the two expressions.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  /**
   * Gives the nonterminal type name for each child slot; the token slot at index 1 has null, since
   * it is not an `Expr`.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_eqOp;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Holds one row per child, but the static block fills only rows 0 and 2, so row 1, for the
   * token, stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds one entry per child, and each is set to -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }

  /**
   * Each child field holds either an unforced thunk or, after its getter has run, the forced value
   * itself.
   */
  private Object child_e1;
  private Object child_eqEq;
  private Object child_e2;

  /**
   * Stores the children without forcing them and passes the location annotation to the `NExpr`
   * constructor.
   */
  public PeqOp(final NOriginInfo origin, Object c_e1, Object c_eqEq, Object c_e2, Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_e1 = c_e1;
    this.child_eqEq = c_eqEq;
    this.child_e2 = c_e2;
  }

  /**
   * Delegates with a null origin, for callers that have no origin information.
   */
  public PeqOp(Object c_e1, Object c_eqEq, Object c_e2, Object anno_silver_core_location) {
    this((NOriginInfo)null, c_e1, c_eqEq, c_e2, anno_silver_core_location);
  }

  /**
   * `Util.demand` forces the stored value, and writing the result back means later calls skip the
   * forcing; the cast fails if the child is not an `NExpr`.
   */
  public final NExpr getChild_e1() {
    NExpr result = (NExpr)Util.demand(this.child_e1);
    this.child_e1 = result;
    return result;
  }

  /**
   * The getter is named `_G_1` but reads the field `child_eqEq`; both refer to slot 1.
   */
  public final TEQEQ_t getChild__G_1() {
    TEQEQ_t result = (TEQEQ_t)Util.demand(this.child_eqEq);
    this.child_eqEq = result;
    return result;
  }

  public final NExpr getChild_e2() {
    NExpr result = (NExpr)Util.demand(this.child_e2);
    this.child_e2 = result;
    return result;
  }

  /**
   * Forces the requested child through its typed getter, and returns null for any index outside 0
   * to 2 instead of throwing.
   */
  @Override
  public Object getChild(int index) {
    switch(index) {
      case 0: return getChild_e1();
      case 1: return getChild__G_1();
      case 2: return getChild_e2();
      default: return null;
    }
  }

  /**
   * Returns the raw field, which is either a thunk or an already-forced value, depending on
   * whether the matching getter has already run.
   */
  @Override
  public Object getChildLazy(int index) {
    switch(index) {
      case 0: return child_e1;
      case 1: return child_eqEq;
      case 2: return child_e2;
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 3; }

  /**
   * Reads the shared static table, which has a non-null entry only for attributes that
   * `initProductionAttributeDefinitions` fills in.
   */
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
  public boolean hasForward() { return true; }
  /**
   * Builds `applicationExpr(baseExpr(qName(loc, "silver:core:eq"), loc), '(',
   * snocAppExprs(oneAppExprs(presentAppExpr(e1)), ',', presentAppExpr(e2)), ')', loc)`, so `a ==
   * b` becomes `silver:core:eq(a, b)`. Each piece is a thunk, so nothing is built until it is
   * demanded.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new PapplicationExpr(new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new PbaseExpr(new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return PqName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Each location thunk reads the location annotation from the result of `Pnew` on
                // this context, so every generated node carries the same location.
                return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }), new common.StringCatter("silver:core:eq"));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The synthesized parenthesis and comma tokens get `PbogusLoc` rather than a source
        // location.
        return new TLParen_t(new common.StringCatter("("), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new PsnocAppExprs(new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new PoneAppExprs(new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The first child is passed undecorated, so the forward tree decorates `e1` again
                // in its new position; slot 1, the `==` token, is not reused.
                return new PpresentAppExpr(Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TComma_t(new common.StringCatter(","), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The second argument is taken from child slot 2 in the same undecorated form.
            return new PpresentAppExpr(Thunk.transformUndecorate(context.childDecoratedLazy(2)), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new TRParen_t(new common.StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  /**
   * Indexes `occurs_local` directly, so an index at or beyond `num_local_attrs` throws.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() { return "silver:compiler:definition:core:eqOp"; }

  /**
   * Forces all three children and unifies each child's runtime type with its declared type. A
   * failed unification, or a `SilverException` thrown inside the check, is rethrown as a
   * `TraceException` that names the child. If all three succeed, it returns the base type `Expr`.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:eqOp'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:EQEQ_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:eqOp'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:eqOp'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PeqOp> {
    @Override
    public PeqOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:eqOp AST.");
        }
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:core:eqOp expected " + 3 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // `Arrays.equals` needs exactly the one name `silver:core:location`; an empty array or an
      // extra annotation is reported with `Util.namesToString`.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:eqOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e1 = null;
      try {
        c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:eqOp", "e1", 3, 0, e);
      }
      Object c_eqEq = null;
      try {
        c_eqEq = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:EQEQ_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:eqOp", "_G_1", 3, 1, e);
      }
      Object c_e2 = null;
      try {
        c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:eqOp", "e2", 3, 2, e);
      }

      //reify annotation silver:core:location
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:eqOp", "silver:core:location", e);
      }
      return new PeqOp(c_e1, c_eqEq, c_e2, a_silver_core_location);
    }
    @Override
    public PeqOp constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_e1 = children[counter];
      counter = counter + 1;
      Object c_eqEq = children[counter];
      counter = counter + 1;
      Object c_e2 = children[counter];
      counter = counter + 1;

      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter = counter + 1;

      return new PeqOp(c_e1, c_eqEq, c_e2, a_silver_core_location);
    }
    public String getName() { return "silver:compiler:definition:core:eqOp"; }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    /**
     * Gives the production signature as readable text, which reflection tools can use.
     */
    public String getTypeUnparse() { return "top::Expr ::= e1::Expr '==' e2::Expr "; }
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return PeqOp.occurs_inh; }
    public String[] getChildTypes() { return PeqOp.childTypes; }
    public Lazy[][] getChildInheritedAttributes() {
      return PeqOp.childInheritedAttributes;
    }
  }
  public static final RTTIManager.Prodleton<PeqOp> prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PeqOp> getProdleton() { return prodleton; }

  /**
   * Builds nodes from positional arrays: children 0 to 2 and annotation 0. The origin context is
   * not passed to the constructor.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    public Factory() {}
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PeqOp(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The nested applications describe a function with three positional parameters and one named
      // `location` parameter, applied in order to `Expr`, `EQEQ_t`, `Expr` and `Location`, with
      // `Expr` as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:EQEQ_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:core:eqOp"; }
  }
  public static final NodeFactory<NExpr> factory = new Factory();

  /**
   * Must run before unparse is demanded on any `eqOp` node, or `getSynthesized` returns null for
   * that slot.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
        // Computes `append(e1.unparse, append(" == ", e2.unparse))`, so children that unparse to
        // `x` and `1` give `x == 1`. The inner append sits in a thunk and is evaluated only when
        // the outer append forces it.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new common.StringCatter(" == "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
            }
          })}, null);
      }
    };
  }
}
