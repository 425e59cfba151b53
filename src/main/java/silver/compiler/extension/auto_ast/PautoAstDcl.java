/*
 * Implements the production statement written `abstract v;`, which forwards to an equation that
 * defines the left-hand side's silver:langutil:ast attribute as a call of v. evalForward builds
 * that equation from local attributes set up in initProductionAttributeDefinitions. These locals
 * are the signature's input elements that have an ast (elems), whether v's type begins with a
 * named location parameter (hasLoc), and names built for the left-hand side and for the ast
 * attribute. The same locals feed a type check (errCheck1) that compares v's type with a type
 * built from the signature, and its substitution is passed on as the forward's downSubst. Three
 * pieces are added to the errors collection: the left-hand side has no ast, the types do not
 * match, or a location is wanted that the nonterminal lacks. Prodleton and Factory let the runtime
 * reify or construct the node from three children plus one location annotation.
 */
package silver.compiler.extension.auto_ast;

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
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TAbstract_kwd;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PnonterminalType;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.Phead;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Instances hold three children that may still be lazy; the equation tables are static and shared
 * by all instances, and initProductionAttributeDefinitions fills them, so any slot it leaves unset
 * stays null.
 */
public final class PautoAstDcl extends NProductionStmt {
	/**
	 * Child indices match the order used by getChild, getChildLazy, reify and constructDirect: 0
	 * is the abstract keyword, 1 the name v, 2 the semicolon.
	 */
	public static final int i__G_2 = 0;
	public static final int i_v = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only the QName child has a nonterminal type name; the two terminal children have null
	 * entries.
	 */
	public static final String[] childTypes = {
		null,
		"silver:compiler:definition:core:QName",
		null
	}
	;

	/**
	 * Size of the local attribute tables, taken from the grammar's Init; every local key used in
	 * initProductionAttributeDefinitions indexes arrays of this length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_auto_ast_autoAstDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * One slot per child, but only slot 1 gets an array, because the keyword and the semicolon are
	 * terminals that receive no inherited attributes here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
		
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * errCheck1 is the only local whose inherited equations (finalSubst and downSubst) are
	 * assigned in this class.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {
		-1, -1, -1
	}
	;

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds the value passed in, which may be an unforced thunk, and its
	 * getter replaces it with the forced value.
	 */
	private Object child_abstractKwd;
	private Object child_v;
	private Object child_semi;
	/**
	 * The origin argument is not stored; only location is passed to the superclass.
	 */
	public PautoAstDcl(final NOriginInfo origin, final Object c_abstractKwd, final Object c_v, final Object c_semi, final Object location) {
		super(location);
		this.child_abstractKwd = c_abstractKwd;
		this.child_v = c_v;
		this.child_semi = c_semi;
	}

	/**
	 * Convenience constructor that passes a null origin.
	 */
	public PautoAstDcl(final Object c_abstractKwd, final Object c_v, final Object c_semi, final Object location) {
		this(null, c_abstractKwd, c_v, c_semi, location);
	}

	/**
	 * Util.demand forces the stored value and the result is written back into the field, so later
	 * calls reuse the forced keyword instead of evaluating the thunk again.
	 */
	public final TAbstract_kwd getChild__G_2() {
		final TAbstract_kwd result = (TAbstract_kwd)Util.demand(child_abstractKwd);
		child_abstractKwd = result;
		return result;
	}

