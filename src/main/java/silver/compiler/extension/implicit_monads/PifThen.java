/*
 * Defines the ifThen expression, a node with five children (the if keyword, condition e1, the then
 * keyword, body e2 and the end keyword) plus a location annotation. Its meaning comes from
 * forwarding: evalForward builds an ifThenElse tree whose else branch is the value PmonadFail
 * builds from this node's location. The static tables hold the attribute equations for every
 * instance. initProductionAttributeDefinitions fills them, and the instance getters only index
 * into them, so those getters return null entries until it has run. Substitutions flow from the
 * parent through e1, then e2, then the local Bool check, while Prodleton and Factory build nodes
 * from reflected ASTs or from argument arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.analysis.typechecking.core.Pcheck;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PifThenElse;
import silver.compiler.definition.core.TElse_kwd;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TIf_kwd;
import silver.compiler.definition.core.TThen_kwd;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PboolType;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pnew;
import silver.langutil.Perr;

/**
 * Subclass of NExpr, so an ifThen node can stand wherever an Expr node is expected; the location
 * annotation is handed to the NExpr constructor.
 */
public final class PifThen extends NExpr  {
	/**
	 * Child slots in syntactic order: the keyword tokens sit at 0, 2 and 4, and the expressions at
	 * 1 (e1) and 3 (e2). getChild, getChildLazy, the attribute tables and both construction paths
	 * all rely on these same positions.
	 */
	public static final int i__G_4 = 0;
	public static final int i_e1 = 1;
	public static final int i__G_2 = 2;
	public static final int i_e2 = 3;
	public static final int i__G_0 = 4;
	/**
	 * Only the two Expr slots, 1 and 3, carry a type name. The token slots are null, matching the
	 * fact that only rows 1 and 3 of childInheritedAttributes get arrays.
	 */
	public static final String[] childTypes = {
null
,
"silver:compiler:definition:core:Expr"
,
null
,
"silver:compiler:definition:core:Expr"
,
null
};
	/**
	 * The number of local attributes comes from Init, and occurs_local, localAttributes and the
	 * outer array of localInheritedAttributes are all sized by it, so an index valid for one is
	 * valid for all.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_ifThen;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, five in total. Only rows 1 and 3 are allocated in the static block, so
	 * the rows for the keyword children stay null and equations can only be stored for e1 and e2.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1, for the same five slots.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each array is sized to num_inh_attrs, so the equations registered later for e1 and e2
		// can be indexed directly by inherited-attribute id.
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[num_inh_attrs];
	}
	/**
	 * Each field first holds whatever the constructor received, which may still be unevaluated. A
	 * getter replaces it with the value it demanded.
	 */
	private Object childIfKwd;
	private Object childE1;
	private Object childThenKwd;
	private Object childE2;
	private Object childEndKwd;
	// Constructor
	public PifThen(final NOriginInfo origin, final Object ifKwd, final Object e1, final Object thenKwd, final Object e2, final Object endKwd, final Object location) {
		// Children are only stored here; none of them is demanded or checked, so a wrong or
		// failing child shows up only when it is first used.
		super(location);

		childIfKwd = ifKwd;
		childE1 = e1;
		childThenKwd = thenKwd;
		childE2 = e2;
		childEndKwd = endKwd;
	}

	/**
	 * Construct a node of ifThen.
	 */
	public PifThen(final Object ifKwd, final Object e1, final Object thenKwd, final Object e2, final Object endKwd, final Object location) {
		// Delegates with a null origin. The Prodleton paths and Factory.invoke construct nodes
		// this same way.
		this(null, ifKwd, e1, thenKwd, e2, endKwd, location);
	}

	// Child access by name
	public final TIf_kwd getChild__G_4() {
		// The demanded value is written back into the field, so later getter calls and
		// getChildLazy return the value and do not demand again.
		final TIf_kwd result = (TIf_kwd) Util.demand(childIfKwd);
		this.childIfKwd = result;
		return result;
	}
	public final NExpr getChild_e1() {
		final NExpr result = (NExpr) Util.demand(childE1);
		this.childE1 = result;
		return result;
	}
	public final TThen_kwd getChild__G_2() {
		final TThen_kwd result = (TThen_kwd) Util.demand(childThenKwd);
		this.childThenKwd = result;
		return result;
	}
	public final NExpr getChild_e2() {
		final NExpr result = (NExpr) Util.demand(childE2);
		this.childE2 = result;
		return result;
	}
	public final TEnd_kwd getChild__G_0() {
		final TEnd_kwd result = (TEnd_kwd) Util.demand(childEndKwd);
		this.childEndKwd = result;
		return result;
	}

