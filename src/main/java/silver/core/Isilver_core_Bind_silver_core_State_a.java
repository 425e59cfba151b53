/*
 * Bind instance for State that needs no dictionary; its bind is the shared PbindState factory and
 * its Apply superclass is a new State Apply instance.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public class Isilver_core_Bind_silver_core_State_a implements CBind {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Bind_silver_core_State_a() {
		super();
	}

	@Override
	public final CApply getSuper_silver_core_Apply(){
		return new Isilver_core_Apply_silver_core_State_a();
	}
	@Override
	public NodeFactory<? extends Object> getMember_bind(){
		return PbindState.factory;
	}

}
