/*
 * Decides less-than-or-equal on Maybe values, using one ordering dictionary for the element type.
 * getMember_lte returns a factory that demands and matches x first. When x is nothing, the result
 * is true and y is never demanded. When x is just(w), the factory matches y, and if y is just(z)
 * it asks the element dictionary for lte(w, z). A y that does not reach just after following
 * forwards ends at a shared fallback that yields false.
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

public class Isilver_core_Ord_silver_core_Maybe_a implements COrd
{
  /**
   * Root context passed to the decorate calls on x and y in the matches below.
   */
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Element ordering dictionary. It is used for the just/just comparison and to build the Eq
   * super.
   */
  public final COrd d_silver_core_Ord_V_41975;

  public Isilver_core_Ord_silver_core_Maybe_a( COrd super_a ) {
    this.d_silver_core_Ord_V_41975 = super_a;

  }

  /**
   * Builds a new Maybe Eq dictionary on each call from the element dictionary's Eq super.
   */
  @Override
  public final CEq getSuper_silver_core_Eq () {
    return new Isilver_core_Eq_silver_core_Maybe_a( this.d_silver_core_Ord_V_41975.getSuper_silver_core_Eq());
  }

  /**
   * The factory reads x and y from args[0] and args[1] and ignores namedArgs.
   */
  @Override
  public NodeFactory<? extends Boolean> getMember_lte ()
  {
    return new NodeFactory<Boolean>()
    {
      @Override
      public final Boolean invoke (final OriginContext originCtx,
        final Object[] args,
        final Object[] namedArgs)
      {
        final Object x = args[0];
        final Object y = args[1];
                return (Boolean) new Thunk(new Thunk.Evaluable() {
                  public final Boolean eval() {
                    // fail is created once per call and shared by both match loops, so an
                    // unmatched x and an unmatched y end the same way. Evaluating it returns
                    // false.
                    final Thunk<Boolean> fail = new Thunk(new Thunk.Evaluable() {
                      public final Boolean eval() {
                        return (Boolean) new Thunk(new Thunk.Evaluable() {
                          public final Boolean eval() {
                            new Thunk(new Thunk.Evaluable() {
                              public final Boolean eval() {
                                return (Boolean) Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Ord.sv:238:4\n"));
                              }
                            });
                            return false;
                          }
                        }).eval();
                      }
                    });
                     return (Boolean) new Thunk(new Thunk.Evaluable() {
                      public final Boolean eval() {
                        // x is demanded only here, when this thunk is evaluated, and is cast to
                        // NMaybe.
                        final Thunk<NMaybe> xMatch = new Thunk(new Thunk.Evaluable() {
                          public final NMaybe eval() {
                            return (NMaybe) Util.demand(x);
                          }
                        });
                        return new PatternLazy<DecoratedNode, Boolean>() {
                          public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            while (true) {
                              final DecoratedNode scrutinee = scrutineeIter;
                              final Node scrutineeNode = scrutinee.undecorate();
                              // x is just: w keeps its payload unevaluated. y is demanded only
                              // inside this branch.
                              if (scrutineeNode instanceof Pjust) {
                                final Thunk<Object> w = new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return scrutinee.childAsIs(0);
                                  }
                                });
                                 return (Boolean) new Thunk(new Thunk.Evaluable() {
                                  public final Boolean eval() {
                                    final Thunk<NMaybe> yMatch = new Thunk(new Thunk.Evaluable() {
                                      public final NMaybe eval() {
                                        return (NMaybe) Util.demand(y);
                                      }
                                    });
                                    return new PatternLazy<DecoratedNode, Boolean>() {
                                      public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                                        while (true) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final Node scrutineeNode = scrutinee.undecorate();
                                          if (scrutineeNode instanceof Pjust) {
                                            final Thunk<Object> z = new Thunk(new Thunk.Evaluable() {
                                              public final Object eval() {
                                                return scrutinee.childAsIs(0);
                                              }
                                            });
                                             // The delegate receives (w, z), keeping the order of
                                             // x and y. For example, lte(just(2), just(7)) is the
                                             // element dictionary's lte(2, 7).
                                             return (Boolean) new Thunk(new Thunk.Evaluable() {
                                              public final Boolean eval() {
                                                final Thunk<Object> zArg = new Thunk(new Thunk.Evaluable() {
                                                  public final Object eval() {
                                                    return z.eval();
                                                  }
                                                });
                                                return (Boolean) new Thunk(new Thunk.Evaluable() {
                                                  public final Boolean eval() {
                                                    final Thunk<Object> wArg = new Thunk(new Thunk.Evaluable() {
                                                      public final Object eval() {
                                                        return w.eval();
                                                      }
                                                    });
                                                    return (Boolean) Isilver_core_Ord_silver_core_Maybe_a.this.d_silver_core_Ord_V_41975.getMember_lte().invoke(originCtx , new Object[]{wArg,zArg} , null);
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                          // y is not just: follow its forward, or fall back. So
                                          // lte(just(2), nothing) ends at fail and gives false.
                                          if (scrutineeIter.undecorate().hasForward()) {
                                            scrutineeIter = scrutineeIter.forward();
                                            continue;
                                          }
                                          return (Boolean) fail.eval();
                                        }
                                      }
                                    }.eval(context, ((NMaybe) yMatch.eval()).decorate(context, (Lazy[]) null));
                                  }
                                }).eval();
                              }
                              // Nothing is less than or equal to anything. The result is true at
                              // once and y is never demanded, so evaluating y cannot fail on this
                              // path.
                              if (scrutineeNode instanceof Pnothing) {
                                return true;
                              }
                              // x matched neither constructor: follow its forward, or use the
                              // shared false fallback.
                              if (scrutineeIter.undecorate().hasForward()) {
                                scrutineeIter = scrutineeIter.forward();
                                continue;
                              }
                              return (Boolean) fail.eval();
                            }
                          }
                        }.eval(context, ((NMaybe) xMatch.eval()).decorate(context, (Lazy[]) null));
                      }
                    }).eval();
                  }
                }).eval();
      }

      // Type of lte: a two-argument function type applied to Maybe over the name that matches the
      // dictionary field suffix, once for each parameter, with a Boolean result.
      @Override
      public final TypeRep getType() {
        final TypeRep a = new VarTypeRep();
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), (new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), (new BaseTypeRep("b41975"))))), (new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), (new BaseTypeRep("b41975"))))), (new BaseTypeRep("Boolean")));
      }

      // Label shown when the factory is printed, naming the source location of the lambda.
      @Override
      public final String toString() { return "lambda at silver:core:Ord.sv:237:8"; }
    };
  }

}
