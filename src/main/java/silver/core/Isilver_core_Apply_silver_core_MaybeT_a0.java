/*
 * Supplies the Apply operation for MaybeT over any monad whose Monad dictionary is passed to the
 * constructor. The ap factory runs the function-carrying MaybeT first through that monad's bind.
 * If that yields just a function, it binds the value-carrying MaybeT next and wraps the applied
 * result with pure(just(...)), and a nothing at either step short-circuits to pure(nothing). Each
 * Maybe result is matched by testing for just or nothing and following its forward chain when
 * neither fits, failing through Perror at the end of the chain. The Functor superclass is derived
 * from the same Monad dictionary.
 */
package silver.core;

import common.Thunk;

public class Isilver_core_Apply_silver_core_MaybeT_a0 implements silver.core.CApply   {

			/**
			 * Shared top-level parent used whenever an argument or a matched Maybe is decorated,
			 * both to read the run attribute and to inspect a scrutinee; every decorate call here
			 * passes null, so no inherited attributes are supplied.
			 */
			static final common.DecoratedNode context = common.TopNode.singleton;

	/**
	 * Dictionary of the inner monad: its bind sequences the two runs, its Applicative pure wraps
	 * each result, and its Functor feeds getSuper_silver_core_Functor.
	 */
	public final silver.core.CMonad d_silver_core_Monad_a0;

			public Isilver_core_Apply_silver_core_MaybeT_a0(silver.core.CMonad din_silver_core_Monad_a0) {
				this.d_silver_core_Monad_a0 = din_silver_core_Monad_a0;
		}

				/**
				 * Builds a new MaybeT Functor on each call by walking from the Monad dictionary
				 * through Bind and Apply down to its Functor.
				 */
				public final silver.core.CFunctor getSuper_silver_core_Functor() {
			// General dictionary creation.
			return new silver.core.Isilver_core_Functor_silver_core_MaybeT_a0(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());
		}

