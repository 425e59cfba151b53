/*
 * Implements the Apply operation `ap` for MaybeT on top of an inner monad supplied as a
 * dictionary. `ap` takes a wrapped function `mf` and a wrapped argument `mx` and reads the `run`
 * attribute of each. It chains them with the inner monad's `bind`, then pattern-matches on the
 * resulting Maybe values. Two Justs give `pure(just(f(x)))`, and a Nothing at either step gives
 * `pure(nothing)`. The Functor superclass is built from that same inner monad, so both instances
 * share one dictionary.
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

public class Isilver_core_Apply_silver_core_MaybeT_a implements CApply { 
	/**
	 * Top-level decoration context, used both when decorating `mf` and `mx` and when decorating
	 * match scrutinees; no inherited attributes are supplied.
	 */
	final static DecoratedNode context = TopNode.singleton;
	
	/**
	 * Stores the inner monad dictionary; every `bind` and `pure` performed by `ap` goes through
	 * it.
	 */
	public Isilver_core_Apply_silver_core_MaybeT_a(final CMonad d_silver_core_Monad_V_43004) {
		this.d_silver_core_Monad_V_43004 = d_silver_core_Monad_V_43004;
	}

	public final CMonad d_silver_core_Monad_V_43004;

	/**
	 * Reaches the inner monad's Functor through its Bind and Apply superclasses and wraps it, so
	 * MaybeT's mapping uses the inner monad's mapping.
	 */
	public final CFunctor getSuper_silver_core_Functor() {
		return new Isilver_core_Functor_silver_core_MaybeT_a(d_silver_core_Monad_V_43004.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor());

	}
	/**
	 * A fresh factory is returned on each call; `args[0]` is the MaybeT holding a function and
	 * `args[1]` the MaybeT holding its argument.
	 */
	public NodeFactory<? extends Object> getMember_ap() {
		return new NodeFactory<NMaybeT>() {
		
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				final Object mf = args[0];
				final Object mx = args[1];
				
				// The whole chain sits inside a thunk, so nothing is bound or matched until the
				// MaybeT's child is demanded.
				return new PmaybeT(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						
						// First bind: runs `mf`'s inner computation and hands the Maybe it
						// produces to the continuation below.
						return d_silver_core_Monad_V_43004.getSuper_silver_core_Bind().getMember_bind().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								
								// Decorates `mf` with no inherited attributes and reads its
								// synthesized `run` attribute, which is the inner monadic Maybe
								// value.
								return originCtx.attrAccessCopyPoly(((NMaybeT)Util.demand(mf)).decorate(context, (Lazy[]) null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
							}
						}),new NodeFactory<Object>() {
						
							public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
								final Object maybeF = args[0];
								// The continuation forces `maybeF` only when its result thunk is
								// evaluated, which happens immediately here.
								return new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										Thunk<NMaybe> currMatchF = new Thunk(new Thunk.Evaluable() {
											public final NMaybe eval() {
											
												return (NMaybe)Util.demand(maybeF);
											}
										});

										return new PatternLazy<DecoratedNode, Object>() {
											public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												// follow the forwarding chain until a production matches
												while (true) {
													final DecoratedNode scrutinee = scrutineeIter;
													Node scrutineeNode = scrutinee.undecorate();
													
													// On Just, the function is taken from child 0
													// through a thunk, so it is not forced yet.
													if (scrutineeNode instanceof Pjust) {
														final Thunk<NodeFactory<Object>> pvF = new Thunk(new Thunk.Evaluable() {
															public final NodeFactory<Object> eval() {
																return (NodeFactory<Object>)scrutinee.childAsIs(0);
															}
														});
														return new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																
																Thunk<NodeFactory<Object>> f = new Thunk(new Thunk.Evaluable() {
																	public final NodeFactory<Object> eval() {
																	
																		return pvF.eval();
																	}
																});
																
																// Second bind is reached only when `mf` yielded
																// Just, so `mx` is never run after a Nothing
																// function. For example, if `mf` runs to nothing,
																// the result is `pure(nothing)` and `mx`'s `run` is
																// never read.
																return d_silver_core_Monad_V_43004.getSuper_silver_core_Bind().getMember_bind().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		
																		// Same decoration as for `mf`: `mx` is decorated
																		// with no inherited attributes and its `run`
																		// attribute is read.
																		return originCtx.attrAccessCopyPoly(((NMaybeT)Util.demand(mx)).decorate(context, (Lazy[]) null).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
																	}
																}),new NodeFactory<Object>() {
																
																	public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																		final Object maybeX = args[0];
																		return new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				Thunk<NMaybe> currMatchX = new Thunk(new Thunk.Evaluable() {
																					public final NMaybe eval() {
																					
																						return (NMaybe)Util.demand(maybeX);
																					}
																				});

																				return new PatternLazy<DecoratedNode, Object>() {
																					public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																						while (true) {
																							final DecoratedNode scrutinee = scrutineeIter;
																							Node scrutineeNode = scrutinee.undecorate();
																							
																							// Both values are Just here; the argument is taken
																							// from child 0 lazily, like the function.
																							if (scrutineeNode instanceof Pjust) {
																								final Thunk<Object> pvX = new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										return scrutinee.childAsIs(0);
																									}
																								});
																								return new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										
																										Thunk<Object> x = new Thunk(new Thunk.Evaluable() {
																											public final Object eval() {
																											
																												return pvX.eval();
																											}
																										});
																										
																										// Wraps `just(f(x))` with the inner `pure`; the
																										// application is itself a thunk, so `f` is invoked
																										// only when the Just's child is demanded.
																										return d_silver_core_Monad_V_43004.getSuper_silver_core_Applicative().getMember_pure().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
																											public final Object eval() {
																												
																												return (Object)new Pjust(new Thunk(new Thunk.Evaluable() {
																													public final Object eval() {
																													
																														return f.eval().invoke(originCtx, new Object[] {x}, null);
																													}
																												}));
																											}
																										})}, null);
																									}
																								}).eval();
																							} else if (scrutineeNode instanceof Pnothing) {
																								// The function was Just but the argument was
																								// Nothing, so the result is `pure(nothing)`.
																								return d_silver_core_Monad_V_43004.getSuper_silver_core_Applicative().getMember_pure().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										
																										return (Object)new Pnothing();
																									}
																								})}, null);
																							} else {
																								// No production matched; without a forward the match
																								// fails through `Perror`, otherwise the loop retries
																								// on the forwarded tree.
																								if (! scrutineeIter.undecorate().hasForward()) {
																									return (Object)Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Maybe.sv:95:10\n"));
																								}
																						
																								scrutineeIter = scrutineeIter.forward();
																							}
																						}
																					}
																				}.eval(context, currMatchX.eval().decorate(context, (Lazy[]) null));
																			}
																		}).eval();
																	}

																	// Describes the inner lambda: it takes a Maybe of
																	// the argument type and returns the inner monad
																	// applied to a Maybe of the result type.
																	public final TypeRep getType() {
																		new VarTypeRep();
																		new VarTypeRep();
																		new VarTypeRep();
																		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b43592"))), new AppTypeRep(new BaseTypeRep("b43004"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b43593"))));
																	}
																	public final String toString() { return "lambda at silver:core:Maybe.sv:94:10"; }
																}}, null);
															}
														}).eval();
													} else if (scrutineeNode instanceof Pnothing) {
														// The function side was Nothing, so `pure(nothing)`
														// is returned and `mx` is skipped.
														return d_silver_core_Monad_V_43004.getSuper_silver_core_Applicative().getMember_pure().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																
																return (Object)new Pnothing();
															}
														})}, null);
													} else {
														// Same fallback as the inner match: fail when
														// nothing forwards, otherwise follow the forward.
														if (! scrutineeIter.undecorate().hasForward()) {
															return (Object)Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Maybe.sv:91:6\n"));
														}
								
														scrutineeIter = scrutineeIter.forward();
													}
												}
											}
										}.eval(context, currMatchF.eval().decorate(context, (Lazy[]) null));
									}
								}).eval();
							}
		
							// Describes the outer lambda: it takes a Maybe of functions and
							// returns the inner monad applied to a Maybe of results.
							public final TypeRep getType() {
								new VarTypeRep();
								new VarTypeRep();
								new VarTypeRep();
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b43592")), new BaseTypeRep("b43593")))), new AppTypeRep(new BaseTypeRep("b43004"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b43593"))));
							}
							public final String toString() { return "lambda at silver:core:Maybe.sv:90:6"; }
						}}, null);
					
					}
				}));
			
			}

			// Full type of `ap`: a MaybeT of functions and a MaybeT of arguments give a MaybeT of
			// results, all over the same inner monad.
			public final TypeRep getType() {
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("b43004")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("b43592")), new BaseTypeRep("b43593")))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("b43004")), new BaseTypeRep("b43592"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), new BaseTypeRep("b43004")), new BaseTypeRep("b43593")));
			}
			public final String toString() { return "lambda at silver:core:Maybe.sv:88:7"; }
		};
	

	}
}
