/*
 * Bundles the Applicative and Plus instances for MaybeT under one Alternative instance. Each is
 * built anew on every request from the monad dictionary passed to the constructor.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public  class Isilver_core_Alternative_silver_core_MaybeT_a implements silver.core.CAlternative {
  static final DecoratedNode context = TopNode.singleton;
  /**
   * Monad dictionary handed unchanged to both superclass instances.
   */
  public final silver.core.CMonad d_silver_core_Monad_V_43709;
  @Override()
  public final silver.core.CApplicative getSuper_silver_core_Applicative() {
    return new Isilver_core_Applicative_silver_core_MaybeT_a(this.d_silver_core_Monad_V_43709);
  }
  @Override()
  public final silver.core.CPlus getSuper_silver_core_Plus() {
    return new Isilver_core_Plus_silver_core_MaybeT_a(this.d_silver_core_Monad_V_43709);
  }
  public Isilver_core_Alternative_silver_core_MaybeT_a(final silver.core.CMonad monad1) {
    this.d_silver_core_Monad_V_43709 = monad1;
  }
}
