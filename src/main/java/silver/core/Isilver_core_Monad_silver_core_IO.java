package silver.core;

import common.DecoratedNode;
import common.TopNode;

/**
 * Monad instance for IO, made of the IO Applicative and Bind instances. The IO Functor and Apply
 * instances are derived from it.
 */
public class Isilver_core_Monad_silver_core_IO implements CMonad {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Monad_silver_core_IO() {
		super();
	}

	/**
	 * Both superclass getters build a new instance on every call rather than holding one in a
	 * field.
	 */
	@Override
	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_silver_core_IO();
	}

	@Override
	public final CBind getSuper_silver_core_Bind() {
		return new Isilver_core_Bind_silver_core_IO();
	}
}
