/*
 * Defines the remainder node of an expression tree: it holds two child expressions, prints itself
 * as both children joined by " % " inside parentheses, and computes a value by taking the
 * remainder of two float literals or two integer literals. The per-production attribute tables are
 * static arrays shared by every instance. initProductionAttributeDefinitions fills the print and
 * value slots, and the runtime reads them back through getSynthesized and the other lookups. The
 * nested Prodleton rebuilds a node from a generic tree after checking its type, child count and
 * annotations, while Factory builds one straight from an array of two children. Children are
 * stored lazily and forced on first typed access.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.Reflection;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Binary node that never forwards; both children are expressions, and all attribute behaviour
 * comes from the static tables below rather than from instance state.
 */
public final class PmodulusASTExpr extends NASTExpr {
  /**
   * Child indices used with getChild and the context's child lookups; in the value computation a
   * is the dividend and b the divisor.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  /**
   * Type names of the children in index order, handed out by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = new String[] { "silver:rewrite:ASTExpr","silver:rewrite:ASTExpr" };

  /**
   * Number of local attributes; it sizes occurs_local, localAttributes, localInheritedAttributes
   * and localInhContextTypeVars, so those arrays all have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_modulusASTExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Attribute tables indexed by the Init constants and shared by every instance; a slot left unset
   * stays null, so a lookup of an attribute this production does not define yields null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  /**
   * Outer index is the child (i_a or i_b); the static block below allocates each child's row of
   * inherited-attribute slots, sized to the expression's inherited-attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PmodulusASTExpr.num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1,-1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Rows must exist before any child inherited attribute is stored or read, which is why they
    // are allocated when the class loads.
    childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
    childInheritedAttributes[1] = new Lazy[NASTExpr.num_inh_attrs];
  }

  /**
   * Each child field holds either a forced node or a value still to be demanded; the typed getters
   * overwrite it with the forced result.
   */
  private  Object child_a;
  private  Object child_b;

