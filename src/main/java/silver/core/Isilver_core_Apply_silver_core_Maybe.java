/*
 * Implements applicative ap for Maybe. The factory decorates its first argument, a Maybe holding a
 * function, and pattern-matches it. On just, it maps that function over the second argument with
 * the Maybe Functor. On nothing, it returns a new nothing without demanding the second argument.
 * Productions other than these two are followed through their forwards. If no forward remains, a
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

public class Isilver_core_Apply_silver_core_Maybe implements CApply {


	static final DecoratedNode context = TopNode.singleton;

	@Override
	public final CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_silver_core_Maybe();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NodeFactory<NMaybe> getMember_ap() {
		return
		new NodeFactory<NMaybe> () {
			@Override
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return 
( new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
	public final NMaybe eval() {
						// Argument 0 is wrapped so it is evaluated only when the match decorates
						// it.
						final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
	public final NMaybe eval() {
						return ((NMaybe) Util.demandIndex(args, 0));
}
}
);
						return
( new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
	public final NMaybe eval() {
						// Deferred error for the case where matching runs out of forwards.
						final Thunk<NMaybe> matchFail = (Thunk<NMaybe>) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
	public final NMaybe eval() {
						return Util.<NMaybe>uncheckedCast( Perror.invoke(originCtx,
 new StringCatter(
 "Error: pattern match failed at silver:core Maybe.sv:32:4\n"))
 )
;}
}
);
						return new PatternLazy<DecoratedNode,NMaybe>(){@Override
						public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							// Walks the decorated value and its forwards until a just or nothing
							// production is found.
							while(true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = scrutinee.undecorate();
								if (scrutineeNode instanceof Pjust) {
									final Thunk<NodeFactory<? extends Object>> matchVar = (Thunk<NodeFactory<? extends Object>>) new Thunk<NodeFactory<? extends Object>>(new Thunk.Evaluable<NodeFactory<? extends Object>>() {
	public final NodeFactory<? extends Object> eval() {
						// The just child is the function, read undecorated and cast to a
						// NodeFactory.
						return ((NodeFactory<? extends Object>) scrutinee.childAsIs(0));}
}
);
							return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
	public final NMaybe eval() {
						new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
	public final NMaybe eval() {
						return (matchFail.eval());}
}
);
						return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
	public final NMaybe eval() {
						// Hands the function and argument 1 to the Maybe Functor map: ap(just(f),
						// just(3)) becomes map(f, just(3)), giving just(f(3)); if argument 1 is
						// nothing, map decides the result.
						return ((NMaybe) new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(originCtx, new Object[]{new Thunk<NodeFactory<? extends Object>>(new Thunk.Evaluable<NodeFactory<? extends Object>>() {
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
								if (scrutineeNode instanceof Pnothing) {
									// Returns a fresh nothing, leaving argument 1 unevaluated, so
									// ap(nothing, y) is nothing for any y.
									return new Pnothing()
;
}
								if(!scrutineeIter.undecorate().hasForward()) {
									// Raised only for a node that is neither just nor nothing and
									// has no forward.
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
				final TypeRep tyVarc63208 = new VarTypeRep();
				final TypeRep tyVarc63207 = new VarTypeRep();
				// Type Maybe (a -> b) and Maybe a to Maybe b.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), tyVarc63208), tyVarc63207))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), tyVarc63208)), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), tyVarc63207));
			}

			@Override
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:31:7";
			}
		};
	}
}
