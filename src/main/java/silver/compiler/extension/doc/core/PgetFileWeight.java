/*
 * Finds the documentation weight in a list of doc configuration settings: it returns the integer
 * held by the first weight setting in the list, or 0 when the list holds none. `invoke` wraps the
 * list in a node, decorates it, and pattern-matches on it. A non-empty list has its head decorated
 * and checked against `PweightConfig`, following forwards until it matches or runs out. A match
 * returns that setting's integer; otherwise `invoke` calls itself on the tail. For example,
 * [other, weight 3, weight 5] gives 3, and [] gives 0.
 */
package silver.compiler.extension.doc.core;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Perror;

public final class PgetFileWeight extends FunctionNode {
  public static final int i_args = 0;
  /**
   * The count of local attributes comes from `Init`, and the three per-local arrays below are
   * sized by it, so each index below this count has a slot in each.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_getFileWeight;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There is one slot per child, and the single `args` child gets no inherited attributes, so its
   * entry is null and its context type var is -1.
   */
  public static final Lazy[][] childInheritedAttributes = {null};
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the argument as passed, which may be unevaluated, until `getChild_args` forces it and
   * stores the forced list back here.
   */
  private Object args;
  public PgetFileWeight(final Object args) {
    super();
    this.args = args;
  }
  /**
   * `Util.demand` forces the argument, and the result overwrites `args`, so later calls and
   * `getChildLazy` see the evaluated list rather than evaluating it again.
   */
  public final ConsCell getChild_args() {
    final ConsCell result = (ConsCell)Util.demand(args);
    args = result;
    return result;
  }

  public Object getChild(final int i) {
    switch (i) {
      case i_args: return this.getChild_args();
      default: return null;
    }
  }

