/*
 * Turns the head pattern of the first match rule into one primitive pattern, as a function node
 * with six children: a current expression, a list of remaining expressions, a failure expression,
 * a return type, the match-rule list mrs and a decorated environment. invoke stores the children
 * in a fresh node and decorates it. It then reads the headPattern attribute of the first rule in
 * mrs and checks which production that pattern is, following forwards until a known kind turns up.
 * List cons and nil, true and false, integer, float and string literals, and named production
 * application each become the matching primitive pattern, built from the node's locals names,
 * subcase and l. Any other kind ends in an error, and anything thrown along the way is rethrown as
 * a TraceException that names the function.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.OriginContext;
import common.Thunk;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TFloat_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.extension.patternmatching.PconsListPattern;
import silver.compiler.extension.patternmatching.PconvStringsToVarBinders;
import silver.compiler.extension.patternmatching.PfalsePattern;
import silver.compiler.extension.patternmatching.PfltPattern;
import silver.compiler.extension.patternmatching.PintPattern;
import silver.compiler.extension.patternmatching.PnilListPattern;
import silver.compiler.extension.patternmatching.PstrPattern;
import silver.compiler.extension.patternmatching.PtruePattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.compiler.modification.primitivepattern.NPrimPattern;
import silver.compiler.modification.primitivepattern.PbooleanPattern;
import silver.compiler.modification.primitivepattern.PconslstPattern;
import silver.compiler.modification.primitivepattern.PfloatPattern;
import silver.compiler.modification.primitivepattern.PintegerPattern;
import silver.compiler.modification.primitivepattern.PnilPattern;
import silver.compiler.modification.primitivepattern.PprodPattern;
import silver.compiler.modification.primitivepattern.PstringPattern;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.Phead;

/**
 * Node for one call of the function; the static arrays below are shared by every instance and are
 * indexed either by child position or by local-attribute index.
 */
