/*
 * Supplies Maybe's pure as a node factory and links this Applicative to the Apply instance for
 * Maybe that it builds on. The factory's invoke builds the value, and getType describes it to the
 * runtime.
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
import common.VarTypeRep;

/**
 * Applicative instance for Maybe, where pure wraps a value in just.
 */
public class Isilver_core_Applicative_silver_core_Maybe implements CApplicative {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Applicative_silver_core_Maybe() {
		super();
	}

	@Override
	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_silver_core_Maybe();
	}

	@Override
	public NodeFactory<NMaybe> getMember_pure() {
		return new NodeFactory<NMaybe>() {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The value is wrapped as given, without forcing it.
				return new Pjust(args[0]);
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep valueType = new VarTypeRep();
				// The type is a -> Maybe a: a one-argument function from a fresh type variable to
				// Maybe of that same variable, so both positions share valueType.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), valueType), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), valueType));
			}
			@Override
			public final String toString() {
				return "silver:core:Applicative Maybe pure";
			}
		};
	}
}
