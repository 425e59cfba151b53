/*
 * Applicative instance for State: pure is the returnState constructor's factory, and each request
 * for the Apply superclass allocates a new State Apply instance.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.TopNode;

public  class Isilver_core_Applicative_silver_core_State_a implements silver.core.CApplicative {
  static final DecoratedNode context = TopNode.singleton;
  @Override()
  public final silver.core.CApply getSuper_silver_core_Apply() {
    return new Isilver_core_Apply_silver_core_State_a();
  }
  public Isilver_core_Applicative_silver_core_State_a() {
  }
  @Override()
  public NodeFactory<? extends Object> getMember_pure() {
    return PreturnState.factory;
  }
}
