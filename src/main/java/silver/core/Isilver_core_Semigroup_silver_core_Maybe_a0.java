/*
 * Implements the Semigroup append for Maybe values by matching the constructors of its two
 * arguments. The factory from getMember_append decorates the first argument against the shared
 * top-level context and branches on it. If it is nothing, the result is the second argument
 * unchanged. If it is just, the code matches the second argument; only when both are just does it
 * call the element instance held in the field and wrap that deferred result in a new just. A node
 * that fits neither constructor is replaced by its forward, and a node with no forward ends in an
 * error call.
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

public class Isilver_core_Semigroup_silver_core_Maybe_a0 implements CSemigroup {

	/**
	 * Top-level decoration context. Both arguments are decorated against it with no inherited
	 * attributes, so matching looks only at constructors and children.
	 */
	static final DecoratedNode context = TopNode.singleton;
	// Semigroup instance for the type argument
	public final CSemigroup d_silver_core_Semigroup_a0;

	/**
	 * The element instance is stored as given and is read only in the just/just case.
	 */
	public Isilver_core_Semigroup_silver_core_Maybe_a0(CSemigroup d_silver_core_Semigroup_a0) {
		this.d_silver_core_Semigroup_a0 = d_silver_core_Semigroup_a0;
	}
	

@Override
public NodeFactory<NMaybe> getMember_append() {
	// A new factory is built on each call, and it captures this object's element instance.
	return new NodeFactory<NMaybe>() {
		@Override
		public final NMaybe invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotUsed) {
			return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
				@Override
				public final NMaybe eval() {
					// The first argument is demanded lazily and is forced only when the outer
					// match decorates it.
					final Thunk<NMaybe> matchExpr1 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
						@Override
						public final NMaybe eval() {
							return (NMaybe) Util.demandIndex(args, 0);
						}
					});
					return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
						@Override
						public final NMaybe eval() {
							final Thunk<NMaybe> matchExpr2 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
								@Override
								public final NMaybe eval() {
									return (NMaybe) Util.demandIndex(args, 1);
								}
							});
							return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
								@Override
								public final NMaybe eval() {
									// Shared failure result: an error call with a fixed message,
									// reached when a scrutinee fits neither just nor nothing and
									// has no forward. The nested match reaches it through
									// matchFail2 and matchFail3.
									final Thunk<NMaybe> matchFail = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
										@Override
										public final NMaybe eval() {

											return Util.<NMaybe>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core Semigroup.sv:30:4\n")));
										}
									});
									return new PatternLazy<DecoratedNode, NMaybe>() {
										@Override
										public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											// Walks the forwarding chain. On each pass it checks
											// the current node's constructor; if neither case
											// matches, it moves to the node's forward and tries
											// again.
											scrutineeIterLoop: while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();
												if (scrutineeNode instanceof Pjust) {
													// The payload of the first just is read as-is, and
													// only when the combined value is demanded.
													final Thunk<Object> pvA = new Thunk<>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return scrutinee.childAsIs(0);
														}
													});

													return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
														@Override
														public final NMaybe eval() {
															final Thunk<NMaybe> matchFail2 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																@Override
																public final NMaybe eval() {
																	return matchFail.eval();
																}
															});
															return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																@Override
																public final NMaybe eval() {
																	final Thunk<NMaybe> matchFail3 = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
																		@Override
																		public final NMaybe eval() {
																			return matchFail2.eval();
																		}
																	});
																	// Second match, on the second argument. It is
																	// entered only after the first argument was found to
																	// be a just.
																	return new PatternLazy<DecoratedNode, NMaybe>() {
																		@Override
																		public final NMaybe eval(final DecoratedNode context,
																				DecoratedNode scrutineeIter) {
																			scrutineeIterLoop: while (true) {
																				final DecoratedNode scrutinee = scrutineeIter;
																				final Node scrutineeNode = scrutinee.undecorate();
																				if (scrutineeNode instanceof Pjust) {
																					final Thunk<Object> pvB = new Thunk<>(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return scrutinee.childAsIs(0);
																						}
																					});

																					return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																						@Override
																						public final NMaybe eval() {
																							new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																								@Override
																								public final NMaybe eval() {
																									return matchFail3.eval();
																								}
																							});
																							return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																								@Override
																								public final NMaybe eval() {
																									final Thunk<Object> b = new Thunk<>(new Thunk.Evaluable<Object>() {
																										@Override
																										public final Object eval() {
																											return pvB.eval();
																										}
																									});
																									return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																										@Override
																										public final NMaybe eval() {
																											final Thunk<Object> a = new Thunk<>(new Thunk.Evaluable<Object>() {
																												@Override
																												public final Object eval() {
																													return pvA.eval();
																												}
																											});
																											// Both-just case. For just(a) and just(b) the result
																											// is just of the element append of a and b. The
																											// inner call is itself deferred, so a just is
																											// returned before a or b is evaluated.
																											return new Pjust(new Thunk<Object>(new Thunk.Evaluable<Object>() {
																												@Override
																												public final Object eval() {
																													return d_silver_core_Semigroup_a0.getMember_append().invoke(originCtx, new Object[]{a, b}, null);
																												}
																											}));
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					}).eval();
																				} else if (scrutineeNode instanceof Pnothing) {
																					// The first argument was just and the second is
																					// nothing, so args[0] itself is returned, not
																					// rebuilt. For example, append(just(a), nothing)
																					// gives back that same just(a).
																					return (NMaybe) Util.demandIndex(args, 0);
																				}
																				// else fail
																				if (scrutineeIter.undecorate().hasForward()) {
																					// The second argument is unmatched, so the match
																					// retries with its forward and keeps the same
																					// failure path.
																					scrutineeIter = scrutineeIter.forward();
																				} else {
																					return matchFail3.eval();
																				}
																			}
																		}
																	}.eval(context, matchExpr2.eval().decorate(context, (Lazy[]) null));
																}
															}).eval();
														}
													}).eval();
												} else if (scrutineeNode instanceof Pnothing) {
													// The first argument is nothing, so the result is
													// the second argument unchanged and it is never
													// matched. For example, append(nothing, just(b)) is
													// just(b), and append(nothing, nothing) is nothing.
													return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
														@Override
														public final NMaybe eval() {
															new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
																@Override
																public final NMaybe eval() {
																	return matchFail.eval();
																}
															});
															return (NMaybe) Util.demandIndex(args, 1);
														}
													}).eval();
												}
												// else fail
												if (scrutineeIter.undecorate().hasForward()) {
													// The first argument matched neither constructor:
													// follow its forward if it has one, otherwise fail.
													scrutineeIter = scrutineeIter.forward();
												} else {
													return matchFail.eval();
												}
											}
										}
									}.eval(context, matchExpr1.eval().decorate(context, (Lazy[]) null));
								}
							}).eval();
						}
					}).eval();
				}
			}).eval();
		}

		@Override
		public final TypeRep getType() {
			// One fresh type variable is shared by all three Maybe positions, so both inputs and
			// the result must have the same element type: Maybe a -> Maybe a -> Maybe a.
			final VarTypeRep freshTypeVar = new VarTypeRep();
			// The type is built curried: a two-argument function type applied to the first
			// parameter type, then the second, then the result type.
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(
									new FunctionTypeRep(2, new String[0]),
									new AppTypeRep(
											new BaseTypeRep("silver:core:Maybe"),
											freshTypeVar
									)
							),
							new AppTypeRep(
									new BaseTypeRep("silver:core:Maybe"),
									freshTypeVar
							)
					),
					new AppTypeRep(
							new BaseTypeRep("silver:core:Maybe"),
							freshTypeVar
					)
			);
		}

		@Override
		public final String toString() {
			return "lambda at silver:core:Semigroup.sv:29:11";
		}
	};
}
			
}
