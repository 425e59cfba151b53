package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.Init;

/**
 * The monadic forms of the expressions of an implicit equation: an operand (of an operator, or an argument
 * of an application whose parameter is not itself monadic) whose monadic type is a monad is bound, the
 * expression applied to the values bound and the result returned in that monad; an if-then-else binds a
 * monadic condition and returns a plain branch in the monad of the other; with no monadic operand the
 * expression stays as it is, its operands rewritten.
 */
final class MonadExpr {
	private MonadExpr() {
	}

	/** Builds e1 op e2 from the two operands and the operator's location. */
	interface Rebuild {
		Object make(Object e1, Object e2, Object loc);
	}

	private static boolean monadic(final DecoratedNode context, final int child) {
		return isMonad(context, mty(context.childDecorated(child)));
	}

	/** The monadic type: that of the first monadic operand, else the operator's type. */
	static Object mtyperep(final DecoratedNode context, final int e1, final int e2) {
		for (final int child : new int[] {e1, e2}) {
			if (monadic(context, child)) {
				// The first monadic operand wins (e1 before e2); its monad decides the result
				// type.
				return context.childDecorated(child).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
			}
		}
		return context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
	}

	/** Builds an expression from its operands (rewritten, or the names bound to them) and its location. */
	interface RebuildAll {
		Object make(Object[] es, Object loc);
	}

	private static Object mty(final DecoratedNode e) {
		return e.synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
	}

	private static Object rw(final DecoratedNode e) {
		return e.synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
	}

