package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

/**
 * Bind instance for IO: bind is the bindIO production, which runs the first action and then the
 * one chosen from its value.
 */
public class Isilver_core_Bind_silver_core_IO implements CBind {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Bind_silver_core_IO() {
		super();
	}

	@Override
	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_silver_core_IO();
	}

	@Override
	public NodeFactory<NIO> getMember_bind() {
		// bind is the bindIO production itself. Functor and Apply for IO reach IO through the IO
		// Monad instead.
		return PbindIO.factory;
	}
}
