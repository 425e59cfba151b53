package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

/**
 * Apply instance for IO: ap runs the action giving the function first, then the action giving
 * the argument, through the IO Monad (apM).
 */
public class Isilver_core_Apply_silver_core_IO implements CApply {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Apply_silver_core_IO() {
		super();
	}

	@Override
	public final CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_silver_core_IO();
	}

	@Override
	public NodeFactory<? extends Object> getMember_ap() {
		// Each call builds a fresh IO Monad dictionary and asks apM for a factory specialised to
		// it. Apply for IO therefore follows the Monad's order of effects.
		return PapM.getFactory(new Isilver_core_Monad_silver_core_IO());
	}
}
