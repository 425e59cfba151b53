/*
 * Provides pure for lists: the factory wraps its single argument in a one-element list built with
 * Pcons onto the empty list, so 7 becomes [7]. The Apply superclass is a new list Apply instance
 * created on each request.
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
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Applicative_List implements CApplicative {


	static final DecoratedNode context = TopNode.singleton;

	@Override
	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_List();
	}

	@Override
	public NodeFactory<ConsCell> getMember_pure() {
		return
		new NodeFactory<ConsCell> () {
			@Override
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The argument is passed on as is, without being forced, so an unevaluated element
				// stays lazy inside the new cell.
				return 
(Pcons.invoke(originCtx,
 Util.demandIndex(args, 0),
 ConsCell.nil));
			}

			@Override
			public final TypeRep getType() {
				final TypeRep tyVarc66083 = new VarTypeRep();
				// Type a -> [a], with one shared type variable for argument and element.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tyVarc66083), new AppTypeRep(new BaseTypeRep("[]"), tyVarc66083));
			}

			@Override
			public final String toString() {
				return "lambda at silver:core:List.sv:15:9";
			}
		};
	}
}
