/*
 * Compares two lists of strings position by position, the doc-comment param names p against the
 * declared names b, and returns one message for each position where the two names differ. The
 * static invoke decorates a node over both children, takes the head and tail of p and then of b,
 * tests the two heads with the String Eq instance, and recurses on both tails. When the heads
 * differ it conses a message onto the result of that recursion. As soon as either list is empty
 * the walk stops with an empty result, so surplus names on the longer list are never reported.
 * Factory offers the same call to callers that hold the children in an Object array.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_String;
import silver.core.Pcons;
import silver.core.Perror;

/**
 * Walks the doc-comment param names p alongside the declared param names b and
 * reports every p name that differs from the b name at the same position.
 */
public final class PcheckParams extends FunctionNode {
	/**
	 * Slot index of the doc-comment name list; invoke reads it back through context.childAsIs(0).
	 */
	public static final int i_p = 0;
	/**
	 * Slot index of the declared name list, read back through context.childAsIs(1).
	 */
	public static final int i_b = 1;
	/**
	 * The local attribute count comes from Init, and the three local tables below are sized from
	 * it, so all of them share one key range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_checkParams;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, matching the two slots returned by getNumberOfChildren.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	/**
	 * One entry per child, in the same order as i_p and i_b.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds the value passed to the constructor until getChild_p forces it; after that it holds
	 * the forced ConsCell.
	 */
	private Object child_p;
	private Object child_b;
	public PcheckParams(final Object c_p, final Object c_b) {
		super();
		this.child_p = c_p;
		this.child_b = c_b;
	}
	/**
	 * Forces the stored value with Util.demand and writes the result back into child_p, so later
	 * calls and getChildLazy see the forced list instead of the original wrapper. The cast throws
	 * if the forced value is not a ConsCell.
	 */
	public final ConsCell getChild_p() {
		final ConsCell result = (ConsCell) common.Util.demand(this.child_p);
		this.child_p = result;
		return result;
	}
	public final ConsCell getChild_b() {
		final ConsCell result = (ConsCell) common.Util.demand(this.child_b);
		this.child_b = result;
		return result;
	}

	/**
	 * Forces the requested child; any index other than 0 or 1 yields null rather than an
	 * exception.
	 */
	@Override public Object getChild(final int index) {
		switch(index) {
		case i_p: return this.getChild_p();
		case i_b: return this.getChild_b();
		default: return null;
		}
	}

	/**
	 * Returns whatever is stored without forcing it, which is the forced list only once the
	 * matching getter has run.
	 */
	@Override public Object getChildLazy(final int index) {
		switch(index) {
		case i_p: return this.child_p;
		case i_b: return this.child_b;
		default: return null;
		}
	}