	/** @return The child with index {@code index}, in syntactic order. */
	public Object getChild(final int index) {
		// Maps a slot index to its typed getter, so calling it demands that child. For example,
		// getChild(3) returns e2 as an NExpr. Any index outside 0 to 4 yields null rather than an
		// exception.
		switch (index) {
		case 0:
			return getChild__G_4();
		case 1:
			return getChild_e1();
		case 2:
			return getChild__G_2();
		case 3:
			return getChild_e2();
		case 4:
			return getChild__G_0();
		default:
			return null;
		}
	}

	/** @return The lazy child with index {@code index}, in syntactic order. */
	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without demanding it. After a getter has run, that field already
		// holds the demanded value.
		switch (index) {
		case 0:
			return childIfKwd;
		case 1:
			return childE1;
		case 2:
			return childThenKwd;
		case 3:
			return childE2;
		case 4:
			return childEndKwd;
		default:
			return null;
		}
	}

	/** @return The number of children this node is supposed to have. */
	public final int getNumberOfChildren() {
		// The three keyword tokens count as children, so this is 5 even though only two children
		// are expressions.
		return 5;
	}

	/**
	 * Implements the computation for undecorated nodes.
	 *
	 * @param index The synthesized attribute instance demanded of us
	 * @return The value of that synthesized attribute instance
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		// A plain table lookup. It gives null where no equation was registered for that attribute,
		// and it throws if the index is outside num_syn_attrs.
		return synthesizedAttributes[index];
	}

	/**
	 * Implements the computation for undecorated nodes.
	 *
	 * @param key The local inherited attribute instance demanded of us
	 * @return The collection of equations to compute its value
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// The row for a local that has no inherited equations can be null. Callers get that null
		// back unchanged.
		return localInheritedAttributes[key];
	}

	/**
	 * Implements the computation for undecorated nodes.
	 *
	 * @param key The child inherited attribute instance demanded of us
	 * @return The collection of equations to compute its value
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// Rows 0, 2 and 4, the keyword tokens, are never allocated, so this returns null for them.
		return childInheritedAttributes[key];
	}

	/**
	 * @return Whether this production forwards.
	 */
	@Override
	public boolean hasForward() {
		// Always true. Any attribute this production has no equation for is answered by the tree
		// from evalForward.
		return true;
	}

	/**
	 * @param context The context for this tree to be forwarded
	 * @return The forward tree encoding the semantics of this node as another tree.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Node evalForward(final DecoratedNode context) {
		// Rewrites `if e1 then e2 end` into an ifThenElse. The keyword tokens are fresh, with
		// lexemes "if", "then" and "else" and positions from PbogusLoc. e1 and e2 are reused
		// through transformUndecorate of this node's decorated children. The else expression is
		// PmonadFail applied to this node's location, so the construct only works when the
		// expected monad supports that call. Every part is a Thunk, so nothing is built until the
		// forward tree demands it.
		return new PifThenElse(new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return new TIf_kwd(new StringCatter("if"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}
		}), Thunk.transformUndecorate(context.childDecoratedLazy(i_e1)), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return new TThen_kwd(new StringCatter("then"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}
		}), Thunk.transformUndecorate(context.childDecoratedLazy(i_e2)), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return new TElse_kwd(new StringCatter("else"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return PmonadFail.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						// The location is read by passing the decorated context to Pnew, casting
						// the result to Alocation and taking its location annotation. The same
						// lookup is used by the final location argument below and by every error
						// in this file.
						return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
		}));
	}

	/**
	 * Implements the computation for undecorated nodes.
	 *
	 * @param index The inherited attribute instance demanded of us
	 * @return The value of forward equation for that attribute instance
	 */
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// A plain lookup into forwardInheritedAttributes. It is null for any attribute that has no
		// forward equation registered.
		return forwardInheritedAttributes[index];
	}

	/**
	 * Implements the computation for undecorated nodes.
	 *
	 * @param key The local attribute instance demanded of us
	 * @return The value of the equation defining that attribute instance
	 */
	@Override
	public Lazy getLocal(final int key) {
		// A plain lookup. Only the local Bool check registered in
		// initProductionAttributeDefinitions is filled by this class.
		return localAttributes[key];
	}

	/** @return The number of local attributes. */
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * attrIndex must lie in 0 to num_local_attrs - 1; any other value throws from the array
	 * access.
	 */
	public final String getNameOfLocalAttr(final int attrIndex) {
		return occurs_local[attrIndex];
	}

	public String getName() {
		// The full production name. Prodleton.getName and Factory.toString return the same string
		// and must be kept in step with it.
		return "silver:compiler:extension:implicit_monads:ifThen";
	}

	/**
	 * Demands all five children in slot order and unifies each with its expected base type, so the
	 * first bad child stops the check. A false result throws SilverInternalError. A
	 * SilverException raised while demanding or unifying a child is rethrown as a TraceException
	 * naming that child. When all five pass, the result is Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:If_kwd"), Reflection.getType(getChild__G_4()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException context) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:implicit_monads:ifThen'", context);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException context) {
			throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:extension:implicit_monads:ifThen'", context);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Then_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException context) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:ifThen'", context);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException context) {
			throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:extension:implicit_monads:ifThen'", context);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:End_kwd"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException context) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:ifThen'", context);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Registers every equation of this production in the shared static tables. Each Lazy receives
	 * the decorated node as context and reads its children and inherited attributes through it, so
	 * one registration serves all instances.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds the unparse text as right-nested appends: "if ", e1's unparse, " then ", e2's
		// unparse, then " end". For example, children that unparse as "x" and "y" give "if x then
		// y end". Only the first literal is built eagerly; the rest sit in thunks.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("if "), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" then "), new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(" end")}, null);
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
		};
		// Creates the merrors collection only if none is there yet, so the two pieces below add to
		// one collection instead of the second replacing the first.
		if (synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = new CAmerrors(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute) Util.uncheckedCast(synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr])).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				// The condition may be monadic only in the expected monad. If e1's type is a monad
				// but monadsMatch's first component is false, one error is reported naming both
				// monads. A non-monadic e1 adds nothing here, and its Bool check is left to the
				// local Pcheck.
				return ((Boolean) PisMonad.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr))).booleanValue() ? ((Boolean) ((Decorable) PmonadsMatch.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr))).decorate(context, ((Lazy[]) (null))).synthesized((int) silver.core.Init.silver_core_fst__ON__silver_core_Pair)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						}), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter("Can only use "), new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return PmonadToString.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr));
											}
										}), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new StringCatter(" implicitly in this \'if-then\', not "), new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return PmonadToString.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr));
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						}));
					}
				}), (Object) ConsCell.nil) : (Object) ConsCell.nil;
			}
		});
		// Same guard as above, so this second piece joins the collection that already holds the
		// first.
		if (synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = new CAmerrors(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr);
		}
		((CollectionAttribute) Util.uncheckedCast(synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr])).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return ((Boolean) PisMonadFail.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr))).booleanValue() ? (Object) ConsCell.nil : (Object) Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						}), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return PmonadToString.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr));
									}
								}), new StringCatter(" is not an instance of MonadFail and cannot be used with if-then")}, null);
							}
						}));
					}
				}), (Object) ConsCell.nil);
			}
		});
		// The local check requires the condition to be Bool. If e1 is monadic and monadsMatch's
		// first component is true, the type PmonadInnerType extracts from e1's mtyperep (given
		// this node's location) is compared with Bool. Otherwise e1's mtyperep itself is compared.
		// So a non-matching monadic condition fails both the merrors piece above and this check.
		localAttributes[Init.silver_compiler_extension_implicit_monads_Expr_sv_1214_2_ec__ON__silver_compiler_extension_implicit_monads_ifThen] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return ((Boolean) PisMonad.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr))).booleanValue() && ((Boolean) ((Decorable) PmonadsMatch.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr))).decorate(context, ((Lazy[]) (null))).synthesized((int) silver.core.Init.silver_core_fst__ON__silver_core_Pair)).booleanValue() ? (Object) new Pcheck(new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return PmonadInnerType.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return ((Alocation) Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						}));
					}
				}), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PboolType();
					}
				})) : (Object) new Pcheck(context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PboolType();
					}
				}));
			}
		};

		// The local check resolves types with this node's own finalSubst, the same substitution
		// this expression receives.
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_Expr_sv_1214_2_ec__ON__silver_compiler_extension_implicit_monads_ifThen][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return (Object) context.inherited((int) silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// e1 starts the monadic substitution thread with the substitution this node inherits.
		childInheritedAttributes[i_e1][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return (Object) context.inherited((int) Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// e2 continues the monadic thread from e1's mUpSubst, so type variables bound while
		// checking e1 are visible when checking e2.
		childInheritedAttributes[i_e2][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return (Object) context.childDecorated(i_e1).synthesized((int) Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
			}
		};

		// The Bool check comes last in the monadic thread and starts from e2's mUpSubst. Trace:
		// mDownSubst goes to e1, e1's mUpSubst goes to e2, e2's mUpSubst goes to this check, and
		// the check's upSubst becomes this node's mUpSubst.
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_Expr_sv_1214_2_ec__ON__silver_compiler_extension_implicit_monads_ifThen][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return (Object) context.childDecorated(i_e2).synthesized((int) Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// This node's mUpSubst is the local check's upSubst, so any binding made by the Bool check
		// flows on to the parent.
		synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return (Object) context.localDecorated(Init.silver_compiler_extension_implicit_monads_Expr_sv_1214_2_ec__ON__silver_compiler_extension_implicit_monads_ifThen).synthesized((int) silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
			}
		};

		// The plain downSubst thread is separate from the monadic one. It enters e1 unchanged from
		// the parent and does not pass through the local check.
		childInheritedAttributes[i_e1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return (Object) context.inherited((int) silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// e2's downSubst is e1's upSubst, keeping the left-to-right order of the plain thread.
		childInheritedAttributes[i_e2][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return (Object) context.childDecorated(i_e1).synthesized((int) silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// This node's upSubst is e2's upSubst. The plain thread therefore ends after e2, without
		// the Bool check's bindings, which only reach mUpSubst.
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return (Object) context.childDecorated(i_e2).synthesized((int) silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// The result type has three cases, tried in order. If e2 is monadic and matches the
		// expected monad, it is e2's mtyperep. Else, if e1 is monadic and matches, it is
		// PmonadOfType of e1's mtyperep and e2's mtyperep. Else it is PmonadOfType of
		// expectedMonad and e2's mtyperep. The last case also covers two plain children, so the
		// result is still built as a monadic type, in line with the forward's PmonadFail else
		// branch.
		synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return ((Boolean) PisMonad.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr))).booleanValue() && ((Boolean) ((Decorable) PmonadsMatch.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr))).decorate(context, ((Lazy[]) (null))).synthesized((int) silver.core.Init.silver_core_fst__ON__silver_core_Pair)).booleanValue() ? (Object) context.childDecorated(i_e2).synthesized((int) Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr) : PisMonad.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)).booleanValue() && ((Boolean) ((Decorable) PmonadsMatch.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr))).decorate(context, ((Lazy[]) (null))).synthesized((int) silver.core.Init.silver_core_fst__ON__silver_core_Pair)).booleanValue() ? (Object) PmonadOfType.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr)) : (Object) PmonadOfType.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr));
			}
		};

		// e1 is flagged as monadically used exactly when it is monadic and monadsMatch's first
		// component is true, the same test the local check and the merrors piece use.
		childInheritedAttributes[i_e1][Init.silver_compiler_extension_implicit_monads_monadicallyUsed__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return PisMonad.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)).booleanValue() && ((Boolean) ((Decorable) PmonadsMatch.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr))).decorate(context, ((Lazy[]) (null))).synthesized((int) silver.core.Init.silver_core_fst__ON__silver_core_Pair)).booleanValue();
			}
		};
		// e2 is never flagged, whatever its type.
		childInheritedAttributes[i_e2][Init.silver_compiler_extension_implicit_monads_monadicallyUsed__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		// Concatenates the two children's monadicNames as lists, e1's entries before e2's, with no
		// removal of duplicates.
		synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadicNames__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return (Object) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_monadicNames__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_compiler_extension_implicit_monads_monadicNames__ON__silver_compiler_definition_core_Expr)}, null);
			}
		};

		// e1 receives the parent's expected monad unchanged.
		childInheritedAttributes[i_e1][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return (Object) context.inherited((int) Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
			}
		};
		// If e1 is monadic and matches, e2 is expected to use e1's concrete mtyperep rather than
		// the parent's expectedMonad, so both children are checked against the same monad.
		// Otherwise e2 receives the parent's expectedMonad unchanged.
		childInheritedAttributes[i_e2][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
				return ((Boolean) PisMonad.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr))).booleanValue() && ((Boolean) ((Decorable) PmonadsMatch.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(i_e1, Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr))).decorate(context, ((Lazy[]) (null))).synthesized((int) silver.core.Init.silver_core_fst__ON__silver_core_Pair)).booleanValue() ? (Object) context.childDecorated(i_e1).synthesized((int) Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr) : (Object) ((NType) (context.inherited((int) Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr)));
			}
		};
	}

	/**
	 * Reflection entry for this production: reify rebuilds a node from an AST, and the other
	 * methods report its shape to RTTIManager.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PifThen> {
		@Override
		@SuppressWarnings("unchecked")
		public PifThen reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and annotation ASTs are read as parallel arrays, so their lengths
			// must agree.
			assert annotationNames.length == annotationASTs.length;
			// Check that we have (or can get) our annotations in order.
			int ia_silver_core_location = 0;
			// The requested result type is unified with Expr before anything else, so a request
			// for a different nonterminal fails before any child is reified.
			TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:ifThen AST.");
			}
			// Exactly five child ASTs are required, the keyword tokens included.
			if (childASTs.length != 5) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:ifThen expected 5 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals is order-sensitive and length-sensitive, so the names must be exactly
			// the single entry "silver:core:location". Both a missing and an extra annotation
			// throw SilverError.
			String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:ifThen expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object ifKwd;
			Object e1;
			Object thenKwd;
			Object e2;
			Object endKwd;
			Object location;
			// Children are reified in slot order, each against its declared type. A
			// SilverException is wrapped in ChildReifyTraceException with the child's name, the
			// total of 5 and its index, so the first failing child is the one reported.
			try {
				ifKwd = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:If_kwd"), childASTs[0]);
				e1 = null;
			} catch(SilverException context) {
				 throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:ifThen", "_G_4", 5, 0, context);
			}
			try {
				e1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
				thenKwd = null;
			} catch(SilverException context) {
				 throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:ifThen", "e1", 5, 1, context);
			}
			try {
				thenKwd = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Then_kwd"), childASTs[2]);
				e2 = null;
			} catch(SilverException context) {
				 throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:ifThen", "_G_2", 5, 2, context);
			}
			try {
				e2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
				endKwd = null;
			} catch(SilverException context) {
				 throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:ifThen", "e2", 5, 3, context);
			}
			try {
				endKwd = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[4]);
				location = null;
			} catch(SilverException context) {
				 throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:ifThen", "_G_0", 5, 4, context);
			}
			try {
				// The only annotation sits at index ia_silver_core_location, which is 0, and is
				// reified as a Location.
				location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException context) {
				 throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:ifThen", "silver:core:location", context);
			}
			// Uses the constructor without an origin, so the rebuilt node gets a null origin.
			return new PifThen(ifKwd, e1, thenKwd, e2, endKwd, location);
		}
		@Override
		public PifThen constructDirect(final Object[] children, final Object[] annos) {
			// Reads five children in slot order, then resets counter to read the annotations from
			// index 0. Nothing checks the lengths: fewer than five children or no annotation
			// throws an array index exception, and extra entries are ignored.
			int counter = 0;
			final Object ifKwd = (Object)children[counter++];
			final Object e1 = (Object)children[counter++];
			final Object thenKwd = (Object)children[counter++];
			final Object e2 = (Object)children[counter++];
			final Object endKwd = (Object)children[counter++];
			counter = 0;
			final Object location = (Object)annos[counter++];
			return new PifThen(null, ifKwd, e1, thenKwd, e2, endKwd, location);
		}
		public String getName() {
			return "silver:compiler:extension:implicit_monads:ifThen";
		}
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			// The signature text for this production; the quoted keywords are the three token
			// children.
			return "top::Expr ::= 'if' e1::Expr 'then' e2::Expr 'end' ";
		}
		/**
		 * Must agree with getNumberOfChildren and with the length check in reify.
		 */
		public int getChildCount() {
			return 5;
		}
		/**
		 * One annotation, location, as reify requires.
		 */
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
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PifThen> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PifThen> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps the argument arrays positionally: children[0] to children[4] in slot order and
			// annotations[0] as location. The node is built with a null origin.
			return new PifThen(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried function type: a FunctionTypeRep for five positional arguments plus the
			// named location annotation, applied in turn to If_kwd, Expr, Then_kwd, Expr, End_kwd,
			// then Location, and finally to the result type Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:If_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Then_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:implicit_monads:ifThen"; }
	}
	/**
	 * A shared factory instance; each invoke on it builds a new PifThen.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
}
