/*
 * Represents one instance member definition of the form name = expression; and holds the attribute
 * equations for it. Children are stored as given, possibly unevaluated, and each typed getter
 * forces its child once and caches the value back in the field. The static Lazy tables, filled by
 * initProductionAttributeDefinitions and shared by all nodes of this production, look up the
 * member's declared type scheme through the name child and build a substitution that specialises
 * it to the inherited instance type. They then rewrite the member's remaining contexts with that
 * substitution and pass the resulting environment, origin rules and flow frame down to the
 * expression child. The Prodleton and Factory build nodes either from reflected syntax trees, with
 * checks, or from plain positional arrays.
 */
package silver.compiler.definition.core;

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
import common.PatternLazy;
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

import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PfreshTyVars;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PperformContextSubstitution;
import silver.compiler.definition.type.Punify;
import silver.compiler.definition.type.PzipVarsIntoSkolemizedSubstitution;
import silver.compiler.definition.type.syntax.PtransitiveSuperDefs;
import silver.compiler.definition.type.syntax.PtransitiveSuperOccursDefs;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.Phead;
import silver.core.Plookup;
import silver.core.Pnew;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Nodes hold four children in the order name, '=' token, expression, ';' token, plus one location
 * annotation. The production never forwards, so every attribute value on it must come from the
 * equations installed below or from tables outside this class.
 */
public final class PinstanceBodyItem extends NInstanceBodyItem {

	/**
	 * Child positions; these match the order used by getChild, getChildLazy, childTypes, the reify
	 * checks and both constructors.
	 */
	public static final int i_id = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	/**
	 * The null entries mark the two token children, which have no nonterminal type and take no
	 * inherited attributes.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:Expr", null};
	/**
	 * Number of local attributes on this production, taken from Init; it sizes occurs_local,
	 * localAttributes, localInheritedAttributes and localInhContextTypeVars so the same index
	 * selects matching entries in each.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_instanceBodyItem;
	/**
	 * Names returned by getNameOfLocalAttr, indexed the same way as localAttributes.
	 */
	public static final String[] occurs_local = new String[PinstanceBodyItem.num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstanceBodyItem.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NInstanceBodyItem.num_syn_attrs];
	/**
	 * One outer slot per child. Only slots 0 and 2, the name and the expression, receive inner
	 * tables in the static block, so looking up slot 1 or 3 yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		// Each inner table is sized by the child nonterminal's own inherited-attribute count, so
		// equations for child 2 must use Expr attribute indices.
		childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Local equations indexed by the Init local-attribute indices;
	 * initProductionAttributeDefinitions fills the slots this production defines.
	 */
	public static final Lazy[] localAttributes = new Lazy[PinstanceBodyItem.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PinstanceBodyItem.num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[PinstanceBodyItem.num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * overwritten with the forced value the first time its typed getter runs.
	 */
	private Object child_id;
	private Object child__G_2;
	private Object child_e;
	private Object child__G_0;

	/**
	 * Children are kept as given without forcing them; the location annotation is handed to the
	 * superclass constructor.
	 */
	public PinstanceBodyItem(final NOriginInfo origin, final Object c_id, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
		super(a_silver_core_location);
		this.child_id = c_id;
		this.child__G_2 = c__G_2;
		this.child_e = c_e;
		this.child__G_0 = c__G_0;
	}
	/**
	 * Shorter form that passes a null origin to the full constructor.
	 */
	public PinstanceBodyItem(final Object c_id, final Object c__G_2, final Object c_e, final Object c__G_0, final Object a_silver_core_location) {
		this(null, c_id, c__G_2, c_e, c__G_0, a_silver_core_location);
	}

	/**
	 * The value returned by Util.demand is written back into the field, so later calls skip the
	 * demand and getChildLazy then returns this value too. The cast throws ClassCastException if
	 * the stored child is not a QName.
	 */
	public final NQName getChild_id() {
		final NQName result = (NQName) Util.demand(this.child_id);
		this.child_id = result;
		return result;
	}
	/**
	 * Same demand-and-cache pattern as getChild_id, applied to the '=' token child.
	 */
	public final TEqual_t getChild__G_2() {
		final TEqual_t result = (TEqual_t) Util.demand(this.child__G_2);
		this.child__G_2 = result;
		return result;
	}
	/**
	 * Same demand-and-cache pattern, for the expression child that receives the env, frame,
	 * originRules and isRoot equations below.
	 */
	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}
	/**
	 * Same demand-and-cache pattern, for the ';' token child.
	 */
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(this.child__G_0);
		this.child__G_0 = result;
		return result;
	}

