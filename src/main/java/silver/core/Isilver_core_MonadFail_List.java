/*
 * Implements the MonadFail instance for lists, where failing yields an empty list. fail ignores
 * its String argument and returns ConsCell.nil. The Monad superclass is a new list Monad instance
 * built on each call.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;
import common.VarTypeRep;

public class Isilver_core_MonadFail_List implements CMonadFail {
	static final DecoratedNode context = TopNode.singleton;

	@Override
	public final CMonad getSuper_silver_core_Monad() {
		return new Isilver_core_Monad_List();
	}

	//fail
	@Override
	public NodeFactory<ConsCell> getMember_fail() {
		return new NodeFactory<ConsCell>() {
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotationArgs) {
				return ConsCell.nil;
			}
			public final TypeRep getType() {
				final VarTypeRep elemType = new VarTypeRep();
				// Builds the type String -> [e], with a fresh element type variable on each call.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), elemType));
			}
			public final String toString() {
				return "lambda at silver:core:List.sv:25:9";
			}
		};
	}

}
