/*
 * Implements a one-argument function that scans a list of origin-info values and yields a Maybe of
 * a Location. invoke decorates a fresh node holding the lazy list, then matches on it: an empty
 * list gives nothing, and for a cons cell the head is decorated and tested, through its forward
 * chain, for a parsedOriginInfo, whose second child is returned wrapped in just. If the head is
 * not parsed, its originNotes go to findLogicalLocationNote; a nothing result makes invoke call
 * itself on the tail, and any other result is returned unchanged. Factory exposes the same entry
 * point together with its type description.
 */
package silver.core;

import common.Lazy;

public final class PgetParsedOriginLocation_helper extends common.FunctionNode {
	/**
	 * Index of the only child; getChild and getChildLazy switch on this value.
	 */
	public static final int i_chain = 0;
	/**
	 * The count comes from Init, and the static arrays below are sized by it, so they are shared
	 * by every instance of this node.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_getParsedOriginLocation_helper;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child; only index 0 exists.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds the argument as given, possibly unforced, until getChild_chain replaces it with the
 * demanded ConsCell.
 */
private Object child_chain;
public PgetParsedOriginLocation_helper(final Object c_chain) {
	super();
	this.child_chain = c_chain;
}
/**
 * Forces the child with Util.demand and writes the result back into the field, so later calls
 * return the stored cell without forcing again; a value that is not a ConsCell fails the cast with
 * ClassCastException.
 */
public final common.ConsCell getChild_chain() {
	final common.ConsCell undecChild = (common.ConsCell)common.Util.demand(child_chain);
	child_chain = undecChild;
	return undecChild;
}


/**
 * Any index other than i_chain yields null rather than throwing.
 */
public Object getChild(final int index) {
	switch(index) {
	case i_chain: return getChild_chain();
	default: return null;
	}
}
/**
 * Returns the field exactly as stored, which may still be unforced if getChild_chain has not run
 * yet.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	case i_chain: return child_chain;
	default: return null;
	}
}
public final int getNumberOfChildren() {
	return 1;
}
/**
 * These lookups index the static arrays directly, so a key outside their bounds throws
 * ArrayIndexOutOfBoundsException.
 */
public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final java.lang.String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public java.lang.String getName() {
	return "silver:core:getParsedOriginLocation_helper";
}
// Walks the origin chain and returns the location of the first parsed origin, or of a logical location note.
public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object c_chain) {
	try {
	// Decorating a new node around the argument gives the pattern code a context, from which
	// childAsIs(0) reads the list back; originCtx is also handed on to error reports and to the
	// recursive call.
	final common.DecoratedNode context = new PgetParsedOriginLocation_helper(c_chain).decorate(originCtx);
	return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
		public final silver.core.NMaybe eval() {
			common.Thunk<common.ConsCell> chainExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
				public final common.ConsCell eval() {
					return (common.ConsCell)context.childAsIs(0);
				}
			});
			return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
				public final silver.core.NMaybe eval() {
			// Base failure branch that reports a pattern-match error through Perror; the later
			// failure thunks all delegate down to it.
			common.Thunk<silver.core.NMaybe> matchFail1 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
				public final silver.core.NMaybe eval() {
					return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Origins.sv:262:9\n")));
				}
			});
			return new common.PatternLazy<common.ConsCell, silver.core.NMaybe>() {
				public final silver.core.NMaybe eval(final common.DecoratedNode context, common.ConsCell scrutineeIter) {
					final common.ConsCell scrutinee = scrutineeIter;
					// Non-empty list: head and tail are wrapped in thunks, so each is read only
					// when a branch actually needs it.
					if(!scrutineeIter.nil()) {
						common.Thunk<silver.core.NOriginInfo> head = new common.Thunk<silver.core.NOriginInfo>(new common.Thunk.Evaluable<silver.core.NOriginInfo>() {
							public final silver.core.NOriginInfo eval() {
								return (silver.core.NOriginInfo)scrutinee.head();
							}
						});
						common.Thunk<common.ConsCell> tail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
							public final common.ConsCell eval() {
								return scrutinee.tail();
							}
						});
						return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
							public final silver.core.NMaybe eval() {
								// Delegates to matchFail1 without adding any logic of its own.
								common.Thunk<silver.core.NMaybe> matchFail2 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
									public final silver.core.NMaybe eval() {
										return (silver.core.NMaybe)matchFail1.eval();
									}
								});
								return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
									public final silver.core.NMaybe eval() {
										new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
											public final silver.core.NMaybe eval() {
												return (silver.core.NMaybe)matchFail2.eval();
											}
										});
										return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
											public final silver.core.NMaybe eval() {
												// The tail of the list, passed unforced to the
												// recursive call when the current entry yields no
												// location.
												common.Thunk<common.ConsCell> rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														return (common.ConsCell)tail.eval();
													}
												});
												return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
													public final silver.core.NMaybe eval() {
														// link and originInfo below both just re-read the
														// head thunk under another name.
														common.Thunk<silver.core.NOriginInfo> link = new common.Thunk<silver.core.NOriginInfo>(new common.Thunk.Evaluable<silver.core.NOriginInfo>() {
															public final silver.core.NOriginInfo eval() {
																return (silver.core.NOriginInfo)head.eval();
															}
														});
														return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
															public final silver.core.NMaybe eval() {
																common.Thunk<silver.core.NOriginInfo> originInfo = new common.Thunk<silver.core.NOriginInfo>(new common.Thunk.Evaluable<silver.core.NOriginInfo>() {
																	public final silver.core.NOriginInfo eval() {
																		return (silver.core.NOriginInfo)link.eval();
																	}
																});
																return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																	public final silver.core.NMaybe eval() {
																		// Branch for a head that is not a parsedOriginInfo
																		// anywhere along its forward chain; it tries the
																		// head's notes and otherwise moves on to the tail.
																		common.Thunk<silver.core.NMaybe> matchFail3 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																			public final silver.core.NMaybe eval() {
																				return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																					public final silver.core.NMaybe eval() {
																						new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																							public final silver.core.NMaybe eval() {
																								return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Origins.sv:265:13\n")));
																							}
																						});
																						return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																							public final silver.core.NMaybe eval() {
																								common.Thunk<silver.core.NOriginInfo> other = new common.Thunk<silver.core.NOriginInfo>(new common.Thunk.Evaluable<silver.core.NOriginInfo>() {
																									public final silver.core.NOriginInfo eval() {
																										return (silver.core.NOriginInfo)originInfo.eval();
																									}
																								});
																								return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																									public final silver.core.NMaybe eval() {
																										// Decorates the head under this node's context,
																										// takes its originNotes attribute, and passes that
																										// lazily to findLogicalLocationNote; the resulting
																										// Maybe is both matched below and returned when it
																										// is not nothing.
																										common.Thunk<silver.core.NMaybe> located = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																											public final silver.core.NMaybe eval() {
																												return silver.core.PgetParsedOriginLocation_findLogicalLocationNote.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																													public final Object eval() {
																														return ((silver.core.NOriginInfo)other.eval()).decorate(context, (common.Lazy[])null).synthesized(Init.silver_core_originNotes__ON__silver_core_OriginInfo);
																													}
																												}));
																											}
																										});
																										return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																											public final silver.core.NMaybe eval() {
																												// Reached when the lookup result is neither Pnothing
																												// nor forwards to it; it simply yields the lookup
																												// result, so a found note location becomes this
																												// call's answer.
																												common.Thunk<silver.core.NMaybe> matchFail4 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																													public final silver.core.NMaybe eval() {
																														return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																															public final silver.core.NMaybe eval() {
																																new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																																	public final silver.core.NMaybe eval() {
																																		return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Origins.sv:267:24\n")));
																																	}
																																});
																																return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																																	public final silver.core.NMaybe eval() {
																																		common.Thunk<silver.core.NMaybe> x = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																																			public final silver.core.NMaybe eval() {
																																				return (silver.core.NMaybe)located.eval();
																																			}
																																		});
																																		return (silver.core.NMaybe)x.eval();
																																	}
																																}).eval();
																															}
																														}).eval();
																													}
																												});
																												// Matches the decorated lookup result to choose
																												// between returning it and continuing down the list.
																												return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {
																													public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																														// Follows forwards: a node that is not Pnothing but
																														// forwards is replaced by its forward and tested
																														// again, until a match or a non-forwarding node ends
																														// the loop.
																														while(true) {
																														final common.DecoratedNode scrutinee = scrutineeIter;
																														final common.Node scrutineeNode = scrutinee.undecorate();
																														if(scrutineeNode instanceof silver.core.Pnothing) {
																															// Example: for the list [A, B], where A is not
																															// parsed and has no location note and B is
																															// parsedOriginInfo with location L, A's lookup gives
																															// nothing, so this recurses on [B], which returns
																															// just(L). Each skipped entry adds one nested invoke
																															// call.
																															return silver.core.PgetParsedOriginLocation_helper.invoke(originCtx, rest);
																														}
																														// A non-forwarding result that is not Pnothing, such
																														// as a just, ends the loop through matchFail4.
																														if(!scrutineeIter.undecorate().hasForward()) {
																															return (silver.core.NMaybe)matchFail4.eval();
																														}
																														scrutineeIter = scrutineeIter.forward();
																														}
																													}
																												}.eval(context, ((silver.core.NMaybe)located.eval()).decorate(context, (common.Lazy[])null));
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
																		// Matches the decorated head; the first constructor
																		// reached along its forward chain decides between
																		// the parsed and the note-lookup branch.
																		return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {
																			public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																				while(true) {
																				final common.DecoratedNode scrutinee = scrutineeIter;
																				final common.Node scrutineeNode = scrutinee.undecorate();
																				// A parsedOriginInfo has three children, and only
																				// the second, its location, is used here.
																				if(scrutineeNode instanceof silver.core.PparsedOriginInfo) {
																					new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																						public final common.DecoratedNode eval() {
																							return scrutinee.childDecorated(0);
																						}
																					});
																					// Decorated child 1 of the parsedOriginInfo, i.e.
																					// the location this call returns.
																					common.Thunk<common.DecoratedNode> loc = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																						public final common.DecoratedNode eval() {
																							return scrutinee.childDecorated(1);
																						}
																					});
																					new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																						public final common.ConsCell eval() {
																							return (common.ConsCell)scrutinee.childAsIs(2);
																						}
																					});
																					return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																						public final silver.core.NMaybe eval() {
																							// matchFail5 and matchFail6 chain back to
																							// matchFail3, so any failure inside the parsed
																							// branch falls back to the note lookup.
																							common.Thunk<silver.core.NMaybe> matchFail5 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																								public final silver.core.NMaybe eval() {
																									return (silver.core.NMaybe)matchFail3.eval();
																								}
																							});
																							return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																								public final silver.core.NMaybe eval() {
																									common.Thunk<silver.core.NMaybe> matchFail6 = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																										public final silver.core.NMaybe eval() {
																											return (silver.core.NMaybe)matchFail5.eval();
																										}
																									});
																									return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																										public final silver.core.NMaybe eval() {
																											new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																												public final silver.core.NMaybe eval() {
																													return (silver.core.NMaybe)matchFail6.eval();
																												}
																											});
																											return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																												public final silver.core.NMaybe eval() {
																													common.Thunk<common.DecoratedNode> location = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																														public final common.DecoratedNode eval() {
																															return (common.DecoratedNode)loc.eval();
																														}
																													});
																													// transformUndecorate produces a thunk yielding the
																													// undecorated location, so the Location placed in
																													// just is not computed until someone reads it.
																													return new silver.core.Pjust(common.Thunk.transformUndecorate(location));
																												}
																											}).eval();
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																				// A head that neither is a parsedOriginInfo nor
																				// forwards takes matchFail3, the note-lookup path.
																				if(!scrutineeIter.undecorate().hasForward()) {
																					return (silver.core.NMaybe)matchFail3.eval();
																				}
																				// Moves to the forwarded node and tests it against
																				// parsedOriginInfo again.
																				scrutineeIter = scrutineeIter.forward();
																				}
																			}
																		}.eval(context, ((silver.core.NOriginInfo)originInfo.eval()).decorate(context, (common.Lazy[])null));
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
					// An empty list yields nothing; this is also where the recursion ends when
					// every entry was skipped.
					if(scrutinee.nil()) {
						return new silver.core.Pnothing();
					}
					return (silver.core.NMaybe)matchFail1.eval();
				}
			}.eval(context, (common.ConsCell)chainExpr.eval());
				}
			}).eval();
		}
	}).eval();
	} catch (java.lang.Throwable t) {
	// Wraps any throwable, including the pattern-match errors above, with this function's name;
	// because the recursive call goes through invoke, an error n levels deep arrives wrapped once
	// per level.
	throw new common.exceptions.TraceException("Error while evaluating function silver:core:getParsedOriginLocation_helper", t);
	}
}
/**
 * Shared factory instance through which callers invoke the function with an array of children.
 */
public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
	/**
	 * The single positional child is children[0]; named arguments are not used.
	 */
	public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PgetParsedOriginLocation_helper.invoke(originCtx, children[0]);
	}
	/**
	 * Describes a one-parameter function from a list of silver:core:OriginInfo to
	 * silver:core:Maybe of silver:core:Location, with no named parameters.
	 */
	public final common.AppTypeRep getType() {
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), 
			new common.AppTypeRep(new common.BaseTypeRep("[]"), 
				new common.BaseTypeRep("silver:core:OriginInfo"))), 
			new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), 
				new common.BaseTypeRep("silver:core:Location")));
	}
	/**
	 * Returns the same name as getName.
	 */
	public final java.lang.String toString() {
		return "silver:core:getParsedOriginLocation_helper";
	}
}
}
