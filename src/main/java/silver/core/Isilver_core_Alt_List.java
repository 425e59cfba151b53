package silver.core;

import common.AppTypeRep;
import common.AppendCell;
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

/**
 * Alt instance for lists: alt is list append, l1 ++ l2.
 */
public class Isilver_core_Alt_List implements CAlt {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Alt_List() {
		super();
	}

	@Override
	public final CFunctor getSuper_silver_core_Functor() {
		// The Functor that Alt extends is the list Functor.
		return new Isilver_core_Functor_List();
	}

	@Override
	public NodeFactory<ConsCell> getMember_alt() {
		return new NodeFactory<ConsCell>() {
			@Override
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The cells of the first list are copied only as the result is read; the second list
				// is shared as the tail.
				return AppendCell.append((ConsCell)Util.demandIndex(args, 0), (ConsCell)Util.demandIndex(args, 1));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep elemType = new VarTypeRep();
				// The type is ([a], [a]) -> [a]. The single elemType is used for both arguments
				// and the result, so all three lists share one element type. A new variable is
				// made on every call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), elemType)), new AppTypeRep(new BaseTypeRep("[]"), elemType)), new AppTypeRep(new BaseTypeRep("[]"), elemType));
			}
			@Override
			public final String toString() {
				return "silver:core:Alt [] alt";
			}
		};
	}
}
