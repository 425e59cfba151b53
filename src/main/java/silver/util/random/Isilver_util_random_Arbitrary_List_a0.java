/*
 * Generates random lists for any element type that has its own arbitrary instance, using the depth
 * argument as the list length. The factory from genArb recurses through this same instance. Each
 * level pairs one element generator with the generator for the shorter tail, combining them
 * through lift2 and cons, and the recursion stops at the empty list.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

import silver.core.Isilver_core_Applicative_silver_core_RandomGen;
import silver.core.Isilver_core_Apply_silver_core_RandomGen;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.NRandomGen;
import silver.core.Pcons;
import silver.core.Plift2;

public class Isilver_util_random_Arbitrary_List_a0 implements CArbitrary {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Element instance, asked for one generator per list cell with that level's depth.
	 */
	public final CArbitrary d_silver_util_random_Arbitrary_a0;
	public Isilver_util_random_Arbitrary_List_a0(final CArbitrary d_silver_util_random_Arbitrary_a0) {
		this.d_silver_util_random_Arbitrary_a0 = d_silver_util_random_Arbitrary_a0;
	}
	@Override
	public NodeFactory<NRandomGen> getMember_genArb() {
		// Captured because `this` inside the anonymous factory would refer to the factory, not to
		// the list instance that the tail must recurse into.
		final CArbitrary currentInstance = this;
		return new NodeFactory<NRandomGen>() {
			// Example: depth 2 conses an element drawn at depth 2 onto a tail generated at depth
			// 1. That tail conses an element drawn at depth 1 onto the empty list, so the result
			// has two elements. Zero or negative depth gives the empty list at once.
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] annotation_values) {
				// While depth is positive, cons an element onto a list generated at depth - 1; otherwise the empty list
				return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(originCtx, new Object[]{Util.<Integer>demandIndex(args, 0), 0}, null)).booleanValue() ?
					Util.<NRandomGen>uncheckedCast(Plift2.invoke(originCtx, new Isilver_core_Apply_silver_core_RandomGen(), Pcons.factory, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.<NodeFactory>uncheckedCast(d_silver_util_random_Arbitrary_a0.getMember_genArb()).invoke(originCtx, new Object[]{Util.<Integer>demandIndex(args, 0)}, null); } }), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.<NodeFactory>uncheckedCast(currentInstance.getMember_genArb()).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return (Util.<Integer>demandIndex(args, 0) - 1); } })}, null); } }))) :
					Util.<NRandomGen>uncheckedCast(new Isilver_core_Applicative_silver_core_RandomGen().getMember_pure().invoke(originCtx, new Object[]{ConsCell.nil}, null));
			}
			@Override
			public final TypeRep getType() {
				// The element type is a fresh type variable because it comes from whichever
				// element instance was passed to the constructor.
				final VarTypeRep var_elemType = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new AppTypeRep(new BaseTypeRep("[]"), var_elemType)));
			}
			@Override
			public final String toString() { return "lambda at silver:util:random:Arbitrary.sv:49:11"; }
		};
	}
}
