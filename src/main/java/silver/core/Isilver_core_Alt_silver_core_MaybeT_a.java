/*
 * Provides the Alt instance for MaybeT over any monad, which is supplied as a CMonad dictionary at
 * construction and shared by every member. alt(x, y) builds a new maybeT whose inner computation
 * runs the action wrapped by x with the monad's bind, then inspects the resulting Maybe. A just is
 * returned through the monad's pure, while a nothing switches to running the action wrapped by y.
 * The Functor superclass is derived from the same monad by walking from Monad to Bind to Apply to
 * Functor.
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

public  class Isilver_core_Alt_silver_core_MaybeT_a implements silver.core.CAlt {
  static final DecoratedNode context = TopNode.singleton;
  /**
   * Dictionary for the underlying monad; every bind, pure and Functor lookup in this class
   * dereferences it, so it must be non-null by the time any member is used.
   */
  public final silver.core.CMonad d_silver_core_Monad_V_43319;
  @Override()
  public final silver.core.CFunctor getSuper_silver_core_Functor() {
    return new Isilver_core_Functor_silver_core_MaybeT_a(this.d_silver_core_Monad_V_43319.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
  }
  public Isilver_core_Alt_silver_core_MaybeT_a(final silver.core.CMonad monad1) {
    this.d_silver_core_Monad_V_43319 = monad1;
  }
  @Override()
  public NodeFactory<? extends Object> getMember_alt() {
    return new NodeFactory<NMaybeT>() {

        @Override()
        public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed$$UnsafeNamedNodes) {
          final Object x = args[0];
          final Object y = args[1];
          // Nothing runs at invoke time: the bind call sits inside a Thunk handed to PmaybeT, so
          // both x and y stay undemanded until the wrapped action is forced.
          return new PmaybeT(new Thunk(new Thunk.Evaluable() {
              @Override()
              public final Object eval() {
                return Isilver_core_Alt_silver_core_MaybeT_a.this.d_silver_core_Monad_V_43319.getSuper_silver_core_Bind().getMember_bind().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable() {
                        @Override()
                        public final Object eval() {
                          // Reads the run attribute of x by decorating x under the class context;
                          // this yields the monadic action producing a Maybe, which becomes the
                          // first argument to bind.
                          return originCtx.attrAccessCopyPoly(((NMaybeT)Util.demand(x)).decorate(context, (Lazy[]) null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
                        }
                      }), new NodeFactory<Object>() {

                        // Continuation passed to bind; v is the Maybe produced by x's action.
                        @Override()
                        public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed$$UnsafeNamedNodes) {
                          final Object v = args[0];
                          return new Thunk(new Thunk.Evaluable() {
                              @Override()
                              public final Object eval() {
                                final Thunk<NMaybe> currMatch = new Thunk(new Thunk.Evaluable() {
                                    @Override()
                                    public final NMaybe eval() {
                                      return (NMaybe)Util.demand(v);
                                    }
                                  });
                                return new PatternLazy<DecoratedNode, Object>() {
                                    @Override()
                                    public final Object eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                      // Matching follows forwards like the other pattern loops: a
                                      // node that is neither just nor nothing is replaced by its
                                      // forward, and the error is raised only when no forward
                                      // remains.
                                      while(true) {
                                        final DecoratedNode scrutinee = scrutineeIter;
                                        final Node scrutineeNode = scrutinee.undecorate();
                                        if(scrutineeNode instanceof Pjust) {
                                          new Thunk(new Thunk.Evaluable() {
                                                @Override()
                                                public final Object eval() {
                                                  return scrutinee.childAsIs(0);
                                                }
                                              });
                                          // On just, the original Maybe v is rewrapped with pure
                                          // rather than rebuilt, so alt(maybeT(pure(just(1))), y)
                                          // yields an action returning just(1) and never touches
                                          // y.
                                          return Isilver_core_Alt_silver_core_MaybeT_a.this.d_silver_core_Monad_V_43319.getSuper_silver_core_Applicative().getMember_pure().invoke(originCtx, new Object[]{(NMaybe)Util.demand(v)}, null);
                                        } else if(scrutineeNode instanceof Pnothing) {
                                          // On nothing, the result is y's run action itself, so
                                          // the combined action continues exactly as y's would.
                                          return originCtx.attrAccessCopyPoly(((NMaybeT)Util.demand(y)).decorate(context, (Lazy[]) null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
                                        } else if(!scrutineeIter.undecorate().hasForward()) {
                                          return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Maybe.sv:129:6\n"));
                                        }
                                        scrutineeIter = scrutineeIter.forward();
                                      }
                                    }
                                  }.eval(context, currMatch.eval().decorate(Isilver_core_Alt_silver_core_MaybeT_a.context, (Lazy[]) null));
                              }
                            }).eval();
                        }

                        @Override()
                        public final TypeRep getType() {
                          final TypeRep tv$0 = new VarTypeRep();
                          final TypeRep tv$1 = new VarTypeRep();
                          // Type of the continuation: a one-argument function from Maybe b43693 to
                          // b43319 applied to Maybe b43693, where b43319 is the monad parameter.
                          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b43693"))), new AppTypeRep(new BaseTypeRep("b43319"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b43693"))));
                        }

                        @Override()
                        public final String toString() {
                          return "lambda at silver:core:Maybe.sv:128:6";
                        }
                      }}, null);
              }
            }));
        }

        @Override()
        public final TypeRep getType() {
          final TypeRep tv$0 = new VarTypeRep();
          final TypeRep tv$1 = new VarTypeRep();
          // The alt function's type: two MaybeT values over the same monad and element type,
          // returning that same MaybeT type.
          return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("b43319")), new BaseTypeRep("b43693"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("b43319")), new BaseTypeRep("b43693"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("b43319")), new BaseTypeRep("b43693")));
        }

        @Override()
        public final String toString() {
          return "lambda at silver:core:Maybe.sv:126:8";
        }
      };
  }
}
