/*
 * Flattens a PatternList by one level, so each production-application pattern is replaced by its
 * own sub-patterns. invoke decorates a node that holds the input list and collects its patterns
 * with collectPatternsFromPatternList. It maps a lambda over those patterns that matches
 * prodAppPattern, following forwards, and returns that production's collected sub-patterns, or an
 * empty list for any other pattern. It folds the results together with list append, starting from
 * an empty list. The joined list and the location of a fresh copy of the input go to
 * makePatternListFromListofPatterns.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.Pnew;

public final class PextractSubPatternListsFromProdPatterns extends FunctionNode {

  
  /**
   * Index of the only child, the input PatternList, as used by getChild, getChildLazy and
   * childDecoratedLazy(0).
   */
  public static final int i_pl = 0;
  /**
   * The generated Init table supplies the local attribute count, which sizes occurs_local,
   * localAttributes, localInheritedAttributes and localInhContextTypeVars.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one row per child; the static block gives row 0 a slot for each inherited attribute
   * of PatternList.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
  }
  /**
   * Holds either a thunk or the forced PatternList; getChild_pl stores the forced value back here,
   * so later reads skip evaluation.
   */
  private Object child_pl;
  public PextractSubPatternListsFromProdPatterns(final Object c_pl) { child_pl = c_pl; }

  public final NPatternList getChild_pl() {
    final NPatternList result = (NPatternList) Util.demand(child_pl);
    child_pl = result;
    return result;
  }

  /**
   * Forces the child; 0 is the only valid index and any other index yields null.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_pl();
    default: return null;
    }
  }

  /**
   * Returns the child without forcing it, so the result may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_pl;
    default: return null;
    }
  }

  public final int getNumberOfChildren() { return 1; }
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

  public Lazy getLocal(final int key) { return localAttributes[key]; }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  public String getName() { return "silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns"; }

  /**
   * Shared factory that lets the function be passed as a first-class value; it forwards to invoke.
   */
  public static final NodeFactory<NPatternList> factory = new Factory();

  public static NPatternList invoke(final OriginContext originCtx, final Object c_pl) {
    try {
      // Decorating the function node produces context, whose childDecoratedLazy(0) feeds the
      // decorated input list to both argument thunks below.
      final DecoratedNode context = new PextractSubPatternListsFromProdPatterns(c_pl).decorate(originCtx);
      // For example, if collecting gives [a(x,y), _, b(z)] and the inner collections give [x,y]
      // and [z], mapping yields [[x,y], [], [z]] and the fold yields [x,y,z].
      return PmakePatternListFromListofPatterns.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // foldr with append and an empty seed concatenates the per-pattern lists in order, so an
          // empty input gives an empty result.
          return Util.uncheckedCast(Pfoldr.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Append comes from the list Semigroup instance built over the list Alt instance,
              // and it is the combiner for the fold.
              return Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append());
            }
          }), 
          ConsCell.nil, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Applies the lambda below to each collected pattern; the trailing null means no
              // named arguments are passed.
              return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {
                new NodeFactory<ConsCell>() {
                  // The lambda has type Pattern -> [Pattern]; lambdaArgs[0] is the pattern, and it
                  // is demanded only when matchExpr is evaluated.
                  public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
                    return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        final Thunk<NPattern> matchExpr = new Thunk<NPattern>(new Thunk.Evaluable<NPattern>() {
                          public final NPattern eval() {
                            return (NPattern) Util.demandIndex(lambdaArgs, 0);
                          }
                        });
                        return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            // --- Begin the pattern matching
                            final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              // Fallback for a pattern that is not a production application: the
                              // error thunk built below is never forced, so the result is an empty
                              // list and the pattern contributes nothing.
                              public final ConsCell eval() {
                                // Pattern match failed. Explicently calculate the 'otherwise' case (that's the logic for top level cases)
                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:56:25\n")));
                                      }
                                    });
                                    return ConsCell.nil;
                                  }
                                }).eval();
                              }
                            });
                            // Matches the pattern against prodAppPattern after decorating it in
                            // the function's context with no inherited attributes supplied.
                            return new PatternLazy<DecoratedNode, ConsCell>() {
                              public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                // Tests the scrutinee and, on a mismatch, retries on its forward;
                                // when a node has no forward the loop exits and matchFail1
                                // supplies the result.
                                while(true) {
                                  final DecoratedNode scrutinee = scrutineeIter;
                                  final Node scrutineeNode = scrutinee.undecorate();
                                  if(scrutineeNode instanceof PprodAppPattern) {
                                    // Case on prodAppPattern
                                    final Thunk<DecoratedNode> pvQn = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                      public final DecoratedNode eval() {
                                        return (DecoratedNode) scrutinee.childDecorated(0);
                                      }
                                    });
                                    final Thunk<TLParen_t> pvLparen_t = new Thunk<TLParen_t>(new Thunk.Evaluable<TLParen_t>() {
                                      public final TLParen_t eval() {
                                        return (TLParen_t) scrutinee.childAsIs(1);
                                      }
                                    });
                                    final Thunk<DecoratedNode> pvPs = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                      public final DecoratedNode eval() {
                                        return (DecoratedNode) scrutinee.childDecorated(2);
                                      }
                                    });
                                    final Thunk<TRParen_t> pvRparen_t = new Thunk<TRParen_t>(new Thunk.Evaluable<TRParen_t>() {
                                      public final TRParen_t eval() {
                                        return (TRParen_t) scrutinee.childAsIs(3);
                                      }
                                    });
                                    return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        // Each nested failure thunk defers to the one before it,
                                        // so every failure path ends at matchFail1 and its empty
                                        // list.
                                        final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return (ConsCell) matchFail1.eval();
                                          }
                                        });
                                        return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            final Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                              public final ConsCell eval() {
                                                return (ConsCell) matchFail2.eval();
                                              }
                                            });
                                            return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                              public final ConsCell eval() {
                                                final Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                  public final ConsCell eval() {
                                                    return (ConsCell) matchFail3.eval();
                                                  }
                                                });
                                                return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                  public final ConsCell eval() {
                                                    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                      public final ConsCell eval() {
                                                        return (ConsCell) matchFail4.eval();
                                                      }
                                                    });
                                                    return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                                      public final ConsCell eval() {
                                                        final Thunk<DecoratedNode> ps = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                          public final DecoratedNode eval() {
                                                            return (DecoratedNode) pvPs.eval();
                                                          }
                                                        });
                                                        // Result for a production application: the patterns
                                                        // of its sub-pattern list at child index 2,
                                                        // collected with an empty list as the second
                                                        // argument, as in the outer call.
                                                        return PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(ps), ConsCell.nil);
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  // Check for forward to undecorate
                                  if(!scrutineeIter.undecorate().hasForward()) {
                                    // If we don't have one, get out.
                                    break;
                                  }
                                  // Loop again with the forward
                                  scrutineeIter = scrutineeIter.forward();
                                }
                                // No production matched
                                return (ConsCell) matchFail1.eval();
                              }
                            }.eval(context, ((NPattern) matchExpr.eval()).decorate(context, (Lazy[]) null));
                          }
                        }).eval();
                      }
                    }).eval();
                  }
                  // Run-time type of the lambda: a one-argument function from Pattern to a list of
                  // Pattern.
                  public final TypeRep getType() {
                    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {    }), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
                  }
                  public String toString() { return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:56:8"; }
                },
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The list the lambda is mapped over is the patterns of the input list, taken
                    // undecorated from child 0.
                    return PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(0)), ConsCell.nil);
                  }
                })
              }, null);
            }
          })));
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The result's location comes from a fresh copy of the input made by new, read through
          // its location annotation.
          return ((Alocation) Util.uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(0)))).getAnno_silver_core_location();
        }
      }));
    } catch(final Throwable t) {
      // Any failure is rethrown wrapped with the function's name for tracing.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns", t);
    }
  }

  /**
   * Adapter behind factory: children[0] is the PatternList, and named arguments are ignored.
   */
  public static final class Factory extends NodeFactory<NPatternList> {
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)
    {
      return PextractSubPatternListsFromProdPatterns.invoke(originCtx, children[0]);
    }

    /**
     * Declared type PatternList -> PatternList, built as a one-argument function type applied to
     * the parameter type and then the result type.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {    }), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), 
      // Final return type
      new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
    }
    public final String toString() { return "silver:compiler:extension:convenienceaspects:extractSubPatternListsFromProdPatterns"; }
  }
}
