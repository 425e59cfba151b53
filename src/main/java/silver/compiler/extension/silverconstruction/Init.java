/*
 * Brings this grammar's runtime tables up in three phases, initAllStatics, init and postInit, each
 * guarded by its own flag and each also running the same phase in the fourteen grammars it depends
 * on. init registers this grammar's seventeen terminals and seventeen productions with
 * RTTIManager. It also adds two pieces to collection attributes on nonterminalAST: a lazy list of
 * nine antiquote production names, and a translation that turns an AST of antiquote_name or
 * antiquote_qName into a call of makeName or makeQName. postInit attaches each nonterminal's
 * decorators to this grammar's productions of that nonterminal. Nothing here checks that the
 * phases run in order.
 */
package silver.compiler.extension.silverconstruction;

import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.compiler.definition.core.NAspectRHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NExprInhs;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.extension.patternmatching.NPattern;
import silver.core.NEither;
import silver.core.NMaybe;
import silver.core.Pcons;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.PnamedAST;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Pright;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.reflect.util.Preify;

/**
 * Every member is static, so the class is a holder for this grammar's start-up steps; the three
 * booleans below and the public counters are its only mutable state.
 */
public class Init  {
/**
 * Set by initAllStatics on first entry; once true, every later call to initAllStatics returns at
 * once.
 */
private static boolean preInit = false;
/**
 * Set by init on first entry, so the decorator setup, dependency walk and attribute definitions of
 * init happen at most once per class loader.
 */
private static boolean init = false;
/**
 * Set by postInit on first entry; guards the decorator application so each decorator list is
 * applied to each production only once.
 */
private static boolean postInit = false;
/**
 * Only walks the dependency grammars; this grammar has no statics of its own to set up in this
 * phase, so the body is the flag check plus fourteen delegated calls.
 */
public static void initAllStatics() {
		if(preInit){
			return;
		}
		// The flag is raised before any dependency runs, so if a dependency's initAllStatics leads
		// back to this method it returns immediately instead of recursing without end.
		preInit = true;
		// Dependencies are visited in a fixed order; each of their own flags makes a grammar
		// reached from several paths initialise only the first time.
		silver.langutil.reflect.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.reflect.Init.initAllStatics();
		initAllStatics();
	}
/**
 * Second phase: runs inherited-attribute setup, then each dependency's init, then installs this
 * grammar's collection-attribute pieces and registers its terminals and productions.
 */
public static  void init() {
		if(init) {
			return;
		}
		// Raised before the dependency calls for the same reason as preInit: a call chain that
		// comes back here stops at the check above.
		init = true;
		// The method has an empty body, so this call contributes nothing; it keeps the step in the
		// same position as in the other grammars' init.
		setupInheritedAttributes();
		// The fourteen dependency grammars are initialised in the same order as in initAllStatics.
		silver.langutil.reflect.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.langutil.Init.init();
		silver.reflect.util.Init.init();
		silver.core.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.langutil.pp.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.reflect.Init.init();
		init();
		// Runs only after every dependency's init has returned, so the pieces and registrations
		// below are added on top of whatever those grammars installed during their own init.
		initProductionAttributeDefinitions();
	}
/**
 * Third phase: runs each dependency's postInit, then attaches decorators to the seventeen
 * productions of this grammar.
 */
public static  void postInit() {
		if(postInit) {
			return;
		}
		// Raised first, so re-entry through a dependency returns without applying decorators
		// twice.
		postInit = true;
		silver.langutil.reflect.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.reflect.util.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.reflect.Init.postInit();
		postInit();
		// Each call hands the decorators list kept on a nonterminal class to one production
		// singleton; the six quote productions are all paired with NExpr, so quoting any kind of
		// syntax yields an Expr.
		Decorator.applyDecorators(NExpr.decorators, PquoteAGDcl.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PquoteProductionStmt.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PquoteExpr.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PquoteExprInh.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PquotePattern.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PquoteTypeExpr.prodleton);
		// antiquoteExpr is the only antiquote production that also goes to NExpr; the others below
		// each go to the nonterminal of the syntax they splice into.
		Decorator.applyDecorators(NExpr.decorators, PantiquoteExpr.prodleton);
		// ExprInhs, TypeExpr, Pattern, AspectRHS and ProductionStmt antiquotes pair one-to-one
		// with the nonterminal of the same name.
		Decorator.applyDecorators(NExprInhs.decorators, PantiquoteExprInhs.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PantiquoteTypeExpr.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PantiquotePattern.prodleton);
		Decorator.applyDecorators(NAspectRHS.decorators, PantiquoteAspectRHS.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PantiquoteProductionStmt.prodleton);
		// NQName receives two productions here and again two lines below, PantiquoteQName and
		// Pantiquote_qName, so both share whatever decorators are registered on NQName.
		Decorator.applyDecorators(NQName.decorators, PantiquoteQName.prodleton);
		Decorator.applyDecorators(NQNameAttrOccur.decorators, PantiquoteQNameAttrOccur.prodleton);
		// NName likewise gets both PantiquoteName and Pantiquote_name, the latter on the last line
		// of this method.
		Decorator.applyDecorators(NName.decorators, PantiquoteName.prodleton);
		Decorator.applyDecorators(NQName.decorators, Pantiquote_qName.prodleton);
		Decorator.applyDecorators(NName.decorators, Pantiquote_name.prodleton);
	}
/**
 * Empty, so no inherited attribute is set up for this grammar during init.
 */
private static  void setupInheritedAttributes() {
	}
/**
 * Adds two pieces to collection attributes of nonterminalAST, then registers every terminal and
 * production of this grammar with RTTIManager; called once from init.
 */
private static  void initProductionAttributeDefinitions() {
		((CollectionAttribute)PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(new Lazy() {
			// The piece contributed to directAntiquoteProductions; the index into localAttributes
			// comes from the metatranslation grammar's Init, so the slot is owned there and this
			// grammar only appends to it.
			public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Builds a nine-element list of fully qualified production names with Pcons; each
				// tail is wrapped in a Thunk, so later elements are built only when a consumer
				// walks that far.
				return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:compiler:extension:silverconstruction:antiquoteExpr"), new Thunk(new Thunk.Evaluable() {
					public Object eval() {
						// Second element; the order of names follows the order of the antiquote
						// productions in registration, with antiquote_qName and antiquote_name
						// left out of this list.
						return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:compiler:extension:silverconstruction:antiquoteExprInhs"), new Thunk(new Thunk.Evaluable() {
							public Object eval() {
								return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:compiler:extension:silverconstruction:antiquoteTypeExpr"), new Thunk(new Thunk.Evaluable() {
									public Object eval() {
										return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:compiler:extension:silverconstruction:antiquotePattern"), new Thunk(new Thunk.Evaluable() {
											public Object eval() {
												// Fifth element, antiquoteAspectRHS; the list goes
												// on to antiquoteProductionStmt, antiquoteQName,
												// antiquoteQNameAttrOccur and antiquoteName.
												return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:compiler:extension:silverconstruction:antiquoteAspectRHS"), new Thunk(new Thunk.Evaluable() {
													public Object eval() {
														return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:compiler:extension:silverconstruction:antiquoteProductionStmt"), new Thunk(new Thunk.Evaluable() {
															public Object eval() {
																return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:compiler:extension:silverconstruction:antiquoteQName"), new Thunk(new Thunk.Evaluable() {
																	public Object eval() {
																		return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur"), new Thunk(new Thunk.Evaluable() {
																			public Object eval() {
																				// The ninth name is the last, and ConsCell.nil ends
																				// the list, so a consumer sees exactly nine entries.
																				return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:compiler:extension:silverconstruction:antiquoteName"), ConsCell.nil);
																			}
																		}));
																	}
																}));
															}
														}));
													}
												}));
											}
										}));
									}
								}));
							}
						}));
					}
				}));
				}
		});
		// Translates antiquote_name / antiquote_qName ASTs into calls to makeName / makeQName.
		((CollectionAttribute)PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_antiquoteTranslation__ON__silver_core_nonterminalAST]).addPiece(new Lazy() {
			// The piece contributed to antiquoteTranslation; its value is a Thunk yielding a
			// Maybe, so nothing in the match below runs until the attribute is demanded.
			public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The match reads three children of the nonterminalAST: child 0 is the production
				// name, child 1 the list of child ASTs, child 2 the list of named annotation ASTs.
				return new Thunk(new Thunk.Evaluable<NMaybe>() {
					public NMaybe eval() {
						// The production name string the outer match switches on.
						Thunk                           matchExpr1 = new Thunk(new Thunk.Evaluable<StringCatter>() {
							public StringCatter eval() {
								return (StringCatter)context.childAsIs(0);
							}
						});
						return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
							public NMaybe eval() {
								// Decorated child list; walked by the nested cons patterns of both
								// branches.
								Thunk                           matchExpr2 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
									public DecoratedNode eval() {
										return context.childDecorated(1);
									}
								});
								return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
									public NMaybe eval() {
										// Decorated annotation list; both the name branch and the
										// qName branch read this same thunk, so it is decorated at
										// most once per evaluation.
										Thunk                           matchExpr3 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
											public DecoratedNode eval() {
												return context.childDecorated(2);
											}
										});
										return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
											public NMaybe eval() {
												// Fallback for any production name other than the
												// two handled below; following the thunks inward, it
												// ends in the new Pnothing, so the piece yields
												// nothing for unrelated productions.
												Thunk                           matchFail1 = new Thunk(new Thunk.Evaluable<NMaybe>() {
													public NMaybe eval() {
														return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
															public NMaybe eval() {
																Thunk                           matchFail2 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																	public NMaybe eval() {
																		return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:silverconstruction Translation.sv:22:4\n")));
																	}
																});
																return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																	public NMaybe eval() {
																		Thunk                           matchFail3 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																			public NMaybe eval() {
																				return (NMaybe)matchFail2.eval();
																			}
																		});
																		return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																			public NMaybe eval() {
																				new Thunk(new Thunk.Evaluable<NMaybe>() {
																					public NMaybe eval() {
																						return (NMaybe)matchFail3.eval();
																					}
																				});
																				// The nothing result: a nonterminalAST whose name
																				// is, for example, silver:core:just produces
																				// Pnothing here rather than an error.
																				return new Pnothing();
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
												});
												// Switches on the production name string; each
												// accepted name gets its own branch and any other
												// name falls through to matchFail1 at the end.
												return new PatternLazy<StringCatter,NMaybe>() {
													public NMaybe eval(DecoratedNode context, StringCatter scrutineeIter) {
														StringCatter scrutinee = scrutineeIter;
														// antiquote_name branch: expects four children with
														// the spliced value third, and exactly one
														// annotation named silver:core:location.
														if (scrutinee.equals("silver:compiler:extension:silverconstruction:antiquote_name")) {
															return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																public NMaybe eval() {
																	// Failure continuation for every structural mismatch
																	// in this branch; each deeper matchFail thunk chains
																	// back here, so a wrong child count or wrong
																	// annotation all end in the same error.
																	Thunk                           matchFail4 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																		public NMaybe eval() {
																			return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																				public NMaybe eval() {
																					Thunk                           matchFail5 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																						public NMaybe eval() {
																							return (NMaybe)matchFail1.eval();
																						}
																					});
																					return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																						public NMaybe eval() {
																							new Thunk(new Thunk.Evaluable<NMaybe>() {
																								public NMaybe eval() {
																									return (NMaybe)matchFail5.eval();
																								}
																							});
																							// Calls Perror, so a malformed antiquote_name AST
																							// aborts evaluation with a message rather than
																							// yielding nothing.
																							return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
																								public Object eval() {
																									// Builds the message from a fixed prefix and the
																									// AST's pp attribute rendered by the Document show
																									// member at width 80.
																									return new StringCatter(new StringCatter("Unexpected antiquote production arguments: "),(StringCatter)((NodeFactory)Util.uncheckedCast(new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_show())).invoke(new OriginContext(context.undecorate(), null), new Object[]{Integer.valueOf(80), context.contextSynthesizedLazy(silver.langutil.reflect.Init.silver_langutil_pp__ON__silver_core_AST)}, null));
																								}
																							})));
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	});
																	// First level of the children pattern: the head is
																	// ignored and the tail is passed on as pv1.
																	return new PatternLazy<DecoratedNode,NMaybe>() {
																		public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																			// Loop used by every pattern level: if the node's
																			// production does not match and it forwards, the
																			// scrutinee becomes its forward and the checks run
																			// again; if it does not forward, the failure thunk
																			// is returned.
																			while(true) {
																				DecoratedNode scrutinee = scrutineeIter;
																				// Matching is done on the undecorated node's Java
																				// class, so a PconsAST reached only through
																				// forwarding is found by the loop rather than by
																				// this first test.
																				Node scrutineeNode = scrutinee.undecorate();
																				if (scrutineeNode instanceof PconsAST) {
																					new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																						public DecoratedNode eval() {
																							return scrutinee.childDecorated(0);
																						}
																					});
																					// The tail after the first child; matched against
																					// the next cons pattern.
																					Thunk                           pv1 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																						public DecoratedNode eval() {
																							return scrutinee.childDecorated(1);
																						}
																					});
																					return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																						public NMaybe eval() {
																							// Each nesting level adds a thunk that just
																							// evaluates the previous failure thunk, so a failure
																							// at any depth unwinds to matchFail4.
																							Thunk                           matchFail6 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																								public NMaybe eval() {
																									return (NMaybe)matchFail4.eval();
																								}
																							});
																							return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																								public NMaybe eval() {
																									Thunk                           matchFail7 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																										public NMaybe eval() {
																											return (NMaybe)matchFail6.eval();
																										}
																									});
																									// Second level: again the head is ignored and the
																									// remainder goes on as pv2.
																									return new PatternLazy<DecoratedNode,NMaybe>() {
																										public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																											while(true) {
																												DecoratedNode scrutinee = scrutineeIter;
																												Node scrutineeNode = scrutinee.undecorate();
																												if (scrutineeNode instanceof PconsAST) {
																													new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																														public DecoratedNode eval() {
																															return scrutinee.childDecorated(0);
																														}
																													});
																													Thunk                           pv2 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																														public DecoratedNode eval() {
																															return scrutinee.childDecorated(1);
																														}
																													});
																													return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																														public NMaybe eval() {
																															Thunk                           matchFail8 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																public NMaybe eval() {
																																	return (NMaybe)matchFail7.eval();
																																}
																															});
																															return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																public NMaybe eval() {
																																	Thunk                           matchFail9 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																		public NMaybe eval() {
																																			return (NMaybe)matchFail8.eval();
																																		}
																																	});
																																	// Third level: here the head is kept as pvA1, so the
																																	// spliced argument is the third element of the child
																																	// list.
																																	return new PatternLazy<DecoratedNode,NMaybe>() {
																																		public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																			while(true) {
																																				DecoratedNode scrutinee = scrutineeIter;
																																				Node scrutineeNode = scrutinee.undecorate();
																																				if (scrutineeNode instanceof PconsAST) {
																																					// Deferred access to the third child; it is used
																																					// only if the rest of the pattern matches.
																																					Thunk                           pvA1 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																						public DecoratedNode eval() {
																																							return scrutinee.childDecorated(0);
																																						}
																																					});
																																					Thunk                           pv3 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																						public DecoratedNode eval() {
																																							return scrutinee.childDecorated(1);
																																						}
																																					});
																																					return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																						public NMaybe eval() {
																																							Thunk                           matchFail10 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																								public NMaybe eval() {
																																									return (NMaybe)matchFail9.eval();
																																								}
																																							});
																																							return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																								public NMaybe eval() {
																																									Thunk                           matchFail11 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																										public NMaybe eval() {
																																											return (NMaybe)matchFail10.eval();
																																										}
																																									});
																																									// Fourth level: its head is ignored and the tail
																																									// must be empty at the next level.
																																									return new PatternLazy<DecoratedNode,NMaybe>() {
																																										public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																											while(true) {
																																												DecoratedNode scrutinee = scrutineeIter;
																																												Node scrutineeNode = scrutinee.undecorate();
																																												if (scrutineeNode instanceof PconsAST) {
																																													new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																														public DecoratedNode eval() {
																																															return scrutinee.childDecorated(0);
																																														}
																																													});
																																													Thunk                           pv4 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																														public DecoratedNode eval() {
																																															return scrutinee.childDecorated(1);
																																														}
																																													});
																																													return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																														public NMaybe eval() {
																																															Thunk                           matchFail12 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																public NMaybe eval() {
																																																	return (NMaybe)matchFail11.eval();
																																																}
																																															});
																																															return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																public NMaybe eval() {
																																																	Thunk                           matchFail13 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																		public NMaybe eval() {
																																																			return (NMaybe)matchFail12.eval();
																																																		}
																																																	});
																																																	// Requiring PnilAST after four conses fixes the
																																																	// child count at exactly four; for example a
																																																	// five-child list reaches a PconsAST here, fails,
																																																	// and through matchFail13 down to matchFail4 raises
																																																	// the error.
																																																	return new PatternLazy<DecoratedNode,NMaybe>() {
																																																		public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																																			while(true) {
																																																				DecoratedNode scrutinee = scrutineeIter;
																																																				Node scrutineeNode = scrutinee.undecorate();
																																																				if (scrutineeNode instanceof PnilAST) {
																																																					return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																						public NMaybe eval() {
																																																							Thunk                           matchFail16 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																								public NMaybe eval() {
																																																									return (NMaybe)matchFail13.eval();
																																																								}
																																																							});
																																																							// Annotation pattern on matchExpr3: one named
																																																							// annotation followed by the empty list.
																																																							return new PatternLazy<DecoratedNode,NMaybe>() {
																																																								public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																																									while(true) {
																																																										DecoratedNode scrutinee = scrutineeIter;
																																																										Node scrutineeNode = scrutinee.undecorate();
																																																										// The first annotation's pair is split into pv6,
																																																										// matched as a named AST, and pv7, which must be the
																																																										// empty annotation list.
																																																										if (scrutineeNode instanceof PconsNamedAST) {
																																																											Thunk                           pv6 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																																												public DecoratedNode eval() {
																																																													return scrutinee.childDecorated(0);
																																																												}
																																																											});
																																																											Thunk                           pv7 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																																												public DecoratedNode eval() {
																																																													return scrutinee.childDecorated(1);
																																																												}
																																																											});
																																																											return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																												public NMaybe eval() {
																																																													Thunk                           matchFail17 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																														public NMaybe eval() {
																																																															return (NMaybe)matchFail16.eval();
																																																														}
																																																													});
																																																													return new PatternLazy<DecoratedNode,NMaybe>() {
																																																														public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																																															while(true) {
																																																																DecoratedNode scrutinee = scrutineeIter;
																																																																Node scrutineeNode = scrutinee.undecorate();
																																																																// A named AST holds a name string and an AST; the
																																																																// string must name the location annotation and the
																																																																// AST becomes locAST1.
																																																																if (scrutineeNode instanceof PnamedAST) {
																																																																	Thunk                           str1 = new Thunk(new Thunk.Evaluable<StringCatter>() {
																																																																		public StringCatter eval() {
																																																																			return (StringCatter)scrutinee.childAsIs(0);
																																																																		}
																																																																	});
																																																																	Thunk                           locAST1 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																																																		public DecoratedNode eval() {
																																																																			return scrutinee.childDecorated(1);
																																																																		}
																																																																	});
																																																																	return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																		public NMaybe eval() {
																																																																			Thunk                           matchFail18 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																				public NMaybe eval() {
																																																																					return (NMaybe)matchFail17.eval();
																																																																				}
																																																																			});
																																																																			return new PatternLazy<StringCatter,NMaybe>() {
																																																																				public NMaybe eval(DecoratedNode context, StringCatter scrutineeIter) {
																																																																					StringCatter scrutinee = scrutineeIter;
																																																																					// Only the location annotation is accepted; any
																																																																					// other name skips this block and returns
																																																																					// matchFail18, which ends in the same error as the
																																																																					// other mismatches.
																																																																					if (scrutinee.equals("silver:core:location")) {
																																																																						return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																							public NMaybe eval() {
																																																																								Thunk                           matchFail19 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																									public NMaybe eval() {
																																																																										return (NMaybe)matchFail18.eval();
																																																																									}
																																																																								});
																																																																								return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																									public NMaybe eval() {
																																																																										Thunk                           matchFail20 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																											public NMaybe eval() {
																																																																												return (NMaybe)matchFail19.eval();
																																																																											}
																																																																										});
																																																																										return new PatternLazy<DecoratedNode,NMaybe>() {
																																																																											public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																																																												while(true) {
																																																																													DecoratedNode scrutinee = scrutineeIter;
																																																																													Node scrutineeNode = scrutinee.undecorate();
																																																																													// The annotation list after the location must be
																																																																													// empty, so an AST carrying a second annotation is
																																																																													// rejected.
																																																																													if (scrutineeNode instanceof PnilNamedAST) {
																																																																														return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																															public NMaybe eval() {
																																																																																// Rebinds the location AST for use in the result;
																																																																																// the indirection just defers evaluation.
																																																																																Thunk                           locAST2 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																																																																	public DecoratedNode eval() {
																																																																																		return (DecoratedNode)locAST1.eval();
																																																																																	}
																																																																																});
																																																																																return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																	public NMaybe eval() {
																																																																																		// Rebinds the third child for reification.
																																																																																		Thunk                           a1 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																																																																			public DecoratedNode eval() {
																																																																																				return (DecoratedNode)pvA1.eval();
																																																																																			}
																																																																																		});
																																																																																		return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																			public NMaybe eval() {
																																																																																				// Reifies the third child back into a value of type
																																																																																				// silver:compiler:definition:core:Expr; the result
																																																																																				// is an Either whose Left holds an error text and
																																																																																				// whose Right holds the Expr.
																																																																																				Thunk                           matchExpr4 = new Thunk(new Thunk.Evaluable<NEither>() {
																																																																																					public NEither eval() {
																																																																																						return Preify.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("silver:compiler:definition:core:Expr"), Thunk.transformUndecorate(a1));
																																																																																					}
																																																																																				});
																																																																																				return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																					public NMaybe eval() {
																																																																																						// Reached only when the reified value is neither
																																																																																						// Left nor Right after following forwards, and
																																																																																						// raises an error.
																																																																																						Thunk                           matchFail21 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																							public NMaybe eval() {
																																																																																								return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:silverconstruction Translation.sv:41:8\n")));
																																																																																							}
																																																																																						});
																																																																																						return new PatternLazy<DecoratedNode,NMaybe>() {
																																																																																							public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																																																																								while(true) {
																																																																																									DecoratedNode scrutinee = scrutineeIter;
																																																																																									Node scrutineeNode = scrutinee.undecorate();
																																																																																									// Left: reification failed, so evaluation stops with
																																																																																									// an error naming the production.
																																																																																									if (scrutineeNode instanceof Pleft) {
																																																																																										Thunk                           msg1 = new Thunk(new Thunk.Evaluable<StringCatter>() {
																																																																																											public StringCatter eval() {
																																																																																												return (StringCatter)scrutinee.childAsIs(0);
																																																																																											}
																																																																																										});
																																																																																										return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																											public NMaybe eval() {
																																																																																												new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																													public NMaybe eval() {
																																																																																														return (NMaybe)matchFail21.eval();
																																																																																													}
																																																																																												});
																																																																																												return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																													public NMaybe eval() {
																																																																																														Thunk                           msg2 = new Thunk(new Thunk.Evaluable<StringCatter>() {
																																																																																															public StringCatter eval() {
																																																																																																return (StringCatter)msg1.eval();
																																																																																															}
																																																																																														});
																																																																																														return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																															public Object eval() {
																																																																																																// Example: name
																																																																																																// silver:compiler:extension:silverconstruction:antiquote_name
																																																																																																// and message x give "Error in reifying child of
																																																																																																// production
																																																																																																// silver:compiler:extension:silverconstruction:antiquote_name:"
																																																																																																// followed by a newline and x.
																																																																																																return new StringCatter(new StringCatter("Error in reifying child of production "),new StringCatter((StringCatter)context.childAsIs(0),new StringCatter(new StringCatter(":\n"),(StringCatter)msg2.eval())));
																																																																																															}
																																																																																														})));
																																																																																													}
																																																																																												}).eval();
																																																																																											}
																																																																																										}).eval();
																																																																																									}
																																																																																									// Right: the child reified to an Expr, which becomes
																																																																																									// the first argument of the call built below.
																																																																																									if (scrutineeNode instanceof Pright) {
																																																																																										Thunk                           e1 = new Thunk(new Thunk.Evaluable<NExpr>() {
																																																																																											public NExpr eval() {
																																																																																												return (NExpr)scrutinee.childAsIs(0);
																																																																																											}
																																																																																										});
																																																																																										return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																											public NMaybe eval() {
																																																																																												new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																													public NMaybe eval() {
																																																																																														return (NMaybe)matchFail21.eval();
																																																																																													}
																																																																																												});
																																																																																												return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																													public NMaybe eval() {
																																																																																														Thunk                           e2 = new Thunk(new Thunk.Evaluable<NExpr>() {
																																																																																															public NExpr eval() {
																																																																																																return (NExpr)e1.eval();
																																																																																															}
																																																																																														});
																																																																																														// The successful result: just a function-call Expr,
																																																																																														// wrapped in a Thunk so the call tree is built only
																																																																																														// when the Maybe's contents are read.
																																																																																														return new Pjust(new Thunk(new Thunk.Evaluable<Object>() {
																																																																																															public Object eval() {
																																																																																																// Every node of the built call takes its location
																																																																																																// from the givenLocation local of the
																																																																																																// nonterminalAST, read three times here through the
																																																																																																// same local index.
																																																																																																return PmkFullFunctionInvocation.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																																	public Object eval() {
																																																																																																		return new PbaseExpr(new Thunk(new Thunk.Evaluable<Object>() {
																																																																																																			public Object eval() {
																																																																																																				// The callee is the qualified name
																																																																																																				// silver:compiler:metatranslation:makeName wrapped
																																																																																																				// in baseExpr.
																																																																																																				return PqName.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), new StringCatter("silver:compiler:metatranslation:makeName"));
																																																																																																			}
																																																																																																		}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)));
																																																																																																	}
																																																																																																}), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																																	public Object eval() {
																																																																																																		// Arguments in order: the reified Expr, then the
																																																																																																		// location AST's translation; the final ConsCell.nil
																																																																																																		// passed to mkFullFunctionInvocation is an empty
																																																																																																		// list of further arguments.
																																																																																																		return Pcons.invoke(new OriginContext(context.undecorate(), null), e2, new Thunk(new Thunk.Evaluable<Object>() {
																																																																																																			public Object eval() {
																																																																																																				return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																																					public Object eval() {
																																																																																																						// The location is not reified but translated, so the
																																																																																																						// call receives an Expr that rebuilds the location
																																																																																																						// value instead of the value itself.
																																																																																																						return ((DecoratedNode)locAST2.eval()).synthesized(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_translation__ON__silver_core_AST);
																																																																																																					}
																																																																																																				}), ConsCell.nil);
																																																																																																			}
																																																																																																		}));
																																																																																																	}
																																																																																																}), ConsCell.nil);
																																																																																															}
																																																																																														}));
																																																																																													}
																																																																																												}).eval();
																																																																																											}
																																																																																										}).eval();
																																																																																									}
																																																																																									// Neither Either constructor matched; if the Either
																																																																																									// forwards, the loop retries on its forward,
																																																																																									// otherwise matchFail21 raises its error.
																																																																																									if (!scrutineeIter.undecorate().hasForward())
																																																																																										return (NMaybe)matchFail21.eval();
																																																																																									scrutineeIter = scrutineeIter.forward();
																																																																																								}
																																																																																							}
																																																																																						}.eval(context, ((NEither)matchExpr4.eval()).decorate(context, (Lazy[])null));
																																																																																					}
																																																																																				}).eval();
																																																																																			}
																																																																																		}).eval();
																																																																																	}
																																																																																}).eval();
																																																																															}
																																																																														}).eval();
																																																																													}
																																																																													// An annotation tail that is not PnilNamedAST and
																																																																													// does not forward falls back through matchFail20 to
																																																																													// the arguments error.
																																																																													if (!scrutineeIter.undecorate().hasForward())
																																																																														return (NMaybe)matchFail20.eval();
																																																																													scrutineeIter = scrutineeIter.forward();
																																																																												}
																																																																											}
																																																																										}.eval(context, (DecoratedNode)pv7.eval());
																																																																									}
																																																																								}).eval();
																																																																							}
																																																																						}).eval();
																																																																					}
																																																																					// Name string was not the location annotation, so
																																																																					// this branch fails into the shared error chain.
																																																																					return (NMaybe)matchFail18.eval();
																																																																				}
																																																																			}.eval(context, (StringCatter)str1.eval());
																																																																		}
																																																																	}).eval();
																																																																}
																																																																// A first annotation that is not PnamedAST and does
																																																																// not forward fails the same way.
																																																																if (!scrutineeIter.undecorate().hasForward())
																																																																	return (NMaybe)matchFail17.eval();
																																																																scrutineeIter = scrutineeIter.forward();
																																																															}
																																																														}
																																																													}.eval(context, (DecoratedNode)pv6.eval());
																																																												}
																																																											}).eval();
																																																										}
																																																										// No annotations at all, an empty annotation list,
																																																										// fails here, since PconsNamedAST is required.
																																																										if (!scrutineeIter.undecorate().hasForward())
																																																											return (NMaybe)matchFail16.eval();
																																																										scrutineeIter = scrutineeIter.forward();
																																																									}
																																																								}
																																																							}.eval(context, (DecoratedNode)matchExpr3.eval());
																																																						}
																																																					}).eval();
																																																				}
																																																				// A child list longer than four elements ends up
																																																				// here and goes to the arguments error.
																																																				if (!scrutineeIter.undecorate().hasForward())
																																																					return (NMaybe)matchFail13.eval();
																																																				scrutineeIter = scrutineeIter.forward();
																																																			}
																																																		}
																																																	}.eval(context, (DecoratedNode)pv4.eval());
																																																}
																																															}).eval();
																																														}
																																													}).eval();
																																												}
																																												// Fewer than four children makes one of these cons
																																												// levels meet PnilAST and fail into matchFail4.
																																												if (!scrutineeIter.undecorate().hasForward())
																																													return (NMaybe)matchFail11.eval();
																																												scrutineeIter = scrutineeIter.forward();
																																											}
																																										}
																																									}.eval(context, (DecoratedNode)pv3.eval());
																																								}
																																							}).eval();
																																						}
																																					}).eval();
																																				}
																																				// Failure at the third level, where the spliced
																																				// argument would have been read.
																																				if (!scrutineeIter.undecorate().hasForward())
																																					return (NMaybe)matchFail9.eval();
																																				scrutineeIter = scrutineeIter.forward();
																																			}
																																		}
																																	}.eval(context, (DecoratedNode)pv2.eval());
																																}
																															}).eval();
																														}
																													}).eval();
																												}
																												// Failure at the second level, meaning the child
																												// list held exactly one element.
																												if (!scrutineeIter.undecorate().hasForward())
																													return (NMaybe)matchFail7.eval();
																												scrutineeIter = scrutineeIter.forward();
																											}
																										}
																									}.eval(context, (DecoratedNode)pv1.eval());
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																				// Outermost level: an empty child list fails here,
																				// ending in the arguments error of matchFail4.
																				if (!scrutineeIter.undecorate().hasForward())
																					return (NMaybe)matchFail4.eval();
																				scrutineeIter = scrutineeIter.forward();
																			}
																		}
																	}.eval(context, (DecoratedNode)matchExpr2.eval());
																}
															}).eval();
														}
														// antiquote_qName branch: same shape as the name
														// branch, with four children, the third spliced, one
														// location annotation; it differs only in calling
														// makeQName and in its error text.
														if (scrutinee.equals("silver:compiler:extension:silverconstruction:antiquote_qName")) {
															return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																public NMaybe eval() {
																	// Failure continuation for this branch; like
																	// matchFail4 it raises the arguments error with the
																	// AST printed at width 80, and every deeper failure
																	// chains to it.
																	Thunk                           matchFail22 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																		public NMaybe eval() {
																			return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																				public NMaybe eval() {
																					Thunk                           matchFail23 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																						public NMaybe eval() {
																							return (NMaybe)matchFail1.eval();
																						}
																					});
																					return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																						public NMaybe eval() {
																							new Thunk(new Thunk.Evaluable<NMaybe>() {
																								public NMaybe eval() {
																									return (NMaybe)matchFail23.eval();
																								}
																							});
																							return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
																								public Object eval() {
																									return new StringCatter(new StringCatter("Unexpected antiquote production arguments: "),(StringCatter)((NodeFactory)Util.uncheckedCast(new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_show())).invoke(new OriginContext(context.undecorate(), null), new Object[]{Integer.valueOf(80), context.contextSynthesizedLazy(silver.langutil.reflect.Init.silver_langutil_pp__ON__silver_core_AST)}, null));
																								}
																							})));
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	});
																	// First cons level of the qName child list; the head
																	// is ignored and the tail becomes pv8.
																	return new PatternLazy<DecoratedNode,NMaybe>() {
																		public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																			while(true) {
																				DecoratedNode scrutinee = scrutineeIter;
																				Node scrutineeNode = scrutinee.undecorate();
																				if (scrutineeNode instanceof PconsAST) {
																					new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																						public DecoratedNode eval() {
																							return scrutinee.childDecorated(0);
																						}
																					});
																					Thunk                           pv8 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																						public DecoratedNode eval() {
																							return scrutinee.childDecorated(1);
																						}
																					});
																					return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																						public NMaybe eval() {
																							Thunk                           matchFail24 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																								public NMaybe eval() {
																									return (NMaybe)matchFail22.eval();
																								}
																							});
																							return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																								public NMaybe eval() {
																									Thunk                           matchFail25 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																										public NMaybe eval() {
																											return (NMaybe)matchFail24.eval();
																										}
																									});
																									// Second level; the remainder becomes pv9.
																									return new PatternLazy<DecoratedNode,NMaybe>() {
																										public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																											while(true) {
																												DecoratedNode scrutinee = scrutineeIter;
																												Node scrutineeNode = scrutinee.undecorate();
																												if (scrutineeNode instanceof PconsAST) {
																													new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																														public DecoratedNode eval() {
																															return scrutinee.childDecorated(0);
																														}
																													});
																													Thunk                           pv9 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																														public DecoratedNode eval() {
																															return scrutinee.childDecorated(1);
																														}
																													});
																													return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																														public NMaybe eval() {
																															Thunk                           matchFail26 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																public NMaybe eval() {
																																	return (NMaybe)matchFail25.eval();
																																}
																															});
																															return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																public NMaybe eval() {
																																	Thunk                           matchFail27 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																		public NMaybe eval() {
																																			return (NMaybe)matchFail26.eval();
																																		}
																																	});
																																	// Third level; its head is kept as pvA2, the value
																																	// to splice.
																																	return new PatternLazy<DecoratedNode,NMaybe>() {
																																		public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																			while(true) {
																																				DecoratedNode scrutinee = scrutineeIter;
																																				Node scrutineeNode = scrutinee.undecorate();
																																				if (scrutineeNode instanceof PconsAST) {
																																					// Deferred access to the third child of the qName
																																					// antiquote.
																																					Thunk                           pvA2 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																						public DecoratedNode eval() {
																																							return scrutinee.childDecorated(0);
																																						}
																																					});
																																					Thunk                           pv10 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																						public DecoratedNode eval() {
																																							return scrutinee.childDecorated(1);
																																						}
																																					});
																																					return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																						public NMaybe eval() {
																																							Thunk                           matchFail28 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																								public NMaybe eval() {
																																									return (NMaybe)matchFail27.eval();
																																								}
																																							});
																																							return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																								public NMaybe eval() {
																																									Thunk                           matchFail29 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																										public NMaybe eval() {
																																											return (NMaybe)matchFail28.eval();
																																										}
																																									});
																																									// Fourth level; its tail must be empty next.
																																									return new PatternLazy<DecoratedNode,NMaybe>() {
																																										public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																											while(true) {
																																												DecoratedNode scrutinee = scrutineeIter;
																																												Node scrutineeNode = scrutinee.undecorate();
																																												if (scrutineeNode instanceof PconsAST) {
																																													new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																														public DecoratedNode eval() {
																																															return scrutinee.childDecorated(0);
																																														}
																																													});
																																													Thunk                           pv11 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																														public DecoratedNode eval() {
																																															return scrutinee.childDecorated(1);
																																														}
																																													});
																																													return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																														public NMaybe eval() {
																																															Thunk                           matchFail30 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																public NMaybe eval() {
																																																	return (NMaybe)matchFail29.eval();
																																																}
																																															});
																																															return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																public NMaybe eval() {
																																																	Thunk                           matchFail31 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																		public NMaybe eval() {
																																																			return (NMaybe)matchFail30.eval();
																																																		}
																																																	});
																																																	return new PatternLazy<DecoratedNode,NMaybe>() {
																																																		public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																																			while(true) {
																																																				DecoratedNode scrutinee = scrutineeIter;
																																																				Node scrutineeNode = scrutinee.undecorate();
																																																				// An empty tail here fixes the qName child count at
																																																				// exactly four, as in the name branch.
																																																				if (scrutineeNode instanceof PnilAST) {
																																																					return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																						public NMaybe eval() {
																																																							Thunk                           matchFail32 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																								public NMaybe eval() {
																																																									return (NMaybe)matchFail31.eval();
																																																								}
																																																							});
																																																							// Annotation pattern over the same matchExpr3 thunk
																																																							// the name branch uses.
																																																							return new PatternLazy<DecoratedNode,NMaybe>() {
																																																								public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																																									while(true) {
																																																										DecoratedNode scrutinee = scrutineeIter;
																																																										Node scrutineeNode = scrutinee.undecorate();
																																																										if (scrutineeNode instanceof PconsNamedAST) {
																																																											Thunk                           pv12 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																																												public DecoratedNode eval() {
																																																													return scrutinee.childDecorated(0);
																																																												}
																																																											});
																																																											Thunk                           pv13 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																																												public DecoratedNode eval() {
																																																													return scrutinee.childDecorated(1);
																																																												}
																																																											});
																																																											return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																												public NMaybe eval() {
																																																													Thunk                           matchFail33 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																														public NMaybe eval() {
																																																															return (NMaybe)matchFail32.eval();
																																																														}
																																																													});
																																																													return new PatternLazy<DecoratedNode,NMaybe>() {
																																																														public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																																															while(true) {
																																																																DecoratedNode scrutinee = scrutineeIter;
																																																																Node scrutineeNode = scrutinee.undecorate();
																																																																// The single annotation must be a named AST whose
																																																																// name and value are bound as str2 and locAST3.
																																																																if (scrutineeNode instanceof PnamedAST) {
																																																																	Thunk                           str2 = new Thunk(new Thunk.Evaluable<StringCatter>() {
																																																																		public StringCatter eval() {
																																																																			return (StringCatter)scrutinee.childAsIs(0);
																																																																		}
																																																																	});
																																																																	Thunk                           locAST3 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																																																		public DecoratedNode eval() {
																																																																			return scrutinee.childDecorated(1);
																																																																		}
																																																																	});
																																																																	return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																		public NMaybe eval() {
																																																																			Thunk                           matchFail34 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																				public NMaybe eval() {
																																																																					return (NMaybe)matchFail33.eval();
																																																																				}
																																																																			});
																																																																			return new PatternLazy<StringCatter,NMaybe>() {
																																																																				public NMaybe eval(DecoratedNode context, StringCatter scrutineeIter) {
																																																																					StringCatter scrutinee = scrutineeIter;
																																																																					// Only the location annotation is accepted; any
																																																																					// other name returns matchFail34 at the end of this
																																																																					// block.
																																																																					if (scrutinee.equals("silver:core:location")) {
																																																																						return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																							public NMaybe eval() {
																																																																								Thunk                           matchFail35 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																									public NMaybe eval() {
																																																																										return (NMaybe)matchFail34.eval();
																																																																									}
																																																																								});
																																																																								return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																									public NMaybe eval() {
																																																																										Thunk                           matchFail36 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																											public NMaybe eval() {
																																																																												return (NMaybe)matchFail35.eval();
																																																																											}
																																																																										});
																																																																										return new PatternLazy<DecoratedNode,NMaybe>() {
																																																																											public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																																																												while(true) {
																																																																													DecoratedNode scrutinee = scrutineeIter;
																																																																													Node scrutineeNode = scrutinee.undecorate();
																																																																													// An empty annotation tail after the location is
																																																																													// required; a second annotation fails the match.
																																																																													if (scrutineeNode instanceof PnilNamedAST) {
																																																																														return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																															public NMaybe eval() {
																																																																																Thunk                           locAST4 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																																																																	public DecoratedNode eval() {
																																																																																		return (DecoratedNode)locAST3.eval();
																																																																																	}
																																																																																});
																																																																																return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																	public NMaybe eval() {
																																																																																		Thunk                           a2 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
																																																																																			public DecoratedNode eval() {
																																																																																				return (DecoratedNode)pvA2.eval();
																																																																																			}
																																																																																		});
																																																																																		return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																			public NMaybe eval() {
																																																																																				// Reifies the third child to an Expr; the target
																																																																																				// type is the same as in the name branch, so
																																																																																				// makeQName also receives an Expr.
																																																																																				Thunk                           matchExpr5 = new Thunk(new Thunk.Evaluable<NEither>() {
																																																																																					public NEither eval() {
																																																																																						return Preify.invoke(new OriginContext(context.undecorate(), null), new BaseTypeRep("silver:compiler:definition:core:Expr"), Thunk.transformUndecorate(a2));
																																																																																					}
																																																																																				});
																																																																																				return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																					public NMaybe eval() {
																																																																																						// Raised only when the reified value matches neither
																																																																																						// Either constructor after following forwards.
																																																																																						Thunk                           matchFail37 = new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																							public NMaybe eval() {
																																																																																								return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:silverconstruction Translation.sv:26:8\n")));
																																																																																							}
																																																																																						});
																																																																																						return new PatternLazy<DecoratedNode,NMaybe>() {
																																																																																							public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
																																																																																								while(true) {
																																																																																									DecoratedNode scrutinee = scrutineeIter;
																																																																																									Node scrutineeNode = scrutinee.undecorate();
																																																																																									// Left: reification failed and evaluation stops with
																																																																																									// the production name and the reifier's message.
																																																																																									if (scrutineeNode instanceof Pleft) {
																																																																																										Thunk                           msg3 = new Thunk(new Thunk.Evaluable<StringCatter>() {
																																																																																											public StringCatter eval() {
																																																																																												return (StringCatter)scrutinee.childAsIs(0);
																																																																																											}
																																																																																										});
																																																																																										return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																											public NMaybe eval() {
																																																																																												new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																													public NMaybe eval() {
																																																																																														return (NMaybe)matchFail37.eval();
																																																																																													}
																																																																																												});
																																																																																												return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																													public NMaybe eval() {
																																																																																														Thunk                           msg4 = new Thunk(new Thunk.Evaluable<StringCatter>() {
																																																																																															public StringCatter eval() {
																																																																																																return (StringCatter)msg3.eval();
																																																																																															}
																																																																																														});
																																																																																														return (NMaybe)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																															public Object eval() {
																																																																																																// Same message layout as the name branch, with child
																																																																																																// 0 naming antiquote_qName.
																																																																																																return new StringCatter(new StringCatter("Error in reifying child of production "),new StringCatter((StringCatter)context.childAsIs(0),new StringCatter(new StringCatter(":\n"),(StringCatter)msg4.eval())));
																																																																																															}
																																																																																														})));
																																																																																													}
																																																																																												}).eval();
																																																																																											}
																																																																																										}).eval();
																																																																																									}
																																																																																									// Right: the reified Expr becomes the first argument
																																																																																									// of the makeQName call.
																																																																																									if (scrutineeNode instanceof Pright) {
																																																																																										Thunk                           e3 = new Thunk(new Thunk.Evaluable<NExpr>() {
																																																																																											public NExpr eval() {
																																																																																												return (NExpr)scrutinee.childAsIs(0);
																																																																																											}
																																																																																										});
																																																																																										return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																											public NMaybe eval() {
																																																																																												new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																													public NMaybe eval() {
																																																																																														return (NMaybe)matchFail37.eval();
																																																																																													}
																																																																																												});
																																																																																												return (NMaybe)new Thunk(new Thunk.Evaluable<NMaybe>() {
																																																																																													public NMaybe eval() {
																																																																																														Thunk                           e4 = new Thunk(new Thunk.Evaluable<NExpr>() {
																																																																																															public NExpr eval() {
																																																																																																return (NExpr)e3.eval();
																																																																																															}
																																																																																														});
																																																																																														// Wraps the built call in just; the call tree is
																																																																																														// built lazily when read.
																																																																																														return new Pjust(new Thunk(new Thunk.Evaluable<Object>() {
																																																																																															public Object eval() {
																																																																																																return PmkFullFunctionInvocation.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																																	public Object eval() {
																																																																																																		return new PbaseExpr(new Thunk(new Thunk.Evaluable<Object>() {
																																																																																																			public Object eval() {
																																																																																																				// The callee differs from the name branch only here:
																																																																																																				// silver:compiler:metatranslation:makeQName.
																																																																																																				return PqName.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)), new StringCatter("silver:compiler:metatranslation:makeQName"));
																																																																																																			}
																																																																																																		}), Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_givenLocation__ON__silver_core_nonterminalAST)));
																																																																																																	}
																																																																																																}), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																																	public Object eval() {
																																																																																																		// Arguments: the reified Expr, then the location
																																																																																																		// AST's translation, in that order.
																																																																																																		return Pcons.invoke(new OriginContext(context.undecorate(), null), e4, new Thunk(new Thunk.Evaluable<Object>() {
																																																																																																			public Object eval() {
																																																																																																				return Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
																																																																																																					public Object eval() {
																																																																																																						return ((DecoratedNode)locAST4.eval()).synthesized(silver.compiler.metatranslation.Init.silver_compiler_metatranslation_translation__ON__silver_core_AST);
																																																																																																					}
																																																																																																				}), ConsCell.nil);
																																																																																																			}
																																																																																																		}));
																																																																																																	}
																																																																																																}), ConsCell.nil);
																																																																																															}
																																																																																														}));
																																																																																													}
																																																																																												}).eval();
																																																																																											}
																																																																																										}).eval();
																																																																																									}
																																																																																									// An Either that is neither Left nor Right and does
																																																																																									// not forward reaches matchFail37.
																																																																																									if (!scrutineeIter.undecorate().hasForward())
																																																																																										return (NMaybe)matchFail37.eval();
																																																																																									scrutineeIter = scrutineeIter.forward();
																																																																																								}
																																																																																							}
																																																																																						}.eval(context, ((NEither)matchExpr5.eval()).decorate(context, (Lazy[])null));
																																																																																					}
																																																																																				}).eval();
																																																																																			}
																																																																																		}).eval();
																																																																																	}
																																																																																}).eval();
																																																																															}
																																																																														}).eval();
																																																																													}
																																																																													if (!scrutineeIter.undecorate().hasForward())
																																																																														return (NMaybe)matchFail36.eval();
																																																																													scrutineeIter = scrutineeIter.forward();
																																																																												}
																																																																											}
																																																																										}.eval(context, (DecoratedNode)pv13.eval());
																																																																									}
																																																																								}).eval();
																																																																							}
																																																																						}).eval();
																																																																					}
																																																																					// Non-location annotation name in the qName branch;
																																																																					// falls through to the arguments error.
																																																																					return (NMaybe)matchFail34.eval();
																																																																				}
																																																																			}.eval(context, (StringCatter)str2.eval());
																																																																		}
																																																																	}).eval();
																																																																}
																																																																if (!scrutineeIter.undecorate().hasForward())
																																																																	return (NMaybe)matchFail33.eval();
																																																																scrutineeIter = scrutineeIter.forward();
																																																															}
																																																														}
																																																													}.eval(context, (DecoratedNode)pv12.eval());
																																																												}
																																																											}).eval();
																																																										}
																																																										if (!scrutineeIter.undecorate().hasForward())
																																																											return (NMaybe)matchFail32.eval();
																																																										scrutineeIter = scrutineeIter.forward();
																																																									}
																																																								}
																																																							}.eval(context, (DecoratedNode)matchExpr3.eval());
																																																						}
																																																					}).eval();
																																																				}
																																																				if (!scrutineeIter.undecorate().hasForward())
																																																					return (NMaybe)matchFail31.eval();
																																																				scrutineeIter = scrutineeIter.forward();
																																																			}
																																																		}
																																																	}.eval(context, (DecoratedNode)pv11.eval());
																																																}
																																															}).eval();
																																														}
																																													}).eval();
																																												}
																																												if (!scrutineeIter.undecorate().hasForward())
																																													return (NMaybe)matchFail29.eval();
																																												scrutineeIter = scrutineeIter.forward();
																																											}
																																										}
																																									}.eval(context, (DecoratedNode)pv10.eval());
																																								}
																																							}).eval();
																																						}
																																					}).eval();
																																				}
																																				if (!scrutineeIter.undecorate().hasForward())
																																					return (NMaybe)matchFail27.eval();
																																				scrutineeIter = scrutineeIter.forward();
																																			}
																																		}
																																	}.eval(context, (DecoratedNode)pv9.eval());
																																}
																															}).eval();
																														}
																													}).eval();
																												}
																												if (!scrutineeIter.undecorate().hasForward())
																													return (NMaybe)matchFail25.eval();
																												scrutineeIter = scrutineeIter.forward();
																											}
																										}
																									}.eval(context, (DecoratedNode)pv8.eval());
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																				// Outermost qName failure, such as an empty child
																				// list, ends in the arguments error of matchFail22.
																				if (!scrutineeIter.undecorate().hasForward())
																					return (NMaybe)matchFail22.eval();
																				scrutineeIter = scrutineeIter.forward();
																			}
																		}
																	}.eval(context, (DecoratedNode)matchExpr2.eval());
																}
															}).eval();
														}
														// Any production name other than the two above
														// yields nothing through matchFail1.
														return (NMaybe)matchFail1.eval();
													}
												}.eval(context, (StringCatter)matchExpr1.eval());
											}
										}).eval();
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}
		});
		{
		// Registers each of the seventeen terminals by its singleton so the runtime can look them
		// up by type.
		RTTIManager.registerTerminal(TSilverExpr_t.terminalton);
		RTTIManager.registerTerminal(TSilverExprInh_t.terminalton);
		RTTIManager.registerTerminal(TSilverPattern_t.terminalton);
		RTTIManager.registerTerminal(TSilverAGDcl_t.terminalton);
		RTTIManager.registerTerminal(TSilverProductionStmt_t.terminalton);
		RTTIManager.registerTerminal(TSilverTypeExpr_t.terminalton);
		RTTIManager.registerTerminal(TAntiquoteExpr_t.terminalton);
		RTTIManager.registerTerminal(TAntiquoteExprInhs_t.terminalton);
		RTTIManager.registerTerminal(TAntiquoteTypeExpr_t.terminalton);
		RTTIManager.registerTerminal(TAntiquotePattern_t.terminalton);
		RTTIManager.registerTerminal(TAntiquoteAspectRHS_t.terminalton);
		RTTIManager.registerTerminal(TAntiquoteProductionStmt_t.terminalton);
		RTTIManager.registerTerminal(TAntiquoteQName_t.terminalton);
		RTTIManager.registerTerminal(TAntiquoteQNameAttrOccur_t.terminalton);
		RTTIManager.registerTerminal(TAntiquoteName_t.terminalton);
		RTTIManager.registerTerminal(TAntiquote_qName_t.terminalton);
		RTTIManager.registerTerminal(TAntiquote_name_t.terminalton);
		// For each production, its own attribute definitions are installed first and the singleton
		// is registered right after, so the registered production already carries its definitions.
		PquoteAGDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PquoteAGDcl.prodleton);
		PquoteProductionStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PquoteProductionStmt.prodleton);
		PquoteExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PquoteExpr.prodleton);
		PquoteExprInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PquoteExprInh.prodleton);
		PquotePattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PquotePattern.prodleton);
		PquoteTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PquoteTypeExpr.prodleton);
		// The antiquote productions follow the six quote productions, in the same order as in the
		// decorator calls of postInit.
		PantiquoteExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteExpr.prodleton);
		PantiquoteExprInhs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteExprInhs.prodleton);
		PantiquoteTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteTypeExpr.prodleton);
		PantiquotePattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquotePattern.prodleton);
		PantiquoteAspectRHS.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteAspectRHS.prodleton);
		PantiquoteProductionStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteProductionStmt.prodleton);
		PantiquoteQName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteQName.prodleton);
		PantiquoteQNameAttrOccur.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteQNameAttrOccur.prodleton);
		PantiquoteName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteName.prodleton);
		// The two lowercase-underscore productions are registered last; they are the ones the
		// antiquoteTranslation piece above matches by name.
		Pantiquote_qName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pantiquote_qName.prodleton);
		Pantiquote_name.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pantiquote_name.prodleton);
		}
	}
/**
 * One public counter per production of this grammar, seventeen in all, each starting at zero.
 */
public static int count_local__ON__silver_compiler_extension_silverconstruction_quoteAGDcl = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_quoteProductionStmt = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_quoteExpr = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_quoteExprInh = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_quotePattern = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_quoteTypeExpr = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteExpr = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteExprInhs = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteTypeExpr = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquotePattern = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteAspectRHS = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteProductionStmt = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteQName = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteQNameAttrOccur = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquoteName = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquote_qName = 0;
public static int count_local__ON__silver_compiler_extension_silverconstruction_antiquote_name = 0;
static final DecoratedNode context = TopNode.singleton;
}