	public final NQName getChild_v() {
		final NQName result = (NQName)Util.demand(child_v);
		child_v = result;
		return result;
	}

	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t)Util.demand(child_semi);
		child_semi = result;
		return result;
	}

	/**
	 * Forces the child at the given index; indices outside 0..2 return null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0:
				return getChild__G_2();
			case 1:
				return getChild_v();
			case 2:
				return getChild__G_0();
			default:
				return null;
		}
	}

	/**
	 * Unlike getChild, returns the stored field as it is, which may still be an unforced thunk.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0:
				return child_abstractKwd;
			case 1:
				return child_v;
			case 2:
				return child_semi;
			default:
				return null;
		}
	}

	/**
	 * Fixed at three, matching the child index constants and the Prodleton child count.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Plain lookup in the static table; an index that has no equation in this production gives
	 * null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Always true: attributes that have no equation here are taken from the tree built by
	 * evalForward.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds an attribute definition of the form lhs.silver:langutil:ast = v(accessAst applied to
	 * each elem, location=lhs.location);. Each part is wrapped in a thunk, so the local lookups
	 * run only when the forward tree is demanded. For a signature top::Expr ::= l::Expr r::Expr in
	 * which both children have an ast and hasLoc holds, the result reads like top.ast =
	 * v(accessAst(l), accessAst(r), location=top.location);.
	 */
	public Node evalForward(final DecoratedNode context) {
		return
			new PattributeDef(new Thunk<PconcreteDefLHS>(new Thunk.Evaluable<PconcreteDefLHS>() { public final PconcreteDefLHS eval() {
				// The left-hand side name comes from the lhsQName local; it is undecorated so it
				// can become a child of the new tree.
				return
					new PconcreteDefLHS(Thunk.<NQName>transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_auto_ast_AutoAst_sv_49_2_lhsQName__ON__silver_compiler_extension_auto_ast_autoAstDcl)),
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							// Location of this statement, read from the annotation of the
							// undecorated node; the same value is used for every generated piece
							// that needs a real position.
							return
								((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
						}
						})
					);
			}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// Punctuation tokens are created with PbogusLoc because they have no source text.
				return
					new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
			}
			}),
				Thunk.<NQName>transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_auto_ast_AutoAst_sv_51_2_astQName__ON__silver_compiler_extension_auto_ast_autoAstDcl)),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return
						new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
				}
				}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// The positional arguments are accessAst applied to each elem; the
					// named-argument list holds a single location entry only when hasLoc is true.
					return
						PmkFullFunctionInvocation.invoke(new OriginContext(context.undecorate(), null),
								new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return
										((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
								}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									// Reuses the user's v (child 1) as the function expression,
									// placed at v's own location rather than at the statement's
									// location.
									return
										new PbaseExpr(Thunk.<NQName>transformUndecorate(context.childDecoratedLazy(1)),
											new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
												return
													((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
											}
											})
										);
								}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return
										new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
											// Fixes accessAst's argument at index 1 to the
											// statement's location, which leaves a function of the
											// remaining argument for map to apply to each elem.
											return
												PaccessAst.factory.invokePartial(new int[]{1}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
													return
														((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
												}
												}
												)});
										}
										}), context.localAsIsLazy(Init.silver_compiler_extension_auto_ast_AutoAst_sv_19_2_elems__ON__silver_compiler_extension_auto_ast_autoAstDcl)
										}, null);
								}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									// The named argument location=lhs.location is passed only when
									// hasLoc holds; otherwise an empty list makes the call purely
									// positional.
									return
										((Boolean)(context.localAsIs(Init.silver_compiler_extension_auto_ast_AutoAst_sv_16_2_hasLoc__ON__silver_compiler_extension_auto_ast_autoAstDcl))).booleanValue()
										? Pcons.invoke(new OriginContext(context.undecorate(), null), 
											new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
												return
													new Ppair(new StringCatter("location"),
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
															// Builds the expression lhs.location from the same
															// lhsQName that appears on the definition's left
															// side.
															return
																new Paccess(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return
																		new PbaseExpr(Thunk.<NQName>transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_auto_ast_AutoAst_sv_49_2_lhsQName__ON__silver_compiler_extension_auto_ast_autoAstDcl)),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																				return
																					((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
																			}
																			})
																		);
																}
																}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return
																		new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
																}
																}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return
																		new PqNameAttrOccur(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																			return
																				PqName.invoke(new OriginContext(context.undecorate(), null),
																						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																							return
																								((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
																						}
																						}),
																						new StringCatter("location")
																				);
																		}
																		}),
																			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																				return
																					((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
																			}
																			})
																		);
																}
																}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
																	return
																		((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
																}
																})
																);
														}
														})
													);
											}
											}),
											ConsCell.nil
										)
										: ConsCell.nil;
								}
								})
							);
					}
					}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// The closing semicolon token is also created with PbogusLoc.
					return
						new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.undecorate(), null)));
				}
				}),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// Location annotation of the generated attribute definition itself.
					return
						((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
				}
				})
			);
	}

	/**
	 * Inherited equations supplied to the forward tree; only downSubst is assigned in this class.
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

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * The fully qualified production name held in Prodleton.NAME.
	 */
	public String getName() {
		return Prodleton.NAME;
	}

	/**
	 * Forces each child and unifies its runtime type with its declared type. A failure on any
	 * child is rethrown as a TraceException that names that child. The result type is fixed to
	 * ProductionStmt.
	 */
	public final TypeRep getType() {
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Abstract_kwd"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_2' of production '" +
				getName() + "'", ex);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_v()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child 'v' of production '" +
				getName() + "'", ex);
		}
		
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_0' of production '" +
				getName() + "'", ex);
		}
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		
	}

	/**
	 * Fills the static equation tables. Locals, synthesized equations, errCheck1's inherited
	 * equations and the forward's downSubst are assigned to slots by key, while the errors
	 * equations are added as pieces to one collection attribute.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is "abstract " followed by v's unparse and then ";", so a v that unparses as foo
		// gives "abstract foo;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("abstract "),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
						new StringCatter(";")
					}, null);
				}

				})
			}, null);
		}

		};
		// vty: v is looked up as a value and the type of its type scheme is taken; this is the
		// constructor's declared type that errCheck1 compares with inferredType.
		localAttributes[Init.silver_compiler_extension_auto_ast_AutoAst_sv_14_2_vty__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return ((Decorable)(((DecoratedNode)(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		}

		};
		// hasLoc is true only if vty has at least one named type and the first one's name is
		// exactly "location". The null test comes first, so because of && head is never applied to
		// an empty list. For example, named types [location, x] give true, and [x, location] give
		// false, since only the head is checked.
		localAttributes[Init.silver_compiler_extension_auto_ast_AutoAst_sv_16_2_hasLoc__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return !Pnull.invoke(new OriginContext(context.undecorate(), null), 
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

					return context.localDecorated(Init.silver_compiler_extension_auto_ast_AutoAst_sv_14_2_vty__ON__silver_compiler_extension_auto_ast_autoAstDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type);
				}

				})) && ((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

					return ((Decorable)Util.uncheckedCast(Phead.invoke(new OriginContext(context.undecorate(), null), 
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

							return context.localDecorated(Init.silver_compiler_extension_auto_ast_AutoAst_sv_14_2_vty__ON__silver_compiler_extension_auto_ast_autoAstDcl).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type);
						}

						})))).decorate(context, ((Lazy[])(null))).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
				}

				}), new StringCatter("location")
			}, null))).booleanValue();
		}

		};
		// elems keeps the signature's input elements for which hasAst holds, with env supplied as
		// its argument at index 1. Children without an ast are dropped both from the generated
		// call and from inferredType, so the two stay aligned.
		localAttributes[Init.silver_compiler_extension_auto_ast_AutoAst_sv_19_2_elems__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return Pfilter.invoke(new OriginContext(context.undecorate(), null), 
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

					return
						PhasAst.factory.invokePartial(new int[]{1}, new Object[]{context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)});
				}

				}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

					// Input elements come from the signature of the frame this statement is
					// decorated with.
					return ((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
				}

				})
			);
		}

		};
		// inferredType is the function type the constructor must have: one positional parameter
		// per elem plus an optional named location parameter, applied by appTypes to the argument
		// types followed by the result type. For two elems with hasLoc true, this is
		// functionType(2, ["location"]) applied to [astType(e1), astType(e2), Location,
		// astType(output)].
		localAttributes[Init.silver_compiler_extension_auto_ast_AutoAst_sv_22_2_inferredType__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return ((NodeFactory)Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

				return
					new PfunctionType(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

						return
							((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.undecorate(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_auto_ast_AutoAst_sv_19_2_elems__ON__silver_compiler_extension_auto_ast_autoAstDcl)
							}, null);
					}

					}), 
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

							// This named-parameter list matches the named argument built in
							// evalForward, so the type check and the generated call agree.
							return
								((Boolean)(context.localAsIs(Init.silver_compiler_extension_auto_ast_AutoAst_sv_16_2_hasLoc__ON__silver_compiler_extension_auto_ast_autoAstDcl))).booleanValue()
								? Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("location"), ConsCell.nil)
								: ConsCell.nil;
						}

						})
					);
			}

			}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

				// Argument types in order: the ast type of each elem, then Location if hasLoc
				// holds, then the ast type of the output element as the last entry, which is the
				// result.
				return
					((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

							return
								new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

										return
											PastType.factory.invokePartial(new int[]{1}, new Object[]{context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)});
									}

									}), context.localAsIsLazy(Init.silver_compiler_extension_auto_ast_AutoAst_sv_19_2_elems__ON__silver_compiler_extension_auto_ast_autoAstDcl)
								}, null);
						}

						}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

							return
								((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

											return
												((Boolean)(context.localAsIs(Init.silver_compiler_extension_auto_ast_AutoAst_sv_16_2_hasLoc__ON__silver_compiler_extension_auto_ast_autoAstDcl))).booleanValue()
												? Pcons.invoke(new OriginContext(context.undecorate(), null), 
													new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
														return
															new PnonterminalType(new StringCatter("silver:core:Location"), ConsCell.nil, Boolean.valueOf(false));
													}
													}), ConsCell.nil)
												: ConsCell.nil;
										}

										}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

											return
												Pcons.invoke(new OriginContext(context.undecorate(), null), 
													new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

														// The result type is the ast type of the signature's
														// output element, found in the same environment that
														// was used for the elems.
														return
															PastType.invoke(new OriginContext(context.undecorate(), null), 
																new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

																	return ((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature);
																}

																}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)
															);
													}

													}), ConsCell.nil
												);
										}

										})
									}, null);
						}

						})
					}, null);
			}

			})
			}, null);
		}

		};
		// The errors slot is created only if it is still null; each of the three pieces repeats
		// this check before adding, so whichever runs first creates the CAerrors.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { ((Object[])(synthesizedAttributes))[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt])).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			// First error piece: it is empty when hasAst holds for the output element in the
			// current environment; otherwise it is one error at the statement's location.
			return PhasAst.invoke(new OriginContext(context.undecorate(), null), 
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

					return ((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature);
				}

				}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).booleanValue()
					? ConsCell.nil
					: Pcons.invoke(new OriginContext(context.undecorate(), null), 
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return
								new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
									new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return
											((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
									}
									}),
									new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
										return
											new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("This lhs '"),
												new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

													return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

																// The message names the output element, for example
																// "This lhs 'top' does not have the
																// 'silver:langutil:ast' attribute." for an output
																// named top.
																return ((Decorable)(((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
															}

															}), new StringCatter("' does not have the 'silver:langutil:ast' attribute.")
														}, null);
												}

												})
											}, null);
									}
									})
								);
						}
						}), ConsCell.nil
					);
		}

		});
		// errCheck1 receives this statement's own finalSubst and downSubst, so its check starts
		// from the substitution given to the statement.
		localInheritedAttributes[Init.silver_compiler_extension_auto_ast_AutoAst_sv_35_2_errCheck1__ON__silver_compiler_extension_auto_ast_autoAstDcl][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
		}

		};
		localInheritedAttributes[Init.silver_compiler_extension_auto_ast_AutoAst_sv_35_2_errCheck1__ON__silver_compiler_extension_auto_ast_autoAstDcl][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
		}

		};
		// Passes the substitution on: the forward receives errCheck1's upSubst as its downSubst,
		// so unifications made by the check are seen by the forwarded tree.
		forwardInheritedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_compiler_extension_auto_ast_AutoAst_sv_35_2_errCheck1__ON__silver_compiler_extension_auto_ast_autoAstDcl).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
		}

		};
		// errCheck1 checks vty (the left side) against inferredType (the right side); the message
		// below prints rightpp as the type the signature yields and leftpp as the constructor's
		// type.
		localAttributes[Init.silver_compiler_extension_auto_ast_AutoAst_sv_35_2_errCheck1__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return new Pcheck(Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_auto_ast_AutoAst_sv_14_2_vty__ON__silver_compiler_extension_auto_ast_autoAstDcl)), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_auto_ast_AutoAst_sv_22_2_inferredType__ON__silver_compiler_extension_auto_ast_autoAstDcl)));
		}

		};
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { ((Object[])(synthesizedAttributes))[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt])).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			// Second error piece: it is empty unless the check reports typeerror.
			return !((Boolean)(context.localDecorated(Init.silver_compiler_extension_auto_ast_AutoAst_sv_35_2_errCheck1__ON__silver_compiler_extension_auto_ast_autoAstDcl).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck))).booleanValue()
				? ConsCell.nil
				: Pcons.invoke(new OriginContext(context.undecorate(), null), 
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return
							new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
								new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									// The type error is placed at v's location rather than at the
									// whole statement's location.
									return
										((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context.childDecoratedLazy(1)))).getAnno_silver_core_location();
								}
								}),
								new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return
										new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter("Signature yields ast type "),
											new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

												return
													new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {


															return context.localDecorated(Init.silver_compiler_extension_auto_ast_AutoAst_sv_35_2_errCheck1__ON__silver_compiler_extension_auto_ast_autoAstDcl).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
														}

														}),
														new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

															return
																new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.undecorate(), null), new Object[]{new StringCatter(", but the supplied ast constructor has type "),
																	new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {


																			return context.localDecorated(Init.silver_compiler_extension_auto_ast_AutoAst_sv_35_2_errCheck1__ON__silver_compiler_extension_auto_ast_autoAstDcl).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
																		}

																		})
																}, null);
														}

														})
													}, null);
											}

											})
										}, null);
								}
								})
							);
					}
					}), ConsCell.nil
				);
		}

		});
		// Third error piece: it is reported only when hasLoc holds and the lookup of
		// silver:core:location occurring on the left-hand nonterminal returns an empty list;
		// because of && the lookup is skipped when hasLoc is false.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { ((Object[])(synthesizedAttributes))[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt])).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return ((Boolean)(context.localAsIs(Init.silver_compiler_extension_auto_ast_AutoAst_sv_16_2_hasLoc__ON__silver_compiler_extension_auto_ast_autoAstDcl))).booleanValue()
				&& Pnull.invoke(new OriginContext(context.undecorate(), null), 
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return
					PgetOccursDcl.invoke(new OriginContext(context.undecorate(), null), new StringCatter("silver:core:location"), 
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

							// The nonterminal name comes from the frame's lhsNtName, not from the
							// output element's type.
							return ((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
						}

						}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)
					);
			}

			})).booleanValue()
				? Pcons.invoke(new OriginContext(context.undecorate(), null), 
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return
							new Perr(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true),
								new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
									return
										((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
								}
								}),
								new StringCatter("Ast constructor wants 'location' but this nonterminal does not have a location")
							);
					}
					}), ConsCell.nil
				)
				: ConsCell.nil;
		}

		});
		// lhsQName rebuilds the signature's output element name as a QName at this statement's
		// location; evalForward uses it for the definition's left side and for lhs.location.
		localAttributes[Init.silver_compiler_extension_auto_ast_AutoAst_sv_49_2_lhsQName__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return PqName.invoke(new OriginContext(context.undecorate(), null),
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return
							((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {

						return ((Decorable)(((Decorable)(((Decorable)(context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))).decorate(context, ((Lazy[])(null))).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
					}

					})
				);
		}

		};
		// astQName names the fully qualified attribute silver:langutil:ast as the attribute that
		// the forward defines.
		localAttributes[Init.silver_compiler_extension_auto_ast_AutoAst_sv_51_2_astQName__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {

			final OriginContext originCtx = context.originCtx;
			return new PqNameAttrOccur(new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return
					PqName.invoke(new OriginContext(context.undecorate(), null),
							new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return
									((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
							}),
							new StringCatter("silver:langutil:ast")
					);
			}
			}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				return
					((Alocation)(Pnew.invoke(new OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
			}
			}));
		}

		};
		
	}

	/**
	 * Runtime type information for this production: its name, its nonterminal, three children and
	 * one annotation, and how to rebuild a node from an AST or from arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PautoAstDcl>  {
		public static final String NAME = "silver:compiler:extension:auto_ast:autoAstDcl";
		public String getName() {
			return Prodleton.NAME;
		}

		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::ProductionStmt ::= 'abstract' v::QName ';' ";
		}

		public int getChildCount() {
			return 3;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return PautoAstDcl.occurs_inh;
		}

		public String[] getChildTypes() {
			return PautoAstDcl.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PautoAstDcl.childInheritedAttributes;
		}

		/**
		 * Rebuilds a node from an AST. The requested type must unify with ProductionStmt, there
		 * must be exactly three child ASTs, and the annotation names must equal exactly
		 * ["silver:core:location"]; each mismatch throws a SilverError before any child is
		 * reified.
		 */
		public PautoAstDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int ia_location = 0;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + PautoAstDcl.Prodleton.NAME + " AST.");
			}

			// Requisition children
			if (childASTs.length != 3) {
				throw new SilverError("Production " + PautoAstDcl.Prodleton.NAME + " expected " +
					3 + " child(ren), but got " +
					childASTs.length + ".");
			}

			// Requisition annotations: exactly a location is expected
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + PautoAstDcl.Prodleton.NAME + " expected " +
					Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
					Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_abstractKwd = null;
			try {
				// Each child is reified against its declared type; a failure is wrapped with the
				// production name, the child's name, the arity 3 and the child's index.
				c_abstractKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Abstract_kwd"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:auto_ast:autoAstDcl", "_G_2", 3, 0, e);
			}

			Object c_v = null;
			try {
				c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:auto_ast:autoAstDcl", "v", 3, 1, e);
			}

			Object c_semi = null;
			try {
				c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:auto_ast:autoAstDcl", "_G_0", 3, 2, e);
			}

			Object location = null;
			try {
				// Index 0 is valid because the annotation names were checked above to equal the
				// single expected name.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:auto_ast:autoAstDcl", "silver:core:location", e);
			}
			return new PautoAstDcl(c_abstractKwd, c_v, c_semi, location);
		}

		/**
		 * Takes the children in positional order 0..2 and the location from annos[0]; counter is
		 * reset to 0 between the two arrays.
		 */
		public PautoAstDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_abstractKwd = children[counter];
			counter++;
			final Object c_v = children[counter];
			counter++;
			final Object c_semi = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PautoAstDcl(
				c_abstractKwd, c_v, c_semi,
				location
			)
			;
		}

	}

	public RTTIManager.Prodleton<PautoAstDcl> getProdleton() {
		return PautoAstDcl.prodleton;
	}

	/**
	 * Single shared Prodleton instance, returned by every getProdleton call.
	 */
	public static final RTTIManager.Prodleton<PautoAstDcl> prodleton = new Prodleton();
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from positional children and annotations[0]; the originCtx argument
			// is not used.
			return new PautoAstDcl(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: a function of three children and a named location argument, applied to
			// Abstract_kwd, QName, Semi_t and Location, with ProductionStmt as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Abstract_kwd")), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		@Override
		public final String toString() {
			return Prodleton.NAME;
		}

	}

}
