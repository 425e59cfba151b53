/*
 * Provides pure for MaybeT over a monad whose dictionary is given at construction. Pure is built
 * by function composition, not as a hand-written lambda. The value passes through just, then the
 * inner monad's pure, then the PmaybeT constructor, so x becomes maybeT(pure(just(x))). The Apply
 * superclass is built from the same monad dictionary.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.Util;

public class Isilver_core_Applicative_silver_core_MaybeT_a0 implements CApplicative {


	static final DecoratedNode context = TopNode.singleton;
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Applicative_silver_core_MaybeT_a0(
			final CMonad d_silver_core_Monad_a0) {
		super();
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}@Override
	public final CApply getSuper_silver_core_Apply() {
		// A new Apply instance is created on each call, sharing this instance's monad dictionary.
		return new Isilver_core_Apply_silver_core_MaybeT_a0(this.d_silver_core_Monad_a0);
	}
	@SuppressWarnings("unchecked")
	@Override
	public NodeFactory<NMaybeT> getMember_pure() {
		return
(NodeFactory<NMaybeT>) Util.<NodeFactory<NMaybeT>>uncheckedCast((Pcompose.invoke(OriginContext.GLOBAL_CONTEXT,
 PmaybeT.factory,
 
(new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
						return 
(Pcompose.invoke(OriginContext.GLOBAL_CONTEXT,
 
( new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
						// The monad's pure is fetched lazily through its Applicative superclass
						// and composed after Pjust, so just is applied before pure.
						return Util.<Object>uncheckedCast(Isilver_core_Applicative_silver_core_MaybeT_a0.this.d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure());
}
}
)),
 Pjust.factory))
;
}
}
)))))
;
	}
}
