/*
 * Represents the `traverse n(es, anns)` expression form as a tree node of the Expr nonterminal,
 * and lowers it to ordinary expression syntax by forwarding. Instances only store seven lazily
 * evaluated children and a location. Every attribute equation lives in static tables shared by all
 * instances, indexed by numbers from the Init classes. The lookup of n supplies the arity and
 * annotation names that set the expected types of es and anns. The local errors then decide the
 * forward: an error expression, or a Ptraversal term that is reflected to an AST and translated
 * back into Expr syntax. A type substitution is threaded from the parent through es, then anns,
 * then the forward.
 */
package silver.compiler.extension.rewriting;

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

import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NAnnoAppExprs;
import silver.compiler.definition.core.NAppExprs;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.PgetTypeDcl;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfst;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Prepeat;
import silver.langutil.Perr;
import silver.reflect.util.Preflect;
import silver.rewrite.Ptraversal;
import silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0;

/**
 * Holds only per-node child slots; the equations in initProductionAttributeDefinitions reach the
 * children through DecoratedNode.childDecorated(i) using the positions below.
 */
public final class PtraverseProdExprAnno extends NExpr {
  
	/**
	 * Child positions 0 to 6 in source order, used by getChild, getChildLazy and childDecorated.
	 * Only positions 1, 3 and 5 hold nonterminals that receive inherited attributes.
	 */
	public static final int i__G_6 = 0;
	public static final int i_n = 1;
	public static final int i__G_4 = 2;
	public static final int i_es = 3;
	public static final int i__G_2 = 4;
	public static final int i_anns = 5;
	public static final int i__G_0 = 6;
	/**
	 * One entry per child position; null marks a terminal child, and the other entries name the
	 * nonterminal type at positions 1, 3 and 5.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:AppExprs", null, "silver:compiler:definition:core:AnnoAppExprs", null};
	/**
	 * Size of the local-attribute tables; the slot numbers for numChildren, annotations,
	 * localErrors, transform and fwrd all come from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. The static block at the end allocates rows 1, 3 and 5, and the other rows
	 * stay null because terminals take no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Seven entries, one per child, all -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each slot holds either an unevaluated thunk or the value it produced. The typed getters
	 * overwrite the slot with the value after the first demand.
	 */
	private Object child_traverseKw;
	private Object child_n;
	private Object child_lparen;
	private Object child_es;
	private Object child_comma;
	private Object child_anns;
	private Object child_rparen;
	
	/**
	 * Stores each child exactly as given without forcing it, so construction stays cheap, and a
	 * child that is never read is never evaluated. The location goes to the NExpr superclass.
	 */
	public PtraverseProdExprAnno(final NOriginInfo originThing, Object c_traverseKw, Object c_n, Object c_lparen, Object c_es, Object c_comma, Object c_anns, Object c_rparen, Object location) {
		super(location);
		child_traverseKw = c_traverseKw;
		child_n = c_n;
		child_lparen = c_lparen;
		child_es = c_es;
		child_comma = c_comma;
		child_anns = c_anns;
		child_rparen = c_rparen;
	}
	
	/**
	 * Same as the full constructor with a null origin argument.
	 */
	public PtraverseProdExprAnno(Object c_traverseKw, Object c_n, Object c_lparen, Object c_es, Object c_comma, Object c_anns, Object c_rparen, Object location) {
		this(null, c_traverseKw, c_n, c_lparen, c_es, c_comma, c_anns, c_rparen, location);
	}
	
	/**
	 * Util.demand forces a thunk or passes a value through. The cast checks the expected terminal
	 * type, and writing the result back means a second call skips evaluation.
	 */
	public final TTraverse_t getChild__G_6() {
		TTraverse_t result = (TTraverse_t) Util.demand(child_traverseKw);
	
		child_traverseKw = result;	// Update to avoid rebuilding the result of evaluation
		return result;
	}
	/**
	 * Forces the QName child and caches it in its slot. Every equation that reads n's lookup, name
	 * or unparse goes through child 1.
	 */
	public final NQName getChild_n() {
		NQName result = (NQName) Util.demand(child_n);
	
		child_n = result;	// Update to avoid rebuilding the result of evaluation
		return result;
	}
	public final TLParen_t getChild__G_4() {
		TLParen_t result = (TLParen_t) Util.demand(child_lparen);
	
		child_lparen = result;	// Update to avoid rebuilding the result of evaluation
		return result;
	}
	/**
	 * Forces and caches the positional argument list, which is read as child 3 by the equations.
	 */
	public final NAppExprs getChild_es() {
		NAppExprs result = (NAppExprs) Util.demand(child_es);
	
		child_es = result;	// Update to avoid rebuilding the result of evaluation
		return result;
	}
	public final TComma_t getChild__G_2() {
		TComma_t result = (TComma_t) Util.demand(child_comma);
	
		child_comma = result;	// Update to avoid rebuilding the result of evaluation
		return result;
	}
	/**
	 * Forces and caches the named argument list, which is read as child 5 by the equations.
	 */
	public final NAnnoAppExprs getChild_anns() {
		NAnnoAppExprs result = (NAnnoAppExprs) Util.demand(child_anns);
	
		child_anns = result;	// Update to avoid rebuilding the result of evaluation
		return result;
	}
	public final TRParen_t getChild__G_0() {
		TRParen_t result = (TRParen_t) Util.demand(child_rparen);
	
		child_rparen = result;	// Update to avoid rebuilding the result of evaluation
		return result;
	}

