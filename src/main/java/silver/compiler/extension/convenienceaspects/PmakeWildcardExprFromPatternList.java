/*
 * Turns a pattern list into an expression by looking only at its first pattern. A variable pattern
 * gives the let expression that PmakeLetExprForTopRenaming builds from that variable's name, the
 * aspect LHS, e and loc. A wildcard gives e unchanged. Any other shape gives an error expression
 * at loc. The static invoke decorates a node of this class so the children can be reached by
 * index, then runs an outer match on the list's production and an inner match on its head pattern.
 * When a node matches no case, the match retries the node it forwards to.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.core.NLocation;

/**
 * silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList (fun)
 */
public final class PmakeWildcardExprFromPatternList extends FunctionNode {
  /**
   * Child slot indices, in constructor order. invoke passes them to context.childDecorated and
   * childAsIsLazy, so they must match the order of getChild and the Factory's children array.
   */
  public static final int i_patList = 0;
  public static final int i_aspectLHS = 1;
  public static final int i_e = 2;
  public static final int i_loc = 3;
  /**
   * Count of local attributes, taken from Init. It sizes the local name, equation and
   * inherited-attribute tables below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardExprFromPatternList;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One inherited-attribute equation table per child, indexed by child slot. Slot 1 is never
   * filled in the static block because aspectLHS arrives already decorated.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * Each of the four children has -1 here, one entry per child slot.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sizes each child's table from its nonterminal's inherited-attribute count. Child 1 has no
    // table, so getChildInheritedAttributes(1) returns null.
    childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    childInheritedAttributes[3] = new Lazy[NLocation.num_inh_attrs];
  }

  /**
   * Each child field holds either a lazy value or a forced value. The getters replace it with the
   * forced value the first time it is demanded.
   */
  private Object child_patList;
  private Object child_aspectLHS;
  private Object child_e;
  private Object child_loc;
  public PmakeWildcardExprFromPatternList(final Object c_patList, final Object c_aspectLHS, final Object c_e, final Object c_loc) {
    super();
    child_patList = c_patList;
    child_aspectLHS = c_aspectLHS;
    child_e = c_e;
    child_loc = c_loc;
  }
  /**
   * Forces the pattern-list child and caches it back into the field. Later calls then skip
   * Util.demand's evaluation and return the same object.
   */
  public final NPatternList getChild_patList() {
    NPatternList result = (NPatternList) Util.demand(child_patList);
    child_patList = result;
    return result;
  }
  /**
   * Casts to DecoratedNode rather than a nonterminal type, because this argument is typed as
   * already decorated.
   */
  public final DecoratedNode getChild_aspectLHS() {
    DecoratedNode result = (DecoratedNode) Util.demand(child_aspectLHS);
    child_aspectLHS = result;
    return result;
  }
  /**
   * Forces and caches the expression child that is returned or wrapped when the pattern matches.
   */
  public final NExpr getChild_e() {
    NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }
  /**
   * Forces and caches the location child, which is passed on for the let expression or used for
   * the error expression.
   */
  public final NLocation getChild_loc() {
    NLocation result = (NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Forces the child through its typed getter. Indices outside 0 to 3 give null instead of
    // throwing.
    switch (index) {
    case 0: return getChild_patList();
    case 1: return getChild_aspectLHS();
    case 2: return getChild_e();
    case 3: return getChild_loc();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child without forcing it, so a thunk that has not yet been demanded comes
    // back as a thunk.
    switch (index) {
    case 0: return child_patList;
    case 1: return child_aspectLHS;
    case 2: return child_e;
    case 3: return child_loc;
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() { return 4; }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList";
  }

  /** silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList attribute equations */
  public static NExpr invoke(final OriginContext originCtx, final Object c_patList, final Object c_aspectLHS, final Object c_e, final Object c_loc) {
    // Any Throwable from decoration or matching is wrapped in a TraceException naming this
    // function, so failures deep in the lazy chain report where they came from.
    try {
      // Create the current production node.
      final DecoratedNode context = new PmakeWildcardExprFromPatternList(c_patList, c_aspectLHS, c_e, c_loc).decorate(originCtx);
      // Declare the thunk (lazy value) for the equation's LHS's value.
      final Thunk<NExpr> eqLHS = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
        @Override
        public final NExpr eval() {
          // The scrutinee of the outer match is the decorated pattern list.
          final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
            @Override
            public final DecoratedNode eval() {
              return context.childDecorated(i_patList);
            }
          });
          return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
            @Override
            public final NExpr eval() {
              // Fallback shared by every failing path. failMore, failOne and the inner fail thunks
              // all end here, so any unmatched shape yields the same error expression.
              final Thunk<NExpr> failOuter = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                @Override
                public final NExpr eval() {
                  return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                    @Override
                    public final NExpr eval() {
                      new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                        @Override
                        public final NExpr eval() {
                          return (NExpr) Util.<silver.compiler.definition.core.NExpr>uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:215:9\n")));
                        }
                      });
                      // The error expression is built with an empty list and the undecorated
                      // location child.
                      return new PerrorExpr(ConsCell.nil, Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
                    }
                  }).eval();
                }
              });
              // Outer match loop: it tests the scrutinee's production and returns from the first
              // case that fits. Otherwise it steps to the forwarded node and tests again.
              return new PatternLazy<DecoratedNode,NExpr>() {
                @Override
                public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.undecorate();
                    // Multi-pattern list: child 0 is the head pattern, child 1 the comma token and
                    // child 2 the rest. Only the head is matched, so for `x, _` the result depends
                    // on `x` alone.
                    if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PpatternList_more) {
                      final Thunk<DecoratedNode> moreHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                      new Thunk<silver.compiler.definition.core.TComma_t>(new Thunk.Evaluable<silver.compiler.definition.core.TComma_t>() {
                        @Override
                        public final silver.compiler.definition.core.TComma_t eval() {
                          return (silver.compiler.definition.core.TComma_t) scrutinee.childAsIs(1);
                        }
                      });
                      new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(2);
                        }
                      });
                      return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                        @Override
                        public final NExpr eval() {
                          // Inner failure for this case, which simply defers to the outer
                          // fallback.
                          final Thunk<NExpr> failMore = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                            @Override
                            public final NExpr eval() {
                              return (NExpr) failOuter.eval();
                            }
                          });
                          // Inner match loop over the head pattern, using the same
                          // test-then-forward scheme as the outer loop.
                          return new PatternLazy<DecoratedNode,NExpr>() {
                            @Override
                            public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              while (true) {
                                final DecoratedNode scrutinee = scrutineeIter;
                                final Node scrutineeNode = scrutinee.undecorate();
                                // Variable pattern: child 0 is the variable's name.
                                if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PvarPattern) {
                                  final Thunk<DecoratedNode> varName = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(0);
                                    }
                                  });
                                  return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                    @Override
                                    public final NExpr eval() {
                                      // These nested fail thunks each delegate to the one outside
                                      // them, so they all resolve to failMore and then failOuter.
                                      // Adding a level does not change the result.
                                      final Thunk<NExpr> failMoreVar = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                        @Override
                                        public final NExpr eval() {
                                          return (NExpr) failMore.eval();
                                        }
                                      });
                                      return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                        @Override
                                        public final NExpr eval() {
                                          final Thunk<NExpr> failMoreVarInner = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                            @Override
                                            public final NExpr eval() {
                                              return (NExpr) failMoreVar.eval();
                                            }
                                          });
                                          return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                            @Override
                                            public final NExpr eval() {
                                              new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                                @Override
                                                public final NExpr eval() {
                                                  return (NExpr) failMoreVarInner.eval();
                                                }
                                              });
                                              return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                                @Override
                                                public final NExpr eval() {
                                                  // Reuses the variable's decorated name, which is
                                                  // undecorated when passed to the let builder.
                                                  final Thunk<DecoratedNode> name = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                    @Override
                                                    public final DecoratedNode eval() {
                                                      return (DecoratedNode) varName.eval();
                                                    }
                                                  });
                                                  // For head pattern `x`, this returns
                                                  // PmakeLetExprForTopRenaming applied to `x`, the
                                                  // aspect LHS as stored (not re-decorated), and e and
                                                  // loc undecorated.
                                                  return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(name), context.childAsIsLazy(i_aspectLHS), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
                                                }
                                              }).eval();
                                            }
                                          }).eval();
                                        }
                                      }).eval();
                                    }
                                  }).eval();
                                }
                                // Wildcard pattern: child 0 is the underscore token, and no name
                                // is bound.
                                if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PwildcPattern) {
                                  new Thunk<silver.compiler.definition.core.TUnderScore_t>(new Thunk.Evaluable<silver.compiler.definition.core.TUnderScore_t>() {
                                    @Override
                                    public final silver.compiler.definition.core.TUnderScore_t eval() {
                                      return (silver.compiler.definition.core.TUnderScore_t) scrutinee.childAsIs(0);
                                    }
                                  });
                                  return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                    @Override
                                    public final NExpr eval() {
                                      final Thunk<NExpr> failWild = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                        @Override
                                        public final NExpr eval() {
                                          return (NExpr) failMore.eval();
                                        }
                                      });
                                      return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                        @Override
                                        public final NExpr eval() {
                                          final Thunk<NExpr> failWildInner = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                            @Override
                                            public final NExpr eval() {
                                              return (NExpr) failWild.eval();
                                            }
                                          });
                                          return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                            @Override
                                            public final NExpr eval() {
                                              new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                                @Override
                                                public final NExpr eval() {
                                                  return (NExpr) failWildInner.eval();
                                                }
                                              });
                                              // For head pattern `_`, the result is the plain
                                              // expression e, taken undecorated from its decorated
                                              // child.
                                              return (NExpr) context.childDecorated(i_e).undecorate();
                                            }
                                          }).eval();
                                        }
                                      }).eval();
                                    }
                                  }).eval();
                                }
                                // Neither a variable nor a wildcard. If this pattern node
                                // forwards, the loop retries on the forward, which lets an
                                // extension pattern that forwards to a variable or wildcard still
                                // match. Otherwise the list's error path is taken.
                                if (!scrutineeIter.undecorate().hasForward()) {
                                  return (NExpr) failMore.eval();
                                } else {
                                  scrutineeIter = scrutineeIter.forward();
                                }
                              }
                            }
                          }.eval(context, (DecoratedNode) moreHead.eval());
                        }
                      }).eval();
                    }
                    // Single-pattern list: its only child is the pattern. It is matched exactly
                    // like the head of a longer list.
                    if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PpatternList_one) {
                      final Thunk<DecoratedNode> oneHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                        @Override
                        public final DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                      return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                        @Override
                        public final NExpr eval() {
                          // Failure for the single-pattern case, again deferring to the outer
                          // fallback.
                          final Thunk<NExpr> failOne = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                            @Override
                            public final NExpr eval() {
                              return (NExpr) failOuter.eval();
                            }
                          });
                          // Inner match over the sole pattern, using the same test-then-forward
                          // loop as above.
                          return new PatternLazy<DecoratedNode,NExpr>() {
                            @Override
                            public final NExpr eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                              while (true) {
                                final DecoratedNode scrutinee = scrutineeIter;
                                final Node scrutineeNode = scrutinee.undecorate();
                                // Variable pattern in a single-pattern list, with child 0 as the
                                // name.
                                if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PvarPattern) {
                                  final Thunk<DecoratedNode> varName2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    @Override
                                    public final DecoratedNode eval() {
                                      return scrutinee.childDecorated(0);
                                    }
                                  });
                                  return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                    @Override
                                    public final NExpr eval() {
                                      new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                        @Override
                                        public final NExpr eval() {
                                          return (NExpr) failOne.eval();
                                        }
                                      });
                                      return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                        @Override
                                        public final NExpr eval() {
                                          // The name is taken from the decorated variable child
                                          // and undecorated below.
                                          final Thunk<DecoratedNode> name2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                            @Override
                                            public final DecoratedNode eval() {
                                              return (DecoratedNode) varName2.eval();
                                            }
                                          });
                                          // Same call as in the multi-pattern case, so `x` and `x,
                                          // _` produce the same let expression.
                                          return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(name2), context.childAsIsLazy(i_aspectLHS), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
                                        }
                                      }).eval();
                                    }
                                  }).eval();
                                }
                                // Wildcard in a single-pattern list.
                                if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PwildcPattern) {
                                  new Thunk<silver.compiler.definition.core.TUnderScore_t>(new Thunk.Evaluable<silver.compiler.definition.core.TUnderScore_t>() {
                                    @Override
                                    public final silver.compiler.definition.core.TUnderScore_t eval() {
                                      return (silver.compiler.definition.core.TUnderScore_t) scrutinee.childAsIs(0);
                                    }
                                  });
                                  return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                    @Override
                                    public final NExpr eval() {
                                      new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
                                        @Override
                                        public final NExpr eval() {
                                          return (NExpr) failOne.eval();
                                        }
                                      });
                                      // For the list `_`, the result is e unchanged.
                                      return (NExpr) context.childDecorated(i_e).undecorate();
                                    }
                                  }).eval();
                                }
                                // Forward the sole pattern if it can be forwarded. Otherwise
                                // produce the error expression.
                                if (!scrutineeIter.undecorate().hasForward()) {
                                  return (NExpr) failOne.eval();
                                } else {
                                  scrutineeIter = scrutineeIter.forward();
                                }
                              }
                            }
                          }.eval(context, (DecoratedNode) oneHead.eval());
                        }
                      }).eval();
                    }
                    // The list is neither multi nor single. It is retried through its forward if
                    // it has one; otherwise the error expression from failOuter is returned.
                    if (!scrutineeIter.undecorate().hasForward()) {
                      return (NExpr) failOuter.eval();
                    } else {
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr.eval());
            }
          }).eval();
        }
      });
      // Return the value of the equation's LHS.
      return eqLHS.eval();
    } catch (Throwable t) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList", t);
    }
    
  }

  /**
   * Shared factory for calling this function from a generic children array.
   */
  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    public Factory() { super(); }
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are read by position in the order patList, aspectLHS, e, loc. Named arguments are
      // not passed on.
      return PmakeWildcardExprFromPatternList.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: a four-argument function type applied in turn to PatternList, Decorated
      // ConvAspectLHS, Expr and Location, with the Expr result given last.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
        new FunctionTypeRep(4, new String[] {}),
        new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")),
        new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))),
        new BaseTypeRep("silver:compiler:definition:core:Expr")),
        new BaseTypeRep("silver:core:Location")),
        new BaseTypeRep("silver:compiler:definition:core:Expr")
      );
    }
    @Override
    public final String toString() { return "silver:compiler:extension:convenienceaspects:makeWildcardExprFromPatternList"; }
  }

}
