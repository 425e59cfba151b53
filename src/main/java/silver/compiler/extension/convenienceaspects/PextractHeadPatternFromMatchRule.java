/*
 * Computes the head pattern of a pattern-matching rule. invoke decorates a one-child function node
 * holding the rule, then inspects which production built the decorated rule. For each of the three
 * rule forms it recognises (with "when ... matches", with "when", and plain), it takes the rule's
 * pattern list from child 0, undecorates it, and returns whatever
 * extractHeadPatternFromPatternList yields for it. A rule built by any other production is
 * followed through its forwards until a recognised form appears; one with no forward left
 * evaluates an error thunk carrying the source location of the match. The static tables describe
 * the single child and the locals to the runtime, and Factory lets the function be called through
 * the generic NodeFactory interface.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c;
import silver.compiler.extension.patternmatching.PmatchRuleWhen_c;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TMatches_kwd;
import silver.compiler.extension.patternmatching.TWhen_kwd;
import silver.core.Perror;

/**
 * Function node with exactly one child, the match rule. Its per-node state is only that child; the
 * attribute tables are static and shared by every instance.
 */
public final class PextractHeadPatternFromMatchRule extends FunctionNode {

	/**
	 * Index of the match-rule child, used by getChild, getChildLazy and childDecorated in invoke.
	 */
	public static final int i_mRule = 0;
	/**
	 * Count of local attributes, taken from Init. It is also the length of occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromMatchRule;
	/**
	 * Local attribute names indexed by local number. getNameOfLocalAttr reads from it, so an index
	 * outside 0..num_local_attrs-1 throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child. The single row is sized in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// Sizing the row by NMatchRule.num_inh_attrs gives each inherited attribute of a MatchRule
		// child its own slot by index.
		childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
	}
	/**
	 * One entry for the one child, so its length must stay equal to getNumberOfChildren.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the rule itself or an unevaluated value for it. getChild_mRule replaces it with
	 * the forced value on first use.
	 */
	private Object child_mRule;
	/**
	 * Shared factory that routes generic calls with an argument array to invoke.
	 */
	public static final NodeFactory<NPattern> factory = new Factory();

	/**
	 * Stores the argument as given without forcing it, so a lazy argument stays lazy until the
	 * child is demanded.
	 */
	public PextractHeadPatternFromMatchRule(final Object c_mRule) {
		super();
		this.child_mRule = c_mRule;
	}

	public final NMatchRule getChild_mRule() {
		// Util.demand forces the stored value if it is lazy. The cast fails with
		// ClassCastException if the result is not a MatchRule.
		final NMatchRule undecChild = (NMatchRule) Util.demand(this.child_mRule);
		// Caching the forced value means later calls do not evaluate the argument again.
		this.child_mRule = undecChild;
		return undecChild;
	}

	@Override
	public Object getChild(final int i) {
		// Any index other than 0 yields null rather than an exception, since the node has just one
		// child.
		switch (i) {
			case 0:
				return this.getChild_mRule();
			default:
				return null;
		}
	}

