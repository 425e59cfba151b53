/*
 * Decides whether two types match as applications, giving a Pair of a Boolean and a Substitution.
 * invoke decorates a node holding the two types and the substitution, and strips each type with
 * PdropDecorated. It then tests the first type and then the second for being a PappType, following
 * forwards when a test fails. When both are PappType, their first children and the incoming
 * substitution go to PtyMatch, whose pair is returned. In any other case the result is a pair of
 * false and the incoming substitution, left unchanged.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.core.NPair;
import silver.core.Perror;
import silver.core.Ppair;

/**
 * Function node with three children (two Type values, then a Substitution); callers use the static
 * invoke or the factory.
 */
public final class PmonadsMatch extends FunctionNode {
	/**
	 * Child indexes used by getChild, getChildLazy, childDecoratedLazy and the row order of
	 * childInheritedAttributes; these three must stay in agreement.
	 */
	public static final int i_ty1 = 0;
	public static final int i_ty2 = 1;
	public static final int i_subst = 2;
	/**
	 * Size of the local attribute tables below, read from Init rather than fixed here.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadsMatch;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, sized by that child's nonterminal: rows 0 and 1 use NType's inherited
	 * count, row 2 uses NSubstitution's.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [3][];
	static {
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NSubstitution.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy [PmonadsMatch.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [PmonadsMatch.num_local_attrs][];
	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PmonadsMatch.num_local_attrs];
	/**
	 * Each child field may hold an unevaluated value until its getter first runs; the getter then
	 * overwrites it with the demanded node.
	 */
	private Object child_ty1;
	private Object child_ty2;
	private Object child_subst;
	public PmonadsMatch(final Object c_ty1, final Object c_ty2, final Object c_subst) {
		super();
		this.child_ty1 = c_ty1;
		this.child_ty2 = c_ty2;
		this.child_subst = c_subst;
	}
	public final NType getChild_ty1() {
		// Writing the demanded result back into the field means later calls read the stored node
		// rather than demanding again.
		final NType tmpResult2 = ((NType)Util.demand(this.child_ty1));
		this.child_ty1 = tmpResult2;
		return ((NType)tmpResult2);
	}
	public final NType getChild_ty2() {
		final NType tmpResult4 = ((NType)Util.demand(this.child_ty2));
		this.child_ty2 = tmpResult4;
		return ((NType)tmpResult4);
	}
	public final NSubstitution getChild_subst() {
		final NSubstitution tmpResult5 = ((NSubstitution)Util.demand(this.child_subst));
		this.child_subst = tmpResult5;
		return ((NSubstitution)tmpResult5);
	}
	@Override
	public Object getChild(final int index) {
		// Any index outside 0..2 yields null instead of throwing.
		switch (index) {
			case i_ty1:
				return getChild_ty1();
			case i_ty2:
				return getChild_ty2();
			case i_subst:
				return getChild_subst();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child as is, without the demand and write-back that getChild
		// performs.
		switch (index) {
			case i_ty1:
				return this.child_ty1;
			case i_ty2:
				return this.child_ty2;
			case i_subst:
				return this.child_subst;
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PmonadsMatch.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PmonadsMatch.childInheritedAttributes[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return PmonadsMatch.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PmonadsMatch.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PmonadsMatch.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:implicit_monads:monadsMatch";
	}
	/**
	 * Children are taken in the order ty1, ty2, subst; any Throwable raised while building or
	 * evaluating the result is wrapped with this function's name.
	 */
	public static NPair invoke(final OriginContext originCtx, final Object c_ty1, final Object c_ty2, final Object c_subst) {
		try {
			// Decorating first gives the nested closures one context whose childDecoratedLazy
			// gives access to each child by index.
			final DecoratedNode context = new PmonadsMatch(c_ty1, c_ty2, c_subst).decorate(originCtx);
			return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
				public final NPair eval() {
					// The first type after PdropDecorated; it is computed only when the outer
					// match below needs it.
					final Thunk<NType> ty1Expr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
						public final NType eval() {
							return PdropDecorated.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty1)));
						}
					});
					return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
						public final NPair eval() {
							// Same stripping for the second type, needed only after the first has
							// matched as a PappType.
							final Thunk<NType> ty2Expr = new Thunk<NType>(new Thunk.Evaluable<NType>() {
								public final NType eval() {
									return PdropDecorated.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty2)));
								}
							});
							return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
								public final NPair eval() {
									// Fallback shared by every failure path: each of failPapp1 to
									// failPapp4 finally calls this thunk.
									final Thunk<NPair> outerFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
										public final NPair eval() {
											return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
												public final NPair eval() {
													final Thunk<NPair> lastFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
														public final NPair eval() {
															return Util.<NPair>uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads Util.sv:78:5\n")));
														}
													});
													return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
														public final NPair eval() {
															new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																public final NPair eval() {
																	return lastFail.eval();
																}
															});
															// The failure result: false paired with the caller's
															// substitution, returned as received.
															return new Ppair(Boolean.valueOf(false), Thunk.transformUndecorate(context.childDecoratedLazy(i_subst)));
														}
													}).eval();
												}
											}).eval();
										}
									});
									// Outer match on the first type. The loop retries on the
									// forwarded node, so a type whose forward is a PappType still
									// matches.
									return (new PatternLazy<DecoratedNode, NPair>() {
										public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();
	
												// Only the first child of the application is used
												// later; it is read lazily through ty1Child.
												if (scrutineeNode instanceof PappType) {
													final Thunk<DecoratedNode> ty1Child = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(0);
														}
													});
													new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
														public final DecoratedNode eval() {
															return scrutinee.childDecorated(1);
														}
													});
													return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
														public final NPair eval() {
															// Each failPapp level delegates to the one before
															// it, so a failure at any depth reaches outerFail
															// and yields the false pair.
															final Thunk<NPair> failPapp1 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																public final NPair eval() {
																	return outerFail.eval();
																}
															});
															return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																public final NPair eval() {
																	final Thunk<NPair> failPapp2 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																		public final NPair eval() {
																			return failPapp1.eval();
																		}
																	});
																	return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																		public final NPair eval() {
																			final Thunk<NPair> failPapp3 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																				public final NPair eval() {
																					return failPapp2.eval();
																				}
																			});
																			// Inner match on the second type, run only after the
																			// first type has matched as a PappType.
																			return new PatternLazy<DecoratedNode, NPair>() {
																				public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																					while (true) {
																						final DecoratedNode scrutinee = scrutineeIter;
																						final Node scrutineeNode = scrutinee.undecorate();
														
																						// For example, with two application types, the first
																						// children of both reach PtyMatch together with
																						// subst.
																						if (scrutineeNode instanceof PappType) {
																							final Thunk<DecoratedNode> ty2Child = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																								public final DecoratedNode eval() {
																									return scrutinee.childDecorated(0);
																								}
																							});
																							new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																								public final DecoratedNode eval() {
																									return scrutinee.childDecorated(1);
																								}
																							});
																							return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																								public final NPair eval() {
																									final Thunk<NPair> failPapp4 = new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																										public final NPair eval() {
																											return failPapp3.eval();
																										}
																									});
																									return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																										public final NPair eval() {
																											new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																												public final NPair eval() {
																													return failPapp4.eval();
																												}
																											});
																											return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																												public final NPair eval() {
																													final Thunk<DecoratedNode> ty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																														public final DecoratedNode eval() {
																															return ty2Child.eval();
																														}
																													});
																													return new Thunk<NPair>(new Thunk.Evaluable<NPair>() {
																														public final NPair eval() {
																															final Thunk<DecoratedNode> ty1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																																public final DecoratedNode eval() {
																																	return ty1Child.eval();
																																}
																															});
																															// PtyMatch gets the undecorated first children of
																															// both applications and the original substitution;
																															// its pair is the final result.
																															return PtyMatch.invoke(originCtx, Thunk.transformUndecorate(ty1), Thunk.transformUndecorate(ty2), Thunk.transformUndecorate(context.childDecoratedLazy(i_subst)));
																														}
																													}).eval();
																												}
																											}).eval();
																										}
																									}).eval();
																								}
																							}).eval();
																						}
																			
																						// A node that is not a PappType but forwards is
																						// checked again as its forward; the loop ends at a
																						// PappType or at a node with no forward.
																						if (scrutineeIter.undecorate().hasForward()) {
																							scrutineeIter = scrutineeIter.forward();
																							continue;
																						}
																						// The second type is not an application: through
																						// failPapp2, failPapp1 and outerFail this returns
																						// false with the substitution unchanged.
																						return failPapp3.eval();
																					}
																				}
																			}.eval(context, ((NType)ty2Expr.eval()).decorate(context, (Lazy[])null));
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
									
												// Same forward-following for the first type before
												// giving up.
												if (scrutineeIter.undecorate().hasForward()) {
													scrutineeIter = scrutineeIter.forward();
													continue;
												}
												// The first type is not an application, so the
												// second type is never evaluated.
												return outerFail.eval();
											}
										}
									}.eval(context, ((NType)ty1Expr.eval()).decorate(context, (Lazy[])null)));
								}
							}).eval();
						}
					}).eval();
				}
			}).eval();
		} catch (final Throwable t) {
			// Every failure, including one raised from PtyMatch or PdropDecorated, is rethrown as
			// a TraceException naming this function.
			throw new TraceException("Error while evaluating function " + "silver:compiler:extension:implicit_monads:monadsMatch", t);
		}
	}
	/**
	 * Generic entry point that lets this function be called through a NodeFactory with an array of
	 * children.
	 */
	public static final class Factory extends NodeFactory<NPair> {
		@Override
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Expects children[0] and children[1] to be Types and children[2] a Substitution;
			// named arguments are ignored.
			return PmonadsMatch.invoke(originCtx, children[0], children[1], children[2]);
		}
		/**
		 * Describes the signature Type -> Type -> Substitution -> Pair<Boolean, Substitution> as
		 * nested applications of a three-argument function type.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}),
			new BaseTypeRep("silver:compiler:definition:type:Type")),
				new BaseTypeRep("silver:compiler:definition:type:Type")),
					new BaseTypeRep("silver:compiler:definition:type:Substitution")),
						new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")),
				new BaseTypeRep("silver:compiler:definition:type:Substitution")));
			
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:monadsMatch";
		}
	}
	/**
	 * Shared factory instance, so callers need not build a new Factory.
	 */
	public static final NodeFactory<NPair> factory = new Factory();
}
