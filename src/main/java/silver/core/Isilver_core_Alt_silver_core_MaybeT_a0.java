/*
 * Builds the alternative-choice operation for MaybeT over any monad, given that monad's dictionary
 * at construction. Calling the returned factory with two MaybeT values binds the first value's run
 * computation in the inner monad. If that computation yields just, the continuation passes the
 * same Maybe back through pure. If it yields nothing, it takes the second value's run computation
 * instead. The whole result is wrapped in PmaybeT behind thunks, so nothing runs until the wrapped
 * value is demanded. The Functor superclass is derived from the same monad dictionary.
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

public class Isilver_core_Alt_silver_core_MaybeT_a0 implements CAlt {


	/**
	 * Parent used whenever an argument tree is decorated here, so the decorated nodes get no
	 * inherited attributes from a real tree.
	 */
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Dictionary of the wrapped monad; bind, pure and the Functor superclass are all reached
	 * through it, so it must be set before any member is used.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Alt_silver_core_MaybeT_a0(
			final CMonad d_silver_core_Monad_a0) {
		super();
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}@Override
	public final CFunctor getSuper_silver_core_Functor() {
		// A new Functor instance is built on every call by walking the monad's Bind, Apply and
		// Functor superclass chain down to the inner functor.
		return new Isilver_core_Functor_silver_core_MaybeT_a0(this.d_silver_core_Monad_a0.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
	}@Override
	public NodeFactory<NMaybeT> getMember_alt() {
		return
		new NodeFactory<NMaybeT> () {
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] altArgs, final Object[] namedAltArgs) {
				// The bind call sits inside a thunk given to PmaybeT, so building the result
				// neither runs the first computation nor touches either argument.
				return new PmaybeT(new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
				return
(((NodeFactory<Object>) Util.uncheckedCast(
Isilver_core_Alt_silver_core_MaybeT_a0.this.d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())))
				.invoke(originCtx, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Decorates the first MaybeT at the top and reads its run attribute; this
						// inner monadic value is the first argument to bind.
						return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(altArgs, 0))
						.decorate(context, (Lazy[]) null)
						.synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
					}
				}), new NodeFactory<Object>(){
				@Override
				public final Object invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedInnerArgs) {
					// Continuation passed to bind; innerArgs[0] is the Maybe produced by running
					// the first computation.
					return new Thunk<Object>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
								public final NMaybe eval() {
									return ((NMaybe) Util.demandIndex(innerArgs, 0));
								}
							});
							return new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									final Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return 
( Perror.invoke(originCtx,
 new StringCatter(
 "Error: pattern match failed at silver:core Maybe.sv:129:6\n"))
 )
;
 }
 });
									return new PatternLazy<DecoratedNode,Object>(){@Override
									public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// Walks the decorated Maybe along its forwards until it
										// reaches a just or nothing production; other productions
										// are followed through their forward.
										while(true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.undecorate();
											if (scrutineeNode instanceof Pjust) {
												final Thunk<Object> matchVar = new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														return ((Object) scrutinee.childAsIs(0));
													}
												});
												return new Thunk<Object>(new Thunk.Evaluable<Object>() {
													public final Object eval() {
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return matchFail.eval();
															}
														});
														// On just, pure is applied to innerArgs[0] itself,
														// so the whole Maybe is returned unchanged: a first
														// result of just(5) gives pure(just(5)), and the
														// second argument is never decorated.
														return 
															(((NodeFactory<Object>) Util.uncheckedCast(
Isilver_core_Alt_silver_core_MaybeT_a0.this.d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())))
																.invoke(originCtx, new Object[]{
																																		Util.demandIndex(innerArgs, 0)
																																	}, null);
													}
												}).eval();
											}
											if (scrutineeNode instanceof Pnothing) {
												// On nothing, the second MaybeT is decorated and its
												// run computation becomes the continuation's result;
												// this is the only place altArgs[1] is demanded.
												return originCtx.attrAccessCopyPoly(((Decorable)Util.demandIndex(altArgs, 1))
												.decorate(context, (Lazy[]) null)
												.synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
											}
											if(!scrutineeIter.undecorate().hasForward()) {
												// Reached only when the node matches neither
												// production and has no forward left; the error
												// thunk is then forced.
												return matchFail.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}}
									}.eval(context, matchExpr.eval().decorate(context, (Lazy[]) null));
								}
							}).eval();
						}
					}).eval();
					}
					@Override
					public final TypeRep getType() {
						final TypeRep tyVarc66918 = new VarTypeRep();
						final TypeRep tyVarc66917 = new VarTypeRep();
						// Reports the continuation's type as a one-argument function from Maybe of
						// a type to that type wrapped in another type constructor.
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b66905"))), new AppTypeRep(new BaseTypeRep("b12254"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b66905"))));
					}
					@Override
					public final String toString() {
						return "lambda at silver:core:Maybe.sv:128:6";
					}}
				}, null);
						}
					}));
			}

			@Override
			public final TypeRep getType() {
				final TypeRep tyVarc66917 = new VarTypeRep();
				final TypeRep tyVarc66918 = new VarTypeRep();
				// Type of the alt operation: a two-argument function whose two MaybeT arguments
				// and result share the same two type variables.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), tyVarc66917), tyVarc66918)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), tyVarc66917), tyVarc66918)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), tyVarc66917), tyVarc66918));
			}

			@Override
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:126:8";
			}
		};
	}
}
