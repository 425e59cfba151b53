/*
 * Generates random pairs from two arbitrary instances, one for each component. genArb's factory
 * combines the two component generators with lift2 over the RandomGen Apply instance, using pair
 * as the combining function. The result is one generator that yields a pair of a first and a
 * second value.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

import silver.core.Isilver_core_Apply_silver_core_RandomGen;
import silver.core.NRandomGen;
import silver.core.Plift2;
import silver.core.Ppair;

public class Isilver_util_random_Arbitrary_silver_core_Pair_a0_a1 implements CArbitrary {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Generates the first component.
	 */
	public final CArbitrary d_silver_util_random_Arbitrary_a0;
	/**
	 * Generates the second component.
	 */
	public final CArbitrary d_silver_util_random_Arbitrary_a1;
	/**
	 * Takes both component instances; they stay fixed for the life of this object because the
	 * fields are final.
	 */
	public Isilver_util_random_Arbitrary_silver_core_Pair_a0_a1(final CArbitrary d_silver_util_random_Arbitrary_a0, final CArbitrary d_silver_util_random_Arbitrary_a1) {
		this.d_silver_util_random_Arbitrary_a0 = d_silver_util_random_Arbitrary_a0;
		this.d_silver_util_random_Arbitrary_a1 = d_silver_util_random_Arbitrary_a1;
	}
	@Override
	public NodeFactory<NRandomGen> getMember_genArb() {
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] annotation_values) {
				// Both components receive the same depth. Unlike the list instance, nothing is
				// decremented here, so depth 3 asks each instance for a value at depth 3.
				return Util.<NRandomGen>uncheckedCast(Plift2.invoke(originCtx, new Isilver_core_Apply_silver_core_RandomGen(), Ppair.factory, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.<NodeFactory>uncheckedCast(d_silver_util_random_Arbitrary_a0.getMember_genArb()).invoke(originCtx, new Object[]{Util.<Integer>demandIndex(args, 0)}, null); } }), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.<NodeFactory>uncheckedCast(d_silver_util_random_Arbitrary_a1.getMember_genArb()).invoke(originCtx, new Object[]{Util.<Integer>demandIndex(args, 0)}, null); } })));
			}
			@Override
			public final TypeRep getType() {
				// Component types are fresh type variables, since they come from whichever
				// instances were passed to the constructor.
				final VarTypeRep var_firstType = new VarTypeRep();
				final VarTypeRep var_secondType = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), var_firstType), var_secondType)));
			}
			@Override
			public final String toString() { return "lambda at silver:util:random:Arbitrary.sv:40:11"; }
		};
	}
}
