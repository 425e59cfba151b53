/*
 * Provides the arbitrary instance for Location without any randomness. genArb's factory uses pure
 * to wrap a text location whose description records the depth it was called with. Equal depths
 * therefore give generators of equal locations.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_Applicative_silver_core_RandomGen;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NRandomGen;
import silver.core.PtxtLoc;

public class Isilver_util_random_Arbitrary_silver_core_Location implements CArbitrary {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_util_random_Arbitrary_silver_core_Location() { }
	@Override
	public NodeFactory<NRandomGen> getMember_genArb() {
		// A new factory is returned on each genArb call, and it holds no state of its own.
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] annotation_values) {
				// The text is built by appending the depth's string form to a fixed prefix, so
				// depth 3 gives "arbitrary at depth 3". txtLoc then turns that text into the
				// Location.
				return (NRandomGen)new Isilver_core_Applicative_silver_core_RandomGen().getMember_pure().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new PtxtLoc(new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("arbitrary at depth "), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[]{Util.<Integer>demandIndex(args, 0)}, null); } })}, null); } })); } })}, null);
			}
			// Typed as a function from the depth Integer to a Location generator.
			@Override
			public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("silver:core:Location"))); }
			@Override
			public final String toString() { return "lambda at silver:util:random:Arbitrary.sv:36:11"; }
		};
	}
}
