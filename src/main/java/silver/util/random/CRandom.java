package silver.util.random;

/**
 * Typeclass of types with a random generator over all their values.
 */
public interface CRandom {

	public default CRandom currentInstance() {
		return this;
	}

	/** A generator of any value of the type. */
	public silver.core.NRandomGen getMember_random();

	/**
	 * randomT takes a RandomToken and gives the value paired with the token after it, by running
	 * random from that token.
	 */
	public default common.NodeFactory<silver.core.NPair> getMember_randomT() {
		// Random is wrapped in a Thunk, so it is looked up only when runTokenRandomGen demands it.
		return new common.NodeFactory<silver.core.NPair>() {
			@Override
			public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return PrunTokenRandomGen.invoke(originCtx, common.Util.demandIndex(args, 0), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// This goes through currentInstance, so an instance that overrides it
						// supplies the generator.
						return currentInstance().getMember_random();
					}
				}));
			}
			@Override
			public final common.TypeRep getType() {
				final common.VarTypeRep a = new common.VarTypeRep();
				// The type is RandomToken -> Pair<a RandomToken>, with a fresh variable a per
				// call.
				return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:core:RandomToken")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), a), new common.BaseTypeRep("silver:core:RandomToken")));
			}
			@Override
			public final String toString() {
				return "silver:util:random:randomT";
			}
		};
	}
}
