/*
 * Apply instance for State: `ap` is the generic monadic `apM`, built from State's Monad instance,
 * and the Functor superclass is State's Functor.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Apply_silver_core_State_a implements CApply { 
	final static DecoratedNode context = TopNode.singleton;

	public final CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_silver_core_State_a();

	}
	public NodeFactory<? extends Object> getMember_ap() {
	 return PapM.getFactory(new Isilver_core_Monad_silver_core_State_a());
	}
}
