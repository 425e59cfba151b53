/*
 * Builds a driver action that prints a report of undocumented items. For each grammar root spec in
 * the specs child, it counts the documented and undocumented names and emits one summary line.
 * initProductionAttributeDefinitions fills static attribute tables that every instance shares: the
 * local report string is built lazily from the specs list, the io attribute prints that string
 * through printT while threading the inherited ioIn, and code and order are constants. Children
 * are kept as passed, possibly unevaluated, and are demanded on first access. The Prodleton and
 * Factory classes build the same two-child node, one from reflected ASTs and the other from raw
 * child arrays.
 */
package silver.compiler.extension.doc.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.driver.util.NDriverAction;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.core.Isilver_core_ConvertiblePrim_Float;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Pimplode;
import silver.core.PprintT;

/**
 * Production node with two children: a, the decorated command-line arguments, and specs, a list of
 * decorated root specs. It never forwards, and all of its attribute equations sit in static tables
 * shared by every instance.
 */
public final class PprintUndoc extends NDriverAction {
	
	/**
	 * Child positions: getChild, getChildLazy, reify and both construction paths all use index 0
	 * for a and index 1 for specs.
	 */
	public static final int i_a = 0;
	public static final int i_specs = 1;
	public static final String[] childTypes = { null, null };
	
	/**
	 * Sets the size of every local-attribute table below from the grammar's Init counter; the
	 * report local is the entry filled in initProductionAttributeDefinitions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_driver_printUndoc;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDriverAction.num_inh_attrs];
	/**
	 * Equations for synthesized attributes, indexed by DriverAction's attribute numbering;
	 * initProductionAttributeDefinitions fills the io, code and order slots.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDriverAction.num_syn_attrs];
	/**
	 * One row per child, returned by getChildInheritedAttributes for the given child key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each child field first holds whatever the constructor received, possibly a thunk, and is
	 * overwritten with the demanded value the first time its getter runs.
	 */
	private Object child_a;
	private Object child_specs;
	
	/**
	 * The origin argument is not stored: both constructors keep only the two children.
	 */
	public PprintUndoc(final NOriginInfo origin, final Object c_a, final Object c_specs) {
		super();
		this.child_a = c_a;
		this.child_specs = c_specs;
	}
	
	public PprintUndoc(final Object c_a, final Object c_specs) {
		this(null, c_a, c_specs);
	}
	
	/**
	 * Demands the stored child and writes the result back into the field, so later calls and
	 * getChildLazy see the evaluated node instead of running the thunk again. The cast requires
	 * the demanded value to be a DecoratedNode; any other value fails with ClassCastException.
	 */
	public final DecoratedNode getChild_a() {
		final DecoratedNode undecorated = (DecoratedNode)Util.demand(this.child_a);
		child_a = undecorated;
		return undecorated;
	}
	
