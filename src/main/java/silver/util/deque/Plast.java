/*
 * Implements the deque function last as a function node. invoke wraps its one argument in a Plast,
 * decorates it, and pattern-matches the decorated child against the deque production, following
 * forwards until a deque is reached. A deque's front list is child 1 and its rear list is child 3.
 * The result is the head of the rear list when that list has an element, otherwise the head of the
 * front list; when both lists are empty, the result comes from Perror.invoke. Factory exposes
 * invoke to generic callers together with the function's polymorphic type, and the child and
 * attribute tables are static and shared by every instance.
 */
package silver.util.deque;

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
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Perror;

@SuppressWarnings("unused")
public final class Plast extends FunctionNode {
  // Attribute reference table
  public static final int i_q = 0;
  /**
   * The local count comes from the shared Init counter and sizes occurs_local, localAttributes,
   * localInheritedAttributes and localInhContextTypeVars, so all four tables stay the same length
   * and share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_last;
  /**
   * Indexed like localAttributes; getNameOfLocalAttr reads it directly, so an index outside
   * 0..num_local_attrs-1 throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  // Lazy attributes for children
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  // Lazy attributes for this production
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  // Lazy attributes for locals
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, in step with getNumberOfChildren returning 1 and childInheritedAttributes
   * having one row.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds the argument exactly as passed, possibly unevaluated, until getChild_q overwrites it
   * with the demanded deque.
   */
  private Object child_q;
  public static final NodeFactory<? extends Object> factory;
  static {
    // Only row 0 exists, matching the single child, and it is sized by the number of inherited
    // attributes a deque node carries.
    childInheritedAttributes[0] = new Lazy[NDeque.num_inh_attrs];
    // Assigned inside the static block so the final field is set exactly once, after the tables
    // above are built.
    factory = new Factory();
  }
  /**
   * Only stores the argument; construction never forces it, so an unevaluated argument stays
   * unevaluated until a child accessor asks for it.
   */
  public Plast(final Object c_q) {
    super();
    this.child_q = c_q;
  }
  /**
   * Demands the stored argument, casts it to NDeque and writes it back into child_q, so later
   * calls (and getChildLazy) see the evaluated value rather than demanding again.
   */
  public final NDeque getChild_q() {
    final NDeque undecorated = (NDeque) Util.demand(this.child_q);
    this.child_q = undecorated;
    return undecorated;
  }
  @Override
  public Object getChild(final int i) {
    switch (i) {
    case i_q:
      return getChild_q();
    default:
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    case i_q:
      return this.child_q;
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  @Override
  public String getName() {
    // Same qualified name as Factory.toString and the TraceException message in invoke.
    return "silver:util:deque:last";
  }
  /**
   * Builds the whole result inside the try: every Thunk created on the way out is evaluated at
   * once with eval(), so the match runs now and any Throwable it raises is caught below.
   */
  public final static Object invoke(final OriginContext originCtx, final Object c_q) {
    try {
      // Decorating first is what lets childDecorated return the argument as a DecoratedNode that
      // the pattern loop can undecorate and forward.
      final DecoratedNode context = new Plast(c_q).decorate(originCtx);
      return new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The scrutinee is the decorated child at i_q; it is demanded once, as the initial value
          // for the pattern loop below.
          final Thunk<DecoratedNode> matchExpr_377 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
            public final DecoratedNode eval() {
              return context.childDecorated(i_q);
            }
          });
          return new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Shared failure target: every path that finds no element ends here, either directly
              // from the forwarding loop or through the chain of matchFail thunks nested below.
              final Thunk<Object> matchFail_383 = new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // No pattern matched: report an empty deque
                  return new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:50:9\n"));
                        }
                      });
                      // The value of this Perror call is what last produces when neither list
                      // yields an element.
                      return Perror.invoke(originCtx, new StringCatter("Requested last of empty deque"));
                    }
                  }).eval();
                }
              });
              // Loops over a node and its forwards: each pass tests the undecorated node, and only
              // a deque production is matched directly.
              return new PatternLazy<DecoratedNode, Object>() {
                public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                  while (true) {
                    final DecoratedNode scrutinee = scrutineeIter;
                    final Node scrutineeNode = scrutinee.undecorate();
                    // Children are read with childAsIs, so the lists are bound to lazy thunks and
                    // are only forced when one of the patterns below examines them.
                    if (scrutineeNode instanceof Pdeque) {
                      new Thunk(new Thunk.Evaluable<Integer>() {
                        public final Integer eval() {
                          return (Integer) scrutinee.childAsIs(0);
                        }
                      });
                      // Front list
                      final Thunk<ConsCell> pvTmp_383 = new Thunk(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return (ConsCell) scrutinee.childAsIs(1);
                        }
                      });
                      new Thunk(new Thunk.Evaluable<Integer>() {
                        public final Integer eval() {
                          return (Integer) scrutinee.childAsIs(2);
                        }
                      });
                      // Rear list
                      final Thunk<ConsCell> pvTmp_382 = new Thunk(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return (ConsCell) scrutinee.childAsIs(3);
                        }
                      });
                      return new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // Each matchFail thunk from here inward only delegates to the one
                          // outside it, so failures unwind outward in a fixed order that ends at
                          // matchFail_383.
                          final Thunk<Object> matchFail_391 = new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return matchFail_383.eval();
                            }
                          });
                          return new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // Fallback: the head of a non-empty rear list
                              final Thunk<Object> matchFail_398 = new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Thunk(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // Further delegation links; a failure inside the rear-list
                                      // match reaches matchFail_383 through matchFail_421, 413,
                                      // 406 and 391.
                                      final Thunk<Object> matchFail_406 = new Thunk(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return matchFail_391.eval();
                                        }
                                      });
                                      return new Thunk(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          final Thunk<Object> matchFail_413 = new Thunk(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              return matchFail_406.eval();
                                            }
                                          });
                                          return new Thunk(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              final Thunk<Object> matchFail_421 = new Thunk(new Thunk.Evaluable<Object>() {
                                                public final Object eval() {
                                                  return matchFail_413.eval();
                                                }
                                              });
                                              // Matches the rear list from pvTmp_382, which is a
                                              // different thunk from the front list in pvTmp_383.
                                              return new PatternLazy<ConsCell, Object>() {
                                                public final Object eval(final DecoratedNode context, ConsCell scrutineeIter) {
                                                  final ConsCell scrutinee = scrutineeIter;
                                                  // A non-empty rear list wins here: for rear [5, 4]
                                                  // the head thunk yields 5, which is returned without
                                                  // forcing the tail.
                                                  if (!scrutineeIter.nil()) {
                                                    final Thunk<Object> head_439 = new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return scrutinee.head();
                                                      }
                                                    });
                                                    new Thunk(new Thunk.Evaluable<ConsCell>() {
                                                      public final ConsCell eval() {
                                                        return scrutinee.tail();
                                                      }
                                                    });
                                                    return new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        final Thunk<Object> matchFail_453 = new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            return matchFail_421.eval();
                                                          }
                                                        });
                                                        return new Thunk(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                            new Thunk(new Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                return matchFail_453.eval();
                                                              }
                                                            });
                                                            return new Thunk(new Thunk.Evaluable<Object>() {
                                                              public final Object eval() {
                                                                // The bound head is wrapped once more and evaluated
                                                                // immediately, so the result is the rear list's
                                                                // first element itself.
                                                                final Thunk<Object> x_467 = new Thunk(new Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                    return head_439.eval();
                                                                  }
                                                                });
                                                                return x_467.eval();
                                                              }
                                                            }).eval();
                                                          }
                                                        }).eval();
                                                      }
                                                    }).eval();
                                                  }
                                                  // Reached only when the rear list is nil; together
                                                  // with reaching this fallback at all, that means no
                                                  // element was found, so control goes to the
                                                  // empty-deque error.
                                                  return matchFail_421.eval();
                                                }
                                              }.eval(context, (ConsCell) pvTmp_382.eval());
                                            }
                                          }).eval();
                                        }
                                      }).eval();
                                    }
                                  }).eval();
                                }
                              });
                              // First case: the head of the front list when the rear list is empty
                              return new PatternLazy<ConsCell, Object>() {
                                public final Object eval(final DecoratedNode context, ConsCell scrutineeIter) {
                                  final ConsCell scrutinee = scrutineeIter;
                                  // With a front element present, the head is bound lazily, and
                                  // the rear list must still be checked before the head can be
                                  // returned.
                                  if (!scrutineeIter.nil()) {
                                    final Thunk<Object> head_440 = new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return scrutinee.head();
                                      }
                                    });
                                    new Thunk(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        return scrutinee.tail();
                                      }
                                    });
                                    return new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // Failure links inside the first case all lead back to
                                        // matchFail_398, the rear-list fallback, not to the error
                                        // directly.
                                        final Thunk<Object> matchFail_428 = new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return matchFail_398.eval();
                                          }
                                        });
                                        return new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            final Thunk<Object> matchFail_436 = new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return matchFail_428.eval();
                                              }
                                            });
                                            return new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                final Thunk<Object> matchFail_444 = new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    return matchFail_436.eval();
                                                  }
                                                });
                                                return new Thunk(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                    final Thunk<Object> matchFail_450 = new Thunk(new Thunk.Evaluable<Object>() {
                                                      public final Object eval() {
                                                        return matchFail_444.eval();
                                                      }
                                                    });
                                                    // Re-forces the rear-list thunk to test it for nil;
                                                    // the front head counts only when the rear list is
                                                    // empty.
                                                    return new PatternLazy<ConsCell, Object>() {
                                                      public final Object eval(final DecoratedNode context, ConsCell scrutineeIter) {
                                                        final ConsCell scrutinee = scrutineeIter;
                                                        // Example: front [1, 2] with rear [] returns 1, the
                                                        // head of the front list.
                                                        if (scrutinee.nil()) {
                                                          return new Thunk(new Thunk.Evaluable<Object>() {
                                                            public final Object eval() {
                                                              final Thunk<Object> x_455 = new Thunk(new Thunk.Evaluable<Object>() {
                                                                public final Object eval() {
                                                                  return head_440.eval();
                                                                }
                                                              });
                                                              return x_455.eval();
                                                            }
                                                          }).eval();
                                                        }
                                                        // Rear list non-empty: falls through to
                                                        // matchFail_398, so for front [1] and rear [5, 4]
                                                        // the result is 5 from the rear list, not 1.
                                                        return matchFail_450.eval();
                                                      }
                                                    }.eval(context, (ConsCell) pvTmp_382.eval());
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                  // Empty front list: goes straight to the rear-list fallback, so
                                  // front [] with rear [7] gives 7, and front [] with rear [] ends
                                  // at the empty-deque error.
                                  return matchFail_398.eval();
                                }
                              }.eval(context, (ConsCell) pvTmp_383.eval());
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                    // A node that is not a deque and has no forward cannot match, so the
                    // empty-deque error path is used.
                    if (!scrutineeIter.undecorate().hasForward()) {
                      return matchFail_383.eval();
                    }
                    // Following the forward and looping lets a production that forwards to a deque
                    // be matched like the deque itself.
                    scrutineeIter = scrutineeIter.forward();
                  }
                }
              }.eval(context, (DecoratedNode) matchExpr_377.eval());
            }
          }).eval();
        }
      }).eval();
    }
    catch (Throwable t)
    {
      // Any Throwable raised while the match runs is wrapped with the function's name, keeping the
      // original as the cause.
      throw new TraceException("Error while evaluating function silver:util:deque:last", t);
    }
  }
  /**
   * Lets generic callers apply last to an argument array without knowing the Plast signature.
   */
  public static final class Factory extends NodeFactory<Object> {
    @Override
    public final Object invoke(final OriginContext silver_gen_ctx_375, final Object[] children, final Object[] annotations) {
      // Only children[0] is used; the annotations array is ignored because the function takes one
      // argument.
      return Plast.invoke(silver_gen_ctx_375, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A new variable is created on every call, so each caller gets its own instance of the
      // polymorphic type.
      final VarTypeRep freshTypeVar_375 = new VarTypeRep();
      // Builds the one-argument function type from Deque applied to the type variable, with a
      // result of that same variable, so the element type of the result is tied to the deque's
      // element type.
      final AppTypeRep resultType_375 = new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_375)), freshTypeVar_375);
      return resultType_375;
    }
    @Override
    public final String toString() {
      // Matches getName, so the factory prints as the function it invokes.
      return "silver:util:deque:last";
    }
  }
}
