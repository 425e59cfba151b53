/*
 * Supplies Float ordering: compare through Float.compare, lt and lte as shared primitive
 * factories, and gt and gte as direct IEEE comparisons of the forced, unboxed arguments. Its Eq
 * superclass is a new Float Eq instance on each call.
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
 * Ordering of Floats by value. lt and lte are the primitive ltFloat and lteFloat functions; compare gives
 * -1, 0 or 1.
 * All four comparisons are given directly rather than through compare.
 */
public class Isilver_core_Ord_Float implements COrd {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Ord_Float() {
		super();
	}

	@Override
	public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_Float();
	}

	@Override
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Float.compare is a total order: -0.0 sorts below 0.0, and NaN equals itself and
				// sorts above every other value, so compare(NaN, 1.0f) is positive.
				return Float.compare(((Float)Util.demandIndex(args, 0)).floatValue(), ((Float)Util.demandIndex(args, 1)).floatValue());
			}
			@Override
			public final TypeRep getType() {
				// Float -> Float -> Integer, built by applying a two-argument FunctionTypeRep to
				// each parameter type and then to the result type.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Integer"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord Float compare";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_lt() {
		// Returns the primitive's shared static factory rather than a new object.
		return PltFloat.factory;
	}

	@Override
	public NodeFactory<Boolean> getMember_lte() {
		return PlteFloat.factory;
	}

	@Override
	public NodeFactory<Boolean> getMember_gt() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Plain IEEE >, so any NaN operand gives false, and -0.0 and 0.0 count as equal:
				// gt(0.0f, -0.0f) is false, while compare ranks them apart.
				return ((Float)Util.demandIndex(args, 0)).floatValue() > ((Float)Util.demandIndex(args, 1)).floatValue();
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord Float gt";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_gte() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// IEEE >=: gte(-0.0f, 0.0f) is true since the two are numerically equal, and any
				// NaN operand gives false.
				return ((Float)Util.demandIndex(args, 0)).floatValue() >= ((Float)Util.demandIndex(args, 1)).floatValue();
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("Float")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord Float gte";
			}
		};
	}
}
