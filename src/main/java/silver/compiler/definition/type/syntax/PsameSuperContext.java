/*
 * Decides whether two Context values are built by the same kind of constructor and, for three of
 * the four kinds, whether the strings in their child 0 are equal. The static invoke wraps both
 * arguments in a new node, decorates it, and matches the decorated first child against
 * inhOccursContext, instContext, synOccursContext and typeableContext, following forward()
 * whenever no case fits. Each case then matches the second child against that same constructor and
 * compares the two child 0 strings with the String Eq instance, except typeableContext, which
 * answers true outright. Any mismatch drops through a chain of failure thunks that ends in false.
 * The static attribute tables and the Factory let the runtime treat the function as a node and as
 * a callable value.
 */
package silver.compiler.definition.type.syntax;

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
import common.exceptions.TraceException;

import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PinhOccursContext;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PsynOccursContext;
import silver.compiler.definition.type.PtypeableContext;
import silver.core.Isilver_core_Eq_String;
import silver.core.Perror;

/**
 * A function node with two Context children. The node exists so that the arguments can be
 * decorated and pattern matched; the Boolean result comes from the static invoke, not from an
 * attribute on the node.
 */
public final class PsameSuperContext extends FunctionNode {

/**
 * Index of the first child for getChild, getChildLazy and childDecorated; invoke decorates child 0
 * and matches it first.
 */
public static final int i_c1 = 0;
/**
 * Index of the second child; its decoration is deferred until a case on the first child needs it.
 */
public static final int i_c2 = 1;

  /**
   * Size of every per-local table below. All local tables are allocated from this one count, so
   * they stay the same length and share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_sameSuperContext;
  /**
   * Local names read by getNameOfLocalAttr, indexed the same way as localAttributes.
   */
  public static final String[] occurs_local = new String[PsameSuperContext.num_local_attrs];
  /**
   * One slot per child. The static blocks below fill both slots with arrays sized to NContext's
   * inherited attribute count, because both children are Contexts; getChildInheritedAttributes
   * returns these arrays by child index.
   */
  public static final Lazy childInheritedAttributes[][] = new Lazy[2][];
  /**
   * Local attribute equations by local index, returned by getLocal. They are static, so every
   * instance of this node shares the same table.
   */
  public static final Lazy localAttributes[] = new Lazy[PsameSuperContext.num_local_attrs];
  static { childInheritedAttributes[0] = new Lazy[NContext.num_inh_attrs]; }
  static { childInheritedAttributes[1] = new Lazy[NContext.num_inh_attrs]; }
  /**
   * Inherited-attribute arrays for each local, returned by getLocalInheritedAttributes. Only the
   * outer array, with num_local_attrs slots, is allocated here.
   */
  public static final Lazy localInheritedAttributes[][] = new Lazy[PsameSuperContext.num_local_attrs][];
  /**
   * Holds one entry for each of the two children, matching the length of childInheritedAttributes.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  /**
   * Holds one entry per local, sized by num_local_attrs; Java initialises every entry to zero.
   */
  public static final int[] localInhContextTypeVars = new int[PsameSuperContext.num_local_attrs];
  /**
   * Holds either the value passed to the constructor or, once getChild_c1 has run, the demanded
   * NContext. getChildLazy returns whichever of the two is stored at that moment.
   */
  private Object child_c1;
  private Object child_c2;

  /**
   * Stores both arguments exactly as given, without forcing them, so a lazy argument is only
   * demanded when a child is actually read.
   */
  public PsameSuperContext(final Object c_c1, final Object c_c2) {
    super();
    this.child_c1 = c_c1;
    this.child_c2 = c_c2;
  }

  public final NContext getChild_c1() {
    NContext tmp = (NContext)Util.demand(child_c1);
    // Writing the demanded value back means later calls, and getChildLazy, see the forced NContext
    // instead of the original value. The cast throws ClassCastException if the demanded value is
    // not an NContext.
    child_c1 = tmp;
    return tmp;
  }

  /**
   * Same demand-and-store step as getChild_c1, applied to the second child.
   */
  public final NContext getChild_c2() {
    NContext tmp = (NContext)Util.demand(child_c2);
    child_c2 = tmp;
    return tmp;
  }

