/*
 * Supplies String ordering by comparing the flattened Java strings of the two forced StringCatter
 * arguments with String.compareTo, except for lt, which is the shared primitive factory. compare
 * clamps the result with Integer.signum, while lte, gt and gte test its sign directly.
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
 * Ordering of Strings by UTF-16 code units, as ltString orders them; compare gives -1, 0 or 1.
 * All four comparisons are given directly rather than through compare.
 */
public class Isilver_core_Ord_String implements COrd {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Ord_String() {
		super();
	}

	@Override
	public final CEq getSuper_silver_core_Eq() {
		return new Isilver_core_Eq_String();
	}

	@Override
	public NodeFactory<Integer> getMember_compare() {
		return new NodeFactory<Integer>() {
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// compareTo returns a character difference or a length difference, so signum is
				// needed: "a" against "c" gives -2, clamped to -1, and "abc" against "ab" gives 1.
				return Integer.signum(((common.StringCatter)Util.demandIndex(args, 0)).toString().compareTo(((common.StringCatter)Util.demandIndex(args, 1)).toString()));
			}
			@Override
			public final TypeRep getType() {
				// String -> String -> Integer for compare; the other members report a Boolean
				// result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Integer"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord String compare";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_lt() {
		// Reuses the static factory of ltString instead of building one.
		return PltString.factory;
	}

	@Override
	public NodeFactory<Boolean> getMember_lte() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Order is by char value, so uppercase sorts before lowercase: "Z" against "a"
				// gives 90 - 97 = -7, making lte true.
				return ((common.StringCatter)Util.demandIndex(args, 0)).toString().compareTo(((common.StringCatter)Util.demandIndex(args, 1)).toString()) <= 0;
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord String lte";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_gt() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A proper prefix is smaller: gt("abc", "ab") is true because compareTo gives the
				// length difference 1.
				return ((common.StringCatter)Util.demandIndex(args, 0)).toString().compareTo(((common.StringCatter)Util.demandIndex(args, 1)).toString()) > 0;
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord String gt";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_gte() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Equal strings give 0, so gte("ab", "ab") is true while gt of the same pair is
				// false.
				return ((common.StringCatter)Util.demandIndex(args, 0)).toString().compareTo(((common.StringCatter)Util.demandIndex(args, 1)).toString()) >= 0;
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Ord String gte";
			}
		};
	}
}
