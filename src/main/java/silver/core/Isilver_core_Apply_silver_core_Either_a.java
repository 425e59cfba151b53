/*
 * Implements the Apply instance for Either, whose ap function applies a function held in a right
 * to the value in a second Either. The factory from getMember_ap matches its first argument. A
 * left is rebuilt and returned without demanding the second argument, while a right hands its
 * function and the demanded second argument to the Either Functor's map. The match follows
 * forwards before reporting a pattern-match error through Perror.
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

public  class Isilver_core_Apply_silver_core_Either_a implements silver.core.CApply {
  static final DecoratedNode context = TopNode.singleton;
  @Override()
  public final silver.core.CFunctor getSuper_silver_core_Functor() {
    // Superclass lookup allocates a new Either Functor instance on each call.
    return new Isilver_core_Functor_silver_core_Either_a();
  }
  public Isilver_core_Apply_silver_core_Either_a() {
  }
  @Override()
  public NodeFactory<? extends Object> getMember_ap() {
    return new NodeFactory<NEither>() {

        @Override()
        public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed$$UnsafeNamedNodes) {
          // args[0] is the Either holding the function and args[1] the Either holding its
          // argument; both arrive unevaluated.
          final Object ef = args[0];
          final Object e = args[1];
          return (NEither)new Thunk(new Thunk.Evaluable() {
              @Override()
              public final NEither eval() {
                // ef is demanded only when the pattern object decorates it under the class context
                // as the scrutinee.
                final Thunk<NEither> currMatch = new Thunk(new Thunk.Evaluable() {
                    @Override()
                    public final NEither eval() {
                      return (NEither)Util.demand(ef);
                    }
                  });
                return new PatternLazy<DecoratedNode, NEither>() {
                    @Override()
                    public final NEither eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                      // Each pass tests the undecorated node for left or right; any other node is
                      // replaced by its forward, and the error is produced only once a node has no
                      // forward.
                      while(true) {
                        final DecoratedNode scrutinee = scrutineeIter;
                        final Node scrutineeNode = scrutinee.undecorate();
                        if(scrutineeNode instanceof Pleft) {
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
                                // A new left wraps a thunk of the original payload, so
                                // ap(left(err), e) returns left(err) and e is never evaluated.
                                return new Pleft(x);
                              }
                            }).eval();
                        } else if(scrutineeNode instanceof Pright) {
                          final Thunk<NodeFactory<Object>> pvF = new Thunk(new Thunk.Evaluable() {
                                @Override()
                                public final NodeFactory<Object> eval() {
                                  return (NodeFactory<Object>)scrutinee.childAsIs(0);
                                }
                              });
                          return (NEither)new Thunk(new Thunk.Evaluable() {
                              @Override()
                              public final NEither eval() {
                                final Thunk<NodeFactory<Object>> f = new Thunk(new Thunk.Evaluable() {
                                      @Override()
                                      public final NodeFactory<Object> eval() {
                                        return pvF.eval();
                                      }
                                    });
                                // For a right, ap defers to map on a new Either Functor, passing
                                // the function thunk f and the demanded second argument;
                                // ap(right(g), e) therefore yields whatever map(g, e) yields.
                                return (NEither)new Isilver_core_Functor_silver_core_Either_a().getMember_map().invoke(originCtx, new Object[]{f, (NEither)Util.demand(e)}, null);
                              }
                            }).eval();
                        } else if(!scrutineeIter.undecorate().hasForward()) {
                          // Reached only when the scrutinee is neither left nor right and has no
                          // forward; Perror receives the source location of the match.
                          return (NEither)Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Either.sv:46:4\n"));
                        }
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                  }.eval(context, currMatch.eval().decorate(Isilver_core_Apply_silver_core_Either_a.context, (Lazy[]) null));
              }
            }).eval();
        }

        @Override()
        public final TypeRep getType() {
          final TypeRep tv$0 = new VarTypeRep();
          final TypeRep tv$1 = new VarTypeRep();
          final TypeRep tv$2 = new VarTypeRep();
          // The type reads: an Either b43005 holding a one-argument function from b43192 to
          // b43193, then an Either b43005 b43192, giving an Either b43005 b43193; the left type
          // b43005 is shared by all three.
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b43005")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b43192")), new BaseTypeRep("b43193")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b43005")), new BaseTypeRep("b43192"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b43005")), new BaseTypeRep("b43193")));
        }

        @Override()
        public final String toString() {
          // Label used when the factory is printed, naming the source location of the lambda.
          return "lambda at silver:core:Either.sv:45:7";
        }
      };
  }
}
