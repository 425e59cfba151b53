/*
 * Represents a type application written as a head type expression followed by a bracketed argument
 * list, and turns it into a more specific node by forwarding. The decorated head is examined,
 * following its own forwards until a nominal type expression appears or none remain. If the name
 * resolves to a type alias that has at least one bound variable, the node forwards to an alias
 * application; otherwise it forwards to a plain type application. Children start lazy and are
 * replaced by their values on first access, and the shared static attribute tables are filled once
 * by initProductionAttributeDefinitions. Prodleton and Factory build instances from reflected ASTs
 * or from argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pnew;

public final class PappTypeExpr extends NTypeExpr {
  /**
   * Child index of the head expression; i_tl is the argument list. Every child lookup, table slot
   * and reflected child position in this class uses these two indices.
   */
  public static final int i_ty = 0;
  public static final int i_tl = 1;
  public static final String[] childTypes = new String[] {"silver:compiler:definition:type:syntax:TypeExpr","silver:compiler:definition:type:syntax:BracketedTypeExprs"};
  /**
   * Tables sized from this count are shared by every instance of the production, so per-node
   * values come only from the DecoratedNode passed to each Lazy.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_appTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
  /**
   * One row per child, each sized by that child's nonterminal. The head uses TypeExpr's inherited
   * count and the list uses BracketedTypeExprs', so the two rows can differ in length.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Rows are filled in a static block because their lengths depend on two different
    // nonterminals, which a single array initializer cannot express.
    childInheritedAttributes[i_ty] = new Lazy[NTypeExpr.num_inh_attrs];
    childInheritedAttributes[i_tl] = new Lazy[NBracketedTypeExprs.num_inh_attrs];
  }
  /**
   * Holds either an unevaluated value or the demanded NTypeExpr; getChild_ty replaces the former
   * with the latter.
   */
  private Object child_ty;
  private Object child_tl;
  public static final RTTIManager.Prodleton<PappTypeExpr> prodleton = new Prodleton();
  public static final NodeFactory<NTypeExpr> factory = new Factory();

  /**
   * The location annotation goes to the superclass. The children are kept as given, possibly as
   * thunks, and are not evaluated here.
   */
  public PappTypeExpr(final NOriginInfo origin, final Object c_ty, final Object c_tl, final Object a_silver_core_location) {
    super(a_silver_core_location);
    this.child_ty = c_ty;
    this.child_tl = c_tl;
  }

  public PappTypeExpr(final Object c_ty, final Object c_tl, final Object a_silver_core_location) {
    this(null, c_ty, c_tl, a_silver_core_location);
  }

  /**
   * Demands the child and writes the result back over the field. Later calls then return the
   * cached node instead of evaluating a thunk again.
   */
  public final NTypeExpr getChild_ty() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }

  public final NBracketedTypeExprs getChild_tl() {
    final NBracketedTypeExprs result = (NBracketedTypeExprs) Util.demand(this.child_tl);
    this.child_tl = result;
    return result;
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_ty:
        return this.getChild_ty();
      case i_tl:
        return this.getChild_tl();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_ty:
        return this.child_ty;
      case i_tl:
        return this.child_tl;
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int i) {
    return PappTypeExpr.synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return PappTypeExpr.localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PappTypeExpr.childInheritedAttributes[key];
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    return new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
      @Override
      public final NTypeExpr eval() {
        // The match subject is the head child decorated in this node's context, so name lookups on
        // it see the same environment as this node.
        final Thunk<DecoratedNode> __SV_LOCAL_51482___match_expr_51483 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          @Override
          public final DecoratedNode eval() {
            return context.childDecorated(PappTypeExpr.i_ty);

          }

        });
        return (NTypeExpr)(new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
          @Override
          public final NTypeExpr eval() {
            // Fallback used whenever the alias case does not apply. It also serves the nominal
            // branch when that branch's condition is false.
            final Thunk<NTypeExpr> __SV_LOCAL_51481___match_fail_51480 = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
              @Override
              public final NTypeExpr eval() {
                return (NTypeExpr)(new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                  @Override
                  public final NTypeExpr eval() {
                    new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                      @Override
                      public final NTypeExpr eval() {
                        return (NTypeExpr)((NTypeExpr)(Util.<NTypeExpr>uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:227:4\n")))));
                      }

                    });
                    // The fallback forward is an ordinary type application of the undecorated head
                    // child and the undecorated argument list. Its location comes from this node's
                    // own location annotation.
                    return (NTypeExpr)((NTypeExpr)(new PtypeAppTypeExpr(Thunk.<NTypeExpr>transformUndecorate(context.childDecoratedLazy(PappTypeExpr.i_ty)), Thunk.<NBracketedTypeExprs>transformUndecorate(context.childDecoratedLazy(PappTypeExpr.i_tl)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((Alocation)(Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();

                      }

                    }))));
                  }

                }).eval());
              }

            });
            // Matches against the nominal-type pattern, stepping through the scrutinee's forwards.
            // For example, a head that forwards to a nominal expression fails the first instanceof
            // test but matches on the next pass of the loop.
            return new PatternLazy<DecoratedNode,NTypeExpr>() {
              @Override
              public final NTypeExpr eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                while (true) {
                  DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.undecorate();
                  // Only a nominal head can name an alias; any other shape falls to the
                  // forward-chasing steps below.
                  if (scrutineeNode instanceof PnominalTypeExpr) {
                    final Thunk<DecoratedNode> __SV_LOCAL___pv51487___sv_pv_51488_q = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                      @Override
                      public final DecoratedNode eval() {
                        // Child 0 of the nominal expression is the qualified name, and it is
                        // decorated lazily so that no lookup runs unless the condition below is
                        // evaluated.
                        return scrutinee.childDecorated(0);

                      }

                    });
                    return (NTypeExpr)(new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                      @Override
                      public final NTypeExpr eval() {
                        final Thunk<NTypeExpr> __SV_LOCAL_51485___match_fail_51484 = new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                          @Override
                          public final NTypeExpr eval() {
                            return (NTypeExpr)((NTypeExpr)(__SV_LOCAL_51481___match_fail_51480.eval()));
                          }

                        });
                        return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          @Override
                          public final Boolean eval() {
                            final Thunk<DecoratedNode> __SV_LOCAL_51489_q = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return (DecoratedNode)(__SV_LOCAL___pv51487___sv_pv_51488_q.eval());
                              }

                            });
                            // All three tests must hold: the name is found, its declaration is a
                            // type alias, and its type scheme has more than zero bound variables.
                            // The short-circuit order means the declaration is only inspected
                            // after the lookup succeeds. An alias with no bound variables fails
                            // the test, so it is forwarded as a plain application.
                            return (Boolean)(((DecoratedNode)(((DecoratedNode)(__SV_LOCAL_51489_q.eval())).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) && (Boolean)(((Decorable)(((DecoratedNode)(((DecoratedNode)(__SV_LOCAL_51489_q.eval())).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTypeAlias__ON__silver_compiler_definition_env_TypeDclInfo)) && (Boolean)(new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[]{(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // The number of bound variables is taken as the length of the
                                // boundVars list of the decorated type scheme, then compared with
                                // 0 by the integer ordering instance.
                                return ((NodeFactory)(Util.<NodeFactory>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))).invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return ((Decorable)(((DecoratedNode)(((DecoratedNode)(__SV_LOCAL_51489_q.eval())).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);

                                  }

                                })}, null);
                              }

                            })), new Integer(0)}, null));
                          }

                        }).eval())).booleanValue()?(NTypeExpr)(new Thunk<NTypeExpr>(new Thunk.Evaluable<NTypeExpr>() {
                          @Override
                          public final NTypeExpr eval() {
                            final Thunk<DecoratedNode> __SV_LOCAL_51486_q = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                              @Override
                              public final DecoratedNode eval() {
                                return (DecoratedNode)(__SV_LOCAL___pv51487___sv_pv_51488_q.eval());
                              }

                            });
                            // The alias application receives the decorated name thunk directly,
                            // while the argument list is passed undecorated. The location is read
                            // from an undecorated copy of this node.
                            return (NTypeExpr)((NTypeExpr)(new PaliasAppTypeExpr(__SV_LOCAL_51486_q, Thunk.<NBracketedTypeExprs>transformUndecorate(context.childDecoratedLazy(PappTypeExpr.i_tl)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return ((Alocation)(Util.<Alocation>uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context)))).getAnno_silver_core_location();

                              }

                            }))));
                          }

                        }).eval()):(NTypeExpr)(__SV_LOCAL_51485___match_fail_51484.eval());

                      }

                    }).eval());
                  }
                  // When the scrutinee has no further forward, no nominal expression can appear,
                  // so the plain type application fallback is used.
                  if (!scrutineeIter.undecorate().hasForward()) {
                    return (NTypeExpr)(__SV_LOCAL_51481___match_fail_51480.eval());
                  }
                  // Moves to the forwarded node and retries the pattern; the loop ends only by
                  // returning from one of the branches above.
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, (DecoratedNode)(__SV_LOCAL_51482___match_expr_51483.eval()));
          }

        }).eval());
      }

    }).eval();
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int i) {
    return PappTypeExpr.forwardInheritedAttributes[i];
  }

  @Override
  public Lazy getLocal(final int i) {
    return PappTypeExpr.localAttributes[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PappTypeExpr.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return PappTypeExpr.occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:appTypeExpr";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Demands the head child, so calling getType forces both lazy children.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:syntax:appTypeExpr'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), Reflection.getType(getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:appTypeExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }

  /**
   * Populates the shared static tables and must run before any instance is decorated. Collection
   * attributes are created only when their slot is still empty, so other contributions to the same
   * slot are not lost.
   */
  static void initProductionAttributeDefinitions() {
    // The kinds written for the type variables of ty (those of the arguments are not inferred here).
    if (PappTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      ((Object[])(PappTypeExpr.synthesizedAttributes))[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute)PappTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy(){
      @Override
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(PappTypeExpr.i_ty).synthesized(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // The unparse is the head's text appended directly to the argument list's text, with no
    // separator inserted.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy(){
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(PappTypeExpr.i_ty, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),context.childDecoratedSynthesizedLazy(PappTypeExpr.i_tl, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
      }

    };
    if(PappTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      ((Object[])(PappTypeExpr.synthesizedAttributes))[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute)PappTypeExpr.synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr]).setBase(new Lazy(){
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((NodeFactory)(Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(PappTypeExpr.i_ty, Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr),context.childDecoratedSynthesizedLazy(PappTypeExpr.i_tl, Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
      }

    });
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PappTypeExpr> {
    @Override
    public PappTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      // Unification can bind variables in resultType, so a polymorphic request is resolved to
      // TypeExpr here.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:appTypeExpr AST.");
      }
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:appTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]  {"silver:core:location"};
      // Arrays.equals requires exactly one annotation named silver:core:location; a missing, extra
      // or differently named annotation is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:appTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_ty = null;
      Object c_tl;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[PappTypeExpr.i_ty]);
        c_tl = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "ty", 2, PappTypeExpr.i_ty, e);
      }
      Object a_silver_core_location;
      try {
        c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[PappTypeExpr.i_tl]);
        a_silver_core_location = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "tl", 2, PappTypeExpr.i_tl, e);
      }
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:appTypeExpr", "silver:core:location", e);
      }
      return new PappTypeExpr(c_ty, c_tl, a_silver_core_location);
    }

    @Override
    public PappTypeExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_ty = children[counter];
      counter = counter + 1;
      final Object c_tl = children[counter];
      counter = counter + 1;
      // The counter restarts because annotation positions are counted separately from child
      // positions.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter = counter + 1;
      return new PappTypeExpr(c_ty, c_tl, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:appTypeExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::TypeExpr ::= ty::TypeExpr tl::BracketedTypeExprs ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    @Override
    public String[] getOccursInh() {
      return PappTypeExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PappTypeExpr.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PappTypeExpr.childInheritedAttributes;
    }

  }

  @Override
  public RTTIManager.Prodleton<PappTypeExpr> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends NodeFactory<NTypeExpr> {
    /**
     * Builds a node from positional arrays: children 0 and 1 are the head and the argument list,
     * and annotation 0 is the location. The origin context is not passed on to the constructor.
     */
    @Override
    public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PappTypeExpr(children[0], children[1], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:appTypeExpr";
    }

  }

}
