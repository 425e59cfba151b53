/*
 * Implements the Silver production that declares a strategy attribute as occurring on a
 * nonterminal. Its four children are the attribute name `at`, kept partially decorated, its type
 * arguments `attl`, the nonterminal `nt`, and that nonterminal's type arguments `nttl`.
 * `evalForward` rewrites the declaration into a `defaultAttributionDcl` for `at`, using the type
 * `nt<nttl>`. It folds one ordinary `attributionDcl` onto that for each name in the attribute
 * declaration's `liftedStrategyNames`. `initProductionAttributeDefinitions` builds a local error
 * collection that checks the type arguments and the total references. The `errors` attribute
 * reports those local errors and falls back to the forward's errors only when the collection is
 * empty. `Prodleton` and `Factory` let the runtime rebuild or construct the node from reified ASTs
 * or plain argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * Tree node for one strategy attribute occurrence declaration. The static tables are shared by
 * every instance and are filled by `initProductionAttributeDefinitions`. Each instance holds only
 * its four children and the location passed to the superclass.
 */
public final class PstrategyAttributionDcl extends NAGDcl {
	/**
	 * Child indices, in the order the constructors, `getChild` and the forward's `childDecorated`
	 * calls use them.
	 */
	public static final int i_at = 0;
	public static final int i_attl = 1;
	public static final int i_nt = 2;
	public static final int i_nttl = 3;
	/**
	 * Local attribute slots are numbered by `Init`; `localErrors` is one of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl;

	/**
	 * Child 0 has a null entry, while the undecorated children name their nonterminal. Child 0 is
	 * passed in as an already partially decorated `QName` rather than a plain tree.
	 */
	public static final String[] childTypes = {
		null,
		"silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
		"silver:compiler:definition:core:QName",
		"silver:compiler:definition:type:syntax:BracketedOptTypeExprs"
	};
	/**
	 * Local attribute names, indexed by the same keys as `localAttributes`. `getNameOfLocalAttr`
	 * reads from it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Equations for inherited attributes given to the forward. Synthesized equations are indexed
	 * by the `AGDcl` attribute numbering.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One inherited-equation table per child, each sized to that child's nonterminal. The
	 * decorated `at` child uses the `QName` size, as `nt` does.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * A value of -1 for every child marks that no child takes its inherited context from a type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field first holds whatever the constructor got, which may be a thunk. Its getter
	 * replaces it with the forced value.
	 */
	private Object child_at;
	private Object child_attl;
	private Object child_nt;
	private Object child_nttl;

	/**
	 * Stores the children unevaluated, so nothing is computed until a getter or the forward
	 * demands it. Only `loc` reaches the superclass.
	 */
	public PstrategyAttributionDcl(final NOriginInfo _origin, Object _at, Object _attl, Object _nt, Object _nttl, final Object loc) {
		super(loc);
		this.child_at = _at;
		this.child_attl = _attl;
		this.child_nt = _nt;
		this.child_nttl = _nttl;
	}
	/**
	 * Convenience form that passes a null origin.
	 */
	public PstrategyAttributionDcl(Object _at, Object _attl, Object _nt, Object _nttl, final Object loc) {
		this(null, _at, _attl, _nt, _nttl, loc);
	}

