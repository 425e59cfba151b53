/*
 * Builds the concatenation of two pattern lists: invoke decorates a node holding both lists, then
 * inspects the first list's production. An empty first list returns the second as is, a
 * one-element list becomes that element, a comma and the second list, and a longer list keeps its
 * head and appends its tail to the second list by a recursive invoke. Unknown productions are
 * followed through forwards until one of the three matches, and an error node is produced only if
 * none does. The Factory exposes the same function, with its type, to generic callers.
 */
package silver.compiler.extension.patternmatching;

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

import silver.compiler.definition.core.TComma_t;
import silver.core.Alocation;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.Pnew;

public final class PappendPatternList extends FunctionNode {

	/**
	 * Child indices used by getChild, getChildLazy and childDecorated: 0 is the first list, 1 the
	 * list appended after it.
	 */
	public static final int i_p1 = 0;
	public static final int i_p2 = 1;
	/**
	 * The count of local attributes comes from Init and sizes every per-local table below, so keys
	 * passed to getLocal and getNameOfLocalAttr must lie below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_appendPatternList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, each sized by NPatternList.num_inh_attrs in the static block; no entries
	 * are filled in here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, both set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Shared, stateless factory created once in the static block and handed out for generic
	 * construction of this function.
	 */
	public static final NodeFactory<NPatternList> factory;

	static {

		// Both children are pattern lists, so both rows share the inherited-attribute count of
		// NPatternList.
		childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NPatternList.num_inh_attrs];

