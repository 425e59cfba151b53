/*
 * Implements applicative ap for Either with a fixed left type. The factory takes an Either holding
 * a function and an Either holding a value. It decorates the first and pattern-matches it. A left
 * is copied into a new left with the same payload, and the second argument is not demanded. A
 * right's function is mapped over the second argument with the Either Functor. Any node that
 * matches neither production is followed through its forwards. When no forward remains, a
 * pattern-match error is raised.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Apply_silver_core_Either_a0 implements CApply {


	static final DecoratedNode context = TopNode.singleton;

	@Override
	public final CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_silver_core_Either_a0();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NodeFactory<NEither> getMember_ap() {
		return
		new NodeFactory<NEither> () {
			@Override
			public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return 
( new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
	public final NEither eval() {
						// Argument 0 is only forced when the match begins, because it sits inside
						// this thunk.
						final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
	public final NEither eval() {
						return ((NEither) Util.demandIndex(args, 0));
}
}
);
						return
( new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
	public final NEither eval() {
						// Error raised when no production matches; it stays unevaluated unless the
						// loop runs out of forwards.
						final Thunk<NEither> matchFail = (Thunk<NEither>) new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
	public final NEither eval() {
						return Util.<NEither>uncheckedCast( Perror.invoke(originCtx,
 new StringCatter(
 "Error: pattern match failed at silver:core Either.sv:55:4\n"))
 )
;}
}
);
						return new PatternLazy<DecoratedNode,NEither>(){@Override
						public final NEither eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							// Each iteration tests the current decorated node against left and
							// right; if neither matches, it moves to the node's forward.
							while(true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = scrutinee.undecorate();
								if (scrutineeNode instanceof Pleft) {
									// Holds the left payload as an undecorated child, so the error
									// value is carried over without being evaluated.
									final Thunk<Object> matchVar = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
						return ((Object) scrutinee.childAsIs(0));}
}
);
							return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
	public final NEither eval() {
						new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
	public final NEither eval() {
						return (matchFail.eval());}
}
);
						return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
	public final NEither eval() {
						return
( new Pleft(new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
						return (matchVar.eval());}
})))
;}
}
).eval();
						}
}
).eval();
}
								if (scrutineeNode instanceof Pright) {
									final Thunk<NodeFactory<? extends Object>> matchVar = (Thunk<NodeFactory<? extends Object>>) new Thunk<NodeFactory<? extends Object>>(new Thunk.Evaluable<NodeFactory<? extends Object>>() {
	public final NodeFactory<? extends Object> eval() {
						// The right child is the function to apply, taken as is and cast to a
						// NodeFactory.
						return ((NodeFactory<? extends Object>) scrutinee.childAsIs(0));}
}
);
							return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
	public final NEither eval() {
						new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
	public final NEither eval() {
						return (matchFail.eval());}
}
);
						return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
	public final NEither eval() {
						// Delegates to the Either Functor map, with the function thunk and
						// argument 1: ap(right(f), right(3)) becomes map(f, right(3)), which gives
						// right(f(3)); a left second argument is handled by map.
						return ((NEither) ((NodeFactory<Object>) Util.uncheckedCast(new Isilver_core_Functor_silver_core_Either_a0().getMember_map())).invoke(originCtx, new Object[]{new Thunk<NodeFactory<? extends Object>>(new Thunk.Evaluable<NodeFactory<? extends Object>>() {
	public final NodeFactory<? extends Object> eval() {
						return (matchVar.eval());}
}
) , Util.demandIndex(args, 1)
} ,null));}
}
).eval();
						}
}
).eval();
}
								if(!scrutineeIter.undecorate().hasForward()) {
									// Forces the error only when the node is neither left nor
									// right and has no forward to follow.
									return (matchFail.eval());
								}
								scrutineeIter = scrutineeIter.forward();
							}}
						}
.eval(context, matchExpr.eval().decorate(context, (Lazy[]) null))
; }
}
)).eval()
; }
}
)).eval();
			}

			@Override
			public final TypeRep getType() {
				final TypeRep tyVarc63186 = new VarTypeRep();
				final TypeRep tyVarc63187 = new VarTypeRep();
				final TypeRep tyVarc63188 = new VarTypeRep();
				// Type Either e (a -> b) and Either e a to Either e b; all three arguments share
				// the same left type variable.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), tyVarc63186), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tyVarc63187), tyVarc63188))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), tyVarc63186), tyVarc63187)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), tyVarc63186), tyVarc63188));
			}

			@Override
			public final String toString() {
				return "lambda at silver:core:Either.sv:54:7";
			}
		};
	}
}
