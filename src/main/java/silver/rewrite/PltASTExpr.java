/*
 * Defines the less-than node of an ASTExpr tree, with two ASTExpr children named a and b. A node
 * can be decorated and asked for two synthesized attributes: a pretty-printed Document of the form
 * "(a < b)", and a value that evaluates both children's values. When both values are float,
 * integer or string AST values of the same kind, the value is a boolean AST holding the matching
 * Ord lt result; other pairings produce an error value through Perror. The attribute tables are
 * static and shared by every instance, and initProductionAttributeDefinitions fills them. Factory
 * and Prodleton build nodes either from a plain child array or by reifying AST children after
 * type, arity and annotation checks.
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

import silver.core.Isilver_core_Ord_Float;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Each child is stored as an Object that may still be an unevaluated thunk until one of the
 * getChild accessors forces it.
 */
public final class PltASTExpr extends NASTExpr {

	/**
	 * Child indices used by getChild, childInheritedAttributes and context.childDecorated(i_a) in
	 * the value attribute.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	/**
	 * One type name per child, in the same order as i_a and i_b; Prodleton.getChildTypes returns
	 * this array.
	 */
	public static final String[] childTypes = {"silver:rewrite:ASTExpr","silver:rewrite:ASTExpr"};
	/**
	 * Local attribute count comes from Init, so occurs_local, localAttributes and
	 * localInheritedAttributes all have this length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_ltASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The attribute tables are indexed by attribute numbers from Init. An entry stays null unless
	 * some code assigns it, and every node of this production shares the same arrays.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * -1 for each child, one entry per child in i_a/i_b order.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
			// Each child gets its own inherited-attribute array, so a definition for child a never
			// leaks into child b.
			childInheritedAttributes[i_a] = new Lazy[num_inh_attrs];
			childInheritedAttributes[i_b] = new Lazy[num_inh_attrs];
	}
	/**
	 * Holds either the value passed to the constructor or, after getChild_a has run, the forced
	 * NASTExpr.
	 */
	private Object child_a;
	private Object child_b;


