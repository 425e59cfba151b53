/*
 * Compiles grouped match rules, tested against a list of scrutinee expressions, into one nested
 * expression. invoke decorates a node holding six children. With no rule groups left it returns
 * the finalFail child. Otherwise it returns the node's bindFailName local, which the Javadoc below
 * gives as compileFirstGroup's result. compileFirstGroup compiles the head group with a failure
 * continuation that calls invoke again on the remaining groups, so the groups chain until
 * finalFail. Head groups of variables bind the first value by name; head groups of constructors
 * become one primitive match built by primPattern; once no values remain, guardedRules chains the
 * rule conditions.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;
import silver.core.Perror;

/**
 * A function node whose six children sit at the i_ indices below. The static attribute tables are
 * shared by every instance.
 */
public final class PcompilePatternGroups extends FunctionNode {

	public static final int i_matchEs = 0;
	public static final int i_ruleGroups = 1;
	public static final int i_finalFail = 2;
	public static final int i_retType = 3;
	public static final int i_loc = 4;
	public static final int i_env = 5;
	/**
	 * The count of locals comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_compilePatternGroups;
	public static final String[] occurs_local = new String[PcompilePatternGroups.num_local_attrs];
	/**
	 * One slot per child. The static block below fills only the slots for finalFail, retType and
	 * loc; the list children and the already-decorated env keep null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[PcompilePatternGroups.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PcompilePatternGroups.num_local_attrs][];
	static {
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
		childInheritedAttributes[4] = new Lazy[NLocation.num_inh_attrs];
	}
	/**
	 * Every child gets -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PcompilePatternGroups.num_local_attrs];

	/**
	 * Each child field holds either the value passed in or, once a getter has run, the demanded
	 * value.
	 */
	private Object child_matchEs;
	private Object child_ruleGroups;
	private Object child_finalFail;
	private Object child_retType;
	private Object child_loc;
	private Object child_env;

	/**
	 * Stores the arguments without demanding them, so children that are never used are never
	 * computed.
	 */
	public PcompilePatternGroups(final Object p_matchEs, final Object p_ruleGroups, final Object p_finalFail, final Object p_retType, final Object p_loc, final Object p_env) {
		child_matchEs = p_matchEs;
		child_ruleGroups = p_ruleGroups;
		child_finalFail = p_finalFail;
		child_retType = p_retType;
		child_loc = p_loc;
		child_env = p_env;
	}

	public final ConsCell getChild_matchEs() {
		// Writes the demanded value back into the field, so later calls and getChildLazy see the
		// evaluated list.
		Object undecorated = Util.demand(child_matchEs);
		child_matchEs = undecorated;
		return (ConsCell)undecorated;
	}

	public final ConsCell getChild_ruleGroups() {
		Object undecorated = Util.demand(child_ruleGroups);
		child_ruleGroups = undecorated;
		return (ConsCell)undecorated;
	}

	public final NExpr getChild_finalFail() {
		Object undecorated = Util.demand(child_finalFail);
		child_finalFail = undecorated;
		return (NExpr)undecorated;
	}

	public final NType getChild_retType() {
		Object undecorated = Util.demand(child_retType);
		child_retType = undecorated;
		return (NType)undecorated;
	}

	public final NLocation getChild_loc() {
		Object undecorated = Util.demand(child_loc);
		child_loc = undecorated;
		return (NLocation)undecorated;
	}

	public final DecoratedNode getChild_env() {
		// env arrives already decorated, so it is cast to DecoratedNode instead of being decorated
		// here.
		DecoratedNode decorated = (DecoratedNode)Util.demand(child_env);
		child_env = decorated;
		return decorated;
	}

	/**
	 * Dispatches by the i_ constants and demands the child; any other index yields null.
	 */
	public final Object getChild(final int index) {
		switch (index) {
			case i_matchEs:
				return getChild_matchEs();
			case i_ruleGroups:
				return getChild_ruleGroups();
			case i_finalFail:
				return getChild_finalFail();
			case i_retType:
				return getChild_retType();
			case i_loc:
				return getChild_loc();
			case i_env:
				return getChild_env();
			default:
				return null;
		}
	}