public final class PmonadAllConCaseTransform extends FunctionNode {
	/**
	 * Child positions 0 to 5 match the constructor's argument order and the getChild switch;
	 * invoke reads mrs through childAsIsLazy(i_mrs), so these constants and that order must stay
	 * in step.
	 */
	public static final int i_currExpr = 0;
	public static final int i_restExprs = 1;
	public static final int i_failCase = 2;
	public static final int i_retType = 3;
	public static final int i_mrs = 4;
	public static final int i_env = 5;
	/**
	 * The local-attribute count comes from the package Init, so the three local arrays below are
	 * sized to the same count the locals names, subcase and l are indexed into.
	 */
	public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform;
	/**
	 * Holds the name of each local attribute by index, for getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, six in all; a slot stays null unless the static block gives it an array.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * All six entries are -1, one per child.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the two Expr children (0 and 2) and the Type child (3) get inherited-attribute
		// arrays, each sized to its nonterminal's inherited count; children 1, 4 and 5 keep null
		// slots, so getChildInheritedAttributes returns null for them.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	
	/**
	 * Each child field first holds whatever the caller passed, possibly an unevaluated thunk, and
	 * is overwritten with the forced value by its getter.
	 */
	private Object child_currExpr;
	private Object child_restExprs;
	private Object child_failCase;
	private Object child_retType;
	private Object child_mrs;
	private Object child_env;
	/**
	 * Shared factory that builds the result from an array of children; see Factory below.
	 */
	public static final common.NodeFactory<silver.compiler.modification.primitivepattern.NPrimPattern> factory = new Factory();
	/**
	 * Only stores the six children; nothing is evaluated or decorated until decorate is called, as
	 * invoke does.
	 */
	public PmonadAllConCaseTransform(final Object child_currExpr, final Object child_restExprs, final Object child_failCase, final Object child_retType, final Object child_mrs, final Object child_env) {
		super();
		this.child_currExpr = child_currExpr;
		this.child_restExprs = child_restExprs;
		this.child_failCase = child_failCase;
		this.child_retType = child_retType;
		this.child_mrs = child_mrs;
		this.child_env = child_env;
	}
	public final common.ConsCell getChild_restExprs() {
		// demand forces the stored value, and writing the result back means later calls skip
		// evaluation; the cast throws ClassCastException if the child is not a ConsCell.
		common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_restExprs);
		this.child_restExprs = result;
		return result;
	}
	public final DecoratedNode getChild_env() {
		// Same force-and-cache step as the other getters; the env child is expected to be already
		// decorated, so no inherited attributes are supplied for it.
		DecoratedNode result = (DecoratedNode) common.Util.demand(this.child_env);
		this.child_env = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_failCase() {
		// Forces and caches the failure expression; nothing in invoke reads this child.
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_failCase);
		this.child_failCase = result;
		return result;
	}
	public final silver.compiler.definition.type.NType getChild_retType() {
		// Forces and caches the return type, which has an inherited-attribute slot at index 3.
		silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(this.child_retType);
		this.child_retType = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_currExpr() {
		// Forces and caches the current expression, which has an inherited-attribute slot at index
		// 0.
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_currExpr);
		this.child_currExpr = result;
		return result;
	}
	public final common.ConsCell getChild_mrs() {
		// Forces and caches mrs, the list whose first rule supplies the head pattern.
		common.ConsCell result = (common.ConsCell) common.Util.demand(this.child_mrs);
		this.child_mrs = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Returns the forced child for indices 0 to 5, using the caching getters, and null for any
		// other index instead of throwing.
		switch (index) {
			case 4: return this.getChild_mrs();
			case 2: return this.getChild_failCase();
			case 3: return this.getChild_retType();
			case 5: return this.getChild_env();
			case 0: return this.getChild_currExpr();
			case 1: return this.getChild_restExprs();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		// Returns the stored child without forcing it, so the result may be a thunk or, after a
		// getter has run, the cached value; any other index gives null.
		switch (index) {
			case 4: return this.child_mrs;
			case 2: return this.child_failCase;
			case 3: return this.child_retType;
			case 5: return this.child_env;
			case 0: return this.child_currExpr;
			case 1: return this.child_restExprs;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Fixed at six, matching the constructor arguments and the i_ constants.
		return 6;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// Looks up the shared static table by local index; an index of num_local_attrs or more
		// throws ArrayIndexOutOfBoundsException.
		return PmonadAllConCaseTransform.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// Returns null for children 1, 4 and 5, since the static block allocates arrays only for
		// 0, 2 and 3.
		return PmonadAllConCaseTransform.childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		// Returns the shared equation for a local attribute.
		return PmonadAllConCaseTransform.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PmonadAllConCaseTransform.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		// Index into the shared name table; this lookup does not check the range.
		return PmonadAllConCaseTransform.occurs_local[index];
	}
	public String getName() {
		// Fully qualified name, the same string that toString of Factory and the TraceException
		// message use.
		return "silver:compiler:extension:implicit_monads:monadAllConCaseTransform";
	}
	/**
	 * Builds the primitive pattern eagerly: every thunk on the main path is evaluated before
	 * invoke returns, so failures come up here and are caught below.
	 */
	public static NPrimPattern invoke(final OriginContext originCtx, final Object child_currExpr, final Object child_restExprs, final Object child_failCase, final Object child_retType, final Object child_mrs, final Object child_env) {
		try {
			// The decorated node built here is the context that every branch reads its children
			// and its locals names, subcase and l from.
			final DecoratedNode context = new PmonadAllConCaseTransform(child_currExpr, child_restExprs, child_failCase, child_retType, child_mrs, child_env).decorate(originCtx);
			// Each outer thunk is created and evaluated at once with eval(), so this wrapping only
			// nests scopes and does not delay the work.
			return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
				public final NPrimPattern eval() {
					// head pattern of the first match rule
					final Thunk<DecoratedNode> matchExpr = (new Thunk(new Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() {
							// Phead receives mrs still unforced, through childAsIsLazy; the first
							// rule it returns is decorated with this node as parent and a null
							// inherited-attribute array, and then its headPattern synthesized
							// attribute is read as a decorated node.
							return (DecoratedNode)common.Util.<Decorable>uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_mrs))).decorate(context, (Lazy[])null).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
						}
					}));
					return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
						public final NPrimPattern eval() {
							// used when the head pattern is not one of the handled pattern kinds
							final Thunk<NPrimPattern> matchFail = (new Thunk(new Thunk.Evaluable<NPrimPattern>() {
								public final NPrimPattern eval() {
									return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
										public final NPrimPattern eval() {
											new Thunk(new Thunk.Evaluable<NPrimPattern>() {
												public final NPrimPattern eval() {
													return (NPrimPattern)common.Util.<NPrimPattern>uncheckedCast(silver.core.Perror.invoke(originCtx, (new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Case.sv:384:4\n"))));
												}
											});
											// Raised through Perror once no handled pattern kind
											// is found; the exception then reaches the catch at
											// the end of invoke and is wrapped.
											return (NPrimPattern)common.Util.<NPrimPattern>uncheckedCast(silver.core.Perror.invoke(originCtx, (new common.StringCatter("Can only have constructor patterns in monadAllConCaseTransform"))));
										}
									}).eval();
								}
							}));
							// walks the forwarding chain of the head pattern until a known pattern kind is found
							return (new common.PatternLazy<DecoratedNode, NPrimPattern>() {
								// The context parameter shadows the outer decorated node but
								// receives that same node from the eval call at the end. darg
								// starts as the decorated head pattern and is replaced by its
								// forward on each pass.
								public final NPrimPattern eval(final DecoratedNode context, DecoratedNode darg) {
									while(true) {
										// A final copy is needed because the anonymous thunks
										// below can capture only effectively final locals, and
										// darg is reassigned at the end of each pass.
										final DecoratedNode scrutinee = darg;
										// Each test compares the undecorated production class; the
										// first test that matches returns, so at most one branch
										// builds a result per pass.
										if (scrutinee.undecorate() instanceof PconsListPattern) {
											final Thunk<DecoratedNode> head = (new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													// Child 0 of the cons pattern is its head
													// sub-pattern and child 2 its tail; the result built
													// below binds variables from names in their place.
													return scrutinee.childDecorated(0);
												}
											}));
											new Thunk(new Thunk.Evaluable<TColonColon_t>() {
												public final TColonColon_t eval() {
													return (TColonColon_t)scrutinee.childAsIs(1);
												}
											});
											final Thunk<DecoratedNode> tail = (new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(2);
												}
											}));
											return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
												public final NPrimPattern eval() {
													final Thunk<NPrimPattern> matchFail2 = (new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															return matchFail.eval();
														}
													}));
													return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															final Thunk<NPrimPattern> matchFail3 = (new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																public final NPrimPattern eval() {
																	return matchFail2.eval();
																}
															}));
															return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																public final NPrimPattern eval() {
																	new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																		public final NPrimPattern eval() {
																			return matchFail3.eval();
																		}
																	});
																	return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																		public final NPrimPattern eval() {
																			new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																				public final DecoratedNode eval() {
																					return tail.eval();
																				}
																			});
																			return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																				public final NPrimPattern eval() {
																					new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																						public final DecoratedNode eval() {
																							return head.eval();
																						}
																					});
																					// The arguments are the first name, the second name,
																					// then subcase and l. For example, with names =
																					// ["h", "t"], the head binds h and the tail binds t,
																					// whatever the original sub-patterns were.
																					return (NPrimPattern)new PconslstPattern(new Thunk(new Thunk.Evaluable<Object>() {
																						public final Object eval() {
																							// localAsIsLazy passes names as an unforced thunk,
																							// so the list is computed only when the pattern
																							// needs its head binder.
																							return common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_367_2_names__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)));
																						}
																					}), new Thunk(new Thunk.Evaluable<Object>() {
																						public final Object eval() {
																							// The second binder is the head of the tail of
																							// names, which means names needs at least two
																							// entries for this branch.
																							return common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
																								public final Object eval() {
																									return silver.core.Ptail.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_367_2_names__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform));
																								}
																							})));
																						}
																					}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)));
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
										// Both boolean branches pass literal text ("false" here,
										// "true" below) to PbooleanPattern, so the keyword token
										// is not carried into the result.
										if (scrutinee.undecorate() instanceof PfalsePattern) {
											new Thunk(new Thunk.Evaluable<TFalse_kwd>() {
												public final TFalse_kwd eval() {
													return (TFalse_kwd)scrutinee.childAsIs(0);
												}
											});
											return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
												public final NPrimPattern eval() {
													new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															return matchFail.eval();
														}
													});
													// Every literal-pattern branch builds the same
													// trailing arguments: an arrow token "->" placed at
													// the location that the local l holds (undecorated
													// and cast to NLocation), then subcase and l
													// themselves.
													return new PbooleanPattern((new common.StringCatter("false")), new Thunk(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new TArrow_kwd((new common.StringCatter("->")), (NLocation)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform).undecorate());
														}
													}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)));
												}
											}).eval();
										}
										// Child 0 of a float pattern is its literal token, which
										// is passed through unchanged as the value of the new
										// PfloatPattern.
										if (scrutinee.undecorate() instanceof PfltPattern) {
											final Thunk<TFloat_t> f = (new Thunk(new Thunk.Evaluable<TFloat_t>() {
												public final TFloat_t eval() {
													return (TFloat_t)scrutinee.childAsIs(0);
												}
											}));
											return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
												public final NPrimPattern eval() {
													new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															return matchFail.eval();
														}
													});
													return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															final Thunk<TFloat_t> floatIt = (new Thunk(new Thunk.Evaluable<TFloat_t>() {
																public final TFloat_t eval() {
																	return f.eval();
																}
															}));
															// floatIt just forwards to f, so the float token is
															// read from the scrutinee only when the new pattern
															// demands it.
															return new PfloatPattern(floatIt, new Thunk(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return new TArrow_kwd((new common.StringCatter("->")), (NLocation)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform).undecorate());
																}
															}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)));
														}
													}).eval();
												}
											}).eval();
										}
										// Child 0 is the integer literal token, reused as the
										// value of PintegerPattern the same way the float branch
										// reuses its token.
										if (scrutinee.undecorate() instanceof PintPattern) {
											final Thunk<TInt_t> n = (new Thunk(new Thunk.Evaluable<TInt_t>() {
												public final TInt_t eval() {
													return (TInt_t)scrutinee.childAsIs(0);
												}
											}));
											return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
												public final NPrimPattern eval() {
													new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															return matchFail.eval();
														}
													});
													return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															final Thunk<TInt_t> intIt = (new Thunk(new Thunk.Evaluable<TInt_t>() {
																public final TInt_t eval() {
																	return n.eval();
																}
															}));
															// The arrow, subcase and l arguments are identical
															// to those of the float and string branches, so a
															// change to one should be mirrored in the others.
															return new PintegerPattern(intIt, new Thunk(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return new TArrow_kwd((new common.StringCatter("->")), (NLocation)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform).undecorate());
																}
															}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)));
														}
													}).eval();
												}
											}).eval();
										}
										// The bracket tokens at children 0 and 1 carry no data;
										// PnilPattern takes only subcase and l, with no arrow
										// token, unlike the literal branches.
										if (scrutinee.undecorate() instanceof PnilListPattern) {
											new Thunk(new Thunk.Evaluable<TLSqr_t>() {
												public final TLSqr_t eval() {
													return (TLSqr_t)scrutinee.childAsIs(0);
												}
											});
											new Thunk(new Thunk.Evaluable<TRSqr_t>() {
												public final TRSqr_t eval() {
													return (TRSqr_t)scrutinee.childAsIs(1);
												}
											});
											return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
												public final NPrimPattern eval() {
													final Thunk<NPrimPattern> matchFail4 = (new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															return matchFail.eval();
														}
													}));
													return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																public final NPrimPattern eval() {
																	return matchFail4.eval();
																}
															});
															// Both arguments are passed as undecorate-on-demand
															// thunks, so subcase and l are decorated on this
															// node and handed over as plain trees.
															return new PnilPattern(Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)));
														}
													}).eval();
												}
											}).eval();
										}
										// For a named production application, only the qualified
										// name at child 0 is reused; the tokens at 1, 3 and 5 and
										// the parts at 2 and 4 are not passed to the result.
										if (scrutinee.undecorate() instanceof silver.compiler.extension.patternmatching.PprodAppPattern_named) {
											final Thunk<DecoratedNode> qn = (new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													// qn stays decorated until Thunk.transformUndecorate
													// strips it for PprodPattern, so the name node
													// itself is what carries over.
													return scrutinee.childDecorated(0);
												}
											}));
											new Thunk(new Thunk.Evaluable<TLParen_t>() {
												public final TLParen_t eval() {
													return (TLParen_t)scrutinee.childAsIs(1);
												}
											});
											new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(2);
												}
											});
											new Thunk(new Thunk.Evaluable<TComma_t>() {
												public final TComma_t eval() {
													return (TComma_t)scrutinee.childAsIs(3);
												}
											});
											new Thunk(new Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(4);
												}
											});
											new Thunk(new Thunk.Evaluable<TRParen_t>() {
												public final TRParen_t eval() {
													return (TRParen_t)scrutinee.childAsIs(5);
												}
											});
											return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
												public final NPrimPattern eval() {
													final Thunk<NPrimPattern> matchFail5 = (new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															return matchFail.eval();
														}
													}));
													return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															final Thunk<NPrimPattern> matchFail6 = (new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																public final NPrimPattern eval() {
																	return matchFail5.eval();
																}
															}));
															return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																public final NPrimPattern eval() {
																	final Thunk<NPrimPattern> matchFail7 = (new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																		public final NPrimPattern eval() {
																			return matchFail6.eval();
																		}
																	}));
																	return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																		public final NPrimPattern eval() {
																			final Thunk<NPrimPattern> matchFail8 = (new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																				public final NPrimPattern eval() {
																					return matchFail7.eval();
																				}
																			}));
																			return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																				public final NPrimPattern eval() {
																					final Thunk<NPrimPattern> matchFail9 = (new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																						public final NPrimPattern eval() {
																							return matchFail8.eval();
																						}
																					}));
																					return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																						public final NPrimPattern eval() {
																							new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																								public final NPrimPattern eval() {
																									return matchFail9.eval();
																								}
																							});
																							return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
																								public final NPrimPattern eval() {
																									final Thunk<DecoratedNode> qnCopy = (new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																										public final DecoratedNode eval() {
																											return qn.eval();
																										}
																									}));
																									// Builds the production pattern from the same name
																									// as the head pattern, parentheses, the binders that
																									// PconvStringsToVarBinders makes from names and l,
																									// an arrow at l, then subcase and l; the argument
																									// list depends only on names, not on the original
																									// arguments.
																									return new PprodPattern(Thunk.transformUndecorate(qnCopy), new Thunk(new Thunk.Evaluable<Object>() {
																										public final Object eval() {
																											// Both parentheses are placed at PbogusLoc rather
																											// than at l, so only the binders, the arrow and the
																											// pattern itself take the location from l.
																											return new TLParen_t((new common.StringCatter("(")), PbogusLoc.invoke(originCtx));
																										}
																									}), new Thunk(new Thunk.Evaluable<Object>() {
																										public final Object eval() {
																											// names is passed unforced here as well; l is
																											// undecorated before the binders receive it.
																											return PconvStringsToVarBinders.invoke(originCtx, context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_367_2_names__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)));
																										}
																									}), new Thunk(new Thunk.Evaluable<Object>() {
																										public final Object eval() {
																											return new TRParen_t((new common.StringCatter(")")), PbogusLoc.invoke(originCtx));
																										}
																									}), new Thunk(new Thunk.Evaluable<Object>() {
																										public final Object eval() {
																											// Same arrow token as the literal branches, located
																											// at the NLocation taken from l.
																											return new TArrow_kwd((new common.StringCatter("->")), (NLocation)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform).undecorate());
																										}
																									}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)));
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
										// Child 0 is the string literal token, wrapped by strIt
										// and reused as the value of PstringPattern.
										if (scrutinee.undecorate() instanceof PstrPattern) {
											final Thunk<TString_t> s = (new Thunk(new Thunk.Evaluable<TString_t>() {
												public final TString_t eval() {
													return (TString_t)scrutinee.childAsIs(0);
												}
											}));
											return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
												public final NPrimPattern eval() {
													new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															return matchFail.eval();
														}
													});
													return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															final Thunk<TString_t> strIt = (new Thunk(new Thunk.Evaluable<TString_t>() {
																public final TString_t eval() {
																	return s.eval();
																}
															}));
															// The string token is passed through as is, so any
															// quoting it carries stays unchanged.
															return new PstringPattern(strIt, new Thunk(new Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return new TArrow_kwd((new common.StringCatter("->")), (NLocation)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform).undecorate());
																}
															}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)));
														}
													}).eval();
												}
											}).eval();
										}
										// Mirrors the false branch: the keyword child is ignored
										// and the literal text "true" is passed instead.
										if (scrutinee.undecorate() instanceof PtruePattern) {
											new Thunk(new Thunk.Evaluable<TTrue_kwd>() {
												public final TTrue_kwd eval() {
													return (TTrue_kwd)scrutinee.childAsIs(0);
												}
											});
											return (NPrimPattern)new Thunk(new Thunk.Evaluable<NPrimPattern>() {
												public final NPrimPattern eval() {
													new Thunk(new Thunk.Evaluable<NPrimPattern>() {
														public final NPrimPattern eval() {
															return matchFail.eval();
														}
													});
													// The arguments are the same as in the false branch
													// except for the text, so both boolean cases share
													// one PbooleanPattern shape.
													return new PbooleanPattern((new common.StringCatter("true")), new Thunk(new Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new TArrow_kwd((new common.StringCatter("->")), (NLocation)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform).undecorate());
														}
													}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform)));
												}
											}).eval();
										}
										// Reached when none of the eight tests matched. With no
										// forward the error is raised; otherwise the loop retries
										// on the forward. For example, a pattern production that
										// forwards to an integer pattern fails all eight tests on
										// the first pass and matches PintPattern on the second.
										if (!darg.undecorate().hasForward()) { return matchFail.eval(); }
										// forward() gives the decorated forward tree, which
										// becomes the next scrutinee. The loop ends only on a
										// match or on a node with no forward.
										darg = darg.forward();
									}
								}
							}).eval((context), (matchExpr.<DecoratedNode>eval()));
						}
					}).eval();
				}
			}).eval();
		} catch (Throwable t) {
			// Every throwable from building or decorating, including the Perror calls above and
			// any failed cast, is rethrown with this function's name, with the original kept as
			// the cause.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadAllConCaseTransform", t);
		}
	}
	/**
	 * Lets generic code call the function from an array of children; only the six children are
	 * used.
	 */
	public static final class Factory extends common.NodeFactory<NPrimPattern> {
		public Factory() { super(); }
		@Override
		public final NPrimPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children must be in constructor order, currExpr through env, and annotations are
			// ignored; an array shorter than six throws ArrayIndexOutOfBoundsException.
			return PmonadAllConCaseTransform.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is built by applying a six-argument function constructor one type at a
			// time: Expr, list of Expr, Expr, Type, list of AbstractMatchRule and decorated Env,
			// with PrimPattern applied last as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
		}
		@Override
		public final String toString() {
			// Returns the same qualified name as getName on the node.
			return "silver:compiler:extension:implicit_monads:monadAllConCaseTransform";
		}
	}
}
