/*
 * Decides whether a list of abstract match rules contains a rule that can never be reached, and
 * returns a Boolean. The static invoke wraps the list in a node, decorates it and walks the list
 * from its head. Each rule is decorated and followed along its forwards until it is a PmatchRule,
 * and that rule's guard child is followed the same way until it is just or nothing. A just guard
 * recurses on the tail, a nothing guard answers by whether the tail is non-empty, and an empty
 * list answers false. The Factory exposes the same function and its type to generic callers, and
 * the static tables describe the node's child and local attributes to the runtime.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;

/**
 * Function node with exactly one child, the rule list, which stays in whatever form the caller
 * passed until it is first demanded.
 */
public final class PareUselessPatterns extends FunctionNode {
  
  /**
   * Index of the only child, the rule list. getChild and getChildLazy answer only for this index
   * and return null for any other.
   */
  public static final int i_ml = 0;
  /**
   * Length of every per-local table below, taken from the Init registry count for this function,
   * so all of those arrays stay the same size.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_areUselessPatterns;
  /**
   * Local attribute names by index, read back by getNameOfLocalAttr with the same index that
   * getLocal uses on localAttributes.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * One slot, matching the single child. getChildInheritedAttributes indexes it directly, so an
   * index other than 0 throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  /**
   * Static, so all instances of this function share the same local attribute table.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  /**
   * One entry per child, holding -1 for the sole child.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Not final because getChild_ml replaces a lazy value with its evaluated ConsCell on first use.
   */
  private Object child_ml;
  public PareUselessPatterns(final Object _ml) {
    super();
    
    this.child_ml = _ml;
    
  }

  public final common.ConsCell getChild_ml() {
    // Util.demand forces the stored value and the cast requires a ConsCell, so a value of any
    // other kind fails here with ClassCastException.
    final common.ConsCell o = (common.ConsCell) common.Util.demand(this.child_ml);
    // Writing the result back caches it, so later calls skip demanding and getChildLazy returns
    // the evaluated list from then on.
    this.child_ml = o;
    return o;
  }
  
  
  @Override
  public Object getChild(final int i) {
    // Forces the child, unlike getChildLazy, which hands back the stored object as it is.
    switch(i) {
      case 0: return getChild_ml();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return this.child_ml;
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    // Fixed at one to match the single-slot childInheritedAttributes and childInhContextTypeVars
    // tables.
    return 1;
  }

  /**
   * Both methods index the shared static tables without a bounds check of their own, so an
   * out-of-range index throws from the array access.
   */
  @Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  @Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // Same string as Factory.toString and the function name in the TraceException message, so all
    // three name this function identically.
    return "silver:compiler:extension:patternmatching:areUselessPatterns";
  }