	/**
	 * Same demand-and-cache step as getChild_a, here requiring the demanded value to be a ConsCell
	 * list.
	 */
	public final ConsCell getChild_specs() {
		final ConsCell undecorated = (ConsCell)Util.demand(this.child_specs);
		child_specs = undecorated;
		return undecorated;
	}
	
	
	/**
	 * Indices 0 and 1 return the evaluated children; any other index returns null instead of
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return this.getChild_a();
			case 1:
				return this.getChild_specs();
			default:
				return null;
		}
	}
	
	/**
	 * Returns the field without forcing it, so the result is a thunk until getChild has run, and
	 * the evaluated value after that.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return this.child_a;
			case 1:
				return this.child_specs;
			default:
				return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	
	@Override
	public Lazy getSynthesized(final int index) {
		return PprintUndoc.synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PprintUndoc.localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PprintUndoc.childInheritedAttributes[key];
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * hasForward is false, so decoration has no reason to call this; a call anyway ends in
	 * SilverInternalError.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:driver:printUndoc erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PprintUndoc.forwardInheritedAttributes[index];
	}
	
	/**
	 * Lookups go straight to the shared static table, so key must be a local index below
	 * num_local_attrs.
	 */
	@Override
	public Lazy getLocal(final int key) {
		return PprintUndoc.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() { return PprintUndoc.num_local_attrs; }
	
	@Override
	public final String getNameOfLocalAttr(final int index) { return PprintUndoc.occurs_local[index]; }
	
	@Override
	public String getName() {
		return "silver:compiler:extension:doc:driver:printUndoc";
	}

	/**
	 * Checks each child's runtime type against its declared type by unification, then returns the
	 * fixed DriverAction type. Both children are demanded here. A failed unification raises
	 * SilverInternalError, and the catch wraps it in a TraceException that names the child.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), Reflection.getType(this.getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:doc:driver:printUndoc'", e);
		}
		try {
			// specs must unify with a list whose elements are decorated RootSpec nodes.
			if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), Reflection.getType(this.getChild_specs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'specs' of production 'silver:compiler:extension:doc:driver:printUndoc'", e);
		}
		return new BaseTypeRep("silver:compiler:driver:util:DriverAction");
	}
	
	/**
	 * Fills the static equation tables; instances reach them through getLocal and getSynthesized,
	 * so this has to run before those attributes are demanded.
	 */
	static void initProductionAttributeDefinitions() {
		// Local report: the heading string, then one line per grammar root spec that has at least
		// one named item, joined with newlines. For example, specs for two grammars with 3/1 and
		// 0/0 documented/undocumented items give the heading and a single line, because the second
		// grammar adds an empty list.
		localAttributes[Init.silver_compiler_extension_doc_driver_BuildProcess_sv_89_2_report__ON__silver_compiler_extension_doc_driver_printUndoc] = new Lazy() {
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("\nUndocumented Items Report:\n"), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return Pimplode.invoke(new OriginContext(context.undecorate(), null), new StringCatter("\n"), new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// flatMap joins the per-spec lists through the List monoid, so
								// each spec adds zero or one line; the specs child is passed
								// lazily through childAsIsLazy(1).
								return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
									@Override
									public final ConsCell invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
										// The lambda's argument is wrapped in a thunk, so the spec
										// is forced only when the pattern match starts.
										final Thunk<DecoratedNode> matchExpr;
										
										matchExpr = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return (DecoratedNode)Util.demandIndex(lambdaArgs, 0);
											}
										});
										
										final Thunk<ConsCell> matchFail1;
										
										// Specs that are not grammar root specs contribute no lines; the error thunk is never forced.
										matchFail1 = new Thunk(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												new Thunk(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:driver BuildProcess.sv:90:39\n")));
													}
												});
												return ConsCell.nil;
											}
										});
										
										// Matches the spec against grammarRootSpec. If the node is
										// another production, the loop follows its forward chain
										// and tries again; only a node with no forward falls
										// through to matchFail1.
										return (new PatternLazy<DecoratedNode, ConsCell>() {
											public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												while(true) {
													final DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.undecorate();
													
													if(scrutineeNode instanceof PgrammarRootSpec) {
														final Thunk<DecoratedNode> pv;
														// pv is the decorated grammar child (index 0) of the
														// matched spec; g aliases it, and every count below
														// reads its attributes again.
														pv = new Thunk(new Thunk.Evaluable<DecoratedNode>(){
															public final DecoratedNode eval() {
																return scrutinee.childDecorated(0);
															}
														});
														new Thunk(new Thunk.Evaluable<StringCatter>(){
															public final StringCatter eval() {
																return (StringCatter)scrutinee.childAsIs(1);
															}
														});
														new Thunk(new Thunk.Evaluable<StringCatter>(){
															public final StringCatter eval() {
																return (StringCatter)scrutinee.childAsIs(2);
															}
														});
														new Thunk(new Thunk.Evaluable<Integer>(){
															public final Integer eval() {
																return (Integer)scrutinee.childAsIs(3);
															}
														});
														new Thunk(new Thunk.Evaluable<StringCatter>(){
															public final StringCatter eval() {
																return (StringCatter)scrutinee.childAsIs(4);
															}
														});
														
														final Thunk<DecoratedNode> g;
														g = new Thunk(new Thunk.Evaluable<DecoratedNode>(){
															public final DecoratedNode eval() {
																return pv.eval();
															}
														});
														// A line is produced only when the documented and
														// undocumented counts add up to something other than
														// zero, which also keeps the percentage below from
														// dividing by zero. For example, 0 documented and 0
														// undocumented give the empty list, so that grammar
														// is left out.
														return ((Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return ((Integer)((NodeFactory<?>)(Object)new Isilver_core_Length_List_a0().getMember_length()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return g.eval().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
																	}
																})}, null)).intValue() + ((Integer)((NodeFactory<?>)(Object)new Isilver_core_Length_List_a0().getMember_length()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return g.eval().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
																	}
																})}, null)).intValue();
															}
														}), Integer.valueOf(0)}, null)).booleanValue() ? Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		// First segment: " - [", the grammar's inherited
																		// grammarName, "]: " and the number of documented
																		// names.
																		return new StringCatter(new StringCatter(" - ["), new StringCatter((StringCatter)g.eval().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar), new StringCatter(new StringCatter("]: "), (StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return ((NodeFactory<?>)(Object)new Isilver_core_Length_List_a0().getMember_length()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return g.eval().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
																					}
																				})}, null);
																			}
																		})}, null))));
																	}
																}), new Thunk(new Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				// "/" followed by the total item count and a space.
																				// The total here is undocumented plus documented,
																				// the reverse of the order used elsewhere but the
																				// same value, and it is converted through toInteger
																				// before printing.
																				return new StringCatter(new StringCatter("/"), new StringCatter((StringCatter)new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						return new Isilver_core_ConvertiblePrim_Integer().getMember_toInteger().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return ((Integer)((NodeFactory<?>)(Object)new Isilver_core_Length_List_a0().getMember_length()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																									public final Object eval() {
																										return g.eval().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
																									}
																								})}, null)).intValue() + ((Integer)((NodeFactory<?>)(Object)new Isilver_core_Length_List_a0().getMember_length()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																									public final Object eval() {
																										return g.eval().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
																									}
																								})}, null)).intValue();
																							}
																						})}, null);
																					}
																				})}, null), new StringCatter(" ")));
																			}
																		}), new Thunk(new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						// Percentage as a Float, documented divided by total
																						// and then multiplied by 100. For example, 3
																						// documented and 1 undocumented give 3.0 / 4.0 *
																						// 100.0 = 75.0, printed between "(" and "%) items
																						// documented".
																						return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)new Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return (Float)new Isilver_core_ConvertiblePrim_Integer().getMember_toFloat().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																									public final Object eval() {
																										return ((NodeFactory<?>)(Object)new Isilver_core_Length_List_a0().getMember_length()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																											public final Object eval() {
																												return g.eval().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
																											}
																										})}, null);
																									}
																								})}, null) / (Float)new Isilver_core_ConvertiblePrim_Integer().getMember_toFloat().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																									public final Object eval() {
																										return ((Integer)((NodeFactory<?>)(Object)new Isilver_core_Length_List_a0().getMember_length()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																											public final Object eval() {
																												return g.eval().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
																											}
																										})}, null)).intValue() + ((Integer)((NodeFactory<?>)(Object)new Isilver_core_Length_List_a0().getMember_length()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																											public final Object eval() {
																												return g.eval().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar);
																											}
																										})}, null)).intValue();
																									}
																								})}, null) * (Float)new Isilver_core_ConvertiblePrim_Integer().getMember_toFloat().invoke(originCtx, new Object[] {Integer.valueOf(100)}, null);
																							}
																						})}, null), new StringCatter("%) items documented")));
																					}
																				}), new Thunk(new Thunk.Evaluable<Object>() {
																					public final Object eval() {
																						// The missing list is added only when the printUndoc
																						// attribute on child a is true and the grammar has
																						// undocumented names; those names are then joined
																						// with ", ". Otherwise the line ends with ".". For
																						// example, with the flag set and undocumented names
																						// x and y, the line ends ", missing: x, y".
																						return ((Boolean)((DecoratedNode)context.childAsIs(0)).synthesized(Init.silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs)).booleanValue() && ((Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return ((NodeFactory<?>)(Object)new Isilver_core_Length_List_a0().getMember_length()).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
																									public final Object eval() {
																										return g.eval().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
																									}
																								})}, null);
																							}
																						}), Integer.valueOf(0)}, null)).booleanValue() ? new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter(", missing: "), new Thunk(new Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return Pimplode.invoke(originCtx, new StringCatter(", "), new Thunk(new Thunk.Evaluable<Object>() {
																									public final Object eval() {
																										return g.eval().synthesized(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar);
																									}
																								}));
																							}
																						})}, null) : new StringCatter(".");
																					}
																				})}, null);
																			}
																		})}, null);
																	}
																})}, null);
															}
														}), ConsCell.nil) : ConsCell.nil;
													}
													// No forward left means no node in the chain
													// matched, so the empty list from matchFail1 is the
													// result for this spec.
													if(!scrutineeIter.undecorate().hasForward()) {
														return matchFail1.eval();
													}
													// Moves to the forwarded tree and repeats the match.
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, (DecoratedNode)matchExpr.eval()));
									}
									
									@Override
									public final TypeRep getType() {
										// Runtime type of the lambda: a one-argument function from
										// a decorated RootSpec to a list of String.
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
									}
									
									@Override
									public final String toString() {
										return "lambda at silver:compiler:extension:doc:driver:BuildProcess.sv:90:13";
									}
								}, context.childAsIsLazy(1)));
							}
						}));
					}
				})}, null);
			}
		};
		
		// io prints the report with one trailing newline through printT, threading the inherited
		// ioIn. The report local is passed lazily, so it is computed only when io is demanded.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_io__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PprintT.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_driver_BuildProcess_sv_89_2_report__ON__silver_compiler_extension_doc_driver_printUndoc), new StringCatter("\n")}, null);
					}
				}), context.contextInheritedLazy(silver.compiler.driver.util.Init.silver_compiler_driver_util_ioIn__ON__silver_compiler_driver_util_DriverAction));
			}
		};
		
		// code is the constant 0, whatever the report contains.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_code__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(0);
			}
		};
		
		// order is the constant 5, the same for every instance.
		synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Integer.valueOf(5);
			}
		};
		
	}
	/**
	 * Shared runtime type information object, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PprintUndoc> prodleton = new PprintUndoc.Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PprintUndoc> {
		
		@Override
		public PprintUndoc reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:DriverAction");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:driver:printUndoc AST.");
			}
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:extension:doc:driver:printUndoc expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:doc:driver:printUndoc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object c_a = null;
			Object c_specs = null;
			
			try {
				c_a = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs")), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:driver:printUndoc", "a", 2, 0, e);
			}
			
			try {
				c_specs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec"))), childASTs[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:driver:printUndoc", "specs", 2, 1, e);
			}
			
			return new PprintUndoc(c_a, c_specs);
		}
		
		@Override
		public PprintUndoc constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_a = children[counter];
			counter++;
			final Object c_specs = children[counter];
			counter++;
			counter = 0;
			return new PprintUndoc(c_a, c_specs);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:driver:printUndoc";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NDriverAction> getNonterminalton() {
			return NDriverAction.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::DriverAction ::= a::Decorated CmdArgs specs::[Decorated RootSpec] ";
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
			return PprintUndoc.occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return PprintUndoc.childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PprintUndoc.childInheritedAttributes;
		}
	}
	
	@Override
	public RTTIManager.Prodleton<PprintUndoc> getProdleton() {
		return PprintUndoc.prodleton;
	}
	
	/**
	 * Function value for the production: invoke builds a node from children[0] and children[1],
	 * ignoring originCtx and annotations. getType describes a two-argument function from a
	 * decorated CmdArgs and a list of decorated RootSpec to DriverAction.
	 */
	public static final NodeFactory<NDriverAction> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NDriverAction> {
		public final NDriverAction invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PprintUndoc(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new AppTypeRep(new BaseTypeRep("[]"), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new BaseTypeRep("silver:compiler:driver:util:DriverAction"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:driver:printUndoc";
		}
	}
	
}
