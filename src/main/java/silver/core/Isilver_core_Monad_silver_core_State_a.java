package silver.core;

import common.DecoratedNode;
import common.TopNode;

/**
 * Monad instance for State, made of the State Applicative and Bind instances.
 */
public class Isilver_core_Monad_silver_core_State_a implements CMonad {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Monad_silver_core_State_a() {
		super();
	}

	/**
	 * No dictionary for the state type is held, so the Applicative and Bind instances are built
	 * with no arguments.
	 */
	@Override
	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_silver_core_State_a();
	}

	@Override
	public final CBind getSuper_silver_core_Bind() {
		return new Isilver_core_Bind_silver_core_State_a();
	}
}
