/*
 * Models one bind step of a do body, written "n::t <- e; rest", as a tree node with seven children
 * kept unforced until a typed getter demands and caches them. initProductionAttributeDefinitions
 * fills static Lazy tables shared by every instance, and getSynthesized and getLocal only index
 * those tables, so lookups yield null until it has run. The transform attribute chooses between
 * this node's applicativeTransform, when isApplicative holds, and a call to silver:core:bind on e
 * and the local cont, a one-parameter lambda over n::t whose body is rest's transform. Prodleton
 * rebuilds nodes from ASTs or plain arrays after checking type, child count and annotations, and
 * Factory builds them from invocation arguments.
 */
package silver.compiler.extension.do_notation;

import common.Lazy;

import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.TColonColon_t;
import silver.core.NOriginInfo;

public final class PbindExprDoBody extends NDoBody {

	/**
	 * Child index constants; each value matches the case in getChild and getChildLazy and the slot
	 * in childTypes and childInheritedAttributes, so i_e = 4 selects the Expr child and i_rest = 6
	 * the nested DoBody.
	 */
	public static final int i_n = 0;


	public static final int i__G_5 = 1;


	public static final int i_t = 2;


	public static final int i__G_3 = 3;


	public static final int i_e = 4;


	public static final int i__G_1 = 5;


	public static final int i_rest = 6;