	/**
	 * Returns the field as it is, which may still be unevaluated if no getter has run.
	 */
	public final Object getChildLazy(final int index) {
		switch (index) {
			case i_matchEs:
				return child_matchEs;
			case i_ruleGroups:
				return child_ruleGroups;
			case i_finalFail:
				return child_finalFail;
			case i_retType:
				return child_retType;
			case i_loc:
				return child_loc;
			case i_env:
				return child_env;
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 6;
	}

	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return PcompilePatternGroups.num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return PcompilePatternGroups.occurs_local[index];
	}

	public final String getName() {
		return "silver:compiler:extension:patternmatching:compilePatternGroups";
	}

	public static NExpr invoke(final OriginContext originCtx, final Object p_matchEs, final Object p_ruleGroups, final Object p_finalFail, final Object p_retType, final Object p_loc, final Object p_env) {
		try {
			// The node is decorated first, so the closures below can read its children and its
			// bindFailName local through context.
			final DecoratedNode context = new PcompilePatternGroups(p_matchEs, p_ruleGroups, p_finalFail, p_retType, p_loc, p_env).decorate(originCtx);
			return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
				public final NExpr eval() {
					// The value scrutinized below is the ruleGroups child as given.
					final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	public final ConsCell eval() {
																		return (ConsCell)context.childAsIs(PcompilePatternGroups.i_ruleGroups);
																	}
																});
					return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
						public final NExpr eval() {
							final Thunk<NExpr> matchFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
								@Override
								public final NExpr eval() {
									return (NExpr) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:389:5\n")));
								}
							});
							return new PatternLazy<ConsCell, NExpr>() {
								@Override
								public final NExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									// A non-empty list of groups compiles through the local; the
									// thunks built here are not read by that path.
									if (!scrutineeIter.nil()) {
										final Thunk<ConsCell> currRule = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																									public final ConsCell eval() {
																										return (ConsCell)scrutinee.head();
																									}
																								});
										final Thunk<ConsCell> restRules = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																											public final ConsCell eval() {
																												return scrutinee.tail();
																											}
																										});
										return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
											public final NExpr eval() {
												final Thunk<NExpr> innerMatchFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																									public final NExpr eval() {
																										return (NExpr) matchFail.eval();
																									}
																								});
												return (NExpr) new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
													public final NExpr eval() {
														final Thunk<NExpr> nextFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
																											public final NExpr eval() {
																												return (NExpr) innerMatchFail.eval();
																											}
																										});

														// The local is demanded decorated and undecorated
														// back into a plain expression.
														return (NExpr) context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_382_2_bindFailName__ON__silver_compiler_extension_patternmatching_compilePatternGroups).undecorate();
													}
												}).eval();
											}
										}).eval();
									}
									// With no groups left, the result is finalFail, the child at
									// index 2.
									if (scrutinee.nil()) {
										return (NExpr) context.childDecorated(2).undecorate();
									} else {
										return (NExpr) matchFail.eval();
									}
								}
							}.eval(context, (ConsCell) matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		} catch(final Throwable t) {
			// Any failure, including one inside the lazy evaluation above, is rethrown wrapped
			// with the function's name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:compilePatternGroups", t);
		}
	}

	/**
	 * The equation of the local bindFailName: the first group of rules compiled against the
	 * values matched, failing to the rest of the groups compiled the same way (finalFail when none
	 * is left). A group of constructor-headed rules becomes a primitive match on the first value,
	 * one primitive pattern per constructor; a group of variable-headed rules matches the rest of
	 * the values.
	 */
	public static NExpr compileFirstGroup(final DecoratedNode context) {
		// This origin context is reused for every node built below, including the fresh names
		// drawn from PgenInt.
		final OriginContext ctx = new OriginContext(context.undecorate(), null);
		final ConsCell matchEs = (ConsCell)context.childAsIs(i_matchEs);
		final ConsCell groups = (ConsCell)context.childAsIs(i_ruleGroups);
		// Precondition: ruleGroups is non-empty. invoke reaches the local only in that case.
		final ConsCell group = (ConsCell)groups.head();
		final Object retType = context.childAsIsLazy(i_retType);
		final NLocation loc = (NLocation)context.childAsIs(i_loc);
		// The failure continuation compiles the remaining groups against the same values. It is
		// lazy, so nothing is built unless a match needs it. Example: with groups [[r1,r2],[r3]],
		// it compiles [[r3]], whose own continuation sees no groups and yields finalFail.
		final Object nextFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
			public final NExpr eval() {
				return invoke(ctx, matchEs, groups.tail(), context.childAsIsLazy(i_finalFail), retType, loc, context.childAsIsLazy(i_env));
			}
		});
		// With no values left to match, the group is decided by the rule conditions alone.
		if (matchEs.nil()) {
			return (NExpr)Util.demand(guardedRules(group.toList(), 0, nextFail, retType, loc, context.childAsIsLazy(i_env)));
		}
		final Object scrutinee = matchEs.head();
		final ConsCell restEs = matchEs.tail();
		// The group's kind is taken from its first rule only, so every rule in the group must
		// share that kind.
		if (ruleIsVar(group.head())) {
			// Variable patterns: the value needs no test. It is bound to a fresh name, and each rule binds
			// its own variable's name (if any) to that in its condition and its expression.
			final String v = "__sv_pv_" + silver.core.PgenInt.invoke(ctx);
			final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
			boolean named = false;
			for (final Object r : group) {
				final String name = varName(headPattern(r));
				// The rule loses its head pattern and keeps the patterns for the remaining values.
				final PmatchRule rule = (PmatchRule)Util.demand(PdropHeadPattern.invoke(ctx, r));
				if (name == null) {
					out.add(rule);
					continue;
				}
				named = true;
				Object cond = rule.getChild_cond();
				// A condition is just(pair(test, pattern)). Only the test is wrapped in the
				// binding; the optional pattern is left as it is.
				if (Util.demand(cond) instanceof silver.core.Pjust) {
					final silver.core.NPair c = (silver.core.NPair)Util.demand(((silver.core.Pjust)Util.demand(cond)).getChild(0));
					cond = new silver.core.Pjust(new silver.core.Ppair(lambdaBinding(ctx, name, varRef(ctx, v, loc), c.getChild(0), loc), c.getChild(1)));
				}
				// The rule's expression is wrapped the same way, so both the test and the
				// expression see the name bound to the fresh variable.
				out.add(new PmatchRule(rule.getChild_pl(), cond, lambdaBinding(ctx, name, varRef(ctx, v, loc), rule.getChild_e(), loc), rule.getAnno_silver_core_location()));
			}
			ConsCell rules = ConsCell.nil;
			// Building the list from the back keeps the rules in their original order.
			for (int i = out.size() - 1; i >= 0; i--) rules = new ConsCell(out.get(i), rules);
			final Object body = buildCase(restEs, rules, nextFail, retType, loc, context.childAsIsLazy(i_env));
			// The scrutinee is bound to v only if some rule referred to it. A group made only of
			// wildcards uses the compiled body directly.
			return (NExpr)Util.demand(named ? lambdaBinding(ctx, v, scrutinee, body, loc) : body);
		}
		// Constructor patterns: one primitive pattern per constructor, in the order first seen.
		final java.util.LinkedHashMap<String, java.util.ArrayList<PmatchRule>> byHead = new java.util.LinkedHashMap<String, java.util.ArrayList<PmatchRule>>();
		for (final Object r : group) {
			final PmatchRule rule = (PmatchRule)Util.demand(r);
			// Rules whose head patterns have equal sort keys share one bucket. Example: keys A, B,
			// A give buckets [r1, r3] and [r2], in that order.
			final String key = headPattern(rule).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern).toString();
			if (!byHead.containsKey(key)) byHead.put(key, new java.util.ArrayList<PmatchRule>());
			byHead.get(key).add(rule);
		}
		final java.util.ArrayList<Object> prims = new java.util.ArrayList<Object>();
		for (final java.util.ArrayList<PmatchRule> sub : byHead.values()) {
			prims.add(primPattern(ctx, sub, restEs, nextFail, retType, loc, context.childAsIsLazy(i_env)));
		}
		ConsCell primList = ConsCell.nil;
		for (int i = prims.size() - 1; i >= 0; i--) primList = new ConsCell(prims.get(i), primList);
		// The primitive match tests the scrutinee against the folded primitive patterns and uses
		// nextFail when none of them applies.
		return new silver.compiler.modification.primitivepattern.PmatchPrimitive(scrutinee, new silver.compiler.definition.type.syntax.PtyperepTypeExpr(retType, loc), PfoldPrimPatterns.invoke(ctx, primList), nextFail, loc);
	}

	/**
	 * Precondition: the rule's pattern list is non-empty. Its head is already a decorated pattern.
	 */
	private static DecoratedNode headPattern(final Object rule) {
		return (DecoratedNode)((PmatchRule)Util.demand(rule)).getChild_pl().head();
	}

	private static boolean ruleIsVar(final Object rule) {
		return ((Boolean)headPattern(rule).synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue();
	}

	private static NExpr ruleExpr(final Object rule) {
		return ((PmatchRule)Util.demand(rule)).getChild_e();
	}

	/** The rules with new pattern lists, keeping their conditions and expressions. */
	private static ConsCell mapRules(final Iterable<?> rules, final java.util.function.Function<PmatchRule, ConsCell> patterns) {
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		for (final Object r : rules) {
			final PmatchRule rule = (PmatchRule)Util.demand(r);
			out.add(new PmatchRule(patterns.apply(rule), rule.getChild_cond(), rule.getChild_e(), rule.getAnno_silver_core_location()));
		}
		ConsCell l = ConsCell.nil;
		for (int i = out.size() - 1; i >= 0; i--) l = new ConsCell(out.get(i), l);
		return l;
	}

	/**
	 * A case on the values es with the rules; when no value is left, the first rule whose condition
	 * holds (a rule without one always does), else fail.
	 */
	private static Object buildCase(final ConsCell es, final ConsCell rules, final Object fail, final Object retType, final NLocation loc, final Object env) {
		if (es.nil()) {
			// With no values left, the rules reduce to a chain over their conditions.
			return guardedRules(rules.toList(), 0, fail, retType, loc, env);
		}
		// The rules were checked for missing cases as a whole; the cases they compile to are partial.
		return new PcaseExpr(es, rules, true, fail, retType, loc);
	}

	/** The rules from index i on, each tried when the ones before it did not apply, then fail. */
	private static Object guardedRules(final java.util.List<Object> rules, final int i, final Object fail, final Object retType, final NLocation loc, final Object env) {
		// Past the last rule, the result is the failure expression.
		if (i >= rules.size()) {
			return fail;
		}
		final PmatchRule rule = (PmatchRule)Util.demand(rules.get(i));
		final Object cond = Util.demand(rule.getChild_cond());
		// A rule without a condition always applies, so its expression ends the chain and any
		// later rules are dropped.
		if (!(cond instanceof silver.core.Pjust)) {
			return rule.getChild_e();
		}
		// The rest is built before this rule's test, so the recursion goes as deep as the run of
		// guarded rules.
		final Object rest = guardedRules(rules, i + 1, fail, retType, loc, env);
		final silver.core.NPair c = (silver.core.NPair)Util.demand(((silver.core.Pjust)cond).getChild(0));
		final Object test = c.getChild(0);
		final Object pattern = Util.demand(c.getChild(1));
		// A condition carrying a pattern is a case on the test value, with two rules: the pattern
		// leads to this rule's expression and a wildcard leads to the rest.
		if (pattern instanceof silver.core.Pjust) {
			// when e matches p: a case on e with the rule's pattern, else the rest.
			final DecoratedNode p = decoratePattern((NPattern)Util.demand(((silver.core.Pjust)pattern).getChild(0)), env);
			final DecoratedNode wild = decoratePattern(new PwildcPattern(new silver.compiler.definition.core.TUnderScore_t(new StringCatter("_"), loc), loc), env);
			final ConsCell matchRules = new ConsCell(new PmatchRule(new ConsCell(p, ConsCell.nil), new silver.core.Pnothing(), rule.getChild_e(), loc),
				new ConsCell(new PmatchRule(new ConsCell(wild, ConsCell.nil), new silver.core.Pnothing(), rest, loc), ConsCell.nil));
			return new PcaseExpr(new ConsCell(test, ConsCell.nil), matchRules, true, fail, retType, loc);
		}
		// A condition with no pattern is a plain boolean test. Example: rules [r0 with test c0 and
		// no pattern, r1 without a condition] give if c0 then e0 else e1, and fail is not used.
		return new silver.compiler.definition.core.PifThenElse(new silver.compiler.definition.core.TIf_kwd(new StringCatter("if"), loc), test,
			new silver.compiler.definition.core.TThen_kwd(new StringCatter("then"), loc), rule.getChild_e(),
			new silver.compiler.definition.core.TElse_kwd(new StringCatter("else"), loc), rest, loc);
	}

	/** A pattern of a rule's condition, decorated as the patterns of the rules are (no variables around it). */
	private static DecoratedNode decoratePattern(final NPattern p, final Object env) {
		// The pattern is decorated at top level, with an empty pattern-variable environment and
		// env demanded only when it is read.
		return p.decorate(common.TopNode.singleton, common.Util.populateInh(NPattern.num_inh_attrs,
			new int[] {Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern},
			new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return ConsCell.nil; } },
				new Lazy() { public final Object eval(final DecoratedNode context) { return Util.demand(env); } }}));
	}

	/** The name a variable pattern binds, or null for a wildcard. */
	private static String varName(final DecoratedNode p) {
		// patternVariableName is expected to be just(name) or something else. Any other value
		// gives null.
		final Object n = p.synthesized(Init.silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern);
		final Object v = Util.demand(n);
		if (v instanceof silver.core.Pjust) {
			return Util.demand(((silver.core.Pjust)v).getChild(0)).toString();
		}
		return null;
	}

	/**
	 * Binds a variable pattern's name to the value in body: a match of the value with one
	 * primitive pattern that always applies (its binders name the value itself).
	 */
	public static Object bindVariable(final OriginContext ctx, final DecoratedNode p, final Object value, final Object body, final NLocation loc) {
		// A wildcard leaves body unchanged. A named pattern goes through lambdaBinding, so the
		// value is typed before the body.
		final String name = varName(p);
		if (name == null) {
			return body;
		}
		return lambdaBinding(ctx, name, value, body, loc);
	}

	/** The primitive pattern for a group of rules whose first patterns have the same constructor. */
	private static Object primPattern(final OriginContext ctx, final java.util.ArrayList<PmatchRule> rules, final ConsCell restEs, final Object fail, final Object retType, final NLocation loc, final Object env) {
		// The first rule decides the constructor for the whole bucket, since every rule in it
		// shares the same sort key.
		final DecoratedNode p = headPattern(rules.get(0));
		// A pattern that forwards (a list literal pattern) is compiled as what it forwards to.
		DecoratedNode core = p;
		// Unwrapping stops at the first kind handled directly or at a node with no forward. Any
		// other kind reaches the error at the end.
		while (!isPrimitiveKind(core.undecorate()) && core.undecorate().hasForward()) {
			core = core.forward();
		}
		final Object node = core.undecorate();
		final TArrow_kwd arr = new TArrow_kwd(new StringCatter("->"), loc);
		if (node instanceof PprodAppPattern || node instanceof PprodAppPattern_named || node instanceof PconsListPattern) {
			// The number of positions is read from the first rule's original pattern, not from the
			// unwrapped one.
			final int n = ((ConsCell)p.synthesized(Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern)).length();
			// A position where every rule has a variable pattern of one name (or a wildcard) binds
			// that name; any other position binds a fresh name and is matched further.
			final String[] binders = new String[n];
			final boolean[] column = new boolean[n];
			for (int i = 0; i < n; i++) {
				String name = null;
				boolean allVars = true, sameName = true;
				for (final PmatchRule r : rules) {
					// A rule with fewer sub-patterns gets null here and counts as not a variable,
					// which sends the position to a fresh column.
					final DecoratedNode sp = subPattern(headPattern(r), i);
					if (sp == null || !((Boolean)sp.synthesized(Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue()) {
						allVars = false;
						break;
					}
					final String v = varName(sp);
					if (v != null) {
						// Wildcards do not reset name. Example: x, _, x gives binder x, but x, y
						// gives a fresh name.
						if (name != null && !name.equals(v)) sameName = false;
						name = v;
					}
				}
				// A position of wildcards only keeps a null binder, which later becomes an ignored
				// binder or a fresh name.
				if (allVars && sameName) {
					binders[i] = name;
				} else {
					binders[i] = "__sv_pv_" + silver.core.PgenInt.invoke(ctx);
					column[i] = true;
				}
			}
			// Each flagged position adds a reference to its fresh name in front of the remaining
			// values, in position order.
			ConsCell es = restEs;
			for (int i = n - 1; i >= 0; i--) {
				if (column[i]) es = new ConsCell(new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(ctx, loc, new StringCatter(binders[i])), loc), es);
			}
			// Each rule's flagged sub-patterns go in front of its remaining patterns, so they line
			// up with es. Example: rules c(x,_) and c(x,1) flag only the second position.
			final ConsCell subRules = mapRules(rules, new java.util.function.Function<PmatchRule, ConsCell>() {
				public ConsCell apply(final PmatchRule r) {
					ConsCell l = r.getChild_pl().tail();
					for (int i = n - 1; i >= 0; i--) {
						if (column[i]) l = new ConsCell(subPattern(headPattern(r), i), l);
					}
					return l;
				}
			});
			// This branch reads binders[0] and binders[1] as the head and the tail.
			if (node instanceof PconsListPattern) {
				// The head and the tail are bound by name (a fresh one for a wildcard).
				final Object sub = buildCase(es, subRules, fail, retType, loc, env);
				return new silver.compiler.modification.primitivepattern.PconslstPattern(
					silver.compiler.definition.core.Pname.invoke(ctx, new StringCatter(binders[0] == null ? "__sv_pv_" + silver.core.PgenInt.invoke(ctx) : binders[0]), loc),
					silver.compiler.definition.core.Pname.invoke(ctx, new StringCatter(binders[1] == null ? "__sv_pv_" + silver.core.PgenInt.invoke(ctx) : binders[1]), loc), sub, loc);
			}
			// The binder list is built from the back, so its order matches the sub-pattern
			// positions.
			Object vbs = new silver.compiler.modification.primitivepattern.PnilVarBinder(loc);
			for (int i = n - 1; i >= 0; i--) {
				final Object vb = binders[i] == null
					? new silver.compiler.modification.primitivepattern.PignoreVarBinder(new silver.compiler.definition.core.TUnderScore_t(new StringCatter("_"), loc), loc)
					: new silver.compiler.modification.primitivepattern.PvarVarBinder(silver.compiler.definition.core.Pname.invoke(ctx, new StringCatter(binders[i]), loc), loc);
				vbs = new silver.compiler.modification.primitivepattern.PconsVarBinder(vb, new silver.compiler.definition.core.TComma_t(new StringCatter(","), loc), vbs, loc);
			}
			// The constructor reference is child 0 of the unwrapped pattern node, and the nested
			// case on es forms the branch body.
			return new silver.compiler.modification.primitivepattern.PprodPattern(((common.Node)node).getChild(0),
				new silver.compiler.definition.core.TLParen_t(new StringCatter("("), loc), vbs,
				new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), loc), arr, buildCase(es, subRules, fail, retType, loc, env), loc);
		}
		// Literal patterns: the rules go on with the rest of their patterns.
		final ConsCell restRules = mapRules(rules, new java.util.function.Function<PmatchRule, ConsCell>() {
			public ConsCell apply(final PmatchRule r) { return r.getChild_pl().tail(); }
		});
		final Object sub = buildCase(restEs, restRules, fail, retType, loc, env);
		// The literal token is child 0 of the unwrapped pattern node.
		if (node instanceof PintPattern) return new silver.compiler.modification.primitivepattern.PintegerPattern(((common.Node)node).getChild(0), arr, sub, loc);
		if (node instanceof PstrPattern) return new silver.compiler.modification.primitivepattern.PstringPattern(((common.Node)node).getChild(0), arr, sub, loc);
		if (node instanceof PfltPattern) return new silver.compiler.modification.primitivepattern.PfloatPattern(((common.Node)node).getChild(0), arr, sub, loc);
		if (node instanceof PtruePattern) return new silver.compiler.modification.primitivepattern.PbooleanPattern(new StringCatter("true"), arr, sub, loc);
		if (node instanceof PfalsePattern) return new silver.compiler.modification.primitivepattern.PbooleanPattern(new StringCatter("false"), arr, sub, loc);
		if (node instanceof PnilListPattern) return new silver.compiler.modification.primitivepattern.PnilPattern(sub, loc);
		// Raised for a kind with no primitive form, and the message carries the pattern's unparse.
		throw new common.exceptions.SilverError("no primitive pattern for " + p.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern));
	}

	/**
	 * (\k::(b ::= a) -> k(value))(\name::a -> body), with a and b fresh types: binds name to the value in body. The
	 * value is checked before the body (an application checks its function first), so name has the value's type there.
	 */
	private static Object lambdaBinding(final OriginContext ctx, final String name, final Object value, final Object body, final NLocation loc) {
		// Each call draws a new fresh type for a and a new number for k, so nested bindings do not
		// share them.
		final Object a = silver.compiler.definition.type.PfreshType.invoke(ctx);
		final String k = "__sv_pv_" + silver.core.PgenInt.invoke(ctx);
		// PfunctionType with arity 1 is applied to a and then to a second fresh type, which gives
		// the type of k.
		final Object kType = new silver.compiler.definition.type.PappType(new silver.compiler.definition.type.PappType(new silver.compiler.definition.type.PfunctionType(Integer.valueOf(1), ConsCell.nil), a), silver.compiler.definition.type.PfreshType.invoke(ctx));
		return application(lambda(ctx, k, kType, application(varRef(ctx, k, loc), value, loc), loc), lambda(ctx, name, a, body, loc), loc);
	}

	/** \name::type -> body */
	private static Object lambda(final OriginContext ctx, final String name, final Object type, final Object body, final NLocation loc) {
		// The parameter is a single production right-hand-side element of the form name :: type.
		final Object param = new silver.compiler.definition.core.PproductionRHSElem(silver.compiler.definition.core.Pname.invoke(ctx, new StringCatter(name), loc),
			new silver.compiler.definition.core.TColonColon_t(new StringCatter("::"), loc),
			new silver.compiler.definition.type.syntax.PtyperepTypeExpr(type, loc), loc);
		return new silver.compiler.modification.lambda_fn.Plambdap(new silver.compiler.definition.core.PproductionRHSCons(param, new silver.compiler.definition.core.PproductionRHSNil(loc), loc), body, loc);
	}

	/** f(arg) */
	private static Object application(final Object f, final Object arg, final NLocation loc) {
		// The application has exactly one present argument.
		return new silver.compiler.definition.core.PapplicationExpr(f, new silver.compiler.definition.core.TLParen_t(new StringCatter("("), loc),
			new silver.compiler.definition.core.PoneAppExprs(new silver.compiler.definition.core.PpresentAppExpr(arg, loc), loc),
			new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), loc), loc);
	}

	/**
	 * The reference is an expression built from the name, resolved wherever the expression is
	 * typed.
	 */
	private static Object varRef(final OriginContext ctx, final String name, final NLocation loc) {
		return new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(ctx, loc, new StringCatter(name)), loc);
	}

	/**
	 * These nine kinds are those that primPattern turns into primitive patterns without following
	 * a forward.
	 */
	private static boolean isPrimitiveKind(final Object n) {
		return n instanceof PprodAppPattern || n instanceof PprodAppPattern_named || n instanceof PconsListPattern || n instanceof PnilListPattern
			|| n instanceof PintPattern || n instanceof PstrPattern || n instanceof PfltPattern || n instanceof PtruePattern || n instanceof PfalsePattern;
	}

	private static DecoratedNode subPattern(final DecoratedNode p, final int i) {
		// The loop moves at most i steps and stops early on a short list, so an index past the end
		// returns null.
		ConsCell l = (ConsCell)p.synthesized(Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern);
		for (int k = 0; k < i && !l.nil(); k++) l = l.tail();
		return l.nil() ? null : (DecoratedNode)l.head();
	}

	/**
	 * The factory builds this function from a positional array of children.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The array order must follow the i_ constants, with matchEs at 0 and env at 5.
			return PcompilePatternGroups.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		public final AppTypeRep getType() {
			// The type takes six arguments: a list of Expr, a list of lists of AbstractMatchRule,
			// Expr, Type, Location and a decorated Env. It returns an Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:patternmatching:compilePatternGroups";
		}
	}
}
