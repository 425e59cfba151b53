/*
 * Gives Float equality. eq demands both arguments and compares their float values, while neq is a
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
 * Equality on Floats, by value as Java compares floats, so NaN is not equal to itself. neq is the primitive neqFloat function.
 */
public class Isilver_core_Eq_Float implements CEq {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Eq_Float() {
		super();
	}

	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Unboxing matters here, because == on two Float objects would compare references.
				// Primitive == also treats 0.0f and -0.0f as equal, whereas Float.equals would
				// report them as different.
				return ((Float)Util.demandIndex(args, 0)).floatValue() == ((Float)Util.demandIndex(args, 1)).floatValue();
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Eq Float eq";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return PneqFloat.factory;
	}
}
