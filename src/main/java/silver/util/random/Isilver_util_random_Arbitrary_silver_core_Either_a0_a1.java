/*
 * Generates random Either values from two arbitrary instances, one per side. genArb's factory
 * binds a random Boolean generator to a continuation. Given the drawn flag, that continuation maps
 * Left over the first instance's generator when the flag is true and Right over the second's when
 * it is false. Both sides receive the caller's depth unchanged; this instance does not lower it.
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

import silver.core.Isilver_core_Bind_silver_core_RandomGen;
import silver.core.Isilver_core_Functor_silver_core_RandomGen;
import silver.core.NRandomGen;
import silver.core.Pleft;
import silver.core.Pright;

public class Isilver_util_random_Arbitrary_silver_core_Either_a0_a1 implements CArbitrary {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Generates the payload wrapped in Left.
	 */
	public final CArbitrary d_silver_util_random_Arbitrary_a0;
	/**
	 * Generates the payload wrapped in Right.
	 */
	public final CArbitrary d_silver_util_random_Arbitrary_a1;
	public Isilver_util_random_Arbitrary_silver_core_Either_a0_a1(final CArbitrary d_silver_util_random_Arbitrary_a0, final CArbitrary d_silver_util_random_Arbitrary_a1) {
		this.d_silver_util_random_Arbitrary_a0 = d_silver_util_random_Arbitrary_a0;
		this.d_silver_util_random_Arbitrary_a1 = d_silver_util_random_Arbitrary_a1;
	}
	@Override
	public NodeFactory<NRandomGen> getMember_genArb() {
		return new NodeFactory<NRandomGen>() {
			// The side generator is built inside the bind continuation. As a result, only the
			// chosen side's instance is asked for a generator, and the other side's genArb is not
			// invoked for that draw.
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] annotation_values) {
				// A random boolean picks between a left and a right value
				return Util.<NRandomGen>uncheckedCast(new Isilver_core_Bind_silver_core_RandomGen().getMember_bind().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_util_random_Random_Boolean().getMember_random(); } }), new NodeFactory<NRandomGen>() {
					// args1 holds the drawn Boolean, while args from the enclosing factory still
					// supplies the depth for the chosen side. For example, at depth 4 a true draw
					// yields Left of a value from the first instance at depth 4.
					@Override
					public final NRandomGen invoke(final OriginContext originCtx, final Object[] args1, final Object[] annotation_values1) {
						return ((Boolean)Util.<Boolean>demandIndex(args1, 0)).booleanValue() ?
							Util.<NRandomGen>uncheckedCast(new Isilver_core_Functor_silver_core_RandomGen().getMember_map().invoke(originCtx, new Object[]{Pleft.factory, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.<NodeFactory>uncheckedCast(d_silver_util_random_Arbitrary_a0.getMember_genArb()).invoke(originCtx, new Object[]{Util.<Integer>demandIndex(args, 0)}, null); } })}, null)) :
							Util.<NRandomGen>uncheckedCast(new Isilver_core_Functor_silver_core_RandomGen().getMember_map().invoke(originCtx, new Object[]{Pright.factory, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.<NodeFactory>uncheckedCast(d_silver_util_random_Arbitrary_a1.getMember_genArb()).invoke(originCtx, new Object[]{Util.<Integer>demandIndex(args, 0)}, null); } })}, null));
					}
					// Types the continuation as a function from Boolean to a generator of Either.
					@Override
					public final TypeRep getType() {
						new VarTypeRep();
						new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b76058")), new BaseTypeRep("b76059"))));
					}
					@Override
					public final String toString() { return "lambda at silver:util:random:Arbitrary.sv:45:17"; }
				}}, null));
			}
			@Override
			public final TypeRep getType() {
				// Left and right payload types are fresh type variables because they depend on the
				// two instances supplied at construction.
				final VarTypeRep var_leftType = new VarTypeRep();
				final VarTypeRep var_rightType = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), var_leftType), var_rightType)));
			}
			@Override
			public final String toString() { return "lambda at silver:util:random:Arbitrary.sv:44:11"; }
		};
	}
}
