package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

/**
 * Applicative instance for RandomGen: pure is the pureRandomGen production, a generator that
 * always gives the same value and draws nothing.
 */
public class Isilver_core_Applicative_silver_core_RandomGen implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Applicative_silver_core_RandomGen() {
		super();
	}

	@Override
	public final CApply getSuper_silver_core_Apply() {
		// The Apply that Applicative extends is RandomGen's.
		return new Isilver_core_Apply_silver_core_RandomGen();
	}

	@Override
	public NodeFactory<NRandomGen> getMember_pure() {
		// pure is the pureRandomGen production's shared factory.
		return PpureRandomGen.factory;
	}
}
