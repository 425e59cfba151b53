/*
 * Builds, for the attribute equations of implicit monads, the syntax trees for a monadic function
 * application and for a case expression over monadic values. Each helper reads children, locals or
 * inherited attributes of a DecoratedNode and combines the results of generated production
 * invokers. bindStep and funApp build the body of PbuildMonadApplicationBody: bindStep takes the
 * head of monadTysLocs and re-invokes that production on the tail, and funApp builds the final
 * call of f. conCase, varCase and subCase recurse through PmonadCompilePatternGroups and
 * PmonadCompileCaseExpr, each step consuming either one rule group or one matched value.
 * caseRewritten wraps the compiled case in return and then in one bind for each pair that
 * caseBindings reports.
 */
package silver.compiler.extension.implicit_monads;

import common.ConsCell;
import common.DecoratedNode;
import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.extension.patternmatching.PmatchRule;
import silver.core.NLocation;

/**
 * The work of the locals of the monadic application (buildMonadApplicationLambda and
 * buildMonadApplicationBody: a lambda over the arguments a1..an and the function f that binds each
 * monadic argument in turn and then applies f) and of the monadic case compilation
 * (monadCompileCaseExpr, monadCompilePatternGroups, monadAllConCaseTransform,
 * monadicMatchTypesNames), on the same rules as the case compilation of patternmatching.
 */
final class MonadCase {
	/**
	 * Only static helpers; the private constructor blocks instances.
	 */
	private MonadCase() {
	}

	/**
	 * Conses from the last element backwards, so the ConsCell keeps the order of items; an empty
	 * list gives ConsCell.nil.
	 */
	private static ConsCell list(final java.util.List<?> items) {
		ConsCell l = ConsCell.nil;
		for (int i = items.size() - 1; i >= 0; i--) {
			l = new ConsCell(items.get(i), l);
		}
		return l;
	}

	/**
	 * Every invoke in this class gets an origin context whose origin is the undecorated node that
	 * the attribute is computed on.
	 */
	private static OriginContext ctx(final DecoratedNode context) {
		return new OriginContext(context.undecorate(), null);
	}

