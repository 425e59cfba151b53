/*
 * Defines the or node of the ASTExpr tree, which has two ASTExpr children, a and b. Its pp
 * attribute renders the node as "(a || b)". Its value attribute evaluates a first and falls
 * through to b only when a yields booleanAST(false), so b is not evaluated when a is true.
 * Attribute equations live in shared static tables that initProductionAttributeDefinitions fills.
 * Each instance keeps only its two possibly unevaluated children. The Prodleton and Factory build
 * nodes from reified ASTs or from child arrays for the runtime's reflection and construction
 * paths.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PorASTExpr extends NASTExpr {

  /**
   * Slot indices used consistently by the child arrays, the getChild switches and childDecorated
   * lookups: a is slot 0 and b is slot 1.
   */
  public static final int i_a = 0;

  public static final int i_b = 1;

  /**
   * Entries are in slot order, so index i_a and index i_b each give that child's nonterminal name.
   */
  public static final String[] childTypes = {"silver:rewrite:ASTExpr", "silver:rewrite:ASTExpr"};

  /**
   * The count comes from Init and sizes every local-attribute array below, along with the range
   * getNameOfLocalAttr and getLocal accept.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_orASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static and shared by every instance. Entries stay null until
   * initProductionAttributeDefinitions assigns them, so getSynthesized returns null for any
   * attribute this production does not define.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Holds one entry per child in slot order, and both entries here are -1.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Allocates a table of num_inh_attrs slots for each child. Without this,
    // getChildInheritedAttributes(i_a) or getChildInheritedAttributes(i_b) would return null
    // instead of a table to fill.
    childInheritedAttributes[i_a] = new Lazy[num_inh_attrs];
    childInheritedAttributes[i_b] = new Lazy[num_inh_attrs];
  }

  /**
   * Each field holds either the value passed to the constructor, possibly an unevaluated thunk, or
   * the forced node written back by getChild_a or getChild_b.
   */
  private Object child_a;
  private Object child_b;

  /**
   * Children are stored as given without being evaluated. Forcing happens later, on first access
   * through getChild_a, getChild_b or getChild.
   */
  public PorASTExpr(final NOriginInfo origin, final Object a, final Object b) {
    super();
    this.child_a = a;
    this.child_b = b;
  }

  public PorASTExpr(final Object a, final Object b) {
    this(null, a, b);
  }

  /**
   * A single shared descriptor that the runtime uses to reify or construct this production by
   * name.
   */
  public static final RTTIManager.Prodleton<PorASTExpr> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PorASTExpr> {

    public Prodleton() {
      super();
    }

    @Override
    public PorASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The checks run in order, and each one fails fast with a SilverError. First the requested
      // type must unify with ASTExpr, then exactly two child ASTs must be given, then no
      // annotations may be present.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:orASTExpr AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:rewrite:orASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {};
      // Only an empty annotation-name array passes this check. For example, a single name "x" is
      // rejected, and the message reports the names found.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:orASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object a = null;
      Object b = null;
      try {
        // Each child is reified separately as an ASTExpr. If a fails, its error is wrapped with
        // the child name, the child count 2 and index 0, and b is never attempted.
        a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_a]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:orASTExpr", "a", 2, i_a, e);
      }
      try {
        b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[i_b]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:orASTExpr", "b", 2, i_b, e);
      }
      return new PorASTExpr(a, b);
    }

    @Override
    public final PorASTExpr constructDirect(Object[] children, Object[] annotations) {
      // Reads positions 0 and 1 as a and b. The annotations argument is ignored, since this
      // production declares none.
      int i = 0;
      final Object a = children[i];
      i++;
      final Object b = children[i];
      i++;
      i = 0;
      return new PorASTExpr(a, b);
    }

    public final String getName() {
      return "silver:rewrite:orASTExpr";
    }

    public final RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    public final String getTypeUnparse() {
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }

    public final int getChildCount() {
      return 2;
    }

    public final int getAnnoCount() {
      return 0;
    }

    public final String[] getOccursInh() {
      return PorASTExpr.occurs_inh;
    }

    public final String[] getChildTypes() {
      return PorASTExpr.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return PorASTExpr.childInheritedAttributes;
    }
  }

  public final RTTIManager.Prodleton<PorASTExpr> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {

    public Factory() {
      super();
    }

    @java.lang.Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] _children, final Object[] _annotations) {
      // Builds the node straight from positions 0 and 1. The originCtx and _annotations arguments
      // are not used.
      return new PorASTExpr(_children[0], _children[1]);
    }

    @java.lang.Override
    public final AppTypeRep getType() {
      // Encodes the curried constructor type: a two-argument function type applied to ASTExpr
      // twice and returning ASTExpr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }

    @java.lang.Override
    public final String toString() {
      return "silver:rewrite:orASTExpr";
    }
  }

  public final NASTExpr getChild_a() {
    // Util.demand forces a thunk if one is stored. Writing the result back means later calls skip
    // re-evaluation, and the cast throws ClassCastException if the value is not an NASTExpr.
    final NASTExpr result = (NASTExpr) Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }

  public final NASTExpr getChild_b() {
    final NASTExpr result = (NASTExpr) Util.demand(this.child_b);
    this.child_b = result;
    return result;
  }

  /**
   * Forces the requested child. Any index other than 0 or 1 yields null rather than an exception.
   */
  public final Object getChild(int index) {
    switch (index) {
    case i_a:
      return this.getChild_a();
    case i_b:
      return this.getChild_b();
    default:
      return null;
    }
  }

  /**
   * Returns the stored object without forcing it. The result is a thunk or a node depending on
   * whether a getChild call has already run.
   */
  public final Object getChildLazy(int index) {
    switch (index) {
    case i_a:
      return this.child_a;
    case i_b:
      return this.child_b;
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public final Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public final boolean hasForward() {
    // With no forward, callers should not invoke evalForward, which throws if reached.
    return false;
  }

  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:orASTExpr erroneously claimed to forward");
  }

  public final Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  public final Lazy getLocal(int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  public final String getName() {
    return "silver:rewrite:orASTExpr";
  }

  /**
   * Forces both children and checks, in the order a then b, that each one's runtime type unifies
   * with ASTExpr. A failure is rethrown as a TraceException naming the offending child.
   */
  public final TypeRep getType() {
    try {
      {
        if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_a())))
          throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:orASTExpr'", e);
    }
    try {
      {
        if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_b())))
          throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:orASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Initializes defined attributes.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the pretty-printed document as nested Pcat pieces: "(" with pp(a), then " || " with
    // pp(b), then ")". Each piece sits in a thunk, so child layouts are computed only when
    // demanded. For example, children printing x and y give (x || y).
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {

      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return new Ptext(new StringCatter("("));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
              }
            }));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {

          @Override
          public final Object eval() {
            return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    return new Ptext(new StringCatter(" || "));
                  }
                }), new Thunk<Object>(new Thunk.Evaluable<Object>() {

                  @Override
                  public final Object eval() {
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                  }
                }));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {

              @Override
              public final Object eval() {
                return new Ptext(new StringCatter(")"));
              }
            }));
          }
        }));
      }
    };

    // Computes an or that short-circuits. Child a's value is matched against booleanAST, and the
    // result is either booleanAST(true) or child b's value.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {

      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {

          @Override
          public final NAST eval() {
            // The value of child a is the scrutinee of the match
            final Thunk<NAST> matchExpr = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {

              @Override
              public final NAST eval() {
                // Copies child a's value through attrAccessCopy on a fresh OriginContext for this
                // node, rather than returning the child's own object.
                return (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {

              @Override
              public final NAST eval() {
                // This is the fallback when a's value is not a booleanAST. It raises an error with
                // the message "Invalid values" through Perror.
                final Thunk<NAST> matchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {

                  @Override
                  public final NAST eval() {
                    return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {

                      @Override
                      public final NAST eval() {
                        new Thunk<NAST>(new Thunk.Evaluable<NAST>() {

                          @Override
                          public final NAST eval() {
                            return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:142:4\n")));
                          }
                        });
                        return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Invalid values")));
                      }
                    }).eval();
                  }
                });
                // The scrutinee is a's value, decorated with no inherited attributes (a null
                // table) before it is matched.
                return new PatternLazy<DecoratedNode, NAST>() {

                  @Override
                  public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Follow forwards until a booleanAST is found or no forward remains
                    for (; ; scrutineeIter = scrutineeIter.forward()) {
                      // On each pass, a booleanAST node is matched at once. Otherwise, if the node
                      // forwards, the loop steps to its forward. A node that is neither ends at
                      // matchFail.
                      final DecoratedNode scrutinee = scrutineeIter;
                      Node scrutineeNode = scrutinee.undecorate();
                      if (scrutineeNode instanceof PbooleanAST) {
                        final Thunk<Boolean> boolValue = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {

                          @Override
                          public final Boolean eval() {
                            // Child 0 of a booleanAST node holds its Boolean payload. It is read
                            // as is, without decoration.
                            return ((Boolean) scrutinee.childAsIs(0));
                          }
                        });
                        return (NAST) new Thunk<NAST>(new Thunk.Evaluable<NAST>() {

                          @Override
                          public final NAST eval() {
                            final Thunk<NAST> innerMatchFail = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {

                              @Override
                              public final NAST eval() {
                                return (NAST) matchFail.eval();
                              }
                            });
                            return new PatternLazy<Boolean, NAST>() {

                              @Override
                              public final NAST eval(final DecoratedNode context, Boolean scrutineeIter) {
                                final Boolean scrutinee = scrutineeIter;
                                // False falls through to b's value. For example, with a giving
                                // booleanAST(false) and b giving booleanAST(true), the result is
                                // b's booleanAST(true).
                                if (!scrutinee) {
                                  return (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                                } else {
                                  if (scrutinee) {
                                    // True returns a new booleanAST(true) with a fresh
                                    // construction origin, and child b's value is never demanded.
                                    // Because a Boolean is either true or false, innerMatchFail is
                                    // never reached.
                                    return new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), Boolean.valueOf(true));
                                  } else {
                                    return (NAST) innerMatchFail.eval();
                                  }
                                }
                              }
                            }.eval(context, (Boolean) boolValue.eval());
                          }
                        }).eval();
                      } else if (scrutineeIter.undecorate().hasForward()) {
                        continue;
                      }
                      return (NAST) matchFail.eval();
                    }
                  }
                }.eval(context, ((NAST) matchExpr.eval()).decorate(context, (Lazy[]) null));
              }
            }).eval();
          }
        }).eval();
      }
    };

  }
}