  /**
   * Returns the stored argument without forcing it, so before `getChild_args` runs this may still
   * be a lazy value.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_args: return args;
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy[] getLocalInheritedAttributes(final int i) { return this.localInheritedAttributes[i]; }
  public Lazy[] getChildInheritedAttributes(final int i) { return this.childInheritedAttributes[i]; }
  public Lazy getLocal(final int i) { return this.localAttributes[i]; }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  public String getName() { return "silver:compiler:extension:doc:core:getFileWeight"; }

  /**
   * Builds and decorates a fresh node for this call, then evaluates the match eagerly through
   * nested thunks. Each recursive step on a tail repeats this, so stack depth grows with the
   * number of non-weight settings before the first weight.
   */
  public static Integer invoke(final OriginContext originCtx, final Object app1) {
    try {
      final DecoratedNode context = new PgetFileWeight(app1).decorate(originCtx);
      return (Integer)new Thunk(new Thunk.Evaluable<Integer>() {
        public final Integer eval() {
          Thunk<ConsCell> matchExpr =new Thunk(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              // `childAsIs(0)` reads the `args` child of the decorated node, which is the settings
              // list to match on.
              return ((ConsCell)(context.childAsIs(0)));
            }
          });
          ;
          return ((Integer)new Thunk(new Thunk.Evaluable<Integer>() {
            public final Integer eval() {
              Thunk<Integer> matchFail =new Thunk(new Thunk.Evaluable<Integer>() {
                public final Integer eval() {
                  // When evaluated, this raises an error through `Perror` with a fixed message
                  // naming the match site.
                  return ((Integer)(Util.<Integer>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core DocConfig.sv:106:9\n")))));
                }
              });
              ;
              return new PatternLazy<ConsCell, Integer>() {
                public final Integer eval(final DecoratedNode context, ConsCell scrutineeIter) {
                  ConsCell scrutinee = scrutineeIter;
                  // A cons cell takes this branch, binding head and tail lazily so the tail is
                  // only read if the head is not a weight setting.
                  if (!(scrutineeIter.nil())) {
                    Thunk<NDocConfigSetting> setting =new Thunk(new Thunk.Evaluable<NDocConfigSetting>() {
                      public final NDocConfigSetting eval() {
                        return ((NDocConfigSetting)(scrutinee.head()));
                      }
                    });
                    ;
                    Thunk<ConsCell> rest =new Thunk(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        return scrutinee.tail();
                      }
                    });
                    ;
                    return ((Integer)new Thunk(new Thunk.Evaluable<Integer>() {
                      public final Integer eval() {
                        // Settings other than a weight fall through to the rest of the list
                        Thunk<Integer> matchFailSetting =new Thunk(new Thunk.Evaluable<Integer>() {
                          public final Integer eval() {
                            return ((Integer)new Thunk(new Thunk.Evaluable<Integer>() {
                              public final Integer eval() {
                                Thunk<Integer> matchFailTail =new Thunk(new Thunk.Evaluable<Integer>() {
                                  public final Integer eval() {
                                    return ((Integer)matchFail.eval());
                                  }
                                });
                                ;
                                return ((Integer)new Thunk(new Thunk.Evaluable<Integer>() {
                                  public final Integer eval() {
                                    new Thunk(new Thunk.Evaluable<Integer>() {
                                      public final Integer eval() {
                                        return (Integer)matchFailTail.eval();
                                      }
                                    });
                                    return ((Integer)new Thunk(new Thunk.Evaluable<Integer>() {
                                      public final Integer eval() {
                                        Thunk<ConsCell> tailArgs =new Thunk(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return ((ConsCell)rest.eval());
                                          }
                                        });
                                        ;
                                        // Recursion on the tail: for [other, weight 7], the head
                                        // `other` fails the weight match, so this call runs on
                                        // [weight 7] and returns 7.
                                        return PgetFileWeight.invoke(originCtx, tailArgs);
                                      }
                                    }).eval());
                                  }
                                }).eval());
                              }
                            }).eval());
                          }
                        });
                        ;
                        // The head setting is decorated with no inherited attributes before this
                        // match runs on it.
                        return new PatternLazy<DecoratedNode, Integer>() {
                          public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            // The loop lets a setting that forwards to a weight setting still
                            // match, by replacing the scrutinee with its forward and testing
                            // again.
                            while (true) {
                              DecoratedNode scrutinee = scrutineeIter;
                              Node scrutineeNode = scrutinee.undecorate();
                              if (scrutineeNode instanceof PweightConfig) {
                                Thunk<Integer> weight =new Thunk(new Thunk.Evaluable<Integer>() {
                                  public final Integer eval() {
                                    // The first child of a `PweightConfig` node is its integer
                                    // weight, read as is without decoration.
                                    return ((Integer)scrutinee.<Integer>childAsIs(0));
                                  }
                                });
                                ;
                                return ((Integer)new Thunk(new Thunk.Evaluable<Integer>() {
                                  public final Integer eval() {
                                    Thunk<Integer> matchFailWeight =new Thunk(new Thunk.Evaluable<Integer>() {
                                      public final Integer eval() {
                                        return ((Integer)matchFailSetting.eval());
                                      }
                                    });
                                    ;
                                    return ((Integer)new Thunk(new Thunk.Evaluable<Integer>() {
                                      public final Integer eval() {
                                        new Thunk(new Thunk.Evaluable<Integer>() {
                                          public final Integer eval() {
                                            return (Integer)matchFailWeight.eval();
                                          }
                                        });
                                        return ((Integer)new Thunk(new Thunk.Evaluable<Integer>() {
                                          public final Integer eval() {
                                            Thunk<Integer> x =new Thunk(new Thunk.Evaluable<Integer>() {
                                              public final Integer eval() {
                                                return ((Integer)weight.eval());
                                              }
                                            });
                                            ;
                                            return x.eval();
                                          }
                                        }).eval());
                                      }
                                    }).eval());
                                  }
                                }).eval());
                              } else if (scrutineeIter.undecorate().hasForward()) {
                                // The node is not a weight but forwards elsewhere, so the match
                                // retries on the forwarded node.
                                scrutineeIter = scrutineeIter.forward();
                              } else {
                                // There is no weight and no further forward, so control goes to
                                // the fall-through that searches the rest of the list.
                                return ((Integer)matchFailSetting.eval());
                              }
                            }
                          }
                        }.eval(context, ((NDocConfigSetting)setting.eval()).decorate(context, (Lazy[])null));
                      }
                    }).eval());
                  }
                  // An empty list, or the end of a list with no weight setting, yields the default
                  // weight 0.
                  if (scrutinee.nil()) {
                    return (Integer)(Integer)(Integer)0;
                  } else {
                    return ((Integer)matchFail.eval());
                  }
                }
              }.eval(context, ((ConsCell)matchExpr.eval()));
            }
          }).eval());
        }
      }).eval();
    } catch (Throwable t) {
      // Any failure, including the pattern-match error, is wrapped with this function's name.
      // Since each tail step is a nested call, a failure deep in the list is wrapped once per
      // level.
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:getFileWeight", t);
    }
  }

  /**
   * A shared factory through which generic code can apply this function to a child array.
   */
  public static final NodeFactory<Integer> factory = new Factory();

  public static final class Factory extends NodeFactory<Integer> {
    public Factory() { super(); }
    public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] named) {
      // Only the first positional child is used, and named arguments are ignored.
      return PgetFileWeight.invoke(originCtx, children[0]);
    }
    public final common.AppTypeRep getType() {
      // Describes the function type: one argument of a list of `DocConfigSetting`, returning
      // `Integer`.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new common.BaseTypeRep("Integer"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:doc:core:getFileWeight"; }
  }
}
