package silver.core;

import common.DecoratedNode;
import common.TopNode;

/**
 * Monad instance for lists, made of the list Applicative and Bind instances.
 */
public class Isilver_core_Monad_List implements CMonad {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Monad_List() {
		super();
	}

	/**
	 * Each call builds a new Applicative instance; nothing is kept in a field, so repeated lookups
	 * never share one.
	 */
	@Override
	public final CApplicative getSuper_silver_core_Applicative() {
		return new Isilver_core_Applicative_List();
	}

	@Override
	public final CBind getSuper_silver_core_Bind() {
		return new Isilver_core_Bind_List();
	}
}
