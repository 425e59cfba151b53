/*
 * Provides RandomGen's bind and points to its Apply instance. invoke only builds a generator
 * value; no random number is drawn until that generator is run and a token reaches the lambda.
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
import common.VarTypeRep;

/**
 * Bind instance for RandomGen. bind(g, f) draws a fresh random token and seeds one random source
 * with it; g runs on that source, and then the generator f makes from g's value runs on the same
 * source. It is built from the primitive generators: apRandomGen(pureRandomGen(run), randomToken_()).
 */
public class Isilver_core_Bind_silver_core_RandomGen implements CBind {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Bind_silver_core_RandomGen() {
		super();
	}

	@Override
	public final CApply getSuper_silver_core_Apply() {
		return new Isilver_core_Apply_silver_core_RandomGen();
	}

	@Override
	public NodeFactory<NRandomGen> getMember_bind() {
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// g and f stay unevaluated here; they are demanded only inside the lambda, when
				// the built generator is run.
				final Object g = args[0];
				final Object f = args[1];
				return new PapRandomGen(new PpureRandomGen(new NodeFactory<Object>() {
					@Override
					public final Object invoke(final OriginContext originCtx, final Object[] tokenArgs, final Object[] namedArgs) {
						// The token is a Long used as the seed, so a given token always replays
						// the same draws for g and for f's generator.
						final java.util.Random rng = new java.util.Random(((Long)Util.demandIndex(tokenArgs, 0)).longValue());
						final Object value = common.RandomGen.runRandomGen(originCtx, rng, (NRandomGen)Util.demand(g));
						// f is demanded to a factory and called with g's value. The generator it
						// returns is run on the same rng after g, so its draws continue the
						// sequence where g stopped instead of restarting from the seed.
						final NRandomGen next = (NRandomGen)((NodeFactory<? extends Object>)Util.demand(f)).invoke(originCtx, new Object[] {value}, null);
						return common.RandomGen.runRandomGen(originCtx, rng, next);
					}
					@Override
					public final TypeRep getType() {
						// RandomToken -> b, where b is a fresh type variable that is not linked to
						// toType in the outer signature.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:RandomToken")), new VarTypeRep());
					}
					@Override
					public final String toString() {
						return "lambda in silver:core:Bind RandomGen bind";
					}
				}), new PrandomToken_());
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep fromType = new VarTypeRep();
				final VarTypeRep toType = new VarTypeRep();
				// RandomGen a -> (a -> RandomGen b) -> RandomGen b, with fromType and toType
				// shared across the three positions.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), fromType)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), fromType), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), toType))), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), toType));
			}
			@Override
			public final String toString() {
				return "silver:core:Bind RandomGen bind";
			}
		};
	}
}
