/*
 * Walks a list of AbstractMatchRule nodes, comparing the isVarMatchRule attribute of each rule
 * with the rule after it, and returns a Pair of two lists. Callers reach it through the static
 * invoke, or through Factory when the function is applied generically. invoke wraps the list in a
 * decorated node, then takes it apart with two nested PatternLazy matches: the outer match splits
 * off the first rule and the inner one splits off the second. While neighbouring rules agree, the
 * code recurses on the list without its head and prepends that head to the first list of the
 * result. The static attribute tables are shared by every instance and are only indexed, never
 * filled here.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.core.Isilver_core_Eq_Boolean;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Ppair;

/**
 * Function 'silver:compiler:extension:patternmatching:initialSegmentPatternType'.
 *
 * Splits a list of match rules into the leading run of rules that agree with the
 * first rule on isVarMatchRule, and the remaining rules.
 */
public final class PinitialSegmentPatternType extends FunctionNode {

	/**
	 * Child index of the single list argument; used by childAsIs and by Factory to pick the
	 * argument from its children array.
	 */
	public static final int i_lst = 0;
	/**
	 * Number of local attributes, taken from the generated Init counts; it sizes every per-local
	 * table below.
	 */
	public static final int num_local_attrs =
		Init.count_local__ON__silver_compiler_extension_patternmatching_initialSegmentPatternType;
	public static final String[] occurs_local = new String[PinitialSegmentPatternType.num_local_attrs];
	/**
	 * One slot per child; the only child is the rule list at index 0.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PinitialSegmentPatternType.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PinitialSegmentPatternType.num_local_attrs][];
	/**
	 * One entry for the only child, set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[PinitialSegmentPatternType.num_local_attrs];
	/**
	 * Holds either the unevaluated argument or, after the first getChild_lst call, the demanded
	 * ConsCell.
	 */
	private Object child_lst;

	/**
	 * Stores the argument as given, without forcing it, so building the node does not evaluate the
	 * list.
	 */
	public PinitialSegmentPatternType(final Object c_lst) {
		super();
		this.child_lst = c_lst;
	}

	/**
	 * Forces the child with Util.demand and returns it as a ConsCell; the cast fails if the
	 * argument is not a list.
	 */
	public final ConsCell getChild_lst() {
		final ConsCell tmp = (ConsCell) Util.demand(this.child_lst);
		// Overwrites the field with the forced value, so later calls and getChildLazy return the
		// evaluated list.
		this.child_lst = tmp;
		return tmp;
	}

