/*
 * Represents a greater-than expression node with two Expr operands and a GT_t token between them,
 * plus a location annotation. Children may arrive as unevaluated thunks; each typed getter forces
 * its child once and caches the result in the same field. The node does not evaluate the
 * comparison itself: evalForward builds a call of the name silver:core:gt applied to the two
 * operands, and the only attribute defined directly is unparse. The attribute tables are static,
 * so every instance shares them, and initProductionAttributeDefinitions fills the unparse slot.
 * The nested Prodleton rebuilds a node from a reflected AST after checking its type, arity and
 * annotations, and Factory builds one from plain arrays.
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

// Production
public final class PgtOp extends NExpr {
  /**
   * Child indexes follow constructor order, and the getChild, getChildLazy and
   * childInheritedAttributes slots all rely on them.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  /**
   * Index 1 is null because the token child is not a nonterminal and has no nonterminal type name.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null,
      "silver:compiler:definition:core:Expr"};

  /**
   * The table sizes below come from this count, so every local-attribute key must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_gtOp;
  public static final String[] occurs_local = new String[PgtOp.num_local_attrs];

  /**
   * These tables are indexed by attribute number and hold Lazy definitions; an entry stays null
   * until code assigns it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // Only the two Expr children receive tables, so slot 1 stays null and
    // getChildInheritedAttributes(1) returns null.
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[PgtOp.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgtOp.num_local_attrs][];

  // Type inference
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PgtOp.num_local_attrs];

  /**
   * Each field holds either a finished value or something Util.demand can force; the getters
   * replace it with the forced value.
   */
  private Object child_e1;
  private Object child__G_1;
  private Object child_e2;

  /**
   * Only the location annotation is passed to the NExpr constructor; this constructor does not
   * store origin.
   */
  public PgtOp(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    super(a_silver_core_location);

    this.child_e1 = c_e1;
    this.child__G_1 = c__G_1;
    this.child_e2 = c_e2;
  }

  /**
   * Delegates with a null origin. reify, constructDirect and Factory all use this form.
   */
  public PgtOp(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
  }

  /**
   * The write-back means later calls skip re-evaluation. The cast throws ClassCastException if the
   * forced value is not an NExpr.
   */
  public final NExpr getChild_e1() {
    NExpr result = (NExpr)Util.demand(child_e1);
    child_e1 = result;
    return result;
  }

  public final TGT_t getChild__G_1() {
    TGT_t result = (TGT_t)Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  public final NExpr getChild_e2() {
    NExpr result = (NExpr)Util.demand(child_e2);
    child_e2 = result;
    return result;
  }

  /**
   * Forces the requested child. Any index other than 0, 1 or 2 yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_e1();
      case 1:
        return this.getChild__G_1();
      case 2:
        return this.getChild_e2();
      default:
        return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so a caller may receive either a thunk or a value
   * depending on earlier getter calls.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_e1;
      case 1:
        return this.child__G_1;
      case 2:
        return this.child_e2;
      default:
        return null;
    }
  }

  /**
   * Must match the three child fields and the three-entry childTypes array.
   */
  @Override public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Returns null for any attribute with no definition on this production. An index outside
   * NExpr.num_syn_attrs throws ArrayIndexOutOfBoundsException.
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

  // Forwarding
  @Override
  public boolean hasForward() {
    // Returning true signals that evalForward supplies a forward tree for this node.
    return true;
  }


  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds a tree shaped like gt(e1, e2). The application node wraps a base expression naming
    // silver:core:gt, a '(' token, an argument list, a ')' token and a location. Every piece is
    // wrapped in a Thunk, so nothing below is built until it is demanded. Each location thunk
    // recomputes the location by calling Pnew on context and reading its location annotation.
    return new PapplicationExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new PbaseExpr(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                // The qualified name is fixed to silver:core:gt, so the comparison's meaning comes
                // from whatever that name resolves to.
                return PqName.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return ((Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                    }
                  }), new StringCatter("silver:core:gt"));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return ((Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The parentheses and comma do not appear in the source, so their tokens get PbogusLoc
          // locations.
          return new TLParen_t(new StringCatter("("), silver.core.PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          // The snoc node appends e2 after the single-element list holding e1. This keeps argument
          // order e1, then e2.
          return new PsnocAppExprs(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new PoneAppExprs(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      // Passes the undecorated form of child e1, obtained lazily from the
                      // decorated child, so the operand is decorated again inside the forward
                      // tree.
                      return new PpresentAppExpr(Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_e1)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                            return ((Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                          }
                        }));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return ((Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                    }
                  }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new TComma_t(new StringCatter(","), silver.core.PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                // The second argument is built the same way from child e2.
                return new PpresentAppExpr(Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(i_e2)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                      return ((Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                    }
                  }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return ((Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
              }
            }));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return new TRParen_t(new StringCatter(")"), silver.core.PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
          return ((Alocation)Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
        }
      }));
  }

  /**
   * Returns null where no forward inherited attribute is defined for the index.
   */
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /*Local attributes*/
  @Override
  public Lazy getLocal(final int key) {
    // Keys index localAttributes, which is sized by num_local_attrs.
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PgtOp.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Reads occurs_local, which is sized by num_local_attrs.
    return PgtOp.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:gtOp";
  }

  /**
   * Forces all three children and unifies each child's runtime type with its declared type. A
   * failed unification, or any SilverException raised while forcing, is rethrown as a
   * TraceException naming the child. When all three pass, the result is always the base type Expr.
   */
  @Override
  public final TypeRep getType() {
    try {
      TypeRep aantc_0 = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(aantc_0, Reflection.getType(getChild_e1()))) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException aant_0) {
      throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:gtOp'", aant_0);
    }
    try {
      TypeRep aantc_1 = new BaseTypeRep("silver:compiler:definition:core:GT_t");
      if (!TypeRep.unify(aantc_1, Reflection.getType(getChild__G_1()))) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException aant_0) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:gtOp'", aant_0);
    }
    try {
      TypeRep aantc_2 = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!TypeRep.unify(aantc_2, Reflection.getType(getChild_e2()))) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException aant_0) {
      throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:gtOp'", aant_0);
    }

    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  // Init for definitions on this production
  static void initProductionAttributeDefinitions() {
    // Concatenates e1's unparse, the literal " > " and e2's unparse using the String semigroup
    // append. The right half is built inside a Thunk. For example, operands unparsing to "x" and
    // "1" give "x > 1". The token child is not consulted, so the operator text is always the
    // literal.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" > "), context.childDecoratedSynthesizedLazy(2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
              }
            })}, null);
      }
    };


  }

  // RTTI Prodleton
  public static final class Prodleton extends RTTIManager.Prodleton<PgtOp> {
    public Prodleton() {}

    @Override
    public PgtOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs,
        final String[] annotationNames, final NAST[] annotationASTs) {
      // The assert is checked only when the JVM runs with assertions enabled. Otherwise mismatched
      // lengths surface later, when the annotation array is read.
      assert (annotationNames.length == annotationASTs.length);

      // Get annotations
      final int ia_silver_core_location = 0;

      // Check forward type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Unifies the requested result type with Expr. A request for any incompatible type fails
      // here before any child is reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production "
              + "silver:compiler:definition:core:gtOp AST.");
      }

      // Check child arity
      if (childASTs.length != 3) {
        // Exactly three child ASTs are required. For example, two children give the message
        // "expected 3 child(ren), but got 2."
        throw new SilverError("Production " + "silver:compiler:definition:core:gtOp" + " expected " + 3 + " child(ren), but got " + childASTs.length + ".");
      }

      // Check annotations
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires exactly one name, silver:core:location. This guarantees that index
      // 0 of annotationASTs is the location.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production " + "silver:compiler:definition:core:gtOp" + " expected " +  Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Reify children
      Object c_e1 = null;
      try {
        // Each child is reified against its declared type. A failure is wrapped with the
        // production name, child name, child count and child index, so the trace pinpoints the bad
        // subtree.
        c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (SilverException aant_0) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:gtOp", "e1", 3, 0, aant_0);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:GT_t"), childASTs[1]);
      } catch (SilverException aant_0) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:gtOp", "_G_1", 3, 1, aant_0);
      }
      Object c_e2 = null;
      try {
        c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (SilverException aant_0) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:gtOp", "e2", 3, 2, aant_0);
      }

      // Reify annotations
      Object a_silver_core_location = null;
      try {
        // The location AST is reified as a silver:core:Location value, and failures are wrapped
        // with the annotation name.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(SilverException aant_0) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:gtOp", "silver:core:location", aant_0);
      }

      return new PgtOp(c_e1, c__G_1, c_e2, a_silver_core_location);
    }

    @Override
    public PgtOp constructDirect(final Object[] children, final Object[] annos) {
      // The counter walks children in index order, then resets to 0 for the annotations. Neither
      // array is length-checked, so arrays shorter than three children or one annotation throw
      // ArrayIndexOutOfBoundsException.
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
      return new PgtOp(c_e1, c__G_1, c_e2, a_silver_core_location);
    }

    @Override public String getName() {
      return "silver:compiler:definition:core:gtOp";
    }
    /**
     * Links this production to the shared Expr nonterminal descriptor.
     */
    @Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      // Gives the production's signature as text, with '>' as the middle token child.
      return "top::Expr ::= e1::Expr '>' e2::Expr ";
    }
    /**
     * These counts must agree with constructDirect, which reads three children and one annotation.
     */
    @Override public int getChildCount() { return 3; }
    @Override public int getAnnoCount() { return 1; }
    @Override public String[] getOccursInh() { return PgtOp.occurs_inh; }
    @Override public String[] getChildTypes() { return PgtOp.childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return PgtOp.childInheritedAttributes; }
  }

  // Prodleton manager
  public static final RTTIManager.Prodleton<PgtOp> prodleton = new Prodleton();
  @Override
  public RTTIManager.Prodleton<PgtOp> getProdleton() { return prodleton; }

  // Function factory
  public static final NodeFactory<NExpr> factory = new Factory();
  /**
   * Builds nodes positionally from arrays; the originCtx argument is not used.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Child order must match i_e1, i__G_1 and i_e2. annotations[0] is taken as the location.
      return new PgtOp(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes the constructor as a function of three positional parameters plus the named
      // parameter location. The nested applications supply, in order, Expr, GT_t, Expr, Location
      // and the result type Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:GT_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:gtOp";
    }
  }
}
