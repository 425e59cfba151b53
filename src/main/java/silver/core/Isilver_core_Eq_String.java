/*
 * Gives String equality. eq demands both StringCatter arguments and compares their full text,
 * while neq is a separate primitive factory rather than the negation of eq.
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
 * Equality on Strings, character by character. neq is the primitive neqString function.
 */
public class Isilver_core_Eq_String implements CEq {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Eq_String() {
		super();
	}

	@Override
	public NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Each StringCatter is turned into a String before String.equals compares the
				// contents. The match is case-sensitive, so "abc" and "ABC" are unequal.
				return ((common.StringCatter)Util.demandIndex(args, 0)).toString().equals(((common.StringCatter)Util.demandIndex(args, 1)).toString());
			}
			@Override
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
			}
			@Override
			public final String toString() {
				return "silver:core:Eq String eq";
			}
		};
	}

	@Override
	public NodeFactory<Boolean> getMember_neq() {
		return PneqString.factory;
	}
}
