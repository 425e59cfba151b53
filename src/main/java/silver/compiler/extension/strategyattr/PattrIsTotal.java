/*
 * Decides whether a named attribute is total. It reads the declarations found for the name from a
 * local attribute of a decorated node of this class, takes the first one, and inspects the type in
 * its type scheme. The answer is false when no declaration is found, or when that type is an
 * application whose head is the nonterminal type named silver:core:Maybe; otherwise it is true.
 * Children are held as lazy objects and forced on first access. invoke builds the node, decorates
 * it with the caller's origin context, then evaluates a chain of thunks and pattern matchers
 * against it, wrapping any failure with the function's name.
 */
package silver.compiler.extension.strategyattr;

import common.Decorable;
import common.DecoratedNode;
import common.StringCatter;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.core.Perror;

/**
 * Function node with two children, the environment and the attribute name; its decorated form
 * supplies the local declaration list that invoke reads.
 */
public final class PattrIsTotal extends common.FunctionNode {

	/**
	 * Child slot index for the environment; getChild and getChildLazy use the literal 0 for this
	 * slot, so the constant and the switches must stay in step.
	 */
	public static final int i_env = 0;
	private Object child_env;
	public final DecoratedNode getChild_env() {
		DecoratedNode undecChildResult;
		// demand forces the stored child if it is still a thunk, and writing the result back means
		// later calls skip evaluation and getChildLazy then sees the forced value.
		undecChildResult = (DecoratedNode)common.Util.demand(child_env);
		child_env = undecChildResult;
		return undecChildResult;
	}

	/**
	 * Slot 1 holds the attribute name as a StringCatter, forced and cached in the same way as the
	 * environment.
	 */
	public static final int i_attrName = 1;
	private Object child_attrName;
	public final StringCatter getChild_attrName() {
		StringCatter undecChildResult;
		undecChildResult = (StringCatter)common.Util.demand(child_attrName);
		child_attrName = undecChildResult;
		return undecChildResult;
	}

	/**
	 * Returns forced children by index; any index other than 0 or 1 gives null rather than
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_env();
			case 1: return getChild_attrName();
			default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing it, so this may be an unevaluated thunk or, once a
	 * getter has run, the cached value.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_env;
			case 1: return child_attrName;
			default: return null;
		}
	}

	/**
	 * Local-attribute tables are sized from a count kept in Init, and the static arrays are shared
	 * by every instance; this class only reads them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child; no row is filled in this class, so neither child is given inherited
	 * attributes here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Must agree with the two slots handled by getChild and getChildLazy.
	 */
	public final int getNumberOfChildren() {
		return 2;
	}

