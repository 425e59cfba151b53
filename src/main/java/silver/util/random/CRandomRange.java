package silver.util.random;

/**
 * Typeclass of ordered types with a random generator over a range of their values.
 */
public interface CRandomRange {

	public default CRandomRange currentInstance() {
		return this;
	}

	/**
	 * The Random instance that every RandomRange instance must also supply.
	 */
	public silver.util.random.CRandom getSuper_silver_util_random_Random();

	/** randomRange takes a lower and an upper bound and gives a generator of the values between them. */
	public common.NodeFactory<silver.core.NRandomGen> getMember_randomRange();

	/**
	 * randomRangeT takes the two bounds and a RandomToken, and gives the value paired with the token
	 * after it, by running randomRange from that token.
	 */
	public default common.NodeFactory<silver.core.NPair> getMember_randomRangeT() {
		return new common.NodeFactory<silver.core.NPair>() {
			@Override
			public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The arguments are lower bound, upper bound and token, and runTokenRandomGen
				// starts from the token at index 2.
				return PrunTokenRandomGen.invoke(originCtx, common.Util.demandIndex(args, 2), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Held in a Thunk, randomRange is applied to the two bounds only when the
						// generator is demanded. It takes no named arguments, hence null.
						return currentInstance().getMember_randomRange().invoke(originCtx, new Object[] {common.Util.demandIndex(args, 0), common.Util.demandIndex(args, 1)}, null);
					}
				}));
			}
			@Override
			public final common.TypeRep getType() {
				final common.VarTypeRep a = new common.VarTypeRep();
				// The type is a -> a -> RandomToken -> Pair<a RandomToken>.
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), a), a), new common.BaseTypeRep("silver:core:RandomToken")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), a), new common.BaseTypeRep("silver:core:RandomToken")));
			}
			@Override
			public final String toString() {
				return "silver:util:random:randomRangeT";
			}
		};
	}
}