  // Guarded rules are skipped; an unguarded rule followed by further rules makes those rules useless.
  public static Boolean invoke(final OriginContext originCtx, final Object ml) {
    // Decorating the new node makes the list reachable as child 0 of context. The whole match runs
    // inside this try, so any failure, including the Perror fallback below, surfaces as a
    // TraceException naming this function.
    try {
      final DecoratedNode context = new PareUselessPatterns(ml).decorate(originCtx);
      // Each wrapping Thunk here is built and evaluated at once. Only the values bound inside the
      // match, such as rule, tail and the guard, stay lazy until a branch needs them.
      return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
          common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              return (common.ConsCell) context.childAsIs(0);
            }
          });
          return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
            public final Boolean eval() {
              // Root of the failure chain. Every later matchFailN delegates to its parent and ends
              // here, so a head that never forwards to a PmatchRule, or a guard that is neither
              // just nor nothing, reports a pattern-match failure through Perror.
              final common.Thunk<Boolean> matchFail1 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                public final Boolean eval() {
                  return (Boolean) common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:1357:4\n")));
                }
              });
              // Outer match on the list itself. A cons cell binds rule and tail lazily and goes on
              // to inspect the rule, while nil falls through to the false result below.
              return new common.PatternLazy<common.ConsCell, Boolean>() {
                public final Boolean eval(DecoratedNode context, common.ConsCell scrutineeIter) {
                  common.ConsCell scrutinee = scrutineeIter;
                  if (!scrutineeIter.nil()) {
                    final common.Thunk<NAbstractMatchRule> rule = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                      public final NAbstractMatchRule eval() {
                        return (NAbstractMatchRule) scrutinee.head();
                      }
                    });
                    final common.Thunk<common.ConsCell> tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                      public final common.ConsCell eval() {
                        return scrutinee.tail();
                      }
                    });
                    return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        // Fallback for the rule match, delegating straight to matchFail1 because
                        // the list has no other case that could apply.
                        final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean) matchFail1.eval();
                          }
                        });
                        // Matches the head rule, decorated with no inherited attributes supplied.
                        // When the node is not a PmatchRule, the loop moves to its forward and
                        // tries again; with no forward it gives up through matchFail2.
                        return new common.PatternLazy<DecoratedNode, Boolean>() {
                          public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                            while (true) {
                              DecoratedNode scrutinee = scrutineeIter;
                              common.Node scrutineeNode = scrutinee.undecorate();
                              // Child 0 holds the patterns, 1 the guard and 2 the expression. Only
                              // the guard is ever evaluated, because only the guard decides the
                              // answer.
                              if (scrutineeNode instanceof silver.compiler.extension.patternmatching.PmatchRule) {
                                common.Thunk<common.ConsCell> ps = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                  public final common.ConsCell eval() {
                                    return (common.ConsCell) scrutinee.childAsIs(0);
                                  }
                                });
                                common.Thunk<DecoratedNode> g = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                                  public final DecoratedNode eval() {
                                    return scrutinee.childDecorated(1);
                                  }
                                });
                                common.Thunk<DecoratedNode> e = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
                                  public final DecoratedNode eval() {
                                    return scrutinee.childDecorated(2);
                                  }
                                });
                                return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    final common.Thunk<Boolean> matchFail3 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        return (Boolean) matchFail2.eval();
                                      }
                                    });
                                    return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        final common.Thunk<Boolean> matchFail4 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                          public final Boolean eval() {
                                            return (Boolean) matchFail3.eval();
                                          }
                                        });
                                        // Matches the decorated guard against the Maybe
                                        // constructors. It follows forwards just as the rule match
                                        // does, so a guard that forwards to just or nothing is
                                        // still recognised.
                                        return new common.PatternLazy<DecoratedNode, Boolean>() {
                                          public final Boolean eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                            while (true) {
                                              DecoratedNode scrutinee = scrutineeIter;
                                              common.Node scrutineeNode = scrutinee.undecorate();
                                              // A just guard marks the rule as guarded. Such a
                                              // rule can fail at run time and so cannot make later
                                              // rules unreachable, and the answer becomes whatever
                                              // the rest of the list gives.
                                              if (scrutineeNode instanceof silver.core.Pjust) {
                                                common.Thunk<silver.core.NPair> pair = new common.Thunk<silver.core.NPair>(new common.Thunk.Evaluable<silver.core.NPair>() {
                                                  public final silver.core.NPair eval() {
                                                    return (silver.core.NPair) scrutinee.childAsIs(0);
                                                  }
                                                });
                                                return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                  public final Boolean eval() {
                                                    final common.Thunk<Boolean> matchFail5 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                      public final Boolean eval() {
                                                        return (Boolean) matchFail4.eval();
                                                      }
                                                    });
                                                    return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                      public final Boolean eval() {
                                                        final common.Thunk<Boolean> matchFail6 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                          public final Boolean eval() {
                                                            return (Boolean) matchFail5.eval();
                                                          }
                                                        });
                                                        return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                          public final Boolean eval() {
                                                            final common.Thunk<Boolean> matchFail7 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                              public final Boolean eval() {
                                                                return (Boolean) matchFail6.eval();
                                                              }
                                                            });
                                                            return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                              public final Boolean eval() {
                                                                common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                                                  public final common.ConsCell eval() {
                                                                    return (common.ConsCell) tail.eval();
                                                                  }
                                                                });
                                                                // Passes the rest thunk as the child object rather
                                                                // than an evaluated list. Each leading guarded rule
                                                                // adds one nested invoke call, so recursion depth
                                                                // grows with their number. Example: [guarded r1,
                                                                // unguarded r2, r3] recurses on [r2, r3], which
                                                                // yields true.
                                                                return PareUselessPatterns.invoke(originCtx, rest);
                                                              }
                                                            }).eval();
                                                          }
                                                        }).eval();
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                              // A nothing guard marks the rule as unguarded.
                                              // Whether it can shadow anything then depends only
                                              // on whether any rule follows it in the list.
                                              if (scrutineeNode instanceof silver.core.Pnothing) {
                                                return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                  public final Boolean eval() {
                                                    final common.Thunk<Boolean> matchFail10 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                      public final Boolean eval() {
                                                        return (Boolean) matchFail4.eval();
                                                      }
                                                    });
                                                    return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                      public final Boolean eval() {
                                                        final common.Thunk<Boolean> matchFail11 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                          public final Boolean eval() {
                                                            return (Boolean) matchFail10.eval();
                                                          }
                                                        });
                                                        // Matches the tail after the unguarded rule.
                                                        // Example: [unguarded r1, r2] has tail [r2], which
                                                        // is non-empty and yields true, while [unguarded r1]
                                                        // has an empty tail and yields false.
                                                        return new common.PatternLazy<common.ConsCell, Boolean>() {
                                                          public final Boolean eval(DecoratedNode context, common.ConsCell scrutineeIter) {
                                                            common.ConsCell scrutinee = scrutineeIter;
                                                            if (!scrutineeIter.nil()) {
                                                              common.Thunk<NAbstractMatchRule> nextRule = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {
                                                                public final NAbstractMatchRule eval() {
                                                                  return (NAbstractMatchRule) scrutinee.head();
                                                                }
                                                              });
                                                              common.Thunk<common.ConsCell> remaining = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                                                public final common.ConsCell eval() {
                                                                  return scrutinee.tail();
                                                                }
                                                              });
                                                              return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                                public final Boolean eval() {
                                                                  final common.Thunk<Boolean> matchFail12 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                                    public final Boolean eval() {
                                                                      return (Boolean) matchFail11.eval();
                                                                    }
                                                                  });
                                                                  return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                                    public final Boolean eval() {
                                                                      final common.Thunk<Boolean> matchFail13 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                                                                        public final Boolean eval() {
                                                                          return (Boolean) matchFail12.eval();
                                                                        }
                                                                      });
                                                                      // Returns true without examining the following
                                                                      // rules, because a single trailing rule is already
                                                                      // enough to count as useless.
                                                                      return true;
                                                                    }
                                                                  }).eval();
                                                                }
                                                              }).eval();
                                                            }
                                                            // Empty tail: the unguarded rule is the last one, so
                                                            // it shadows nothing and the answer is false.
                                                            if (scrutinee.nil()) {
                                                              return false;
                                                            }
                                                            return (Boolean) matchFail11.eval();
                                                          }
                                                        }.eval(context, (common.ConsCell) tail.eval());
                                                      }
                                                    }).eval();
                                                  }
                                                }).eval();
                                              }
                                              // The guard is neither just nor nothing. The loop
                                              // tries its forward, and with none left it falls
                                              // back through matchFail4 up the chain to the Perror
                                              // at the root.
                                              if (!scrutineeIter.undecorate().hasForward()) {
                                                return (Boolean) matchFail4.eval();
                                              }
                                              scrutineeIter = scrutineeIter.forward();
                                            }
                                          }
                                        }.eval(context, (DecoratedNode) g.eval());
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                              // The rule is not a PmatchRule and cannot forward further, so the
                              // match fails through matchFail2 and then matchFail1.
                              if (!scrutineeIter.undecorate().hasForward()) {
                                return (Boolean) matchFail2.eval();
                              }
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((NAbstractMatchRule)rule.eval()).decorate(context, (Lazy[]) null));
                      }
                    }).eval();
                  }
                  // Empty list, which is also where recursion ends once only guarded rules remain.
                  // Example: [guarded r1] recurses on [] and returns false, as does a call on an
                  // empty list.
                  if (scrutinee.nil()) {
                    return false;
                  }
                  return (Boolean) matchFail1.eval();
                }
              }.eval(context, (common.ConsCell) matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    } catch (final Throwable cause) {
      // Wraps any Throwable, including Errors and the Perror failure, so the cause keeps its own
      // trace under a message that names this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:areUselessPatterns", cause);
    }
  }
  /**
   * Shared instance that lets this function be called through the generic NodeFactory interface
   * without a new object per call.
   */
  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    public Factory() { super(); }

    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Passes the first positional argument, still unevaluated, to the static invoke. No other
      // positional children and no named arguments are read.
      return PareUselessPatterns.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Builds the function type as nested applications: a one-parameter function type applied to
      // a list of AbstractMatchRule, and that result applied to Boolean as the return type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("Boolean"));
    }
    
    @Override
    public final String toString() {
      // Matches getName on the node, so printing the factory shows the same function name that the
      // node reports.
      return "silver:compiler:extension:patternmatching:areUselessPatterns";
    }
  }
}