	public common.Lazy[] getLocalInheritedAttributes(final int inhNum) {
		return localInheritedAttributes[inhNum];
	}
	public common.Lazy[] getChildInheritedAttributes(final int childIndex) {
		return childInheritedAttributes[childIndex];
	}
	public common.Lazy getLocal(final int dcl) {
		return localAttributes[dcl];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * Stores the children exactly as given, usually unforced thunks; nothing is evaluated until a
	 * getter or the decorated node asks for it.
	 */
	public PattrIsTotal(Object child_env, Object child_attrName) {
		super();
		this.child_env = child_env;
		this.child_attrName = child_attrName;
	}

	public String getName() {
		return "silver:compiler:extension:strategyattr:attrIsTotal";
	}

	/**
	 * Returns a boxed Boolean by forcing the chain of nested thunks at once, so the result is
	 * computed eagerly even though each step is wrapped lazily.
	 */
	public static Boolean invoke(final common.OriginContext originCtx, Object child_env, Object child_attrName) {
		try {
			// The decorated node is the context for every local and attribute lookup below, so it
			// must exist before any thunk runs.
			final common.DecoratedNode context = new PattrIsTotal(child_env, child_attrName).decorate(originCtx);
			return (Boolean)new common.Thunk(
			    new common.Thunk.Evaluable<Boolean>() {
			        public final Boolean eval() {
						// entries is the local list of attribute declarations for the name; it is
						// forced only when the list match below starts.
						common.Thunk<common.ConsCell> entries = new common.Thunk(
						    new common.Thunk.Evaluable<common.ConsCell>() {
						        public final common.ConsCell eval() {
									return (common.ConsCell)context.localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_1024_2_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal);
								}
						    }
						);

						return (Boolean)new common.Thunk(
						    new common.Thunk.Evaluable<Boolean>() {
						        public final Boolean eval() {
									// Fallback for a list that is neither non-empty nor empty; it
									// calls Perror with a pattern-match failure message.
									common.Thunk<Boolean> matchFail = new common.Thunk(
									    new common.Thunk.Evaluable<Boolean>() {
									        public final Boolean eval() {
												return (Boolean)common.Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:1026:4\n")));
											}
									    }
									);

									// Matches on the declaration list: a non-empty list yields a
									// result from its head alone, and an empty list yields false.
									return new common.PatternLazy<common.ConsCell, Boolean>() {
										public final Boolean eval(common.DecoratedNode context, common.ConsCell scrutineeIter) {
											final common.ConsCell scrutinee = scrutineeIter;if (!scrutineeIter.nil()) {
											    // Only the first declaration decides the result;
											    // later declarations with the same name are ignored,
											    // so duplicates never change the answer.
											    common.Thunk<NAttributeDclInfo> attrDcl = new common.Thunk(
											        new common.Thunk.Evaluable<NAttributeDclInfo>() {
											            public final NAttributeDclInfo eval() {
															return (NAttributeDclInfo)((NAttributeDclInfo)scrutinee.head());
														}
											        }
											    );
											    new common.Thunk(
											        new common.Thunk.Evaluable<common.ConsCell>() {
											            public final common.ConsCell eval() {
															return scrutinee.tail();
														}
											        }
											    );

												return (Boolean)new common.Thunk(
												    new common.Thunk.Evaluable<Boolean>() {
												        public final Boolean eval() {
															common.Thunk<Boolean> matchFail2 = new common.Thunk(
															    new common.Thunk.Evaluable<Boolean>() {
															        public final Boolean eval() {
																		return (Boolean)matchFail.eval();
																	}
															    }
															);

															return (Boolean)new common.Thunk(
															    new common.Thunk.Evaluable<Boolean>() {
															        public final Boolean eval() {
																        new common.Thunk(
																            new common.Thunk.Evaluable<Boolean>() {
																                public final Boolean eval() {
																					return (Boolean)matchFail2.eval();
																				}
																            }
																        );

																		return (Boolean)new common.Thunk(
																		    new common.Thunk.Evaluable<Boolean>() {
																		        public final Boolean eval() {
																					common.Thunk<NAttributeDclInfo> dcl = new common.Thunk(
																					    new common.Thunk.Evaluable<NAttributeDclInfo>() {
																					        public final NAttributeDclInfo eval() {
																								return (NAttributeDclInfo)attrDcl.eval();
																							}
																					    }
																					);

																					return (Boolean)new common.Thunk(
																					    new common.Thunk.Evaluable<Boolean>() {
																					        public final Boolean eval() {
																								// Decorates the declaration to read its typeScheme,
																								// then decorates that scheme to read its typerep,
																								// giving the declared type of the attribute.
																								common.Thunk<NType> typeRep = new common.Thunk(
																								    new common.Thunk.Evaluable<NType>() {
																								        public final NType eval() {
																											return (NType)((Decorable)((NAttributeDclInfo)dcl.eval()).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
																										}
																								    }
																								);

																								return (Boolean)new common.Thunk(
																								    new common.Thunk.Evaluable<Boolean>() {
																								        public final Boolean eval() {
																											// Any type other than Maybe counts as total.
																											common.Thunk<Boolean> matchFail3 = new common.Thunk(
																											    new common.Thunk.Evaluable<Boolean>() {
																											        public final Boolean eval() {
																														return (Boolean)new common.Thunk(
																														    new common.Thunk.Evaluable<Boolean>() {
																														        public final Boolean eval() {
																															        new common.Thunk(
																															            new common.Thunk.Evaluable<Boolean>() {
																															                public final Boolean eval() {
																																				return (Boolean)common.Util.<Boolean>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:1029:6\n")));
																																			}
																															            }
																															        );

																																	return true;
																																}
																														    }
																														).eval();
																													}
																											    }
																											);

																											// Matches the declared type against an application
																											// whose head is the Maybe nonterminal; every path
																											// that does not match ends in matchFail3 and so
																											// yields true.
																											return new common.PatternLazy<common.DecoratedNode, Boolean>() {
																												public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																													// When the node is not an appType, the loop follows
																													// its forward and tries again; once no forward
																													// remains, the match gives up and falls to
																													// matchFail3.
																													while (true) {
																														final common.DecoratedNode scrutinee = scrutineeIter;final common.Node scrutineeNode = scrutinee.undecorate();if (scrutineeNode instanceof PappType) {
																														    // subType is the applied type constructor, child 0
																														    // of the application; the argument in child 1 plays
																														    // no part in the result.
																														    common.Thunk<common.DecoratedNode> subType = new common.Thunk(
																														        new common.Thunk.Evaluable<common.DecoratedNode>() {
																														            public final common.DecoratedNode eval() {
																																		return scrutinee.childDecorated(0);
																																	}
																														        }
																														    );
																														    new common.Thunk(
																														        new common.Thunk.Evaluable<common.DecoratedNode>() {
																														            public final common.DecoratedNode eval() {
																																		return scrutinee.childDecorated(1);
																																	}
																														        }
																														    );

																															return (Boolean)new common.Thunk(
																															    new common.Thunk.Evaluable<Boolean>() {
																															        public final Boolean eval() {
																																		common.Thunk<Boolean> matchFail4 = new common.Thunk(
																																		    new common.Thunk.Evaluable<Boolean>() {
																																		        public final Boolean eval() {
																																					return (Boolean)matchFail3.eval();
																																				}
																																		    }
																																		);

																																		// Second-level match on the constructor, using the
																																		// same forward-following loop; a failure here
																																		// reaches matchFail3 through matchFail4.
																																		return new common.PatternLazy<common.DecoratedNode, Boolean>() {
																																			public final Boolean eval(common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																																				while (true) {
																																					final common.DecoratedNode scrutinee = scrutineeIter;final common.Node scrutineeNode = scrutinee.undecorate();if (scrutineeNode instanceof PnonterminalType) {
																																					    // Only the nonterminal's name is needed; its other
																																					    // two children are not consulted for the result.
																																					    common.Thunk<common.StringCatter> name = new common.Thunk(
																																					        new common.Thunk.Evaluable<common.StringCatter>() {
																																					            public final common.StringCatter eval() {
																																									return (common.StringCatter)scrutinee.childAsIs(0);
																																								}
																																					        }
																																					    );
																																					    new common.Thunk(
																																					        new common.Thunk.Evaluable<common.ConsCell>() {
																																					            public final common.ConsCell eval() {
																																									return (common.ConsCell)scrutinee.childAsIs(1);
																																								}
																																					        }
																																					    );
																																					    new common.Thunk(
																																					        new common.Thunk.Evaluable<Boolean>() {
																																					            public final Boolean eval() {
																																									return (Boolean)scrutinee.childAsIs(2);
																																								}
																																					        }
																																					    );

																																						return (Boolean)new common.Thunk(
																																						    new common.Thunk.Evaluable<Boolean>() {
																																						        public final Boolean eval() {
																																									common.Thunk<Boolean> matchFail5 = new common.Thunk(
																																									    new common.Thunk.Evaluable<Boolean>() {
																																									        public final Boolean eval() {
																																												return (Boolean)matchFail4.eval();
																																											}
																																									    }
																																									);

																																									return new common.PatternLazy<common.StringCatter, Boolean>() {
																																										public final Boolean eval(common.DecoratedNode context, common.StringCatter scrutineeIter) {
																																											// Worked case: for an attribute declared as
																																											// Maybe<Expr>, the typerep is an application whose
																																											// head is nonterminalType named silver:core:Maybe,
																																											// so this test passes and the result is false; a
																																											// head nonterminal with any other name fails here
																																											// and the result is true.
																																											final common.StringCatter scrutinee = scrutineeIter;if (scrutinee.equals("silver:core:Maybe")) {
																																											    return (Boolean)new common.Thunk(
																																											        new common.Thunk.Evaluable<Boolean>() {
																																											            public final Boolean eval() {
																																															common.Thunk<Boolean> matchFail6 = new common.Thunk(
																																															    new common.Thunk.Evaluable<Boolean>() {
																																															        public final Boolean eval() {
																																																		return (Boolean)matchFail5.eval();
																																																	}
																																															    }
																																															);

																																															return (Boolean)new common.Thunk(
																																															    new common.Thunk.Evaluable<Boolean>() {
																																															        public final Boolean eval() {
																																																		common.Thunk<Boolean> matchFail7 = new common.Thunk(
																																																		    new common.Thunk.Evaluable<Boolean>() {
																																																		        public final Boolean eval() {
																																																					return (Boolean)matchFail6.eval();
																																																				}
																																																		    }
																																																		);

																																																		return (Boolean)new common.Thunk(
																																																		    new common.Thunk.Evaluable<Boolean>() {
																																																		        public final Boolean eval() {
																																																			        new common.Thunk(
																																																			            new common.Thunk.Evaluable<Boolean>() {
																																																			                public final Boolean eval() {
																																																								return (Boolean)matchFail7.eval();
																																																							}
																																																			            }
																																																			        );

																																																					// A Maybe-typed attribute is reported as not total.
																																																					return false;
																																																				}
																																																		    }
																																																		).eval();
																																																	}
																																															    }
																																															).eval();
																																														}
																																											        }
																																											    ).eval();
																																											}return (Boolean)matchFail5.eval();
																																										}
																																									}.eval(context, (common.StringCatter)name.eval());
																																								}
																																						    }
																																						).eval();
																																					}if (!scrutineeIter.undecorate().hasForward()) return (Boolean)matchFail4.eval();scrutineeIter = scrutineeIter.forward();
																																				}
																																			}
																																		}.eval(context, (common.DecoratedNode)subType.eval());
																																	}
																															    }
																															).eval();
																														}if (!scrutineeIter.undecorate().hasForward()) return (Boolean)matchFail3.eval();scrutineeIter = scrutineeIter.forward();
																													}
																												}
																											}.eval(context, ((NType)typeRep.eval()).decorate(context, (common.Lazy[])null));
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
															    }
															).eval();
														}
												    }
												).eval();
											}if (scrutinee.nil()) {
											    // No declaration for the name means the attribute is
											    // treated as not total.
											    return false;
											}return (Boolean)matchFail.eval();
										}
									}.eval(context, (common.ConsCell)entries.eval());
								}
						    }
						).eval();
					}
			    }
			).eval();
		} catch(Throwable t) {
			// Any Throwable from the evaluation is rethrown wrapped, so the trace names this
			// function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrIsTotal", t);
		}
	}

	/**
	 * Shared factory that lets callers invoke the function through the generic NodeFactory
	 * interface.
	 */
	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		public Factory() { super(); }

		/**
		 * Passes the first two positional children as env and attrName; named arguments are not
		 * used.
		 */
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PattrIsTotal.invoke(originCtx, children[0], children[1]);
		}

		public final common.AppTypeRep getType() {
			// Type is a two-argument function from a decorated Env and a String to Boolean, built
			// as nested applications of the function type constructor.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"));
		}

		public final String toString() {
			return "silver:compiler:extension:strategyattr:attrIsTotal";
		}
	}
}