  /**
   * Returns the forced child, so reading index 0 or 1 through here also replaces the stored value
   * with its demanded result.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_c1();
      case 1: return getChild_c2();
      // Any index other than 0 or 1 gives null rather than an exception.
      default: return null;
    }
  }

  /**
   * Unlike getChild, returns whatever is stored without demanding it, so a caller may receive the
   * unforced argument or the already forced NContext depending on earlier calls.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_c1;
      case 1: return this.child_c2;
      default: return null;
    }
  }

  /**
   * Fixed at two, matching the two child fields and the two slots of childInheritedAttributes.
   */
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Looks up the shared static table by local index; an index at or past num_local_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PsameSuperContext.localInheritedAttributes[key];
  }

  /**
   * The key is a child index, 0 or 1; the arrays returned are the ones allocated in the static
   * blocks above.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PsameSuperContext.childInheritedAttributes[key];
  }

  /**
   * Looks up the shared static equation for a local by its index.
   */
  @Override
  public Lazy getLocal(final int key) {
    return PsameSuperContext.localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PsameSuperContext.num_local_attrs;
  }

  /**
   * Reads the static name table; indices follow localAttributes.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PsameSuperContext.occurs_local[index];
  }

  /**
   * Fully qualified function name, repeated in the TraceException message and in the Factory's
   * toString.
   */
  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:sameSuperContext";
  }

  /**
   * Entry point for calls: builds a node from the two arguments, decorates it under originCtx and
   * evaluates the match. Arguments may be lazy and nothing is forced until the match reads a
   * child. Returns true only when both contexts reach the same constructor and, for the three
   * string cases, their child 0 strings are equal under Eq String; every other combination yields
   * false.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object c_c1, final Object c_c2) {
    // Catches any Throwable raised during the whole evaluation, including errors thrown while
    // decorating or forcing either child.
    try {
      // Decoration must come first because the match reads both children through childDecorated on
      // this decorated node.
      final DecoratedNode context = new PsameSuperContext(c_c1, c_c2).decorate(originCtx);
      // Each nested Thunk in this chain is built and evaluated at once; the nesting only opens
      // scopes, so bindings are made in the order c1Node, c2Node, fail0, and then the match on the
      // first child starts.
      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

        public final Boolean eval() {
          // The first child is decorated lazily and is only forced when the outer match begins, at
          // the end of this chain.
          final Thunk<DecoratedNode> c1Node = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

            public final DecoratedNode eval() {
              return context.childDecorated(0);
            }

          });
          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

            public final Boolean eval() {
              // Decoration of the second child is deferred: if the first child matches none of the
              // four constructors, c2Node is never evaluated and the second argument is never
              // decorated.
              final Thunk<DecoratedNode> c2Node = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                public final DecoratedNode eval() {
                  return context.childDecorated(1);
                }

              });
              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                public final Boolean eval() {
                  // Fallback for the whole match. Every failure path below, whether the first
                  // child fits no case or the second child does not reach the first child's
                  // constructor, ends by evaluating this thunk.
                  final Thunk<Boolean> fail0 = new Thunk(new Thunk.Evaluable<Boolean>() {

                    public final Boolean eval() {
                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                        public final Boolean eval() {
                          final Thunk<Boolean> fail1 = new Thunk(new Thunk.Evaluable<Boolean>() {

                            public final Boolean eval() {
                              return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:type:syntax Constraint.sv:384:4\n")));
                            }

                          });
                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                            public final Boolean eval() {
                              new Thunk(new Thunk.Evaluable<Boolean>() {

                                public final Boolean eval() {
                                  return (Boolean)fail1.eval();
                                }

                              });
                              // The fallback result: when the two contexts do not line up on one
                              // constructor, sameSuperContext answers false.
                              return Boolean.valueOf(false);
                            }

                          }).eval();
                        }

                      }).eval();
                    }

                  });
                  // Matches the decorated first child. The constructors are tested in a fixed
                  // order and a matching branch returns from inside its body, so at most one case
                  // body runs per call.
                  return new PatternLazy<DecoratedNode, Boolean>() {

                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      // Loops rather than recursing, so a chain of forwarding nodes is walked one
                      // step per iteration until a known constructor appears or the chain ends.
                      while(true) {
                        // A fresh final copy each iteration, so the pattern-variable thunks
                        // capture the node matched in this round and not a later forward.
                        final DecoratedNode scrutinee = scrutineeIter;
                        // undecorate exposes the underlying production so that instanceof can
                        // select the case.
                        final Node scrutineeNode = scrutinee.undecorate();
                        // Case inhOccursContext: four children, of which only the string in child
                        // 0 decides the result.
                        if(scrutineeNode instanceof PinhOccursContext) {
                          // Pattern variables are deferred reads of the matched node's children;
                          // the result here depends only on child 0.
                          final Thunk<StringCatter> pvA1 = new Thunk(new Thunk.Evaluable<StringCatter>() {

                            public final StringCatter eval() {
                              return (StringCatter)scrutinee.childAsIs(0);
                            }

                          });
                          final Thunk<ConsCell> pvVs1 = new Thunk(new Thunk.Evaluable<ConsCell>() {

                            public final ConsCell eval() {
                              return (ConsCell)scrutinee.childAsIs(1);
                            }

                          });
                          // Children 2 and 3 are read decorated, while children 0 and 1 are read
                          // as stored with childAsIs.
                          final Thunk<DecoratedNode> pvC1 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(2);
                            }

                          });
                          final Thunk<DecoratedNode> pvT1 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(3);
                            }

                          });
                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                            public final Boolean eval() {
                              // Failure thunks nest one per pattern level and each just evaluates
                              // the previous one, so failure anywhere inside this case reaches
                              // fail0 and gives false.
                              final Thunk<Boolean> fail2 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                public final Boolean eval() {
                                  return (Boolean)fail0.eval();
                                }

                              });
                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                public final Boolean eval() {
                                  final Thunk<Boolean> fail3 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                    public final Boolean eval() {
                                      return (Boolean)fail2.eval();
                                    }

                                  });
                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                    public final Boolean eval() {
                                      final Thunk<Boolean> fail4 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                        public final Boolean eval() {
                                          return (Boolean)fail3.eval();
                                        }

                                      });
                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                        public final Boolean eval() {
                                          final Thunk<Boolean> fail5 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                            public final Boolean eval() {
                                              return (Boolean)fail4.eval();
                                            }

                                          });
                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                            public final Boolean eval() {
                                              final Thunk<Boolean> fail6 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                public final Boolean eval() {
                                                  return (Boolean)fail5.eval();
                                                }

                                              });
                                              // Inner match on the second child, run only after
                                              // the first child has matched inhOccursContext; the
                                              // second child must also reach inhOccursContext,
                                              // directly or by forwarding.
                                              return new PatternLazy<DecoratedNode, Boolean>() {

                                                // This context parameter shadows the outer one but
                                                // receives the same decorated node, passed at the
                                                // call that follows this class body.
                                                public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                  while(true) {
                                                    final DecoratedNode scrutinee = scrutineeIter;
                                                    final Node scrutineeNode = scrutinee.undecorate();
                                                    // Both sides are inhOccursContext; the result is the
                                                    // equality of their child 0 strings.
                                                    if(scrutineeNode instanceof PinhOccursContext) {
                                                      final Thunk<StringCatter> pvA2 = new Thunk(new Thunk.Evaluable<StringCatter>() {

                                                        public final StringCatter eval() {
                                                          return (StringCatter)scrutinee.childAsIs(0);
                                                        }

                                                      });
                                                      final Thunk<ConsCell> pvVs2 = new Thunk(new Thunk.Evaluable<ConsCell>() {

                                                        public final ConsCell eval() {
                                                          return (ConsCell)scrutinee.childAsIs(1);
                                                        }

                                                      });
                                                      final Thunk<DecoratedNode> pvC2 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                                                        public final DecoratedNode eval() {
                                                          return scrutinee.childDecorated(2);
                                                        }

                                                      });
                                                      final Thunk<DecoratedNode> pvT2 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                                                        public final DecoratedNode eval() {
                                                          return scrutinee.childDecorated(3);
                                                        }

                                                      });
                                                      // Success path: the nested scopes below lead
                                                      // straight to the string comparison.
                                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                        public final Boolean eval() {
                                                          final Thunk<Boolean> fail7 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                            public final Boolean eval() {
                                                              return (Boolean)fail6.eval();
                                                            }

                                                          });
                                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                            public final Boolean eval() {
                                                              final Thunk<Boolean> fail8 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                public final Boolean eval() {
                                                                  return (Boolean)fail7.eval();
                                                                }

                                                              });
                                                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                public final Boolean eval() {
                                                                  final Thunk<Boolean> fail9 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                    public final Boolean eval() {
                                                                      return (Boolean)fail8.eval();
                                                                    }

                                                                  });
                                                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                    public final Boolean eval() {
                                                                      new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                        public final Boolean eval() {
                                                                          return (Boolean)fail9.eval();
                                                                        }

                                                                      });
                                                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                        public final Boolean eval() {
                                                                          final Thunk<StringCatter> a2 = new Thunk(new Thunk.Evaluable<StringCatter>() {

                                                                            public final StringCatter eval() {
                                                                              return (StringCatter)pvA2.eval();
                                                                            }

                                                                          });
                                                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                            public final Boolean eval() {
                                                                              final Thunk<StringCatter> a1 = new Thunk(new Thunk.Evaluable<StringCatter>() {

                                                                                public final StringCatter eval() {
                                                                                  return (StringCatter)pvA1.eval();
                                                                                }

                                                                              });
                                                                              // Compares the two child 0 strings through the eq
                                                                              // member of the Eq String instance; a1 and a2 are
                                                                              // passed as thunks and are not forced here. Example:
                                                                              // strings "x" and "x" give true, while "x" and "y"
                                                                              // give false, whatever the other children hold.
                                                                              return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {a1, a2}, null);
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

                                                      }).eval();
                                                    }
                                                    // The second child is not inhOccursContext at this
                                                    // step. If it cannot forward, the match fails to
                                                    // false without trying the other outer cases, so an
                                                    // inhOccursContext paired with an instContext yields
                                                    // false.
                                                    if(!scrutineeIter.undecorate().hasForward()) {
                                                      return (Boolean)fail6.eval();
                                                    }
                                                    // Otherwise retry the inner match with what the
                                                    // second child forwards to.
                                                    scrutineeIter = scrutineeIter.forward();
                                                  }
                                                }

                                              }.eval(context, (DecoratedNode)c2Node.eval());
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
                        // Case instContext: two children, a string in child 0 and a decorated
                        // child 1; only child 0 is compared.
                        if(scrutineeNode instanceof PinstContext) {
                          // Read as stored rather than decorated, since child 0 here is a plain
                          // string.
                          final Thunk<StringCatter> pvC3 = new Thunk(new Thunk.Evaluable<StringCatter>() {

                            public final StringCatter eval() {
                              return (StringCatter)scrutinee.childAsIs(0);
                            }

                          });
                          // Child 1 is read decorated, unlike the occurs cases, where child 1 is
                          // read as stored.
                          final Thunk<DecoratedNode> pvVs3 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(1);
                            }

                          });
                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                            public final Boolean eval() {
                              final Thunk<Boolean> fail10 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                public final Boolean eval() {
                                  return (Boolean)fail0.eval();
                                }

                              });
                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                public final Boolean eval() {
                                  final Thunk<Boolean> fail11 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                    public final Boolean eval() {
                                      return (Boolean)fail10.eval();
                                    }

                                  });
                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                    public final Boolean eval() {
                                      final Thunk<Boolean> fail12 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                        public final Boolean eval() {
                                          return (Boolean)fail11.eval();
                                        }

                                      });
                                      // The second child must reach instContext as well, directly
                                      // or through forwarding.
                                      return new PatternLazy<DecoratedNode, Boolean>() {

                                        public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                          while(true) {
                                            final DecoratedNode scrutinee = scrutineeIter;
                                            final Node scrutineeNode = scrutinee.undecorate();
                                            if(scrutineeNode instanceof PinstContext) {
                                              final Thunk<StringCatter> pvC4 = new Thunk(new Thunk.Evaluable<StringCatter>() {

                                                public final StringCatter eval() {
                                                  return (StringCatter)scrutinee.childAsIs(0);
                                                }

                                              });
                                              final Thunk<DecoratedNode> pvVs4 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                                                public final DecoratedNode eval() {
                                                  return scrutinee.childDecorated(1);
                                                }

                                              });
                                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                public final Boolean eval() {
                                                  final Thunk<Boolean> fail13 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                    public final Boolean eval() {
                                                      return (Boolean)fail12.eval();
                                                    }

                                                  });
                                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                    public final Boolean eval() {
                                                      new Thunk(new Thunk.Evaluable<Boolean>() {

                                                        public final Boolean eval() {
                                                          return (Boolean)fail13.eval();
                                                        }

                                                      });
                                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                        public final Boolean eval() {
                                                          final Thunk<StringCatter> c2 = new Thunk(new Thunk.Evaluable<StringCatter>() {

                                                            public final StringCatter eval() {
                                                              return (StringCatter)pvC4.eval();
                                                            }

                                                          });
                                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                            public final Boolean eval() {
                                                              final Thunk<StringCatter> c1 = new Thunk(new Thunk.Evaluable<StringCatter>() {

                                                                public final StringCatter eval() {
                                                                  return (StringCatter)pvC3.eval();
                                                                }

                                                              });
                                                              // Equal child 0 strings give true whatever child 1
                                                              // of each side holds; two instContext values with
                                                              // the same string but different child 1 still
                                                              // compare as true.
                                                              return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {c1, c2}, null);
                                                            }

                                                          }).eval();
                                                        }

                                                      }).eval();
                                                    }

                                                  }).eval();
                                                }

                                              }).eval();
                                            }
                                            // A second child that is not instContext and cannot
                                            // forward ends in fail12, which chains back to fail0
                                            // and false.
                                            if(!scrutineeIter.undecorate().hasForward()) {
                                              return (Boolean)fail12.eval();
                                            }
                                            scrutineeIter = scrutineeIter.forward();
                                          }
                                        }

                                      }.eval(context, (DecoratedNode)c2Node.eval());
                                    }

                                  }).eval();
                                }

                              }).eval();
                            }

                          }).eval();
                        }
                        // Case synOccursContext: like inhOccursContext but with a fifth child;
                        // again only child 0 is compared.
                        if(scrutineeNode instanceof PsynOccursContext) {
                          final Thunk<StringCatter> pvA1b = new Thunk(new Thunk.Evaluable<StringCatter>() {

                            public final StringCatter eval() {
                              return (StringCatter)scrutinee.childAsIs(0);
                            }

                          });
                          final Thunk<ConsCell> pvVs1b = new Thunk(new Thunk.Evaluable<ConsCell>() {

                            public final ConsCell eval() {
                              return (ConsCell)scrutinee.childAsIs(1);
                            }

                          });
                          final Thunk<DecoratedNode> pvC1b = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(2);
                            }

                          });
                          final Thunk<DecoratedNode> pvT1b = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(3);
                            }

                          });
                          // The fifth child, index 4, appears only in synOccursContext; it is read
                          // decorated like children 2 and 3.
                          final Thunk<DecoratedNode> pvEnv1b = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(4);
                            }

                          });
                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                            public final Boolean eval() {
                              final Thunk<Boolean> fail14 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                public final Boolean eval() {
                                  return (Boolean)fail0.eval();
                                }

                              });
                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                public final Boolean eval() {
                                  final Thunk<Boolean> fail15 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                    public final Boolean eval() {
                                      return (Boolean)fail14.eval();
                                    }

                                  });
                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                    public final Boolean eval() {
                                      final Thunk<Boolean> fail16 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                        public final Boolean eval() {
                                          return (Boolean)fail15.eval();
                                        }

                                      });
                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                        public final Boolean eval() {
                                          final Thunk<Boolean> fail17 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                            public final Boolean eval() {
                                              return (Boolean)fail16.eval();
                                            }

                                          });
                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                            public final Boolean eval() {
                                              final Thunk<Boolean> fail18 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                public final Boolean eval() {
                                                  return (Boolean)fail17.eval();
                                                }

                                              });
                                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                public final Boolean eval() {
                                                  final Thunk<Boolean> fail19 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                    public final Boolean eval() {
                                                      return (Boolean)fail18.eval();
                                                    }

                                                  });
                                                  // The second child must reach synOccursContext; an
                                                  // inhOccursContext here does not count, so an
                                                  // inhOccursContext and a synOccursContext with equal
                                                  // strings still give false.
                                                  return new PatternLazy<DecoratedNode, Boolean>() {

                                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                                      while(true) {
                                                        final DecoratedNode scrutinee = scrutineeIter;
                                                        final Node scrutineeNode = scrutinee.undecorate();
                                                        // Both sides are synOccursContext; from here the
                                                        // result is the child 0 string comparison.
                                                        if(scrutineeNode instanceof PsynOccursContext) {
                                                          final Thunk<StringCatter> pvA2b = new Thunk(new Thunk.Evaluable<StringCatter>() {

                                                            public final StringCatter eval() {
                                                              return (StringCatter)scrutinee.childAsIs(0);
                                                            }

                                                          });
                                                          final Thunk<ConsCell> pvVs2b = new Thunk(new Thunk.Evaluable<ConsCell>() {

                                                            public final ConsCell eval() {
                                                              return (ConsCell)scrutinee.childAsIs(1);
                                                            }

                                                          });
                                                          final Thunk<DecoratedNode> pvC2b = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                                                            public final DecoratedNode eval() {
                                                              return scrutinee.childDecorated(2);
                                                            }

                                                          });
                                                          final Thunk<DecoratedNode> pvT2b = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                                                            public final DecoratedNode eval() {
                                                              return scrutinee.childDecorated(3);
                                                            }

                                                          });
                                                          final Thunk<DecoratedNode> pvEnv2b = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                                                            public final DecoratedNode eval() {
                                                              return scrutinee.childDecorated(4);
                                                            }

                                                          });
                                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                            public final Boolean eval() {
                                                              final Thunk<Boolean> fail20 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                public final Boolean eval() {
                                                                  return (Boolean)fail19.eval();
                                                                }

                                                              });
                                                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                public final Boolean eval() {
                                                                  final Thunk<Boolean> fail21 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                    public final Boolean eval() {
                                                                      return (Boolean)fail20.eval();
                                                                    }

                                                                  });
                                                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                    public final Boolean eval() {
                                                                      final Thunk<Boolean> fail22 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                        public final Boolean eval() {
                                                                          return (Boolean)fail21.eval();
                                                                        }

                                                                      });
                                                                      return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                        public final Boolean eval() {
                                                                          final Thunk<Boolean> fail23 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                            public final Boolean eval() {
                                                                              return (Boolean)fail22.eval();
                                                                            }

                                                                          });
                                                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                            public final Boolean eval() {
                                                                              new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                                public final Boolean eval() {
                                                                                  return (Boolean)fail23.eval();
                                                                                }

                                                                              });
                                                                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                                public final Boolean eval() {
                                                                                  final Thunk<StringCatter> a2 = new Thunk(new Thunk.Evaluable<StringCatter>() {

                                                                                    public final StringCatter eval() {
                                                                                      return (StringCatter)pvA2b.eval();
                                                                                    }

                                                                                  });
                                                                                  return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                                                                    public final Boolean eval() {
                                                                                      final Thunk<StringCatter> a1 = new Thunk(new Thunk.Evaluable<StringCatter>() {

                                                                                        public final StringCatter eval() {
                                                                                          return (StringCatter)pvA1b.eval();
                                                                                        }

                                                                                      });
                                                                                      // Same string comparison as in the inhOccursContext
                                                                                      // case, applied to child 0 of the two
                                                                                      // synOccursContext nodes.
                                                                                      return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {a1, a2}, null);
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

                                                              }).eval();
                                                            }

                                                          }).eval();
                                                        }
                                                        // No synOccursContext on the second side and no
                                                        // forward left: fail19 chains back to fail0 and
                                                        // false.
                                                        if(!scrutineeIter.undecorate().hasForward()) {
                                                          return (Boolean)fail19.eval();
                                                        }
                                                        scrutineeIter = scrutineeIter.forward();
                                                      }
                                                    }

                                                  }.eval(context, (DecoratedNode)c2Node.eval());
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

                          }).eval();
                        }
                        // Case typeableContext: the single decorated child is bound, but the
                        // result does not depend on it.
                        if(scrutineeNode instanceof PtypeableContext) {
                          final Thunk<DecoratedNode> pvT3c = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                            public final DecoratedNode eval() {
                              return scrutinee.childDecorated(0);
                            }

                          });
                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                            public final Boolean eval() {
                              final Thunk<Boolean> fail24 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                public final Boolean eval() {
                                  return (Boolean)fail0.eval();
                                }

                              });
                              return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                public final Boolean eval() {
                                  final Thunk<Boolean> fail25 = new Thunk(new Thunk.Evaluable<Boolean>() {

                                    public final Boolean eval() {
                                      return (Boolean)fail24.eval();
                                    }

                                  });
                                  // The second child must reach typeableContext, directly or
                                  // through forwarding.
                                  return new PatternLazy<DecoratedNode, Boolean>() {

                                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                      while(true) {
                                        final DecoratedNode scrutinee = scrutineeIter;
                                        final Node scrutineeNode = scrutinee.undecorate();
                                        if(scrutineeNode instanceof PtypeableContext) {
                                          final Thunk<DecoratedNode> pvT4c = new Thunk(new Thunk.Evaluable<DecoratedNode>() {

                                            public final DecoratedNode eval() {
                                              return scrutinee.childDecorated(0);
                                            }

                                          });
                                          return (Boolean)new Thunk(new Thunk.Evaluable<Boolean>() {

                                            public final Boolean eval() {
                                              new Thunk(new Thunk.Evaluable<Boolean>() {

                                                public final Boolean eval() {
                                                  return (Boolean)fail25.eval();
                                                }

                                              });
                                              // Any two typeableContext values count as the same,
                                              // with no comparison of their children;
                                              // typeableContext over two different types still
                                              // returns true.
                                              return Boolean.valueOf(true);
                                            }

                                          }).eval();
                                        }
                                        // A second child that never reaches typeableContext falls
                                        // through fail25 to false.
                                        if(!scrutineeIter.undecorate().hasForward()) {
                                          return (Boolean)fail25.eval();
                                        }
                                        scrutineeIter = scrutineeIter.forward();
                                      }
                                    }

                                  }.eval(context, (DecoratedNode)c2Node.eval());
                                }

                              }).eval();
                            }

                          }).eval();
                        }
                        // The first child matched none of the four constructors. If it cannot
                        // forward, the result is false and the second child is never decorated.
                        if(!scrutineeIter.undecorate().hasForward()) {
                          return (Boolean)fail0.eval();
                        }
                        // Follow the first child's forward and test the four cases again, so a
                        // production that forwards to instContext is treated as instContext.
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }

                  }.eval(context, (DecoratedNode)c1Node.eval());
                }

              }).eval();
            }

          }).eval();
        }

      }).eval();
    } catch(Throwable t) {
      // Wraps every failure with this function's name so traces show which function was
      // evaluating; the original Throwable is kept as the cause.
      throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:sameSuperContext", t);
    }
  }

  /**
   * Lets the runtime call sameSuperContext as a function value and ask for its type.
   */
  public static final class Factory extends NodeFactory<Boolean> {
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes the arguments from positions 0 and 1 of children and ignores annotations; the
      // arguments are passed on unforced.
      return PsameSuperContext.invoke(originCtx, children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // Builds the type Context, Context to Boolean by applying a two-argument function type first
      // to the two parameter types and then to the result type, in that order.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("Boolean"));
    }
    /**
     * Same qualified name as getName returns.
     */
    public final String toString() { return "silver:compiler:definition:type:syntax:sameSuperContext"; }
  }

  /**
   * Single shared factory instance for this function.
   */
  public static final NodeFactory<Boolean> factory = new Factory();

}
