/*
 * Converts a list of argument expressions into an application-argument node, recursively and
 * lazily. invoke decorates a PbuildApplicationReverseArgs node holding the list and a location,
 * then runs a two-case match on the list. A non-empty list becomes a snoc node: its prefix is the
 * recursive result for the tail, followed by a comma token and the head as a present argument. The
 * empty list becomes an empty argument node. Each node built gets the same location, taken
 * undecorated from child 1. PbuildApplication calls it with a reversed list so the final order
 * matches its original list.
 */
package silver.compiler.extension.implicit_monads;

public final class PbuildApplicationReverseArgs extends common.FunctionNode {

	public static final int i_args = 0;

	public static final int i_loc = 1;

	public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_buildApplicationReverseArgs;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars;

	public static final int[] localInhContextTypeVars;

	static {
		// Only the Location child gets an inherited-attribute array. Slot 0 stays null because the
		// list child is read as-is, never decorated.
		childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];

		// One entry per child, in child order.
		childInhContextTypeVars = new int[] { -1, -1 };
		localInhContextTypeVars = new int[num_local_attrs];
	};

	public final common.ConsCell getChild_args() {
		// Forces the list once and caches the forced value in the field for later calls.
		common.ConsCell tmp = (common.ConsCell) common.Util.demand(child_args);
		child_args = tmp;
		return tmp;
	}

	private Object child_args;

	public final silver.core.NLocation getChild_loc() {
		silver.core.NLocation tmp = (silver.core.NLocation) common.Util.demand(child_loc);
		child_loc = tmp;
		return tmp;
	}

	private Object child_loc;

	/**
	 * This constructor takes the values of the children.
	 */
	public PbuildApplicationReverseArgs(final Object c_args, final Object c_loc) {
		super();
		this.child_args = c_args;
		this.child_loc = c_loc;
	}

	/**
	 * Forces the requested child; any index other than 0 or 1 yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_args();
		case 1:
			return this.getChild_loc();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_args;
		case 1:
			return child_loc;
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PbuildApplicationReverseArgs.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PbuildApplicationReverseArgs.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return PbuildApplicationReverseArgs.localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PbuildApplicationReverseArgs.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:extension:implicit_monads:buildApplicationReverseArgs";
	}

	// The argument list arrives reversed: its head becomes the last argument.
	public static silver.compiler.definition.core.NAppExprs invoke(final common.OriginContext originCtx,
			final Object c_args, final Object c_loc) {
		try {
			final PbuildApplicationReverseArgs context = new PbuildApplicationReverseArgs(c_args, c_loc);
			// The decorated node supplies the list through childAsIs(0). It also supplies the
			// location through childDecoratedLazy(1), which is undecorated again at each place a
			// built node needs it.
			final common.DecoratedNode decorated = context.decorate(originCtx);
			// Each Thunk in this chain is evaluated at once with .eval(). They only scope the
			// match bindings, so the call returns a finished node whose snoc prefix remains lazy.
			return (silver.compiler.definition.core.NAppExprs) new common.Thunk(
					new common.Thunk.Evaluable<silver.compiler.definition.core.NAppExprs>() {
						public final silver.compiler.definition.core.NAppExprs eval() {
							// matchExpr reads the list child without decoration. It is forced
							// once, when it is handed to the pattern at the end of this block.
							final common.Thunk<common.ConsCell> matchExpr = new common.Thunk(
									new common.Thunk.Evaluable<common.ConsCell>() {
										public final common.ConsCell eval() {
											return (common.ConsCell) decorated.childAsIs(0);
										}
									});
							return (silver.compiler.definition.core.NAppExprs) new common.Thunk(
									new common.Thunk.Evaluable<silver.compiler.definition.core.NAppExprs>() {
										public final silver.compiler.definition.core.NAppExprs eval() {
											// matchFail is a lazy error value. Perror is invoked
											// only if it is forced, which happens when no case of
											// the match returns.
											final common.Thunk<silver.compiler.definition.core.NAppExprs> matchFail = new common.Thunk(
													new common.Thunk.Evaluable<silver.compiler.definition.core.NAppExprs>() {
														public final silver.compiler.definition.core.NAppExprs eval() {
															return (silver.compiler.definition.core.NAppExprs) common.Util
																	.uncheckedCast(
																			silver.core.Perror
																					.invoke(originCtx, new common.StringCatter(
																							"Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:210:9\n")));
														}
													});
											// The pattern is tried in order: the cons case first,
											// then the nil case, then matchFail.
											return new common.PatternLazy<common.ConsCell, silver.compiler.definition.core.NAppExprs>() {
												public final silver.compiler.definition.core.NAppExprs eval(
														final common.DecoratedNode context,
														final common.ConsCell scrutineeIter) {
													// Held in a final local so the head and tail thunks
													// below can capture it.
													final common.ConsCell scrutinee = scrutineeIter;
													if (!scrutineeIter.nil()) {
														// head and tail read the cons cell only when forced.
														// An element is therefore fetched only when the node
														// holding it is demanded.
														final common.Thunk<silver.compiler.definition.core.NExpr> head = new common.Thunk(
																new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
																	public final silver.compiler.definition.core.NExpr eval() {
																		return (silver.compiler.definition.core.NExpr) scrutinee
																				.head();
																	}
																});
														final common.Thunk<common.ConsCell> tail = new common.Thunk(
																new common.Thunk.Evaluable<common.ConsCell>() {
																	public final common.ConsCell eval() {
																		return scrutinee.tail();
																	}
																});
														return (silver.compiler.definition.core.NAppExprs) new common.Thunk(
																new common.Thunk.Evaluable<silver.compiler.definition.core.NAppExprs>() {
																	public final silver.compiler.definition.core.NAppExprs eval() {
																		// innerMatchFail forwards to matchFail, so a failure
																		// inside the cons case reports the same error
																		// message.
																		final common.Thunk<silver.compiler.definition.core.NAppExprs> innerMatchFail = new common.Thunk(
																				new common.Thunk.Evaluable<silver.compiler.definition.core.NAppExprs>() {
																					public final silver.compiler.definition.core.NAppExprs eval() {
																						return (silver.compiler.definition.core.NAppExprs) matchFail
																								.eval();
																					}
																				});
																		return (silver.compiler.definition.core.NAppExprs) new common.Thunk(
																				new common.Thunk.Evaluable<silver.compiler.definition.core.NAppExprs>() {
																					public final silver.compiler.definition.core.NAppExprs eval() {
																						new common.Thunk(
																								new common.Thunk.Evaluable<silver.compiler.definition.core.NAppExprs>() {
																									public final silver.compiler.definition.core.NAppExprs eval() {
																										return (silver.compiler.definition.core.NAppExprs) innerMatchFail
																												.eval();
																									}
																								});
																						return (silver.compiler.definition.core.NAppExprs) new common.Thunk(
																								new common.Thunk.Evaluable<silver.compiler.definition.core.NAppExprs>() {
																									public final silver.compiler.definition.core.NAppExprs eval() {
																										// restArgs and headExpr rebind tail and head under
																										// the pattern's variable names; each just forces the
																										// underlying thunk.
																										final common.Thunk<common.ConsCell> restArgs = new common.Thunk(
																												new common.Thunk.Evaluable<common.ConsCell>() {
																													public final common.ConsCell eval() {
																														return (common.ConsCell) tail
																																.eval();
																													}
																												});
																										return (silver.compiler.definition.core.NAppExprs) new common.Thunk(
																												new common.Thunk.Evaluable<silver.compiler.definition.core.NAppExprs>() {
																													public final silver.compiler.definition.core.NAppExprs eval() {
																														final common.Thunk<silver.compiler.definition.core.NExpr> headExpr = new common.Thunk(
																																new common.Thunk.Evaluable<silver.compiler.definition.core.NExpr>() {
																																	public final silver.compiler.definition.core.NExpr eval() {
																																		return (silver.compiler.definition.core.NExpr) head
																																				.eval();
																																	}
																																});
																														// Example: for [c, b, a] this builds snoc(rec([b,
																														// a]), ',', present(c)). rec([b, a]) gives
																														// snoc(rec([a]), ',', present(b)), and rec([a])
																														// gives snoc(empty, ',', present(a)). The arguments
																														// therefore read a, b, c, with the original head c
																														// placed last.
																														return new silver.compiler.definition.core.PsnocAppExprs(
																																new common.Thunk(
																																		new common.Thunk.Evaluable<Object>() {
																																			// The recursive call sits in a thunk, so the rest of
																																			// the list is converted only when this snoc's prefix
																																			// is demanded. The recursion passes the same
																																			// location child onward.
																																			public final Object eval() {
																																				return PbuildApplicationReverseArgs
																																						.invoke(originCtx,
																																								restArgs,
																																								common.Thunk.transformUndecorate(
																																										decorated.childDecoratedLazy(
																																												1)));
																																			}
																																		}),
																																new common.Thunk(
																																		new common.Thunk.Evaluable<Object>() {
																																			public final Object eval() {
																																				// The separator token is built with the bogus
																																				// location rather than the node's own location.
																																				return new silver.compiler.definition.core.TComma_t(
																																						new common.StringCatter(
																																								","),
																																						silver.core.PbogusLoc
																																								.invoke(originCtx));
																																			}
																																		}),
																																new common.Thunk(
																																		new common.Thunk.Evaluable<Object>() {
																																			public final Object eval() {
																																				// The head expression is wrapped as a present
																																				// argument carrying the shared location.
																																				return new silver.compiler.definition.core.PpresentAppExpr(
																																						headExpr,
																																						common.Thunk
																																								.transformUndecorate(
																																										decorated.childDecoratedLazy(
																																												1)));
																																			}
																																		}),
																																common.Thunk.transformUndecorate(
																																		decorated.childDecoratedLazy(
																																				1)));
																													}
																												}).eval();
																									}
																								}).eval();
																					}
																				}).eval();
																	}
																}).eval();
													}
													// Empty list: ends the recursion with an empty
													// argument node at the shared location. An empty
													// input list produces only this node.
													if (scrutinee.nil()) {
														return new silver.compiler.definition.core.PemptyAppExprs(
																common.Thunk.transformUndecorate(
																		decorated.childDecoratedLazy(1)));
													}
													// Reached only when neither case above returns;
													// forcing matchFail raises the pattern-match error.
													return (silver.compiler.definition.core.NAppExprs) matchFail.eval();
												}
											}.eval(decorated, (common.ConsCell) matchExpr.eval());
										}
									}).eval();
						}
					}).eval();
		} catch (Throwable t) {
			// Any failure raised during this call is rethrown with this function's name attached
			// to the trace.
			throw new common.exceptions.TraceException(
					"Error while evaluating function silver:compiler:extension:implicit_monads:buildApplicationReverseArgs",
					t);
		}
	}

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAppExprs> {

		public Factory() {
			super();
		}

		public final silver.compiler.definition.core.NAppExprs invoke(final common.OriginContext originCtx,
				final Object[] children, final Object[] annotations) {
			// Children are passed by position; the annotations array is ignored.
			return PbuildApplicationReverseArgs.invoke(originCtx, children[0], children[1]);
		}

		public final common.AppTypeRep getType() {
			// Curried type [Expr] -> Location -> AppExprs, built by applying a two-argument
			// function type to each parameter type and then to the result type.
			return new common.AppTypeRep(new common.AppTypeRep(
					new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]),
							new common.AppTypeRep(new common.BaseTypeRep("[]"),
									new common.BaseTypeRep("silver:compiler:definition:core:Expr"))),
					new common.BaseTypeRep("silver:core:Location")),
					new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"));
		}

		public final String toString() {
			return "silver:compiler:extension:implicit_monads:buildApplicationReverseArgs";
		}

	}

	public static final common.NodeFactory<silver.compiler.definition.core.NAppExprs> factory = new Factory();

}
