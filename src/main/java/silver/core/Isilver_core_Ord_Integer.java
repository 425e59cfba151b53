/*
 * Supplies Integer ordering: compare through Integer.compare, lt as the shared primitive factory,
 * and lte, gt and gte as direct comparisons of the forced, unboxed arguments. Every member getter
 * except lt builds a new factory per call, and the Eq superclass is a new Integer Eq instance each
 * time.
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
 * Ordering of Integers by value. lt is the primitive ltInteger function; compare gives -1, 0 or 1.
 * All four comparisons are given here: the defaults of Ord call them on this instance, so they must
 * not fall back on those defaults.
 */
public class Isilver_core_Ord_Integer implements COrd {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Ord_Integer() {
		super();
	}

	@Override
	public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_Integer();
	}

	@Override
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Integer.compare avoids the overflow that subtraction would hit: for
				// Integer.MIN_VALUE and 1, a - b wraps to Integer.MAX_VALUE and would report
				// greater, whereas compare reports less.
				return Integer.compare(((Integer)Util.demandIndex(args, 0)).intValue(), ((Integer)Util.demandIndex(args, 1)).intValue());
			}
			@Override
			public final TypeRep getType() {
				// Integer -> Integer -> Integer; the type representation is rebuilt on every call.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord Integer compare";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_lt() {
		// The primitive's shared static factory, not a fresh object.
		return PltInteger.factory;
	}

	@Override
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Both arguments must force to Integer, or a ClassCastException follows. lte(3, 3)
				// is true and lte(4, 3) false.
				return ((Integer)Util.demandIndex(args, 0)).intValue() <= ((Integer)Util.demandIndex(args, 1)).intValue();
			}
			@Override
			public final TypeRep getType() {
				// Integer -> Integer -> Boolean; gt and gte below report the same type.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord Integer lte";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_gt() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Strict >: gt(3, 3) is false, gt(4, 3) true.
				return ((Integer)Util.demandIndex(args, 0)).intValue() > ((Integer)Util.demandIndex(args, 1)).intValue();
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord Integer gt";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_gte() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// gte(3, 3) is true, so gte(a, b) equals lte(b, a) for every pair.
				return ((Integer)Util.demandIndex(args, 0)).intValue() >= ((Integer)Util.demandIndex(args, 1)).intValue();
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord Integer gte";
			}
		};
	}
}
