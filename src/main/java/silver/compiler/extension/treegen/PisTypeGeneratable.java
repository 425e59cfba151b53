/*
 * Decides whether a type can be randomly generated, by pattern matching on a decorated type node.
 * The static invoke wraps its three arguments in a function node, decorates it, and then inspects
 * child 2. A list application recurses on its element type. A nonterminal type with an empty
 * second child, or a terminal type, succeeds when a lookup in specEnv (child 1) finds at least one
 * type declaration for its name. Other node shapes follow forwards, and any failed case ends in a
 * check for a silver:util:random:Arbitrary instance in env (child 0); the Factory exposes the same
 * call to generic callers.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;

import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.type.PterminalType;
import silver.core.Perror;

/**
 * Function node holding the three argument values; the node only serves as the decoration context
 * that invoke matches on, and the Boolean result is computed in invoke rather than through
 * attributes.
 */
public final class PisTypeGeneratable extends FunctionNode
{
	/**
	 * Child positions used by getChild, getChildLazy and the factory's children array: env is 0,
	 * specEnv is 1 and the type under test is 2.
	 */
	public final static int i_env = 0;
	public final static int i_specEnv = 1;
	public final static int i_t = 2;
	/**
	 * The local attribute count comes from the shared Init registry, and the local name, attribute
	 * and inherited arrays below are all sized from it.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_isTypeGeneratable;
	public final static String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, but only the type child at index 2 gets an inherited-attribute array,
	 * sized for NType; the env and specEnv slots stay null.
	 */
	public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	static {
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = new int[] {-1,-1,-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the caller passed, a thunk or a plain value, and is
	 * overwritten with its demanded value the first time its getter runs.
	 */
	private Object child_env;
	private Object child_specEnv;
	private Object child_t;
	/**
	 * Stores the arguments as given without forcing any of them, so an argument a branch never
	 * needs is never evaluated.
	 */
	public PisTypeGeneratable(final Object c_env, final Object c_specEnv, final Object c_t) {
		super();
		this.child_env = c_env;
		this.child_specEnv = c_specEnv;
		this.child_t = c_t;
	}
	/**
	 * Forces the env child through Util.demand and caches the result in the field, so a later
	 * getChildLazy(0) returns the forced DecoratedNode instead of the original thunk.
	 */
	public final DecoratedNode getChild_env()  {
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_env);
		child_env = result;
		return result;
	}
	public final DecoratedNode getChild_specEnv()  {
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_specEnv);
		child_specEnv = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern; a child 2 that does not demand to an NType fails here with a
	 * ClassCastException.
	 */
	public final silver.compiler.definition.type.NType getChild_t()  {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Forcing accessor by index; any index other than 0, 1 or 2 yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int i)  {
		switch(i) {
			case 0: return getChild_env();
			case 1: return getChild_specEnv();
			case 2: return getChild_t();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it: before the matching getter has run this is the
	 * original argument, afterwards the cached forced value.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_env;
			case 1: return child_specEnv;
			case 2: return child_t;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * These accessors index the static arrays directly, so an index outside the child or local
	 * range throws ArrayIndexOutOfBoundsException, unlike getChild, which returns null.
	 */
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public common.Lazy getLocal(final int index) {
		return localAttributes[index];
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
	 * Qualified name of the function, also used in the trace message when evaluation throws and in
	 * Factory.toString.
	 */
	public String getName() {
		return "silver:compiler:extension:treegen:isTypeGeneratable";
	}
	/**
	 * Entry point; arguments may be thunks, and only those a branch needs are demanded. Example:
	 * for a list of a terminal type, the call recurses once on the element. It then returns true
	 * if getTypeDcl finds a declaration for the terminal's name in specEnv, and otherwise returns
	 * whatever the Arbitrary instance check gives.
	 */
	public static Boolean invoke(final common.OriginContext originCtx, final Object c_env, final Object c_specEnv, final Object c_t) {
		try {
			// Decorating with originCtx creates the context whose children every branch reads; env
			// and specEnv pass unchanged into recursion and lookups.
			final DecoratedNode context = new PisTypeGeneratable(c_env, c_specEnv, c_t).decorate(originCtx);
			return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
				public final Boolean eval() {
					// The scrutinee is the type child in decorated form, so the match can test its
					// production class and follow its forwards.
					final common.Thunk<DecoratedNode> matchExpr = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
						public final DecoratedNode eval() {
							return context.childDecorated(2);
						}});
					return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							// Fallback when no case applies: generatable iff an Arbitrary instance exists for the type
							final common.Thunk<Boolean> matchFail0 = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
								public final Boolean eval() {
									return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
										public final Boolean eval() {
											new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													return (Boolean) common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:treegen Arbitrary.sv:132:4\n")));
												}});
											// The lookup uses env (child 0), not specEnv, with the
											// type in undecorated form; a non-empty result list
											// makes null false, which is negated to true.
											return (!silver.core.Pnull.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return silver.compiler.definition.env.PgetInstanceDcl.invoke(originCtx, new common.StringCatter("silver:util:random:Arbitrary"), common.Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(2)), context.childAsIsLazy(0));
												}})));
										}}).eval();
								}});
							// Match loop over the type node: each pass tests the current node's
							// production, and an unrecognised node is replaced by its forward, so
							// a type that forwards to an application, nonterminal or terminal type
							// still reaches that case.
							return new common.PatternLazy<DecoratedNode,Boolean>() {
								public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
									while (true) {
										final DecoratedNode scrutinee = scrutineeIter;
										final Node scrutineeNode = scrutinee.undecorate();
										// Type application: child 0 is the constructor and child 1
										// the argument; both are thunked so that only the branch
										// actually taken decorates them.
										if (scrutineeNode instanceof silver.compiler.definition.type.PappType) {
											final common.Thunk<DecoratedNode> appCtor = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(0);
												}});
											final common.Thunk<DecoratedNode> elemT = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
												public final DecoratedNode eval() {
													return scrutinee.childDecorated(1);
												}});
											return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													// Any failure inside the application case, such as a
													// constructor that is not the list constructor, ends
													// in the same Arbitrary fallback as the outer match.
													final common.Thunk<Boolean> matchFail1 = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															return (Boolean) matchFail0.eval();
														}});
													// Nested match on the constructor, which also walks
													// forwards until it reaches the list constructor or
													// runs out of forwards.
													return new common.PatternLazy<DecoratedNode,Boolean>() {
														public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															while (true) {
																final DecoratedNode scrutinee = scrutineeIter;
																final Node scrutineeNode = scrutinee.undecorate();
																if (scrutineeNode instanceof silver.compiler.modification.list.PlistCtrType) {
																	// A list type is generatable if its element type is
																	return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					return (Boolean) matchFail1.eval();
																				}});
																			return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					final common.Thunk<DecoratedNode> listElemT = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
																						public final DecoratedNode eval() {
																							return (DecoratedNode) elemT.eval();
																						}});
																					// Recursion keeps env and specEnv and undecorates
																					// the element type, so a list of lists of T recurses
																					// twice before T itself is tested; the list's answer
																					// is exactly the element's answer, with no Arbitrary
																					// check on the list type itself.
																					return PisTypeGeneratable.invoke(originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1), common.Thunk.<DecoratedNode>transformUndecorate(listElemT));
																				}}).eval();
																		}}).eval();
																} else {
																	// With no forward left, the constructor is not a
																	// list constructor, so the whole type falls back to
																	// the Arbitrary check.
																	if (!scrutineeIter.undecorate().hasForward()) {
																		return (Boolean) matchFail1.eval();
																	}
																	scrutineeIter = scrutineeIter.forward();
																	continue;
																}
															}
														}
													}.eval(context, (DecoratedNode)appCtor.eval());
												}}).eval();
										} else {
											// Nonterminal type: child 0 supplies the name used for
											// lookup, and child 1 is a list whose emptiness
											// decides whether the lookup happens at all.
											if (scrutineeNode instanceof silver.compiler.definition.type.PnonterminalType) {
												final common.Thunk<common.StringCatter> ntName = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
													public final common.StringCatter eval() {
														return (common.StringCatter) scrutinee.childAsIs(0);
													}});
												final common.Thunk<common.ConsCell> ntDcls = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														return (common.ConsCell) scrutinee.childAsIs(1);
													}});
												new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return (Boolean) scrutinee.childAsIs(2);
													}});
												return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														// Failure chain: matchFail2 and matchFail3 both
														// delegate to matchFail0, so every failed sub-match
														// in this case ends in the Arbitrary check.
														final common.Thunk<Boolean> matchFail2 = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return (Boolean) matchFail0.eval();
															}});
														return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																final common.Thunk<Boolean> matchFail3 = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return (Boolean) matchFail2.eval();
																	}});
																return new common.PatternLazy<common.ConsCell,Boolean>() {
																	public final Boolean eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
																		final common.ConsCell scrutinee = scrutineeIter;
																		// Only an empty child 1 list proceeds to the
																		// declaration lookup; a non-empty one goes straight
																		// to matchFail3, which is the Arbitrary fallback.
																		if (scrutinee.nil()) {
																			return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					final common.Thunk<Boolean> matchFail4 = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
																						public final Boolean eval() {
																							return (Boolean) matchFail3.eval();
																						}});
																					return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																						public final Boolean eval() {
																							final common.Thunk<common.ConsCell> dclListMatch = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
																								public final common.ConsCell eval() {
																									return ((common.ConsCell)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																										public final common.ConsCell eval() {
																											final common.Thunk<common.StringCatter> nameArg = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																												public final common.StringCatter eval() {
																													return (common.StringCatter) ntName.eval();
																												}});
																											// The name is looked up with getTypeDcl in specEnv
																											// (child 1), not in env; the returned list is
																											// matched below.
																											return silver.compiler.definition.env.PgetTypeDcl.<common.ConsCell>invoke(originCtx, nameArg, context.childAsIsLazy(1));
																										}})).eval());
																								}});
																							return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																								public final Boolean eval() {
																									final common.Thunk<Boolean> matchFail5 = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
																										public final Boolean eval() {
																											return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																												public final Boolean eval() {
																													new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																														public final Boolean eval() {
																															return (Boolean) common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:treegen Case.sv:314:21\n")));
																														}});
																													return (Boolean) matchFail4.eval();
																												}}).eval();
																										}});
																									return new common.PatternLazy<common.ConsCell,Boolean>() {
																										public final Boolean eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
																											final common.ConsCell scrutinee = scrutineeIter;
																											// Any non-empty lookup result yields true whatever
																											// its contents, so one declaration and several
																											// declarations give the same answer.
																											if (!scrutineeIter.nil()) {
																												new common.Thunk<NTypeDclInfo>(new common.Thunk.Evaluable<NTypeDclInfo>() {
																													public final NTypeDclInfo eval() {
																														return (NTypeDclInfo) scrutinee.head();
																													}});
																												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																													public final common.ConsCell eval() {
																														return scrutinee.tail();
																													}});
																												return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																													public final Boolean eval() {
																														final common.Thunk<Boolean> matchFail6 = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
																															public final Boolean eval() {
																																return (Boolean) matchFail5.eval();
																															}});
																														return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																															public final Boolean eval() {
																																new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																																	public final Boolean eval() {
																																		return (Boolean) matchFail6.eval();
																																	}});
																																return (Boolean) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																																	public final Boolean eval() {
																																		new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																																			public final common.StringCatter eval() {
																																				return (common.StringCatter) ntName.eval();
																																			}});
																																		return true;
																																	}}).eval();
																															}}).eval();
																													}}).eval();
																											}
																											// An empty lookup result goes through matchFail5 and
																											// matchFail4 to the Arbitrary check.
																											return (Boolean) matchFail5.eval();
																										}
																									}.eval(context, (common.ConsCell)dclListMatch.eval());
																								}}).eval();
																						}}).eval();
																				}}).eval();
																		}
																		// Reached when child 1 of the nonterminal type is
																		// non-empty; such types skip the specEnv lookup
																		// entirely and are answered by the Arbitrary check.
																		return (Boolean) matchFail3.eval();
																	}
																}.eval(context, (common.ConsCell)ntDcls.eval());
															}}).eval();
													}}).eval();
											}
											else
											{
												// Terminal type: the same specEnv lookup as the
												// nonterminal case, on the name in child 0, but with
												// no condition on any other child. Example: a
												// terminal whose name getTypeDcl finds once or more
												// returns true; otherwise matchFail7 leads to
												// matchFail0.
												if (scrutineeNode instanceof PterminalType)
												{
													final common.Thunk<StringCatter> ntName2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
														public final common.StringCatter eval() {
															return (common.StringCatter) scrutinee.childAsIs(0);
														}});
													return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															final Thunk<Boolean> matchFail7 = new Thunk(new Thunk.Evaluable<Boolean>() {
																public final Boolean eval() {
																	return (Boolean) matchFail0.eval();
																}});
															return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																public final Boolean eval() {
																	final Thunk<common.ConsCell> ntDclMatch = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
																		public final common.ConsCell eval() {
																			return ((common.ConsCell)(new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
																				public final common.ConsCell eval() {
																					final common.Thunk<common.StringCatter> nameArg2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																						public final common.StringCatter eval() {
																							return (common.StringCatter) ntName2.eval();
																						}});
																					// specEnv is taken as child 1 of the decorated
																					// context, the same environment the nonterminal case
																					// and the list recursion use.
																					return silver.compiler.definition.env.PgetTypeDcl.<common.ConsCell>invoke(originCtx, nameArg2, context.childAsIsLazy(1));
																				}})).eval());
																		}});
																	return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			// matchFail8 leads to matchFail7, and through it to
																			// the Arbitrary check, whenever the lookup list is
																			// empty.
																			final Thunk<Boolean> matchFail8 = new Thunk(new Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						public final Boolean eval() {
																							new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																								public final Boolean eval() {
																									return (Boolean) common.Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen Case.sv:314:21\n")));
																								}});
																							return (Boolean) matchFail7.eval();
																						}}).eval();
																				}});
																			return new PatternLazy<common.ConsCell,Boolean>() {
																				public final Boolean eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
																					final common.ConsCell scrutinee = scrutineeIter;
																					// A non-empty list returns true without evaluating
																					// the list's elements.
																					if (!scrutineeIter.nil()) {
																						new Thunk<NTypeDclInfo>(new Thunk.Evaluable<NTypeDclInfo>() {
																							public final NTypeDclInfo eval() {
																								return (NTypeDclInfo) scrutinee.head();
																							}});
																						new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
																							public final common.ConsCell eval() {
																								return scrutinee.tail();
																							}});
																						return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							public final Boolean eval() {
																								final Thunk<Boolean> matchFail9 = new Thunk(new Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										return (Boolean) matchFail8.eval();
																									}});
																								return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																									public final Boolean eval() {
																										new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											public final Boolean eval() {
																												return (Boolean) matchFail9.eval();
																											}});
																										return (Boolean) new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																											public final Boolean eval() {
																												new Thunk<common.StringCatter>(new Thunk.Evaluable<common.StringCatter>() {
																													public final common.StringCatter eval() {
																														return (common.StringCatter) ntName2.eval();
																													}});
																												return true;
																											}}).eval();
																									}}).eval();
																							}}).eval();
																					}
																					// Empty lookup result: the terminal's name has no
																					// declaration in specEnv, so the Arbitrary check
																					// decides.
																					return (Boolean) matchFail8.eval();
																				}
																			}.eval(context, (common.ConsCell)ntDclMatch.eval());
																		}}).eval();
																}}).eval();
														}}).eval();
												}
												else
												{
													// The node is not an application, a nonterminal or a
													// terminal type: follow its forward and retry, or,
													// if it has none, answer with the Arbitrary check.
													if (!scrutineeIter.undecorate().hasForward()) {
														return (Boolean) matchFail0.eval();
													}
													scrutineeIter = scrutineeIter.forward();
													continue;
												}
											}
										}
									}
								}
							}.eval(context, (common.DecoratedNode)matchExpr.eval());
						}}).eval();
				}}).eval();
		} catch (Throwable t) {
			// Any Throwable from the match, the lookups or the recursion is wrapped with this
			// function's name; each nested recursive call adds its own wrapper layer.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:treegen:isTypeGeneratable", t);
		}
	}
	/**
	 * Generic factory that lets callers holding only a children array invoke the function; it
	 * keeps no state of its own.
	 */
	public static final class Factory extends common.NodeFactory<Boolean>
	{
		public Factory() {}
		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children must arrive in env, specEnv, type order; annotations are ignored.
			return PisTypeGeneratable.invoke(originCtx, children[0], children[1], children[2]);
		}
		/**
		 * Curried type: a three-argument function applied in turn to Decorated Env, Decorated Env
		 * and Type, giving Boolean.
		 */
		@Override
		public final AppTypeRep getType() { return
		new AppTypeRep(
		new AppTypeRep(
		new AppTypeRep(
		new AppTypeRep(
		new FunctionTypeRep(3, new String[0]),
		new common.DecoratedTypeRep(
		new common.BaseTypeRep("silver:compiler:definition:env:Env"
		)
		)
		),
		new common.DecoratedTypeRep(
		new common.BaseTypeRep("silver:compiler:definition:env:Env"
		)
		)
		),
		new common.BaseTypeRep("silver:compiler:definition:type:Type"
		)
		),
		new common.BaseTypeRep("Boolean"
		)
		);
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:treegen:isTypeGeneratable";
		}

	}
	/**
	 * Shared factory instance; since Factory has no fields, one instance serves every caller.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();
}