	/**
	 * One entry per child position; positions 1, 3 and 5 hold token children and carry null
	 * instead of a nonterminal name.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:Expr",null,"silver:compiler:extension:do_notation:DoBody"};
	/**
	 * Count of local slots, which sizes occurs_local, localAttributes, localInheritedAttributes
	 * and localInhContextTypeVars alike.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_bindExprDoBody;
	/**
	 * Indexed by local slot and read back through getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDoBody.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDoBody.num_syn_attrs];
	/**
	 * Seven rows, one per child; the static block allocates rows 0, 2, 4 and 6 only, so the token
	 * rows stay null and getChildInheritedAttributes(1) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Every child gets -1 here, one entry per position 0 to 6.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each row is sized by the inherited-attribute count of that child's nonterminal, so a
		// child's inherited equations are indexed the same way as on its own type.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childInheritedAttributes[6] = new Lazy[NDoBody.num_inh_attrs];
	}

	/**
	 * Children are held as Object because each may be an unevaluated value or an already computed
	 * node; the getters overwrite the field with the demanded result so later calls reuse it.
	 */
	private Object child_n;
	private Object child_doubleColon;
	private Object child_t;
	private Object child_larrow;
	private Object child_e;
	private Object child_semi;
	private Object child_rest;
	/**
	 * The location annotation goes to the superclass; the seven children are stored exactly as
	 * given, without being forced.
	 */
	public PbindExprDoBody(final NOriginInfo origin, final Object c_n, final Object c_doubleColon, final Object c_t, final Object c_larrow, final Object c_e, final Object c_semi, final Object c_rest, final Object anno_silver_core_location) {
		super(anno_silver_core_location);
		this.child_n = c_n;
		this.child_doubleColon = c_doubleColon;
		this.child_t = c_t;
		this.child_larrow = c_larrow;
		this.child_e = c_e;
		this.child_semi = c_semi;
		this.child_rest = c_rest;
	}
	/**
	 * Same as the full constructor with a null origin.
	 */
	public PbindExprDoBody(final Object c_n, final Object c_doubleColon, final Object c_t, final Object c_larrow, final Object c_e, final Object c_semi, final Object c_rest, final Object anno_silver_core_location) {
		this(null, c_n, c_doubleColon, c_t, c_larrow, c_e, c_semi, c_rest, anno_silver_core_location);
	}
	/**
	 * Demands the stored value, casts it to the child's type and caches it back into the field; a
	 * value of another type fails at the cast.
	 */
	public final silver.compiler.definition.core.NName getChild_n() {
		silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_n);
		child_n = result;
		return result;
	}
	public final TDoDoubleColon_t getChild__G_5() {
		TDoDoubleColon_t result = (TDoDoubleColon_t) common.Util.demand(child_doubleColon);
		child_doubleColon = result;
		return result;
	}
	public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
		silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_t);
		child_t = result;
		return result;
	}
	public final TLArrow_t getChild__G_3() {
		TLArrow_t result = (TLArrow_t) common.Util.demand(child_larrow);
		child_larrow = result;
		return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final silver.compiler.definition.core.TSemi_t getChild__G_1() {
		silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child_semi);
		child_semi = result;
		return result;
	}
	public final NDoBody getChild_rest() {
		NDoBody result = (NDoBody) common.Util.demand(child_rest);
		child_rest = result;
		return result;
	}
	/**
	 * Forces the requested child through its typed getter; any index outside 0 to 6 returns null
	 * rather than throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild_n();
			case 1: return this.getChild__G_5();
			case 2: return this.getChild_t();
			case 3: return this.getChild__G_3();
			case 4: return this.getChild_e();
			case 5: return this.getChild__G_1();
			case 6: return this.getChild_rest();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, which is still unforced unless the matching getter or getChild
	 * has already run for that position.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child_n;
			case 1: return this.child_doubleColon;
			case 2: return this.child_t;
			case 3: return this.child_larrow;
			case 4: return this.child_e;
			case 5: return this.child_semi;
			case 6: return this.child_rest;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 7;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:do_notation:bindExprDoBody erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int j) {
		return forwardInheritedAttributes[j];
	}
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:do_notation:bindExprDoBody";
	}
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_n()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:do_notation:bindExprDoBody'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t"), common.Reflection.getType(this.getChild__G_5()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:do_notation:bindExprDoBody'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(this.getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:do_notation:bindExprDoBody'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:do_notation:LArrow_t"), common.Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:do_notation:bindExprDoBody'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:do_notation:bindExprDoBody'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_1()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:do_notation:bindExprDoBody'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), common.Reflection.getType(this.getChild_rest()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:do_notation:bindExprDoBody'", e);
		}
		// Reached only when all seven checks succeed; the node itself always has type DoBody.
		return new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
	}
	/**
	 * Writes each equation into the static tables by the attribute index from Init; running it
	 * again replaces the same entries with equivalent objects.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse joins n, "::", t, " <- ", e, "; " and rest's unparse in that order, so n "x", t
		// "Integer", e "f()" and rest "return x;" give "x::Integer <- f(); return x;".
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter((common.StringCatter) ((common.DecoratedNode) context.childDecorated(0)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter("::"), new common.StringCatter((common.StringCatter) ((common.DecoratedNode) context.childDecorated(2)).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter(new common.StringCatter(" <- "), new common.StringCatter((common.StringCatter) ((common.DecoratedNode) context.childDecorated(4)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter("; "), (common.StringCatter) ((common.DecoratedNode) context.childDecorated(6)).synthesized(silver.compiler.extension.do_notation.Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody)))))));
			}
		};


		// Combines e's freeVars with rest's bindingFreeVars through the tree-set Semigroup append;
		// for e using {a} and rest reporting {b} the result is {a, b}, and n is not taken out of
		// the set.
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return ((common.NodeFactory) common.Util.uncheckedCast(new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(new common.OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(6, silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody)}, null);
			}
		};


		// Applicative only if the bound name is not used later in the body
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Uses && so rest's isApplicative is only demanded when n's name is absent from
				// rest's bindingFreeVars; with n "x" and rest's set {x, y} the result is false
				// straight away.
				return (Boolean) (!silver.util.treeset.Pcontains.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(6, silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody)) && (Boolean) context.childDecorated(6).synthesized(silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody));
			}
		};


		// Prepends one parameter element n::t to rest's bindings, so the list follows source order
		// with this step's binding first.
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_bindings__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// A fresh ColonColon_t token with a bogus location is built because the
						// element needs that token type, while child 1 has type DoDoubleColon_t.
						return new PproductionRHSElem(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
							}
						}), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The element's location is this node's location annotation, read
								// through silver.core.Pnew on the context.
								return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						}));
					}
				}), context.childDecoratedSynthesizedLazy(6, silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_bindings__ON__silver_compiler_extension_do_notation_DoBody));
			}
		};


		// Prepends the undecorated e to rest's exprs, giving the bound expressions in source
		// order.
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_exprs__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), context.childDecoratedSynthesizedLazy(6, silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_exprs__ON__silver_compiler_extension_do_notation_DoBody));
			}
		};


		// A bind step adds nothing to the result, so it passes rest's result through unchanged.
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_result__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return context.childDecorated(6).synthesized(silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_result__ON__silver_compiler_extension_do_notation_DoBody);
			}
		};



		// Local cont: a lambda taking n::t whose body is the rest's transform
		localAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_Syntax_sv_50_2_cont__ON__silver_compiler_extension_do_notation_bindExprDoBody] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Builds the lambda from three parts: a parameter list, rest's transform as body,
				// and this node's location.
				return new silver.compiler.modification.lambda_fn.Plambdap(new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The parameter list is a cons of the single element n::t onto an empty
						// list, so the lambda takes exactly one argument.
						return new silver.compiler.definition.core.PproductionRHSCons(new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Same element shape as in bindings: n, a synthetic ColonColon_t
								// token, t and this node's location.
								return new PproductionRHSElem(common.Thunk.transformUndecorate(context.childDecoratedLazy(0)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)));
									}
								}), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The empty tail ends the parameter list; it and the cons cell
								// both carry this node's location.
								return new silver.compiler.definition.core.PproductionRHSNil(new common.Thunk(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
							}
						}));
					}
				}), context.childDecoratedSynthesizedLazy(6, silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		};


		// Applicative form if possible, otherwise silver:core:bind(e, cont)
		synthesizedAttributes[silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// When isApplicative is true this returns this node's own applicativeTransform,
				// and cont is never built; otherwise it builds a call to silver:core:bind, so
				// "x::Integer <- get(); rest" becomes bind(get(), lambda x::Integer -> rest's
				// transform).
				return ((Boolean) context.synthesized(silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody)) ? context.synthesized(silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_applicativeTransform__ON__silver_compiler_extension_do_notation_DoBody) : silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context))).getAnno_silver_core_location();
					}
				}), new common.StringCatter("silver:core:bind"), new common.Thunk(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The argument list is e first, then the cont local, then the empty list,
						// matching bind's order of monadic value before continuation.
						return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(4)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_Syntax_sv_50_2_cont__ON__silver_compiler_extension_do_notation_bindExprDoBody)), common.ConsCell.nil);
							}
						}));
					}
				}));
			}
		};

	}
	/**
	 * Runtime registration for this production, used to rebuild nodes from AST values and from
	 * plain child and annotation arrays.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PbindExprDoBody> {
		@Override
		public PbindExprDoBody reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The assert only runs when Java assertions are enabled; without them, unequal lengths
			// are caught later by the annotation name check or by indexing.
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:bindExprDoBody AST.");
			}
			if (childASTs.length != 7) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:bindExprDoBody expected 7 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs exactly one name, "silver:core:location", in that position,
			// which is why annotationASTs[0] can be read as the location below.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:bindExprDoBody expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_n;
			try {
				// Each child is reified against its declared type; a failure is rewrapped with the
				// child's name, the child count 7 and its index, so the trace points at the child
				// that failed.
				c_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindExprDoBody", "n", 7, 0, e);
			}
			final Object c_doubleColon;
			try {
				c_doubleColon = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindExprDoBody", "_G_5", 7, 1, e);
			}
			final Object c_t;
			try {
				c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindExprDoBody", "t", 7, 2, e);
			}
			final Object c_larrow;
			try {
				c_larrow = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:do_notation:LArrow_t"), childASTs[3]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindExprDoBody", "_G_3", 7, 3, e);
			}
			final Object c_e;
			try {
				c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindExprDoBody", "e", 7, 4, e);
			}
			final Object c_semi;
			try {
				c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindExprDoBody", "_G_1", 7, 5, e);
			}
			final Object c_rest;
			try {
				c_rest = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), childASTs[6]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindExprDoBody", "rest", 7, 6, e);
			}
			final Object anno_silver_core_location;
			try {
				// The location annotation is reified last, after all seven children have
				// succeeded.
				anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:do_notation:bindExprDoBody", "silver:core:location", e);
			}
			return new PbindExprDoBody(c_n, c_doubleColon, c_t, c_larrow, c_e, c_semi, c_rest, anno_silver_core_location);
		}
		@Override
		public PbindExprDoBody constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object c_n = (children[counter]);
			counter++;
			final Object c_doubleColon = (children[counter]);
			counter++;
			final Object c_t = (children[counter]);
			counter++;
			final Object c_larrow = (children[counter]);
			counter++;
			final Object c_e = (children[counter]);
			counter++;
			final Object c_semi = (children[counter]);
			counter++;
			final Object c_rest = (children[counter]);
			counter++;
			counter = 0;
			final Object anno_silver_core_location = (annotations[counter]);
			counter++;
			return new PbindExprDoBody(c_n, c_doubleColon, c_t, c_larrow, c_e, c_semi, c_rest, anno_silver_core_location);
		}
		public String getName() {
			return "silver:compiler:extension:do_notation:bindExprDoBody";
		}
		public common.RTTIManager.Nonterminalton<NDoBody> getNonterminalton() {
			return NDoBody.nonterminalton;
		}
		public String getTypeUnparse() {
			// Signature text of the production, listing the named children and the unnamed token
			// children in child order.
			return "top::DoBody ::= n::Name DoDoubleColon_t t::TypeExpr '<-' e::Expr ';' rest::DoBody ";
		}
		/**
		 * Must agree with getNumberOfChildren and the length check in reify.
		 */
		public int getChildCount() {
			return 7;
		}
		public int getAnnoCount() {
			// One annotation, the location, matching expectedAnnotationNames in reify.
			return 1;
		}
		public String[] getOccursInh() {
			return PbindExprDoBody.occurs_inh;
		}
		public String[] getChildTypes() {
			return PbindExprDoBody.childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return PbindExprDoBody.childInheritedAttributes;
		}
	}
	/**
	 * Every instance returns the single shared static Prodleton.
	 */
	public common.RTTIManager.Prodleton<PbindExprDoBody> getProdleton() {
		return prodleton;
	}
	public static final common.RTTIManager.Prodleton<PbindExprDoBody> prodleton = new Prodleton();
	/**
	 * Builds nodes positionally from the invocation arguments; originCtx is passed in but not
	 * used, so the node is created without origin information.
	 */
	public static final class Factory extends common.NodeFactory<NDoBody> {
		@Override
		public final NDoBody invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PbindExprDoBody(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a seven-argument function with the named annotation location, applied
			// in turn to the seven child types, then Location, then the DoBody result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:extension:do_notation:LArrow_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:do_notation:bindExprDoBody";
		}
	}
	public static final common.NodeFactory<NDoBody> factory = new Factory();
}
