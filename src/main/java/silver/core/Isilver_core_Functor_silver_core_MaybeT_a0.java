/*
 * Implements the Functor instance for MaybeT over an inner functor, which is given as a dictionary
 * at construction. map passes PmapMaybeT the inner functor's map partially applied to the Maybe
 * map, itself partially applied to the function in args[0]. It also passes the MaybeT value in
 * args[1], so the function reaches values inside both layers.
 */
package silver.core;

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

public class Isilver_core_Functor_silver_core_MaybeT_a0 implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Functor dictionary for the inner type, which supplies the outer map in the composed
	 * function.
	 */
	public final CFunctor d_silver_core_Functor_a0;
	public Isilver_core_Functor_silver_core_MaybeT_a0(final CFunctor d_silver_core_Functor_a0) {
		this.d_silver_core_Functor_a0 = d_silver_core_Functor_a0;
	}

	//map
	@Override
	public NodeFactory<NMaybeT> getMember_map() {
		return new NodeFactory<NMaybeT>() {
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotationArgs) {
				return PmapMaybeT.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// invokePartial with index 0 fixes only the first argument, which leaves a map
					// that still awaits its container.
					return ((NodeFactory<?>)Util.<NodeFactory<?>>uncheckedCast(d_silver_core_Functor_a0.getMember_map())).invokePartial(new int[] {0}, new Object[] {
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invokePartial(new int[] {0}, new Object[] {
								Util.demandIndex(args, 0)
							});
						}})
					});
				}}), Util.demandIndex(args, 1));
			}
			public final TypeRep getType() {
				final VarTypeRep fromType = new VarTypeRep();
				final VarTypeRep toType = new VarTypeRep();
				// monadType stands for the inner type constructor and is shared by the argument
				// and the result.
				final VarTypeRep monadType = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), fromType), toType)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), monadType), fromType)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), monadType), toType));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:84:8";
			}
		};
	}

}
