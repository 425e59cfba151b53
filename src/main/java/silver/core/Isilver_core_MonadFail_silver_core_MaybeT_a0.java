/*
 * Implements the MonadFail instance for MaybeT over an inner monad, which is supplied as a
 * dictionary at construction. fail discards its message and wraps the inner monad's pure, applied
 * to Pnothing, in a PmaybeT, so the failure lives in the Maybe layer inside the inner monad. The
 * Monad superclass is a new MaybeT monad built from the same inner dictionary.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_MonadFail_silver_core_MaybeT_a0 implements CMonadFail {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Inner monad dictionary, which both fail and the superclass depend on.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_MonadFail_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}

	@Override
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}

	//fail
	@Override
	public NodeFactory<NMaybeT> getMember_fail() {
		return new NodeFactory<NMaybeT>() {
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotationArgs) {
				return new PmaybeT(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// pure is obtained from the inner monad's Applicative superclass.
					return ((NodeFactory<?>)Util.<NodeFactory<?>>uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[] {
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new Pnothing();
						}})
					}, null);
				}}));
			}
			public final TypeRep getType() {
				final VarTypeRep monadType = new VarTypeRep();
				final VarTypeRep elemType = new VarTypeRep();
				// Builds the type String -> MaybeT m e, with fresh variables on each call.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), monadType), elemType));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:122:9";
			}
		};
	}

}