	/**
	 * Maps a position to the matching typed getter, so the child is forced and cached. Any index
	 * outside 0 to 6 gives null instead of an exception.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case 0: return this.getChild__G_6(); 
		case 1: return this.getChild_n(); 
		case 2: return this.getChild__G_4(); 
		case 3: return this.getChild_es(); 
		case 4: return this.getChild__G_2(); 
		case 5: return this.getChild_anns(); 
		case 6: return this.getChild__G_0(); 
		default: return null;
		}
	}
	/**
	 * Returns the raw slot without forcing it. Before a getter runs this may be a thunk, and
	 * afterwards it is the cached value.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case 0: return child_traverseKw; 
		case 1: return child_n; 
		case 2: return child_lparen; 
		case 3: return child_es; 
		case 4: return child_comma; 
		case 5: return child_anns; 
		case 6: return child_rparen; 
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 7;
	}

	/**
	 * Returns the shared equation for synthesized attribute i. Attributes with no equation here
	 * give null.
	 */
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}

	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	/**
	 * Always true, so attributes not defined here are taken from the node returned by evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * When localErrors is non-empty, the forward is a PerrorExpr carrying those errors. Otherwise
	 * it is the undecorated fwrd local. The conditional evaluates only one branch, so with errors
	 * present, the transform and fwrd locals are never built. For example, a missing Strategy type
	 * declaration yields one error, and the node forwards to an error expression.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		return (!(Pnull.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_58_2_localErrors__ON__silver_compiler_extension_rewriting_traverseProdExprAnno)).booleanValue())) ? new PerrorExpr(context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_58_2_localErrors__ON__silver_compiler_extension_rewriting_traverseProdExprAnno), Init.global_builtin) : (((NExpr)context.localDecorated(Init.silver_compiler_extension_rewriting_Rewriting_sv_68_2_fwrd__ON__silver_compiler_extension_rewriting_traverseProdExprAnno).undecorate()));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	public final int getNumberOfLocalAttrs() {
		return PtraverseProdExprAnno.num_local_attrs;
	}
	public final String getNameOfLocalAttr(int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:extension:rewriting:traverseProdExprAnno";
	}

	/**
	 * Forces all seven children and unifies each runtime type with its expected type, in child
	 * order. The first mismatch is wrapped in a TraceException naming that child. The result is
	 * always the base type Expr.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(getChild__G_6())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_n())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_4())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExprs"), Reflection.getType(getChild_es())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'es' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_2())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), Reflection.getType(getChild_anns())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child 'anns' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", s);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseProdExprAnno'", s);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Fills the shared static tables once for all instances. It writes into rows 1, 3 and 5 of
	 * childInheritedAttributes, which the static block allocates at class initialization. Each
	 * Lazy runs later, against the DecoratedNode of the node being evaluated.
	 */
	static void initProductionAttributeDefinitions() {
		
			// Rebuilds source text from n's name and the unparse of es and anns. For example, name
			// foo, es "a, b" and anns "x=c" give "traverse foo(a, b, x=c)".
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new StringCatter(new StringCatter("traverse "), new StringCatter(((StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter("("), new StringCatter(((StringCatter)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs)), new StringCatter(new StringCatter(", "), new StringCatter(((StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs)), new StringCatter(")")))))));
				}
			};
			
		
			// The arity of the type scheme found by looking up n. It is decorated with this node
			// as parent so its synthesized arity can be read.
			localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_49_2_numChildren__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return ((Decorable)((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_PolyType);
				}
			};
			
		
			// Takes the namedTypes of the type behind n's type scheme and keeps only the first of
			// each pair with Pfst. The result is the list of annotation names the looked-up value
			// accepts.
			localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_50_2_annotations__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {Pfst.factory, new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((Decorable)((Decorable)((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type);
						}
					})}, null);
				}
			};
			
		
			// Every positional argument is checked against the Strategy type, not against the
			// child types of the named value. Prepeat repeats that type numChildren times, so
			// arity 3 gives a list of three Strategy types.
			childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return Prepeat.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new PnonterminalType(new StringCatter("silver:rewrite:Strategy"), ConsCell.nil, Boolean.valueOf(false));
						}
					}), context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_49_2_numChildren__ON__silver_compiler_extension_rewriting_traverseProdExprAnno));
				}
			};
			
		
			// es is told it is applied to n, using n's unparse text.
			childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
				}
			};
			
		
			// anns is told the same applied name as es.
			childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
				}
			};
			
		
			// Pairs each annotation name with the Strategy type. invokePartial supplies only
			// argument index 1, leaving the name to be filled by map. For example, annotations
			// ["x"] become [("x", Strategy)].
			childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Ppair.factory.invokePartial(new int[]{1}, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new PnonterminalType(new StringCatter("silver:rewrite:Strategy"), ConsCell.nil, Boolean.valueOf(false));
								}
							})});
						}
					}), context.localAsIsLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_50_2_annotations__ON__silver_compiler_extension_rewriting_traverseProdExprAnno)}, null);
				}
			};
			
		
			// anns starts with every expected annotation still outstanding. It reads back the full
			// funcAnnotations list that this production gave child 5.
			childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.childDecorated(5).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);
				}
			};
			
		
			// Concatenates, in this order, the errors of es, the traverseErrors of anns, and one
			// more error when no Strategy type declaration is found in env. The order fixes the
			// order in which errors are reported. The extra error takes this node's location
			// through Pnew on the context.
			localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_58_2_localErrors__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs), new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs), new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return (Pnull.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return PgetTypeDcl.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:rewrite:Strategy"), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
										}
									})).booleanValue()) ? Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new Thunk(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return ((Alocation)Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
												}
											}), new StringCatter("Term rewriting requires import of silver:rewrite"));
										}
									}), ConsCell.nil) : ConsCell.nil;
								}
							})}, null);
						}
					})}, null);
				}
			};
			
		
			// The substitution enters es unchanged from the parent Expr.
			childInheritedAttributes[3][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
				}
			};
			
		
			// anns continues from the substitution produced by es, so type facts found in the
			// positional arguments are visible when the named ones are checked.
			childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.childDecorated(3).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
				}
			};
			
		
			// The forward starts from the substitution left after anns. This completes the chain
			// parent, es, anns, forward.
			forwardInheritedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.childDecorated(5).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
				}
			};
			
		
		// freeVars is a collection attribute. A CAfreeVars is created only if the slot is still
		// empty, so a collection already in place is kept. Its base is the set union of the free
		// variables of es and anns.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory)Util.uncheckedCast((new Isilver_core_Semigroup_silver_util_treeset_Set_a0()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs)}, null);
			}
		});
		
		
			// Builds a Ptraversal term from the full name that n resolves to and the
			// traverseTransform results of es and anns. It is built only when fwrd demands it.
			localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_66_2_transform__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new Ptraversal(new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return ((DecoratedNode)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
						}
					}), context.childDecoratedSynthesizedLazy(3, Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs), context.childDecoratedSynthesizedLazy(5, Init.silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs));
				}
			};
			
		
			// Turns the transform value into an AST with Preflect, then translates that AST into
			// Expr syntax with Ptranslate at the builtin location. This is the forward used when
			// there are no local errors.
			localAttributes[Init.silver_compiler_extension_rewriting_Rewriting_sv_68_2_fwrd__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return Ptranslate.invoke(new OriginContext(context.undecorate(), null), Init.global_builtin, new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return Preflect.invoke(new OriginContext(context.undecorate(), null), new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.undecorate(), null), context.localDecoratedLazy(Init.silver_compiler_extension_rewriting_Rewriting_sv_66_2_transform__ON__silver_compiler_extension_rewriting_traverseProdExprAnno)));
								}
							}));
						}
					}));
				}
			};
			
		}

	/**
	 * Rebuilds this production from an AST. Before reifying anything, it checks that Expr is the
	 * requested type, that there are exactly seven children and that the only annotation is
	 * location.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtraverseProdExprAnno> {
		@Override
		public PtraverseProdExprAnno reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			
			// Location annotation is required
			int ia_silver_core_location = 0;
	
			// Type of production
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
	
			// Check the requested type, child count and annotation names
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:traverseProdExprAnno AST.");
			// The child count must be exactly 7. Any other count fails before any child is
			// reified.
			if(childASTs.length != 7)
				throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdExprAnno expected 7 child(ren), but got " + childASTs.length + ".");
			// Arrays.equals requires the same names in the same order. An AST with no annotations,
			// or with an extra one, is rejected here.
			final String[] expectedAnnotationNames = { "silver:core:location" };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:rewriting:traverseProdExprAnno expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			// Try to create children
			Object c_traverseKw = null;
	
			Object c_n;
			try {
				// A failure here is rethrown with the production name, the child name, the child
				// count and index 0, so the trace points at the bad child.
				c_traverseKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]);
				c_n = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "_G_6", 7, 0, s);
			}

			Object c_lparen;
			try {
				// Reifies n as a QName from child AST 1.
				c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
				c_lparen = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "n", 7, 1, s);
			}

			Object c_es;
			try {
				c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[2]);
				c_es = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "_G_4", 7, 2, s);
			}

			Object c_comma;
			try {
				// Reifies the positional arguments from child AST 3.
				c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExprs"), childASTs[3]);
				c_comma = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "es", 7, 3, s);
			}

			Object c_anns;
			try {
				c_comma = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[4]);
				c_anns = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "_G_2", 7, 4, s);
			}

			Object c_rparen;
			try {
				// Reifies the named arguments from child AST 5.
				c_anns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"), childASTs[5]);
				c_rparen = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "anns", 7, 5, s);
			}

			Object location;
			try {
				c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[6]);
				location = null;
			} catch(SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "_G_0", 7, 6, s);
			}

			// Try to create annotations
			try {
				// ia_silver_core_location is 0, so the location comes from the single annotation
				// AST that the name check above allowed.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch(SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseProdExprAnno", "silver:core:location", s);
			}

			// Children are passed in the same order as the child positions.
			return new PtraverseProdExprAnno(c_traverseKw, c_n, c_lparen, c_es, c_comma, c_anns, c_rparen, location);
		}
		@Override
		public PtraverseProdExprAnno constructDirect(final Object[] args, final Object[] annos) {
			int i;
			Object c_traverseKw;
			Object c_n;
			Object c_lparen;
			Object c_es;
			Object c_comma;
			Object c_anns;
			Object c_rparen;
			i = 0;
			c_traverseKw = args[i];
			i++;
			c_n = args[i];
			i++;
			c_lparen = args[i];
			i++;
			c_es = args[i];
			i++;
			c_comma = args[i];
			i++;
			c_anns = args[i];
			i++;
			c_rparen = args[i];
			i++;
			
			i = 0;
			Object location;
			location = annos[i];
			i++;
			
			return new PtraverseProdExprAnno(c_traverseKw, c_n, c_lparen, c_es, c_comma, c_anns, c_rparen, location);
		}
		/**
		 * Full production name, matching getName on instances.
		 */
		public String getName() { return "silver:compiler:extension:rewriting:traverseProdExprAnno"; }
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * Signature text of the production, as shown in reflection errors and listings.
		 */
		public String getTypeUnparse() { return "top::Expr ::= 'traverse' n::QName '(' es::AppExprs ',' anns::AnnoAppExprs ')' "; }
		public int getChildCount() { return 7; }
		public int getAnnoCount() { return 1; }
		/**
		 * occurs_inh here comes from NExpr, the supertype.
		 */
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * Every instance shares the single Prodleton below.
	 */
	public RTTIManager.Prodleton<PtraverseProdExprAnno> getProdleton() { return prodleton; } 
	public static final RTTIManager.Prodleton<PtraverseProdExprAnno> prodleton = new Prodleton();

	
	/**
	 * Builds nodes from positional arrays: children[0] to children[6] become the seven children,
	 * and annotations[0] becomes the location.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtraverseProdExprAnno(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The curried type: a function of seven children plus a named location, applied to
			// each argument type in order. The last type is the result, Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:AppExprs")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:extension:rewriting:traverseProdExprAnno"; }
	}
	/**
	 * Shared factory used to build this production from argument arrays.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
	static {
		// Sizes each nonterminal child's row to that child type's inherited-attribute count. This
		// runs at class initialization, so the rows exist before
		// initProductionAttributeDefinitions stores equations in them.
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NAppExprs.num_inh_attrs];
		childInheritedAttributes[5] = new Lazy[NAnnoAppExprs.num_inh_attrs];
	}

}
