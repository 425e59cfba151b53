/*
 * Gives Boolean equality. eq compares the two demanded arguments as primitive booleans, while neq
 * comes from a separate primitive factory rather than from negating eq.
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
 * Equality on Booleans. neq is the primitive neqBoolean function.
 */
public class Isilver_core_Eq_Boolean implements CEq {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Eq_Boolean() {
		super();
	}

	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Both arguments are demanded before the comparison, so a failing thunk on either
				// side fails the call. Unboxing first means the values are compared, not the
				// Boolean object references.
				return ((Boolean)Util.demandIndex(args, 0)).booleanValue() == ((Boolean)Util.demandIndex(args, 1)).booleanValue();
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Eq Boolean eq";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return PneqBoolean.factory;
	}
}
