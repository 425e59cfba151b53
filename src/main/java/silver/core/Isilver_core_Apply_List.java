/*
 * Implements list ap by flat-mapping. The outer factory hands each function of the first list to
 * an inner lambda, which maps that function over the whole second list. flatMap then joins the
 * per-function lists through a Monoid built on list Plus. The second list, args[1], is captured by
 * the lambda and passed again for every function, so it may be walked once per function.
 */
package silver.core;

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

/**
 * Apply instance for lists: ap applies every function of the first list to every element of the
 * second, functions outermost, so ap([f, g], [x, y]) is [f(x), f(y), g(x), g(y)].
 */
public class Isilver_core_Apply_List implements CApply {
	static final DecoratedNode context = TopNode.singleton;

	public Isilver_core_Apply_List() {
		super();
	}

	@Override
	public final CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_List();
	}

	@Override
	public NodeFactory<ConsCell> getMember_ap() {
		return new NodeFactory<ConsCell>() {
			@Override
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// flatMap over the functions, mapping each one over the values.
				return (ConsCell)Util.<ConsCell>uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
					@Override
					public final ConsCell invoke(final OriginContext originCtx, final Object[] fargs, final Object[] namedArgs) {
						// fargs[0] is one function, and map receives args[1] still as a thunk, so
						// the second list is demanded inside map, not here. For f and [x, y] this
						// call yields [f(x), f(y)].
						return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {fargs[0], args[1]}, null);
					}
					@Override
					public final TypeRep getType() {
						final VarTypeRep fromType = new VarTypeRep();
						final VarTypeRep toType = new VarTypeRep();
						// The inner lambda's type is (a -> b) -> [b], with its own fresh
						// variables, separate from those of the outer getType.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), fromType), toType)), new AppTypeRep(new BaseTypeRep("[]"), toType));
					}
					@Override
					public final String toString() {
						return "lambda in silver:core:Apply [] ap";
					}
				}, args[0]));
			}
			@Override
			public final TypeRep getType() {
				final VarTypeRep fromType = new VarTypeRep();
				final VarTypeRep toType = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), fromType), toType))), new AppTypeRep(new BaseTypeRep("[]"), fromType)), new AppTypeRep(new BaseTypeRep("[]"), toType));
			}
			@Override
			public final String toString() {
				return "silver:core:Apply [] ap";
			}
		};
	}
}