					/**
					 * Returns a new two-argument factory where args[0] is the MaybeT holding a
					 * function and args[1] the MaybeT holding its argument, matching the type
					 * built in getType below.
					 */
					@SuppressWarnings("unchecked")
					public common.NodeFactory<silver.core.NMaybeT> getMember_ap() {
			return new common.NodeFactory<silver.core.NMaybeT>() {
				@Override public final silver.core.NMaybeT invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// The result node is built at once, but its contents sit in a thunk, so
					// neither argument is read and no bind runs until the wrapped computation is
					// demanded.
					return new silver.core.PmaybeT(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return ((common.NodeFactory<Object>)(common.NodeFactory)d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind()).invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							// Decorates args[0] under the top context and reads its synthesized
							// run attribute, giving the inner monadic value that bind consumes
							// first.
							return originCtx.attrAccessCopyPoly(((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
						}}), new common.NodeFactory<Object>() {
				@Override public final Object invoke(final common.OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
					return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						final common.Thunk<silver.core.NMaybe> matchExpr1 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
							return (silver.core.NMaybe)common.Util.demandIndex(innerArgs, 0);
						}});
						return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							final common.Thunk<Object> matchFail1 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Maybe.sv:91:6\n"));
							}});
							// Match loop: the decorated Maybe is tested against just, then
							// nothing; a node that is neither but has a forward is replaced by its
							// forward and retested, so a production that forwards to just or
							// nothing still matches.
							return new common.PatternLazy<common.DecoratedNode, Object>() { public final Object eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while (true) { final common.DecoratedNode scrutinee = scrutineeIter;
							if (scrutinee.undecorate() instanceof silver.core.Pjust) {
								final common.Thunk<common.NodeFactory<? extends Object>> justF = new common.Thunk<common.NodeFactory<? extends Object>>(new common.Thunk.Evaluable<common.NodeFactory<? extends Object>>() { public final common.NodeFactory<? extends Object> eval() {
									return (common.NodeFactory<? extends Object>)scrutinee.childAsIs(0);
								}});
								return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return matchFail1.eval();
									}});
									return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										final common.Thunk<common.NodeFactory<? extends Object>> f = new common.Thunk<common.NodeFactory<? extends Object>>(new common.Thunk.Evaluable<common.NodeFactory<? extends Object>>() { public final common.NodeFactory<? extends Object> eval() {
											return justF.<common.NodeFactory<? extends Object>>eval();
										}});
										return ((common.NodeFactory<Object>)(common.NodeFactory)d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind()).invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										// Only reached once the first run produced just a
										// function, so args[1] is decorated and run solely in that
										// case; a nothing from args[0] never touches it.
										return originCtx.attrAccessCopyPoly(((common.Decorable)common.Util.demandIndex(args, 1)).decorate(context, (common.Lazy[])null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
									}}), new common.NodeFactory<Object>() {
				@Override public final Object invoke(final common.OriginContext originCtx, final Object[] innerArgs2, final Object[] namedArgs) {
					return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						final common.Thunk<silver.core.NMaybe> matchExpr2 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
							return (silver.core.NMaybe)common.Util.demandIndex(innerArgs2, 0);
						}});
						return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							final common.Thunk<Object> matchFail2 = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Maybe.sv:95:10\n"));
							}});
							return new common.PatternLazy<common.DecoratedNode, Object>() { public final Object eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while (true) { final common.DecoratedNode scrutinee = scrutineeIter;
							if (scrutinee.undecorate() instanceof silver.core.Pjust) {
								final common.Thunk<Object> justX = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
									return scrutinee.childAsIs(0);
								}});
								return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return matchFail2.eval();
									}});
									return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										final common.Thunk<Object> x = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
											return justX.<Object>eval();
										}});
										// Both runs gave just values, so the result is
										// pure(just(y)), where y is a thunk for f applied to x and
										// the call to f waits until y is demanded; for example f =
										// increment and x = 1 give pure(just(2)).
										return ((common.NodeFactory<Object>)(common.NodeFactory)d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return new silver.core.Pjust(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
										return f.<common.NodeFactory<? extends Object>>eval().invoke(originCtx, new Object[] { x }, null);
									}}));
									}})}, null);
									}}).eval();
									}}).eval();
							}
							if (scrutinee.undecorate() instanceof silver.core.Pnothing) {
								 // The second run produced nothing, so the whole application is
								 // pure(nothing) even though a function was found.
								 return ((common.NodeFactory<Object>)(common.NodeFactory)d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return new silver.core.Pnothing();
							}})}, null);
							}
							// No forward left means the value is neither just nor nothing after
							// every forward has been followed; matchFail2 then reports the error
							// naming this match site through Perror.
							if(!scrutineeIter.undecorate().hasForward()) {
								return matchFail2.<Object>eval();
							}
							scrutineeIter = scrutineeIter.forward();
						} }}.eval(context, 
				matchExpr2.<silver.core.NMaybe>eval().decorate(context, (common.Lazy[])null));
					}}).eval();
				}}).eval();
				}

				@Override
				public final common.TypeRep getType() {
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();

					// Reports the inner lambda as a one-argument function from a Maybe to a Maybe
					// wrapped in the monad's type constructor.
					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("b66832"))), new common.AppTypeRep(new common.BaseTypeRep("b12189"), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("b66833"))));
				}

				@Override
				public final String toString() {
					return "lambda at silver:core:Maybe.sv:94:10";
				}
			}}, null);
									}}).eval();
									}}).eval();
							}
							if (scrutinee.undecorate() instanceof silver.core.Pnothing) {
								 // The first run produced nothing, so the result is pure(nothing)
								 // and args[1] is never decorated or run.
								 return ((common.NodeFactory<Object>)(common.NodeFactory)d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure()).invoke(originCtx, new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return new silver.core.Pnothing();
							}})}, null);
							}
							if(!scrutineeIter.undecorate().hasForward()) {
								return matchFail1.<Object>eval();
							}
							scrutineeIter = scrutineeIter.forward();
						} }}.eval(context, 
				matchExpr1.<silver.core.NMaybe>eval().decorate(context, (common.Lazy[])null));
					}}).eval();
				}}).eval();
				}

				@Override
				public final common.TypeRep getType() {
					new common.VarTypeRep();
					new common.VarTypeRep();
					new common.VarTypeRep();

					return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("b66832")), new common.BaseTypeRep("b66833")))), new common.AppTypeRep(new common.BaseTypeRep("b12189"), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("b66833"))));
				}

				@Override
				public final String toString() {
					return "lambda at silver:core:Maybe.sv:90:6";
				}
			}}, null);
						}}));
				}

				@Override
				public final common.TypeRep getType() {
					common.VarTypeRep typeVar1 = new common.VarTypeRep();
					common.VarTypeRep typeVar2 = new common.VarTypeRep();
					common.VarTypeRep typeVar3 = new common.VarTypeRep();

					// Describes ap as a two-argument function from MaybeT m (a -> b) and MaybeT m
					// a to MaybeT m b, with typeVar1 as m, typeVar2 as a and typeVar3 as b.
					return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), typeVar1), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), typeVar2), typeVar3))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), typeVar1), typeVar2)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:MaybeT"), typeVar1), typeVar3));
				}

				@Override
				public final String toString() {
					return "lambda at silver:core:Maybe.sv:88:7";
				}
			};
		}
}