		factory = new Factory();
}

	/**
	 * Each child starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by its demanded value on first access.
	 */
	private Object child_p1;
	private Object child_p2;

	public PappendPatternList(final Object child_p1, final Object child_p2) {
		this.child_p1 = child_p1;
		this.child_p2 = child_p2;
	}

	/**
	 * Demands the first child and writes the result back into the field, so later calls and
	 * getChildLazy see the evaluated list instead of the thunk.
	 */
	public final NPatternList getChild_p1() {
		final NPatternList undecChild_p1 = (NPatternList) Util.demand(child_p1);
		this.child_p1 = undecChild_p1;
		return undecChild_p1;
	}

	public final NPatternList getChild_p2() {
		final NPatternList undecChild_p2 = (NPatternList) Util.demand(child_p2);
		this.child_p2 = undecChild_p2;
		return undecChild_p2;
	}

	/**
	 * Maps index 0 and 1 to the demanding getters; any other index yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_p1();
		case 1: return getChild_p2();
		default: return null;
		}
	}

	/**
	 * Returns the field without demanding it, so the value is a thunk or an already evaluated list
	 * depending on whether getChild ran first.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_p1;
		case 1: return child_p2;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() { return "silver:compiler:extension:patternmatching:appendPatternList"; }

	/**
	 * Decorates a fresh node with the caller's origin context and evaluates the nested thunks at
	 * once, so the result is computed eagerly here while the children inside it stay lazy; any
	 * throwable is wrapped with the function's name.
	 */
	public static NPatternList invoke(final OriginContext originCtx, final Object child_p1, final Object child_p2) {
		try {
		final DecoratedNode context = new PappendPatternList(child_p1, child_p2).decorate(originCtx);
		return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
			@Override
			public NPatternList eval() {
				// Scrutinee of the match is the decorated first list; matching starts from it and
				// may move along its forwards.
				final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
					@Override
					public DecoratedNode eval() {
						return context.childDecorated(0);
					}
				});
				return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
					@Override
					public NPatternList eval() {
						// Fallback for an unmatched list: an error node carrying the match-failure
						// message. It is evaluated only when the forward chain ends without a
						// match.
						final Thunk<NPatternList> matchFail1 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
							@Override
							public NPatternList eval() {
								return (NPatternList)Util.<NPatternList>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:1192:4\n")));
							}
						});
						return (new PatternLazy<DecoratedNode,NPatternList>() {
							@Override
							public NPatternList eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Follow forwards until one of the productions matches
								while(true) {
									// Each loop turn inspects the current node; scrutineeIter is
									// advanced only in the final branch.
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.undecorate();
									// Head, comma and tail case: binds child 0 as the head and
									// child 2 as the tail, lazily.
									if (scrutineeNode instanceof PpatternList_more) {
										final Thunk<DecoratedNode> h1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public DecoratedNode eval() {
												return scrutinee.childDecorated(0);
											}
										});
										new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
											@Override
											public TComma_t eval() {
												return (TComma_t)scrutinee.childAsIs(1);
											}
										});
										final Thunk<DecoratedNode> t1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
										});
										return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
											@Override
											public NPatternList eval() {
												// These failure thunks only pass on to matchFail1,
												// so every failing path yields the same error node.
												final Thunk<NPatternList> matchFail2 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
													@Override
													public NPatternList eval() {
														return (NPatternList)matchFail1.eval();
													}
												});
												return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
													@Override
													public NPatternList eval() {
														final Thunk<NPatternList> matchFail3 = new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
															@Override
															public NPatternList eval() {
																return (NPatternList)matchFail2.eval();
															}
														});
														return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
															@Override
															public NPatternList eval() {
																new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
																	@Override
																	public NPatternList eval() {
																		return (NPatternList)matchFail3.eval();
																	}
																});
																return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
																	@Override
																	public NPatternList eval() {
																		// For example, appending [c] to more(a, one(b))
																		// gives more(a, append(one(b), [c])), and the inner
																		// call gives more(b, [c]), so the result is [a, b,
																		// c].
																		final Thunk<DecoratedNode> t2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																			@Override
																			public DecoratedNode eval() {
																				return (DecoratedNode)t1.eval();
																			}
																		});
																		return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
																			@Override
																			public NPatternList eval() {
																				final Thunk<DecoratedNode> h2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																					@Override
																					public DecoratedNode eval() {
																						return (DecoratedNode)h1.eval();
																					}
																				});
																				// Rebuilds a list node from the undecorated head, a
																				// fresh comma, the appended tail and a location; the
																				// four arguments are all lazy.
																				return new PpatternList_more(Thunk.<Object>transformUndecorate(h2), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					@Override
																					public Object eval() {
																						// The new comma token has the text "," and a
																						// location from PbogusLoc rather than from either
																						// input.
																						return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					@Override
																					public Object eval() {
																						// Recursion runs only when the tail is demanded, and
																						// the chain of nested calls grows by one per element
																						// of the first list until it reaches a nil or
																						// one-element tail.
																						return PappendPatternList.invoke(originCtx, Thunk.<Object>transformUndecorate(t2), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(1)));
																					}
																				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
																					@Override
																					public Object eval() {
																						// The location annotation of the new node is taken
																						// from Pnew applied to the decorated first list.
																						return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(0)))).getAnno_silver_core_location();
																					}
																				}));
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
									else if (scrutineeNode instanceof PpatternList_nil) {
										// An empty first list makes the result the second list
										// itself, undecorated, with no new node built.
										return (NPatternList)context.childDecorated(1).undecorate();
									}
									else if (scrutineeNode instanceof PpatternList_one) {
										// Single-element case: the element becomes the head and
										// the second list becomes the tail directly, so no
										// recursive call is needed.
										final Thunk<DecoratedNode> h3 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public DecoratedNode eval() {
												return scrutinee.childDecorated(0);
											}
										});
										return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
											@Override
											public NPatternList eval() {
												new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
													@Override
													public NPatternList eval() {
														return (NPatternList)matchFail1.eval();
													}
												});
												return (NPatternList)new Thunk<NPatternList>(new Thunk.Evaluable<NPatternList>() {
													@Override
													public NPatternList eval() {
														final Thunk<DecoratedNode> h4 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
															@Override
															public DecoratedNode eval() {
																return (DecoratedNode)h3.eval();
															}
														});
														// Same shape as the head-and-tail case, but the
														// third argument is the second input list instead of
														// an appended tail.
														return new PpatternList_more(Thunk.<Object>transformUndecorate(h4), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public Object eval() {
																return new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
															}
														}), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(1)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public Object eval() {
																return ((Alocation)Util.<Alocation>uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(0)))).getAnno_silver_core_location();
															}
														}));
													}
												}).eval();
											}
										}).eval();
									}
									else {
										// None of the three productions matched; with no forward
										// left, the match fails and the error node from matchFail1
										// is returned.
										if(!scrutineeIter.undecorate().hasForward()) {
											return (NPatternList)matchFail1.eval();
										}
										// Moves to the forwarded node and retries the match, so
										// productions that forward to a list production are
										// handled like it.
										scrutineeIter = scrutineeIter.forward();
										continue;
									}
								}
							}
						}).eval(context, (DecoratedNode)matchExpr.eval());
					}
				}).eval();
			}
		}).eval();
	} catch (final Throwable __st) {
		// Wraps any failure during evaluation, the error-node path included, so the trace names
		// this function.
		throw new TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:appendPatternList", __st);
	}
}

	/**
	 * Generic constructor for the function, used where it is invoked by position rather than by
	 * the typed invoke.
	 */
	public static final class Factory extends NodeFactory<NPatternList> {

		public Factory() {}

		@Override
		public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position, 0 then 1, and the annotations array is ignored.
			return PappendPatternList.invoke(originCtx, children[0], children[1]);		}

		@Override
		public final AppTypeRep getType() {
			// Function type of arity 2 applied in turn to three PatternList types: the two
			// parameters and the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0])
, new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
	
		}

		@Override
		public final String toString() {
			// Same qualified name that getName reports for the node.
			return "silver:compiler:extension:patternmatching:appendPatternList";
		}
	}
}
