/*
 * Splits a list of pattern lists into groups, where each group is itself a list of pattern lists.
 * An empty input gives the empty list. Otherwise the head list and the tail go to
 * PgroupAllPattsByHeadHelp, whose result must be a pair. The first component of that pair
 * completes the group that starts with the head list, and the second is fed back into this
 * function. The result is built lazily, and a helper result that is not a pair, even after
 * following forwards, ends in an error.
 */
package silver.compiler.extension.patternmatching;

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
import common.exceptions.TraceException;

import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Ptail;

public final class PgroupAllPattsByHead extends FunctionNode {
  public static final int i_pattLists = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_groupAllPattsByHead;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object pattLists;
  public PgroupAllPattsByHead(final Object pattLists) {
    super();
    this.pattLists = pattLists;
  }
  /**
   * Demands the lazy argument once and caches the resulting ConsCell in the field, so later reads
   * skip evaluation.
   */
  public final ConsCell getChild_pattLists() {
    final ConsCell result = (ConsCell)Util.demand(pattLists);
    pattLists = result;
    return result;
  }
  public Object getChild(final int i) {
    switch (i) {
    case 0: return getChild_pattLists();
    default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return pattLists;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:patternmatching:groupAllPattsByHead";
  }
  public static ConsCell invoke(final OriginContext originCtx, final Object pattLists) {
    try {
    final DecoratedNode context = new PgroupAllPattsByHead(pattLists).decorate(originCtx);
        // Pnull forces the argument. An empty list returns nil without ever calling the helper.
        if (Pnull.invoke(originCtx, context.childAsIsLazy(0)).booleanValue()) {
          return ConsCell.nil;
        } else {
          return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              // Lazy call to the helper with the first pattern list and the remaining ones. Its
              // NPair result is the scrutinee of the match below.
              final Thunk<NPair> matchExpr = new Thunk(new Thunk.Evaluable<NPair>() {
                public final NPair eval() {
                  return PgroupAllPattsByHeadHelp.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return (Object)(Util.<Object>uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0))));
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return Ptail.invoke(originCtx, context.childAsIsLazy(0));
                    }
                  }));
                }
              });
              return (ConsCell)(new Thunk(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  // Shared failure thunk that raises an error with a fixed message when the
                  // helper's result matches no case. It runs only if it is demanded.
                  final Thunk<ConsCell> matchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
                    public final ConsCell eval() {
                      return (ConsCell)Util.<ConsCell>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:663:10\n")));
                    }
                  });
                  // Runs the match on the helper's pair, decorated with no inherited attributes.
                  // The context parameter shadows the outer one but receives the same decorated
                  // node.
                  return (ConsCell)new PatternLazy<DecoratedNode, ConsCell>() {
                    public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      // Each pass tests the current node. When it is not a pair, the loop moves to
                      // its forward, so a production that forwards to a pair still matches.
                      while (true) {
                        final DecoratedNode scrutinee = scrutineeIter;
                        final Node scrutineeNode = scrutinee.undecorate();
                        if (scrutineeNode instanceof Ppair) {
                          // headGroup and tailGroups are thunks on the pair's first and second
                          // children, each read undecorated with childAsIs.
                          final Thunk<ConsCell> headGroup = new Thunk(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              return (ConsCell)scrutinee.childAsIs(0);
                            }
                          });
                          final Thunk<ConsCell> tailGroups = new Thunk(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              return (ConsCell)scrutinee.childAsIs(1);
                            }
                          });
                          // The nested thunks below are each evaluated immediately. They only pass
                          // the pair's children along under new names, so no work is deferred
                          // here.
                          return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
                            public final ConsCell eval() {
                              final Thunk<ConsCell> innerMatchFail = new Thunk(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  return (ConsCell)matchFail.eval();
                                }
                              });
                              return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
                                public final ConsCell eval() {
                                  final Thunk<ConsCell> pairMatchExpr = new Thunk(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          return (ConsCell)tailGroups.eval();
                                        }
                                      }).eval();
                                    }
                                  });
                                  return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {
                                    public final ConsCell eval() {
                                      final Thunk<ConsCell> thisGroup = new Thunk(new Thunk.Evaluable<ConsCell>() {
                                        public final ConsCell eval() {
                                          return (ConsCell)headGroup.eval();
                                        }
                                      });
                                      // Worked case: for input [a, b, c] where the helper returns
                                      // pair([b], [c]), the result is [[a, b]] followed by the
                                      // grouping of [c].
                                      return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // The group is the head pattern list, read again from
                                          // the argument, consed onto the lists in the pair's
                                          // first component.
                                          return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              return (Object)(Util.<Object>uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(0))));
                                            }
                                          }), thisGroup);
                                        }
                                      }), new Thunk(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // The recursion receives the pair's second component as
                                          // a thunk and sits inside a thunk itself, so it runs
                                          // only when that part of the result is demanded.
                                          return PgroupAllPattsByHead.invoke(originCtx, pairMatchExpr);
                                        }
                                      }));
                                    }
                                  }).eval();
                                }
                              }).eval();
                            }
                          }).eval();
                        } else {
                          // Once no forward remains there is no case left to match, so the failure
                          // thunk raises its error.
                          if (!scrutineeIter.undecorate().hasForward()) {
                            return (ConsCell)matchFail.eval();
                          } else {
                            scrutineeIter = scrutineeIter.forward();
                          }
                        }
                      }
                    }
                  }.eval(context, ((NPair)matchExpr.eval()).decorate(context, (Lazy[])null));
                }
              }).eval());
            }
          }).eval());
        }
    } catch (Throwable t) {
      // Any Throwable raised here, including the match failure, is rethrown wrapped with this
      // function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:groupAllPattsByHead", t);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() { super(); }
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PgroupAllPattsByHead.invoke(originCtx, children[0]);
    }
    public final AppTypeRep getType() {
      // Describes the type [[Decorated Pattern]] -> [[[Decorated Pattern]]]: lists of decorated
      // patterns go in, and groups of such lists come out.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))));
    }
    public final String toString() { return "silver:compiler:extension:patternmatching:groupAllPattsByHead"; }
  }
}
