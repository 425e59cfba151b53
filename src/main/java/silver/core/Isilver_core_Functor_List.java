/*
 * Implements the Functor instance for cons lists. map returns ConsCell.nil when Pnull holds for
 * the list in args[1], and otherwise a Pcons cell. The head of that cell applies the function in
 * args[0] to Phead of the list, and its tail maps the same function over Ptail; both are passed as
 * Thunks rather than computed values.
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

public class Isilver_core_Functor_List implements CFunctor {
	static final DecoratedNode context = TopNode.singleton;

	//map
	@Override
	public NodeFactory<ConsCell> getMember_map() {
		return new NodeFactory<ConsCell>() {
			public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotationArgs) {
				// Example: mapping f over a two-cell list gives Pcons(f(head), map(f, tail)), and
				// the second recursion reaches the Pnull case and ends in nil.
				return Pnull.invoke(originCtx, Util.demandIndex(args, 1)) ?
					ConsCell.nil :
					Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return ((NodeFactory)Util.demandIndex(args, 0)).invoke(originCtx, new Object[] {
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return Phead.invoke(originCtx, Util.demandIndex(args, 1));
							}})
						}, null);
					}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						// The recursion goes through currentInstance() rather than this factory,
						// so the tail is mapped by whatever instance that call returns.
						return ((NodeFactory<ConsCell>)Util.uncheckedCast(Isilver_core_Functor_List.this.currentInstance().getMember_map())).invoke(originCtx, new Object[] {
							Util.demandIndex(args, 0),
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return Ptail.invoke(originCtx, Util.demandIndex(args, 1));
							}})
						}, null);
					}}));
			}
			public final TypeRep getType() {
				final VarTypeRep fromType = new VarTypeRep();
				final VarTypeRep toType = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), fromType), toType)), new AppTypeRep(new BaseTypeRep("[]"), fromType)), new AppTypeRep(new BaseTypeRep("[]"), toType));
			}
			public final String toString() {
				return "lambda at silver:core:List.sv:4:8";
			}
		};
	}

}
