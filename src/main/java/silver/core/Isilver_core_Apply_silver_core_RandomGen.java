package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

/**
 * Apply instance for RandomGen: ap is the apRandomGen production, which draws the function
 * first and then its argument.
 */
public class Isilver_core_Apply_silver_core_RandomGen implements CApply {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Apply_silver_core_RandomGen() {
		super();
	}

	@Override
	public final CFunctor getSuper_silver_core_Functor() {
		// A new Functor instance is made on each call. It has no instance fields, so any two of
		// them behave alike.
		return new Isilver_core_Functor_silver_core_RandomGen();
	}

	@Override
	public NodeFactory<NRandomGen> getMember_ap() {
		// ap needs no dictionary here, so the apRandomGen production's own factory serves as ap.
		return PapRandomGen.factory;
	}
}
