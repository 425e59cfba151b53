/*
 * Supplies the RandomGen map as a factory that builds new generator nodes from its two arguments
 * without running either, plus the type and label the runtime asks for.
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
 * Functor instance for RandomGen: map(f, g) is the generator apRandomGen(pureRandomGen(f), g),
 * which applies f to what g draws.
 */
public class Isilver_core_Functor_silver_core_RandomGen implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Functor_silver_core_RandomGen() {
		super();
	}

	@Override
	public NodeFactory<NRandomGen> getMember_map() {
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// args[0] is the function and args[1] the generator; both go into the new
				// productions as given, with nothing forced by this call.
				return new PapRandomGen(new PpureRandomGen(args[0]), args[1]);
			}
			@Override
			public final TypeRep getType() {
				// Fresh variables on each call give (a -> b) -> RandomGen a -> RandomGen b, with
				// the function type nested as a one-argument FunctionTypeRep inside the
				// two-argument one.
				final VarTypeRep fromType = new VarTypeRep();
				final VarTypeRep toType = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), fromType), toType)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), fromType)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), toType));
			}
			@Override
			public final String toString() {
				return "silver:core:Functor RandomGen map";
			}
		};
	}
}
