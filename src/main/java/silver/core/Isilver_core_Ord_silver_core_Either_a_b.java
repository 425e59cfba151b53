/*
 * Orders two Either values with a compare function that returns an Integer. The instance holds one
 * ordering dictionary for the left payload type and one for the right. getMember_compare returns a
 * factory whose invoke demands x, decorates it and matches it as left or right, then inside that
 * branch does the same for y. Two lefts are compared by the first dictionary and two rights by the
 * second, while a left paired with a right gives -1 and a right paired with a left gives 1. A node
 * that matches neither constructor is followed through its forwards before the match ends in an
 * error.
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

public class Isilver_core_Ord_silver_core_Either_a_b implements COrd
{
  /**
   * Root context handed to every decorate call in the matches below. Each PatternLazy eval
   * receives this same value as its context parameter, which shadows this field.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Ordering dictionary for the type inside left. It is read only by the left/left branch and to
   * build the left half of the Eq super.
   */
  public final COrd d_silver_core_Ord_V_41969;
  /**
   * Ordering dictionary for the type inside right. It is read only by the right/right branch and
   * to build the right half of the Eq super.
   */
  public final COrd d_silver_core_Ord_V_41970;

  /**
   * Argument order matters: super_a orders left payloads and super_b orders right payloads.
   * Swapping them would compare each side with the other type's ordering.
   */
  public Isilver_core_Ord_silver_core_Either_a_b( COrd super_a, COrd super_b ) {
    this.d_silver_core_Ord_V_41969 = super_a;

    this.d_silver_core_Ord_V_41970 = super_b;

  }

  /**
   * Builds a new Eq dictionary on each call from the two element dictionaries' Eq supers, in the
   * same left-then-right order as the constructor.
   */
  @Override
  public final CEq getSuper_silver_core_Eq () {
    return new Isilver_core_Eq_silver_core_Either_a_b( this.d_silver_core_Ord_V_41969.getSuper_silver_core_Eq() , this.d_silver_core_Ord_V_41970.getSuper_silver_core_Eq());
  }

  /**
   * The factory reads its two operands from args[0] and args[1] as possibly unevaluated values and
   * ignores namedArgs. The sign of the result comes from a delegate compare or from the fixed -1
   * and 1 cases.
   */
  @Override
  public NodeFactory<? extends Integer> getMember_compare ()
  {
    return new NodeFactory<Integer>()
    {
      @Override
      public final Integer invoke (final OriginContext originCtx,
        final Object[] args,
        final Object[] namedArgs)
      {
        final Object x = args[0];
        final Object y = args[1];
                // The body is wrapped in a Thunk that is evaluated at once, so invoke returns a
                // finished Integer. x is still demanded only through xMatch.
                return (Integer) new Thunk(new Thunk.Evaluable() {
                  public final Integer eval() {
                    // Demands x and casts it to NEither. A value of any other Java class fails
                    // here with a ClassCastException before any matching starts.
                    final Thunk<NEither> xMatch = new Thunk(new Thunk.Evaluable() {
                      public final NEither eval() {
                        return (NEither) Util.demand(x);
                      }
                    });
                    return new PatternLazy<DecoratedNode, Integer>() {
                      public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        // Match loop over x: test the current node against left and then right,
                        // and if neither fits, step to its forward and test again.
                        while (true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node scrutineeNode = scrutinee.undecorate();
                          if (scrutineeNode instanceof Pleft) {
                            // w holds the left payload of x, taken as-is without demanding it. It
                            // is read only when y also turns out to be a left.
                            final Thunk<Object> w = new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return scrutinee.childAsIs(0);
                              }
                            });
                             return (Integer) new Thunk(new Thunk.Evaluable() {
                              public final Integer eval() {
                                // y is demanded only after the constructor of x is known, and each
                                // branch builds its own yMatch.
                                final Thunk<NEither> yMatch = new Thunk(new Thunk.Evaluable() {
                                  public final NEither eval() {
                                    return (NEither) Util.demand(y);
                                  }
                                });
                                return new PatternLazy<DecoratedNode, Integer>() {
                                  public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                    while (true) {
                                      final DecoratedNode scrutinee = scrutineeIter;
                                      final Node scrutineeNode = scrutinee.undecorate();
                                      if (scrutineeNode instanceof Pleft) {
                                        final Thunk<Object> z = new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return scrutinee.childAsIs(0);
                                          }
                                        });
                                         return (Integer) new Thunk(new Thunk.Evaluable() {
                                          public final Integer eval() {
                                            // zArg and wArg wrap the payloads in new thunks, and
                                            // the delegate receives them as (w, z). So
                                            // compare(left(3), left(5)) has the same sign as the
                                            // first dictionary's compare(3, 5).
                                            final Thunk<Object> zArg = new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return z.eval();
                                              }
                                            });
                                            return (Integer) new Thunk(new Thunk.Evaluable() {
                                              public final Integer eval() {
                                                final Thunk<Object> wArg = new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return w.eval();
                                                  }
                                                });
                                                return (Integer) Isilver_core_Ord_silver_core_Either_a_b.this.d_silver_core_Ord_V_41969.getMember_compare().invoke(originCtx , new Object[]{wArg,zArg} , null);
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                      // x is left and y is right, so the result is -1 without
                                      // reading either payload. For example, compare(left(9),
                                      // right(0)) is -1.
                                      if (scrutineeNode instanceof Pright) {
                                        new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return scrutinee.childAsIs(0);
                                          }
                                        });
                                        return -1;
                                      }
                                      // y matched neither constructor: follow its forward and
                                      // retry. With no forward left, the match calls Perror with a
                                      // message naming the source location of the match.
                                      if (scrutineeIter.undecorate().hasForward()) {
                                        scrutineeIter = scrutineeIter.forward();
                                        continue;
                                      }
                                      return (Integer) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Ord.sv:251:4\n"));
                                    }
                                  }
                                }.eval(context, ((NEither) yMatch.eval()).decorate(context, (Lazy[]) null));
                              }
                            }).eval();
                          }
                          // The right branch mirrors the left branch. Here w holds the right
                          // payload of x and is read only if y is also a right.
                          if (scrutineeNode instanceof Pright) {
                            final Thunk<Object> w = new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return scrutinee.childAsIs(0);
                              }
                            });
                             return (Integer) new Thunk(new Thunk.Evaluable() {
                              public final Integer eval() {
                                final Thunk<NEither> yMatch2 = new Thunk(new Thunk.Evaluable() {
                                  public final NEither eval() {
                                    return (NEither) Util.demand(y);
                                  }
                                });
                                return new PatternLazy<DecoratedNode, Integer>() {
                                  public final Integer eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                    while (true) {
                                      final DecoratedNode scrutinee = scrutineeIter;
                                      final Node scrutineeNode = scrutinee.undecorate();
                                      // x is right and y is left, so the result is 1, the mirror
                                      // of the -1 case. For example, compare(right(0), left(9)) is
                                      // 1.
                                      if (scrutineeNode instanceof Pleft) {
                                        new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return scrutinee.childAsIs(0);
                                          }
                                        });
                                        return 1;
                                      }
                                      // Two rights delegate to the second dictionary with (w, z)
                                      // in that order. So compare(right(a), right(b)) follows that
                                      // dictionary's compare(a, b).
                                      if (scrutineeNode instanceof Pright) {
                                        final Thunk<Object> z = new Thunk(new Thunk.Evaluable() {
                                          public final Object eval() {
                                            return scrutinee.childAsIs(0);
                                          }
                                        });
                                         return (Integer) new Thunk(new Thunk.Evaluable() {
                                          public final Integer eval() {
                                            final Thunk<Object> zArg = new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return z.eval();
                                              }
                                            });
                                            return (Integer) new Thunk(new Thunk.Evaluable() {
                                              public final Integer eval() {
                                                final Thunk<Object> wArg = new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return w.eval();
                                                  }
                                                });
                                                return (Integer) Isilver_core_Ord_silver_core_Either_a_b.this.d_silver_core_Ord_V_41970.getMember_compare().invoke(originCtx , new Object[]{wArg,zArg} , null);
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                      // Same rule for y as in the left branch: follow its forward,
                                      // or end in the error call when no forward remains.
                                      if (scrutineeIter.undecorate().hasForward()) {
                                        scrutineeIter = scrutineeIter.forward();
                                        continue;
                                      }
                                      return (Integer) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Ord.sv:251:4\n"));
                                    }
                                  }
                                }.eval(context, ((NEither) yMatch2.eval()).decorate(context, (Lazy[]) null));
                              }
                            }).eval();
                          }
                          // x matched neither constructor: follow its forward, or end in the error
                          // call naming the match location.
                          if (scrutineeIter.undecorate().hasForward()) {
                            scrutineeIter = scrutineeIter.forward();
                            continue;
                          }
                          return (Integer) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Ord.sv:251:4\n"));
                        }
                      }
                    }.eval(context, ((NEither) xMatch.eval()).decorate(context, (Lazy[]) null));
                  }
                }).eval();
      }

      // Type of the compare function, built as nested applications: a two-argument function type,
      // applied to Either over the two names that match the dictionary field suffixes for each
      // parameter, and then to Integer as the result.
      @Override
      public final TypeRep getType() {
        final TypeRep a = new VarTypeRep();
				final TypeRep b = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), (new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), (new BaseTypeRep("b41969"))), (new BaseTypeRep("b41970"))))), (new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), (new BaseTypeRep("b41969"))), (new BaseTypeRep("b41970"))))), (new BaseTypeRep("Integer")));
      }

      // Label shown when the factory is printed, naming the source location of the lambda.
      @Override
      public final String toString() { return "lambda at silver:core:Ord.sv:250:12"; }
    };
  }

}
