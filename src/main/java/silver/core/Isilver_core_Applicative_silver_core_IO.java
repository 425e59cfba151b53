package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

/**
 * Applicative instance for IO: pure is the returnIO production, an action with no effect.
 */
public class Isilver_core_Applicative_silver_core_IO implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Applicative_silver_core_IO() {
		super();
	}

	@Override
	public final CApply getSuper_silver_core_Apply() {
		// The Apply that Applicative extends is IO's.
		return new Isilver_core_Apply_silver_core_IO();
	}

	@Override
	public NodeFactory<NIO> getMember_pure() {
		// pure is the returnIO production's shared factory itself.
		return PreturnIO.factory;
	}
}
