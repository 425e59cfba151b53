/*
 * Gives MaybeT over a monad dictionary its empty value: a maybeT node whose content lazily applies
 * the monad's pure to nothing. The Alt super is built from the same monad dictionary.
 */
package silver.core;

import common.DecoratedNode;
import common.OriginContext;
import common.Thunk;
import common.TopNode;

public class Isilver_core_Plus_silver_core_MaybeT_a implements CPlus
{
  static final DecoratedNode context = TopNode.singleton;

  /**
   * Monad dictionary shared by the empty value and the Alt super.
   */
  public final CMonad d_silver_core_Monad_V_43698;

  public Isilver_core_Plus_silver_core_MaybeT_a( CMonad super_m ) {
    this.d_silver_core_Monad_V_43698 = super_m;

  }

  /**
   * Builds a new Alt dictionary on each call.
   */
  @Override
  public final CAlt getSuper_silver_core_Alt () {
    return new Isilver_core_Alt_silver_core_MaybeT_a( this.d_silver_core_Monad_V_43698);
  }

  @Override
  public Object getMember_empty ()
  {
    // Builds a new node on each call. pure runs only when the inner thunk is evaluated, and it
    // runs in the global origin context because no caller context is available here.
    return new PmaybeT(new Thunk(new Thunk.Evaluable() {
        public final Object eval() {
          return Isilver_core_Plus_silver_core_MaybeT_a.this.d_silver_core_Monad_V_43698.getSuper_silver_core_Applicative().getMember_pure().invoke(OriginContext.GLOBAL_CONTEXT , new Object[]{new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  return new Pnothing();
                }
	      })} , null);
        }
      }));
  }

}