	/**
	 * A plain name expression, such as a reference to "a2" or "f", placed at loc.
	 */
	private static Object ref(final OriginContext ctx, final String name, final Object loc) {
		return new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(ctx, loc, new StringCatter(name)), loc);
	}

	/** The monad the application binds in: that of the first monadic argument. */
	static Object monadTypeOf(final DecoratedNode context) {
		final ConsCell monadTysLocs = (ConsCell) context.childAsIs(PbuildMonadApplicationLambda.i_monadTysLocs);
		// With no monadic argument the function type is the fallback; otherwise the monad comes
		// from fst of the first (type, index) pair.
		if (monadTysLocs.nil()) {
			return context.childAsIs(PbuildMonadApplicationLambda.i_funType);
		}
		return silver.core.Pfst.invoke(ctx(context), monadTysLocs.head());
	}

	/** bind(a<i>, \a<i>::<inner type> -> <the rest>) for the first monadic argument. */
	static Object bindStep(final DecoratedNode context) {
		// Handles only the head of monadTysLocs; the list must be non-empty here, since head is
		// read without a check.
		final OriginContext ctx = ctx(context);
		final ConsCell monadTysLocs = (ConsCell) context.childAsIs(PbuildMonadApplicationBody.i_monadTysLocs);
		final Object loc = context.childAsIsLazy(PbuildMonadApplicationBody.i_loc);
		final Object tyLoc = monadTysLocs.head();
		// The parameter name comes from the 1-based index in the pair's snd, so the pair (M
		// Integer, 2) gives "a2", the same name that is bound here and referenced below.
		final String name = "a" + Util.demand(silver.core.Psnd.invoke(ctx, tyLoc));
		// The body for the remaining monadic arguments: the same production on the tail of
		// monadTysLocs, with funargs, monadType, wrapReturn and loc passed on lazily and
		// unchanged.
		final Object rest = PbuildMonadApplicationBody.invoke(ctx, monadTysLocs.tail(), context.childAsIsLazy(PbuildMonadApplicationBody.i_funargs),
			context.childAsIsLazy(PbuildMonadApplicationBody.i_monadType), context.childAsIsLazy(PbuildMonadApplicationBody.i_wrapReturn), loc);
		// The lambda's parameter is typed with the inner type of this argument's monadic type, so
		// the bound value is used as a plain value inside rest.
		final Object lambda = PbuildLambda.invoke(ctx, new StringCatter(name), PmonadInnerType.invoke(ctx, silver.core.Pfst.invoke(ctx, tyLoc), loc), rest, loc);
		// bind(a<i>, \a<i> -> rest); the head of the list ends up outermost, so arguments are
		// bound in the order of monadTysLocs.
		return PbuildApplication.invoke(ctx, PmonadBind.invoke(ctx, loc), new ConsCell(ref(ctx, name, loc), new ConsCell(lambda, ConsCell.nil)), loc);
	}

	/** f(a1, ..., an), in return(...) when the result is to be wrapped. */
	static Object funApp(final DecoratedNode context) {
		final OriginContext ctx = ctx(context);
		final Object loc = context.childAsIsLazy(PbuildMonadApplicationBody.i_loc);
		// The token constructors take a concrete NLocation, so the lazy location is forced here.
		final NLocation l = (NLocation) Util.demand(loc);
		// Both parenthesis tokens and the application itself share the one location l.
		final Object app = new silver.compiler.definition.core.PapplicationExpr(ref(ctx, "f", loc), new silver.compiler.definition.core.TLParen_t(new StringCatter("("), l),
			context.childAsIsLazy(PbuildMonadApplicationBody.i_funargs), new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), l), l);
		// With wrapReturn false the bare application is the result and no return is added.
		if (!((Boolean) context.childAsIs(PbuildMonadApplicationBody.i_wrapReturn)).booleanValue()) {
			return app;
		}
		return PbuildApplication.invoke(ctx, PmonadReturn.invoke(ctx, loc), new ConsCell(app, ConsCell.nil), loc);
	}

	/** monadicMatchTypesNames on the rest of the expressions and types, the index one more. */
	static Object matchTypesNamesRest(final DecoratedNode context) {
		// Advances over both lists together and adds one to index, so index keeps counting the
		// position of the head of elst; every other child is passed on lazily and unchanged.
		return PmonadicMatchTypesNames.invoke(ctx(context), ((ConsCell) context.childAsIs(PmonadicMatchTypesNames.i_elst)).tail(),
			((ConsCell) context.childAsIs(PmonadicMatchTypesNames.i_tylst)).tail(), context.childAsIsLazy(PmonadicMatchTypesNames.i_env),
			context.childAsIsLazy(PmonadicMatchTypesNames.i_sub), context.childAsIsLazy(PmonadicMatchTypesNames.i_f), context.childAsIsLazy(PmonadicMatchTypesNames.i_gn),
			context.childAsIsLazy(PmonadicMatchTypesNames.i_cg), context.childAsIsLazy(PmonadicMatchTypesNames.i_c), context.childAsIsLazy(PmonadicMatchTypesNames.i_fe),
			context.childAsIsLazy(PmonadicMatchTypesNames.i_names), context.childAsIsLazy(PmonadicMatchTypesNames.i_loc),
			Integer.valueOf(((Integer) context.childAsIs(PmonadicMatchTypesNames.i_index)).intValue() + 1), context.childAsIsLazy(PmonadicMatchTypesNames.i_em),
			context.childAsIsLazy(PmonadicMatchTypesNames.i_iR), context.childAsIsLazy(PmonadicMatchTypesNames.i_oR));
	}

	private static ConsCell patterns(final Object rule) {
		// Forces the rule thunk and reads its remaining pattern list.
		return ((PmatchRule) Util.demand(rule)).getChild_pl();
	}

	/**
	 * True as soon as one rule has used up all its patterns; an empty rule list gives false.
	 */
	static boolean anyEmptyRule(final ConsCell rules) {
		for (final Object r : rules) {
			if (patterns(r).nil()) return true;
		}
		return false;
	}

	/** The expression of the first rule that has no pattern left. */
	static Object firstEmptyRuleExpr(final ConsCell rules) {
		for (final Object r : rules) {
			if (patterns(r).nil()) return ((PmatchRule) Util.demand(r)).getChild_e();
		}
		// Rules are searched in order, so the earliest rule wins; if anyEmptyRule is false for the
		// same list, this always throws.
		throw new common.exceptions.SilverError("no rule without patterns");
	}

	static DecoratedNode headPattern(final Object rule) {
		// Assumes the rule still has at least one pattern, since the head of its list is read
		// without a check.
		return (DecoratedNode) Util.demand(patterns(rule).head());
	}

	/** The rules with new pattern lists (from the old), keeping their conditions and expressions. */
	private static ConsCell mapRules(final ConsCell rules, final java.util.function.Function<ConsCell, ConsCell> patts) {
		// Collects into a list first so that the ConsCell built by list keeps the rules in their
		// original order.
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		for (final Object r : rules) {
			final PmatchRule rule = (PmatchRule) Util.demand(r);
			// Only the pattern list is replaced; the condition, expression and location annotation
			// are carried over from the old rule.
			out.add(new PmatchRule(patts.apply(rule.getChild_pl()), rule.getChild_cond(), rule.getChild_e(), rule.getAnno_silver_core_location()));
		}
		return list(out);
	}

	/** The rest of the rule groups compiled: what the first group fails to. */
	private static Object nextFail(final DecoratedNode context) {
		// Everything except ruleGroups is passed on unchanged, and ruleGroups loses its head, so
		// group k fails into the compilation of groups k+1 onwards and the last group fails into
		// finalFail.
		return PmonadCompilePatternGroups.invoke(ctx(context), context.childAsIsLazy(PmonadCompilePatternGroups.i_matchEs),
			((ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_ruleGroups)).tail(), context.childAsIsLazy(PmonadCompilePatternGroups.i_finalFail),
			context.childAsIsLazy(PmonadCompilePatternGroups.i_retType), context.childAsIsLazy(PmonadCompilePatternGroups.i_loc), context.childAsIsLazy(PmonadCompilePatternGroups.i_env));
	}

	/** A primitive match of the first value against the first group's constructor. */
	static Object conCase(final DecoratedNode context) {
		final OriginContext ctx = ctx(context);
		final ConsCell matchEs = (ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_matchEs);
		final Object loc = context.childAsIsLazy(PmonadCompilePatternGroups.i_loc);
		// Computed once and used twice: as the failure inside the constructor transform and as the
		// fallback of the primitive match.
		final Object fail = nextFail(context);
		// The head of matchEs is the value being matched; its tail becomes the rest of the values,
		// matched against the first group's rules.
		final Object prim = PmonadAllConCaseTransform.invoke(ctx, matchEs.head(), matchEs.tail(), fail, context.childAsIsLazy(PmonadCompilePatternGroups.i_retType),
			((ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_ruleGroups)).head(), context.childAsIsLazy(PmonadCompilePatternGroups.i_env));
		// Matches the first value, typed at retType, with a single pattern that holds the whole
		// transformed group, falling back to fail.
		return new silver.compiler.modification.primitivepattern.PmatchPrimitive(matchEs.head(),
			new silver.compiler.definition.type.syntax.PtyperepTypeExpr(context.childAsIsLazy(PmonadCompilePatternGroups.i_retType), loc),
			new silver.compiler.modification.primitivepattern.PonePattern(prim, loc), fail, loc);
	}

	/** The first group's variable bound to the first value, the rest of the values matched. */
	static Object varCase(final DecoratedNode context) {
		final OriginContext ctx = ctx(context);
		final ConsCell matchEs = (ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_matchEs);
		final ConsCell group = (ConsCell) ((ConsCell) context.childAsIs(PmonadCompilePatternGroups.i_ruleGroups)).head();
		final Object loc = context.childAsIsLazy(PmonadCompilePatternGroups.i_loc);
		// A variable matches the first value, so each rule of the group drops its first pattern
		// and the rest is matched against the remaining values.
		final ConsCell rules = mapRules(group, new java.util.function.Function<ConsCell, ConsCell>() {
			public ConsCell apply(final ConsCell pl) { return pl.tail(); }
		});
		final Object rest = PmonadCompileCaseExpr.invoke(ctx, matchEs.tail(), rules, nextFail(context), context.childAsIsLazy(PmonadCompilePatternGroups.i_retType), loc,
			context.childAsIsLazy(PmonadCompilePatternGroups.i_env));
		// The variable is taken from the group's first rule and bound to the first value around
		// rest.
		return silver.compiler.extension.patternmatching.PcompilePatternGroups.bindVariable(ctx, headPattern(group.head()), matchEs.head(), rest, (NLocation) Util.demand(loc));
	}

	/** The patterns under the first pattern of a rule: a production's arguments, a list's head and tail. */
	private static java.util.List<Object> subPatterns(final DecoratedNode p) {
		DecoratedNode n = p;
		// Follows forwards until a cons-list pattern shows up; other forms fall back to the
		// sub-pattern list of the original p.
		while (true) {
			if (n.undecorate() instanceof silver.compiler.extension.patternmatching.PconsListPattern) {
				// Children 0 and 2 of the cons-list node are the head and the tail patterns.
				return java.util.Arrays.asList((Object) n.childDecorated(0), n.childDecorated(2));
			}
			if (!n.undecorate().hasForward()) break;
			n = n.forward();
		}
		// Uses p, not the forwarded n, so the attribute is read on the pattern as it was written.
		return ((ConsCell) p.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern)).toList();
	}

	/** A fresh name for each pattern under the first rule's first pattern. */
	static ConsCell subNames(final DecoratedNode context) {
		final OriginContext ctx = ctx(context);
		final ConsCell rules = (ConsCell) context.childAsIs(PmonadAllConCaseTransform.i_mrs);
		// The count comes from the first rule's first pattern, so a constructor pattern with three
		// sub-patterns gives three names.
		final int n = subPatterns(headPattern(rules.head())).size();
		final java.util.ArrayList<Object> names = new java.util.ArrayList<Object>();
		for (int i = 0; i < n; i++) {
			// Each name gets a number from a separate PgenInt call, so the names within one list
			// are built independently.
			names.add(new StringCatter("__sv_pv_" + silver.core.PgenInt.invoke(ctx)));
		}
		return list(names);
	}

	/** The case on the named parts and the rest of the values, with each rule's first pattern opened up. */
	static Object subCase(final DecoratedNode context) {
		final OriginContext ctx = ctx(context);
		// l and names are locals of monadAllConCaseTransform, read as they are.
		final Object l = context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform);
		final ConsCell names = (ConsCell) context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_367_2_names__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform);
		final java.util.ArrayList<Object> es = new java.util.ArrayList<Object>();
		// The named parts come first and then restExprs, so names n1, n2 and rest [e] give the
		// values [n1, n2, e].
		for (final Object n : names) es.add(ref(ctx, Util.demand(n).toString(), l));
		es.addAll(((ConsCell) context.childAsIs(PmonadAllConCaseTransform.i_restExprs)).toList());
		final ConsCell rules = mapRules((ConsCell) context.childAsIs(PmonadAllConCaseTransform.i_mrs), new java.util.function.Function<ConsCell, ConsCell>() {
			public ConsCell apply(final ConsCell pl) {
				// A rule's first pattern is replaced by its sub-patterns to stay in line with the
				// values: h::t, p2 against [n1, n2, e] becomes [h, t, p2].
				final java.util.ArrayList<Object> ps = new java.util.ArrayList<Object>(subPatterns((DecoratedNode) Util.demand(pl.head())));
				ps.addAll(pl.tail().toList());
				return list(ps);
			}
		});
		// failCase of the transform becomes the failure of the inner case.
		return PmonadCompileCaseExpr.invoke(ctx, list(es), rules, context.childAsIsLazy(PmonadAllConCaseTransform.i_failCase),
			context.childAsIsLazy(PmonadAllConCaseTransform.i_retType), l, context.childAsIsLazy(PmonadAllConCaseTransform.i_env));
	}

	private static Object inh(final DecoratedNode context, final int attr) {
		// The inherited attribute is passed lazily, so it is only evaluated when the invoked
		// production demands it.
		return context.contextInheritedLazy(attr);
	}

	/** The pair of monadicMatchTypesNames on the values a case matches: each value of the expected monad bound to a name, and the values with those names. */
	private static silver.core.NPair caseBindings(final DecoratedNode context) {
		final ConsCell es = (ConsCell) context.childAsIs(silver.compiler.extension.patternmatching.PcaseExpr.i_es);
		final java.util.ArrayList<Object> tys = new java.util.ArrayList<Object>();
		// Each matched value gets the case's retType as its type entry, so tys is exactly as long
		// as es.
		for (int i = 0; i < es.length(); i++) tys.add(context.childAsIs(silver.compiler.extension.patternmatching.PcaseExpr.i_retType));
		// Starts with no names and index 0, at the case's own location, and with the inherited
		// attributes of the case expression itself.
		return PmonadicMatchTypesNames.invoke(ctx(context), es, list(tys), inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr),
			inh(context, Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr), inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr),
			inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr), inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr),
			inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr), inh(context, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr),
			ConsCell.nil, ((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location(), Integer.valueOf(0),
			inh(context, Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr),
			inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr));
	}

	/** Whether a case matches a value of the expected monad (monadicallyUsedExpr on the values matched). */
	static boolean caseMonadic(final DecoratedNode context) {
		// Passes the whole list of matched values with the same inherited attributes that
		// caseBindings uses.
		return PmonadicallyUsedExpr.invoke(ctx(context), context.childAsIs(silver.compiler.extension.patternmatching.PcaseExpr.i_es), inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr),
			inh(context, Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr), inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr),
			inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr), inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr),
			inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr), inh(context, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr),
			inh(context, Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr),
			inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr)).booleanValue();
	}

	/** A case on a value of the expected monad: that monad over the type of the case. */
	static Object caseMtyperep(final DecoratedNode context) {
		final Object ty = context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		// A case that is not monadic keeps its plain type.
		if (!caseMonadic(context)) return ty;
		// The monad is taken from the first bound pair's monadic type, the fst of the head of the
		// bindings list.
		final silver.core.NPair bound = (silver.core.NPair) ((ConsCell) Util.demand(silver.core.Pfst.invoke(ctx(context), caseBindings(context)))).head();
		// That monad is wrapped around the plain type of the case.
		return PmonadOfType.invoke(ctx(context), silver.core.Pfst.invoke(ctx(context), bound), ty);
	}

	/** bind(v1, \n1 -> ... return(case n1, ... of <the rules compiled by monadCompileCaseExpr>)) over the values of the expected monad. */
	static Object caseRewritten(final DecoratedNode context) {
		// A case that is not monadic is returned undecorated and untouched.
		if (!caseMonadic(context)) return context.undecorate();
		final OriginContext ctx = ctx(context);
		final Object loc = ((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location();
		final NLocation l = (NLocation) Util.demand(loc);
		final silver.core.NPair pair = caseBindings(context);
		// The rules are compiled against snd of the pair, the values as renamed, not against the
		// original values.
		final Object inner = PmonadCompileCaseExpr.invoke(ctx, silver.core.Psnd.invoke(ctx, pair), context.childAsIs(silver.compiler.extension.patternmatching.PcaseExpr.i_ml),
			context.childAsIsLazy(silver.compiler.extension.patternmatching.PcaseExpr.i_failExpr), context.childAsIsLazy(silver.compiler.extension.patternmatching.PcaseExpr.i_retType), loc,
			inh(context, silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
		// The innermost body: the compiled case wrapped in return.
		Object body = PbuildApplication.invoke(ctx, PmonadReturn.invoke(ctx, loc), new ConsCell(inner, ConsCell.nil), l);
		final java.util.List<Object> bindings = ((ConsCell) Util.demand(silver.core.Pfst.invoke(ctx, pair))).toList();
		// Walks backwards so the first binding ends up outermost: bindings [b1, b2] give bind(e1,
		// \n1 -> bind(e2, \n2 -> return(case ...))).
		for (int i = bindings.size() - 1; i >= 0; i--) {
			final silver.core.NPair b = (silver.core.NPair) Util.demand(bindings.get(i));
			// Each binding is (monadic type, (expression, name)): the expression is bound and the
			// name becomes the lambda parameter.
			final silver.core.NPair en = (silver.core.NPair) Util.demand(silver.core.Psnd.invoke(ctx, b));
			// The parameter is typed with the inner type of that binding's monadic type.
			final Object lambda = PbuildLambda.invoke(ctx, silver.core.Psnd.invoke(ctx, en), PmonadInnerType.invoke(ctx, silver.core.Pfst.invoke(ctx, b), loc), body, loc);
			body = PbuildApplication.invoke(ctx, PmonadBind.invoke(ctx, loc), new ConsCell(silver.core.Pfst.invoke(ctx, en), new ConsCell(lambda, ConsCell.nil)), l);
		}
		// With an empty bindings list the result is just return(case ...).
		return body;
	}
}