	@Override public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * The key indexes the static table directly, so a key outside 0..num_local_attrs-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override public common.Lazy[] getLocalInheritedAttributes(final int key) { 
		return PcheckParams.localInheritedAttributes[key];
	}
	@Override public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PcheckParams.childInheritedAttributes[key];
	}
	@Override public common.Lazy getLocal(final int key) {
		return PcheckParams.localAttributes[key];
	}
	@Override public final int getNumberOfLocalAttrs() { 
		return PcheckParams.num_local_attrs;
	}
	@Override public final String getNameOfLocalAttr(final int index) {
		return PcheckParams.occurs_local[index];
	}
	@Override public String getName() {
		// This qualified name is the same one used in the TraceException message and in
		// Factory.toString.
		return "silver:compiler:extension:doc:core:doclang:checkParams";
	}
	/**
	 * Produces the list of messages for the lists p and b; either argument may be an unforced
	 * value, because it is only demanded through the decorated node.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_p, final Object c_b) {
		try {
		final DecoratedNode context = new PcheckParams(c_p, c_b).decorate(originCtx);
		// Each nested thunk here is created and evaluated at once, so all pattern matching runs
		// inside this call. The only thunks left unforced are the message and the tail handed to
		// Pcons.
		return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
			final Thunk<ConsCell> pList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() { return (ConsCell) context.childAsIs(0); }});
			return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
				final Thunk<ConsCell> bList = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {public final ConsCell eval() { return (ConsCell) context.childAsIs(1); }});
				return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					// Fallback when either list runs out: no further errors
					final Thunk<ConsCell> outerFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
							final Thunk<ConsCell> perrorThunk = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								return (ConsCell) common.Util.<ConsCell>uncheckedCast(
								Perror.invoke(
									originCtx,
									new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:181:11\n")
								));
							}});
							return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return (ConsCell) perrorThunk.eval();
								}});
								return ConsCell.nil;
							}}).eval();
						}}).eval();
					}});
					// Match pn :: p_ on the doc-comment param list
					return new PatternLazy<ConsCell, ConsCell>() {
						// scrutineeIter is p, forced from child slot 0 by pList.eval().
						public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
								final ConsCell scrutinee = (ConsCell)scrutineeIter;
								// A non-empty p binds its head and tail through thunks; they are
								// forced only where the comparison or the recursion reads them.
								if (!scrutineeIter.nil()) {
									final Thunk<StringCatter> pnThunk = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) scrutinee.head(); }});
									final Thunk<ConsCell> pTailThunk = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) scrutinee.tail(); }});
									return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										final Thunk<ConsCell> innerFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											return (ConsCell) outerFail.eval();
										}});
										return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											final Thunk<ConsCell> innerFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												return (ConsCell) innerFail1.eval();
											}});
											return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												final Thunk<ConsCell> innerFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
													return (ConsCell) innerFail2.eval();
												}});
												// Match bn :: b_ on the declared param list
												return new PatternLazy<ConsCell, ConsCell>() {
													// This inner match runs only when p is non-empty,
													// and its scrutinee is b, forced from child slot 1.
													public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
															final ConsCell scrutinee = (ConsCell)scrutineeIter;
															// For a non-empty b, both heads are now available
															// and the comparison below decides between the two
															// branches.
															if (!scrutineeIter.nil()) {
																final Thunk<StringCatter> bnThunk = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) scrutinee.head(); }});
																final Thunk<ConsCell> bTailThunk = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) scrutinee.tail(); }});
																return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																	final Thunk<ConsCell> innerFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																		return (ConsCell) innerFail3.eval();
																	}});
																	return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																	new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																		return (ConsCell) innerFail4.eval();
																	}});
																	// pn == bn
																	return (((Boolean)
																		new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																			new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																				return (ConsCell) bTailThunk.eval();
																			}});
																			return ((Boolean)
																				new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																					final Thunk<StringCatter> bn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) bnThunk.eval(); }});
																					return ((Boolean)
																						new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																							new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																								return (ConsCell) pTailThunk.eval();
																							}});
																							return ((Boolean)
																								new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																									final Thunk<StringCatter> pn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) pnThunk.eval(); }});
																									// Runs eq from the String Eq instance on the thunks
																									// pn and bn, which the instance forces, and passes
																									// null for the annotations. The Boolean result picks
																									// the branch, so two names are treated as equal
																									// exactly when that instance says so.
																									return ((Boolean)
																										new Isilver_core_Eq_String().
																										getMember_eq().
																										invoke(
																											originCtx, 
																											new Object[] {pn, bn},
																											null
																										));
																								}}).eval());
																						}}).eval());
																				}}).eval());
																		}}).eval())
																	)
																	?
																	// Names match: continue with the rest
																	(ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																		// The equal branch adds no message and simply
																		// recurses on both tails. For p = [x, y] and b = [x,
																		// y], both steps take this branch, and the final
																		// call on two empty lists returns the empty list.
																		final Thunk<ConsCell> bRest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) bTailThunk.eval(); }});
																		return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																			new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) bnThunk.eval(); }});
																			return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																				final Thunk<ConsCell> pRest = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) pTailThunk.eval(); }});
																				return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																					new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) pnThunk.eval(); }});
																					return PcheckParams.invoke(
																						originCtx,
																						pRest,
																						bRest
																					);
																				}}).eval();
																			}}).eval();
																		}}).eval();
																	}}).eval()
																	:
																	// Names differ: report pn and continue with the rest
																	(ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																		final Thunk<ConsCell> bRest2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) bTailThunk.eval(); }});
																		return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																			new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) bnThunk.eval(); }});
																			return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																				final Thunk<ConsCell> pRest2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell) pTailThunk.eval(); }});
																				return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
																					final Thunk<StringCatter> pnName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter) pnThunk.eval(); }});
																					// The differing branch puts one message in front of
																					// the recursive result. For p = [a, c, b] and b =
																					// [a, b, c], position 0 matches, position 1 reports
																					// c and position 2 reports b, which gives a
																					// two-message list.
																					return Pcons.invoke(
																						originCtx, 
																						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																							// Joins three StringCatters into one message; a name
																							// x gives "Param 'x' in wrong order in doc-comment".
																							return new StringCatter(new StringCatter("Param '"), new StringCatter((StringCatter)pnName.eval(), new StringCatter("' in wrong order in doc-comment")));
																						}}),
																						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
																							// The recursion on both tails goes into the cons as
																							// a thunk, so its evaluation is left to Pcons and to
																							// whoever reads the tail.
																							return PcheckParams.invoke(
																								originCtx,
																								pRest2,
																								bRest2
																							);
																						}})
																					);
																				}}).eval();
																			}}).eval();
																		}}).eval();
																	}}).eval()
																	;
																	}}).eval();
																}}).eval();
															}
															// Reached when p still has names but b is empty. The
															// chain innerFail3, innerFail2, innerFail1 and
															// outerFail ends in the empty list, so doc names
															// beyond the declared count produce no message.
															return (ConsCell) innerFail3.eval();
													}
												}.eval(context, (ConsCell) bList.eval());
											}}).eval();
										}}).eval();
							}}).eval();
						}
						// Reached when p is empty; the result is the empty list however many
						// declared names remain.
						return (ConsCell) outerFail.eval();
						}
					}.eval(context, (ConsCell) pList.eval());
				}}).eval();
			}}).eval();
		}}).eval();
		} catch (Throwable t) {
			// Wraps any Throwable with the function name. A failure inside a recursive call is
			// already a TraceException, so it gets wrapped again at every level, one layer per
			// list position walked.
			throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:checkParams", t);
		}
	}
	/**
	 * A single shared Factory, for callers that build calls generically through NodeFactory.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() { super(); }
		/**
		 * children[0] is taken as p and children[1] as b, and annotations are ignored; an array
		 * with fewer than two elements throws.
		 */
		@Override public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PcheckParams.invoke(originCtx, children[0], children[1]);
		}
		@Override public final AppTypeRep getType() {
			// Describes the type [String] -> [String] -> [String] as a two-argument function
			// constructor applied in turn to each argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}
		@Override public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:checkParams";
		}
	}
}
