/*
 * Supplies the Alt instance for Either, whose alt operation chooses between two Either values
 * lazily and favours a right. The factory from getMember_alt first matches e1, and a right there
 * is rebuilt and returned. Otherwise control moves into the failOuter continuation, which matches
 * e2 the same way and, if e2 is also not a right, hands back e1 itself. Each match walks the
 * forwarding chain of the decorated scrutinee before it gives up, and the Functor superclass is a
 * new Either Functor instance on each call.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public  class Isilver_core_Alt_silver_core_Either_a implements silver.core.CAlt {
  /**
   * Root decoration context shared by every pattern match in this class; scrutinees are decorated
   * under it with a null inherited-attribute array before their constructor is inspected.
   */
  static final DecoratedNode context = TopNode.singleton;
  @Override()
  public final silver.core.CFunctor getSuper_silver_core_Functor() {
    // Allocates a new Either Functor instance on every call instead of caching one.
    return new Isilver_core_Functor_silver_core_Either_a();
  }
  public Isilver_core_Alt_silver_core_Either_a() {
  }
  @Override()
  public NodeFactory<? extends Object> getMember_alt() {
    // The returned factory is the alt function itself: args[0] and args[1] are the two
    // alternatives, held as unevaluated objects until a match demands them, and the named-argument
    // array is ignored.
    return new NodeFactory<NEither>() {

        @Override()
        public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed$$UnsafeNamedNodes) {
          final Object e1 = args[0];
          final Object e2 = args[1];
          // The whole body is wrapped in a Thunk and forced at once, so the result is computed
          // when invoke runs, but e2 is still demanded only if e1 turns out not to be a right.
          return (NEither)new Thunk(new Thunk.Evaluable() {
              @Override()
              public final NEither eval() {
                // failOuter is the fallback for when e1 is not a right; because it is a Thunk, it
                // is built here but evaluated only from the failure branch of the first match.
                final Thunk<NEither> failOuter = new Thunk(new Thunk.Evaluable() {
                    @Override()
                    public final NEither eval() {
                      return (NEither)new Thunk(new Thunk.Evaluable() {
                          @Override()
                          public final NEither eval() {
                            // fail1 is a deferred continuation that, when evaluated, raises the
                            // pattern-match error through Perror with the source location in its
                            // message.
                            final Thunk<NEither> fail1 = new Thunk(new Thunk.Evaluable() {
                                @Override()
                                public final NEither eval() {
                                  return (NEither)Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Either.sv:72:4\n"));
                                }
                              });
                            return (NEither)new Thunk(new Thunk.Evaluable() {
                                @Override()
                                public final NEither eval() {
                                  // fail2 covers the case where neither argument is a right: it
                                  // demands e1 and returns that same node, so alt(left(a),
                                  // left(b)) yields left(a), not left(b).
                                  final Thunk<NEither> fail2 = new Thunk(new Thunk.Evaluable() {
                                      @Override()
                                      public final NEither eval() {
                                        return (NEither)new Thunk(new Thunk.Evaluable() {
                                            @Override()
                                            public final NEither eval() {
                                              new Thunk(new Thunk.Evaluable() {
                                                  @Override()
                                                  public final NEither eval() {
                                                    return (NEither)((Thunk<NEither>)fail1).eval();
                                                  }
                                                });
                                              return (NEither)Util.demand(e1);
                                            }
                                          }).eval();
                                      }
                                    });
                                  return (NEither)new Thunk(new Thunk.Evaluable() {
                                      @Override()
                                      public final NEither eval() {
                                        // currMatch defers demanding e2 until the pattern object
                                        // below evaluates it; at that point e2 is decorated under
                                        // the class context to become the scrutinee.
                                        final Thunk<NEither> currMatch = new Thunk(new Thunk.Evaluable() {
                                            @Override()
                                            public final NEither eval() {
                                              return (NEither)Util.demand(e2);
                                            }
                                          });
                                        return new PatternLazy<DecoratedNode, NEither>() {
                                            @Override()
                                            public final NEither eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                              // The loop checks the undecorated node for a right
                                              // constructor; a non-matching node that forwards is
                                              // replaced by its forward and tested again, and only
                                              // a node without a forward falls through to fail2.
                                              while(true) {
                                                final DecoratedNode scrutinee = scrutineeIter;
                                                final Node scrutineeNode = scrutinee.undecorate();
                                                if(scrutineeNode instanceof Pright) {
                                                  final Thunk<Object> pvX = new Thunk(new Thunk.Evaluable() {
                                                        @Override()
                                                        public final Object eval() {
                                                          return scrutinee.childAsIs(0);
                                                        }
                                                      });
                                                  return (NEither)new Thunk(new Thunk.Evaluable() {
                                                      @Override()
                                                      public final NEither eval() {
                                                        final Thunk<Object> x = new Thunk(new Thunk.Evaluable() {
                                                              @Override()
                                                              public final Object eval() {
                                                                return pvX.eval();
                                                              }
                                                            });
                                                        // A new right node is built around a thunk of the
                                                        // original child, so the payload itself is never
                                                        // forced here; for example alt(left(a), right(b))
                                                        // returns right(b).
                                                        return new Pright(x);
                                                      }
                                                    }).eval();
                                                } else if(!scrutineeIter.undecorate().hasForward()) {
                                                  return fail2.eval();
                                                }
                                                scrutineeIter = scrutineeIter.forward();
                                              }
                                            }
                                          }.eval(context, currMatch.eval().decorate(Isilver_core_Alt_silver_core_Either_a.context, (Lazy[]) null));
                                      }
                                    }).eval();
                                }
                              }).eval();
                          }
                        }).eval();
                    }
                  });
                return (NEither)new Thunk(new Thunk.Evaluable() {
                    @Override()
                    public final NEither eval() {
                      // This first match scrutinises e1, the preferred alternative.
                      final Thunk<NEither> currMatch = new Thunk(new Thunk.Evaluable() {
                          @Override()
                          public final NEither eval() {
                            return (NEither)Util.demand(e1);
                          }
                        });
                      return new PatternLazy<DecoratedNode, NEither>() {
                          @Override()
                          public final NEither eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                            while(true) {
                              final DecoratedNode scrutinee = scrutineeIter;
                              final Node scrutineeNode = scrutinee.undecorate();
                              // Example: alt(right(1), anything) reaches this branch on the first
                              // pass and returns right(1) without ever demanding e2.
                              if(scrutineeNode instanceof Pright) {
                                final Thunk<Object> pvX = new Thunk(new Thunk.Evaluable() {
                                      @Override()
                                      public final Object eval() {
                                        return scrutinee.childAsIs(0);
                                      }
                                    });
                                return (NEither)new Thunk(new Thunk.Evaluable() {
                                    @Override()
                                    public final NEither eval() {
                                      final Thunk<Object> x = new Thunk(new Thunk.Evaluable() {
                                            @Override()
                                            public final Object eval() {
                                              return pvX.eval();
                                            }
                                          });
                                      return new Pright(x);
                                    }
                                  }).eval();
                              } else if(!scrutineeIter.undecorate().hasForward()) {
                                // e1 is not a right and cannot forward any further, so control
                                // moves to failOuter, which tries e2.
                                return (NEither)failOuter.eval();
                              }
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, currMatch.eval().decorate(Isilver_core_Alt_silver_core_Either_a.context, (Lazy[]) null));
                    }
                  }).eval();
              }
            }).eval();
        }

        @Override()
        public final TypeRep getType() {
          final TypeRep tv$0 = new VarTypeRep();
          final TypeRep tv$1 = new VarTypeRep();
          // The type describes a two-argument function taking two Either values with the same pair
          // of type parameters and returning that same Either type.
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b43280")), new BaseTypeRep("b43318"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b43280")), new BaseTypeRep("b43318"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b43280")), new BaseTypeRep("b43318")));
        }

        @Override()
        public final String toString() {
          // Label used when the factory is printed, naming the source location of the lambda.
          return "lambda at silver:core:Either.sv:71:8";
        }
      };
  }
}