	/**
	 * Children are stored exactly as given and are not forced, so building a node never evaluates
	 * its operands.
	 */
	public PltASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
		super();
		this.child_a = c_a;
		this.child_b = c_b;
	}

	public PltASTExpr(final Object c_a, final Object c_b) {
		this(null, c_a, c_b);
	}
	/**
	 * Util.demand forces the stored child. The result is written back so later calls and
	 * getChildLazy see the evaluated node. The cast fails with ClassCastException if the child is
	 * not an NASTExpr.
	 */
	public final NASTExpr getChild_a() {
		final NASTExpr result;
		result = (NASTExpr) Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final NASTExpr getChild_b() {
		final NASTExpr result;
		result = (NASTExpr) Util.demand(child_b);
		child_b = result;
		return result;
	}
	/**
	 * Only indices 0 and 1 are valid; any other index returns null instead of throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_a();
			case 1: return getChild_b();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so the caller gets a thunk or a node depending
	 * on whether getChild_a/getChild_b ran before.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_a;
			case 1: return child_b;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * Returns null for attributes this production does not define.
	 * initProductionAttributeDefinitions sets only the pp and value entries.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	/**
	 * This production never forwards. The pattern-match loops below rely on this check to stop
	 * instead of calling forward().
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller ignores hasForward() returning false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:ltASTExpr erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:rewrite:ltASTExpr";
	}

	/**
	 * Forces both children and unifies each child's runtime type with ASTExpr. A failed
	 * unification or any SilverException is rethrown as a TraceException naming the child, so the
	 * error points at a or b. When both checks pass, the result is the base type ASTExpr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a()))) {throw new SilverInternalError("Unification failed.");}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:ltASTExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b()))) {throw new SilverInternalError("Unification failed.");}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:ltASTExpr'", e);
		}

		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Fills synthesizedAttributes with the pp and value definitions. It must run before any node
	 * of this production is decorated and asked for those attributes; otherwise getSynthesized
	 * returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the nested Document Pcat(Pcat(text "(", pp a), Pcat(Pcat(text " < ", pp b), text
		// ")")). Every piece sits in a Thunk, so a child's pp is computed only when the document
		// is demanded. For example, if a prints as x and b prints as 3, the text is "(x < 3)".
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
					return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ptext(new StringCatter("("));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
							// Passes child 0's pp attribute lazily through
							// childDecoratedSynthesizedLazy to the Show Document pp member, which
							// turns it into a Document.
							return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Pcat(new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new Ptext(new StringCatter(" < "));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									public final Object eval() {
									// The same conversion as for child a, applied to child 1.
									return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
									}
								}));
							}
						}), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ptext(new StringCatter(")"));
							}
						}));
					}
				}));
	}};


		// The value attribute matches the left operand's kind first, then the right operand's
		// kind, and compares the two only when they are the same kind of literal AST.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
					return new Thunk(new Thunk.Evaluable<NAST>() {
					public final NAST eval() {
						// Child a's value is read through attrAccessCopy on a fresh OriginContext
						// and wrapped in a Thunk, so it is computed only when the outer match
						// decorates it.
						final Thunk<NAST> leftValue = new Thunk(new Thunk.Evaluable<NAST>() {
							public final NAST eval() {
								return (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
							}
						});
						return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
							public final NAST eval() {
									// Child b's value is demanded only inside the float, integer
									// and string branches. A left value of any other kind never
									// forces the right operand.
									final Thunk<NAST> rightValue = new Thunk(new Thunk.Evaluable<NAST>() {
										public final NAST eval() {
											return (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
										}
									});
									return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
										public final NAST eval() {
											// The shared fallback for every failed match, at
											// either level. It is a thunk, so the Perror call runs
											// only when a match actually fails.
											final Thunk<NAST> overloadFail = new Thunk(new Thunk.Evaluable<NAST>() {
												public final NAST eval() {
													return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
														public final NAST eval() {
															final Thunk<NAST> patternError = new Thunk(new Thunk.Evaluable<NAST>() {
																public final NAST eval() {
																	return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:178:4\n")
																));
																}
															});
															return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																public final NAST eval() {
																	new Thunk(new Thunk.Evaluable<NAST>() {
																		public final NAST eval() {
																			return (NAST) patternError.eval();
																		}
																	});
																	return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																		public final NAST eval() {
																			new Thunk(new Thunk.Evaluable<NAST>() {
																				public final NAST eval() {
																					return (NAST) rightValue.eval();
																				}
																			});
																			return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																				public final NAST eval() {
																					new Thunk(new Thunk.Evaluable<NAST>() {
																						public final NAST eval() {
																							return (NAST) leftValue.eval();
																						}
																					});
																					// Perror builds the error value returned when the
																					// operand kinds do not pair up as float/float,
																					// integer/integer or string/string.
																					return (NAST)Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("TODO: overloaded operator")));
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
											// Matches the left value: it tries the three literal
											// kinds in order. If none fits and the node forwards,
											// it retries with the forward; otherwise it falls back
											// to overloadFail. Trace: a = integerAST 3 and b =
											// integerAST 5 take the integer branch, the inner
											// match sees an integer, and the result is
											// booleanAST(lt(3, 5)), which is true. A left floatAST
											// with a right integerAST fails the inner float match
											// and ends in the same error as an unknown left kind.
											return new PatternLazy<DecoratedNode, NAST>() {
												public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												while (true) {
													final DecoratedNode scrutinee = scrutineeIter;
													Node scrutineeNode = scrutinee.undecorate();
													// A float literal's payload is its child 0. It is
													// read with childAsIs, so it is taken raw and not
													// decorated.
													if (scrutineeNode instanceof PfloatAST) {
														
														final Thunk<Float> floatX = new Thunk(new Thunk.Evaluable<Float>() {
															public final Float eval() {
																return (Float) ((Object)scrutinee.childAsIs(0));
															}
														});
														return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
															public final NAST eval() {
																// floatFail and floatInnerFail only delegate to
																// overloadFail, so a mismatched right operand gives
																// the same error as an unmatched left operand.
																final Thunk<NAST> floatFail = new Thunk(new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		return (NAST) overloadFail.eval();
																	}
																});
																return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		final Thunk<NAST> floatInnerFail = new Thunk(new Thunk.Evaluable<NAST>() {
																			public final NAST eval() {
																				return (NAST) floatFail.eval();
																			}
																		});
																		// The inner match runs the same test-then-forward
																		// loop on the right value, which is decorated with
																		// the same context and no inherited attributes.
																		return new PatternLazy<DecoratedNode, NAST>() {
																			public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																			while (true) {
																				final DecoratedNode scrutinee = scrutineeIter;
																				Node scrutineeNode = scrutinee.undecorate();
																				if (scrutineeNode instanceof PfloatAST) {
																					
																					final Thunk<Float> floatY = new Thunk(new Thunk.Evaluable<Float>() {
																						public final Float eval() {
																							return (Float) ((Object)scrutinee.childAsIs(0));
																						}
																					});
																					return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																						public final NAST eval() {
																							new Thunk(new Thunk.Evaluable<NAST>() {
																								public final NAST eval() {
																									return (NAST) floatInnerFail.eval();
																								}
																							});
																							return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																								public final NAST eval() {
																									final Thunk<Float> floatRight = new Thunk(new Thunk.Evaluable<Float>() {
																										public final Float eval() {
																											return (Float) floatY.eval();
																										}
																									});
																									return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																										public final NAST eval() {
																											final Thunk<Float> floatLeft = new Thunk(new Thunk.Evaluable<Float>() {
																												public final Float eval() {
																													return (Float) floatX.eval();
																												}
																											});
																											// The boolean AST gets a new construction origin.
																											// Its payload is a thunk, so Ord Float lt on the two
																											// payloads runs only when the boolean's child is
																											// demanded.
																											return new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
																												public final Object eval() {
																													return new Isilver_core_Ord_Float().getMember_lt().invoke(new OriginContext(context.undecorate(), null), new Object[] {floatLeft, floatRight}, null);
																												}
																											}));
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																						
																					}).eval();
																				}
																				// A right operand that is not a float but forwards
																				// is retried through its forward. When no forward is
																				// left, the match ends in floatInnerFail.
																				if (!scrutineeIter.undecorate().hasForward()) { return (NAST) floatInnerFail.eval(); }
																				scrutineeIter = scrutineeIter.forward();
																			}
																			}
																		}.eval(context, ((NAST) rightValue.eval()).decorate(context, (Lazy[]) null));
																	}
																}).eval();
															}
														}).eval();
													}
													// The integer branch mirrors the float branch, using
													// Integer payloads and Ord Integer.
													if (scrutineeNode instanceof PintegerAST) {
														
														final Thunk<Integer> intX = new Thunk(new Thunk.Evaluable<Integer>() {
															public final Integer eval() {
																return (Integer) ((Object)scrutinee.childAsIs(0));
															}
														});
														return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
															public final NAST eval() {
																final Thunk<NAST> intFail = new Thunk(new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		return (NAST) overloadFail.eval();
																	}
																});
																return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		final Thunk<NAST> intInnerFail = new Thunk(new Thunk.Evaluable<NAST>() {
																			public final NAST eval() {
																				return (NAST) intFail.eval();
																			}
																		});
																		return new PatternLazy<DecoratedNode, NAST>() {
																			public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																			while (true) {
																				final DecoratedNode scrutinee = scrutineeIter;
																				Node scrutineeNode = scrutinee.undecorate();
																				if (scrutineeNode instanceof PintegerAST) {
																					
																					final Thunk<Integer> intY = new Thunk(new Thunk.Evaluable<Integer>() {
																						public final Integer eval() {
																							return (Integer) ((Object)scrutinee.childAsIs(0));
																						}
																					});
																					return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																						public final NAST eval() {
																							new Thunk(new Thunk.Evaluable<NAST>() {
																								public final NAST eval() {
																									return (NAST) intInnerFail.eval();
																								}
																							});
																							return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																								public final NAST eval() {
																									final Thunk<Integer> intRight = new Thunk(new Thunk.Evaluable<Integer>() {
																										public final Integer eval() {
																											return (Integer) intY.eval();
																										}
																									});
																									return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																										public final NAST eval() {
																											final Thunk<Integer> intLeft = new Thunk(new Thunk.Evaluable<Integer>() {
																												public final Integer eval() {
																													return (Integer) intX.eval();
																												}
																											});
																											// Compares the Integer payloads with Ord Integer lt.
																											// As with floats, the comparison is deferred until
																											// the boolean's child is read.
																											return new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
																												public final Object eval() {
																													return new Isilver_core_Ord_Integer().getMember_lt().invoke(new OriginContext(context.undecorate(), null), new Object[] {intLeft, intRight}, null);
																												}
																											}));
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																						
																					}).eval();
																				}
																				// The right operand's forwards are followed until an
																				// integer literal appears or none remain, which
																				// leads to intInnerFail.
																				if (!scrutineeIter.undecorate().hasForward()) { return (NAST) intInnerFail.eval(); }
																				scrutineeIter = scrutineeIter.forward();
																			}
																			}
																		}.eval(context, ((NAST) rightValue.eval()).decorate(context, (Lazy[]) null));
																	}
																}).eval();
															}
														}).eval();
													}
													// The string branch mirrors the others. Its payloads
													// are StringCatter values, compared with Ord String
													// lt.
													if (scrutineeNode instanceof PstringAST) {
														
														final Thunk<StringCatter> stringX = new Thunk(new Thunk.Evaluable<StringCatter>() {
															public final StringCatter eval() {
																return (StringCatter) ((Object)scrutinee.childAsIs(0));
															}
														});
														return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
															public final NAST eval() {
																final Thunk<NAST> stringFail = new Thunk(new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		return (NAST) overloadFail.eval();
																	}
																});
																return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		final Thunk<NAST> stringInnerFail = new Thunk(new Thunk.Evaluable<NAST>() {
																			public final NAST eval() {
																				return (NAST) stringFail.eval();
																			}
																		});
																		return new PatternLazy<DecoratedNode, NAST>() {
																			public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																			while (true) {
																				final DecoratedNode scrutinee = scrutineeIter;
																				Node scrutineeNode = scrutinee.undecorate();
																				if (scrutineeNode instanceof PstringAST) {
																					
																					final Thunk<StringCatter> stringY = new Thunk(new Thunk.Evaluable<StringCatter>() {
																						public final StringCatter eval() {
																							return (StringCatter) ((Object)scrutinee.childAsIs(0));
																						}
																					});
																					return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																						public final NAST eval() {
																							new Thunk(new Thunk.Evaluable<NAST>() {
																								public final NAST eval() {
																									return (NAST) stringInnerFail.eval();
																								}
																							});
																							return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																								public final NAST eval() {
																									final Thunk<StringCatter> stringRight = new Thunk(new Thunk.Evaluable<StringCatter>() {
																										public final StringCatter eval() {
																											return (StringCatter) stringY.eval();
																										}
																									});
																									return (NAST) new Thunk(new Thunk.Evaluable<NAST>() {
																										public final NAST eval() {
																											final Thunk<StringCatter> stringLeft = new Thunk(new Thunk.Evaluable<StringCatter>() {
																												public final StringCatter eval() {
																													return (StringCatter) stringX.eval();
																												}
																											});
																											// The ordering of the two StringCatter payloads is
																											// decided by Ord String lt, evaluated lazily inside
																											// the boolean AST.
																											return new PbooleanAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
																												public final Object eval() {
																													return new Isilver_core_Ord_String().getMember_lt().invoke(new OriginContext(context.undecorate(), null), new Object[] {stringLeft, stringRight}, null);
																												}
																											}));
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																						
																					}).eval();
																				}
																				// Same forward-following rule for a string right
																				// operand; it ends in stringInnerFail when no
																				// forward remains.
																				if (!scrutineeIter.undecorate().hasForward()) { return (NAST) stringInnerFail.eval(); }
																				scrutineeIter = scrutineeIter.forward();
																			}
																			}
																		}.eval(context, ((NAST) rightValue.eval()).decorate(context, (Lazy[]) null));
																	}
																}).eval();
															}
														}).eval();
													}
													// A left value that matches none of the three kinds
													// is unwrapped through its forwards. When nothing
													// forwards any more, the result is overloadFail.
													if (!scrutineeIter.undecorate().hasForward()) { return (NAST) overloadFail.eval(); }
													scrutineeIter = scrutineeIter.forward();
												}
												}
											}.eval(context, ((NAST) leftValue.eval()).decorate(context, (Lazy[]) null));
										}
									}).eval();
									}
								}).eval();
							}
						}).eval();
						
	}};


	}

/**
 * Builds a node from children[0] and children[1] only. originCtx and annotations are not used, and
 * an array shorter than two throws ArrayIndexOutOfBoundsException.
 */
public static final class Factory extends NodeFactory<NASTExpr> {
	public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PltASTExpr(children[0], children[1]);
	}
	
		public final AppTypeRep getType() {
			// Encodes ASTExpr ::= ASTExpr ASTExpr as a two-argument function type applied to the
			// two child types and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}



	public final String toString() { return "silver:rewrite:ltASTExpr"; }
}
/**
 * A single shared instance each: every node's getProdleton returns this prodleton, and this
 * factory serves every caller.
 */
public static final RTTIManager.Prodleton<PltASTExpr> prodleton = new PltASTExpr.Prodleton();
public static final NodeFactory<NASTExpr> factory = new Factory();
	public RTTIManager.Prodleton<PltASTExpr> getProdleton() { return prodleton; }


/**
 * Gives runtime type information for this production: its name, child types, child and annotation
 * counts, and construction from ASTs or plain arrays.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PltASTExpr> {



	// Reify
	public PltASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when JVM assertions are enabled. Without them, mismatched annotation arrays
		// are caught only by the name comparison below.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
		// Unification may bind type variables in resultType, so a requested type variable is
		// resolved to ASTExpr here.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:ltASTExpr AST.");
		}

		// Check child count
		if (childASTs.length != 2) {
			// Any arity other than exactly two children is rejected before any child is reified.
			throw new SilverError("Production silver:rewrite:ltASTExpr expected " + 2 +" child(ren), but got " + childASTs.length + ".");
		}

		// Check annotation count
		final String[] expectedAnnotationNames = new String[]{};
		// The expected list is empty, so any annotation name at all makes the arrays unequal and
		// raises the error.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:ltASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_a;
		Object c_b;

		// Reify children as needed.
		c_a = null;
		c_b = null;
		try {
			// Each child is reified with the same rewrite rules as the parent. A failure is
			// rethrown as a ChildReifyTraceException carrying the production name, child name,
			// child count 2 and child index, 0 here and 1 for b.
			c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:ltASTExpr", "a", 2, 0, e);
		}
		try {
			c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:rewrite:ltASTExpr", "b", 2, 1, e);
		}

		// Construct the node

		return new PltASTExpr(c_a, c_b);
	}



	// Direct construct
	public PltASTExpr constructDirect(final Object[] children, final Object[] annos) {
		// Children are read positionally, a then b, with no length check. annos is not read.
		int counter = 0;
		final Object c_a = children[counter];
		counter = counter + 1;
		final Object c_b = children[counter];
		counter = counter + 1;


		counter = 0;
		// Construct the node
		return new PltASTExpr(c_a, c_b);
	}



	@Override
	public String getName() {
		return "silver:rewrite:ltASTExpr";
	}
	@Override
	public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
		return NASTExpr.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Child names and types as shown to users: result top and children a and b, all of type
		// ASTExpr.
		return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
	}
	@Override
	public int getChildCount() {
		return 2;
	}
	@Override
	public int getAnnoCount() {
		return 0;
	}
	@Override
	public String[] getOccursInh() {
		return occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	/**
	 * Returns the shared static table itself, so writes through it affect every node of this
	 * production.
	 */
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
}
