/*
 * Returns a display string for the monad part of a type, with its last type argument shown as "_",
 * for use in messages. `invoke` builds and decorates a node whose only child is the `Type`, strips
 * that child's decoration, redecorates it and pattern-matches it lazily. If the node, or any node
 * it forwards to, is a `PappType`, its constructor child is re-applied to a placeholder
 * nonterminal named "_" and pretty-printed. If no node in the forward chain is a `PappType`, the
 * lazily built `matchFail` thunk raises an error that names the offending type.
 */
package silver.compiler.extension.implicit_monads;

// silver:compiler:extension:implicit_monads:monadToString :: (String ::= Type)
public final class PmonadToString extends common.FunctionNode {
	/**
	 * Index of the single `Type` child in the child arrays and in `getChild`.
	 */
	public static final int i_ty = 0;
	/**
	 * Local attribute count comes from `Init`, and the four per-local tables below are all sized
	 * by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadToString;
	public static final String[] occurs_local = new String[PmonadToString.num_local_attrs];
	/**
	 * One row per child. Only child 0 exists, so there is one row.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[PmonadToString.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PmonadToString.num_local_attrs][];
	static {
		// Child 0's inherited-attribute slots are sized by the number of inherited attributes on
		// `NType`.
		PmonadToString.childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	}
	public static final int[] localInhContextTypeVars = new int[PmonadToString.num_local_attrs];

	private Object child_ty;
	/**
	 * Demands the child on first access and stores the result back in `child_ty`, so later calls
	 * skip re-evaluating any thunk.
	 */
	public final silver.compiler.definition.type.NType getChild_ty() {
		silver.compiler.definition.type.NType tmp_child_ty = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
		child_ty = tmp_child_ty;
		return tmp_child_ty;
	}

	public PmonadToString(final Object c_ty) {
		super();
		child_ty = c_ty;
	}

