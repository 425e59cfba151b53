package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

/**
 * Alt instance for Maybe: alt is orElse, the left Maybe when it is a just and the right one
 * otherwise.
 */
public class Isilver_core_Alt_silver_core_Maybe implements CAlt {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Alt_silver_core_Maybe() {
		super();
	}

	@Override
	public final CFunctor getSuper_silver_core_Functor() {
		// The Functor that Alt extends is Maybe's.
		return new Isilver_core_Functor_silver_core_Maybe();
	}

	@Override
	public NodeFactory<NMaybe> getMember_alt() {
		// alt is the orElse production's own shared factory, not a new wrapper.
		return PorElse.factory;
	}
}
