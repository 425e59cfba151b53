/*
 * Defines a binary equality node for the rewrite language's expression tree, with two expression
 * children named a and b. Its pretty-print attribute renders the node as "(a == b)". Its value
 * attribute takes both children's values and, when both are boolean, float, integer or string
 * literals of the same kind, returns a new booleanAST holding their equality. Any other pairing
 * ends in an error call. The nested Prodleton and Factory let the runtime rebuild the node from an
 * AST or from a children array, and getType checks both children against ASTExpr.
 */
package silver.rewrite;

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
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Eq_Boolean;
import silver.core.Isilver_core_Eq_Float;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbooleanAST;
import silver.core.Perror;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.PstringAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PeqeqASTExpr extends NASTExpr {
	/**
	 * Child slot indices: 0 is the left operand a, 1 is the right operand b, matching getChild,
	 * getChildLazy and the index passed to childDecorated.
	 */
	public static final int i_a = 0;
	public static final int i_b = 1;
	/**
	 * Declared nonterminal of each child, in slot order; the Prodleton returns this array to the
	 * runtime through getChildTypes.
	 */
	public static final String[] childTypes = new String[] {
		"silver:rewrite:ASTExpr",
		"silver:rewrite:ASTExpr"
	};
	/**
	 * The local attribute count comes from Init, and it sizes occurs_local, localAttributes,
	 * localInheritedAttributes and localInhContextTypeVars below, so all four share the same key
	 * range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_eqeqASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by every instance of this production: these tables are static, so any definitions
	 * stored in them apply to all eqeqASTExpr nodes at once.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inherited-attribute table per child, indexed by child slot and then by inherited
	 * attribute index; the static block below fills both slots so getChildInheritedAttributes
	 * never returns null for 0 or 1.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];;
	/**
	 * Holds -1 for both children, meaning neither child has a context type variable attached to
	 * its inherited attributes.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[PeqeqASTExpr.num_local_attrs];
	/**
	 * Holds either a not-yet-forced value or, after getChild_a has run once, the demanded NASTExpr
	 * itself.
	 */
	private Object child_a;
	private Object child_b;

	// Constructor
	public PeqeqASTExpr(final NOriginInfo origin, final Object c_a, final Object c_b) {
		super();
		this.child_a = c_a;
		this.child_b = c_b;
	}
	// Constructor without origin
	public PeqeqASTExpr(final Object c_a, final Object c_b) {
		// Delegates with a null origin, so both constructors store the children the same way.
		this(null, c_a, c_b);
	}

	public final NASTExpr getChild_a() { 
		// Util.demand forces a possibly lazy child, and writing the result back into the field
		// means later calls find an already evaluated node and skip the work.
		final NASTExpr result = (NASTExpr)Util.demand(child_a);
		child_a = result;
		return result;
	}

	public final NASTExpr getChild_b() { 
		final NASTExpr result = (NASTExpr)Util.demand(child_b);
		child_b = result;
		return result;
	}
	/**
	 * Forces the requested child through its getter; any index other than 0 or 1 yields null
	 * rather than an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:  return this.getChild_a();
		case 1:  return this.getChild_b();
		default: return null;
		}
	}

	/**
	 * Returns the stored child as it is, without forcing it, so a caller may get either a pending
	 * value or the cached node left by an earlier getChild call.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:  return this.child_a;
		case 1:  return this.child_b;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Index into the shared static table; the slot stays null until
	 * initProductionAttributeDefinitions has stored a definition there.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Returning false makes the value attribute's matching loops stop at this node instead of
	 * calling forward(); evalForward exists only to fail loudly if a caller ignores this answer.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:eqeqASTExpr erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PeqeqASTExpr.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:rewrite:eqeqASTExpr";
	}

	/**
	 * Forces each child and unifies its runtime type with ASTExpr before returning ASTExpr. A
	 * unification failure, or any SilverException raised while forcing, is rethrown wrapped in a
	 * TraceException that names the child, so the error shows which operand was wrong.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:eqeqASTExpr'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_b()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'b' of production 'silver:rewrite:eqeqASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * Stores the pretty-print and value definitions in the shared synthesized table. It must run
	 * before either attribute is demanded on any instance, because getSynthesized reads that table
	 * directly.
	 */
	static void initProductionAttributeDefinitions() { 
		// Initialize synthesized attribute definitions
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds cat(cat(text("("), pp(a)), cat(cat(text(" == "), pp(b)), text(")"))). For
				// children that print as x and 1 the document reads "(x == 1)". Each piece sits in
				// its own Thunk, so a child's pp is only computed when that part of the document
				// is demanded.
				return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Ptext(new StringCatter("("));
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						// Passes the left child's pp as a lazy decorated-attribute reference, so
						// the child is decorated and printed only when the Show instance actually
						// uses it.
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
							new OriginContext(context.undecorate(), null),
								new Object[] {
									context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),
								},
							null);
					}}));
				}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Pcat(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new Ptext(new StringCatter(" == "));
						}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
								new OriginContext(context.undecorate(), null),
									new Object[] {
										context.childDecoratedSynthesizedLazy(1, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr),
									},
								null);
						}}));
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Ptext(new StringCatter(")"));
					}}));
				}}));
			}
		};

		// Computes this node's value by matching on the left operand's value first and then on the
		// right operand's value, yielding a booleanAST for matching literal kinds and an error
		// otherwise.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
					// Left operand value, taken as a tracked copy of child 0's value attribute;
					// wrapping it in a Thunk means child 0 is only evaluated when the outer match
					// decorates it.
					final Thunk<NAST> scrutineeA = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
						return (NAST)(NAST)(new OriginContext(context.undecorate(), null)).attrAccessCopy((Tracked)(context).childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
					}});
					return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
						// Right operand value, built the same way from child 1; it is only forced
						// inside a branch where the left value already matched a literal kind.
						final Thunk<NAST> scrutineeB = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
							return (NAST)(NAST)(new OriginContext(context.undecorate(), null)).attrAccessCopy((Tracked)(context).childDecorated(1).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
						}});
						return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
							// Shared failure continuation for every unmatched case. Each per-kind
							// failure thunk ends by evaluating it, so a left value of another kind
							// and a right value of a different kind reach the same error call.
							final Thunk<NAST> failOuter = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
								return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
									final Thunk<NAST> failError = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
										return (NAST)Util.<NAST>uncheckedCast((Object)(
											Perror.invoke(new OriginContext(context.undecorate(), null),
												new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:217:4\n"))));
									}});
									return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
										new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											return (NAST)failError.eval();
										}});
										return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST)scrutineeB.eval();
											}});
											return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
													return (NAST)scrutineeA.eval();
												}});
												// The result of every failed match is this Perror
												// call; for example, an integerAST(3) on the left
												// and a floatAST on the right enter the integer
												// branch, miss the inner match, and fall through
												// failIntegerInner and failInteger to here.
												return (NAST)Util.<NAST>uncheckedCast((Object)(
													Perror.invoke(new OriginContext(context.undecorate(), null),
														new StringCatter("TODO: overloaded operator"))));
											}}).eval();
										}}).eval();
									}}).eval();
								}}).eval();
							}});
							// Outer match over the left value. Each pass tests the current node
							// against the four literal productions and, on no match, follows its
							// forward if it has one; its arguments are this context and
							// scrutineeA's value decorated with no inherited attributes.
							return (NAST)(new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
							while (true) {
								final DecoratedNode scrutinee = scrutineeIter;
								final Node scrutineeNode = scrutinee.undecorate();
								// Boolean branch: the right value must also be a booleanAST, or
								// the nested failure thunks lead back to failOuter.
								if(scrutineeNode instanceof PbooleanAST) {
									// childAsIs(0) reads the literal's raw payload as stored in
									// the node, without decorating it; the Thunk defers even that
									// until the comparison needs it.
									final Thunk<Boolean> boolLeftRaw = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)(Boolean)(scrutinee).childAsIs(0); }});
									return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
										final Thunk<NAST> failBool = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											return (NAST)failOuter.eval();
										}});
										return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											final Thunk<NAST> failBoolInner = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST)failBool.eval();
											}});
											// Inner match over the right value, decorated with
											// this context just like the left one. It loops
											// through forwards in the same way and, if no node in
											// the chain is a booleanAST, returns failBoolInner.
											return (NAST)(new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();
												if(scrutineeNode instanceof PbooleanAST) {
													final Thunk<Boolean> boolRightRaw = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)(Boolean)(scrutinee).childAsIs(0); }});
													return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
														new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
															return (NAST)failBoolInner.eval();
														}});
														return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
															final Thunk<Boolean> boolY = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)boolRightRaw.eval(); }});
															return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																final Thunk<Boolean> boolX = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { return (Boolean)boolLeftRaw.eval(); }});
																// Builds the result node with a construction origin
																// derived from this node's context, so the new
																// boolean records where it came from.
																return (NAST)(NAST)new PbooleanAST(
																	(new OriginContext(context.undecorate(), null)).
																		makeNewConstructionOrigin(true),
																new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																	// Compares the two deferred payloads with the
																	// Boolean Eq instance; since the comparison is
																	// itself in a Thunk, it runs only when the new
																	// node's payload is demanded. For true and true the
																	// result is booleanAST(true).
																	return new Isilver_core_Eq_Boolean().getMember_eq().invoke(
																		new OriginContext(context.undecorate(), null),
																			new Object[] {
																				boolX,
																				boolY,
																			},
																		null);
																}}));
															}}).eval();
														}}).eval();
													}}).eval();
												}
												// A node with no forward cannot turn into a
												// booleanAST, so matching stops here and the failure
												// path is taken.
												if(!scrutineeIter.undecorate().hasForward()) {
													return (NAST)failBoolInner.eval();
												}
												// Replaces the node under test with its forward and
												// retries, so a production that forwards to a
												// literal still matches its branch.
												scrutineeIter = scrutineeIter.forward();
												continue;
											}
										}}).eval(context, (scrutineeB.eval()).decorate(context, (Lazy[])null));
									}}).eval();
								}}).eval();
								}
								// Float branch, with the same structure as the boolean one;
								// equality goes through the Float Eq instance, and a right value
								// of any other kind fails through failFloatInner and failFloat.
								if(scrutineeNode instanceof PfloatAST) {
									final Thunk<Float> floatLeftRaw = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() { return (Float)(Float)(scrutinee).childAsIs(0); }});
									return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
										final Thunk<NAST> failFloat = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											return (NAST)failOuter.eval();
										}});
										return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											final Thunk<NAST> failFloatInner = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST)failFloat.eval();
											}});
											return (NAST)(new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();
												if(scrutineeNode instanceof PfloatAST) {
													// Right payload read as a Float without decoration,
													// paired with floatLeftRaw below; floatX and floatY
													// are only passed on as thunks, so neither cast runs
													// until Eq forces them.
													final Thunk<Float> floatRightRaw = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() { return (Float)(Float)(scrutinee).childAsIs(0); }});
													return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
														new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
															return (NAST)failFloatInner.eval();
														}});
														return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
															final Thunk<Float> floatY = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() { return (Float)floatRightRaw.eval(); }});
															return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																final Thunk<Float> floatX = new Thunk<Float>(new Thunk.Evaluable<Float>() { public final Float eval() { return (Float)floatLeftRaw.eval(); }});
																return (NAST)(NAST)new PbooleanAST(
																	(new OriginContext(context.undecorate(), null)).
																		makeNewConstructionOrigin(true),
																new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return new Isilver_core_Eq_Float().getMember_eq().invoke(
																		new OriginContext(context.undecorate(), null),
																			new Object[] {
																				floatX,
																				floatY,
																			},
																		null);
																}}));
															}}).eval();
														}}).eval();
													}}).eval();
												}
												if(!scrutineeIter.undecorate().hasForward()) {
													return (NAST)failFloatInner.eval();
												}
												scrutineeIter = scrutineeIter.forward();
												continue;
											}
										}}).eval(context, (scrutineeB.eval()).decorate(context, (Lazy[])null));
									}}).eval();
								}}).eval();
								}
								// Integer branch: integerAST(3) on both sides goes through the
								// Integer Eq instance and yields booleanAST(true), while
								// integerAST(3) against integerAST(4) yields booleanAST(false).
								if(scrutineeNode instanceof PintegerAST) {
									final Thunk<Integer> intLeftRaw = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() { return (Integer)(Integer)(scrutinee).childAsIs(0); }});
									return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
										final Thunk<NAST> failInteger = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											return (NAST)failOuter.eval();
										}});
										return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											final Thunk<NAST> failIntegerInner = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST)failInteger.eval();
											}});
											return (NAST)(new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();
												if(scrutineeNode instanceof PintegerAST) {
													final Thunk<Integer> intRightRaw = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() { return (Integer)(Integer)(scrutinee).childAsIs(0); }});
													return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
														new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
															return (NAST)failIntegerInner.eval();
														}});
														return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
															final Thunk<Integer> intY = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() { return (Integer)intRightRaw.eval(); }});
															return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																final Thunk<Integer> intX = new Thunk<Integer>(new Thunk.Evaluable<Integer>() { public final Integer eval() { return (Integer)intLeftRaw.eval(); }});
																return (NAST)(NAST)new PbooleanAST(
																	(new OriginContext(context.undecorate(), null)).
																		makeNewConstructionOrigin(true),
																new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return new Isilver_core_Eq_Integer().getMember_eq().invoke(
																		new OriginContext(context.undecorate(), null),
																			new Object[] {
																				intX,
																				intY,
																			},
																		null);
																}}));
															}}).eval();
														}}).eval();
													}}).eval();
												}
												if(!scrutineeIter.undecorate().hasForward()) {
													return (NAST)failIntegerInner.eval();
												}
												scrutineeIter = scrutineeIter.forward();
												continue;
											}
										}}).eval(context, (scrutineeB.eval()).decorate(context, (Lazy[])null));
									}}).eval();
								}}).eval();
								}
								// String branch: both payloads are StringCatter values compared
								// through the String Eq instance, and a non-string right value
								// goes through failStringInner and failString.
								if(scrutineeNode instanceof PstringAST) {
									final Thunk<StringCatter> strLeftRaw = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)(StringCatter)(scrutinee).childAsIs(0); }});
									return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
										final Thunk<NAST> failString = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											return (NAST)failOuter.eval();
										}});
										return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
											final Thunk<NAST> failStringInner = new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST)failString.eval();
											}});
											return (NAST)(new PatternLazy<DecoratedNode, NAST>() { public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											while (true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.undecorate();
												if(scrutineeNode instanceof PstringAST) {
													final Thunk<StringCatter> strRightRaw = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)(StringCatter)(scrutinee).childAsIs(0); }});
													return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
														new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
															return (NAST)failStringInner.eval();
														}});
														return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
															final Thunk<StringCatter> strY = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)strRightRaw.eval(); }});
															return (NAST)(NAST)new Thunk<NAST>(new Thunk.Evaluable<NAST>() { public final NAST eval() {
																final Thunk<StringCatter> strX = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)strLeftRaw.eval(); }});
																return (NAST)(NAST)new PbooleanAST(
																	(new OriginContext(context.undecorate(), null)).
																		makeNewConstructionOrigin(true),
																new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return new Isilver_core_Eq_String().getMember_eq().invoke(
																		new OriginContext(context.undecorate(), null),
																			new Object[] {
																				strX,
																				strY,
																			},
																		null);
																}}));
															}}).eval();
														}}).eval();
													}}).eval();
												}
												if(!scrutineeIter.undecorate().hasForward()) {
													return (NAST)failStringInner.eval();
												}
												scrutineeIter = scrutineeIter.forward();
												continue;
											}
										}}).eval(context, (scrutineeB.eval()).decorate(context, (Lazy[])null));
									}}).eval();
								}}).eval();
								}
								// Reached only when the current left node matched none of the four
								// literal productions; without a forward there is nothing left to
								// try, so the result is failOuter.
								if(!scrutineeIter.undecorate().hasForward()) {
									return (NAST)failOuter.eval();
								}
								// Follows the left value's forward and repeats the four tests on
								// the node it forwards to.
								scrutineeIter = scrutineeIter.forward();
								continue;
							}
						}}).eval(context, (scrutineeA.eval()).decorate(context, (Lazy[])null));
					}}).eval();
				}}).eval();
				}}).eval();
			}
		};	}

	// Prodleton
	public static final class Prodleton extends RTTIManager.Prodleton<PeqeqASTExpr> {
		@Override
		public PeqeqASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and ASTs are paired by position, so the two arrays must have equal
			// length.
			assert(annotationNames.length == annotationASTs.length);

			// Fails unless the requested result type can unify with ASTExpr, so reifying into an
			// unrelated type reports both types instead of building a mismatched node.
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + (resultType).toString()
					+ ", but found " + (givenType).toString()
					+ " production silver:rewrite:eqeqASTExpr AST.");
			}
			// An AST with any child count other than exactly two is rejected before any child is
			// reified.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:eqeqASTExpr expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// The expected annotation list is empty, so Arrays.equals accepts only an empty
			// annotationNames array; the message lists what was expected and what arrived.
			final String[] expectedAnnotationNames = new String[] {
			};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:eqeqASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_a;
			try {
				// Each child is reified as an ASTExpr under the same rules. A failure is wrapped
				// in a ChildReifyTraceException carrying the production name, child name, child
				// count and slot, so nested reify errors point to the faulty operand.
				c_a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:eqeqASTExpr", "a", 2, 0, e);
			}
			Object c_b;
			try {
				c_b = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:eqeqASTExpr", "b", 2, 1, e);
			}
			return new PeqeqASTExpr(c_a, c_b);
		}

		@Override
		public PeqeqASTExpr constructDirect(final Object[] children, final Object[] annos) {
			// Takes the children positionally, a from index 0 and b from index 1; the annotation
			// array plays no part because this production declares no annotations.
			int counter = 0;
			Object c_a = children[counter];
			counter++;
			Object c_b = children[counter];
			counter++;
			counter = 0;
			return new PeqeqASTExpr(c_a, c_b);
		}

		@Override
		public String getName() {
			return "silver:rewrite:eqeqASTExpr";
		}

		@Override
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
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
			return PeqeqASTExpr.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PeqeqASTExpr.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PeqeqASTExpr.childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PeqeqASTExpr> getProdleton() {
		return PeqeqASTExpr.prodleton;
	}

	/**
	 * Single shared Prodleton returned by getProdleton for every instance, giving the runtime one
	 * entry for reify and direct construction.
	 */
	public static final RTTIManager.Prodleton<PeqeqASTExpr> prodleton = new Prodleton();

	// Factory
	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from the first two array entries, in the same a-then-b order as
			// constructDirect.
			return new PeqeqASTExpr(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Encodes the signature ASTExpr ::= ASTExpr ASTExpr as a two-argument function type
			// applied in turn to the types of a and b, with the outermost application adding the
			// result type ASTExpr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {
}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		@Override
		public final String toString() {
			return "silver:rewrite:eqeqASTExpr";
		}
	}
	/**
	 * Shared factory instance that builds eqeqASTExpr nodes from a children array and reports the
	 * production's function type.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();
}
