/*
 * Wires the reflect grammar's attributes into the runtime. At class load, the static fields claim
 * slot indices from the core grammar's shared counters. Three phases, initAllStatics, init and
 * postInit, each run this grammar's dependencies first, and a flag makes each phase happen once.
 * The init phase allocates storage and names for the slots, then installs lazy equations that
 * render an AST as text: serialize yields an Either holding the rendered string or an error
 * message, and list productions combine element results with the Either map and ap members.
 * postInit then registers with RTTIManager which attributes occur on which nonterminals.
 */
package silver.reflect;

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
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;

/**
 * Holds the three phase entry points, the equation tables it fills in other grammars' productions,
 * and the slot indices those tables are addressed by.
 */
public class Init {
	/**
	 * Each flag is set before its phase does any work, so a later call, or one that re-enters
	 * while the phase is still running, returns at once instead of repeating it.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;
	/**
	 * Runs the static phase of each imported grammar in a fixed order; this grammar's own statics
	 * are the field initializers at the bottom, which the JVM runs when the class loads.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.langutil.reflect.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.reflect.concretesyntax.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		initAllStatics();
	}
	/**
	 * The order of steps is fixed: this grammar's local inherited-attribute arrays are allocated
	 * before any dependency initializes, and its equations are installed into the dependencies'
	 * production tables only after every dependency's init has run.
	 */
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.langutil.reflect.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.reflect.concretesyntax.Init.init();
		silver.reflect.util.Init.init();
		init();
		initProductionAttributeDefinitions();
	}
	/**
	 * Once every dependency has finished postInit, each pair of nonterminal and attribute set up
	 * here is registered with RTTIManager under the same slot index whose name
	 * setupInheritedAttributes stored in occurs_syn.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.langutil.reflect.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.reflect.concretesyntax.Init.postInit();
		silver.reflect.util.Init.postInit();
		postInit();
		RTTIManager.registerOccurs("silver:core:AST", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:reflect:astsLength", silver_reflect_astsLength__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:reflect:astsLength", silver_reflect_astsLength__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:NamedAST", "silver:reflect:serialize", silver_reflect_serialize__ON__silver_core_NamedAST);
	}
	/**
	 * Each local's inherited-attribute array is sized by the inherited-attribute count of the
	 * local's type, ParseResult for result and AST_c for parseTree, so decorating the local has
	 * one slot per inherited attribute; occurs_local maps the slot back to the local's full name.
	 */
	private static void setupInheritedAttributes() {
		silver.reflect.PdeserializeAST.localInheritedAttributes[silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST] = new Lazy[silver.core.NParseResult.num_inh_attrs];
		silver.reflect.PdeserializeAST.occurs_local[silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST] = "silver:reflect:deserializeAST:local:silver:reflect:Util_sv:21:2:result";
		silver.reflect.PdeserializeAST.localInheritedAttributes[silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST] = new Lazy[silver.reflect.concretesyntax.NAST_c.num_inh_attrs];
		silver.reflect.PdeserializeAST.occurs_local[silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST] = "silver:reflect:deserializeAST:local:silver:reflect:Util_sv:22:2:parseTree";
		// The six synthesized slots get their full attribute names here, indexed by the values
		// drawn from the core grammar's counters in the static fields below.
		silver.core.NAST.occurs_syn[silver_reflect_serialize__ON__silver_core_AST] = "silver:reflect:serialize";
		silver.core.NASTs.occurs_syn[silver_reflect_astsLength__ON__silver_core_ASTs] = "silver:reflect:astsLength";
		silver.core.NNamedASTs.occurs_syn[silver_reflect_astsLength__ON__silver_core_NamedASTs] = "silver:reflect:astsLength";
		silver.core.NASTs.occurs_syn[silver_reflect_serialize__ON__silver_core_ASTs] = "silver:reflect:serialize";
		silver.core.NNamedASTs.occurs_syn[silver_reflect_serialize__ON__silver_core_NamedASTs] = "silver:reflect:serialize";
		silver.core.NNamedAST.occurs_syn[silver_reflect_serialize__ON__silver_core_NamedAST] = "silver:reflect:serialize";
	}
	/**
	 * Every equation is a Lazy placed at this grammar's slot in a production's table. Nothing is
	 * evaluated while installing; a body runs only when its attribute is demanded on a decorated
	 * node, which arrives as the context parameter.
	 */
	private static void initProductionAttributeDefinitions() {
		// The parser is called with child 1 as its first argument and child 0 as its second, the
		// reverse of the production's child order.
		silver.reflect.PdeserializeAST.localAttributes[silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return silver.reflect.PastParser.invoke(originCtx, context.childAsIsLazy(1), context.childAsIsLazy(0));
			}};
		// Reads parseTree off the decorated result local, so demanding this local first forces the
		// parse done by the result local above.
		silver.reflect.PdeserializeAST.localAttributes[silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated(silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST).synthesized(silver.core.Init.silver_core_parseTree__ON__silver_core_ParseResult);
			}};
		// A nonterminal renders from its name in child 0, its serialized children in child 1 and
		// its serialized annotations in child 2; both lists arrive as Either values. The curried
		// lambda is mapped over the children and then applied with ap to the annotations. On
		// success, the two lists are appended and joined with ", " inside parentheses. For
		// example, name foo, children ["1", "\"a\""] and annotations ["n=2"] give foo(1, "a",
		// n=2).
		silver.core.PnonterminalAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory) ((silver.core.Isilver_core_Apply_silver_core_Either_a0)new silver.core.Isilver_core_Apply_silver_core_Either_a0()).getMember_ap())
					.invoke(new OriginContext(context.undecorate(), null),
						new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return ((NodeFactory)((silver.core.Isilver_core_Functor_silver_core_Either_a0)new silver.core.Isilver_core_Functor_silver_core_Either_a0()).getMember_map())
								.invoke(new OriginContext(context.undecorate(), null),
									new Object[]{new NodeFactory<NodeFactory<StringCatter>>() { public final NodeFactory<StringCatter> invoke(final OriginContext originCtx, final Object[] lambda_80309_args, final Object[] namedArgs) {
										return new NodeFactory<StringCatter>() { public final StringCatter invoke(final OriginContext originCtx, final Object[] lambda_80310_args, final Object[] namedArgs) {
											return new StringCatter((StringCatter) context.childAsIs(0), new StringCatter(new StringCatter("("), new StringCatter(silver.core.Pimplode.invoke(originCtx, new StringCatter(", "), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
												// The children come first in the append, so the
												// annotations always follow the positional children
												// in the output.
												return ((NodeFactory)((silver.core.Isilver_core_Semigroup_a0_a1)new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())
													.invoke(originCtx,
														new Object[]{Util.demandIndex(lambda_80309_args, 0),
															Util.demandIndex(lambda_80310_args, 0)},
														null);
												}
											})), new StringCatter(")"))));
										}

										// Reports the inner lambda's runtime type, a one-argument
										// function from a list of String to String.
										public final TypeRep getType() {
											return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))))), (new BaseTypeRep("String")));
										}

										// Labels the lambda with its source position for runtime
										// display; the other toString overrides below do the same.
										public final String toString() {
											return "lambda at silver:reflect:AST.sv:13:6";
										}
									}; }

									// Reports the outer lambda's type: a function from a list of
									// String to the inner function type above.
									public final TypeRep getType() {
										return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))))), (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))))), (new BaseTypeRep("String")))));
									}

									public final String toString() {
										return "lambda at silver:reflect:AST.sv:13:6";
									}
								}, context.childDecoratedSynthesizedLazy(1, silver_reflect_serialize__ON__silver_core_ASTs)},
								null);
							}
						}), context.childDecoratedSynthesizedLazy(2, silver_reflect_serialize__ON__silver_core_NamedASTs)},
						null);
			}};
		// A terminal renders as terminal(name, "lexeme", location). The name comes from child 0
		// and the lexeme from child 1 after escapeString. The location in child 2 is serialized
		// separately; only that result can be a Left, so map is enough. For example, name Id_t,
		// lexeme x and serialized location L give terminal(Id_t, "x", L).
		silver.core.PterminalAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory) ((silver.core.Isilver_core_Functor_silver_core_Either_a0)new silver.core.Isilver_core_Functor_silver_core_Either_a0()).getMember_map())
					.invoke(new OriginContext(context.undecorate(), null),
						new Object[]{new NodeFactory<StringCatter>() { public final StringCatter invoke(final OriginContext originCtx, final Object[] lambda_80311_args, final Object[] namedArgs) {
							return new StringCatter(new StringCatter("terminal("), new StringCatter((StringCatter) context.childAsIs(0), new StringCatter(new StringCatter(", \""), new StringCatter(silver.core.PescapeString.invoke(originCtx, context.childAsIsLazy(1)), new StringCatter(new StringCatter("\", "), new StringCatter((StringCatter) Util.demandIndex(lambda_80311_args, 0), new StringCatter(")")))))));
						}

							public final TypeRep getType() {
								return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new BaseTypeRep("String")))), (new BaseTypeRep("String")));
							}

							public final String toString() {
								return "lambda at silver:reflect:AST.sv:24:6";
							}
						}, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							// The decorated location child is turned back into a plain value with
							// new before being passed to the generic serialize function. This
							// thunk runs only when map demands its argument.
							return silver.reflect.Pserialize.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
													return Util.uncheckedCast(silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(2)));
												}
												}));
								}
						})},
						null);
			}};
		// A list renders as its element strings joined by ", " inside square brackets: elements
		// ["1", "2"] give [1, 2]. The strings come from child 0's serialize on ASTs.
		silver.core.PlistAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory) ((silver.core.Isilver_core_Functor_silver_core_Either_a0)new silver.core.Isilver_core_Functor_silver_core_Either_a0()).getMember_map())
					.invoke(new OriginContext(context.undecorate(), null),
						new Object[]{new NodeFactory<StringCatter>() { public final StringCatter invoke(final OriginContext originCtx, final Object[] lambda_80312_args, final Object[] namedArgs) {
							return new StringCatter((new StringCatter("[")), (new StringCatter(silver.core.Pimplode.invoke(originCtx, new StringCatter(", "), Util.demandIndex(lambda_80312_args, 0)), (new StringCatter("]")))));
						}

							public final TypeRep getType() {
								return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))))), (new BaseTypeRep("String")));
							}

							public final String toString() {
								return "lambda at silver:reflect:AST.sv:34:6";
							}
						}, context.childDecoratedSynthesizedLazy(0, silver_reflect_serialize__ON__silver_core_ASTs)},
					null);
			}};
		// String, integer, float and boolean leaves cannot fail, so each is wrapped in Right
		// directly. A string is passed through escapeString and surrounded by double quotes.
		silver.core.PstringAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Pright(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new StringCatter((new StringCatter("\"")), (new StringCatter(silver.core.PescapeString.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0)), (new StringCatter("\"")))));
						}
				}));
			}};
		// The integer in child 0 is rendered by the Integer instance's toString member, evaluated
		// lazily inside the Right.
		silver.core.PintegerAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Pright(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString()
								.invoke(new OriginContext(context.undecorate(), null),
									new Object[]{context.childAsIsLazy(0)},
									null);
						}
				}));
			}};
		// Same scheme as the integer case, using the Float instance's toString member.
		silver.core.PfloatAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Pright(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString()
								.invoke(new OriginContext(context.undecorate(), null),
									new Object[]{context.childAsIsLazy(0)},
									null);
						}
				}));
			}};
		// Same scheme again, using the Boolean instance's toString member.
		silver.core.PbooleanAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Pright(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Isilver_core_ConvertiblePrim_Boolean().getMember_toString()
								.invoke(new OriginContext(context.undecorate(), null),
									new Object[]{context.childAsIsLazy(0)},
									null);
						}
				}));
			}};
		// anyAST cannot be serialized; the error names the wrapped type when it is known
		silver.core.PanyAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				// The wrapped value's type name is looked up with reflectTypeName, giving a Maybe.
				// A just(T) yields Left "Can't serialize anyAST (type T)" and nothing yields Left
				// "Can't serialize anyAST", so every path that returns gives a Left.
				final OriginContext originCtx = context.originCtx;
				return new Thunk(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
						final Thunk<silver.core.NMaybe> __SV_LOCAL_50019___match_expr_50020 = new Thunk(new Thunk.Evaluable<silver.core.NMaybe>() { public final silver.core.NMaybe eval() {
								return silver.reflect.util.PreflectTypeName.invoke(new OriginContext(context.undecorate(), null), context.childAsIsLazy(0));
							}
						});
						return (silver.core.NEither) new Thunk(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
								// Shared failure branch: raises an error naming the match's source
								// position. It is reached only when the scrutinee is neither just
								// nor nothing and has no forward.
								final Thunk<silver.core.NEither> __SV_LOCAL_50018___match_fail_50017 = new Thunk(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
										return (silver.core.NEither) Util.uncheckedCast(silver.core.Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:reflect AST.sv:67:4\n")));
									}
								});
								return new PatternLazy<DecoratedNode, silver.core.NEither>() {
									public final silver.core.NEither eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										// The loop follows the scrutinee's forwards until it finds
										// a just or nothing production, so a Maybe that forwards
										// to one of them still matches.
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.undecorate();
											if (scrutineeNode instanceof silver.core.Pjust) {
												// The type name is read lazily from child 0 of the
												// just node and forced only when the message text is
												// built.
												final Thunk<StringCatter> __SV_LOCAL___pv50024___sv_pv_50025_n = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
														return (StringCatter) scrutinee.childAsIs(0);
													}
												});
												return (silver.core.NEither) new Thunk(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
														new Thunk(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
																return (silver.core.NEither) __SV_LOCAL_50018___match_fail_50017.eval();
															}
														});
														return (silver.core.NEither) new Thunk(new Thunk.Evaluable<silver.core.NEither>() { public final silver.core.NEither eval() {
																final Thunk<StringCatter> __SV_LOCAL_50021_n = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
																		return (StringCatter) __SV_LOCAL___pv50024___sv_pv_50025_n.eval();
																	}
																});
																return new silver.core.Pleft(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
																			return new StringCatter((new StringCatter("Can't serialize anyAST (type ")), (new StringCatter(((StringCatter)__SV_LOCAL_50021_n.eval()), (new StringCatter(")")))));
																		}
																}));
															}
														}).eval();
													}
												}).eval();
											}
											if (scrutineeNode instanceof silver.core.Pnothing) {
												return new silver.core.Pleft(new StringCatter("Can't serialize anyAST"));
											}
											else {
												if (!scrutineeIter.undecorate().hasForward()) return (silver.core.NEither) __SV_LOCAL_50018___match_fail_50017.eval();
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}}
								.eval(context, ((silver.core.NMaybe) __SV_LOCAL_50019___match_expr_50020.eval()).decorate(context, (Lazy[]) null));
							}
						}).eval();
					}
				}).eval();
			}};
		// The length counts cons cells recursively: three elements give 1 + (1 + (1 + 0)) = 3,
		// with nilAST supplying the final 0.
		silver.core.PconsAST.synthesizedAttributes[silver_reflect_astsLength__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return 1 + ((Integer) context.childDecorated(1).synthesized(silver_reflect_astsLength__ON__silver_core_ASTs)).intValue();
			}};
		// Builds an Either of a string list. The curried cons lambda is mapped over the head's
		// serialize result (child 0) and then applied with ap to the tail's result (child 1), so
		// on success the head string is prepended to the tail's strings. The recursion ends at
		// nilAST.
		silver.core.PconsAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory) ((silver.core.Isilver_core_Apply_silver_core_Either_a0)new silver.core.Isilver_core_Apply_silver_core_Either_a0()).getMember_ap())
					.invoke(new OriginContext(context.undecorate(), null),
						new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return ((NodeFactory) ((silver.core.Isilver_core_Functor_silver_core_Either_a0)new silver.core.Isilver_core_Functor_silver_core_Either_a0()).getMember_map())
								.invoke(new OriginContext(context.undecorate(), null),
									new Object[]{new NodeFactory<NodeFactory<ConsCell>>() { public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] lambda_80313_args, final Object[] namedArgs) {
										return new NodeFactory<ConsCell>() { public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_80314_args, final Object[] namedArgs) {
											return silver.core.Pcons.invoke(originCtx, Util.demandIndex(lambda_80313_args, 0), Util.demandIndex(lambda_80314_args, 0));
										}

										public final TypeRep getType() {
											return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))))), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))));
										}

										public final String toString() {
											return "lambda at silver:reflect:AST.sv:82:6";
										}
									}; }

									public final TypeRep getType() {
										return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new BaseTypeRep("String")))), (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))))), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))))));
									}

									public final String toString() {
										return "lambda at silver:reflect:AST.sv:82:6";
									}
								}, context.childDecoratedSynthesizedLazy(0, silver_reflect_serialize__ON__silver_core_AST)},
								null);
							}
						}), context.childDecoratedSynthesizedLazy(1, silver_reflect_serialize__ON__silver_core_ASTs)},
						null);
			}};
		// The empty list has length 0, the base case for the recursive count in consAST.
		silver.core.PnilAST.synthesizedAttributes[silver_reflect_astsLength__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (Integer) 0;
			}};
		// The empty list serializes to Right of the empty list. A list whose elements all succeed
		// therefore ends in a Right, which the cons cases above build on.
		silver.core.PnilAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Pright(ConsCell.nil);
			}};
		// Counted the same way as plain AST lists: one per cons cell plus the length of the tail
		// in child 1.
		silver.core.PconsNamedAST.synthesizedAttributes[silver_reflect_astsLength__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return 1 + ((Integer) context.childDecorated(1).synthesized(silver_reflect_astsLength__ON__silver_core_NamedASTs)).intValue();
			}};
		// Same map-then-ap cons scheme as for ASTs, except the head is a NamedAST whose serialize
		// gives a single name=value string.
		silver.core.PconsNamedAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory) ((silver.core.Isilver_core_Apply_silver_core_Either_a0)new silver.core.Isilver_core_Apply_silver_core_Either_a0()).getMember_ap())
					.invoke(new OriginContext(context.undecorate(), null),
						new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return ((NodeFactory) ((silver.core.Isilver_core_Functor_silver_core_Either_a0)new silver.core.Isilver_core_Functor_silver_core_Either_a0()).getMember_map())
								.invoke(new OriginContext(context.undecorate(), null),
									new Object[]{new NodeFactory<NodeFactory<ConsCell>>() { public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] lambda_80315_args, final Object[] namedArgs) {
										return new NodeFactory<ConsCell>() { public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_80316_args, final Object[] namedArgs) {
											return silver.core.Pcons.invoke(originCtx, Util.demandIndex(lambda_80315_args, 0), Util.demandIndex(lambda_80316_args, 0));
										}

										public final TypeRep getType() {
											return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))))), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))));
										}

										public final String toString() {
											return "lambda at silver:reflect:AST.sv:103:6";
										}
									}; }

									public final TypeRep getType() {
										return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new BaseTypeRep("String")))), (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))))), (new AppTypeRep((new BaseTypeRep("[]")), (new BaseTypeRep("String")))))));
									}

									public final String toString() {
										return "lambda at silver:reflect:AST.sv:103:6";
									}
								}, context.childDecoratedSynthesizedLazy(0, silver_reflect_serialize__ON__silver_core_NamedAST)},
								null);
							}
						}), context.childDecoratedSynthesizedLazy(1, silver_reflect_serialize__ON__silver_core_NamedASTs)},
						null);
			}};
		// An empty named list has length 0.
		silver.core.PnilNamedAST.synthesizedAttributes[silver_reflect_astsLength__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (Integer) 0;
			}};
		// An empty named list serializes to Right of the empty list, ending the recursion in the
		// consNamedAST case.
		silver.core.PnilNamedAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new silver.core.Pright(ConsCell.nil);
			}};
		// A named entry renders as the name from child 0, an equals sign, and the serialized value
		// from child 1: name line with value 3 gives line=3. A Left from the value is carried
		// through map.
		silver.core.PnamedAST.synthesizedAttributes[silver_reflect_serialize__ON__silver_core_NamedAST] = new Lazy() { public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory) ((silver.core.Isilver_core_Functor_silver_core_Either_a0)new silver.core.Isilver_core_Functor_silver_core_Either_a0()).getMember_map())
					.invoke(new OriginContext(context.undecorate(), null),
						new Object[]{new NodeFactory<StringCatter>() { public final StringCatter invoke(final OriginContext originCtx, final Object[] lambda_80317_args, final Object[] namedArgs) {
							return new StringCatter(((StringCatter)context.childAsIs(0)), (new StringCatter((new StringCatter("=")), ((StringCatter)Util.demandIndex(lambda_80317_args, 0)))));
						}

							public final TypeRep getType() {
								return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new BaseTypeRep("String")))), (new BaseTypeRep("String")));
							}

							public final String toString() {
								return "lambda at silver:reflect:AST.sv:123:6";
							}
						}, context.childDecoratedSynthesizedLazy(1, silver_reflect_serialize__ON__silver_core_AST)},
						null);
			}};
	}
	/**
	 * Per-production counts of local attributes. Only the deserializeAST counter is incremented in
	 * this file: its two locals take slots 0 and 1 in declaration order, and the other counters
	 * keep their initial 0 here.
	 */
	public static int count_local__ON__silver_reflect_serialize = 0;
	public static int count_local__ON__silver_reflect_astParser = 0;
	public static int count_local__ON__silver_reflect_deserializeAST = 0;
	public static int count_local__ON__silver_reflect_deserialize = 0;
	public static int count_local__ON__silver_reflect_appendASTs = 0;
	public static final int silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST = count_local__ON__silver_reflect_deserializeAST++;
	public static final int silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST = count_local__ON__silver_reflect_deserializeAST++;
	/**
	 * Each synthesized attribute claims the next free slot from the core grammar's per-nonterminal
	 * counter by post-increment, so textual order at class load decides the index. For example, if
	 * count_syn__ON__ASTs is n when this class loads, astsLength on ASTs gets n and serialize on
	 * ASTs gets n+1.
	 */
	public static final int silver_reflect_serialize__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_reflect_astsLength__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
	public static final int silver_reflect_astsLength__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
	public static final int silver_reflect_serialize__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
	public static final int silver_reflect_serialize__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
	public static final int silver_reflect_serialize__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
	/**
	 * Top-level decoration context. Inside the equations above, each Lazy's own context parameter
	 * shadows this field.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