	/**
	 * Index 0 yields the forced list; any other index yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_lst();
		default:
			return null;
		}
	}

	/**
	 * Like getChild, but returns whatever the field currently holds, which may still be
	 * unevaluated.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child_lst;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PinitialSegmentPatternType.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PinitialSegmentPatternType.childInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PinitialSegmentPatternType.localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PinitialSegmentPatternType.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return PinitialSegmentPatternType.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:initialSegmentPatternType";
	}

	/**
	 * Returns Pair(leading run, remainder). With var rules v1, v2, v4 and a constructor rule c3,
	 * the list [v1, v2, c3, v4] gives ([v1, v2], [c3, v4]), and an empty list gives ([], []).
	 */
	public static NPair invoke(final OriginContext originCtx, final Object c_lst) {
		try {
			// Decorating the node gives the context that childAsIs reads from and that each rule
			// is later decorated under.
			final DecoratedNode context = new PinitialSegmentPatternType(c_lst).decorate(originCtx);

			return (NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

				@Override
				public final NPair eval() {

					// Reads the list without forcing it through getChild_lst; the PatternLazy
					// below receives its evaluated value.
					final common.Thunk<ConsCell> matchExpr = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

						@Override
						public final ConsCell eval() {

							return (ConsCell)context.childAsIs(i_lst);
						}
					});

					return (NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

						@Override
						public final NPair eval() {

							// End of the failure chain: matchFailB, C and D each defer to the
							// previous one, so every unmatched case reports this single error
							// through Perror.
							final common.Thunk<NPair> matchFailA = new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

								@Override
								public final NPair eval() {
									return (NPair) Util.<NPair>uncheckedCast(Perror.invoke(originCtx,
										new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:188:9\n")));
								}
							});
							// Outer match on the whole list: the non-empty branch handles one or
							// more rules and the nil branch returns two empty lists.
							return (new common.PatternLazy<ConsCell, NPair>() {

								@Override
								public final NPair eval(final DecoratedNode context,
									final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									// A cons cell: the head is the first rule and the tail goes on
									// to the inner match.
									if (!scrutineeIter.nil()) {
										// Head and tail are wrapped in thunks, so no rule is read
										// until a comparison or a result component needs it.
										final common.Thunk<NAbstractMatchRule> firstRule = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {

											@Override
											public final NAbstractMatchRule eval() {

												return (NAbstractMatchRule) (scrutinee.head());
											}
										});
										final common.Thunk<ConsCell> tailCells = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

											@Override
											public final ConsCell eval() {
												return (ConsCell) (scrutinee.tail());
											}
										});
										return (NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

											@Override
											public final NPair eval() {

												// Failure thunk for the inner match; it only
												// forwards to matchFailA.
												final common.Thunk<NPair> matchFailB = new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

													@Override
													public final NPair eval() {
														return (NPair) matchFailA.eval();
													}
												});
												return (NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

													@Override
													public final NPair eval() {

														// The innermost failure link: calling matchFailC
														// walks C, B, A and ends in the Perror call.
														final common.Thunk<NPair> matchFailC = new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

															@Override
															public final NPair eval() {
																return (NPair) matchFailB.eval();
															}
														});
														// Inner match on the tail: a second rule means a
														// comparison is needed, and nil means the first rule
														// stands alone.
														return (new common.PatternLazy<ConsCell, NPair>() {

															@Override
															public final NPair eval(
																final DecoratedNode context,
																final ConsCell scrutineeIter) {
																final ConsCell scrutinee = scrutineeIter;
																// At least two rules: secondRule is the head of the
																// tail and restCells holds everything after it.
																if (!scrutineeIter.nil()) {
																	final common.Thunk<NAbstractMatchRule> secondRule = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {

																		@Override
																		public final NAbstractMatchRule eval() {

																			return (NAbstractMatchRule) (scrutinee.head());
																		}
																	});
																	final common.Thunk<ConsCell> restCells = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

																		@Override
																		public final ConsCell eval() {
																			return (ConsCell) (scrutinee.tail());
																		}
																	});
																	return (NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

																		@Override
																		public final NPair eval() {

																			final common.Thunk<NPair> matchFailD = new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

																				@Override
																				public final NPair eval() {
																					return (NPair) matchFailC.eval();
																				}
																			});
																			return (NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

																				@Override
																				public final NPair eval() {

																					new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

																						@Override
																						public final NPair eval() {
																							return (NPair) matchFailD.eval();
																						}
																					});
																					return (NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

																						@Override
																						public final NPair eval() {

																							final common.Thunk<ConsCell> rest = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {

																								@Override
																								public final ConsCell eval() {
																									return (ConsCell) restCells.eval();
																								}
																							});
																							return (NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

																								@Override
																								public final NPair eval() {

																									final common.Thunk<NAbstractMatchRule> secondRef = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {

																										@Override
																										public final NAbstractMatchRule eval() {
																											return (NAbstractMatchRule) secondRule.eval();
																										}
																									});
																									return (NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

																										@Override
																										public final NPair eval() {

																											final common.Thunk<NAbstractMatchRule> firstRef = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {

																												@Override
																												public final NAbstractMatchRule eval() {
																													return (NAbstractMatchRule) firstRule.eval();
																												}
																											});
																											// Each operand decorates its rule with the
																											// function's context as parent and no inherited
																											// attributes, then reads isVarMatchRule; the Eq
																											// Boolean member compares the two. For [v1, v2, c3]
																											// the first test is true == true, so the code
																											// recurses; a true == false test ends the run.
																											return (((Boolean) (new Isilver_core_Eq_Boolean().getMember_eq().invoke(originCtx, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																												@Override
																												public final Object eval() {
																													return firstRef.eval().decorate(context, (Lazy[]) null)
																														.synthesized(Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
																												}
																											}),
																												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																												@Override
																												public final Object eval() {
																													return secondRef.eval().decorate(context, (Lazy[]) null)
																														.synthesized(Init.silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
																												}
																											})}, null)))
																												.booleanValue()) ? ((NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

																												@Override
																												public final NPair eval() {

																													// The recursive result for the list that starts at
																													// the second rule; both components of the returned
																													// pair read from it.
																													final common.Thunk<NPair> sub = new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

																														@Override
																														public final NPair eval() {
																															// The argument is a thunk for cons(second, rest), so
																															// the second rule is compared again with its own
																															// successor in the recursive call.
																															return (NPair) PinitialSegmentPatternType.invoke(originCtx,
																																new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																																@Override
																																public final Object eval() {
																																	return Pcons.invoke(originCtx, secondRef, rest);
																																}
																															}));
																														}
																													});
																													// The first rule goes in front of the run found by
																													// the recursion, and the remainder passes through
																													// unchanged. With sub = ([v2], [c3]) this yields
																													// ([v1, v2], [c3]).
																													return new Ppair(
																														new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																														@Override
																														public final Object eval() {
																															return Pcons.invoke(originCtx, firstRef,
																																new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																																@Override
																																public final Object eval() {
																																	// fst is taken by decorating the recursive Pair
																																	// under the current context and reading the
																																	// silver:core fst attribute.
																																	return sub.eval().decorate(context, (Lazy[]) null)
																																		.synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
																																}
																															}));
																														}
																													}),
																														new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																														@Override
																														public final Object eval() {
																															// The remainder comes straight from the recursive
																															// pair's snd, because the first rule never joins it.
																															return sub.eval().decorate(context, (Lazy[]) null)
																																.synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
																														}
																													}));
																												}
																											}))
																												.eval()) : new Ppair(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																												@Override
																												public final Object eval() {
																													// Neighbours disagree: the run is the first rule
																													// alone.
																													return Pcons.invoke(originCtx, firstRef, ConsCell.nil);
																												}
																											}),
																												new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																												@Override
																												public final Object eval() {
																													// Cons rebuilds the tail from the second rule and
																													// rest, so the remainder keeps the second rule and
																													// every rule after it.
																													return Pcons.invoke(originCtx, secondRef, rest);
																												}
																											}));
																										}
																									}))
																										.eval();
																								}
																							}))
																								.eval();
																						}
																					}))
																						.eval();
																				}
																			}))
																				.eval();
																		}
																	}))
																		.eval();
																}
																// Exactly one rule: it forms the whole run and the
																// remainder is empty, which ends the recursion.
																if (scrutinee.nil()) {
																	return (NPair)(new common.Thunk<NPair>(new common.Thunk.Evaluable<NPair>() {

																		@Override
																		public final NPair eval() {

																			final common.Thunk<NAbstractMatchRule> lastRule = new common.Thunk<NAbstractMatchRule>(new common.Thunk.Evaluable<NAbstractMatchRule>() {

																				@Override
																				public final NAbstractMatchRule eval() {

																					return (NAbstractMatchRule) firstRule.eval();
																				}
																			});
																			// Builds ([first], []) directly, with no
																			// isVarMatchRule comparison.
																			return new Ppair(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

																				@Override
																				public final Object eval() {

																					return Pcons.invoke(originCtx, lastRule, ConsCell.nil);
																				}
																			}),
																				ConsCell.nil);
																		}
																	}))
																		.eval();
																}

																// Reached only when the tail is neither a cons nor
																// nil, and it raises the shared pattern-match error.
																return matchFailC.eval();
															}
														})
															.eval(context, (ConsCell) tailCells.eval());
													}
												}))
													.eval();
											}
										}))
											.eval();
									}
									// An empty input list gives two empty lists, and no rule is
									// decorated.
									if (scrutinee.nil()) {
										return new Ppair(ConsCell.nil,
											ConsCell.nil);
									}
									// Same fallback as the inner match: a list that is neither
									// cons nor nil ends in the Perror message.
									return (NPair) matchFailA.eval();
								}
							})
								.eval(context, matchExpr.eval());
						}
					}))
						.eval();
				}
			}))
				.eval();
		} catch (final java.lang.Throwable t) {
			// Any Throwable raised while invoke runs, including the Perror failure, is wrapped
			// with the function's name for tracing.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:initialSegmentPatternType", t);
		}
	}

	/**
	 * Shared factory that lets generic code apply this function without calling the static invoke
	 * directly.
	 */
	public static final common.NodeFactory<NPair> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NPair> {

		@Override
		public final NPair invoke(final OriginContext originCtx, final Object[] children,
			final Object[] namedNotApplicable) {
			// Passes the single positional child on to invoke and ignores the named-argument
			// array.
			return PinitialSegmentPatternType.invoke(originCtx, children[i_lst]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes the type of a one-argument function from [AbstractMatchRule] to
			// Pair<[AbstractMatchRule], [AbstractMatchRule]>.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:initialSegmentPatternType";
		}
	}

}
