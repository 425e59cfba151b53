package silver.compiler.extension.implicit_monads;

import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.Init;

/**
 * The monadic forms of the binary operators (e1 op e2) in an implicit equation: an operand whose monadic
 * type is a monad is bound, the operator applied to the values bound and the result returned in that
 * monad; with no monadic operand the operator stays as it is.
 */
final class MonadExpr {
	private MonadExpr() {
	}

	/** Builds e1 op e2 from the two operands and the operator's location. */
	interface Rebuild {
		Object make(Object e1, Object e2, Object loc);
	}

	private static boolean monadic(final DecoratedNode context, final int child) {
		return PisMonad.invoke(new OriginContext(context.undecorate(), null), context.childDecorated(child).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr),
			context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)).booleanValue();
	}

	/** The monadic type: that of the first monadic operand, else the operator's type. */
	static Object mtyperep(final DecoratedNode context, final int e1, final int e2) {
		for (final int child : new int[] {e1, e2}) {
			if (monadic(context, child)) {
				return context.childDecorated(child).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
			}
		}
		return context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
	}

	/** bind(e1', \x1 -> bind(e2', \x2 -> return(x1 op x2))) for the monadic operands, the others as they are. */
	static Object rewritten(final DecoratedNode context, final int e1, final int e2, final Rebuild rebuild) {
		final OriginContext ctx = new OriginContext(context.undecorate(), null);
		final Object loc = ((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location();
		final Object r1 = context.childDecorated(e1).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
		final Object r2 = context.childDecorated(e2).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
		final boolean m1 = monadic(context, e1);
		final boolean m2 = monadic(context, e2);
		if (!m1 && !m2) {
			return rebuild.make(r1, r2, loc);
		}
		final silver.core.NLocation l = (silver.core.NLocation) Util.demand(loc);
		final String n1 = "__implicit_" + l.decorate(common.TopNode.singleton, (common.Lazy[]) null).synthesized(silver.core.Init.silver_core_index__ON__silver_core_Location) + "_1";
		final String n2 = n1.substring(0, n1.length() - 1) + "2";
		Object body = rebuild.make(m1 ? ref(ctx, n1, loc) : r1, m2 ? ref(ctx, n2, loc) : r2, loc);
		body = apply(PmonadReturn.invoke(ctx, loc), new Object[] {body}, l);
		if (m2) {
			body = bind(ctx, context, e2, r2, n2, body, loc, l);
		}
		if (m1) {
			body = bind(ctx, context, e1, r1, n1, body, loc, l);
		}
		return body;
	}

	private static Object bind(final OriginContext ctx, final DecoratedNode context, final int child, final Object rewritten, final String name, final Object body, final Object loc, final silver.core.NLocation l) {
		final Object mty = context.childDecorated(child).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
		final Object lambda = PbuildLambda.invoke(ctx, new StringCatter(name), PmonadInnerType.invoke(ctx, mty, loc), body, loc);
		return apply(PmonadBind.invoke(ctx, loc), new Object[] {rewritten, lambda}, l);
	}

	private static Object ref(final OriginContext ctx, final String name, final Object loc) {
		return new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(ctx, loc, new StringCatter(name)), loc);
	}

	/** f(a1, ..., an). */
	private static Object apply(final Object f, final Object[] args, final silver.core.NLocation l) {
		Object es = new silver.compiler.definition.core.PoneAppExprs(new silver.compiler.definition.core.PpresentAppExpr(args[0], l), l);
		for (int i = 1; i < args.length; i++) {
			es = new silver.compiler.definition.core.PsnocAppExprs(es, new silver.compiler.definition.core.TComma_t(new StringCatter(","), l), new silver.compiler.definition.core.PpresentAppExpr(args[i], l), l);
		}
		return new silver.compiler.definition.core.PapplicationExpr(f, new silver.compiler.definition.core.TLParen_t(new StringCatter("("), l), es, new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), l), l);
	}
}
