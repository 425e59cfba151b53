/*
 * Gives the length of a String by forcing the argument and asking its StringCatter for its length.
 */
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

/**
 * Length instance for String: the number of characters (UTF-16 code units).
 */
public class Isilver_core_Length_String implements CLength {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Length_String() {
		super();
	}

	@Override
	public NodeFactory<Integer> getMember_length() {
		return new NodeFactory<Integer>() {
			@Override
			public final Integer invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The forced argument must be a StringCatter; any other value fails with
				// ClassCastException. "abc" gives 3.
				return ((StringCatter)Util.demandIndex(args, 0)).length();
			}
			@Override
			public final TypeRep getType() {
				// String -> Integer: one positional parameter and no named ones.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Integer"));
			}
			@Override
			public final String toString() {
				return "silver:core:Length String length";
			}
		};
	}
}
