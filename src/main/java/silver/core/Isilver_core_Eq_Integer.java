/*
 * Gives Integer equality. eq demands both arguments and compares their int values, while neq is a
 * separate primitive factory rather than the negation of eq.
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
import common.Util;

/**
 * Equality on Integers, by value. neq is the primitive neqInteger function.
 */
public class Isilver_core_Eq_Integer implements CEq {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Eq_Integer() {
		super();
	}

	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Unboxing matters here, because == on two Integer objects compares references.
				// Those agree only when the boxes happen to be shared, so two boxed 1000s could
				// compare unequal without intValue.
				return ((Integer)Util.demandIndex(args, 0)).intValue() == ((Integer)Util.demandIndex(args, 1)).intValue();
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Eq Integer eq";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return PneqInteger.factory;
	}
}