	/**
	 * Forces the child through its typed getter, so the field is cached as a side effect; an index
	 * outside 0 to 3 returns null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_id();
			case 1: return this.getChild__G_2();
			case 2: return this.getChild_e();
			case 3: return this.getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the stored field without forcing it, so the result may be a thunk or, once a getter
	 * has run, the cached value.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_id;
			case 1: return this.child__G_2;
			case 2: return this.child_e;
			case 3: return this.child__G_0;
			default: return null;
		}
	}

	/**
	 * Counts the two tokens as children too, matching the four indexes getChild accepts.
	 */
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Returns whatever equation occupies the slot, or null when none was installed for that
	 * attribute; an index past the array throws.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * The key is a local-attribute index from Init; the result is null when no inner table was set
	 * for that local.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * The key is a child index; for children 1 and 3, the token children, the entry is null
	 * because the static block only creates tables for children 0 and 2.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Always false, so the runtime is told to use this production's own equations; evalForward
	 * below throws if it is reached anyway.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:instanceBodyItem erroneously claimed to forward");
	}

	/**
	 * Inherited equations for a forward; initProductionAttributeDefinitions never fills this table
	 * because the production has no forward.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * The index must be below num_local_attrs, the length of occurs_local.
	 */
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:core:instanceBodyItem";
	}

	/**
	 * Checks each child's runtime type against its declared type in the order name, '=',
	 * expression, ';', forcing every child on the way. A false unify result throws
	 * SilverInternalError, and a SilverException raised while checking a child is rethrown as a
	 * TraceException naming that child. The result is always the plain InstanceBodyItem type.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_id()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
	}

	/* Decorating Attribute Initializers */
	static void initProductionAttributeDefinitions() {
		// Production equation 'silver:langutil:unparse' for production 'silver:compiler:definition:core:instanceBodyItem'
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
			// Concatenates the name child's name, " = ", the expression's unparse and ";". For a
			// name eq and an expression that unparses as x, the result is eq = x;.
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter((StringCatter)(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)(context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new StringCatter(";"))));}
		};
		// Local equation 'silver:compiler:definition:core:typeScheme' for production 'silver:compiler:definition:core:instanceBodyItem'
		localAttributes[Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Follows the name child's value lookup and takes the type scheme it reports.
				// memberSkolemVars, instSubst, memberContexts and the frame equation all read this
				// scheme through localDecorated.
				return ((DecoratedNode)(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);}
		};
		// Local equation 'silver:compiler:definition:core:memberSkolemVars' for production 'silver:compiler:definition:core:instanceBodyItem'
		localAttributes[Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Makes fresh type variables from the scheme's bound variables. instSubst pairs
				// them with those bound variables through PzipVarsIntoSkolemizedSubstitution, and
				// boundVars appends them after the instance type's free variables.
				return PfreshTyVars.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
				}}));}
		};
		// Local equation 'silver:compiler:definition:core:instSubst' for production 'silver:compiler:definition:core:instanceBodyItem'
		localAttributes[Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds the substitution that specialises the member's type scheme to this
				// instance. The scheme's context list must start with an instance context whose
				// class name equals the inherited className; its type is unified with the
				// inherited instanceType and composed with the map from the scheme's bound
				// variables to memberSkolemVars. An empty list, a head that is not an instance
				// context even after following forwards, or a class name mismatch all fall through
				// the matchFail chain.
				return new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
					final Thunk
							matchExpr = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								return (ConsCell) context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
							}});
					return (NSubstitution) new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
						// Final fallback of the whole match; its result is the empty substitution
						// from PemptySubst, so memberContexts then sees contexts unchanged by any
						// mapping.
						final Thunk matchFail = new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
							return (NSubstitution) new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
								new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
									return (NSubstitution) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core InstanceDcl.sv:113:4\n")));}});
								return (NSubstitution) PemptySubst.invoke(new OriginContext(context.undecorate(), null));}}).eval();}});
						// Tests the list shape: a cons cell continues with its head, while nil
						// goes straight to matchFail.
						return (NSubstitution) new PatternLazy<ConsCell, NSubstitution>() { public final NSubstitution eval(final DecoratedNode context, final ConsCell scrutineeIter) {
								ConsCell scrutinee = scrutineeIter;
								if (!scrutineeIter.nil()) {
									final Thunk tmpPv = new Thunk(new Thunk.Evaluable<NContext>() { public final NContext eval() {
										return (NContext) scrutinee.head();
									}});
									new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return scrutinee.tail();
									}});
									return (NSubstitution) new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
										final Thunk
												matchFail2 = new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
													return (NSubstitution) matchFail.eval();
												}});
										// Decorates the head context and loops over it: a
										// PinstContext is matched directly, any other node that
										// forwards is replaced by its forward and retested, and a
										// node with no forward fails the match.
										return new PatternLazy<DecoratedNode, NSubstitution>() { public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												while(true) {
													DecoratedNode scrutinee = scrutineeIter;
													final Node scrutineeNode = scrutinee.undecorate();
													if(scrutineeNode instanceof PinstContext) {
														final Thunk
																cls_t = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
																	// Child 0 of the instance context is read as the
																	// class name string, child 1 as the decorated type.
																	return (StringCatter)(scrutinee.childAsIs(0));
																}}),
																ty_t = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																	return scrutinee.childDecorated(1);
																}});
														return (NSubstitution) new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
															final Thunk matchFail3 = new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																return (NSubstitution) matchFail2.eval();
															}});
															return (NSubstitution) new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																final Thunk matchFail4 = new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																	return (NSubstitution) matchFail3.eval();
																}});
																return (NSubstitution) new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																	final Thunk matchFail5 = new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																		return (NSubstitution) matchFail4.eval();
																	}});
																	// Guard of the match: the class name from the
																	// context is compared with the inherited className
																	// using string equality, and only an equal pair goes
																	// on to build the substitution; otherwise matchFail5
																	// runs.
																	return ((Boolean) new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																		new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																			return (DecoratedNode)(ty_t.eval());
																		}});
																		return (Boolean)(new Thunk(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
																			final Thunk clsName = new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
																				return (StringCatter)(cls_t.eval());
																			}});
																			return (Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.undecorate(), null), new Object[]{clsName, context.contextInheritedLazy(Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem)}, null));
																		}}).eval());
																	}}).eval()).booleanValue() ? (NSubstitution) new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																		final Thunk tyLocal = new Thunk(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
																			return (DecoratedNode)(ty_t.eval());
																		}});
																		return (NSubstitution) new Thunk(new Thunk.Evaluable<NSubstitution>() { public final NSubstitution eval() {
																			new Thunk(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
																				return (StringCatter)(cls_t.eval());
																			}});
																			// Unifies the undecorated context type with the
																			// inherited instanceType, then composes that result
																			// with the bound-variable-to-skolem map built from
																			// the scheme's boundVars and memberSkolemVars.
																			return PcomposeSubst.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
																				return Punify.invoke(new OriginContext(context.undecorate(), null), Thunk.transformUndecorate(tyLocal), context.contextInheritedLazy(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem));
																			}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
																				return PzipVarsIntoSkolemizedSubstitution.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
																					return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
																				}}), context.localAsIsLazy(Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem));
																			}}));
																		}}).eval();
																	}}).eval() : (NSubstitution) matchFail5.eval();
																}}).eval();
															}}).eval();
														}}).eval();
													} else {
														// Only forwarding nodes are retried, so the loop
														// ends either by returning a substitution or by
														// failing at a node with no forward.
														if(!scrutineeIter.undecorate().hasForward()) {
															return (NSubstitution)(matchFail2.eval());
														} else {
															scrutineeIter = scrutineeIter.forward();
														}
													}
												}
											}}.eval(context, ((NContext)(tmpPv.eval())).decorate(context, (Lazy[])null));
									}}).eval();
								} else {
									return (NSubstitution)(matchFail.eval());
								}
							}}.eval(context, (ConsCell)(matchExpr.eval()));
					}}).eval();
				}}).eval();
			}
		};
		// Local equation 'silver:compiler:definition:core:memberContexts' for production 'silver:compiler:definition:core:instanceBodyItem'
		localAttributes[Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Drops the head of the scheme's context list, the same position instSubst reads
				// as the class's instance context, and applies instSubst to each context that
				// remains. For contexts C t then Eq a, the result has one entry, Eq a rewritten by
				// instSubst. An empty context list goes to matchFail6.
				return new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
					final Thunk
							matchExpr2 = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								return (ConsCell) context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
							}});
					return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						// Fallback when the context list is empty: nil, so no member contexts feed
						// cmDefs or cmOccursDefs.
						final Thunk matchFail6 = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
							return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									return (ConsCell) Util.uncheckedCast(Perror.invoke(new OriginContext(context.undecorate(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core InstanceDcl.sv:123:4\n")));}});
								return ConsCell.nil;}}).eval();}});
						return (ConsCell) new PatternLazy<ConsCell, ConsCell>() { public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
								ConsCell scrutinee = scrutineeIter;
								if (!scrutineeIter.nil()) {
									new Thunk(new Thunk.Evaluable<NContext>() { public final NContext eval() {
										return (NContext) scrutinee.head();
									}});
									final Thunk cs_t = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return scrutinee.tail();
									}});
									return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										final Thunk
												matchFail7 = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
													return (ConsCell) matchFail6.eval();
												}});
										return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												return (ConsCell) matchFail7.eval();
											}});
											return (ConsCell) new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												final Thunk csLocal = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
													return (ConsCell)(cs_t.eval());
												}});
												return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
													// invokePartial fixes argument position 1 to the
													// undecorated instSubst and leaves position 0 open,
													// so map supplies each remaining context as the
													// first argument.
													return PperformContextSubstitution.factory.invokePartial(new int[]{1}, new Object[]{Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem))});
												}}), csLocal}, null);
											}}).eval();
										}}).eval();
									}}).eval();
								} else {
									return (ConsCell)(matchFail6.eval());
								}
							}}.eval(context, (ConsCell)(matchExpr2.eval()));
					}}).eval();
				}}).eval();
			}
		};
		// Local equation 'silver:compiler:definition:core:boundVars' for production 'silver:compiler:definition:core:instanceBodyItem'
		localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Appends memberSkolemVars after the free variables of the decorated inherited
				// instanceType; cmDefs and cmOccursDefs pass this list as the first argument to
				// each context's definition function.
				return Util.<NodeFactory<? extends Object>>uncheckedCast(((NodeFactory<? extends Object>)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return ((Decorable)(context.inherited(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
				}}), context.localAsIsLazy(Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem)}, null);}
		};
		// Production equation 'silver:langutil:errors' for production 'silver:compiler:definition:core:instanceBodyItem'
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] == null)
			((Object[])(synthesizedAttributes))[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
		((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem])).addPiece(new Lazy() {
			// Contributes the errors reported by the name child's value lookup. The null check
			// just before creates the errors collection on first use, and it is repeated before
			// the second piece, so the two pieces can be added in either order.
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);}
		});
		// Production equation 'silver:langutil:errors' for production 'silver:compiler:definition:core:instanceBodyItem'
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] == null)
			((Object[])(synthesizedAttributes))[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
		((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem])).addPiece(new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reports an unexpected member only when the name resolved, so found is true, and
				// yet its fullName is absent from the inherited expectedClassMembers list,
				// compared as strings; a name that did not resolve adds nothing here. The error is
				// placed at the name child's location and, for member foo in class Eq, reads
				// Unexpected instance member foo for class Eq.
				return (((Boolean)(((DecoratedNode)(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))).booleanValue() && !((Boolean)(((Decorable)(Plookup.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Eq_String(), context.contextSynthesizedLazy(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem)))).decorate(context, (Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe))).booleanValue()) ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return ((Alocation)(Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(0))))).getAnno_silver_core_location();
					}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new StringCatter(new StringCatter("Unexpected instance member "), new StringCatter((StringCatter)(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter(" for class "), (StringCatter)(context.inherited(Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem)))));
					}}));}}), ConsCell.nil) : ConsCell.nil;}
		});
		// Production equation 'silver:compiler:definition:env:fullName' for production 'silver:compiler:definition:core:instanceBodyItem'
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Resolved full name from the name child's value lookup; the errors equation looks
				// it up in expectedClassMembers and the frame equation passes it to
				// PglobalExprContext.
				return ((DecoratedNode)(context.childDecorated(0).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);}
		};
		// Local equation 'silver:compiler:definition:core:InstanceDcl_sv_136_2_cmDefs' for production 'silver:compiler:definition:core:instanceBodyItem'
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_136_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// For each member context, decorates it and calls its contextMemberDefs function
				// with boundVars, the inherited grammarName and this node's location, then
				// concatenates the resulting Def lists. With no member contexts the flatMap yields
				// an empty list.
				return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
					 public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return ((ConsCell)(Util.<NodeFactory<? extends Object>>uncheckedCast(((NodeFactory<? extends Object>)(((Decorable)(Util.<Object>demandIndex(args, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context)))).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), (new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							// The location comes from this node itself, via Pnew on the whole
							// context, not from a child.
							return ((Alocation)(Util.uncheckedCast(Pnew.invoke(originCtx, context)))).getAnno_silver_core_location();
						}}))}, null)));
					}
					// Declared type of the lambda: a one-argument function from Context to a list
					// of Def.
					public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def"))); }
					public final String toString() { return "lambda at silver:compiler:definition:core:InstanceDcl.sv:138:6"; }
				}, context.localAsIsLazy(Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem)));}
		};
		// Local equation 'silver:compiler:definition:core:InstanceDcl_sv_140_2_cmOccursDefs' for production 'silver:compiler:definition:core:instanceBodyItem'
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_140_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Same walk as cmDefs, but each context supplies its contextMemberOccursDefs, so
				// the result is a list of occurs declarations instead of value definitions.
				return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
					 public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return ((ConsCell)(Util.<NodeFactory<? extends Object>>uncheckedCast(((NodeFactory<? extends Object>)(((Decorable)(Util.<Object>demandIndex(args, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context)))).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), (new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return ((Alocation)(Util.uncheckedCast(Pnew.invoke(originCtx, context)))).getAnno_silver_core_location();
						}}))}, null)));
					}
					// Declared type of the lambda: a one-argument function from Context to a list
					// of OccursDclInfo.
					public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"))); }
					public final String toString() { return "lambda at silver:compiler:definition:core:InstanceDcl.sv:142:6"; }
				}, context.localAsIsLazy(Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem)));}
		};
		// Child equation for child 'e' for production 'silver:compiler:definition:core:instanceBodyItem'
		childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The expression sees a new scope above the inherited env. Its value layer holds
				// cmDefs followed by definitions reached from superclasses, and its occurs layer,
				// built by PoccursEnv over the inherited env, holds cmOccursDefs followed by
				// superclass occurs definitions. The superclass parts come from the instance
				// entries (instList) of each cmDefs definition, each fed through
				// transitiveSuperDefs or transitiveSuperOccursDefs.
				return PnewScopeEnv.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return Util.<NodeFactory<? extends Object>>uncheckedCast(((NodeFactory<? extends Object>)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_136_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem), (new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							// Positions 0, 1 and 2 are fixed to the inherited env, the inherited
							// instanceType and an empty list, leaving the remaining argument to be
							// filled by flatMap with each instance entry.
							return PtransitiveSuperDefs.factory.invokePartial(new int[]{0, 1, 2}, new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem), ConsCell.nil});
						}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
								 public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
									// Reads the instance entries a Def carries; a Def with an
									// empty instList adds nothing to the superclass definitions.
									return ((ConsCell)(((Decorable)(Util.<Object>demandIndex(args, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def)));
								}
								public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"))); }
								public final String toString() { return "lambda at silver:compiler:definition:core:InstanceDcl.sv:146:87"; }
							}, context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_136_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem)));
						}})));
					}}))}, null);}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					// PoccursEnv receives the combined occurs definitions and the inherited env;
					// its result becomes the second argument of PnewScopeEnv.
					return PoccursEnv.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return Util.<NodeFactory<? extends Object>>uncheckedCast(((NodeFactory<? extends Object>)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_140_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem), (new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
							return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
								// Same partial application as for transitiveSuperDefs, fixing env,
								// instanceType and an empty list, but producing occurs
								// definitions.
								return PtransitiveSuperOccursDefs.factory.invokePartial(new int[]{0, 1, 2}, new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem), ConsCell.nil});
							}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
								return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.undecorate(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
									 public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
										// Same instList extraction as above, again taken from
										// cmDefs, so value and occurs superclass lookups start
										// from the same instance entries.
										return ((ConsCell)(((Decorable)(Util.<Object>demandIndex(args, 0))).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def)));
									}
									public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"))); }
									public final String toString() { return "lambda at silver:compiler:definition:core:InstanceDcl.sv:148:101"; }
								}, context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_136_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem)));
							}})));
						}}))}, null);}}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem));}}));}
		};
		// Child equation for child 'e' for production 'silver:compiler:definition:core:instanceBodyItem'
		childInheritedAttributes[2][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The expression starts with no origin rules.
				return ConsCell.nil;}
		};
		// Child equation for child 'e' for production 'silver:compiler:definition:core:instanceBodyItem'
		childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The expression is the whole member body, so it is told it is the root.
				return true;}
		};
		// Local equation 'silver:compiler:definition:core:InstanceDcl_sv_154_2_myFlow' for production 'silver:compiler:definition:core:instanceBodyItem'
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_154_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Searches compiledGrammars for the inherited grammarName and takes the first
				// match's grammarFlowTypes. Because Phead takes the first result, the current
				// grammar must be among the compiled grammars for this to succeed.
				return ((DecoratedNode)(Util.uncheckedCast(Phead.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return PsearchEnvTree.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem));
				}}))))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);}
		};
		// Local equation 'silver:compiler:definition:core:InstanceDcl_sv_155_2_myProds' for production 'silver:compiler:definition:core:instanceBodyItem'
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_155_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Same lookup as myFlow, reading productionFlowGraphs from the first matching root
				// spec.
				return ((DecoratedNode)(Util.uncheckedCast(Phead.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return PsearchEnvTree.invoke(new OriginContext(context.undecorate(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem));
				}}))))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);}
		};
		// Local equation 'silver:compiler:definition:core:InstanceDcl_sv_157_2_myFlowGraph' for production 'silver:compiler:definition:core:instanceBodyItem'
		localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Builds a flow graph for the expression alone from its flowDefs, using the
				// inherited env, the production graphs from myProds and the flow types from
				// myFlow; the frame equation passes it, undecorated, to the expression.
				return PconstructAnonymousGraph.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_155_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_154_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem));}
		};
		// Child equation for child 'e' for production 'silver:compiler:definition:core:instanceBodyItem'
		childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Gives the expression a global expression frame built from this member's
				// fullName, the inherited frameContexts folded by global_foldContexts, the type
				// scheme's typerep, the undecorated myFlowGraph and the inherited grammarName.
				return new PglobalExprContext(context.contextSynthesizedLazy(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return Util.<NodeFactory<? extends Object>>uncheckedCast(((NodeFactory<? extends Object>)(silver.compiler.definition.env.Init.global_foldContexts.eval()))).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem)}, null);
				}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
					return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
				}}), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem));}
		};
	}


	/**
	 * Runtime type information for this production: rebuilds nodes from reflected ASTs and reports
	 * the production's name, arity, annotation count and child types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PinstanceBodyItem> {

		@Override
		public PinstanceBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are parallel arrays, so once the name check passes the location AST
			// is annotationASTs[0].
			assert annotationNames.length == annotationASTs.length;
			Object c_id;
			Object c__G_2;
			Object c_e;
			Object c__G_0;
			Object a_silver_core_location;

			int ia_silver_core_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:instanceBodyItem AST.");
			if(childASTs.length != 4)
				throw new SilverError("Production silver:compiler:definition:core:instanceBodyItem expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so an extra, missing or differently named
			// annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:instanceBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			try {
				c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch( SilverException e ) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "id", 4, 0, e);
			}
			try {
				c__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
			} catch( SilverException e ) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "_G_2", 4, 1, e);
			}
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch( SilverException e ) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "e", 4, 2, e);
			}
			try {
				c__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
			} catch( SilverException e ) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "_G_0", 4, 3, e);
			}

			try {
				// The only annotation; a reify failure is rethrown naming the production and
				// silver:core:location.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch( SilverException e ) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "silver:core:location", e);
			}

			// The new node keeps the reified values as its children; the typed getters cast them
			// when first read.
			return new PinstanceBodyItem(c_id, c__G_2, c_e, c__G_0, a_silver_core_location);
		}
		@Override
		public PinstanceBodyItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_id = children[counter];
			counter++;
			final Object c__G_2 = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			final Object c__G_0 = children[counter];
			counter++;
			// Reset so the same counter indexes the annotation array from its start.
			counter = 0;

			final Object a_silver_core_location = annos[counter];
			counter++;

			return new PinstanceBodyItem(c_id, c__G_2, c_e, c__G_0, a_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:definition:core:instanceBodyItem";
		}
		public RTTIManager.Nonterminalton<NInstanceBodyItem> getNonterminalton() {
			return NInstanceBodyItem.nonterminalton;
		}
		public String getTypeUnparse() {
			// Readable signature of the production: a name, the '=' token, an expression and the
			// ';' token.
			return "top::InstanceBodyItem ::= id::QName '=' e::Expr ';' ";
		}

		/**
		 * Matches getNumberOfChildren and the four child ASTs reify requires.
		 */
		public int getChildCount() {
			return 4;
		}

		/**
		 * The single annotation is silver:core:location.
		 */
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return PinstanceBodyItem.occurs_inh;
		}

		public String[] getChildTypes() {
			return PinstanceBodyItem.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PinstanceBodyItem.childInheritedAttributes;
		}
	}

	/**
	 * Single shared instance returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PinstanceBodyItem> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PinstanceBodyItem> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds nodes from positional children and annotations without the type, arity or annotation
	 * checks reify performs.
	 */
	public static final NodeFactory<NInstanceBodyItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NInstanceBodyItem> {
		/**
		 * children[0] to children[3] follow the child order; annotations[0] is the location.
		 */
		public final NInstanceBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinstanceBodyItem(children[0], children[1], children[2], children[3], annotations[0]);}
		public final AppTypeRep getType() {
			// Curried function type: the four positional children QName, Equal_t, Expr and Semi_t,
			// then the named location of type Location, returning InstanceBodyItem.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"));
		}
		public final String toString() { return "silver:compiler:definition:core:instanceBodyItem"; }
	}

}
