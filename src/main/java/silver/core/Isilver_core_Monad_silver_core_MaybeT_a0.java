/*
 * Assembles the MaybeT Monad from its Applicative and Bind instances, each built on demand around
 * the inner monad's dictionary given at construction.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

/**
 * Monad instance for MaybeT over an inner monad, whose dictionary both superclass instances share.
 */
public class Isilver_core_Monad_silver_core_MaybeT_a0 implements CMonad {
	static final DecoratedNode context = TopNode.singleton;
	public final CMonad d_silver_core_Monad_a0;

	public Isilver_core_Monad_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
		super();
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	/**
	 * Each call builds a new instance rather than handing back a cached one.
	 */
	@Override
	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_silver_core_MaybeT_a0(this.d_silver_core_Monad_a0);
	}

	@Override
	public final CBind getSuper_silver_core_Bind() {
		return new Isilver_core_Bind_silver_core_MaybeT_a0(this.d_silver_core_Monad_a0);
	}
}
