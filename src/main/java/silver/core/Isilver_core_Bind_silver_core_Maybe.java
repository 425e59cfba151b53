/*
 * Implements monadic bind for Maybe as a function value that builds nodes lazily. The factory from
 * getMember_bind takes a Maybe and a continuation, decorates the Maybe under the shared top-level
 * context, and follows its forwarding chain until it reaches a just or a nothing. A just passes
 * its payload, still unevaluated, to the continuation and returns the Maybe that the continuation
 * yields. A nothing yields a fresh nothing, and a node that is neither and has no forward raises a
 * pattern-match error. getType describes the same signature: Maybe a, then a function from a to
 * Maybe b, giving Maybe b.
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

// instance Bind Maybe
public class Isilver_core_Bind_silver_core_Maybe implements CBind {
	/**
	 * Every decoration here uses this as the parent context, including the decoration of the
	 * scrutinee before matching.
	 */
	static final DecoratedNode context = TopNode.singleton;
	public final CApply getSuper_silver_core_Apply() {
		// Each call builds a new Apply instance instead of sharing one.
		return new Isilver_core_Apply_silver_core_Maybe();
	}
	public NodeFactory<NMaybe> getMember_bind() {
		return new NodeFactory<NMaybe>() {
			public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
					// Wraps the first argument, the Maybe being bound. It is forced during invoke
					// itself, because each enclosing thunk is evaluated immediately.
					final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
					return ((NMaybe)Util.demandIndex(args, 0));
				}});
					return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
					final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
					// Reached only when the scrutinee is neither just nor nothing and has no
					// forward. Perror turns this into a runtime error that carries the source
					// position.
					return ((NMaybe)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Maybe.sv:44:4\n"))));
				}});
					return ((PatternLazy<DecoratedNode, NMaybe>)(new PatternLazy<DecoratedNode, NMaybe>() { public final silver.core.NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
					// Loops so that a forwarding node is matched against what it forwards to. For
					// example, a node forwarding to just(5) takes the just branch on the second
					// pass.
					while(true) {
						final DecoratedNode scrutinee = scrutineeIter;
						final Node scrutineeNode$ = scrutinee.undecorate();
						if(scrutineeNode$ instanceof Pjust) {
							final Thunk<Object> pvX = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								// The payload is taken as-is, and only when the continuation
								// demands it.
								return scrutinee.childAsIs(Integer.valueOf(0));
							}});
							return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
								new Thunk<silver.core.NMaybe>(new Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
								return matchFail.eval();
							}});
								return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
								final Thunk<Object> xCopy = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return pvX.eval();
							}});
								// Calls the continuation with the payload as its single positional
								// argument and no named arguments. Its result is the result of the
								// whole bind.
								return ((NMaybe)((NodeFactory)Util.demandIndex(args, 1)).invoke(originCtx, new Object[] {xCopy}, null));
							}}).eval();
						}}).eval();
					}
					if(scrutineeNode$ instanceof Pnothing) {
						// Nothing short-circuits, so the continuation in args[1] is never invoked.
						return new Pnothing();
					}
					if(!scrutineeIter.undecorate().hasForward()) {
						return matchFail.eval();
					}
					scrutineeIter = scrutineeIter.forward();
				}
			}})).eval(context, matchExpr.eval().decorate(context, ((Lazy[])null)));
		}}).eval();
			}}).eval();
			}
			public final TypeRep getType() {
				final VarTypeRep freshTypeVar_66768 = new VarTypeRep();
				final VarTypeRep freshTypeVar_66769 = new VarTypeRep();
				// Fresh type variables are made per call, so separate uses of bind share no type
				// unknowns. The first links the input Maybe to the continuation's parameter, and
				// the second links the continuation's result to the overall result.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_66768)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), freshTypeVar_66768), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_66769))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_66769));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:43:9";
			}
		};
	}
}
