/*
 * Provides the alternative-choice operation for Either values, with Either's functor instance as
 * the required superclass. If the first argument is a right, alt returns a new right over that
 * argument's payload. Failing that, it returns a new right over the second argument's payload if
 * that one is a right, and otherwise it returns the first argument unchanged. Each argument that
 * is examined is decorated with the shared top-level context and tested against the right
 * constructor, following the forward chain of a non-matching node before giving up. The second
 * argument is demanded only on the failure path of the first match.
 */
package silver.core;

public class Isilver_core_Alt_silver_core_Either_a0 implements silver.core.CAlt {
	/**
	 * Builds a new functor instance for Either on each call; nothing is cached here.
	 */
	public final silver.core.CFunctor getSuper_silver_core_Functor() {
		return new silver.core.Isilver_core_Functor_silver_core_Either_a0();
	}
	/**
	 * Most thunk wrappers inside invoke are evaluated on the spot, so the match runs when invoke
	 * is called. firstMatchFail and secondMatchFail run only when their match fails, and this
	 * keeps the second argument untouched after a successful first match.
	 */
	public common.NodeFactory<silver.core.NEither> getMember_alt() {
		return new common.NodeFactory<silver.core.NEither>() {
			public final silver.core.NEither invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
					public final silver.core.NEither eval() {
						// Deferred access to the first argument; it is demanded as soon as the
						// outer match begins.
						final common.Thunk<silver.core.NEither> firstExpr = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
							public final silver.core.NEither eval() {
								return (silver.core.NEither)common.Util.demandIndex(args, 0);
							}
						});
						return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
							public final silver.core.NEither eval() {
								// Deferred access to the second argument. Its only demand is the
								// second match inside firstMatchFail, so it stays unevaluated when
								// the first argument is a right.
								final common.Thunk<silver.core.NEither> secondExpr = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
									public final silver.core.NEither eval() {
										return (silver.core.NEither)common.Util.demandIndex(args, 1);
									}
								});
								return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
									public final silver.core.NEither eval() {
										// Used when the first argument is not a right: match on the second one
										final common.Thunk<silver.core.NEither> firstMatchFail = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
											public final silver.core.NEither eval() {
												return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
													public final silver.core.NEither eval() {
														final common.Thunk<silver.core.NEither> patternError = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
															public final silver.core.NEither eval() {
																return (silver.core.NEither)common.Util.uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Either.sv:81:4\n")));
															}
														});
														return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
															public final silver.core.NEither eval() {
																// Neither argument is a right: the result is the first argument
																final common.Thunk<silver.core.NEither> secondMatchFail = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
																	public final silver.core.NEither eval() {
																		return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
																			public final silver.core.NEither eval() {
																				new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
																					public final silver.core.NEither eval() {
																						return (silver.core.NEither)patternError.eval();
																					}
																				});
																				// Reached only when the second argument is not a
																				// right after its forwards have been followed. The
																				// first argument is returned as given, so
																				// alt(left(e1), left(e2)) yields left(e1).
																				return (silver.core.NEither)common.Util.demandIndex(args, 0);
																			}
																		}).eval();
																	}
																});
																// Matches the second argument, decorated with the
																// static top-level context and a null set of
																// inherited attributes. A right yields a new right
																// over its child; any other node falls to
																// secondMatchFail once its forward chain runs out.
																return new common.PatternLazy<common.DecoratedNode, silver.core.NEither>() {
																	public final silver.core.NEither eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																		while (true) {
																			common.DecoratedNode scrutinee = scrutineeIter;
																			// The constructor test looks at the undecorated
																			// node, while the payload is read later from the
																			// decorated one.
																			common.Node scrutineeNode = scrutinee.undecorate();
																			if (scrutineeNode instanceof silver.core.Pright) {
																				final common.Thunk<Object> matchedX = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						// The child is read only when the payload of the new
																						// right is demanded.
																						return scrutinee.childAsIs(0);
																					}
																				});
																				return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
																					public final silver.core.NEither eval() {
																						new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
																							public final silver.core.NEither eval() {
																								return (silver.core.NEither)secondMatchFail.eval();
																							}
																						});
																						return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
																							public final silver.core.NEither eval() {
																								final common.Thunk<Object> x = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																									public final Object eval() {
																										return matchedX.eval();
																									}
																								});
																								// The result is a fresh right node holding a thunk
																								// over the matched payload, not the second argument
																								// itself. alt(left(e), right(7)) gives a new right
																								// whose child reads 7.
																								return new silver.core.Pright(x);
																							}
																						}).eval();
																					}
																				}).eval();
																			}
																			// Not a right here: try the forwarded node, if any
																			if (!scrutineeIter.undecorate().hasForward()) {
																				return (silver.core.NEither)secondMatchFail.eval();
																			}
																			// Advances to the forwarded node and repeats the
																			// constructor test; the loop ends at a right or at a
																			// node with no forward.
																			scrutineeIter = scrutineeIter.forward();
																		}
																	}
																}.eval(silver.core.Isilver_core_Alt_silver_core_Either_a0.context, ((silver.core.NEither)secondExpr.eval()).decorate(silver.core.Isilver_core_Alt_silver_core_Either_a0.context, (common.Lazy[])null));
															}
														}).eval();
													}
												}).eval();
											}
										});
										// Matches the decorated first argument in the same way. A
										// right returns at once without touching the second
										// argument; any other outcome runs firstMatchFail, which
										// performs the second match.
										return new common.PatternLazy<common.DecoratedNode, silver.core.NEither>() {
											public final silver.core.NEither eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
												while (true) {
													common.DecoratedNode scrutinee = scrutineeIter;
													common.Node scrutineeNode = scrutinee.undecorate();
													if (scrutineeNode instanceof silver.core.Pright) {
														final common.Thunk<Object> matchedX = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return scrutinee.childAsIs(0);
															}
														});
														return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
															public final silver.core.NEither eval() {
																final common.Thunk<silver.core.NEither> rightMatchFail = new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
																	public final silver.core.NEither eval() {
																		return (silver.core.NEither)firstMatchFail.eval();
																	}
																});
																return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
																	public final silver.core.NEither eval() {
																		new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
																			public final silver.core.NEither eval() {
																				return (silver.core.NEither)rightMatchFail.eval();
																			}
																		});
																		return (silver.core.NEither)new common.Thunk<silver.core.NEither>(new common.Thunk.Evaluable<silver.core.NEither>() {
																			public final silver.core.NEither eval() {
																				final common.Thunk<Object> x = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return matchedX.eval();
																					}
																				});
																				// Builds the result from the first argument's
																				// payload. alt(right(1), left(e)) gives a new right
																				// whose child reads 1, and the second argument is
																				// never decorated.
																				return new silver.core.Pright(x);
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
													// Not a right here: try the forwarded node, if any
													if (!scrutineeIter.undecorate().hasForward()) {
														// The first argument's forward chain ended without a
														// right, so matching moves on to the second
														// argument.
														return (silver.core.NEither)firstMatchFail.eval();
													}
													// Follows the forward and tests again; a forward
													// that is itself not a right keeps the loop going.
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(silver.core.Isilver_core_Alt_silver_core_Either_a0.context, ((silver.core.NEither)firstExpr.eval()).decorate(silver.core.Isilver_core_Alt_silver_core_Either_a0.context, (common.Lazy[])null));
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}
			public final common.TypeRep getType() {
				// Two separate type variables stand for the left and right payload types. Both
				// parameters and the result share them, giving Either a b -> Either a b -> Either
				// a b.
				common.VarTypeRep silver$core$Either$l$a = new common.VarTypeRep();
				common.VarTypeRep silver$core$Either$r$b = new common.VarTypeRep();
				return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), silver$core$Either$l$a), silver$core$Either$r$b)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), silver$core$Either$l$a), silver$core$Either$r$b)), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Either"), silver$core$Either$l$a), silver$core$Either$r$b));
			}
			public final String toString() {
				return "lambda at silver:core:Either.sv:80:8";
			}
		};
	}
	/**
	 * Top-level decoration context shared by every call; each scrutinee is decorated with it
	 * before it is matched.
	 */
	static final common.DecoratedNode context = common.TopNode.singleton;
	}
