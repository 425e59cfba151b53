/*
 * Decides whether two Maybe values are equal by nested pattern matching, given an Eq dictionary
 * for the payload type. The factory from getMember_eq demands and decorates the first argument and
 * walks its forwarding chain until it reaches a just or nothing production, then does the same
 * with the second argument. Two justs compare their payloads lazily through the stored dictionary,
 * two nothings give true, and any other pairing reaches the shared fail thunk. All matching runs
 * inside thunks that are forced at once, so one call to invoke yields a finished Boolean.
 */
package silver.core;

import common.DecoratedNode;
import common.TopNode;

public class Isilver_core_Eq_silver_core_Maybe_a implements silver.core.CEq {

/**
 * Root decoration parent for every decorate call below, so each matched Maybe is decorated with no
 * inherited-attribute array; inside the pattern bodies a parameter with the same name shadows it.
 */
static final DecoratedNode context = TopNode.singleton;
/**
 * Eq dictionary for the payload type. Its eq is the only comparison used, and it is reached only
 * when both sides are just.
 */
public final silver.core.CEq d_silver_core_Eq_V_39159;

/**
 * The caller must supply the dictionary; a null one would only fail once two justs are actually
 * compared.
 */
public Isilver_core_Eq_silver_core_Maybe_a(final silver.core.CEq d_silver_core_Eq_V_39159) {
	this.d_silver_core_Eq_V_39159 = d_silver_core_Eq_V_39159;
}

/**
 * Each call builds a new factory object, which holds no state beyond the captured outer
 * dictionary.
 */
public common.NodeFactory<? extends Boolean> getMember_eq() {
return (common.NodeFactory<Boolean>)new common.NodeFactory<Boolean>() {
 
	// args[0] and args[1] may be thunks and are demanded only when the matching below reaches
	// them; namedArgs is not read.
	public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
		 final Object x = args[0];
		 final Object y = args[1];
		return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
			public final Boolean eval() {
				// Falls back to false when no case matches; the error thunk is never forced
				final common.Thunk<Boolean> fail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
							public final Boolean eval() {
								common.Thunk<Boolean> errTh = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										return (Boolean)silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Eq.sv:146:4\n"));
									}
								});
								return false;
							}
						}).eval();
					}
				});
				return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
					public final Boolean eval() {
						// x is demanded only here and cast to NMaybe, so an argument of any other
						// runtime type throws ClassCastException at this point.
						common.Thunk<silver.core.NMaybe> currMatch = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
							public final silver.core.NMaybe eval() {
								return (silver.core.NMaybe)common.Util.demand(x);
							}
						});
						return new common.PatternLazy<common.DecoratedNode,Boolean>() {
							// Each pass tests the current node. When it is neither production but
							// has a forward, the loop moves to scrutineeIter.forward() and tries
							// again, so a production that forwards to just or nothing still
							// matches.
							public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {/* This loop always executes at least once. */ for (; true; scrutineeIter = scrutineeIter.forward()) {
		final common.DecoratedNode scrutinee = scrutineeIter;
									// Returns the scrutinee itself for a just or a nothing, and
									// TopNode.singleton otherwise as a no-match marker, which the
									// next test compares by identity.
									final common.Thunk<common.DecoratedNode> scrutineeIdx = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
										public final common.DecoratedNode eval() {
											common.Node scrutineeNode = scrutinee.undecorate();
											if (scrutineeNode instanceof silver.core.Pjust) return  scrutinee;
											if (scrutineeNode instanceof silver.core.Pnothing) return  scrutinee;
											return  (common.DecoratedNode)common.TopNode.singleton;
										}
									});
								if (scrutineeIdx.eval() == common.TopNode.singleton) {
									if(scrutineeIter.undecorate().hasForward())
										continue;
									return (Boolean)fail.eval();
								} else {
									// The production is tested again here to pick the branch,
									// because scrutineeIdx only says that one of the two matched.
									common.Node scrutineeNode = scrutineeIdx.eval().undecorate();
									if (scrutineeNode instanceof silver.core.Pjust) {
										final common.DecoratedNode scrutineeIdx2 = scrutineeIdx.eval();
										// pvW reads the just's child as is, without forcing it, so
										// the payload is evaluated only if the dictionary's eq
										// demands it.
										final common.Thunk<Object> pvW = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return scrutineeIdx2.childAsIs(0);
											}
										});
										return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												// The second argument is matched only after the
												// first is known to be just, and this inner match
												// accepts just alone.
												common.Thunk<silver.core.NMaybe> currMatch = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
													public final silver.core.NMaybe eval() {
														return (silver.core.NMaybe)common.Util.demand(y);
													}
												});
												return new common.PatternLazy<common.DecoratedNode,Boolean>() {
													public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {/* This loop always executes at least once. */ for (; true; scrutineeIter = scrutineeIter.forward()) {
				final common.DecoratedNode scrutinee = scrutineeIter;
															final common.Thunk<common.DecoratedNode> scrutineeIdx = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																public final common.DecoratedNode eval() {
																	common.Node scrutineeNode = scrutinee.undecorate();
																	if (scrutineeNode instanceof silver.core.Pjust) return  scrutinee;
																	return  (common.DecoratedNode)common.TopNode.singleton;
																}
															});
														// Reached when y is nothing, or an unrecognised node
														// with no forward. For example, eq(just(1), nothing)
														// lands here and fail yields false.
														if (scrutineeIdx.eval() == common.TopNode.singleton) {
															if(scrutineeIter.undecorate().hasForward())
																continue;
															return (Boolean)fail.eval();
														} else {
															common.Node scrutineeNode = scrutineeIdx.eval().undecorate();
															if (scrutineeNode instanceof silver.core.Pjust) {
																final common.DecoratedNode scrutineeIdx2 = scrutineeIdx.eval();
																final common.Thunk<Object> pvZ = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return scrutineeIdx2.childAsIs(0);
																	}
																});
																return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		final common.Thunk<Object> z = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return pvZ.eval();
																			}
																		});
																		return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				final common.Thunk<Object> w = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return pvW.eval();
																					}
																				});
																				// Example: eq(just(1), just(2)) passes w (a thunk of
																				// 1) and z (a thunk of 2), in that order, to the
																				// payload dictionary's eq and returns its answer,
																				// here false.
																				return (Boolean)silver.core.Isilver_core_Eq_silver_core_Maybe_a.this.d_silver_core_Eq_V_39159.getMember_eq().invoke(originCtx, new Object[]{w, z}, null);
																			}
																		}).eval();
																	}
																}).eval();
															}
															if(scrutineeIter.undecorate().hasForward())
																continue;
                                                            return (Boolean)fail.eval();
														}
													}
												}
											}.eval(context, ((silver.core.NMaybe)currMatch.eval()).decorate(context, (common.Lazy[])null));
											}
										}).eval();
									}
									// With x nothing, y is matched against nothing alone.
									// eq(nothing, nothing) gives true further down, while
									// eq(nothing, just(1)) falls through to fail and gives false.
									if (scrutineeNode instanceof silver.core.Pnothing) {
										return (Boolean)new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												common.Thunk<silver.core.NMaybe> currMatch = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
													public final silver.core.NMaybe eval() {
														return (silver.core.NMaybe)common.Util.demand(y);
													}
												});
												return new common.PatternLazy<common.DecoratedNode,Boolean>() {
													public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {/* This loop always executes at least once. */ for (; true; scrutineeIter = scrutineeIter.forward()) {
		final common.DecoratedNode scrutinee = scrutineeIter;
																final common.Thunk<common.DecoratedNode> scrutineeIdx = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																	public final common.DecoratedNode eval() {
																		common.Node scrutineeNode = scrutinee.undecorate();
																		if (scrutineeNode instanceof silver.core.Pnothing) return  scrutinee;
																		return  (common.DecoratedNode)common.TopNode.singleton;
																	}
																});
															if (scrutineeIdx.eval() == common.TopNode.singleton) {
																if(scrutineeIter.undecorate().hasForward())
																	continue;
																return (Boolean)fail.eval();
															}
															else {
																common.Node scrutineeNode = scrutineeIdx.eval().undecorate();
																if (scrutineeNode instanceof silver.core.Pnothing) {
																	return true;
																}
																if(scrutineeIter.undecorate().hasForward())
																	continue;
	                                                            return (Boolean)fail.eval();
															}
														}
													}
												}.eval(context, ((silver.core.NMaybe)currMatch.eval()).decorate(context, (common.Lazy[])null));
											}
										}).eval();
									}
									if(scrutineeIter.undecorate().hasForward())
										continue;
                                    return (Boolean)fail.eval();
		
								}
							}
						}
	}.eval(context, ((silver.core.NMaybe)currMatch.eval()).decorate(context, (common.Lazy[])null));
					}
				}).eval();
			}
		}).eval();
	}
	// Builds a fresh type rep on each call: a two-argument function taking Maybe b39159 twice and
	// returning Boolean, written as the function type applied to each argument type and then to
	// the result.
	public final common.TypeRep getType() {
		common.VarTypeRep _tv_a = new common.VarTypeRep();
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("b39159"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("b39159"))), new common.BaseTypeRep("Boolean"));
	}
	// The factory's printed name, a source location; it takes no part in the comparison.
	@Override public final String toString() { return "lambda at silver:core:Eq.sv:145:7"; }}; }}