	/**
	 * Forces the child with `Util.demand` and writes the result back, so later calls skip
	 * re-evaluation. The cast expects a `DecoratedNode` for `at`, and `QName` or
	 * `BracketedOptTypeExprs` for the others; a value of another type fails here with a
	 * `ClassCastException`.
	 */
	public final DecoratedNode getChild_at() {
		DecoratedNode result = (DecoratedNode) Util.demand(this.child_at);
		this.child_at = result;
		return result;
	}
	public final NBracketedOptTypeExprs getChild_attl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(this.child_attl);
		this.child_attl = result;
		return result;
	}
	public final NQName getChild_nt() {
		NQName result = (NQName) Util.demand(this.child_nt);
		this.child_nt = result;
		return result;
	}
	public final NBracketedOptTypeExprs getChild_nttl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(this.child_nttl);
		this.child_nttl = result;
		return result;
	}

	/**
	 * Index-based access used by the runtime. It forces the child, and any index outside 0–3
	 * yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild_at();
			case 1: return this.getChild_attl();
			case 2: return this.getChild_nt();
			case 3: return this.getChild_nttl();
			default: return null;
		}
	}
	/**
	 * Returns the stored field without forcing it. Before the first forced access this can be the
	 * original thunk, and after it the cached value.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.child_at;
			case 1: return this.child_attl;
			case 2: return this.child_nt;
			case 3: return this.child_nttl;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Lookups into the shared static tables; an index outside a table's size throws
	 * `ArrayIndexOutOfBoundsException`.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int childIndex) {
		return this.childInheritedAttributes[childIndex];
	}

	/**
	 * Always true: this production has no meaning of its own beyond its local errors and relies on
	 * the forward built below.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds `foldr(appendAGDcl(location=…), defaultAttributionDcl(…), map(toAttributionDcl,
	 * liftedStrategyNames))`, so each lifted name is prepended in list order. For names ["a","b"]
	 * the result is appendAGDcl(attr a, appendAGDcl(attr b, default)). For an empty list it is
	 * just the default declaration. Every argument is a thunk, so the lookup of `at` and the type
	 * construction run only when the forward tree is inspected.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// `foldr` receives the combining function, the seed declaration and the list, in that
		// order, with an origin context built from this node undecorated.
		return (Node) Util.uncheckedCast(silver.core.Pfoldr.invoke((new OriginContext(context.undecorate(), null)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Partially applies `appendAGDcl`, filling only named argument 0, its location,
				// with this node's location. The result is a two-argument function that `foldr`
				// can call.
				return silver.compiler.definition.core.PappendAGDcl.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// This pattern recurs throughout: `new` undecorates `context` and the
						// `location` annotation is read off the result, so every synthesized node
						// carries this declaration's location.
						return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke((new OriginContext(context.undecorate(), null)), context))).getAnno_silver_core_location();
					}
				})});
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// The seed declaration reuses the decorated `at` child directly rather than
				// undecorating it, and gives it one type argument built from `nt` and `nttl`.
				return new silver.compiler.definition.core.PdefaultAttributionDcl(context.childDecoratedLazy(0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Wraps the type in explicit brackets. The `<` and `>` terminals get
						// `bogusLoc` because they never appear in the source text.
						return new silver.compiler.definition.type.syntax.PbotlSome(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.compiler.definition.type.syntax.PbTypeList(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.compiler.definition.core.TLT_t(new common.StringCatter("<"), silver.core.PbogusLoc.invoke((new OriginContext(context.undecorate(), null))));
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// The single type argument comes from matching on `nttl`.
										// `<T1,…>` becomes `nt` applied to that list, no brackets
										// give plain `nt`, and any other shape raises a
										// pattern-match error.
										return new silver.compiler.definition.type.syntax.PtypeListSingle(new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
											public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
												// The scrutinee is the decorated `nttl` child. Both
												// match attempts below share this one thunk, so it
												// is evaluated at most once.
												final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
													public final common.DecoratedNode eval() {
														return context.childDecorated(3);
													}
												});
												return (silver.compiler.definition.type.syntax.NTypeExpr) new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
													public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
														// Fallback taken when `nttl` is not a `botlSome`. It
														// retries the same scrutinee against `botlNone`.
														common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> matchFail = new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
															public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
																return (silver.compiler.definition.type.syntax.NTypeExpr) new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
																	public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
																		// Last resort when neither constructor matches.
																		// `error` aborts evaluation with the message.
																		final common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr> innerMatchFail = new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
																			public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
																				return (silver.compiler.definition.type.syntax.NTypeExpr) Util.uncheckedCast(silver.core.Perror.invoke((new OriginContext(context.undecorate(), null)), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr Strategy.sv:90:14\n")));
																			}
																		});
																		// The loop walks the scrutinee's forward chain until
																		// it meets a `botlNone` or a node with no forward.
																		// Matching therefore also works on extension
																		// productions that forward to one of these
																		// constructors.
																		return new PatternLazy<common.DecoratedNode, silver.compiler.definition.type.syntax.NTypeExpr>() {
																			public final silver.compiler.definition.type.syntax.NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																				while (true) {
																				final common.DecoratedNode scrutinee = scrutineeIter;
																				Node scrutineeNode = scrutinee.undecorate();
																				if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlNone) {
																					// With no type arguments, the type is the nominal
																					// type of `nt`, taken from its `qNameType`
																					// attribute.
																					return new silver.compiler.definition.type.syntax.PnominalTypeExpr(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																						public final Object eval() {
																							return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke((new OriginContext(context.undecorate(), null)), context))).getAnno_silver_core_location();
																						}
																					}));
																				}
																				// Stops the walk at a node that does not forward and
																				// reports the match failure instead of looping
																				// forever.
																				if (!scrutineeIter.undecorate().hasForward()) return (silver.compiler.definition.type.syntax.NTypeExpr) innerMatchFail.eval();
																				scrutineeIter = scrutineeIter.forward();
																				}
																			}}.eval(context, (common.DecoratedNode) matchExpr.eval());
																	}
																}).eval();
															}
														});
														// First match attempt on the same scrutinee, looking
														// for `botlSome`. The walk along the forward chain
														// is the same as in the fallback.
														return new PatternLazy<common.DecoratedNode, silver.compiler.definition.type.syntax.NTypeExpr>() {
															public final silver.compiler.definition.type.syntax.NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
																while (true) {
																final common.DecoratedNode scrutinee = scrutineeIter;
																Node scrutineeNode = scrutinee.undecorate();
																if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlSome) {
																	// Binds the pattern variable to the bracketed list's
																	// first decorated child, which is its type list.
																	final common.Thunk<common.DecoratedNode> pvTl = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																		public final common.DecoratedNode eval() {
																			return scrutinee.childDecorated(0);
																		}
																	});
																	return (silver.compiler.definition.type.syntax.NTypeExpr) new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
																		public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
																			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																				public final Object eval() {
																					return matchFail.eval();
																				}
																			});
																			return (silver.compiler.definition.type.syntax.NTypeExpr) new common.Thunk<silver.compiler.definition.type.syntax.NTypeExpr>(new common.Thunk.Evaluable<silver.compiler.definition.type.syntax.NTypeExpr>() {
																				public final silver.compiler.definition.type.syntax.NTypeExpr eval() {
																					// Re-binds the pattern variable under the name used
																					// in the match body.
																					final common.Thunk<common.DecoratedNode> tl = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
																						public final common.DecoratedNode eval() {
																							return (common.DecoratedNode) pvTl.eval();
																						}
																					});
																					// Builds an application type expression: the nominal
																					// type of `nt` applied to the undecorated type list.
																					// For `nttl` = `<a, b>` this gives the type `nt<a,
																					// b>`.
																					return new silver.compiler.definition.type.syntax.PappTypeExpr(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																						public final Object eval() {
																							return new silver.compiler.definition.type.syntax.PnominalTypeExpr(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																								public final Object eval() {
																									return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke((new OriginContext(context.undecorate(), null)), context))).getAnno_silver_core_location();
																								}
																							}));
																						}
																					}), common.Thunk.transformUndecorate(tl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																						public final Object eval() {
																							return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke((new OriginContext(context.undecorate(), null)), context))).getAnno_silver_core_location();
																						}
																					}));
																				}
																			}).eval();
																		}
																	}).eval();
																	}
																// Neither this node nor any node it forwards to is a
																// `botlSome`, so control moves to the `botlNone`
																// fallback.
																if (!scrutineeIter.undecorate().hasForward()) return (silver.compiler.definition.type.syntax.NTypeExpr) matchFail.eval();
																scrutineeIter = scrutineeIter.forward();
																}
															}}.eval(context, (common.DecoratedNode) matchExpr.eval());
													}
												}).eval();
											}
										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke((new OriginContext(context.undecorate(), null)), context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Closing bracket of the explicit type argument list,
										// again without a real source location.
										return new silver.compiler.definition.core.TGT_t(new common.StringCatter(">"), silver.core.PbogusLoc.invoke((new OriginContext(context.undecorate(), null))));
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke((new OriginContext(context.undecorate(), null)), context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke((new OriginContext(context.undecorate(), null)), context))).getAnno_silver_core_location();
							}
						}));
					}
				}), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					// Location annotation for the seed `defaultAttributionDcl`. Children 2 and 3
					// are passed undecorated.
					public final Object eval() {
						return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke((new OriginContext(context.undecorate(), null)), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Maps a one-argument lambda over the lifted strategy names from `List`'s
				// `Functor` instance. Each name becomes a separate `attribute <name> attl occurs
				// on nt nttl;` declaration.
				return new silver.core.Isilver_core_Functor_List().getMember_map().invoke((new OriginContext(context.undecorate(), null)), new Object[] {new NodeFactory<silver.compiler.definition.core.NAGDcl>() {
					public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, Object[] args, Object[] namedArgs) {
						// The synthesized keywords and semicolon use `bogusLoc`. The qualified
						// name and the declaration itself use this node's location.
						return new silver.compiler.definition.core.PattributionDcl(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.compiler.definition.core.TAttribute_kwd(new common.StringCatter("attribute"), silver.core.PbogusLoc.invoke(originCtx));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// `args[0]` is the lifted name string the lambda was applied to,
								// and it becomes the attribute's `QName`.
								return silver.compiler.definition.core.PqName.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}), Util.demandIndex(args, 0));
							}
						}), common.Thunk.transformUndecorate(context.childDecoratedLazy(1)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.compiler.definition.core.TOccurs_kwd(new common.StringCatter("occurs"), silver.core.PbogusLoc.invoke(originCtx));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.compiler.definition.core.TOn_kwd(new common.StringCatter("on"), silver.core.PbogusLoc.invoke(originCtx));
							}
						}), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(originCtx));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
							}
						}));
					}
					// Runtime type of the lambda: a one-argument function from `String` to
					// `AGDcl`.
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
					}
					// Label used when the lambda is printed, pointing at the Silver source it came
					// from.
					public final String toString() {
						return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:103:8";
					}
				}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Looks up the declaration of `at` and decorates it in this node's context
						// with no inherited equations. It then reads the list of lifted strategy
						// names from it, and that list is what the map runs over.
						return ((common.Decorable) ((common.DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo);
					}
				})}, null);
			}
		})));
	}

	/**
	 * Inherited equations for the forward, indexed by `AGDcl` inherited attribute number.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}

	/**
	 * Local attribute access. The count and name lookups below read the same static tables,
	 * indexed by the keys `Init` assigns.
	 */
	@Override
	public Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return this.occurs_local[i];
	}

	/**
	 * Full Silver name of this production, matching the one `Prodleton` and `Factory` report.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:strategyAttributionDcl";
	}

	/**
	 * Forces all four children and unifies each one's runtime type with the declared type. A
	 * mismatch or a unification error is rethrown as a `TraceException` that names the failing
	 * child. Only child `at` is expected to be decorated. On success the node's type is `AGDcl`.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_at()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:extension:strategyattr:strategyAttributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_attl()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:extension:strategyattr:strategyAttributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_nt()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:strategyattr:strategyAttributionDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_nttl()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:compiler:extension:strategyattr:strategyAttributionDcl'", e);
		}
		// Reached only when all four children unified.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Installs the equations for the `localErrors` collection and for `errors` into the shared
	 * static tables. It must run before any instance is decorated, because the collection casts
	 * and the `errors` lookup assume those slots are already filled.
	 */
	static void initProductionAttributeDefinitions() {
		((CollectionAttribute)localAttributes[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl]).setBase(new common.Lazy () {
			// Base value of the collection: the errors concatenated in order. These are the
			// `errors` and `errorsTyVars` of `attl`, the lookup errors for `nt`, and the `errors`
			// and `errorsTyVars` of `nttl`. Each `append` comes from the `List` `Semigroup`, and
			// the right operand is a thunk, so later parts are evaluated only as needed.
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((NodeFactory<common.ConsCell>)Util.<NodeFactory<common.ConsCell>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((NodeFactory<common.ConsCell>)Util.<NodeFactory<common.ConsCell>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((NodeFactory<common.ConsCell>)Util.<NodeFactory<common.ConsCell>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Errors come from looking up `nt` as a type, which covers
										// an unknown or ambiguous nonterminal name.
										return ((common.DecoratedNode) context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((NodeFactory<common.ConsCell>)Util.<NodeFactory<common.ConsCell>>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
		});
		((CollectionAttribute)localAttributes[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl]).addPiece(new common.Lazy () {
			// Contributes one error when `attl` has any types. `gt(length, 0)` is true for one or
			// more, so `<T>` yields the message and an empty or missing list yields nil. The error
			// is located at the `attl` child rather than at the whole declaration.
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Boolean)new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.undecorate(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((NodeFactory<Integer>)Util.<NodeFactory<Integer>>uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
					}
				}), Integer.valueOf(0)}, null)).booleanValue() ? silver.core.Pcons.invoke(new OriginContext(context.undecorate(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.langutil.Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke((new OriginContext(context.undecorate(), null)), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
							}
						}), new common.StringCatter("Explicit type arguments are not allowed for strategy attributes"));
					}
				}), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});
		((CollectionAttribute)localAttributes[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl]).addPiece(new common.Lazy () {
			// Contributes one error per total strategy attribute that `at` refers to and that has
			// no occurs-on declaration for `nt`. The check uses `getOccursDcl` with `nt`'s full
			// type name and this declaration's environment. The resulting lists are joined by
			// `flatMap` with the `List` `Plus` monoid.
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Util.<Object>uncheckedCast(silver.core.PflatMap.invoke(new OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final OriginContext originCtx, Object[] args, Object[] namedArgs) {
						return silver.core.Pnull.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, Util.demandIndex(args, 0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((common.DecoratedNode) context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
									}
								}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
							}
						})).booleanValue() ? silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.langutil.Perr(originCtx.makeNewConstructionOrigin(true), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return ((silver.core.Alocation) Util.uncheckedCast(silver.core.Pnew.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// Message built by concatenation. For referenced name `x`,
										// attribute `s` and nonterminal `Expr`, it reads `Total
										// strategy attribute x referenced by s does not occur on
										// Expr`.
										return new common.StringCatter(new common.StringCatter("Total strategy attribute "), new common.StringCatter((common.StringCatter) Util.demandIndex(args, 0), new common.StringCatter(new common.StringCatter(" referenced by "), new common.StringCatter((common.StringCatter) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter(" does not occur on "), (common.StringCatter) context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName))))));
									}
								}));
							}
						}), common.ConsCell.nil) : common.ConsCell.nil;
					}
					// Runtime type of the lambda: `String` to a list of `Message`.
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")));
					}
					public final String toString() {
						return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:71:6";
					}
				}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// `nub` with `String` equality drops repeated references, so a total
						// attribute referenced twice is reported only once.
						return silver.core.Pnub.invoke((new OriginContext(context.undecorate(), null)), new silver.core.Isilver_core_Eq_String(), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((common.Decorable) ((common.DecoratedNode) context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
							}
						}));
					}
				})));
			}
		});
		// Creates the `errors` collection only if the slot is still empty, and reuses one that is
		// already there. Calling `setBase` afterwards replaces only the base.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) { 
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); 
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy () {
			// When `localErrors` is non-empty it becomes the whole result and the forward's errors
			// are not evaluated. This keeps the forward from reporting on a declaration that is
			// already invalid. When it is empty, the errors of the forward declarations are used
			// instead.
			public final Object eval(final common.DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return !silver.core.Pnull.invoke((new OriginContext(context.undecorate(), null)), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl)).booleanValue() ? context.localAsIs(Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl) : (common.ConsCell) context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
			}
		});
	}

	/**
	 * Runtime metadata and reconstruction hooks for this production, shared through the
	 * `prodleton` singleton.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PstrategyAttributionDcl> {
		@Override
		public PstrategyAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Rebuilds a node from reified ASTs. It checks, in order, that the result type unifies
			// with `AGDcl`, that there are exactly four children and that the annotations are
			// exactly `silver:core:location`. Each failure throws `SilverError` before any child
			// is reified.
			assert annotationNames.length == annotationASTs.length;
			int iaLocation = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyAttributionDcl AST.");
			}
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:strategyAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// `Arrays.equals` also compares order and length, so extra, missing or renamed
			// annotations are all rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:strategyAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object child_at = null;
			try {
				// Each child is reified against its declared type. The first child is reified as
				// decorated. A failure is wrapped in `ChildReifyTraceException` with the
				// production name, child name, child count and index.
				child_at = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "at", 4, 0, e);
			}
			Object child_attl = null;
			try {
				child_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "attl", 4, 1, e);
			}
			Object child_nt = null;
			try {
				child_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "nt", 4, 2, e);
			}
			Object child_nttl = null;
			try {
				child_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "nttl", 4, 3, e);
			}
			// The only annotation is the location, which the constructor passes to the superclass.
			Object location = null;
			try {
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "silver:core:location", e);
			}
			// Uses the constructor without an origin.
			PstrategyAttributionDcl result = new PstrategyAttributionDcl(child_at, child_attl, child_nt, child_nttl, location);
			return result;
		}
		/**
		 * Builds directly from arrays in child order 0–3 and annotation order 0, with no type or
		 * count checks. Short arrays throw `ArrayIndexOutOfBoundsException`.
		 */
		@Override
		public PstrategyAttributionDcl constructDirect(final Object[] arr_child, final Object[] arr_anno) {
			int ia = 0;
			Object child_at = arr_child[ia++];
			Object child_attl = arr_child[ia++];
			Object child_nt = arr_child[ia++];
			Object child_nttl = arr_child[ia++];
			// The index is reset because annotations are numbered from zero in their own array.
			ia = 0;
			Object location = arr_anno[ia++];
			PstrategyAttributionDcl result = new PstrategyAttributionDcl(child_at, child_attl, child_nt, child_nttl, location);
			return result;
		}
		public String getName() {
			return "silver:compiler:extension:strategyattr:strategyAttributionDcl";
		}
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NAGDcl> getNonterminalton() {
			return silver.compiler.definition.core.NAGDcl.nonterminalton;
		}
		/**
		 * Signature string for display. It shows `at` as a partially decorated `QName`.
		 */
		public String getTypeUnparse() {
			return "top::AGDcl ::= at::PartiallyDecorated QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs ";
		}
		public int getChildCount() {
			return 4;
		}
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * Returns the shared metadata singleton.
	 */
	public RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PstrategyAttributionDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Singleton reflection handle and constructor function for this production.
	 */
	public static final RTTIManager.Prodleton<silver.compiler.extension.strategyattr.PstrategyAttributionDcl> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new silver.compiler.extension.strategyattr.PstrategyAttributionDcl.Factory();

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NAGDcl> {
		/**
		 * Takes children in order 0–3 and the location as annotation 0. `originCtx` is not passed
		 * on, so the node gets a null origin.
		 */
		public final silver.compiler.definition.core.NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.extension.strategyattr.PstrategyAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}
		/**
		 * Curried function type: four positional arguments plus the named `location`, returning
		 * `AGDcl`. The first argument is a decorated `QName`.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		public final String toString() {
			return "silver:compiler:extension:strategyattr:strategyAttributionDcl";
		}
	}
}
