/*
 * Generates random strings whose length and content range both grow with the depth argument.
 * Inside genArb's factory, a shuffled character pool is built from repeated copies of one fixed
 * character set, and a random length is drawn separately. map turns the shuffled-pool generator
 * into a generator of functions from length to string, and ap feeds it the drawn length. The
 * function takes that many pooled characters and joins them into a string.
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

import silver.core.Isilver_core_Apply_silver_core_RandomGen;
import silver.core.Isilver_core_Functor_silver_core_RandomGen;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Plus_List;
import silver.core.NRandomGen;
import silver.core.PcharsToString;
import silver.core.Prepeat;
import silver.core.PstringToChars;
import silver.core.Ptake;

public class Isilver_util_random_Arbitrary_String implements CArbitrary {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_util_random_Arbitrary_String() { }
	@Override
	public NodeFactory<NRandomGen> getMember_genArb() {
		// Each invocation builds a fresh pool, shuffle and range generator from its own depth;
		// nothing is kept between calls.
		return new NodeFactory<NRandomGen>() {
			// Example: depth 7 repeats the character set 7 / 3 + 1 = 3 times and draws the length
			// with bounds 0 and 35, while depth 0 uses one copy and bounds 0 and 5. Java integer
			// division truncates toward zero, so every depth from -2 to 2 gives one copy. The
			// enclosing Thunk is evaluated at once and serves to scope var_chars for the pool
			// expression.
			@Override
			public final NRandomGen invoke(final OriginContext originCtx, final Object[] args, final Object[] annotation_values) {
				// Takes a random-length prefix (0 .. max(depth, 1) * 5) of a shuffled pool of depth / 3 + 1 copies of the characters
				return (NRandomGen)new Thunk(new Thunk.Evaluable<NRandomGen>() { @Override public final NRandomGen eval() { final Thunk<StringCatter> var_chars = new Thunk(new Thunk.Evaluable<StringCatter>() { @Override public final StringCatter eval() { return new StringCatter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789`~!@#$%^&*()_-+=\\|[]{}/?'\";:,.<>\n\n\n\t\r                                       "); } }); return (NRandomGen)new Isilver_core_Apply_silver_core_RandomGen().getMember_ap().invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_core_Functor_silver_core_RandomGen().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<NodeFactory<StringCatter>>() {
					// Outer step of the curried function: args1 holds the shuffled pool, which is
					// fixed before the length is known.
					@Override
					public final NodeFactory<StringCatter> invoke(final OriginContext originCtx, final Object[] args1, final Object[] annotation_values1) {
						return new NodeFactory<StringCatter>() {
							// innerArgs holds the drawn length; take cuts the pool to that many
							// characters before they are joined into the string.
							@Override
							public final StringCatter invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] annotation_values2) {
								// The pool (138 characters a copy) always holds at least the
								// drawn length, so the string has exactly that length.
								return PcharsToString.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Ptake.invoke(originCtx, Util.<Integer>demandIndex(innerArgs, 0), Util.demandIndex(args1, 0)); } }));
							}
							@Override
							public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("String")); }
							@Override
							public final String toString() { return "lambda at silver:util:random:Arbitrary.sv:29:4"; }
						};
					}
					// Reports the curried shape: a list argument, then a function from Integer to
					// String.
					@Override
					public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer"))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("String"))); }
					@Override
					public final String toString() { return "lambda at silver:util:random:Arbitrary.sv:29:4"; }
				}, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PrandomShuffle.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Util.<NodeFactory>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat()).invoke(originCtx, new Object[]{new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Prepeat.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PstringToChars.invoke(originCtx, var_chars); } }), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Util.<Integer>demandIndex(args, 0) / 3) + 1); } })); } })}, null); } })); } })}, null); } }), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Isilver_util_random_RandomRange_Integer().getMember_randomRange().invoke(originCtx, new Object[]{0, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Util.<Integer>uncheckedCast(Util.<NodeFactory>uncheckedCast(new Isilver_core_Ord_Integer().getMember_max()).invoke(originCtx, new Object[]{Util.<Integer>demandIndex(args, 0), 1}, null)) * 5)); } })}, null); } })}, null); } }).eval();
			}
			// Typed as a function from the depth Integer to a String generator.
			@Override
			public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), new BaseTypeRep("String"))); }
			@Override
			public final String toString() { return "lambda at silver:util:random:Arbitrary.sv:27:11"; }
		};
	}
}
