package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.core.NMaybe;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * The work of the locals of the completeness checks (checkCompleteness and the checks it calls),
 * on rows of decorated patterns: each row is the patterns of one rule, the first column is the
 * one being checked. A check gives nothing when the rows match every value, else just an example
 * of values that no row matches, one pattern per column.
 */
final class Completeness {
	private Completeness() {
	}

	/**
	 * Builds from the last item so the list keeps the order of items. An empty list gives nil.
	 */
	static ConsCell list(final java.util.List<?> items) {
		ConsCell l = ConsCell.nil;
		for (int i = items.size() - 1; i >= 0; i--) {
			l = new ConsCell(items.get(i), l);
		}
		return l;
	}

	/**
	 * Both a and b are copied into a new list, so neither is shared with the result.
	 */
	static ConsCell append(final ConsCell a, final ConsCell b) {
		final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>(a.toList());
		items.addAll(b.toList());
		return list(items);
	}

	/**
	 * Forces the row and its first element. The row must not be nil, which conRows and varRows
	 * check before calling it.
	 */
	private static DecoratedNode head(final Object row) {
		return (DecoratedNode) Util.demand(((ConsCell) Util.demand(row)).head());
	}

	private static boolean isVar(final DecoratedNode p) {
		return ((Boolean) p.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue();
	}

	/** The rows whose first pattern is a constructor (or literal) pattern. */
	static ConsCell conRows(final ConsCell rows) {
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		for (final Object r : rows) {
			// Empty rows fall into neither conRows nor varRows.
			if (!((ConsCell) Util.demand(r)).nil() && !isVar(head(r))) out.add(r);
		}
		return list(out);
	}

	/** The rows whose first pattern is a variable or a wildcard. */
	static ConsCell varRows(final ConsCell rows) {
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		for (final Object r : rows) {
			if (!((ConsCell) Util.demand(r)).nil() && isVar(head(r))) out.add(r);
		}
		return list(out);
	}

	static Integer numPatts(final ConsCell rows) {
		// The column count comes from the first row only. It is 0 when there are no rows.
		return Integer.valueOf(rows.nil() ? 0 : ((ConsCell) Util.demand(rows.head())).length());
	}

	/**
	 * Gives TRUE for no rows, since every row then trivially matches the count 0.
	 */
	static Boolean allSameLen(final ConsCell rows) {
		final int n = numPatts(rows).intValue();
		for (final Object r : rows) {
			if (((ConsCell) Util.demand(r)).length() != n) return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	/** Whether the first pattern of the first row has the given (Boolean) attribute. */
	static Boolean firstHeadIs(final ConsCell rows, final int attr) {
		// Gives FALSE for no rows. The attribute must be a Boolean attribute of Pattern.
		return Boolean.valueOf(!rows.nil() && ((Boolean) head(rows.head()).synthesized(attr)).booleanValue());
	}

	/** Whether some row's first pattern is (or forwards to) the given production. */
	static Boolean anyHead(final ConsCell rows, final Class<?> prod) {
		for (final Object r : rows) {
			DecoratedNode p = head(r);
			// The forward chain is followed until a node is an instance of prod or has no forward.
			// A pattern that only forwards to prod therefore counts.
			while (true) {
				if (prod.isInstance(p.undecorate())) return Boolean.TRUE;
				if (!p.undecorate().hasForward()) break;
				p = p.forward();
			}
		}
		return Boolean.FALSE;
	}

	/** A wildcard, decorated so that the checks can read it like the patterns of the rules. */
	static DecoratedNode wildcard() {
		// Each call builds a fresh wildcard with a bogus location, decorated at the top with no
		// inherited attributes.
		return new PwildcPattern(new silver.compiler.definition.core.TUnderScore_t(new StringCatter("_"), silver.core.PbogusLoc.invoke(new OriginContext(null, null))),
			silver.core.PbogusLoc.invoke(new OriginContext(null, null))).decorate(TopNode.singleton, (Lazy[]) null);
	}

	/** The check of the boolean and list columns past their first column: the rows' tails. */
	static NMaybe subcall(final DecoratedNode context, final Boolean foundVar) {
		// The rows of child 0 are followed by those of child 1 and checked as one list, with
		// foundVar passed through.
		return PcheckTailCompleteness.invoke(context.originCtx, append((ConsCell) context.childAsIs(0), (ConsCell) context.childAsIs(1)), foundVar,
			context.childAsIsLazy(2), context.childDecoratedLazy(3));
	}

	/**
	 * The rows without their first column checked; an example found gets for its first column a
	 * wildcard when variables completed that column, else the first pattern of the first row.
	 */
	static NMaybe tailComplete(final DecoratedNode context) {
		final ConsCell rows = (ConsCell) context.childAsIs(0);
		final java.util.ArrayList<Object> tails = new java.util.ArrayList<Object>();
		for (final Object r : rows) {
			// Every row must be non-empty here, since the tail of each is taken.
			tails.add(((ConsCell) Util.demand(r)).tail());
		}
		final NMaybe rest = PcheckCompleteness.invoke(context.originCtx, list(tails), context.childAsIsLazy(2), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
		// If the remaining columns are complete, the whole check is complete.
		if (!(rest instanceof Pjust)) {
			return new Pnothing();
		}
		// Example: if the rest gives [p2, p3] and child 1 is false, the result is [first pattern
		// of the first row, p2, p3].
		final Object first = ((Boolean) context.childAsIs(1)).booleanValue() || rows.nil() ? wildcard().undecorate() : head(rows.head()).undecorate();
		return new Pjust(new ConsCell(first, (ConsCell) Util.demand(rest.getChild(0))));
	}

	/** A missing value of a literal column (with wildcards after it), unless variables complete it. */
	static NMaybe primComplete(final DecoratedNode context) {
		final ConsCell rows = (ConsCell) context.childAsIs(PcheckCompleteness.i_lst);
		final ConsCell vars = varRows(rows);
		// Any variable row covers this column, so only the variable rows are checked on their
		// remaining columns and the constructor rows are dropped.
		if (!vars.nil()) {
			return PcheckTailCompleteness.invoke(context.originCtx, vars, Boolean.TRUE, context.childAsIsLazy(1), context.childDecoratedLazy(2));
		}
		final java.util.ArrayList<Object> heads = new java.util.ArrayList<Object>();
		for (final Object r : conRows(rows)) heads.add(head(r));
		final NMaybe missing = PgeneratePrimitiveMissingPattern.invoke(context.originCtx, list(heads));
		if (!(missing instanceof Pjust)) {
			return new Pnothing();
		}
		// The example keeps one pattern per column: with 3 columns it is the missing literal
		// followed by 2 wildcards.
		return new Pjust(new ConsCell(Util.demand(missing.getChild(0)), PgenerateWildcards.invoke(context.originCtx, Integer.valueOf(numPatts(rows).intValue() - 1))));
	}

	/**
	 * A nonterminal column: variables complete it (then the rest of their rows is checked); else a
	 * production of the nonterminal that no row names, else a missing case under one of the
	 * productions named.
	 */
	static NMaybe ntComplete(final DecoratedNode context) {
		final OriginContext ctx = context.originCtx;
		final ConsCell rows = (ConsCell) context.childAsIs(PcheckCompleteness.i_lst);
		final ConsCell vars = varRows(rows);
		if (!vars.nil()) {
			return PcheckTailCompleteness.invoke(ctx, vars, Boolean.TRUE, context.childAsIsLazy(1), context.childDecoratedLazy(2));
		}
		final ConsCell cons = conRows(rows);
		final java.util.ArrayList<Object> heads = new java.util.ArrayList<Object>();
		for (final Object r : cons) heads.add(head(r));
		// The nonterminal whose productions are required is taken from the first pattern of the
		// first constructor row.
		final NMaybe unrepresented = PcheckAllProdsRepresented.invoke(ctx, list(heads), requiredProds(context, head(cons.head())), context.childAsIsLazy(1));
		if (unrepresented instanceof Pjust) {
			// An unnamed production fills the first column, and wildcards fill the other numPatts
			// - 1 columns.
			return new Pjust(new ConsCell(Util.demand(unrepresented.getChild(0)), PgenerateWildcards.invoke(ctx, Integer.valueOf(numPatts(rows).intValue() - 1))));
		}
		// The rows grouped by the production of their first pattern, in order of first appearance.
		return PcheckAllProdGroupsComplete.invoke(ctx, PgroupAllPattsByHead.invoke(ctx, cons), ConsCell.nil, context.childAsIsLazy(1), common.Thunk.transformUndecorate(context.childDecoratedLazy(2)));
	}

	/** The productions of the nonterminal of pattern p, from the flow environment's production tree. */
	private static ConsCell requiredProds(final DecoratedNode context, final DecoratedNode p) {
		final Object nt = p.synthesized(Init.silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern);
		final silver.compiler.definition.flow.env.NFlowEnv flowEnv = (silver.compiler.definition.flow.env.NFlowEnv) context.childDecorated(2).undecorate();
		final java.util.TreeMap<Object, ConsCell> tree = flowEnv.getAnno_silver_compiler_definition_flow_env_prodTree();
		// A missing tree or a missing entry leaves no required names, so the result is nil.
		final ConsCell found = tree == null ? null : tree.get(nt);
		final java.util.ArrayList<Object> names = new java.util.ArrayList<Object>();
		if (found != null) {
			for (final Object o : found) {
				final Object v = Util.demand(o);
				// Entries that are already names are taken as they are.
				if (v instanceof StringCatter) names.add(v);
				// a production of the nonterminal (prodFlowDef), when it does not forward
				if (v instanceof silver.compiler.definition.flow.ast.PprodFlowDef) {
					final Object prod = ((common.Node)v).getChild(silver.compiler.definition.flow.ast.PprodFlowDef.i_prod);
					final ConsCell fwd = flowEnv.getAnno_silver_compiler_definition_flow_env_fwdTree() == null ? null : flowEnv.getAnno_silver_compiler_definition_flow_env_fwdTree().get(prod);
					// A name is added at most once, and only for a production with no forward
					// entry.
					if ((fwd == null || fwd.nil()) && !names.contains(prod)) names.add(prod);
				}
			}
		}
		return list(names);
	}

	/** The first pattern of the first row of a group. */
	static DecoratedNode headOfRows(final ConsCell rows) {
		return head(rows.head());
	}

	/**
	 * The rows of the first group with its production pattern replaced by the patterns of its
	 * children (wildcards for the variable rows), checked.
	 */
	static NMaybe groupComplete(final DecoratedNode context) {
		final ConsCell group = (ConsCell) ((ConsCell) context.childAsIs(0)).head();
		// n is the child count of the first group's production, read from the local numChildren.
		final int n = ((Integer) context.localAsIs(Init.silver_compiler_extension_patternmatching_Case_sv_977_2_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete)).intValue();
		final java.util.ArrayList<Object> rows = new java.util.ArrayList<Object>();
		for (final Object r : group) {
			final ConsCell row = (ConsCell) Util.demand(r);
			ConsCell subs = (ConsCell) head(row).synthesized(Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern);
			// The first pattern is replaced by its sub-patterns, so a row of k patterns becomes n
			// + k - 1 long.
			rows.add(append(subs, row.tail()));
		}
		for (final Object r : (ConsCell) context.childAsIs(1)) {
			final java.util.ArrayList<Object> wild = new java.util.ArrayList<Object>();
			// Variable rows get n fresh wildcards so that every row keeps the same length as the
			// expanded constructor rows.
			for (int i = 0; i < n; i++) wild.add(wildcard());
			rows.add(append(list(wild), ((ConsCell) Util.demand(r)).tail()));
		}
		return PcheckCompleteness.invoke(context.originCtx, list(rows), context.childAsIsLazy(2), common.Thunk.transformUndecorate(context.childDecoratedLazy(3)));
	}

	/** Whether some pattern's sort key (a production's full name) is the given name. */
	static Boolean anyKey(final ConsCell patts, final String key) {
		for (final Object p : patts) {
			// The sort key is compared by its string form.
			if (key.equals(((DecoratedNode) Util.demand(p)).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern).toString())) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	/** One wildcard per child of the production named. */
	static Object prodWildcards(final OriginContext ctx, final Object name, final Object env) {
		final ConsCell dcls = silver.compiler.definition.env.PgetValueDclAll.invoke(ctx, name, env);
		int n = 0;
		// With no declaration found, n stays 0 and the pattern list is empty.
		if (!dcls.nil()) {
			// Only the first declaration found is used.
			final DecoratedNode dcl = ((common.Decorable) Util.demand(dcls.head())).decorate(TopNode.singleton, (Lazy[]) null);
			final DecoratedNode sig = ((common.Decorable) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(TopNode.singleton, (Lazy[]) null);
			n = ((ConsCell) sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).length();
		}
		return PbuildPatternList.invoke(ctx, PgenerateWildcards.invoke(ctx, Integer.valueOf(n)), silver.core.PbogusLoc.invoke(ctx));
	}

	/** The values of the literal patterns of one kind (integers, floats or strings) among patts. */
	static ConsCell literals(final ConsCell patts, final Class<?> prod) {
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		for (final Object o : patts) {
			final common.Node p = ((DecoratedNode) Util.demand(o)).undecorate();
			if (!prod.isInstance(p)) continue;
			// The literal value is read from the lexeme of the pattern's first child, a terminal.
			final String lexeme = ((common.Terminal) p.getChild(0)).lexeme.toString();
			// Integer.valueOf and Float.valueOf throw NumberFormatException on a lexeme they
			// cannot parse.
			if (p instanceof PintPattern) out.add(Integer.valueOf(lexeme));
			else if (p instanceof PfltPattern) out.add(Float.valueOf(lexeme));
			else out.add(new StringCatter(lexeme.substring(1, lexeme.length() - 1)));
		}
		return list(out);
	}

	/**
	 * Warnings for rules that can never be chosen: a rule after one whose patterns are all
	 * variables and that has no condition. Rules whose patterns are all variables match every
	 * value, so areUselessPatterns decides for the rules of that kind before a rule and the rule.
	 */
	static ConsCell overlapping(final OriginContext ctx, final ConsCell rules) {
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		final java.util.ArrayList<Object> catchAlls = new java.util.ArrayList<Object>();
		for (final Object o : rules) {
			final PmatchRule r = (PmatchRule) Util.demand(o);
			// The current rule is added so areUselessPatterns sees the earlier all-variable rules
			// followed by it.
			catchAlls.add(r);
			if (PareUselessPatterns.invoke(ctx, list(catchAlls)).booleanValue()) {
				out.add(new silver.langutil.Pwrn(r.getAnno_silver_core_location(), new StringCatter("This pattern can never be matched: an earlier rule matches every value")));
			}
			boolean allVars = true;
			for (final Object p : r.getChild_pl()) {
				if (!isVar((DecoratedNode) Util.demand(p))) allVars = false;
			}
			// The rule stays in catchAlls only if all its patterns are variables. Example: rules
			// [x], [1], [y] are checked as [x], then [x, 1] (with 1 then removed), then [x, y].
			if (!allVars) catchAlls.remove(catchAlls.size() - 1);
		}
		return list(out);
	}
	/**
	 * The warning of a case expression (not a partial one) whose rules miss a case, with an
	 * example of values that no rule matches.
	 */
	static ConsCell missingCaseWarning(final DecoratedNode context) {
		// When child 2 is true no warning is given.
		if (((Boolean) context.childAsIs(2)).booleanValue()) {
			return ConsCell.nil;
		}
		final java.util.ArrayList<Object> rows = new java.util.ArrayList<Object>();
		for (final Object r : (ConsCell) context.childAsIs(1)) {
			rows.add(((PmatchRule) Util.demand(r)).getChild_pl());
		}
		// Each rule contributes its pattern list as one row, in rule order.
		final NMaybe missing = PcheckCompleteness.invoke(context.originCtx, list(rows),
			context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr),
			context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr));
		if (!(missing instanceof Pjust)) {
			return ConsCell.nil;
		}
		final StringBuilder example = new StringBuilder();
		for (final Object p : (ConsCell) Util.demand(missing.getChild(0))) {
			// The example patterns are joined with ", ", for example "_, true".
			if (example.length() > 0) example.append(", ");
			example.append(((common.Decorable) Util.demand(p)).decorate(TopNode.singleton, (Lazy[]) null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern));
		}
		// The warning is placed at this expression's location.
		return new ConsCell(new silver.langutil.Pwrn(((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location(),
			new StringCatter("This pattern-matching is not exhaustive.  Here is an example of a case that is not matched: " + example)), ConsCell.nil);
	}
}
