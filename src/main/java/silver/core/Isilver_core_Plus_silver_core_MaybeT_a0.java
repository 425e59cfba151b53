/*
 * Supplies the Plus instance for MaybeT over an inner monad whose dictionary is kept at
 * construction. The Alt superclass is built from that same dictionary, and empty wraps the inner
 * monad's pure applied to nothing.
 */
package silver.core;

import common.DecoratedNode;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.Util;

public class Isilver_core_Plus_silver_core_MaybeT_a0 implements CPlus {

static final DecoratedNode context = TopNode.singleton;
public final CMonad d_silver_core_Monad_a0;

public Isilver_core_Plus_silver_core_MaybeT_a0( CMonad d_silver_core_Monad_a0 ) {
super();
this.d_silver_core_Monad_a0  = d_silver_core_Monad_a0; 
}


public final CAlt getSuper_silver_core_Alt(){
 return new Isilver_core_Alt_silver_core_MaybeT_a0(this.d_silver_core_Monad_a0)   ;
}

public NMaybeT getMember_empty(){
 // The inner pure call is deferred in a thunk and runs with the global origin context, so building
 // empty evaluates nothing until the maybeT child is demanded.
 return new PmaybeT (new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return Util.uncheckedCast(((NodeFactory)(Util.<NodeFactory>uncheckedCast(Isilver_core_Plus_silver_core_MaybeT_a0.this.d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()))).invoke(OriginContext.GLOBAL_CONTEXT, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {return new Pnothing  ();}})}, null));}}));}


}
