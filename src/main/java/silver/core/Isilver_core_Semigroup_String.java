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
 * Semigroup instance for String: append is concatenation.
 */
public class Isilver_core_Semigroup_String implements CSemigroup {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Semigroup_String() {
		super();
	}

	/**
	 * Argument 0 goes on the left: append("ab", "cd") is "abcd". A new factory is made on each
	 * call.
	 */
	@Override
	public NodeFactory<StringCatter> getMember_append() {
		return new NodeFactory<StringCatter>() {
			@Override
			public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// A StringCatter built from two others joins them only when it is printed, so long
				// chains of appends stay cheap.
				return new StringCatter((StringCatter)Util.demandIndex(args, 0), (StringCatter)Util.demandIndex(args, 1));
			}
			// String -> String -> String, with no named arguments.
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
			}
			@Override
			public final String toString() {
				return "silver:core:Semigroup String append";
			}
		};
	}
}
