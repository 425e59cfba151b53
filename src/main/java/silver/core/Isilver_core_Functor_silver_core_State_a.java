/*
 * Supplies the State functor's map as the factory that PliftM1.getFactory builds from a fresh
 * State monad instance.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Functor_silver_core_State_a implements silver.core.CFunctor {

static final DecoratedNode context = TopNode.singleton;

public common.NodeFactory<? extends Object> getMember_map() {
return (common.NodeFactory<? extends Object>)PliftM1.getFactory(new silver.core.Isilver_core_Monad_silver_core_State_a());
}}