	@Override
	public final Object getChild(final int i) {
		// Index 0 is the only child. Any other index yields null rather than throwing.
		switch (i) {
			case 0: return this.getChild_ty();
			default: return null;
		}
	}
	@Override
	public final Object getChildLazy(final int i) {
		switch (i) {
			// Returns the stored value as is, which may still be an unevaluated thunk if
			// `getChild_ty` has not run.
			case 0: return this.child_ty;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public static final int[] childInhContextTypeVars = new int[] {
		-1
	};

	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int k) { return localInheritedAttributes[k]; }
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	@Override
	public final common.Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public Factory() {}
		@Override
		public final common.StringCatter invoke(final common.OriginContext OC, final Object[] children, final Object[] annotations) {
			// `children[0]` is the type argument. `annotations` is ignored because the function
			// takes none.
			return PmonadToString.invoke(OC, children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes a one-argument function from `silver:compiler:definition:type:Type` to
			// `String`.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:monadToString";
		}
	}

	@Override
	public final String getName() {
		return "silver:compiler:extension:implicit_monads:monadToString";
	}

	public static common.StringCatter invoke(final common.OriginContext originCtx, final Object c_ty) {
		try {
		// The decorated node gives access to the child through `context.childDecoratedLazy(0)`,
		// which both the scrutinee and the error message use.
		final common.DecoratedNode context = new PmonadToString(c_ty).decorate(originCtx);
		return (common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
			@Override
			public final common.StringCatter eval() {
				// `PdropDecorated` yields the plain type, which is decorated again at the call
				// site below with `context` as parent and no inherited attributes.
				final common.Thunk<silver.compiler.definition.type.NType> matchExpr = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() {
					@Override
					public final silver.compiler.definition.type.NType eval() {
						return PdropDecorated.invoke(originCtx, common.Thunk.<silver.compiler.definition.type.NType>transformUndecorate(context.childDecoratedLazy(0)));
					}
				});
				return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
					@Override
					public final common.StringCatter eval() {
						// Only evaluated when the match loop finds no `PappType`. It calls
						// `Perror`, so the caller gets an error instead of a string.
						final common.Thunk<common.StringCatter> matchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
							@Override
							public final common.StringCatter eval() {
								return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
									@Override
									public final common.StringCatter eval() {
										new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											@Override
											public final common.StringCatter eval() {
												return ((common.StringCatter)(common.Util.<common.StringCatter>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:142:5\n")))));
											}
										});
										return ((common.StringCatter)(common.Util.<common.StringCatter>uncheckedCast(silver.core.Perror.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Message built with the `String` semigroup append:
												// the prefix, then the pretty-printed original type,
												// then ")". The closing parenthesis is appended
												// inside the nested call.
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.StringCatter("Tried to get monadToString for a non-monadic type ("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return silver.compiler.definition.type.PprettyType.invoke(originCtx, common.Thunk.<silver.compiler.definition.type.NType>transformUndecorate(context.childDecoratedLazy(0)));
															}
														}), new common.StringCatter(")")}, null);
													}
												})}, null);
											}
										})))));
									}
								})).eval());
							}
						});
						// The loop checks the current node, and if it is not a `PappType` it moves
						// to its forward. A production that forwards to a type application
						// therefore still matches.
						return new common.PatternLazy<common.DecoratedNode, common.StringCatter>() {
							@Override
							public final common.StringCatter eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while (true) {
								final common.DecoratedNode scrutinee = scrutineeIter;
								final common.Node scrutineeNode = scrutinee.undecorate();
								// The application case binds the constructor child (index 0) as
								// `c`. The argument child (index 1) plays no part in the result.
								if (scrutineeNode instanceof silver.compiler.definition.type.PappType) {
									final common.Thunk<common.DecoratedNode> pvC = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
										@Override
										public final common.DecoratedNode eval() {
											return scrutinee.childDecorated(0);
										}
									});
									new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
										@Override
										public final common.DecoratedNode eval() {
											return scrutinee.childDecorated(1);
										}
									});
									return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
										@Override
										public final common.StringCatter eval() {
											// Delegates to the outer `matchFail`, so any failure
											// inside this case reports the same non-monadic-type
											// error.
											final common.Thunk<common.StringCatter> innerMatchFail = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
												@Override
												public final common.StringCatter eval() {
													return ((common.StringCatter)(matchFail.eval()));
												}
											});
											return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
												@Override
												public final common.StringCatter eval() {
													new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
														@Override
														public final common.StringCatter eval() {
															return ((common.StringCatter)(innerMatchFail.eval()));
														}
													});
													return ((common.StringCatter)(new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
														@Override
														public final common.StringCatter eval() {
															final common.Thunk<common.DecoratedNode> c = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																@Override
																public final common.DecoratedNode eval() {
																	return ((common.DecoratedNode)(pvC.eval()));
																}
															});
															return silver.compiler.definition.type.PprettyType.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	// Rebuilds the application with the original
																	// argument replaced by a nonterminal type named "_"
																	// with no type arguments. For example, a type that
																	// applies constructor `M` to `Integer` is printed as
																	// the pretty form of `M` applied to "_".
																	return new silver.compiler.definition.type.PappType(common.Thunk.<silver.compiler.definition.type.NType>transformUndecorate(c), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return new silver.compiler.definition.type.PnonterminalType(new common.StringCatter("_"), common.ConsCell.nil, false);
																		}
																	}));
																}
															}));
														}
													})).eval());
												}
											})).eval());
										}
									})).eval());
								}
								// End of the forward chain with no match, so the function fails
								// with the error message.
								if (!scrutineeIter.undecorate().hasForward()) {
									return ((common.StringCatter)(matchFail.eval()));
								}
								// Moves to the forwarded decorated node and retries the match on
								// it.
								scrutineeIter = scrutineeIter.forward();
								continue;
							}}
						}.eval(context, matchExpr.eval().decorate(context, (common.Lazy[]) null));
					}
				})).eval());
			}
		})).eval();
		} catch (final Throwable t) {
			// Any failure, including the `Perror` above, is wrapped with this function's name
			// while keeping the original cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadToString", t);
		}
	}
}
