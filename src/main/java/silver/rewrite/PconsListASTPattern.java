/*
 * Defines the list-cons node of the rewrite pattern language, which holds a head pattern and a
 * tail pattern as lazily evaluated children. Per-production attribute equations live in static
 * tables that initProductionAttributeDefinitions fills, so it must run before any instance is
 * decorated and its attributes are demanded. The equations pass the inherited matchWith AST
 * downward: the head child receives the first element of a listAST(consAST(...)), and the tail
 * child receives the rest wrapped in a new listAST. The node's own substitution joins the two
 * children's substitutions. Prodleton and Factory let reflective and generic code build instances
 * from ASTs or from plain arrays.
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

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.PlistAST;
import silver.core.Pnothing;
import silver.core.Punit;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class PconsListASTPattern extends NASTPattern  {

	/**
	 * Child indices. They agree with the switches in getChild and getChildLazy and with the order
	 * of the constructor arguments, so reordering one means reordering all of them.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	/**
	 * Full type names of the two children, in index order. Both are ASTPattern, which is also the
	 * type that getType and reify unify against.
	 */
	public static final String[] childTypes = {
		"silver:rewrite:ASTPattern",
		"silver:rewrite:ASTPattern",
	};
	/**
	 * The count of locals comes from the shared Init registry, and occurs_local, localAttributes
	 * and the other local tables below are sized by it, so they are empty arrays when the count is
	 * zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consListASTPattern;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * Nothing in this class fills this table, since the production never forwards;
	 * getForwardInheritedAttributes only indexes it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTPattern.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTPattern.num_syn_attrs];
	/**
	 * One row per child, indexed by i_h and i_t. The static block below allocates the rows, and
	 * initProductionAttributeDefinitions puts the matchWith equations in them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[0] = new Lazy[NASTPattern.num_inh_attrs];
		childInheritedAttributes[1] = new Lazy[NASTPattern.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Only the outer array is allocated, so every row starts as null and
	 * getLocalInheritedAttributes returns null for a key until something assigns that row.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
		-1,-1,
	};
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];

	// Constructor
	public PconsListASTPattern(final NOriginInfo origin, Object  c_h, Object  c_t) {
		// Neither child is forced here, so building a node never evaluates its subtrees; each
		// child may be a thunk or a finished value.
		super();
		this.child_h = c_h;
		this.child_t = c_t;
	}

	// Constructor without origin
	public PconsListASTPattern(Object  c_h, Object  c_t) {
		// Delegates to the full constructor with a null origin.
		this(null, c_h, c_t);
	}

	// Children
	private Object  child_h;
	public final NASTPattern getChild_h() {
		// Forces the child if it is still a thunk, then writes the result back into the field so
		// later calls skip the evaluation. The cast throws ClassCastException if the value is not
		// an NASTPattern.
		final NASTPattern undecorated = (NASTPattern)Util.demand(child_h);
		child_h = undecorated;
		return undecorated;
	}

	private Object  child_t;
	public final NASTPattern getChild_t() {
		final NASTPattern undecorated = (NASTPattern)Util.demand(child_t);
		child_t = undecorated;
		return undecorated;
	}

	// Children as an array
	public Object  getChild(final int index) {
		// Forcing accessor by index. An index other than 0 or 1 yields null instead of throwing.
		switch (index) {
		case 0: return this.getChild_h();
		case 1: return this.getChild_t();
		default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so the result can be an unevaluated thunk or,
	 * after a getChild_h or getChild_t call, the cached value.
	 */
	public Object  getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_h;
		case 1: return this.child_t;
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Plain lookup in the static table. An index outside the registered range throws
	 * ArrayIndexOutOfBoundsException, and an entry that has not been installed yet is null.
	 */
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	public Lazy[] getLocalInheritedAttributes(final int key)  { return localInheritedAttributes[key]; }

	public Lazy[] getChildInheritedAttributes(final int key)  { return childInheritedAttributes[key]; }

	/**
	 * Decoration never follows a forward from this node, so evalForward is only reached if a
	 * caller ignores this answer.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:rewrite:consListASTPattern erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) { return localAttributes[key]; }

	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:rewrite:consListASTPattern";
	}
	/**
	 * A single shared instance describes the production at run time, and getProdleton returns that
	 * same object for every node.
	 */
	public static final RTTIManager.Prodleton<PconsListASTPattern> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PconsListASTPattern> getProdleton() {
		return prodleton;
	}
	public final TypeRep getType() {
		try {
			// Forces both children and unifies each runtime type with ASTPattern. A
			// SilverException raised while forcing or unifying, including the internal error
			// thrown on a failed unification, is rethrown as a TraceException that names the
			// child.
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(this.getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:rewrite:consListASTPattern'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(this.getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:rewrite:consListASTPattern'", e);
		}
		// The result type is fixed; the children only have to pass the checks above.
		return new BaseTypeRep("silver:rewrite:ASTPattern");
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PconsListASTPattern> {
		/**
		 * Rebuilds a node from its AST form. The checks run in this order: result type, child
		 * count, annotations, then each child. An error therefore reports the first rule that is
		 * broken.
		 */
		public PconsListASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The caller must pass parallel annotation arrays, and this is checked only when
			// assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
			// A request for any type that does not unify with ASTPattern, for example AST, fails
			// before the children are examined.
			if (!TypeRep.unify(resultType,givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consListASTPattern AST.");
			}
			// Exactly two child ASTs are required, so one or three throw before any child is
			// reified.
			if(childASTs.length != 2) {
				throw new SilverError("Production silver:rewrite:consListASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
			}
			// The production takes no annotations, so Arrays.equals passes only an empty
			// annotationNames array.
			String [] expectedAnnotationNames = {
				};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:consListASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	Object c_h = null;
	Object c_t;
	// The head is reified first. A failure is rethrown tagged with child name h, child count 2 and
	// index 0, and the tail is then never attempted.
	try {
		c_h = Reflection.reify(rules,new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[0]);
		c_t = null;
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:rewrite:consListASTPattern", "h", 2, 0, e);
	}
	// The tail is reified the same way against ASTPattern and tagged with index 1.
	try {
		c_t = Reflection.reify(rules,new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[1]);
	} catch (SilverException e) {
		throw new ChildReifyTraceException("silver:rewrite:consListASTPattern", "t", 2, 1, e);
	}
			return new PconsListASTPattern(c_h, c_t);
		}
		/**
		 * Takes the first two entries of children in index order, without forcing or type-checking
		 * them. annos is not read, since the production has no annotations, and an array with
		 * fewer than two entries throws ArrayIndexOutOfBoundsException.
		 */
		public PconsListASTPattern constructDirect(Object [] children, Object [] annos) {
			int counter = 0;
			Object c_h = children[counter]; counter++;
			Object c_t = children[counter]; counter++;
			counter = 0;
			return new PconsListASTPattern(c_h, c_t);
		}

			public String getName() {
				return "silver:rewrite:consListASTPattern";
			}
			public RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() {
				return NASTPattern.nonterminalton;
			}
			public String getTypeUnparse() {
				// Signature text for display, listing the children in the same order as
				// childTypes.
				return "top::ASTPattern ::= h::ASTPattern t::ASTPattern ";
			}
			public int getChildCount() {
				return 2;
			}
			public int getAnnoCount() {
				return 0;
			}
			public String [] getOccursInh() {
				return occurs_inh;
			}
			public String [] getChildTypes() {
				return childTypes;
			}
			public Lazy[][] getChildInheritedAttributes() {
				return childInheritedAttributes;
			}

		};

	/**
	 * Function-like handle that builds the production from positional arguments.
	 */
	public static final NodeFactory<NASTPattern> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTPattern> {
		public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] becomes h and children[1] becomes t. The origin context and the
			// annotations are not consulted.
			return new PconsListASTPattern(children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried function type: a two-argument function that takes ASTPattern and ASTPattern
			// and yields ASTPattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:ASTPattern"));
		}
		public final String toString() { return "silver:rewrite:consListASTPattern"; }
	}

	/** Installs the equations for this production's synthesized attributes
	 * and for the inherited attributes of its children.
	 */
	static void initProductionAttributeDefinitions() {
		// pp: "(" h.pp " :: " t.pp ")"
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds cat(cat(text "(", h), cat(cat(text " :: ", t), text ")")), with each part
				// in its own thunk so a child's pp is computed only when that part is demanded. If
				// h prints x and t prints y, the document renders as (x :: y).
				return new Pcat(new Thunk(
					new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Pcat(new Thunk(
					new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Ptext(new StringCatter("("));
					}}), new Thunk(
					new Thunk.Evaluable<Object>() { public final Object eval() {
						// Passes the head child's pp, fetched lazily by index 0, through the pp
						// member of the Show instance for Document.
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
							new OriginContext(context.undecorate(), null),
							new Object[] {
								context.childDecoratedSynthesizedLazy(0,Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)
							}
						  , null);
					}}));
					}}), new Thunk(
					new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Pcat(new Thunk(
					new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Pcat(new Thunk(
					new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Ptext(new StringCatter(" :: "));
					}}), new Thunk(
					new Thunk.Evaluable<Object>() { public final Object eval() {
						// The same as for the head, but for the tail child at index 1.
						return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(
							new OriginContext(context.undecorate(), null),
							new Object[] {
								context.childDecoratedSynthesizedLazy(1,Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)
							}
						  , null);
					}}));
					}}), new Thunk(
					new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Ptext(new StringCatter(")"));
					}}));
					}}));
			}
		  };
		// h.matchWith: the head of matchWith, which must be listAST(consAST(h, _))
		childInheritedAttributes[0][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Returns a thunk that, when forced, matches the inherited matchWith in two
				// levels: the outer level expects listAST, and the inner level expects consAST on
				// listAST's single child.
				return new Thunk(
				new Thunk.Evaluable<NAST>() {
					public final NAST eval() {
						final Thunk<NAST> matchExpr0 = new Thunk(
							new Thunk.Evaluable<NAST>() { public final NAST eval() {
								// Reads this node's inherited matchWith through attrAccessCopy,
								// using a fresh origin context built from the undecorated node.
								return (NAST)new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
							}});
						return (NAST)new Thunk(
						new Thunk.Evaluable<NAST>() {
							public final NAST eval() {
								// fallback when the pattern does not match
								final Thunk<NAST> matchFail0 = new Thunk(
								new Thunk.Evaluable<NAST>() {
									// Every failed level ends here, in a call to error with the
									// message not listAST(consAST(_, _)). An empty list or a
									// non-list AST therefore gives an error at this child, not a
									// Maybe.
									public final NAST eval() {
										return (NAST)new Thunk(
										new Thunk.Evaluable<NAST>() { public final NAST eval() {
											new Thunk(
											new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST)Util.<NAST>uncheckedCast(Perror.invoke(
													new OriginContext(context.undecorate(), null),
													new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:33:16\n")));
											}});
											return (NAST)Util.<NAST>uncheckedCast(Perror.invoke(
												new OriginContext(context.undecorate(), null),
												new StringCatter("not listAST(consAST(_, _))")));
										}}).eval();
									}
								});
								// The scrutinee is matchWith decorated with a null
								// inherited-attribute array, so matching looks only at
								// constructors, children and forwards. When the node is not a
								// listAST but forwards, the loop tries again on its forward, and
								// it falls back to matchFail0 only when no forward remains.
								return new PatternLazy<DecoratedNode, NAST>() {
									public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.undecorate();
											// listAST has one child, the element list. That child
											// is fetched lazily and matched by the inner pattern
											// below.
											if (scrutineeNode instanceof PlistAST) {
												final Thunk<DecoratedNode> pvTmp0 = new Thunk(
													new Thunk.Evaluable<DecoratedNode>() {
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}
												});
												return (NAST)new Thunk(
												new Thunk.Evaluable<NAST>() { public final NAST eval() {
													final Thunk<NAST> matchFail1 = new Thunk(
													new Thunk.Evaluable<NAST>() {
														public final NAST eval() {
															return (NAST)matchFail0.eval();
														}
													});
													// Inner match on the element list, with the same
													// forward-following loop. Its failure thunk
													// matchFail1 only passes control to the outer
													// fallback, so both levels fail with the same error.
													return new PatternLazy<DecoratedNode, NAST>() {
														public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															while (true) {
																final DecoratedNode scrutinee = scrutineeIter;
																final Node scrutineeNode = scrutinee.undecorate();
																// In consAST, child 0 is the first element and child
																// 1 is the rest of the list. Only child 0 is kept
																// here.
																if (scrutineeNode instanceof PconsAST) {
																	final Thunk<DecoratedNode> pvH0 = new Thunk(
																		new Thunk.Evaluable<DecoratedNode>() {
																		public final DecoratedNode eval() {
																			return scrutinee.childDecorated(0);
																		}
																	});
																	new Thunk(
																		new Thunk.Evaluable<DecoratedNode>() {
																		public final DecoratedNode eval() {
																			return scrutinee.childDecorated(1);
																		}
																	});
																	return (NAST)new Thunk(
																	new Thunk.Evaluable<NAST>() { public final NAST eval() {
																		final Thunk<NAST> matchFail2 = new Thunk(
																		new Thunk.Evaluable<NAST>() {
																			public final NAST eval() {
																				return (NAST)matchFail1.eval();
																			}
																		});
																		return (NAST)new Thunk(
																		new Thunk.Evaluable<NAST>() { public final NAST eval() {
																			new Thunk(
																			new Thunk.Evaluable<NAST>() { public final NAST eval() {
																				return (NAST)matchFail2.eval();
																			}});
																			return (NAST)new Thunk(
																			new Thunk.Evaluable<NAST>() { public final NAST eval() {
																				final Thunk<DecoratedNode> h0 = new Thunk(
																				new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																					return (DecoratedNode)pvH0.eval();
																				}});
																				// Returns the head element undecorated, so it can
																				// become the head child's own matchWith. For
																				// listAST(consAST(a, consAST(b, nilAST()))), the
																				// head child receives a.
																				return (NAST)((DecoratedNode)h0.eval()).undecorate();
																			}}).eval();
																		}}).eval();
																	}}).eval();
																}
																// The node is not a cons and has nothing to forward
																// to, for example an empty list, so the whole match
																// fails.
																if (!scrutineeIter.undecorate().hasForward()) {
																	return (NAST)matchFail1.eval();
																}
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}.eval(context, (DecoratedNode)pvTmp0.eval());
												}}).eval();
											}
											// The node is neither a listAST nor forwarding to one,
											// so the outer fallback raises the error.
											if (!scrutineeIter.undecorate().hasForward()) {
												return (NAST)matchFail0.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((NAST)matchExpr0.eval()).decorate(context, (Lazy[])null));
							}
						}).eval();
					}
				}).eval();
			}
		};
		// t.matchWith: listAST(t) built from the tail of matchWith, which must be listAST(consAST(_, t))
		childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The same two-level match as for the head child, except that it keeps consAST's
				// child 1 and wraps it in a new listAST.
				return new Thunk(
				new Thunk.Evaluable<NAST>() {
					public final NAST eval() {
						final Thunk<NAST> matchExpr1 = new Thunk(
							new Thunk.Evaluable<NAST>() { public final NAST eval() {
								// Reads the inherited matchWith in the same way as the head
								// equation does.
								return (NAST)new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
							}});
						return (NAST)new Thunk(
						new Thunk.Evaluable<NAST>() {
							public final NAST eval() {
								// fallback when the pattern does not match
								final Thunk<NAST> matchFail3 = new Thunk(
								new Thunk.Evaluable<NAST>() {
									// The same fallback as for the head child: any shape other
									// than a non-empty listAST ends in a call to error.
									public final NAST eval() {
										return (NAST)new Thunk(
										new Thunk.Evaluable<NAST>() { public final NAST eval() {
											new Thunk(
											new Thunk.Evaluable<NAST>() { public final NAST eval() {
												return (NAST)Util.<NAST>uncheckedCast(Perror.invoke(
													new OriginContext(context.undecorate(), null),
													new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:34:16\n")));
											}});
											return (NAST)Util.<NAST>uncheckedCast(Perror.invoke(
												new OriginContext(context.undecorate(), null),
												new StringCatter("not listAST(consAST(_, _))")));
										}}).eval();
									}
								});
								return new PatternLazy<DecoratedNode, NAST>() {
									public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										while (true) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.undecorate();
											// The single element-list child of listAST, fetched
											// lazily for the inner match.
											if (scrutineeNode instanceof PlistAST) {
												final Thunk<DecoratedNode> pvTmp1 = new Thunk(
													new Thunk.Evaluable<DecoratedNode>() {
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(0);
													}
												});
												return (NAST)new Thunk(
												new Thunk.Evaluable<NAST>() { public final NAST eval() {
													final Thunk<NAST> matchFail4 = new Thunk(
													new Thunk.Evaluable<NAST>() {
														public final NAST eval() {
															return (NAST)matchFail3.eval();
														}
													});
													return new PatternLazy<DecoratedNode, NAST>() {
														public final NAST eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															while (true) {
																final DecoratedNode scrutinee = scrutineeIter;
																final Node scrutineeNode = scrutinee.undecorate();
																if (scrutineeNode instanceof PconsAST) {
																	new Thunk(
																		new Thunk.Evaluable<DecoratedNode>() {
																		public final DecoratedNode eval() {
																			return scrutinee.childDecorated(0);
																		}
																	});
																	// The tail of the cons. The first element is not
																	// needed by this equation.
																	final Thunk<DecoratedNode> pvT1 = new Thunk(
																		new Thunk.Evaluable<DecoratedNode>() {
																		public final DecoratedNode eval() {
																			return scrutinee.childDecorated(1);
																		}
																	});
																	return (NAST)new Thunk(
																	new Thunk.Evaluable<NAST>() { public final NAST eval() {
																		final Thunk<NAST> matchFail5 = new Thunk(
																		new Thunk.Evaluable<NAST>() {
																			public final NAST eval() {
																				return (NAST)matchFail4.eval();
																			}
																		});
																		return (NAST)new Thunk(
																		new Thunk.Evaluable<NAST>() { public final NAST eval() {
																			new Thunk(
																			new Thunk.Evaluable<NAST>() { public final NAST eval() {
																				return (NAST)matchFail5.eval();
																			}});
																			return (NAST)new Thunk(
																			new Thunk.Evaluable<NAST>() { public final NAST eval() {
																				final Thunk<DecoratedNode> t1 = new Thunk(
																				new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																					return (DecoratedNode)pvT1.eval();
																				}});
																				// Creates a new listAST with a new construction
																				// origin, whose child is the tail, undecorated on
																				// demand. For listAST(consAST(a, consAST(b,
																				// nilAST()))), the tail child receives
																				// listAST(consAST(b, nilAST())), so nested cons
																				// patterns walk the list one element at a time.
																				return new PlistAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), Thunk.transformUndecorate(t1));
																			}}).eval();
																		}}).eval();
																	}}).eval();
																}
																// The inner scrutinee is not a cons and does not
																// forward, so control goes through matchFail4 to the
																// shared error.
																if (!scrutineeIter.undecorate().hasForward()) {
																	return (NAST)matchFail4.eval();
																}
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}.eval(context, (DecoratedNode)pvTmp1.eval());
												}}).eval();
											}
											// The outer scrutinee is not a listAST and does not
											// forward, so the error fallback runs.
											if (!scrutineeIter.undecorate().hasForward()) {
												return (NAST)matchFail3.eval();
											}
											scrutineeIter = scrutineeIter.forward();
										}
									}
								}.eval(context, ((NAST)matchExpr1.eval()).decorate(context, (Lazy[])null));
							}
						}).eval();
					}
				}).eval();
			}
		};
		// substitution: h.substitution ++ t.substitution, provided matchWith is a non-empty list
		synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Computes ap(ap(map(f, ok), h.substitution), t.substitution) in the Maybe
				// applicative. Here ok is just(unit) when matchWith is a non-empty listAST, and f
				// appends two lists. The result is just(hs ++ ts) only when ok and both child
				// substitutions are just, and nothing otherwise.
				return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(
						new OriginContext(context.undecorate(), null),
						new Object[] {
							new Thunk(
							new Thunk.Evaluable<Object>() { public final Object eval() {
								// The inner ap applies the mapped function to the head child's
								// substitution, which is fetched lazily by index 0.
								return new Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(
										new OriginContext(context.undecorate(), null),
										new Object[] {
											new Thunk(
											new Thunk.Evaluable<Object>() { public final Object eval() {
												// The lambda ignores its unit argument and returns a
												// curried append, so map turns just(unit) into just
												// that function and leaves nothing as nothing.
												return new Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(
														new OriginContext(context.undecorate(), null),
														new Object[] {
															new NodeFactory<NodeFactory<? extends NodeFactory<ConsCell>>> () {
																public final NodeFactory< ? extends NodeFactory<ConsCell> > invoke(final OriginContext originCtx, final Object[] unitArgs, final Object[] namedArgs) {
																	return new NodeFactory<NodeFactory<ConsCell>> () {
																		public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] headArgs, final Object[] namedArgs) {
																			return new NodeFactory<ConsCell> () {
																				public final ConsCell invoke(final OriginContext originCtx, final Object[] tailArgs, final Object[] namedArgs) {
																					// Joins the head and tail substitution lists with
																					// the Semigroup append built from the List Alt
																					// instance. For example, [("x", a)] and [("y", b)]
																					// give [("x", a), ("y", b)], and a name that appears
																					// on both sides stays twice.
																					return (ConsCell)((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(
																						originCtx,
																						new Object[] {
																							Util.demandIndex(headArgs, 0),
																							Util.demandIndex(tailArgs, 0)
																						}
																					  , null);
																				}

																			// Type of the innermost lambda: from a list of
																			// (String, AST) pairs to a list of the same type.
																			public final TypeRep getType() {
																				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))));
																			}

																			public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:37:6"; }

																}; }

																public final TypeRep getType() {
																	return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))));
																}

																public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:37:6"; }

															}; }

															public final TypeRep getType() {
																// Type of the outermost lambda: from Unit to a
																// function from the head list to a function from the
																// tail list to the combined list.
																return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:Unit")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))))));
															}

															public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:37:6"; }

														},
														new Thunk(
														new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
															final Thunk<NAST> matchExpr2 = new Thunk(
																new Thunk.Evaluable<NAST>() { public final NAST eval() {
																	// Reads matchWith again, only to check its shape.
																	return (NAST)new OriginContext(context.undecorate(), null).attrAccessCopy((Tracked)context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
																}});
															return (NMaybe)new Thunk(
															new Thunk.Evaluable<NMaybe>() {
																public final NMaybe eval() {
																	// fallback when the pattern does not match
																	final Thunk<NMaybe> matchFail6 = new Thunk(
																	new Thunk.Evaluable<NMaybe>() {
																		// Unlike the matchWith equations, this fallback
																		// returns nothing instead of raising an error, so a
																		// shape mismatch makes the whole substitution
																		// nothing.
																		public final NMaybe eval() {
																			return (NMaybe)new Thunk(
																			new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
																				new Thunk(
																				new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
																					return (NMaybe)Util.<NMaybe>uncheckedCast(Perror.invoke(
																						new OriginContext(context.undecorate(), null),
																						new StringCatter("Error: pattern match failed at silver:rewrite ASTPattern.sv:37:6\n")));
																				}});
																				return new Pnothing();
																			}}).eval();
																		}
																	});
																	// The same forward-following loop on the decorated
																	// matchWith: a listAST leads into the inner match on
																	// its element list.
																	return new PatternLazy<DecoratedNode, NMaybe>() {
																		public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																			while (true) {
																				final DecoratedNode scrutinee = scrutineeIter;
																				final Node scrutineeNode = scrutinee.undecorate();
																				if (scrutineeNode instanceof PlistAST) {
																					final Thunk<DecoratedNode> pvTmp2 = new Thunk(
																						new Thunk.Evaluable<DecoratedNode>() {
																						public final DecoratedNode eval() {
																							return scrutinee.childDecorated(0);
																						}
																					});
																					return (NMaybe)new Thunk(
																					new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
																						final Thunk<NMaybe> matchFail7 = new Thunk(
																						new Thunk.Evaluable<NMaybe>() {
																							public final NMaybe eval() {
																								return (NMaybe)matchFail6.eval();
																							}
																						});
																						return new PatternLazy<DecoratedNode, NMaybe>() {
																							public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																								while (true) {
																									final DecoratedNode scrutinee = scrutineeIter;
																									final Node scrutineeNode = scrutinee.undecorate();
																									// Only the constructor is tested here; neither part
																									// of the cons is used.
																									if (scrutineeNode instanceof PconsAST) {
																										new Thunk(
																											new Thunk.Evaluable<DecoratedNode>() {
																											public final DecoratedNode eval() {
																												return scrutinee.childDecorated(0);
																											}
																										});
																										new Thunk(
																											new Thunk.Evaluable<DecoratedNode>() {
																											public final DecoratedNode eval() {
																												return scrutinee.childDecorated(1);
																											}
																										});
																										return (NMaybe)new Thunk(
																										new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
																											final Thunk<NMaybe> matchFail8 = new Thunk(
																											new Thunk.Evaluable<NMaybe>() {
																												public final NMaybe eval() {
																													return (NMaybe)matchFail7.eval();
																												}
																											});
																											return (NMaybe)new Thunk(
																											new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
																												new Thunk(
																												new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() {
																													return (NMaybe)matchFail8.eval();
																												}});
																												// The shape matched, so the result is just(unit),
																												// which lets the map above produce the append
																												// function.
																												return new Pjust(new Thunk(
																													new Thunk.Evaluable<Object>() { public final Object eval() {
																														return new Punit();
																												}}));
																											}}).eval();
																										}}).eval();
																									}
																									// Inner scrutinee is not a cons, for example an
																									// empty list, and does not forward, so the result is
																									// nothing.
																									if (!scrutineeIter.undecorate().hasForward()) {
																										return (NMaybe)matchFail7.eval();
																									}
																									scrutineeIter = scrutineeIter.forward();
																								}
																							}
																						}.eval(context, (DecoratedNode)pvTmp2.eval());
																					}}).eval();
																				}
																				// The outer scrutinee is not a listAST and does not
																				// forward, so the result is nothing.
																				if (!scrutineeIter.undecorate().hasForward()) {
																					return (NMaybe)matchFail6.eval();
																				}
																				scrutineeIter = scrutineeIter.forward();
																			}
																		}
																	}.eval(context, ((NAST)matchExpr2.eval()).decorate(context, (Lazy[])null));
																}
															}).eval();
														}})
														}
												  , null);
											}}),
											context.childDecoratedSynthesizedLazy(0,Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)
										}
									  , null);
								}}),
								context.childDecoratedSynthesizedLazy(1,Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)
							}
						  , null);
				}
			  };
	}
}