	/**
	 * Unlike getChild, this returns the stored value as is, without forcing it, so callers can
	 * keep it lazy.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0:
				return this.child_mRule;
			default:
				return null;
		}
	}

	/**
	 * Fixed at one, which must agree with the single row of childInheritedAttributes and the
	 * single entry of childInhContextTypeVars.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Returns the shared static row for local lnum. An out-of-range index fails only through Java
	 * array bounds.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int lnum) {
		return localInheritedAttributes[lnum];
	}

	/**
	 * Only cnum 0 exists. Any other index throws ArrayIndexOutOfBoundsException from the one-row
	 * table.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int cnum) {
		return childInheritedAttributes[cnum];
	}

	/**
	 * Returns the shared static slot, so every instance sees the same local definition.
	 */
	@Override
	public Lazy getLocal(final int lnum) {
		return localAttributes[lnum];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	/**
	 * Fully qualified name of the function. The same string is returned by Factory.toString and
	 * appears in the error text in invoke.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromMatchRule";
	}

	/**
	 * Returns the head pattern of c_mRule, which may be a MatchRule or a lazy value for one. Any
	 * failure is rethrown wrapped in TraceException.
	 */
	public static NPattern invoke(final OriginContext originCtx, final Object c_mRule) {
		try {
			// A fresh node is built for each call, so nothing carries over between calls apart
			// from the static tables.
			final PextractHeadPatternFromMatchRule context = new PextractHeadPatternFromMatchRule(c_mRule);
			// Decorating the node is needed before its child can be fetched with childDecorated
			// below.
			final DecoratedNode dcontext = context.decorate(originCtx);
			// Each thunk built in this method is evaluated as soon as it is built. The whole match
			// therefore runs before invoke returns, inside the try block.
			return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
				@Override
				public final NPattern eval() {
					// Decorated form of the rule, used as the scrutinee of the match. It is forced
					// only when the matcher is started at the end of this chain.
					final Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
						@Override
						public final DecoratedNode eval() {
							return dcontext.childDecorated(i_mRule);
						}
					});
					return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
						@Override
						public final NPattern eval() {
							// Shared failure value. Evaluating it calls the core error function
							// with a message giving the source location of this match, and every
							// later matchFail thunk delegates down to this one.
							final Thunk<NPattern> matchFail1 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
								@Override
								public final NPattern eval() {
									return Util.uncheckedCast(
											Perror.invoke(originCtx,
													new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:477:9\n")));
								}
							});
							// The matcher receives the decorated rule as its starting scrutinee.
							// It loops, replacing the scrutinee with its forward, until a known
							// production matches.
							return new PatternLazy<DecoratedNode, NPattern>() {
								@Override
								public final NPattern eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									// Try each match rule form, following forwards until none is left
									while (true) {
										// A final copy of the loop variable is needed because the
										// anonymous thunks below capture it, and Java lets them
										// capture only final or effectively final locals.
										final DecoratedNode scrutinee = scrutineeIter;
										Node scrutineeNode = scrutinee.undecorate();
										// First form, a rule with "when ... matches". Its seven
										// children are bound lazily by position 0 to 6: decorated
										// for nonterminals, and as-is for the keyword terminals at
										// 1, 3 and 5.
										if (scrutineeNode instanceof PmatchRuleWhenMatches_c) {
											final Thunk<DecoratedNode> whenMatchesPs = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											// childAsIs returns the child without decorating it,
											// which suits a terminal such as this keyword.
											Thunk<TWhen_kwd> when = new Thunk<TWhen_kwd>(new Thunk.Evaluable<TWhen_kwd>() {
												@Override
												public final TWhen_kwd eval() {
													return (TWhen_kwd) scrutinee.childAsIs(1);
												}
											});
											Thunk<DecoratedNode> ps = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(2);
												}
											});
											Thunk<TMatches_kwd> matches = new Thunk<TMatches_kwd>(new Thunk.Evaluable<TMatches_kwd>() {
												@Override
												public final TMatches_kwd eval() {
													return (TMatches_kwd) scrutinee.childAsIs(3);
												}
											});
											Thunk<DecoratedNode> dcl = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(4);
												}
											});
											Thunk<TArrow_kwd> arrow = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() {
												@Override
												public final TArrow_kwd eval() {
													return (TArrow_kwd) scrutinee.childAsIs(5);
												}
											});
											Thunk<DecoratedNode> e = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(6);
												}
											});
											// The nested thunks each add one matchFail link, but
											// the value returned from the innermost one is just
											// the head pattern of the pattern list at child 0.
											return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
												@Override
												public final NPattern eval() {
													// Links back to matchFail1, so a failure raised
													// through this chain reports the same located error.
													final Thunk<NPattern> matchFail2 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
														@Override
														public final NPattern eval() {
															return (NPattern) matchFail1.eval();
														}
													});
													return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
														@Override
														public final NPattern eval() {
															final Thunk<NPattern> matchFail3 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
																@Override
																public final NPattern eval() {
																	return (NPattern) matchFail2.eval();
																}
															});
															return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																@Override
																public final NPattern eval() {
																	final Thunk<NPattern> matchFail4 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
																		@Override
																		public final NPattern eval() {
																			return (NPattern) matchFail3.eval();
																		}
																	});
																	return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																		@Override
																		public final NPattern eval() {
																			final Thunk<NPattern> matchFail5 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
																				@Override
																				public final NPattern eval() {
																					return (NPattern) matchFail4.eval();
																				}
																			});
																			return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																				@Override
																				public final NPattern eval() {
																					final Thunk<NPattern> matchFail6 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
																						@Override
																						public final NPattern eval() {
																							return (NPattern) matchFail5.eval();
																						}
																					});
																					return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																						@Override
																						public final NPattern eval() {
																							final Thunk<NPattern> matchFail7 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
																								@Override
																								public final NPattern eval() {
																									return (NPattern) matchFail6.eval();
																								}
																							});
																							return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																								@Override
																								public final NPattern eval() {
																									new Thunk(new Thunk.Evaluable<NPattern>() {
																										@Override
																										public final NPattern eval() {
																											return (NPattern) matchFail7.eval();
																										}
																									});
																									return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																										@Override
																										public final NPattern eval() {
																											final Thunk<DecoratedNode> patterns = new Thunk(
																													new Thunk.Evaluable<DecoratedNode>() {
																														@Override
																														public final DecoratedNode eval() {
																															return (DecoratedNode) whenMatchesPs.eval();
																														}
																													});
																											// The list is undecorated before the call, so the
																											// callee receives the pattern list tree rather than
																											// this decorated copy of it.
																											return PextractHeadPatternFromPatternList
																													.invoke(originCtx, Thunk.transformUndecorate(patterns));
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										}
										// Second form, a rule with "when". It has five children:
										// the pattern list again at 0, and keywords at 1 and 3
										// fetched as-is.
										if (scrutineeNode instanceof PmatchRuleWhen_c) {
											final Thunk<DecoratedNode> whenPs = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											Thunk<TWhen_kwd> when = new Thunk<TWhen_kwd>(new Thunk.Evaluable<TWhen_kwd>() {
												@Override
												public final TWhen_kwd eval() {
													return (TWhen_kwd) scrutinee.childAsIs(1);
												}
											});
											Thunk<DecoratedNode> ps = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(2);
												}
											});
											Thunk<TArrow_kwd> arrow = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() {
												@Override
												public final TArrow_kwd eval() {
													return (TArrow_kwd) scrutinee.childAsIs(3);
												}
											});
											Thunk<DecoratedNode> e = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(4);
												}
											});
											return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
												@Override
												public final NPattern eval() {
													final Thunk<NPattern> matchFail8 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
														@Override
														public final NPattern eval() {
															return (NPattern) matchFail1.eval();
														}
													});
													return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
														@Override
														public final NPattern eval() {
															final Thunk<NPattern> matchFail9 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
																@Override
																public final NPattern eval() {
																	return (NPattern) matchFail8.eval();
																}
															});
															return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																@Override
																public final NPattern eval() {
																	final Thunk<NPattern> matchFail10 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
																		@Override
																		public final NPattern eval() {
																			return (NPattern) matchFail9.eval();
																		}
																	});
																	return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																		@Override
																		public final NPattern eval() {
																			final Thunk<NPattern> matchFail11 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
																				@Override
																				public final NPattern eval() {
																					return (NPattern) matchFail10.eval();
																				}
																			});
																			return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																				@Override
																				public final NPattern eval() {
																					new Thunk(new Thunk.Evaluable<NPattern>() {
																						@Override
																						public final NPattern eval() {
																							return (NPattern) matchFail11.eval();
																						}
																					});
																					return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																						@Override
																						public final NPattern eval() {
																							final Thunk<DecoratedNode> patterns2 = new Thunk(
																									new Thunk.Evaluable<DecoratedNode>() {
																										@Override
																										public final DecoratedNode eval() {
																											return (DecoratedNode) whenPs.eval();
																										}
																									});
																							// Same extraction as the first form: child 0 of this
																							// rule, undecorated, is passed on.
																							return PextractHeadPatternFromPatternList
																									.invoke(originCtx, Thunk.transformUndecorate(patterns2));
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										}
										// Plain rule, with the pattern list at 0, the arrow
										// keyword at 1 and the expression at 2. Only child 0 feeds
										// the result.
										if (scrutineeNode instanceof PmatchRule_c) {
											final Thunk<DecoratedNode> rulePs = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}
											});
											Thunk<TArrow_kwd> arrow = new Thunk<TArrow_kwd>(new Thunk.Evaluable<TArrow_kwd>() {
												@Override
												public final TArrow_kwd eval() {
													return (TArrow_kwd) scrutinee.childAsIs(1);
												}
											});
											Thunk<DecoratedNode> e = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												@Override
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(2);
												}
											});
											return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
												@Override
												public final NPattern eval() {
													final Thunk<NPattern> matchFail12 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
														@Override
														public final NPattern eval() {
															return (NPattern) matchFail1.eval();
														}
													});
													return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
														@Override
														public final NPattern eval() {
															final Thunk<NPattern> matchFail13 = new Thunk<>(new Thunk.Evaluable<NPattern>() {
																@Override
																public final NPattern eval() {
																	return (NPattern) matchFail12.eval();
																}
															});
															return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																@Override
																public final NPattern eval() {
																	new Thunk(new Thunk.Evaluable<NPattern>() {
																		@Override
																		public final NPattern eval() {
																			return (NPattern) matchFail13.eval();
																		}
																	});
																	return (NPattern) new Thunk(new Thunk.Evaluable<NPattern>() {
																		@Override
																		public final NPattern eval() {
																			final Thunk<DecoratedNode> patterns3 = new Thunk(
																					new Thunk.Evaluable<DecoratedNode>() {
																						@Override
																						public final DecoratedNode eval() {
																							return (DecoratedNode) rulePs.eval();
																						}
																					});
																			// For example, a plain rule whose pattern list holds
																			// two patterns gives whatever
																			// extractHeadPatternFromPatternList returns for that
																			// two-element list.
																			return PextractHeadPatternFromPatternList
																					.invoke(originCtx, Thunk.transformUndecorate(patterns3));
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
											}).eval();
										}
										// Reached only when none of the three forms matched. A
										// node with no forward cannot be matched further, so the
										// located error thunk is evaluated instead of looping
										// forever.
										if ((!scrutineeIter.undecorate().hasForward())) {
											return (NPattern) matchFail1.eval();
										}
										// Example: a rule built by another production that
										// forwards to a plain rule fails all three tests on the
										// first pass. It is replaced by its decorated forward here
										// and matches the plain form on the second pass.
										scrutineeIter = ((DecoratedNode) scrutineeIter.forward());
									}
								}
							}.eval(dcontext, (DecoratedNode) matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable t) {
			// Wrapping with the function name keeps the original Throwable as the cause, so nested
			// calls build a chain of function names down to the first failure.
			throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractHeadPatternFromMatchRule", t);
		}
	}

	/**
	 * Adapter that exposes this function to code holding only a NodeFactory and an argument array.
	 */
	public static final class Factory extends NodeFactory<NPattern> {

		public Factory() {
			super();
		}

		@Override
		public final NPattern invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicables) {
			// Only the first positional argument is used, and namedNotApplicables is not read. An
			// empty args array throws ArrayIndexOutOfBoundsException.
			return PextractHeadPatternFromMatchRule.invoke(originCtx, args[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes the type MatchRule to Pattern. It is a one-argument function type with no
			// named parameters, applied first to the argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")),
					new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}

		@Override
		public final String toString() {
			// Same qualified name as getName returns.
			return "silver:compiler:extension:convenienceaspects:extractHeadPatternFromMatchRule";
		}

	}
}
