package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.TypeRep;
import common.Util;

// instance ConvertiblePrim String
public class Isilver_core_ConvertiblePrim_String implements CConvertiblePrim {
	/**
	 * Shared top-level context, unused by these conversions.
	 */
	static final DecoratedNode context = TopNode.singleton;
	public NodeFactory<StringCatter> getMember_toString() {
		// String to String is the identity factory, narrowed to StringCatter by an unchecked cast.
		return (NodeFactory<StringCatter>)Util.uncheckedCast(Pid.factory);
	}
	public NodeFactory<Integer> getMember_toInteger() {
		return new NodeFactory<Integer>() {
			// Java's rules apply after trimming: " 42 " and "+42" give 42, while "4.2" and
			// "2147483648" (beyond int range) throw NumberFormatException.
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Surrounding blanks are ignored; text that is not a decimal integer is an error.
				return Integer.valueOf(((StringCatter)Util.demandIndex(args, 0)).toString().trim());
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("Integer"));
			}
			public final String toString() {
				return "silver:core:ConvertiblePrim String toInteger";
			}
		};
	}
	public NodeFactory<Float> getMember_toFloat() {
		return new NodeFactory<Float>() {
			// Java's float syntax applies after trimming, so "1e3", "NaN", "Infinity" and a
			// suffixed "1.5f" are all accepted.
			public final Float invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Surrounding blanks are ignored; text that is not a number is an error.
				return Float.valueOf(((StringCatter)Util.demandIndex(args, 0)).toString().trim());
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("Float"));
			}
			public final String toString() {
				return "silver:core:ConvertiblePrim String toFloat";
			}
		};
	}
	public NodeFactory<Boolean> getMember_toBoolean() {
		return new NodeFactory<Boolean>() {
			// The match is exact and case-sensitive with no trimming, unlike toInteger: "True" and
			// " true" both give false.
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Only "true" gives true; any other text gives false.
				return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] { Util.demandIndex(args, 0), new StringCatter("true")}, null);
			}
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
			public final String toString() {
				return "silver:core:ConvertiblePrim String toBoolean";
			}
		};
	}
}
