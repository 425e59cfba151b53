/*
 * Implements the MonadFail instance for Maybe. fail discards its message and returns a new
 * Pnothing, and the Monad superclass is a new Maybe Monad instance built on each call.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

public class Isilver_core_MonadFail_silver_core_Maybe implements CMonadFail {
	static final DecoratedNode context = TopNode.singleton;

	@Override
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_silver_core_Maybe();
	}

	//fail
	@Override
	public NodeFactory<NMaybe> getMember_fail() {
		return new NodeFactory<NMaybe>() {
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotationArgs) {
				// The message in args is never read, so every call gives a fresh Pnothing whatever
				// the message contains.
				return new Pnothing();
			}
			public final TypeRep getType() {
				final VarTypeRep elemType = new VarTypeRep();
				// Builds the type String -> Maybe e, with a fresh element type variable.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), elemType));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:53:9";
			}
		};
	}

}
