/*
 * A one-child tree node whose child is another ASTExpr, with two computed attributes and two ways
 * to build it. The pp attribute wraps the child's pretty-printed document in "toString(" and ")".
 * The value attribute takes the child's value AST, matches it against the boolean, float, integer
 * and string AST productions, and yields a new stringAST holding that primitive's string form. If
 * none of those match, it follows forwards and otherwise raises an "Invalid values" error. Factory
 * and Prodleton build instances from child arrays or reify them from an AST, and
 * initProductionAttributeDefinitions must run before getSynthesized returns anything but null.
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
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtoStringASTExpr extends NASTExpr {
	/**
	 * Position of child a; getChild and getChildLazy use the literal 0 for the same slot.
	 */
	public static final int i_a = 0;
	/**
	 * Type name for each child position, one entry because the production has exactly one child.
	 */
	public static final String[] childTypes = { "silver:rewrite:ASTExpr" };
	/**
	 * Sizes occurs_local and the local attribute tables below, so all of them share one index
	 * space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_toStringASTExpr;
	public static final String[] occurs_local = new String[PtoStringASTExpr.num_local_attrs];
	/**
	 * These attribute tables are static and hold equations for the production, not per node. They
	 * are indexed by attribute numbers from Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
	/**
	 * One row per child; the single row is created in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PtoStringASTExpr.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PtoStringASTExpr.num_local_attrs][];

	/**
	 * One entry per child; -1 is stored for child a.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[PtoStringASTExpr.num_local_attrs];

	static {
		// Row for child 0 is sized by NASTExpr's inherited attribute count, so inherited equations
		// for the child can be stored by attribute index.
		childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
	}

	/**
	 * Starts as whatever the constructor received, possibly an unevaluated value; getChild_a
	 * overwrites it with the demanded node.
	 */
	private Object a;

	/**
	 * The origin argument is accepted but not stored; only the child is kept.
	 */
	public PtoStringASTExpr(final NOriginInfo origin, final Object a) {
		this.a = a;
	}
	public PtoStringASTExpr(final Object a) {
		this(null, a);
	}

	// silver.rewrite:ASTExpr::a
	public final NASTExpr getChild_a() {
		// Util.demand forces a possibly lazy value, and the cast requires the result to be an
		// NASTExpr.
		final NASTExpr result = (NASTExpr) Util.demand(a);
		// Caching the forced child means later calls, and getChildLazy, see the evaluated node
		// instead of forcing it again.
		a = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_a();
		default:
			// Any index other than 0 yields null rather than throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			// Returns the field without forcing it, so it may still be unevaluated unless
			// getChild_a has already run.
			return a;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Entries stay null until initProductionAttributeDefinitions stores the pp and value
		// equations; other indices remain null.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		// Because this is false, evalForward below is not expected to be reached, and it throws if
		// it is.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:toStringASTExpr erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PtoStringASTExpr.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PtoStringASTExpr.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:toStringASTExpr";
	}


	@Override
	public final TypeRep getType() {
		try {
			// Demands child a, then unifies its runtime type with ASTExpr. A false result or any
			// SilverException raised here is rethrown as a TraceException naming child 'a'.
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_a())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:rewrite:toStringASTExpr'", e);
		}
		// The result type is fixed, whatever the child unified to.
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	static void initProductionAttributeDefinitions() {
		// pp builds Pcat(Pcat(Ptext "toString(", pp(child doc)), Ptext ")"). The child's pp is
		// taken lazily from decorated child 0 and passed through the Show Document instance's pp
		// member. For example, a child whose document prints as x yields toString(x).
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] =
				new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;
						return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new silver.langutil.pp.Pcat(new common.Thunk(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new silver.langutil.pp.Ptext(new StringCatter("toString("));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { context.childDecoratedSynthesizedLazy(0, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr) }, null);
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new silver.langutil.pp.Ptext(new StringCatter(")"));
							}
						}));
					}
				};
		
		// value computes a stringAST from the child's primitive value AST. Each stage is wrapped
		// in a Thunk and evaluated immediately, so the work happens when this equation is
		// demanded.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] =
				new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;
						return new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
							@Override
							public final silver.core.NAST eval() {
								// matchExpr reads the value attribute of decorated child 0 and
								// copies it through attrAccessCopy with an origin context built
								// from this node's undecorated form.
								final common.Thunk<silver.core.NAST> matchExpr = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
									@Override
									public final silver.core.NAST eval() {
										return (silver.core.NAST) new common.OriginContext(context.undecorate(), null).attrAccessCopy((common.Tracked) context.childDecorated(0).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
									}
								});
								return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
									@Override
									public final silver.core.NAST eval() {
										// matchFail raises an error through Perror with the
										// message "Invalid values". It is evaluated only when no
										// case matches and there is no forward left to try.
										final common.Thunk<silver.core.NAST> matchFail = new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
											@Override
											public final silver.core.NAST eval() {
												return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
													@Override
													public final silver.core.NAST eval() {
														new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
															@Override
															public final silver.core.NAST eval() {
																return (silver.core.NAST) Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:414:4\n")));
															}
														});
														return (silver.core.NAST) Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.undecorate(), null), new StringCatter("Invalid values")));
													}
												}).eval();
											}
										});
										// The scrutinee is matchExpr's AST decorated with this
										// node's context and no inherited attributes. It is passed
										// in as scrutineeIter so the loop can replace it with its
										// forward.
										return new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() {
											@Override
											public final silver.core.NAST eval(final DecoratedNode context, common.DecoratedNode scrutineeIter) {
												// Each pass tests the undecorated scrutinee against
												// the four primitive productions in order and
												// returns on the first match. Falling through every
												// test moves on to the forward handling at the end.
												while (true) {
													final common.DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.undecorate();
													// Boolean case: the child is turned into a string by
													// the Boolean ConvertiblePrim instance and wrapped
													// in a fresh stringAST.
													if (scrutineeNode instanceof silver.core.PbooleanAST) {
														final common.Thunk<Boolean> boolPv = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
															@Override
															public final Boolean eval() {
																// childAsIs reads child 0 as stored, without
																// decorating it, which suits a primitive payload.
																return (Boolean) scrutinee.childAsIs(0);
															}
														});
														return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
															@Override
															public final silver.core.NAST eval() {
																new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
																	@Override
																	public final silver.core.NAST eval() {
																		return (silver.core.NAST) matchFail.eval();
																	}
																});
																return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
																	@Override
																	public final silver.core.NAST eval() {
																		final common.Thunk<Boolean> b = new common.Thunk(new common.Thunk.Evaluable<Boolean>() {
																			@Override
																			public final Boolean eval() {
																				return (Boolean) boolPv.eval();
																			}
																		});
																		// The new stringAST gets an origin made by
																		// makeNewConstructionOrigin(true) from this node's
																		// context. Its string child is a thunk, so the
																		// conversion runs only when the string is demanded.
																		return new silver.core.PstringAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.core.Isilver_core_ConvertiblePrim_Boolean().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { b }, null);
																			}
																		}));
																	}
																}).eval();
															}
														}).eval();
													}
													// Float case, same shape as the boolean case but
													// converted through the Float ConvertiblePrim
													// instance.
													if (scrutineeNode instanceof silver.core.PfloatAST) {
														final common.Thunk<Float> floatPv = new common.Thunk(new common.Thunk.Evaluable<Float>() {
															@Override
															public final Float eval() {
																return (Float) scrutinee.childAsIs(0);
															}
														});
														return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
															@Override
															public final silver.core.NAST eval() {
																new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
																	@Override
																	public final silver.core.NAST eval() {
																		return (silver.core.NAST) matchFail.eval();
																	}
																});
																return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
																	@Override
																	public final silver.core.NAST eval() {
																		final common.Thunk<Float> f = new common.Thunk(new common.Thunk.Evaluable<Float>() {
																			@Override
																			public final Float eval() {
																				return (Float) floatPv.eval();
																			}
																		});
																		return new silver.core.PstringAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { f }, null);
																			}
																		}));
																	}
																}).eval();
															}
														}).eval();
													}
													// Integer case, converted through the Integer
													// ConvertiblePrim instance. An integerAST therefore
													// becomes a stringAST whose child is that Integer's
													// string form.
													if (scrutineeNode instanceof silver.core.PintegerAST) {
														final common.Thunk<Integer> intPv = new common.Thunk(new common.Thunk.Evaluable<Integer>() {
															@Override
															public final Integer eval() {
																return (Integer) scrutinee.childAsIs(0);
															}
														});
														return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
															@Override
															public final silver.core.NAST eval() {
																new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
																	@Override
																	public final silver.core.NAST eval() {
																		return (silver.core.NAST) matchFail.eval();
																	}
																});
																return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
																	@Override
																	public final silver.core.NAST eval() {
																		final common.Thunk<Integer> i = new common.Thunk(new common.Thunk.Evaluable<Integer>() {
																			@Override
																			public final Integer eval() {
																				return (Integer) intPv.eval();
																			}
																		});
																		return new silver.core.PstringAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { i }, null);
																			}
																		}));
																	}
																}).eval();
															}
														}).eval();
													}
													// String case: builds a new stringAST from the
													// String ConvertiblePrim conversion instead of
													// returning the scrutinee itself, so the result
													// always carries a fresh construction origin.
													if (scrutineeNode instanceof silver.core.PstringAST) {
														final common.Thunk<StringCatter> strPv = new common.Thunk(new common.Thunk.Evaluable<StringCatter>() {
															@Override
															public final StringCatter eval() {
																return (StringCatter) scrutinee.childAsIs(0);
															}
														});
														return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
															@Override
															public final silver.core.NAST eval() {
																new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
																	@Override
																	public final silver.core.NAST eval() {
																		return (silver.core.NAST) matchFail.eval();
																	}
																});
																return (silver.core.NAST) new common.Thunk(new common.Thunk.Evaluable<silver.core.NAST>() {
																	@Override
																	public final silver.core.NAST eval() {
																		final common.Thunk<StringCatter> s = new common.Thunk(new common.Thunk.Evaluable<StringCatter>() {
																			@Override
																			public final StringCatter eval() {
																				return (StringCatter) strPv.eval();
																			}
																		});
																		return new silver.core.PstringAST(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new silver.core.Isilver_core_ConvertiblePrim_String().getMember_toString().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { s }, null);
																			}
																		}));
																	}
																}).eval();
															}
														}).eval();
													}
													// If no case matched, a node without a forward fails
													// through matchFail. Otherwise the loop retries on
													// its forward, so a production forwarding to, say,
													// integerAST is handled like integerAST.
													if (!scrutineeIter.undecorate().hasForward()) {
														return (silver.core.NAST) matchFail.eval();
													} else {
														scrutineeIter = scrutineeIter.forward();
														continue;
													}
												}
											}
										}.eval(context, ((NAST) matchExpr.eval()).decorate(context, (Lazy[]) null));
									}
								}).eval();
							}
						}).eval();
					}
				};
	}

	/**
	 * Builds nodes from a positional children array. The origin context and annotations are
	 * ignored, and children[0] is stored unforced.
	 */
	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtoStringASTExpr(children[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Describes a function taking one ASTExpr argument and returning ASTExpr.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		
		@Override
		public final String toString() {
			return "silver:rewrite:toStringASTExpr";
		}
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PtoStringASTExpr> {
		public Prodleton() {
			super();
		}
		
		/**
		 * Rebuilds a node from an AST after checking the result type, child count and annotation
		 * names, in that order. Only then does it reify the single child.
		 */
		@Override
		public PtoStringASTExpr reify(
				final NAST origAST,
				final ConsCell rules,
				final TypeRep resultType,
				final NAST[] childASTs,
				final String[] annotationNames,
				final NAST[] annotationASTs) {
			// Basic assertions that everything is as expected
			assert annotationNames.length == annotationASTs.length;
			
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			// Unification can bind type variables in resultType. A resultType that cannot unify
			// with ASTExpr is rejected with both types in the message.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:toStringASTExpr AST.");
			
			// Any count but one is an error, for example 2 children gives "expected 1 child(ren),
			// but got 2."
			if(childASTs.length != 1)
				throw new SilverError("Production silver:rewrite:toStringASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
			
			final String[] expectedAnnotationNames = new String[]{};
			// The expected list is empty, so any annotation name at all makes Arrays.equals fail
			// and raises an error.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:toStringASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			Object a = null;
			try {
				// Reifies child 0 against the ASTExpr type using the same rules, so the child is
				// checked recursively.
				a = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
			} catch(final SilverException e) {
				// The wrapper records the production, child name a, a child count of 1 and the
				// failing index 0 before rethrowing.
				throw new ChildReifyTraceException("silver:rewrite:toStringASTExpr", "a", 1, 0, e);
			}
			return new PtoStringASTExpr(a);
		}
		
		@Override
		public PtoStringASTExpr constructDirect(final Object[] children, final Object[] annos) {
			// Reads children positionally with a counter. Annotations are ignored because the
			// production has none.
			int counter = 0;
			final Object a = children[counter];
			counter++;
			
			counter = 0;
			return new PtoStringASTExpr(a);
		}
		
		@Override
		public String getName() {
			return "silver:rewrite:toStringASTExpr";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// Signature text: the result top and child a are both ASTExpr.
			return "top::ASTExpr ::= a::ASTExpr ";
		}
		
		@Override
		public int getChildCount() {
			// Agrees with getNumberOfChildren, childTypes and the single row of
			// childInheritedAttributes.
			return 1;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
		@Override
		public String [] getOccursInh() {
			return PtoStringASTExpr.occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return PtoStringASTExpr.childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PtoStringASTExpr.childInheritedAttributes;
		}
	}
	
	@Override
	public RTTIManager.Prodleton<PtoStringASTExpr> getProdleton() {
		return prodleton;
	}
	/**
	 * A single shared Prodleton, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PtoStringASTExpr> prodleton = new Prodleton();
	
	/**
	 * Shared factory; it builds nodes through the one-argument constructor, so no origin is
	 * stored.
	 */
	public static final NodeFactory<NASTExpr> factory = new Factory();
}
