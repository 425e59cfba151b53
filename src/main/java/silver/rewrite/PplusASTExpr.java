/*
 * Defines an addition node of the rewrite library's expression tree. Each node holds two ASTExpr
 * children, supplied lazily, and gives them out through indexed accessors. Two synthesized
 * attributes are defined: a pretty-printed document of the form "(a + b)", and a value that adds
 * the children's values when both are integers or both are floats, and raises an error otherwise.
 * The attribute tables are static, so all instances share them, and
 * initProductionAttributeDefinitions must fill synthesizedAttributes before those attributes are
 * demanded. A nested Prodleton rebuilds nodes from reflective AST descriptions after checking the
 * type, child count and annotations, and a Factory builds nodes from an array of children.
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * Production silver:rewrite:plusASTExpr, top::ASTExpr ::= a::ASTExpr b::ASTExpr
 */
public final class PplusASTExpr extends NASTExpr {

	/**
	 * Index of child a; it matches case 0 in getChild and getChildLazy and row 0 of
	 * childInheritedAttributes.
	 */
	public static final int i_a = 0;
	/**
	 * Index of child b; it matches case 1 in getChild and getChildLazy and row 1 of
	 * childInheritedAttributes.
	 */
	public static final int i_b = 1;
	/**
	 * One declared type per child, in child order; Prodleton.getChildTypes returns this array.
	 */
	public static final String[] childTypes = {"silver:rewrite:ASTExpr","silver:rewrite:ASTExpr",};
	/**
	 * The local-attribute count comes from Init, and it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_plusASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Tables keyed by attribute index and shared by every PplusASTExpr instance; a slot stays null
	 * until a definition is stored in it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; the static block below gives each row num_inh_attrs slots.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, both set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[(num_local_attrs)];
	static {
		// Both rows must exist before getChildInheritedAttributes(0) or (1) is called; otherwise
		// the lookup returns null.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
	}

	/**
	 * The origin argument is accepted but not stored. The children are kept as given, and may be
	 * thunks that the getters force later.
	 */
	public PplusASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
		this.child_a = c_a;
		this.child_b = c_b;
	}
	
	/**
	 * Same as the three-argument constructor with a null origin; reify, constructDirect and
	 * Factory all use this form.
	 */
	public PplusASTExpr(final Object c_a, final Object c_b) {
	    this(null, c_a, c_b);
	}
	
	/**
	 * Util.demand forces child a if it is still lazy, and the forced value is written back so
	 * later calls skip the forcing. A value that is not an NASTExpr fails at the cast.
	 */
	public final NASTExpr getChild_a() {
	    final NASTExpr result = (NASTExpr) Util.demand(child_a);
	    child_a = result;
	    return result;
	}
	/**
	 * Holds either the unforced child or, after the first getChild_a call, the forced NASTExpr.
	 */
	private Object child_a;
	
	/**
	 * Forces and caches child b in the same way as getChild_a.
	 */
	public final NASTExpr getChild_b() {
	    final NASTExpr result = (NASTExpr) Util.demand(child_b);
	    child_b = result;
	    return result;
	}
	private Object child_b;
	
	/**
	 * Forces the requested child; any index other than 0 or 1 yields null instead of throwing.
	 */
	@Override
	public final Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild_a();
			case 1: return this.getChild_b();
			default: return null;
		}
	}
	/**
	 * Returns the raw field without forcing it, so the result is a thunk or an already-forced node
	 * depending on whether the getter has run.
	 */
	@Override
	public final Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.child_a;
			case 1: return this.child_b;
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	/**
	 * Looks up the shared table, so the result is null for an attribute this production does not
	 * define, and an index at or past num_syn_attrs throws.
	 */
	@Override
	public final Lazy getSynthesized(final int index) {
		return ((Lazy) this.synthesizedAttributes[index]);
	}
	
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	
	/**
	 * Without a forward, every synthesized attribute this node answers must come from its own
	 * table.
	 */
	@Override
	public final boolean hasForward() {
		return false;
	}
	
	/**
	 * Reached only if a caller ignores hasForward returning false.
	 */
	@Override
	public final Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:plusASTExpr erroneously claimed to forward");
	}
	
	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public final Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public final String getName() {
		return "silver:rewrite:plusASTExpr";
	}
	
	/**
	 * Forces both children, which also caches them, and checks that each one's runtime type
	 * unifies with ASTExpr. A SilverException during a check is rethrown as a TraceException
	 * naming the child, and the result is always the plain ASTExpr type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:plusASTExpr'", e);
		}
	
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_b())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:plusASTExpr'", e);
		}
	
	
	
		// Neither child contributes type variables, so the production's type is fixed.
		return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}
	
	/**
	 * Stores the Lazy definitions in the static synthesizedAttributes table. It must run before
	 * any node's pp or value is demanded, and each definition gets its node through the
	 * DecoratedNode context.
	 */
	static void initProductionAttributeDefinitions() {
		// pp: "(" a.pp " + " b.pp ")"
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			// Builds the document as Pcat(Pcat("(", a.pp), Pcat(Pcat(" + ", b.pp), ")")), each
			// part wrapped in a thunk. For children printing 1 and 2, the concatenation renders
			// "(1 + 2)".
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ptext(new StringCatter("("));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Passes child a's pp attribute lazily, through
								// childDecoratedSynthesizedLazy, to the Show instance's pp member,
								// instead of evaluating it here.
								return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
									.getMember_pp()
									.invoke(new OriginContext(context.undecorate(), null),
									        new Object[] {
											        context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)},
									        null);
							}
						}));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Pcat(new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Spaces on both sides of the plus sign separate it from
										// the operand documents.
										return new Ptext(new StringCatter(" + "));
									}
								}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Same lookup as for child a, on child index 1 (b).
										return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
											.getMember_pp()
											.invoke(new OriginContext(context.undecorate(), null),
											        new Object[] {
													        context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)},
											        null);
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ptext(new StringCatter(")"));
							}
						}));
					}
				}));
			}
		};
		// value: sum of two integers or two floats; any other combination is an error
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			// Builds a chain of thunks that is forced at once. firstValue and secondValue read the
			// children's value attributes, and a pattern match on them picks the integer sum, the
			// float sum or the error.
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
					public final NAST eval() {
						// Child a's value, copied through attrAccessCopy under an origin context
						// for this node; it is forced when the outer match decorates it.
						final Thunk<NAST> firstValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
							public final NAST eval() {
								return (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy(
								    	(Tracked) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
							}
						});
						return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
							public final NAST eval() {
								// Child b's value is forced only inside a branch where the first
								// value already matched integer or float, so a first value of any
								// other kind never touches child b.
								final Thunk<NAST> secondValue = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
									public final NAST eval() {
										return (NAST) new OriginContext(context.undecorate(), null).attrAccessCopy(
										    	(Tracked) context.childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
									}
								});
								return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
									public final NAST eval() {
										// Shared fallback for every failed match at any depth;
										// forcing it calls Perror with "Invalid values".
										final Thunk<NAST> matchFailOuter = new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
											public final NAST eval() {
												return new Thunk<NAST>(
												    new Thunk.Evaluable<NAST>() {
													public final NAST eval() {
														final Thunk<NAST> matchFailError = new Thunk<NAST>(
														    new Thunk.Evaluable<NAST>() {
															public final NAST eval() {
																return Util.<NAST>uncheckedCast(
																    silver.core.Perror.invoke(
																    	new OriginContext(context.undecorate(), null),
																    	new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:267:4\n")));}}
														);
														return new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
															public final NAST eval() {
																// Built but never evaluated
																new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		return matchFailError.eval();}});
																// Any value combination that reaches this fallback
																// is reported as "Invalid values", not with the
																// generic message held by matchFailError.
																return Util.<NAST>uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Invalid values")));}}).eval();}}
													).eval();
											}
										});
										// Matches the decorated first value. A float or integer
										// production takes its branch; any other node whose
										// production forwards is replaced by its forward and
										// tested again; and when no forward remains,
										// matchFailOuter runs.
										return new PatternLazy<DecoratedNode, NAST>() {
											public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												while (true) {
													final DecoratedNode scrutinee = scrutineeIter;
													common.Node scrutineeNode = scrutinee.undecorate();
													// Float branch; floatX reads the float payload from
													// child 0 of the matched node, lazily.
													if (scrutineeNode instanceof PfloatAST) {
														final Thunk<Float> floatX = new Thunk<Float>(
														    new Thunk.Evaluable<Float>() {
															public final Float eval() {
																return ((Float) scrutinee
																		.childAsIs(0));
															}
														});
														return new Thunk<NAST>(
														    new Thunk.Evaluable<NAST>() {
															public final NAST eval() {
																// Failure at this level falls back to
																// matchFailOuter, so a mismatch still ends in
																// "Invalid values".
																final Thunk<NAST> matchFailFloatX = new Thunk<NAST>(
																    new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		return matchFailOuter
																				.eval();
																	}
																});
																return new Thunk<NAST>(
																    new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		final Thunk<NAST> matchFailFloatY = new Thunk<NAST>(
																		    new Thunk.Evaluable<NAST>() {
																			public final NAST eval() {
																				return matchFailFloatX
																						.eval();
																			}
																		});
																		// Matches the second value against float only. A
																		// float followed by an integer, such as 1.5 and 2,
																		// has no branch here and ends through
																		// matchFailFloatY in "Invalid values".
																		return new PatternLazy<DecoratedNode, NAST>() {
																			public final NAST eval(
																						 final DecoratedNode context,
																						 DecoratedNode scrutineeIter) {
																				while (true) {
																					final DecoratedNode scrutinee = scrutineeIter;
																					common.Node scrutineeNode = scrutinee
																							.undecorate();
																					if (scrutineeNode instanceof PfloatAST) {
																						final Thunk<Float> floatY = new Thunk<Float>(
																								new Thunk.Evaluable<Float>() {
																							public final Float eval() {
																								return ((Float) scrutinee
																										.childAsIs(0));
																							}
																						});
																						return new Thunk<NAST>(
																						    new Thunk.Evaluable<NAST>() {
																							public final NAST eval() {
																								// Built but never evaluated
																								new Thunk<NAST>(
																								    new Thunk.Evaluable<NAST>() {
																									public final NAST eval() {
																										return matchFailFloatY
																												.eval();
																									}
																								});
																								return new Thunk<NAST>(
																								    new Thunk.Evaluable<NAST>() {
																									public final NAST eval() {
																										final Thunk<Float> floatYValue = new Thunk<Float>(
																												new Thunk.Evaluable<Float>() {
																											public final Float eval() {
																												return floatY
																														.eval();
																											}
																										});
																										return new Thunk<NAST>(
																										    new Thunk.Evaluable<NAST>() {
																											public final NAST eval() {
																												final Thunk<Float> floatXValue = new Thunk<Float>(
																														new Thunk.Evaluable<Float>() {
																													public final Float eval() {
																														return floatX
																																.eval();
																													}
																												});
																												// Builds a new float node whose construction origin
																												// points at this node, with a payload thunk adding
																												// the two floats. For example, 1.5 and 2.25 give a
																												// float node holding 3.75.
																												return new PfloatAST(
																												    new OriginContext(
																																    context.undecorate(),
																																    null).makeNewConstructionOrigin(
																												    	true),
																												    new Thunk<Object>(
																												    new Thunk.Evaluable<Object>() {
																														public final Object eval() {
																															// Both payloads are unboxed and added as Java
																															// floats, and the sum is boxed back for the thunk.
																															return (Float) floatXValue
																																	.eval()
																																+ (Float) floatYValue
																																		.eval();
																														}
																													}));
																											}
																										}
																										).eval();
																									}
																								}
																								).eval();
																							}
																						}
																						).eval();
																					}
																					// A second value that is not a float and does not
																					// forward ends the match through matchFailFloatY,
																					// which leads to the outer error.
																					if (!scrutineeIter
																							.undecorate()
																							.hasForward()) 
																						return matchFailFloatY
																								.eval();
																					// Follows the forward and loops, so a forwarding
																					// production that eventually becomes a float still
																					// matches.
																					scrutineeIter = scrutineeIter
																							.forward();
																				}
																			}
																		}.eval(context, secondValue
																				.eval()
																				.decorate(context, (Lazy[]) null));
																	}
																}
																).eval();
															}
														}
														).eval();
													}
													// Integer branch, tried only when the first value is
													// not a float; intX reads the integer payload
													// lazily.
													if (scrutineeNode instanceof PintegerAST) {
														final Thunk<Integer> intX = new Thunk<Integer>(
														    new Thunk.Evaluable<Integer>() {
															public final Integer eval() {
																return ((Integer) scrutinee
																		.childAsIs(0));
															}
														});
														return new Thunk<NAST>(
														    new Thunk.Evaluable<NAST>() {
															public final NAST eval() {
																// As in the float branch, failure here falls through
																// to matchFailOuter.
																final Thunk<NAST> matchFailIntX = new Thunk<NAST>(
																    new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		return matchFailOuter
																				.eval();
																	}
																});
																return new Thunk<NAST>(
																    new Thunk.Evaluable<NAST>() {
																	public final NAST eval() {
																		final Thunk<NAST> matchFailIntY = new Thunk<NAST>(
																		    new Thunk.Evaluable<NAST>() {
																			public final NAST eval() {
																				return matchFailIntX
																						.eval();
																			}
																		});
																		// Matches the second value against integer only, so
																		// an integer followed by a float, such as 3 and 2.5,
																		// ends in "Invalid values".
																		return new PatternLazy<DecoratedNode, NAST>() {
																			public final NAST eval(
																						 final DecoratedNode context,
																						 DecoratedNode scrutineeIter) {
																				while (true) {
																					final DecoratedNode scrutinee = scrutineeIter;
																					common.Node scrutineeNode = scrutinee
																							.undecorate();
																					if (scrutineeNode instanceof PintegerAST) {
																						final Thunk<Integer> intY = new Thunk<Integer>(
																								new Thunk.Evaluable<Integer>() {
																							public final Integer eval() {
																								return ((Integer) scrutinee
																										.childAsIs(0));
																							}
																						});
																						return new Thunk<NAST>(
																						    new Thunk.Evaluable<NAST>() {
																							public final NAST eval() {
																								// Built but never evaluated
																								new Thunk<NAST>(
																								    new Thunk.Evaluable<NAST>() {
																									public final NAST eval() {
																										return matchFailIntY
																												.eval();
																									}
																								});
																								return new Thunk<NAST>(
																								    new Thunk.Evaluable<NAST>() {
																									public final NAST eval() {
																										final Thunk<Integer> intYValue = new Thunk<Integer>(
																												new Thunk.Evaluable<Integer>() {
																											public final Integer eval() {
																												return intY
																														.eval();
																											}
																										});
																										return new Thunk<NAST>(
																										    new Thunk.Evaluable<NAST>() {
																											public final NAST eval() {
																												final Thunk<Integer> intXValue = new Thunk<Integer>(
																														new Thunk.Evaluable<Integer>() {
																													public final Integer eval() {
																														return intX
																																.eval();
																													}
																												});
																												// Builds a new integer node with a construction
																												// origin pointing at this node. For example, 3 and 4
																												// give an integer node holding 7.
																												return new PintegerAST(
																												    new OriginContext(
																																    context.undecorate(),
																																    null).makeNewConstructionOrigin(
																												    	true),
																												    new Thunk<Object>(
																												    new Thunk.Evaluable<Object>() {
																														public final Object eval() {
																															// Uses Java int addition, so the sum wraps on
																															// overflow: 2147483647 + 1 gives -2147483648.
																															return ((Integer) intXValue
																																	.eval()).intValue()
																																+ ((Integer) intYValue
																																		.eval()).intValue();
																														}
																													}));
																											}
																										}
																										).eval();
																									}
																								}
																								).eval();
																							}
																						}
																						).eval();
																					}
																					// A non-integer second value with no forward ends in
																					// the outer error through matchFailIntY.
																					if (!scrutineeIter
																							.undecorate()
																							.hasForward()) 
																						return matchFailIntY
																								.eval();
																					// Retries the integer test on the forwarded node.
																					scrutineeIter = scrutineeIter
																							.forward();
																				}
																			}
																		}.eval(context, secondValue
																				.eval()
																				.decorate(context, (Lazy[]) null));
																	}
																}
																).eval();
															}
														}
														).eval();
													}
													// A first value that is neither float nor integer
													// after following all forwards fails here, and the
													// second value is never evaluated.
													if (!scrutineeIter.undecorate()
															.hasForward()) 
														return matchFailOuter.eval();
													// Moves to the forwarded node; the loop re-reads
													// scrutinee from scrutineeIter on the next pass.
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, firstValue.eval().decorate(context, (Lazy[]) null));
									}
								}
								).eval();
							}
						}
						).eval();
					}
				}
				).eval();
			}
		};
	}
	/**
	 * Runtime reflection handle for this production: it rebuilds nodes from AST descriptions in
	 * reify, builds them from raw arrays in constructDirect, and reports the production's name,
	 * signature, child types and counts.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PplusASTExpr> {
		@Override
		public PplusASTExpr reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs,
				String[] annotationNames, NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled; the explicit checks below
			// always run.
			assert annotationNames.length == annotationASTs.length;
			// Reify types
			common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
			// The requested type must unify with ASTExpr, there must be exactly 2 child ASTs, and
			// the annotation list must be empty. Each failure raises a SilverError; for example,
			// three children report "expected 2 child(ren), but got 3."
			if(!common.TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:rewrite:plusASTExpr AST.");
	
			// Check child count
			if(childASTs.length != 2)
				throw new SilverError("Production silver:rewrite:plusASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
	
			// Check annotations
			String[] expectedAnnotationNames = new String[] {};
			// The expected list is empty, so any annotation name at all, even a single one, causes
			// a rejection.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:plusASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") +
					" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	
			// Reify children
			Object c_a = null;
			// Each child is reified as an ASTExpr, and a failure is rewrapped with the production
			// name, the child's name, the child count 2 and the child's index.
			try {
				c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch(SilverException silverRewriteASTExpr) {
				throw new ChildReifyTraceException("silver:rewrite:plusASTExpr", "a", 2, 0, silverRewriteASTExpr);
			}
	
			Object c_b = null;
			try {
				c_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
			} catch(SilverException silverRewriteASTExpr) {
				throw new ChildReifyTraceException("silver:rewrite:plusASTExpr", "b", 2, 1, silverRewriteASTExpr);
			}
	
			// Uses the constructor without an origin.
			return new PplusASTExpr(c_a, c_b);
		}
	
		/**
		 * Takes the first two elements as a and b, in order, and ignores annos and any extra
		 * elements; fewer than two children throws ArrayIndexOutOfBoundsException.
		 */
		@Override
		public PplusASTExpr constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_a = children[counter];
			counter++;
			Object c_b = children[counter];
			counter++;
	
			counter = 0;
			return new PplusASTExpr(c_a, c_b);
		}
	
		@Override
		public String getName() {
			return "silver:rewrite:plusASTExpr";
		}
	
		@Override
		public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}
	
		@Override
		public String getTypeUnparse() {
			// Text form of the production signature: two ASTExpr children producing an ASTExpr.
			return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
		}
		@Override
		public int getChildCount() {
			return 2;
		}
		@Override
		public int getAnnoCount() {
			// Zero annotations, in line with the empty expected list that reify checks.
			return 0;
		}
	
		@Override
		public String[] getOccursInh() {
			return PplusASTExpr.occurs_inh;
		}
	
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PplusASTExpr.childInheritedAttributes;
		}
	
	}
	/**
	 * Single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PplusASTExpr> prodleton = new Prodleton();
	
	@Override
	public common.RTTIManager.Prodleton<PplusASTExpr> getProdleton() { return prodleton; }
	/**
	 * Shared Factory used to build nodes from an array of children.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NASTExpr> {
		/**
		 * The origin context and annotations are ignored; only children[0] and children[1] are
		 * used, in that order.
		 */
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PplusASTExpr(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Applies a two-parameter function type to ASTExpr three times, for the two children
			// and then the result, which gives the production's type (ASTExpr, ASTExpr) ->
			// ASTExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		public final String toString() {
			return "silver:rewrite:plusASTExpr";
		}
	}
	
}
