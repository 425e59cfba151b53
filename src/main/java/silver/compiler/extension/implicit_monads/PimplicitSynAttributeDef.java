/*
 * Implements a compiler tree node for a synthesized-attribute definition statement whose
 * expression may be an implicit-monad expression, built from a decorated left-hand side `dl`, a
 * decorated attribute occurrence `attr`, an expression `e` and a location annotation. The node
 * never computes its real meaning itself: it forwards to a plain statement chosen by a local
 * attribute. That local checks `e`'s monad errors and whether the attribute's type and `e`'s monad
 * type match, then builds either an ordinary attribute definition or an error definition. Static
 * tables of `Lazy` equations, filled once by `initProductionAttributeDefinitions`, are shared by
 * every instance and indexed by attribute numbers. `Prodleton` and `Factory` are the two ways
 * instances are built, from reflected ASTs or from argument arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.core.CAuniqueSignificantExpression;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pfst;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnull;

public final class PimplicitSynAttributeDef extends silver.compiler.definition.core.NProductionStmt  {

	/**
	 * Child positions used by `getChild`, `getChildLazy` and the equation tables; the order `dl`,
	 * `attr`, `e` must match constructor and `reify` order.
	 */
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	/**
	 * Only `e` has a recorded type name here; the two decorated children carry `null` in their
	 * slots.
	 */
	public static final String[] childTypes = new String[] { null, null, "silver:compiler:definition:core:Expr" };
	/**
	 * Size of every local-attribute table below, so a local index taken from `Init` is valid in
	 * all of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef;
	public static final String[] occurs_local = new String[PimplicitSynAttributeDef.num_local_attrs];
	/**
	 * Equations for inherited attributes given to the forward tree, indexed by `ProductionStmt`
	 * inherited-attribute number and returned by `getForwardInheritedAttributes`.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	/**
	 * Synthesized equations indexed by `ProductionStmt` synthesized-attribute number; slots left
	 * null have no equation in this production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * One row per child, each sized in the static block to that child's nonterminal
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[PimplicitSynAttributeDef.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PimplicitSynAttributeDef.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PimplicitSynAttributeDef.num_local_attrs];

  static {
    // Set the lengths of child inherited attribute arrays
    PimplicitSynAttributeDef.childInheritedAttributes[0] = new Lazy[NDefLHS.num_inh_attrs];
    // Each row must be as long as its child's inherited-attribute count, because equations are
    // stored at that nonterminal's attribute indices.
    PimplicitSynAttributeDef.childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
    PimplicitSynAttributeDef.childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];

  }


  /**
   * Holds either an unevaluated thunk or, after the first `getChild_dl` call, the demanded
   * decorated node.
   */
  private Object child_dl;

  private Object child_attr;

  private Object child_e;

  /**
   * The `origin` argument is accepted for signature compatibility with other constructors; only
   * the location goes to the superclass.
   */
  public PimplicitSynAttributeDef(final NOriginInfo origin, final Object dl, final Object attr, final Object e, final Object location_auto__) {
    super(location_auto__);
    this.child_dl = dl;
    this.child_attr = attr;
    this.child_e = e;
  }
  public PimplicitSynAttributeDef(final Object dl, final Object attr, final Object e, final Object location_auto__) {
    // Delegates with a null origin, the form used by `reify`, `constructDirect` and
    // `Factory.invoke`.
    this(null, dl, attr, e, location_auto__);
    
  }

  public final DecoratedNode getChild_dl() {
    // `Util.demand` forces the stored thunk; writing the result back means later calls reuse it
    // instead of forcing again.
    final DecoratedNode decoratedChild = (DecoratedNode) Util.demand(this.child_dl);
    this.child_dl = decoratedChild;
    return decoratedChild;
  }

  public final DecoratedNode getChild_attr() {
    final DecoratedNode decoratedChild = (DecoratedNode) Util.demand(this.child_attr);
    this.child_attr = decoratedChild;
    return decoratedChild;
  }

  /**
   * Same caching pattern as the other getters, but the result is typed as an undecorated `NExpr`
   * because `e` is not a decorated child.
   */
  public final NExpr getChild_e() {
    final NExpr decoratedChild = (NExpr) Util.demand(this.child_e);
    this.child_e = decoratedChild;
    return decoratedChild;
  }

  @Override
  public Object getChild(final int i) {
    // Any index other than 0, 1 or 2 returns null instead of throwing.
    switch (i) {
    case PimplicitSynAttributeDef.i_dl: return this.getChild_dl();
    case PimplicitSynAttributeDef.i_attr: return this.getChild_attr();
    case PimplicitSynAttributeDef.i_e: return this.getChild_e();
    default: return null;
    }
  }

  /**
   * Unlike `getChild`, this returns the slot as stored, which may still be an unevaluated thunk if
   * no getter has run yet.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    case PimplicitSynAttributeDef.i_dl: return this.child_dl;
    case PimplicitSynAttributeDef.i_attr: return this.child_attr;
    case PimplicitSynAttributeDef.i_e: return this.child_e;
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  // Synthesized access
  @Override
  public Lazy getSynthesized(final int index) { 
    // The index is not range-checked here; an out-of-range index throws
    // `ArrayIndexOutOfBoundsException` from the array read.
    return PimplicitSynAttributeDef.synthesizedAttributes[index];
  }

  // Inherited access
  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) { 
    return PimplicitSynAttributeDef.localInheritedAttributes[index];
  }

  // Inherited access
  @Override
  public Lazy[] getChildInheritedAttributes(final int index) { 
    return PimplicitSynAttributeDef.childInheritedAttributes[index];
  }

  // Has forward?
  @Override
  public boolean hasForward() {
    // Always true, so decoration falls through to `evalForward` for any attribute this production
    // does not define.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reads the local `fwd` attribute in this node's decorated context and strips decoration, so
    // the forward is re-decorated by the caller as a fresh `ProductionStmt`.
    return ((silver.compiler.definition.core.NProductionStmt)(context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_255_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef).undecorate()));
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) { 
    // Returns the forward's inherited equation for `index`, or null when none was registered.
    return PimplicitSynAttributeDef.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int index) { 
    return PimplicitSynAttributeDef.localAttributes[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Equal to the length of `occurs_local` and `localAttributes`, both sized from the same
    // constant.
    return PimplicitSynAttributeDef.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PimplicitSynAttributeDef.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:implicitSynAttributeDef";
  }

  /**
   * Checks each child against its declared type by unification before reporting the result type;
   * calling the getters here forces all three children.
   */
  @Override
  public final TypeRep getType() {
    // First, check the children's types:
    try {
      // `dl` must unify with a decorated `DefLHS`; a false result becomes an internal error so the
      // catch below can attach which child failed.
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(this.getChild_dl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      // Wraps any unification failure, including one thrown from `Reflection.getType`, with the
      // child name so the trace shows where it came from.
      throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:implicitSynAttributeDef'", e);
    }
    try {
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:implicitSynAttributeDef'", e);
    }
    try {
      // `e` is checked against the plain `Expr` type, not a decorated one, matching how it is
      // stored.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:implicit_monads:implicitSynAttributeDef'", e);
    }
    // Reached only if all three unifications succeed; the production's result type is fixed.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Must run before any instance is decorated, since every equation lookup reads the static tables
   * filled here.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse builds the text `dl.unparse ++ "." ++ attr.unparse ++ " = " ++ e.unparse ++ ";"` by
    // nested string appends; for example `top`, `pp` and `1` give `top.pp = 1;`.
    PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Each right operand is a `Thunk`, so later pieces are unparsed only when the append
        // actually needs them.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Puts the dot between the left-hand side and the attribute name.
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Puts the assignment separator, with surrounding spaces, between the
                    // attribute and the expression text.
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" = "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        // The innermost append ends the text with the expression unparse followed
                        // by a semicolon.
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null);
                      }
                    })}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
    };
    // `e` gets its type substitution straight from the statement's own `downSubst`.
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // `mDownSubst` for `e` is the same statement `downSubst`, so the monad-aware and the ordinary
    // type passes start from one substitution.
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // `e`'s final substitution is its own synthesized `mUpSubst`, so it sees the result of its own
    // monad-aware unification rather than one given from above.
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(PimplicitSynAttributeDef.i_e).synthesized(Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
      }
    };
    // The environment is passed through unchanged from the statement to `e`.
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    // Origin rules pass through unchanged as well.
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
      }
    };
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // `e` is marked as the root expression of this definition regardless of context.
        return true;
      }
    };
    // The monad `e` is expected to produce is the attribute's declared type, read from `attr`'s
    // `typerep`.
    PimplicitSynAttributeDef.childInheritedAttributes[PimplicitSynAttributeDef.i_e][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(PimplicitSynAttributeDef.i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
      }
    };
    // This statement reports no pluck under any input.
    PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // The collection attribute is created only if its slot is empty, so a collection object
    // already stored there is kept.
    if (PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute) PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
      // Sets the collection's starting value to the empty list.
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    // Local forward tree; its value is what `evalForward` returns after undecoration.
    PimplicitSynAttributeDef.localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_255_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Chooses among three statements: if `e` has no monad errors and `monadsMatch` reports a
        // match, a synthesized definition with `e`'s rewritten expression; if no errors but no
        // match, a synthesized definition whose expression applies `monadReturn` to the rewritten
        // expression; otherwise an error definition carrying `e`'s monad errors and rewritten
        // expression. Whichever partial constructor is picked, the final `invoke` supplies `dl`,
        // `attr` and a location.
        return (((Boolean)(Pnull.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr)))).booleanValue() ? (((Boolean)(Pfst.invoke(new common.OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Compares the attribute's declared type with `e`'s monad type under `e`'s `mUpSubst`;
            // `Pfst` takes the first component of the result as the match flag.
            return PmonadsMatch.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr));
          }
        })))).booleanValue() ? PsynthesizedAttributeDef.factory.invokePartial(new int[] { 2, }, new Object[] {context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr)}).invokeNamedPartial(new int[] { 0, }, null, null) : PsynthesizedAttributeDef.factory.invokePartial(new int[] { 2, }, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Builds the source tree of an application `monadReturn(e')`, where `e'` is `e`'s
            // rewritten expression, for the case where the attribute's monad differs from `e`'s.
            return new PapplicationExpr(new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The function part is the expression returned by `monadReturn`, given the
                // location of the new node built from this context.
                return PmonadReturn.invoke(new common.OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation)(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The parenthesis terminals and the argument list get fixed source-location
                // records, so the built tree has positions without any parsed text.
                return new TLParen_t(new StringCatter("("), new Ploc(new StringCatter("ProductionBody.sv"), Integer.valueOf(261), Integer.valueOf(56), Integer.valueOf(261), Integer.valueOf(57), Integer.valueOf(9083), Integer.valueOf(9084)));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new PoneAppExprs(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The single argument of the application is `e`'s `monadRewritten` value, read
                    // lazily.
                    return new PpresentAppExpr(context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Ploc(new StringCatter("ProductionBody.sv"), Integer.valueOf(261), Integer.valueOf(57), Integer.valueOf(261), Integer.valueOf(81), Integer.valueOf(9084), Integer.valueOf(9108));
                      }
                    }));
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Ploc(new StringCatter("ProductionBody.sv"), Integer.valueOf(261), Integer.valueOf(57), Integer.valueOf(261), Integer.valueOf(81), Integer.valueOf(9084), Integer.valueOf(9108));
                  }
                }));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new TRParen_t(new StringCatter(")"), new Ploc(new StringCatter("ProductionBody.sv"), Integer.valueOf(261), Integer.valueOf(81), Integer.valueOf(261), Integer.valueOf(82), Integer.valueOf(9108), Integer.valueOf(9109)));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Location record for the whole application expression.
                return new Ploc(new StringCatter("ProductionBody.sv"), Integer.valueOf(260), Integer.valueOf(52), Integer.valueOf(261), Integer.valueOf(82), Integer.valueOf(8993), Integer.valueOf(9109));
              }
            }));
          }
        })}).invokeNamedPartial(new int[] { 0, }, null, null)) : PerrorAttributeDef.factory.invokePartial(new int[] { 0, 3, }, new Object[] {context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(PimplicitSynAttributeDef.i_e, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr)}).invokeNamedPartial(new int[] { 0, }, null, null)).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedLazy(PimplicitSynAttributeDef.i_dl), context.childDecoratedLazy(PimplicitSynAttributeDef.i_attr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The statement's own location is taken from a node built by `Pnew` from this context,
            // as for `monadReturn` above.
            return ((Alocation)(Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
          }
        })}, null);
      }
    };
  }

   /**
    * Runtime type information for this production, used when a value is rebuilt from an AST by
    * reflection.
    */
   public static final class Prodleton extends common.RTTIManager.Prodleton<PimplicitSynAttributeDef>  {

    @Override
    public PimplicitSynAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and values of annotations are parallel arrays and must have equal length.
      assert (annotationNames.length == annotationASTs.length);

      // Position in `annotationASTs`; it advances once per annotation read, in declared order.
      int locationIndex = 0;

      // Check whether the production has matching signature.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Rejects an AST when the requested result type cannot unify with `ProductionStmt`.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitSynAttributeDef AST.");

      // The child count must be exactly 3; the check runs before any `childASTs` index is read.
      if (childASTs.length != 3)
        throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitSynAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");

      { final String[] expectedAnnotationNames = new String[] { "silver:core:location", };
        // `Arrays.equals` requires the exact sequence `silver:core:location`, so a missing, extra
        // or renamed annotation fails here.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitSynAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }

      // Reify the children.
      Object child_dl = null;
      Object child_attr = null;
      Object child_e = null;
      // Each child is reified against its declared type; a failure is rethrown with the child's
      // name, the child count and its index, 0 to 2, to locate it.
      try {
        child_dl = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "dl", 3, 0, ex);
      }
      try {
        child_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "attr", 3, 1, ex);
      }
      try {
        // `e` is reified as an undecorated `Expr`, unlike the two decorated children above.
        child_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "e", 3, 2, ex);
      }

      // Reify the annotations

      Object annotation_silver_core_location = null;
        try {
          // Reads the single location annotation at the current index and then advances it.
          annotation_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex++]);
        } catch (final SilverException ex) {
          throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "silver:core:location", ex);
        }

      // Uses the constructor without an origin, so reified nodes get a null origin.
      return new PimplicitSynAttributeDef(child_dl, child_attr, child_e, annotation_silver_core_location);
    }

    @Override
    public PimplicitSynAttributeDef constructDirect(final Object[] children, final Object[] annotations) {
      // Children are read positionally in `dl`, `attr`, `e` order; the arrays are not
      // length-checked, so short arrays throw.
      int cI = 0;

      final Object child_dl = children[cI++];

      final Object child_attr = children[cI++];

      final Object child_e = children[cI++];

      // The counter is reset so annotations are read from index 0 of their own array.
      cI = 0;

      final Object annotation_silver_core_location = annotations[cI++];

      return new PimplicitSynAttributeDef(child_dl, child_attr, child_e, annotation_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:implicitSynAttributeDef";
    }

    /**
     * Links this production to the `ProductionStmt` nonterminal's runtime information.
     */
    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return silver.compiler.definition.core.NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text used for display; it shows `dl` and `attr` as partially decorated, which
      // matches the decorated child types checked elsewhere.
      return "top::ProductionStmt ::= dl::PartiallyDecorated DefLHS attr::PartiallyDecorated QNameAttrOccur e::Expr ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return PimplicitSynAttributeDef.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PimplicitSynAttributeDef.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PimplicitSynAttributeDef.childInheritedAttributes;
    }

  }

  /**
   * Shared singleton, returned by `getProdleton` on every instance.
   */
  public static final RTTIManager.Prodleton<PimplicitSynAttributeDef> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PimplicitSynAttributeDef> getProdleton() {
    return PimplicitSynAttributeDef.prodleton;
  }

  /**
   * Shared factory used where this production is called as a function value.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {

    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is not passed on; children 0 to 2 and the first annotation map directly
      // onto the constructor arguments.
      return new PimplicitSynAttributeDef(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Function type with three positional arguments and the named `location` argument, applied
      // to `DefLHS` decorated, `QNameAttrOccur` decorated, `Expr` and `Location`, returning
      // `ProductionStmt`.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location", }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:implicitSynAttributeDef";
    }

  }

}
