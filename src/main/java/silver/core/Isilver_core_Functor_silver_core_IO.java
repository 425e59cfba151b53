package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

/**
 * Functor instance for IO: map runs the action and applies the function to its value, through the
 * IO Monad (liftM1).
 */
public class Isilver_core_Functor_silver_core_IO implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Functor_silver_core_IO() {
		super();
	}

	@Override
	public NodeFactory<? extends Object> getMember_map() {
		// Each call makes a fresh IO Monad dictionary and takes liftM1 specialised to it as map.
		return PliftM1.getFactory(new Isilver_core_Monad_silver_core_IO());
	}
}