  /**
   * Stores the children as given without forcing them, so a thunk passed here is only evaluated
   * when a getter first demands it.
   */
  public PmodulusASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }

  /**
   * Short form used by reify, constructDirect and Factory, passing a null origin.
   */
  public PmodulusASTExpr(final Object c_a, final Object c_b) {
    this(null, c_a, c_b);
  }

  /**
   * Forces child a via demand and writes the result back into the field, so later calls and
   * getChildLazy see the evaluated node instead of re-running the thunk.
   */
  public final NASTExpr getChild_a() {
    final NASTExpr result = (NASTExpr)common.Util.demand(child_a);
    child_a = result;
    return result;
  }

  /**
   * Same force-and-cache step for child b.
   */
  public final NASTExpr getChild_b() {
    final NASTExpr result = (NASTExpr)common.Util.demand(child_b);
    child_b = result;
    return result;
  }

  /**
   * Forcing access by index: 0 and 1 map to the typed getters, and any other index yields null
   * rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_a();
      case 1: return getChild_b();
      default: return null;
    }
  }

  /**
   * Non-forcing counterpart of getChild: returns the raw field, which may still be unevaluated if
   * no getter has run for that child.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_a;
      case 1: return this.child_b;
      default: return null;
    }
  }

  /**
   * Fixed at two, matching childTypes and the Prodleton's child count.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Plain lookups into the static tables; an index beyond a table's size throws
   * ArrayIndexOutOfBoundsException, and an unset slot returns null.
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
   * Because this production never forwards, the pattern-match loops that reach a node of this kind
   * stop at it instead of calling forward.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward returning false; it always throws.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:modulusASTExpr erroneously claimed to forward");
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

  /**
   * Production name; Prodleton.getName and Factory.toString return the same string.
   */
  public String getName() {
    return "silver:rewrite:modulusASTExpr";
  }

  /**
   * Forces both children and checks that each one's reflected type unifies with the expression
   * type, then returns that type. A unification failure or any runtime error is wrapped in a
   * TraceException naming the child, and a is checked before b.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:modulusASTExpr'", e);
    }
    try {
      // A failure on child b is reported only after child a has passed.
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:modulusASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }

  /**
   * Installs the print and value attribute definitions into synthesizedAttributes; it must run
   * before either attribute is requested, otherwise getSynthesized returns null for them.
   */
  static void initProductionAttributeDefinitions() {
    // The printed form is cat(cat("(", pp a), cat(cat(" % ", pp b), ")")), with each piece behind
    // a thunk so a child is printed only when the document is rendered; for children printing x
    // and 3 the result is (x % 3).
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object  eval () {
            return new Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object  eval () {
                return new Ptext(new common.StringCatter("("));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object  eval () {
                // Shows child a's own print attribute through the document Show instance; the
                // attribute is passed lazily, so the child is decorated only if this piece is
                // forced.
                return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(PmodulusASTExpr.i_a,Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
              }
            }));
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object  eval () {
            return new Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object  eval () {
                return new Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object  eval () {
                    return new Ptext(new common.StringCatter(" % "));
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object  eval () {
                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(PmodulusASTExpr.i_b,Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
                  }
                }));
              }
            }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object  eval () {
                return new Ptext(new common.StringCatter(")"));
              }
            }));
          }
        }));
      }
    };
    // Value attribute: the whole computation sits inside a returned thunk, so nothing runs until
    // value is demanded. Child a's value is matched first, then child b's value is matched against
    // the same literal kind; mismatched kinds or any other node end in matchFail.
    synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new common.Thunk(new common.Thunk.Evaluable<NAST>() {
          public final NAST eval() {
            // Copies child a's value with an origin tied to this node; wrapped in a thunk so it is
            // computed only when the outer match decorates it.
            common.Thunk<NAST> matchExprA = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
              @SuppressWarnings("unchecked") public final NAST eval() {
                return (NAST)new OriginContext(context.undecorate(), null).attrAccessCopy((common.Tracked)context.<NAST>childDecorated(PmodulusASTExpr.i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
              }
            });
            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
              public final NAST eval() {
                // Child b's value is prepared the same way but is forced only inside a branch that
                // has already matched a's literal.
                common.Thunk<NAST> matchExprB = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                  @SuppressWarnings("unchecked") public final NAST eval() {
                    return (NAST)new OriginContext(context.undecorate(), null).attrAccessCopy((common.Tracked)context.<NAST>childDecorated(PmodulusASTExpr.i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
                  }
                });
                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                  public final NAST eval() {
                    // Shared failure result for every branch; it calls Perror with the message
                    // Invalid values, and only when forced, since every failure thunk defers to
                    // it.
                    common.Thunk<NAST> matchFail = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                      public final NAST eval() {
                        return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                          public final NAST eval() {
                            common.Thunk<NAST> innerMatchFail = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                              @SuppressWarnings("unchecked") public final NAST eval() {
                                return (NAST)common.Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:315:4\n")));
                              }
                            });
                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST)innerMatchFail.eval();
                                  }
                                });
                                return (NAST)common.Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter("Invalid values")));
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                    });
                    // Matches child a's decorated value: it tests for a float literal, then an
                    // integer literal, and if neither matches it moves to the forwarded tree and
                    // retries. It returns matchFail once it reaches a node with no forward.
                    return new PatternLazy<DecoratedNode,NAST>() {
                      public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while (true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node scrutineeNode = (Node)scrutinee.undecorate();
                          if (scrutineeNode instanceof PfloatAST) {
                            // Payload of the float literal, read as child 0 of the matched node
                            // without forcing it.
                            final common.Thunk<Float> floatPvX = new common.Thunk(new common.Thunk.Evaluable<Float>() {
                              @SuppressWarnings("unchecked") public final Float eval() {
                                return (Float)scrutinee.childAsIs(0);
                              }
                            });
                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                // Failure chain: floatFailY defers to floatFailX, which defers to
                                // matchFail, so a float a paired with a non-float b ends in the
                                // same Invalid values error.
                                common.Thunk<NAST> floatFailX = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST)matchFail.eval();
                                  }
                                });
                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    common.Thunk<NAST> floatFailY = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return (NAST)floatFailX.eval();
                                      }
                                    });
                                    // Inner match on child b's value; it accepts only a float
                                    // literal and follows forwards the same way as the outer
                                    // match.
                                    return new PatternLazy<DecoratedNode,NAST>() {
                                      public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final Node scrutineeNode = (Node)scrutinee.undecorate();
                                          if (scrutineeNode instanceof PfloatAST) {
                                            final common.Thunk<Float> floatPvY = new common.Thunk(new common.Thunk.Evaluable<Float>() {
                                              @SuppressWarnings("unchecked") public final Float eval() {
                                                return (Float)scrutinee.childAsIs(0);
                                              }
                                            });
                                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return (NAST)floatFailY.eval();
                                                  }
                                                });
                                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final common.Thunk<Float> floatY = new common.Thunk(new common.Thunk.Evaluable<Float>() {
                                                      @SuppressWarnings("unchecked") public final Float eval() {
                                                        return (Float)floatPvY.eval();
                                                      }
                                                    });
                                                    return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final common.Thunk<Float> floatX = new common.Thunk(new common.Thunk.Evaluable<Float>() {
                                                          @SuppressWarnings("unchecked") public final Float eval() {
                                                            return (Float)floatPvX.eval();
                                                          }
                                                        });
                                                        // Builds a new float literal whose origin records
                                                        // this node; its value thunk computes the remainder
                                                        // only when read.
                                                        return (NAST)new PfloatAST(new OriginContext(context.undecorate(), null).<PfloatAST>makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          public final Object  eval() {
                                                            // Java float remainder keeps the sign of the
                                                            // dividend: 7.5 % 2 gives 1.5, -7 % 3 gives -1.0,
                                                            // and a zero divisor gives NaN rather than an
                                                            // exception.
                                                            return floatX.eval() % floatY.eval();
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // No float literal here and no forward left, so b's
                                          // value does not match a's kind and control falls to the
                                          // failure chain.
                                          if (!scrutineeIter.undecorate().hasForward()) return (NAST)floatFailY.eval();
                                          // Retries the match on the forwarded tree, so a value
                                          // that forwards to a float literal still matches.
                                          scrutineeIter = (DecoratedNode)scrutineeIter.forward();
                                        }
                                      }
                                    }.eval(context, ((NAST)matchExprB.eval()).decorate(context, (common.Lazy[])null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // The integer case mirrors the float case, with integer payloads and an
                          // integer result node.
                          if (scrutineeNode instanceof PintegerAST) {
                            final common.Thunk<Integer> intPvX = new common.Thunk(new common.Thunk.Evaluable<Integer>() {
                              @SuppressWarnings("unchecked") public final Integer eval() {
                                return (Integer)scrutinee.childAsIs(0);
                              }
                            });
                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                              public final NAST eval() {
                                common.Thunk<NAST> intFailX = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    return (NAST)matchFail.eval();
                                  }
                                });
                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                  public final NAST eval() {
                                    common.Thunk<NAST> intFailY = new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                      public final NAST eval() {
                                        return (NAST)intFailX.eval();
                                      }
                                    });
                                    return new PatternLazy<DecoratedNode,NAST>() {
                                      public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final Node scrutineeNode = (Node)scrutinee.undecorate();
                                          // Only an integer literal for b is accepted here; a
                                          // float b paired with an integer a fails rather than
                                          // mixing kinds.
                                          if (scrutineeNode instanceof PintegerAST) {
                                            final common.Thunk<Integer> intPvY = new common.Thunk(new common.Thunk.Evaluable<Integer>() {
                                              @SuppressWarnings("unchecked") public final Integer eval() {
                                                return (Integer)scrutinee.childAsIs(0);
                                              }
                                            });
                                            return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                              public final NAST eval() {
                                                new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    return (NAST)intFailY.eval();
                                                  }
                                                });
                                                return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                  public final NAST eval() {
                                                    final common.Thunk<Integer> intY = new common.Thunk(new common.Thunk.Evaluable<Integer>() {
                                                      @SuppressWarnings("unchecked") public final Integer eval() {
                                                        return (Integer)intPvY.eval();
                                                      }
                                                    });
                                                    return (NAST)new common.Thunk(new common.Thunk.Evaluable<NAST>() {
                                                      public final NAST eval() {
                                                        final common.Thunk<Integer> intX = new common.Thunk(new common.Thunk.Evaluable<Integer>() {
                                                          @SuppressWarnings("unchecked") public final Integer eval() {
                                                            return (Integer)intPvX.eval();
                                                          }
                                                        });
                                                        // New integer literal whose origin records this
                                                        // node; the remainder is deferred inside its child
                                                        // thunk.
                                                        return (NAST)new PintegerAST(new OriginContext(context.undecorate(), null).<PintegerAST>makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                                                          public final Object  eval() {
                                                            // Integer remainder takes the dividend's sign: -7 %
                                                            // 3 is -1 and 7 % -3 is 1. Integer.MIN_VALUE % -1
                                                            // gives 0. A zero divisor throws
                                                            // ArithmeticException, but only when the literal's
                                                            // value is forced, not when the node is built.
                                                            return intX.eval().intValue() % intY.eval().intValue();
                                                          }
                                                        }));
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // b's value is not an integer literal even after
                                          // following its forwards, so the result is the shared
                                          // failure.
                                          if (!scrutineeIter.undecorate().hasForward()) return (NAST)intFailY.eval();
                                          scrutineeIter = (DecoratedNode)scrutineeIter.forward();
                                        }
                                      }
                                    }.eval(context, ((NAST)matchExprB.eval()).decorate(context, (common.Lazy[])null));
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                          // a's value is neither literal kind: follow its forward if it has one,
                          // otherwise return the shared failure.
                          if (!scrutineeIter.undecorate().hasForward()) return (NAST)matchFail.eval();
                          scrutineeIter = (DecoratedNode)scrutineeIter.forward();
                        }
                      }
                    }.eval(context, ((NAST)matchExprA.eval()).decorate(context, (common.Lazy[])null));
                  }
                }).eval();
              }
            }).eval();
          }
        });
      }
    };
  }

  /**
   * Runtime reflection entry for this production: it rebuilds nodes from generic trees and reports
   * the name, signature, child count and attribute tables.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PmodulusASTExpr> {
    /**
     * reify checks, in order, that the requested type unifies with the expression type, that
     * exactly two children are given and that no annotations are given; any failure raises a
     * SilverError whose message names the production.
     */
    @SuppressWarnings("unchecked")
    public PmodulusASTExpr reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and values must pair up one to one; with assertions disabled this check
      // does not run.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:modulusASTExpr AST.");
      }
      // For three child trees the message reads expected 2 child(ren), but got 3.
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:modulusASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // This production takes no annotations, so only an empty name array passes the equality
      // check.
      final String[] expectedAnnotationNames = {
      };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:modulusASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified as an expression; a failure is rewrapped with the child's name, the
      // child count 2 and its index, a at 0 and b at 1.
      Object c_a = null;
      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:modulusASTExpr", "a", 2, 0, e);
      }
      Object c_b = null;
      try {
        c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:modulusASTExpr", "b", 2, 1, e);
      }
      return new PmodulusASTExpr(c_a, c_b);
    }

    /**
     * Takes the first two children in order and ignores annos; an array shorter than two throws
     * ArrayIndexOutOfBoundsException.
     */
    public PmodulusASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_a = children[counter];
      counter++;
      Object c_b = children[counter];
      counter++;
      counter = 0;
      return new PmodulusASTExpr(c_a, c_b);
    }

    public String getName() {
      return "silver:rewrite:modulusASTExpr";
    }

    public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }

    /**
     * Signature text used in messages: the result and both children are expressions.
     */
    public String getTypeUnparse() {
      return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
    }

    public int getChildCount() {
      return 2;
    }

    public int getAnnoCount() {
      return 0;
    }

    /**
     * Inherited-attribute names come from the static occurs_inh table visible to this class.
     */
    public String[] getOccursInh() {
      return PmodulusASTExpr.occurs_inh;
    }

    public String[] getChildTypes() {
      return PmodulusASTExpr.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return PmodulusASTExpr.childInheritedAttributes;
    }

  }

  /**
   * Every instance returns the same static Prodleton, created once when the class loads.
   */
  public common.RTTIManager.Prodleton<PmodulusASTExpr> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PmodulusASTExpr> prodleton;

  static {
    prodleton = new Prodleton();
  }

  /**
   * Shared factory so the production can be called as a function value.
   */
  public static final NodeFactory<NASTExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NASTExpr> {
    /**
     * Builds a node from children[0] and children[1]; originCtx and annotations are not used.
     */
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmodulusASTExpr(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Function type with two expression parameters and an expression result, built by applying a
      // two-argument function constructor to each type in turn; the empty array means there are no
      // named parameters.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep((new FunctionTypeRep(2, new String[]{})), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    public final String toString() {
      return "silver:rewrite:modulusASTExpr";
    }
  }

}
