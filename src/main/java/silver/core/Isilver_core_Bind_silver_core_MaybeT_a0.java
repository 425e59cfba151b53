/*
 * Implements monadic bind for the MaybeT transformer over an inner monad whose Monad dictionary is
 * given at construction. The result is a new maybeT node whose single child lazily runs the inner
 * monad's bind. The first argument is decorated, its run attribute gives the inner computation,
 * and a continuation inspects the Maybe that computation produces. On just, the continuation
 * applies the function in args[1] and returns that result's run computation; on nothing, it lifts
 * a nothing into the inner monad with pure. Forwarding nodes are followed until one case matches,
 * and anything else raises a pattern-match error.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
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

// instance Bind (MaybeT a0), given Monad a0
public class Isilver_core_Bind_silver_core_MaybeT_a0 implements CBind {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Dictionary for the inner monad. It supplies that monad's bind and pure, and it is passed to
	 * the Apply superclass instance so both work over the same inner monad.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Bind_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}
	public final CApply getSuper_silver_core_Apply() {
		// Each call builds a new Apply instance over the same inner Monad dictionary.
		return new Isilver_core_Apply_silver_core_MaybeT_a0(d_silver_core_Monad_a0);
	}
	public NodeFactory<NMaybeT> getMember_bind() {
		return new NodeFactory<NMaybeT>() {
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The child is a thunk, so neither args[0] nor the inner bind is evaluated until
				// the maybeT node's child is demanded.
				return new PmaybeT(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return ((NodeFactory<Object>)Util.uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Decorates the first argument under the top-level context and reads its run
					// attribute, which is the inner-monad computation that yields a Maybe. The
					// value passes through originCtx.attrAccessCopyPoly before it reaches the
					// inner bind.
					return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(args, 0)).decorate(context, ((Lazy[])null)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
				}}), new NodeFactory<Object>() {
					// Continuation passed to the inner bind. continuationArgs[0] is the Maybe
					// produced by running the first computation, and it is separate from the outer
					// args.
					public final Object invoke(final OriginContext originCtx, final Object[] continuationArgs, final Object[] namedArgs) {
						return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
							return ((NMaybe)Util.demandIndex(continuationArgs, 0));
						}});
							return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							final Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							// Raised only when that Maybe is neither just nor nothing and has no
							// forward.
							return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Maybe.sv:112:6\n"));
						}});
							return ((PatternLazy<DecoratedNode, Object>)(new PatternLazy<DecoratedNode, Object>() { public final java.lang.Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							// Follows forwards until a just or a nothing is reached.
							while(true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode$ = scrutinee.undecorate();
								if(scrutineeNode$ instanceof Pjust) {
									final Thunk<Object> val = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return scrutinee.childAsIs(Integer.valueOf(0));
									}});
									return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										new Thunk<java.lang.Object>(new Thunk.Evaluable<java.lang.Object>() { public final java.lang.Object eval() {
										return matchFail.eval();
									}});
										return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										final Thunk<Object> valCopy = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return val.eval();
									}});
										// Applies the function in args[1] to the payload, and that
										// function must return a MaybeT. Decorating the result and
										// reading run turns it back into an inner-monad
										// computation, which is the form the inner bind expects
										// the continuation to return.
										return originCtx.attrAccessCopyPoly(((Decorable)((NodeFactory<Object>)Util.demandIndex(args, 1)).invoke(originCtx, new Object[] {valCopy}, null)).decorate(context, ((Lazy[])null)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
									}}).eval();
								}}).eval();
							}
							if(scrutineeNode$ instanceof Pnothing) {
								// Nothing skips the function in args[1] entirely. pure wraps a
								// fresh nothing so that this branch still returns a value of the
								// inner monad.
								return ((NodeFactory<Object>)Util.uncheckedCast(d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return new Pnothing();
							}})}, null);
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
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b66869"))), new AppTypeRep(new BaseTypeRep("b12228"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b66870"))));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:111:6";
			}
		}}, null);
			}}));
			}
			public final TypeRep getType() {
				final VarTypeRep freshTypeVar_12228 = new VarTypeRep();
				final VarTypeRep freshTypeVar_66869 = new VarTypeRep();
				final VarTypeRep freshTypeVar_66870 = new VarTypeRep();
				// Uses three fresh variables: the first is the inner monad shared by every MaybeT
				// in the signature, the second links the first argument's element type to the
				// function's parameter, and the third is the result's element type.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_12228), freshTypeVar_66869)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), freshTypeVar_66869), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_12228), freshTypeVar_66870))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), freshTypeVar_12228), freshTypeVar_66870));
			}
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:109:9";
			}
		};
	}
}
