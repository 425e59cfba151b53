/*
 * Supplies the Integer instance of the arbitrary-value class. The factory returned by genArb
 * builds a random-range Integer generator bounded by -100 and 100 on each call, for any depth it
 * is passed.
 */
package silver.util.random;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TopNode;
import common.TypeRep;

import silver.core.NRandomGen;

public class Isilver_util_random_Arbitrary_Integer implements CArbitrary {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_util_random_Arbitrary_Integer() { }
	@Override
	public NodeFactory<NRandomGen> getMember_genArb() {
		return new NodeFactory<NRandomGen>() {
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] annotation_values) {
				// The depth in args is never read, so every depth gets the same bounds.
				return (NRandomGen)new Isilver_util_random_RandomRange_Integer().getMember_randomRange().invoke(originCtx, new Object[]{-100, 100}, null);
			}
			@Override
			public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("Integer"))); }
			@Override
			public final String toString() { return "lambda at silver:util:random:Arbitrary.sv:14:11"; }
		};
	}
}