	/** Whether ty is a monadic type; a type variable (a polymorphic parameter) is not one. */
	private static boolean isMonad(final DecoratedNode context, final Object ty) {
		final Object t = Util.demand(ty);
		// The type is demanded first so a thunk is tested; type variables and skolems are excluded
		// before isMonad is asked, so a polymorphic operand is never bound.
		return !(t instanceof silver.compiler.definition.type.PvarType || t instanceof silver.compiler.definition.type.PskolemType) && PisMonad.invoke(new OriginContext(context.undecorate(), null), ty, context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)).booleanValue();
	}

	/** bind(e1', \x1 -> bind(e2', \x2 -> return(x1 op x2))) for the monadic operands, the others as they are. */
	static Object rewritten(final DecoratedNode context, final int e1, final int e2, final Rebuild rebuild) {
		return rewrittenAll(context, new int[] {e1, e2}, new RebuildAll() {
			public Object make(final Object[] es, final Object loc) {
				return rebuild.make(es[0], es[1], loc);
			}
		});
	}

	/** The same for operands given by their child indices. */
	static Object rewrittenAll(final DecoratedNode context, final int[] children, final RebuildAll rebuild) {
		final DecoratedNode[] ops = new DecoratedNode[children.length];
		final boolean[] bound = new boolean[children.length];
		for (int i = 0; i < children.length; i++) {
			ops[i] = context.childDecorated(children[i]);
			bound[i] = monadic(context, children[i]);
		}
		return bindAll(context, ops, bound, rebuild, true);
	}

	/** The monadic type of an expression whose value is of type inner: the first monadic operand's monad over inner. */
	static Object mtyperepOver(final DecoratedNode context, final int[] children, final Object inner) {
		for (final int child : children) {
			if (monadic(context, child)) {
				return PmonadOfType.invoke(new OriginContext(context.undecorate(), null), mty(context.childDecorated(child)), inner);
			}
		}
		return context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
	}

	/** bind(o1', \x1 -> ... build(x1, ...)) over the operands bound, the result returned in the monad when ret. */
	private static Object bindAll(final DecoratedNode context, final DecoratedNode[] ops, final boolean[] bound, final RebuildAll rebuild, final boolean ret) {
		final OriginContext ctx = new OriginContext(context.undecorate(), null);
		final Object loc = ((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location();
		final Object[] rs = new Object[ops.length];
		boolean any = false;
		for (int i = 0; i < ops.length; i++) {
			rs[i] = rw(ops[i]);
			any |= bound[i];
		}
		// With nothing bound, the rewritten operands are rebuilt as they are and no return is
		// added, even when ret is set.
		if (!any) {
			return rebuild.make(rs, loc);
		}
		final silver.core.NLocation l = (silver.core.NLocation) Util.demand(loc);
		// Bound names are "__implicit_" plus the location's index plus the operand's 1-based
		// position (index 42, second operand gives "__implicit_42_2"), so binds of expressions at
		// different locations get different names.
		final String prefix = "__implicit_" + l.decorate(common.TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_index__ON__silver_core_Location) + "_";
		final Object[] args = new Object[ops.length];
		for (int i = 0; i < ops.length; i++) {
			args[i] = bound[i] ? ref(ctx, prefix + (i + 1), loc) : rs[i];
		}
		Object body = rebuild.make(args, loc);
		// Only when ret is set is the rebuilt body wrapped in return; an if with a monadic branch
		// passes false, since its body is already in the monad.
		if (ret) {
			body = PbuildApplication.invoke(ctx, PmonadReturn.invoke(ctx, loc), list(body), l);
		}
		// Binds are wrapped from the last operand outward, so the first bound operand's bind is
		// outermost and effects run in operand order: with operands 1 and 3 bound, bind(o1', \__1
		// -> bind(o3', \__3 -> body)).
		for (int i = ops.length - 1; i >= 0; i--) {
			if (bound[i]) {
				body = bind(ctx, mty(ops[i]), rs[i], prefix + (i + 1), body, loc, l);
			}
		}
		return body;
	}

	/** The arguments of an application, or null where one is not a plain expression (a '_' or a named one). */
	private static DecoratedNode[] appArgs(DecoratedNode es) {
		final java.util.LinkedList<DecoratedNode> args = new java.util.LinkedList<DecoratedNode>();
		while (true) {
			final boolean one = es.undecorate() instanceof silver.compiler.definition.core.PoneAppExprs;
			if (!one && !(es.undecorate() instanceof silver.compiler.definition.core.PsnocAppExprs)) {
				return null;
			}
			// AppExprs is a snoc list, so the last node holds the rightmost argument; addFirst
			// while walking left restores source order.
			final DecoratedNode last = es.childDecorated(one ? silver.compiler.definition.core.PoneAppExprs.i_e : silver.compiler.definition.core.PsnocAppExprs.i_e);
			if (!(last.undecorate() instanceof silver.compiler.definition.core.PpresentAppExpr)) {
				return null;
			}
			args.addFirst(last.childDecorated(silver.compiler.definition.core.PpresentAppExpr.i_e));
			if (one) {
				return args.toArray(new DecoratedNode[args.size()]);
			}
			es = es.childDecorated(silver.compiler.definition.core.PsnocAppExprs.i_es);
		}
	}

	/** Which arguments are bound: those of a monadic type given for a parameter that is not monadic. */
	private static boolean[] appBound(final DecoratedNode context, final DecoratedNode[] args) {
		final DecoratedNode f = context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_e);
		common.ConsCell params = (common.ConsCell) silver.compiler.definition.type.PperformSubstitution.invoke(new OriginContext(context.undecorate(), null),
			f.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
			f.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr))
			.decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
		final boolean[] bound = new boolean[args.length];
		for (int i = 0; i < args.length; i++) {
			// An argument past the function's known input types is bound whenever it is monadic;
			// one given for a monadic parameter is passed as it is.
			bound[i] = isMonad(context, mty(args[i])) && (params.nil() || !isMonad(context, params.head()));
			// Once the parameter types run out, params stays nil for the remaining arguments.
			params = params.nil() ? params : params.tail();
		}
		return bound;
	}

	/** f(a1, ..., an): the monad of the first argument bound over the function's result, unless that is monadic. */
	static Object applicationMtyperep(final DecoratedNode context) {
		final Object ty = context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		final DecoratedNode[] args = appArgs(context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_es));
		// If the application's own type is already a monad, or its arguments are not all plain
		// expressions, its type is left unchanged.
		if (args == null || isMonad(context, ty)) {
			return ty;
		}
		final boolean[] bound = appBound(context, args);
		for (int i = 0; i < args.length; i++) {
			if (bound[i]) {
				return PmonadOfType.invoke(new OriginContext(context.undecorate(), null), mty(args[i]), ty);
			}
		}
		return ty;
	}

	/**
	 * (\a1 ... an f -> bind(a_i, \a_i -> ... return(f(a1, ..., an))))(a1', ..., an', f') over the monadic
	 * arguments a_i (buildMonadApplicationLambda); the result of a function that returns a monad is not
	 * returned again.
	 */
	static Object applicationRewritten(final DecoratedNode context) {
		final DecoratedNode[] args = appArgs(context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_es));
		// Such an application is returned unrewritten, its operands included.
		if (args == null) {
			return context.undecorate();
		}
		final OriginContext ctx = new OriginContext(context.undecorate(), null);
		final DecoratedNode f = context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_e);
		final boolean[] bound = appBound(context, args);
		// The extra last slot holds f', which the lambda takes after all the arguments.
		final Object[] rs = new Object[args.length + 1];
		final java.util.ArrayList<Object> realtys = new java.util.ArrayList<Object>();
		final java.util.ArrayList<Object> monadTysLocs = new java.util.ArrayList<Object>();
		final Object funType = silver.compiler.definition.type.PperformSubstitution.invoke(ctx, f.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
			f.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
		// A bound argument's parameter is of its monadic type, another's of the function's parameter type (so that a wrong argument is named).
		common.ConsCell params = (common.ConsCell) ((common.Decorable) funType).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
		for (int i = 0; i < args.length; i++) {
			rs[i] = rw(args[i]);
			realtys.add(bound[i] || params.nil() ? mty(args[i]) : params.head());
			params = params.nil() ? params : params.tail();
			if (bound[i]) {
				// Each bound argument is paired with its monadic type and its 1-based position.
				monadTysLocs.add(new silver.core.Ppair(mty(args[i]), Integer.valueOf(i + 1)));
			}
		}
		rs[args.length] = rw(f);
		final silver.core.NLocation l = (silver.core.NLocation) Util.demand(((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location());
		// Nothing to bind: f' is applied directly to the rewritten arguments; copyOf drops f's
		// slot.
		if (monadTysLocs.isEmpty()) {
			return PbuildApplication.invoke(ctx, rs[args.length], list(java.util.Arrays.copyOf(rs, args.length)), l);
		}
		final Object lambda = PbuildMonadApplicationLambda.invoke(ctx, list(realtys.toArray()), list(monadTysLocs.toArray()), funType,
			Boolean.valueOf(!isMonad(context, context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr))), l);
		return PbuildApplication.invoke(ctx, lambda, list(rs), l);
	}

	private static common.ConsCell list(final Object... items) {
		common.ConsCell c = common.ConsCell.nil;
		// Built from the back so the list keeps the items' order.
		for (int i = items.length - 1; i >= 0; i--) {
			c = new common.ConsCell(items[i], c);
		}
		return c;
	}

	/** if c then t else e: the monadic type of a monadic branch, else the condition's monad over the branches' type. */
	static Object ifMtyperep(final DecoratedNode context, final int c, final int t, final int e) {
		if (monadic(context, t)) {
			return mty(context.childDecorated(t));
		}
		if (monadic(context, e)) {
			return mty(context.childDecorated(e));
		}
		// Neither branch is monadic: the condition's monad over the then-branch type, or the plain
		// type if the condition is not monadic either.
		return mtyperepOver(context, new int[] {c}, context.childDecorated(t).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
	}

	/** bind(c', \x -> if x then t' else e'), a plain branch returned in the monad of a monadic other one. */
	static Object ifRewritten(final DecoratedNode context, final int c, final int t, final int e) {
		final boolean mt = monadic(context, t);
		final boolean me = monadic(context, e);
		// Only the condition is ever bound; the result is returned in the monad only when neither
		// branch is monadic.
		return bindAll(context, new DecoratedNode[] {context.childDecorated(c)}, new boolean[] {monadic(context, c)}, new RebuildAll() {
			public Object make(final Object[] es, final Object loc) {
				final silver.core.NLocation l = (silver.core.NLocation) Util.demand(loc);
				final OriginContext ctx = new OriginContext(context.undecorate(), null);
				Object rt = rw(context.childDecorated(t));
				Object re = rw(context.childDecorated(e));
				// Exactly one branch is monadic: the plain one is wrapped in return so both
				// branches share the monadic type.
				if (me && !mt) {
					rt = PbuildApplication.invoke(ctx, PmonadReturn.invoke(ctx, loc), list(rt), l);
				}
				if (mt && !me) {
					re = PbuildApplication.invoke(ctx, PmonadReturn.invoke(ctx, loc), list(re), l);
				}
				return new silver.compiler.definition.core.PifThenElse(new silver.compiler.definition.core.TIf_kwd(new StringCatter("if"), l), es[0],
					new silver.compiler.definition.core.TThen_kwd(new StringCatter("then"), l), rt,
					new silver.compiler.definition.core.TElse_kwd(new StringCatter("else"), l), re, loc);
			}
		}, !mt && !me);
	}

	/**
	 * The operands get the expected monad and the substitution of the expression, and are used
	 * monadically when they are of a monad (the expression binds them).
	 */
	static void passInherited(final common.Lazy[][] childInhs, final int... children) {
		for (final int child : children) {
			// These equations are evaluated on the parent node, so child indexes the operand and
			// the parent's values are copied down unchanged.
			final common.Lazy[] inh = childInhs[child];
			inh[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					return context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
				}
			};
			inh[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					return context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
				}
			};
			inh[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadicallyUsed__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
				public final Object eval(final DecoratedNode context) {
					// The operand is used monadically exactly when the parent binds it.
					return Boolean.valueOf(monadic(context, child));
				}
			};
		}
	}

	/** The implicit attributes that an expression accesses (notExplicitAttributes): those its operands access. */
	static void passNotExplicit(final common.Lazy[] synAttrs, final int... children) {
		synAttrs[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final DecoratedNode[] es = new DecoratedNode[children.length];
				for (int i = 0; i < children.length; i++) {
					es[i] = context.childDecorated(children[i]);
				}
				return notExplicit(es);
			}
		};
	}

	/** f(a1, ..., an): those of f and of its arguments. */
	static Object applicationNotExplicit(final DecoratedNode context) {
		final DecoratedNode[] args = appArgs(context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_es));
		// f comes first; copyOf pads with nulls to 1 + n slots, filled with the arguments below;
		// with no plain argument list only f's attributes are collected.
		final DecoratedNode[] es = java.util.Arrays.copyOf(new DecoratedNode[] {context.childDecorated(silver.compiler.definition.core.PapplicationExpr.i_e)}, 1 + (args == null ? 0 : args.length));
		for (int i = 1; i < es.length; i++) {
			es[i] = args[i - 1];
		}
		return notExplicit(es);
	}

	private static common.ConsCell notExplicit(final DecoratedNode[] es) {
		common.ConsCell r = common.ConsCell.nil;
		// Appending from the last operand backward keeps the result in operand order.
		for (int i = es.length - 1; i >= 0; i--) {
			r = common.AppendCell.append((common.ConsCell) es[i].synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr), r);
		}
		return r;
	}

	/** e.q: q's name at the access when q is an implicit attribute (implicitSynDcl, implicitInhDcl). */
	static Object accessNotExplicit(final DecoratedNode context, final int q) {
		final DecoratedNode dq = (DecoratedNode) context.childAsIs(q);
		Object dcl = Util.demand(dq.synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur));
		// The declaration may come decorated; it is undecorated so its production class can be
		// tested.
		dcl = dcl instanceof DecoratedNode ? ((DecoratedNode) dcl).undecorate() : dcl;
		if (!(dcl instanceof PimplicitSynDcl || dcl instanceof PimplicitInhDcl)) {
			return common.ConsCell.nil;
		}
		// A one-element list pairing the attribute's name with the access's location.
		return list(new silver.core.Ppair(dq.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), ((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location()));
	}

	private static Object bind(final OriginContext ctx, final Object mty, final Object rewritten, final String name, final Object body, final Object loc, final silver.core.NLocation l) {
		// The lambda's parameter has the monad's inner type, the type of the value bind passes it.
		final Object lambda = PbuildLambda.invoke(ctx, new StringCatter(name), PmonadInnerType.invoke(ctx, mty, loc), body, loc);
		return PbuildApplication.invoke(ctx, PmonadBind.invoke(ctx, loc), list(rewritten, lambda), l);
	}

	private static Object ref(final OriginContext ctx, final String name, final Object loc) {
		return new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(ctx, loc, new StringCatter(name)), loc);
	}
}
