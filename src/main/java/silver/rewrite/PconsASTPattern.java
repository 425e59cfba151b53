/*
 * Defines the tree node for a non-empty sequence of AST patterns, with a head pattern `h` and a
 * tail sequence `t`, and its attribute equations. When a sequence is matched against an AST list,
 * the inherited `matchWith` value is split: the head pattern gets the first element and the tail
 * gets the rest, but only when that value is a `PconsAST`. The `substitution` result joins both
 * children's substitutions, while `pps` and `astPatterns` rebuild a list from the head's and
 * tail's values. All instances share the static attribute tables.
 * `initProductionAttributeDefinitions` fills these tables, and the `Prodleton` and `Factory`
 * classes build nodes from reflected ASTs or from raw child arrays.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PconsAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Punit;

@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PconsASTPattern extends NASTPatterns {

	// Child indices: 0 is the head pattern and 1 is the tail. These values match the `getChild`
	// switch and the `childDecorated(0)` and `childDecorated(1)` calls in the equations below.
	public static final int i_h = 0;
	public static final int i_t = 1;

	// Nonterminal names of the children, in child-index order. `Prodleton.getChildTypes` returns
	// this array.
	public static final String[] childTypes = {
		"silver:rewrite:ASTPattern",
		"silver:rewrite:ASTPatterns"
	};
	// The local-attribute count comes from `Init`, so the local arrays below are sized to whatever
	// `Init` declares for this production.
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consASTPattern;
	public static final String[] occurs_local = new String[num_local_attrs];
	// These attribute tables are static, so every instance of this production shares them. Each
	// slot starts as null and holds an equation only after `initProductionAttributeDefinitions`
	// has run.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTPatterns.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTPatterns.num_syn_attrs];
	// There is one inherited-equation array per child: slot 0 for `h` and slot 1 for `t`. The
	// static block below sizes them.
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	// Holds one entry per child, and both entries are -1.
	public static final int[] childInhContextTypeVars = { -1, -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The head's array is sized by the `ASTPattern` inherited-attribute count, and the tail's
		// by the `ASTPatterns` count, because each child is decorated with its own nonterminal's
		// attributes.
		childInheritedAttributes[0] = new Lazy[NASTPattern.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTPatterns.num_inh_attrs];
	}


	// Each child field holds whatever the constructor was given, possibly an unevaluated thunk,
	// until a `getChild_*` accessor demands it and stores back the forced value.
	private Object h;
	private Object t;
	// The children are stored exactly as passed, without forcing them, so building a node never
	// evaluates its subtrees.
	public PconsASTPattern(final NOriginInfo origin, final Object a1, final Object a2) {
		super();
		this.h = a1;
		this.t = a2;
	}
	public PconsASTPattern(final Object a1, final Object a2) { this(null, a1, a2); }

	// `Util.demand` forces the child, and the result is written back into the field. Later calls
	// then find the value already computed instead of evaluating it again, and `getChildLazy`
	// afterwards also returns the forced value.
	public final NASTPattern getChild_h() { NASTPattern result = (NASTPattern) Util.demand(h); h = result; return result; }
	public final NASTPatterns getChild_t() { NASTPatterns result = (NASTPatterns) Util.demand(t); t = result; return result; }

	@Override
	public Object getChild(final int i) {
		// Only indices 0 and 1 exist. Any other index yields null rather than throwing.
		switch(i) {
		case 0: return this.getChild_h();
		case 1: return this.getChild_t();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Unlike `getChild`, this hands back the stored field unchanged, so an unforced child
		// stays unforced.
		switch(i) {
		case 0: return h;
		case 1: return t;
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(int prodCons) { return localInheritedAttributes[prodCons]; }
	@Override
	public Lazy[] getChildInheritedAttributes(int prodCons) { return childInheritedAttributes[prodCons]; }


	@Override
	public boolean hasForward() {
		// This production never forwards, so `evalForward` below treats any call as an internal
		// inconsistency.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// This is reached only if a caller ignores `hasForward()` returning false.
		throw new SilverInternalError("Production silver:rewrite:consASTPattern erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(int c) { return forwardInheritedAttributes[c]; }

	@Override
	public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int attrNum) {
		return occurs_local[attrNum];
	}

	@Override
	public String getName() {
		return "silver:rewrite:consASTPattern";
	}

	// Checks that each child's runtime type unifies with its declared nonterminal before reporting
	// the node's own type, `ASTPatterns`.
	@Override
	public final TypeRep getType() {
		try {
			// Forcing `getChild_h()` here evaluates the head. A failed unification, or any
			// `SilverException` raised while forcing, is rethrown as a `TraceException` that names
			// child `h`.
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(this.getChild_h())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException se) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consASTPattern'", se);
		}
		try {
			// The same check for the tail, so a bad tail is reported under child `t`, separately
			// from the head.
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPatterns"), Reflection.getType(this.getChild_t())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException se) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consASTPattern'", se);
		}
		return new BaseTypeRep("silver:rewrite:ASTPatterns");
	}

	// Fills the shared static tables with this production's equations. It must run before any
	// instance's attributes are looked up, or those lookups find null slots. Every equation
	// receives the decorated node as `context` and reads children only through it.
	static void initProductionAttributeDefinitions() {

		// `pps` builds a list cell with the head's `pp` as the first element and the tail's `pps`
		// as the rest. Both are passed as lazy child-attribute references, so neither is computed
		// until the list is inspected.
		synthesizedAttributes[Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final Object rhs = Pcons.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern), context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pps__ON__silver_rewrite_ASTPatterns));
				return rhs;
			}
		};

		synthesizedAttributes[Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// `astPatterns` rebuilds the pattern list. The head child is undecorated through
				// `Thunk.transformUndecorate`, so the list holds the plain pattern node, and the
				// tail's own `astPatterns` supplies the rest.
				final Object rhs = Pcons.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.childDecoratedLazy(0)), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns));
				return rhs;
			}
		};

		// Equation for the head's inherited `matchWith`. It takes this node's own `matchWith`, and
		// if that value is an AST cons, it gives the head the cons's first element.
		childInheritedAttributes[0][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final Object rhs = (new Thunk(new Thunk.Evaluable<NAST>() {

					@Override
					public final NAST eval() {
						final Thunk<NASTs> matchExpr = (new Thunk(new Thunk.Evaluable<NASTs>() {

							@Override
							public final NASTs eval() {
								// Reads this node's inherited `matchWith` and copies it under a
								// new origin context rooted at this node. The value is wrapped in
								// a thunk, so it is read only when the match below runs.
								return (NASTs)new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
							}
						}));
						return (NAST)(new Thunk(new Thunk.Evaluable<NAST>() {

							@Override
							public final NAST eval() {
								final Thunk<NAST> matchFail = (new Thunk(new Thunk.Evaluable<NAST>() {

									@Override
									public final NAST eval() {
										return (NAST)(new Thunk(new Thunk.Evaluable<NAST>() {

											@Override
											public final NAST eval() {
												new Thunk(new Thunk.Evaluable<NAST>() {

													@Override
													public final NAST eval() {
														return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:135:16\n")));
													}
												});
												// The failure result when the matched value is not a
												// cons and has no forward to try. It is an error
												// value carrying the message "not consAST", and the
												// thunk defers it until the match loop evaluates
												// `matchFail`.
												return (NAST) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("not consAST")));
											}
										})).eval();
									}
								}));
								// The match loop receives the `matchWith` value decorated with
								// `context` and no extra inherited attributes. It tests the node's
								// production, and on a miss it moves to the forward and tests
								// again.
								return (new PatternLazy<DecoratedNode, NAST>() {

									@Override
									public final NAST eval(final DecoratedNode context, DecoratedNode scrutinee_iter) {
										while(true) {
											final DecoratedNode scrutinee = scrutinee_iter;
											final Node scrutineeNode = scrutinee.undecorate();
											// On a `PconsAST`, only child 0 (the element) is
											// taken. For example, a `matchWith` of `consAST(a,
											// rest)` gives the head pattern `a`.
											if(scrutineeNode instanceof PconsAST) {
												final Thunk<DecoratedNode> scrutineeH = (new Thunk(new Thunk.Evaluable<DecoratedNode>() {

													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}
												}));
												new Thunk(new Thunk.Evaluable<DecoratedNode>() {

													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(1);
													}
												});
												return (NAST)(new Thunk(new Thunk.Evaluable<NAST>() {

													@Override
													public final NAST eval() {
														final Thunk<NAST> innerMatchFail = (new Thunk(new Thunk.Evaluable<NAST>() {

															@Override
															public final NAST eval() {
																return (NAST)matchFail.eval();
															}
														}));
														return (NAST)(new Thunk(new Thunk.Evaluable<NAST>() {

															@Override
															public final NAST eval() {
																new Thunk(new Thunk.Evaluable<NAST>() {

																	@Override
																	public final NAST eval() {
																		return (NAST)innerMatchFail.eval();
																	}
																});
																return (NAST)(new Thunk(new Thunk.Evaluable<NAST>() {

																	@Override
																	public final NAST eval() {
																		final Thunk<DecoratedNode> hDecorated = (new Thunk(new Thunk.Evaluable<DecoratedNode>() {

																			@Override
																			public final DecoratedNode eval() {
																				return (DecoratedNode)scrutineeH.eval();
																			}
																		}));
																		// The head receives the undecorated element, so it
																		// is decorated afresh by the head pattern's own
																		// context rather than reusing this decoration.
																		return (NAST)((DecoratedNode)hDecorated.eval()).undecorate();
																	}
																})).eval();
															}
														})).eval();
													}
												})).eval();
											}
											// A non-cons node that cannot forward ends the match
											// with the failure value. Otherwise the loop repeats
											// on the forwarded tree, so a production that forwards
											// to a cons still matches.
											if(!scrutinee_iter.undecorate().hasForward()) return (NAST)matchFail.eval();
											scrutinee_iter = scrutinee_iter.forward();
											continue;
										}
									}
								}.eval(context, ((NASTs)matchExpr.eval()).decorate(context, (Lazy[])null)));
							}
						})).eval();
					}
				})).eval();
				return rhs;
			}
		};

		// Equation for the tail's inherited `matchWith`. It uses the same match as the head's
		// equation, but yields the rest of the cons, so `consAST(a, rest)` gives the tail `rest`.
		childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final Object rhs = (new Thunk(new Thunk.Evaluable<NASTs>() {

					@Override
					public final NASTs eval() {
						final Thunk<NASTs> matchExpr = (new Thunk(new Thunk.Evaluable<NASTs>() {

							@Override
							public final NASTs eval() {
								// Reads this node's own `matchWith` again. Each equation runs its
								// own match, so evaluating the tail's value does not depend on the
								// head's value having been evaluated.
								return (NASTs)new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
							}
						}));
						return (NASTs)(new Thunk(new Thunk.Evaluable<NASTs>() {

							@Override
							public final NASTs eval() {
								final Thunk<NASTs> matchFail = (new Thunk(new Thunk.Evaluable<NASTs>() {

									@Override
									public final NASTs eval() {
										return (NASTs)(new Thunk(new Thunk.Evaluable<NASTs>() {

											@Override
											public final NASTs eval() {
												new Thunk(new Thunk.Evaluable<NASTs>() {

													@Override
													public final NASTs eval() {
														return (NASTs) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:136:16\n")));
													}
												});
												// The failure value for the tail carries the same
												// "not consAST" message as the head's failure value.
												return (NASTs) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("not consAST")));
											}
										})).eval();
									}
								}));
								return (new PatternLazy<DecoratedNode, NASTs>() {

									@Override
									public final NASTs eval(final DecoratedNode context, DecoratedNode scrutinee_iter) {
										while(true) {
											final DecoratedNode scrutinee = scrutinee_iter;
											final Node scrutineeNode = scrutinee.undecorate();
											if(scrutineeNode instanceof PconsAST) {
												new Thunk(new Thunk.Evaluable<DecoratedNode>() {

													@Override
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}
												});
												final Thunk<DecoratedNode> scrutineeT = (new Thunk(new Thunk.Evaluable<DecoratedNode>() {

													@Override
													public final DecoratedNode eval() {
														// Child 1 of the matched cons is the remaining AST
														// list, which becomes the tail pattern's
														// `matchWith`.
														return scrutinee.childDecorated(1);
													}
												}));
												return (NASTs)(new Thunk(new Thunk.Evaluable<NASTs>() {

													@Override
													public final NASTs eval() {
														final Thunk<NASTs> innerMatchFail = (new Thunk(new Thunk.Evaluable<NASTs>() {

															@Override
															public final NASTs eval() {
																return (NASTs)matchFail.eval();
															}
														}));
														return (NASTs)(new Thunk(new Thunk.Evaluable<NASTs>() {

															@Override
															public final NASTs eval() {
																new Thunk(new Thunk.Evaluable<NASTs>() {

																	@Override
																	public final NASTs eval() {
																		return (NASTs)innerMatchFail.eval();
																	}
																});
																return (NASTs)(new Thunk(new Thunk.Evaluable<NASTs>() {

																	@Override
																	public final NASTs eval() {
																		final Thunk<DecoratedNode> tDecorated = (new Thunk(new Thunk.Evaluable<DecoratedNode>() {

																			@Override
																			public final DecoratedNode eval() {
																				return (DecoratedNode)scrutineeT.eval();
																			}
																		}));
																		// The tail also receives an undecorated node, which
																		// its own decoration then re-decorates.
																		return (NASTs)((DecoratedNode)tDecorated.eval()).undecorate();
																	}
																})).eval();
															}
														})).eval();
													}
												})).eval();
											}
											// The forward-following rule here matches the head
											// equation's rule, so the head and tail accept and
											// reject exactly the same `matchWith` values.
											if(!scrutinee_iter.undecorate().hasForward()) return (NASTs)matchFail.eval();
											scrutinee_iter = scrutinee_iter.forward();
											continue;
										}
									}
								}.eval(context, ((NASTs)matchExpr.eval()).decorate(context, (Lazy[])null)));
							}
						})).eval();
					}
				})).eval();
				return rhs;
			}
		};

		// `substitution` applies `map` and then `ap` twice over `Maybe`. First a check on
		// `matchWith` is mapped to a curried append function, then that function is applied to the
		// head's substitution, and then to the tail's. The result is `just` only when the check
		// and both child substitutions are `just`. For example, `just(unit)`, `just([("x", a)])`
		// and `just([])` give `just([("x", a)])`, while any `nothing` gives `nothing`.
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				final Object rhs = (new Isilver_core_Apply_silver_core_Maybe().getMember_ap()).invoke(new OriginContext(context.undecorate(), null), new Object[] { (new Thunk(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return (new Isilver_core_Apply_silver_core_Maybe().getMember_ap()).invoke(new OriginContext(context.undecorate(), null), new Object[] { (new Thunk(new Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								// The mapped function ignores its `Unit` argument and returns a
								// two-step curried function. Its only role is to carry the success
								// or failure of the cons check into the result.
								return (new Isilver_core_Functor_silver_core_Maybe().getMember_map()).invoke(new OriginContext(context.undecorate(), null), new Object[] { new NodeFactory<NodeFactory<? extends NodeFactory<ConsCell>>>() {

									@Override
									public final NodeFactory<? extends NodeFactory<ConsCell>> invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
										return new NodeFactory<NodeFactory<ConsCell>>() {

											@Override
											public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] leftArgs, final Object[] annotations) {
												return new NodeFactory<ConsCell>() {

													@Override
													public final ConsCell invoke(final OriginContext originCtx, final Object[] rightArgs, final Object[] annotations) {
														// Demands the first argument of each curried step
														// and joins them with the `List` instance's
														// `append`. The head's bindings therefore come
														// before the tail's bindings.
														return (ConsCell)((NodeFactory)((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())))).invoke(originCtx, new Object[] { Util.demandIndex(leftArgs, 0), Util.demandIndex(rightArgs, 0) }, null);
													}
													@Override
													public final TypeRep getType() {
														// Runtime type of the innermost step: a one-argument
														// function from a list of `Pair<String, AST>` to the
														// same list type.
														return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))));
													}

													@Override
													public final String toString() {
														return "lambda at silver:rewrite:ASTPattern.sv:139:6";
													}
												};
											}

											@Override
											public final TypeRep getType() {
												// Runtime type of the middle step: it takes one
												// binding list and returns the innermost function.
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))));
											}

											@Override
											public final String toString() {
												return "lambda at silver:rewrite:ASTPattern.sv:139:6";
											}
										};
									}

									@Override
									public final TypeRep getType() {
										// Runtime type of the whole lambda: `Unit` to binding list
										// to binding list to binding list, curried.
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:core:Unit")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))))));
									}

									@Override
									public final String toString() {
										return "lambda at silver:rewrite:ASTPattern.sv:139:6";
									}
								}, (new Thunk(new Thunk.Evaluable<NMaybe>() {

									@Override
									public final NMaybe eval() {
										// The check on `matchWith` reads and decorates this node's
										// `matchWith` the same way the child equations do.
										final Thunk<NASTs> matchExpr = (new Thunk(new Thunk.Evaluable<NASTs>() {

											@Override
											public final NASTs eval() {
												return (NASTs)new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns));
											}
										}));
										return (NMaybe)(new Thunk(new Thunk.Evaluable<NMaybe>() {

											@Override
											public final NMaybe eval() {
												final Thunk<NMaybe> matchFail = (new Thunk(new Thunk.Evaluable<NMaybe>() {

													@Override
													public final NMaybe eval() {
														return (NMaybe)(new Thunk(new Thunk.Evaluable<NMaybe>() {

															@Override
															public final NMaybe eval() {
																new Thunk(new Thunk.Evaluable<NMaybe>() {

																	@Override
																	public final NMaybe eval() {
																		return (NMaybe) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:139:6\n")));
																	}
																});
																// When the value is not a cons and cannot forward,
																// the check yields `nothing`, so the whole
																// `substitution` becomes `nothing` rather than an
																// error.
																return new Pnothing();
															}
														})).eval();
													}
												}));
												return (new PatternLazy<DecoratedNode, NMaybe>() {

													@Override
													public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutinee_iter) {
														while(true) {
															final DecoratedNode scrutinee = scrutinee_iter;
															final Node scrutineeNode = scrutinee.undecorate();
															// Both children of the cons are left unexamined
															// here, because this check only needs to know that
															// the value is a cons.
															if(scrutineeNode instanceof PconsAST) {
																new Thunk(new Thunk.Evaluable<DecoratedNode>() {

																	@Override
																	public final DecoratedNode eval() {
																		return scrutinee.childDecorated(0);
																	}
																});
																new Thunk(new Thunk.Evaluable<DecoratedNode>() {

																	@Override
																	public final DecoratedNode eval() {
																		return scrutinee.childDecorated(1);
																	}
																});
																return (NMaybe)(new Thunk(new Thunk.Evaluable<NMaybe>() {

																	@Override
																	public final NMaybe eval() {
																		final Thunk<NMaybe> innerMatchFail = (new Thunk(new Thunk.Evaluable<NMaybe>() {

																			@Override
																			public final NMaybe eval() {
																				return (NMaybe)matchFail.eval();
																			}
																		}));
																		return (NMaybe)(new Thunk(new Thunk.Evaluable<NMaybe>() {

																			@Override
																			public final NMaybe eval() {
																				new Thunk(new Thunk.Evaluable<NMaybe>() {

																					@Override
																					public final NMaybe eval() {
																						return (NMaybe)innerMatchFail.eval();
																					}
																				});
																				// A cons yields `just(unit)`, which lets the mapped
																				// append function pass through to the `ap` steps.
																				return new Pjust(new Thunk(new Thunk.Evaluable<Object>() {

																					@Override
																					public final Object eval() {
																						return new Punit();
																					}
																				}));
																			}
																		})).eval();
																	}
																})).eval();
															}
															// Forwarding is followed here as in the child
															// equations, so `substitution` succeeds on exactly
															// the values that the children can be split from.
															if(!scrutinee_iter.undecorate().hasForward()) return (NMaybe)matchFail.eval();
															scrutinee_iter = scrutinee_iter.forward();
															continue;
														}
													}
												}.eval(context, ((NASTs)matchExpr.eval()).decorate(context, (Lazy[])null)));
											}
										})).eval();
									}
								}))}, null);
							}
						})), context.childDecoratedSynthesizedLazy(0, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)}, null);
					}
				})), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns)}, null);
				return rhs;
			}
		};
	}

	// Runtime descriptor for this production, used to rebuild a node from an AST and to report its
	// name, its signature and its child and annotation counts.
	public static final class Prodleton extends RTTIManager.Prodleton<PconsASTPattern> {

		@Override
		public PconsASTPattern reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rejects the AST unless the requested type unifies with `ASTPatterns`, there are
			// exactly two children, and there are no annotations. Each check throws a
			// `SilverError` describing the mismatch.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPatterns");
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consASTPattern AST.");
			if(childASTs.length != 2) throw new SilverError("Production silver:rewrite:consASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:rewrite:consASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object h = null;
			Object t = null;
			// Each child is reified against its declared nonterminal. A failure is wrapped in a
			// `ChildReifyTraceException` giving the child's name, the total of 2 children and the
			// child's index, so the error points to the faulty subtree.
			try { h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[0]); } catch(final SilverException se) { throw new ChildReifyTraceException("silver:rewrite:consASTPattern", "h", 2, 0, se); }
			try { t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPatterns"), childASTs[1]); } catch(final SilverException se) { throw new ChildReifyTraceException("silver:rewrite:consASTPattern", "t", 2, 1, se); }
			// The reified children go to the two-argument constructor.
			return new PconsASTPattern(h, t);
		}
		@Override
		public PconsASTPattern constructDirect(final Object[] children, final Object[] annotations) {
			// Reads the children positionally: index 0 is the head and index 1 is the tail. The
			// array must hold at least two entries, otherwise `ArrayIndexOutOfBoundsException` is
			// thrown, and any annotations are ignored.
			int counter = 0;
			final Object h = children[counter];
			counter++;
			final Object t = children[counter];
			counter++;
			counter = 0;
			return new PconsASTPattern(h, t);
		}
		public String getName() { return "silver:rewrite:consASTPattern"; }
		public RTTIManager.Nonterminalton<NASTPatterns> getNonterminalton() { return nonterminalton; }
		/**
		 * This signature string is what `getTypeUnparse` reports for this production.
		 */
		public String getTypeUnparse() { return "top::ASTPatterns ::= h::ASTPattern t::ASTPatterns "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 0; }
		/**
		 * Returns the inherited-attribute occurrence list `occurs_inh`.
		 */
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }

		/**
		 * Exposes the same shared static table that `getChildInheritedAttributes(int)` indexes
		 * into.
		 */
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PconsASTPattern> getProdleton() { return prodleton; }

	// There is a single shared descriptor, which `getProdleton` returns for every instance.
	public static final RTTIManager.Prodleton<PconsASTPattern> prodleton = new Prodleton();


	// Function value for this production, which lets it be called as a two-argument function from
	// Silver code.
	public static final class Factory extends NodeFactory<NASTPatterns> {
		@Override
		public final NASTPatterns invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and annotations are not used. Only the first two children are
			// read, and they are passed through unforced.
			return new PconsASTPattern(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Function type `ASTPattern` to `ASTPatterns` to `ASTPatterns`, built as a
			// two-argument function type applied to its argument types and then its result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:ASTPatterns")), new BaseTypeRep("silver:rewrite:ASTPatterns"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:consASTPattern";
		}
	}
	// Shared factory instance for this production.
	public static final NodeFactory<NASTPatterns> factory = new Factory();
}
