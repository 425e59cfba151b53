/*
 * Applicative instance for MaybeT over a monad given at construction; it supplies the Apply
 * superclass from the same dictionary and defines pure as a composition of constructors.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;

public  class Isilver_core_Applicative_silver_core_MaybeT_a implements silver.core.CApplicative {
  static final DecoratedNode context = TopNode.singleton;
  public final silver.core.CMonad d_silver_core_Monad_V_43017;
  @Override()
  public final silver.core.CApply getSuper_silver_core_Apply() {
    return new Isilver_core_Apply_silver_core_MaybeT_a(this.d_silver_core_Monad_V_43017);
  }
  public Isilver_core_Applicative_silver_core_MaybeT_a(final silver.core.CMonad monad1) {
    this.d_silver_core_Monad_V_43017 = monad1;
  }
  @Override()
  public NodeFactory<? extends Object> getMember_pure() {
    // pure composes maybeT after the monad's pure after just, so a value a becomes
    // maybeT(pure(just(a))); the inner composition and the lookup of the monad's pure sit in
    // thunks and are evaluated only when the outer composition needs them.
    return Pcompose.invoke(OriginContext.GLOBAL_CONTEXT, PmaybeT.factory, new Thunk(new Thunk.Evaluable() {
        @Override()
        public final Object eval() {
          return Pcompose.invoke(OriginContext.GLOBAL_CONTEXT, new Thunk(new Thunk.Evaluable() {
                @Override()
                public final Object eval() {
                  return Isilver_core_Applicative_silver_core_MaybeT_a.this.d_silver_core_Monad_V_43017.getSuper_silver_core_Applicative().getMember_pure();
                }
              }), Pjust.factory);
        }
      }));
  }
}
