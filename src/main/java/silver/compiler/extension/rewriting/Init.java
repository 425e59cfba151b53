/*
 * Sets up the rewriting grammar's runtime in three phases, and each phase first runs the same
 * phase in every grammar this one depends on; initAllStatics does nothing else. init fills in slot
 * names and installs equations. postInit registers where attributes occur and applies decorators.
 * Most of the equations turn a case-style rule list into a strategy of the rewrite library:
 * wrappedMatchRuleList tags each rule's right-hand side with hackWrapKey and its index,
 * decRuleExprs gathers the tagged decorated expressions back, ruleStrategy builds a rewriteRule
 * from astPattern and rhsExpr, and the list chains its rules with choice. The slot numbers are
 * static fields taken from shared counters when this class is initialized, and the occurs tables,
 * the equations and registerOccurs all index by them.
 */
package silver.compiler.extension.rewriting;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Startup entry point for this grammar's runtime tables: initAllStatics, init and postInit, each
 * guarded by its own flag so cyclic imports between grammars return instead of recursing.
 */
public class Init {
	/**
	 * Each flag is set at the start of its phase and is never cleared, so each phase body runs at
	 * most once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		silver.rewrite.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * setupInheritedAttributes runs before any dependency's init and the equations run after all
	 * of them. The equations write into tables of productions from those grammars, such as
	 * PmRuleList_cons and PpresentAppExpr.
	 */
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.langutil.pp.Init.init();
		silver.reflect.util.Init.init();
		silver.rewrite.Init.init();
		silver.util.treeset.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	/**
	 * The registrations and decorator applications below come only after every dependency's
	 * postInit has returned.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.reflect.util.Init.postInit();
		silver.rewrite.Init.postInit();
		silver.util.treeset.Init.postInit();
		postInit();
		// Each call ties a nonterminal's full name and an attribute's full name to the slot index
		// declared at the end of this class. This is the same slot at which
		// setupInheritedAttributes wrote the attribute's name.
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:rewriting:boundVars", silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:decRuleExprsIn", silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:rewriting:decRuleExprs", silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:isPolymorphic", silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:ruleIndex", silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:transform", silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:extension:rewriting:traverseErrors", silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:extension:rewriting:traverseTransform", silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:extension:rewriting:traverseTransform", silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:extension:rewriting:traverseTransform", silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:rewriting:wrappedMatchRuleList", silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
		// Applies the decorators listed on NASTExpr, NStrategy and NExpr to this grammar's
		// productions of those nonterminals. Applying them in postInit rather than init means
		// decorators that grammars add during init are already in the lists, provided init has run
		// for every grammar before postInit.
		Decorator.applyDecorators(silver.rewrite.NASTExpr.decorators, PantiquoteASTExpr.prodleton);
		Decorator.applyDecorators(silver.rewrite.NStrategy.decorators, PantiquoteStrategy.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PchoiceOperator.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PhackExprType.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PhackWrapKey.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PruleExpr.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PsequenceOperator.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PtraverseConsList.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PtraverseConsListFirstMissing.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PtraverseConsListFirstPresent.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PtraverseNilList.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PtraverseProdAnno.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PtraverseProdEmpty.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PtraverseProdExprAnno.prodleton);
	}

	/**
	 * Writes each attribute's full name into its nonterminal's occurs_inh array if it is
	 * inherited, or its occurs_syn array if it is synthesized, at the attribute's slot. Each
	 * production local's name goes into that production's occurs_local array at the local's slot.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:rewriting:boundVars";
		silver.compiler.extension.patternmatching.NMRuleList.occurs_inh[silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:decRuleExprsIn";
		// DdecRuleExprsIn joins MRuleList's decorator list; Decorator.applyDecorators, as postInit
		// calls it for this grammar's productions, is how such a list reaches productions.
		silver.compiler.extension.patternmatching.NMRuleList.decorators.add(silver.compiler.extension.rewriting.DdecRuleExprsIn.singleton);
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:rewriting:decRuleExprs";
		silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:isPolymorphic";
		silver.compiler.extension.patternmatching.NMRuleList.occurs_inh[silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:ruleIndex";
		silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:transform";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_syn[silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:extension:rewriting:traverseErrors";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_syn[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:extension:rewriting:traverseTransform";
		silver.compiler.definition.core.NAppExpr.occurs_syn[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:extension:rewriting:traverseTransform";
		silver.compiler.definition.core.NAppExprs.occurs_syn[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:extension:rewriting:traverseTransform";
		silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:wrappedMatchRuleList";
		silver.compiler.extension.rewriting.PtraverseNilList.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_112_2_transform__ON__silver_compiler_extension_rewriting_traverseNilList] = "silver:compiler:extension:rewriting:traverseNilList:local:silver:compiler:extension:rewriting:Rewriting_sv:112:2:transform";
		silver.compiler.extension.rewriting.PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_199_2_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:199:2:freeTyVars";
		silver.compiler.extension.rewriting.PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:205:2:checkExpr";
		// Of the locals here, only checkExpr gets a table of inherited attributes, sized by
		// NExpr.num_inh_attrs. Equations can then supply the inherited attributes of this
		// Expr-typed local inside ruleExpr.
		silver.compiler.extension.rewriting.PruleExpr.localInheritedAttributes[silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		silver.compiler.extension.rewriting.PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_227_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:227:2:localErrors";
		silver.compiler.extension.rewriting.PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_239_2_finalRuleType__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:239:2:finalRuleType";
		silver.compiler.extension.rewriting.PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_243_2_transform__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:243:2:transform";
		silver.compiler.extension.rewriting.PruleExpr.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_252_2_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr] = "silver:compiler:extension:rewriting:ruleExpr:local:silver:compiler:extension:rewriting:Rewriting_sv:252:2:fwrd";
		silver.compiler.extension.rewriting.PtraverseProdExprAnno.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_49_2_numChildren__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = "silver:compiler:extension:rewriting:traverseProdExprAnno:local:silver:compiler:extension:rewriting:Rewriting_sv:49:2:numChildren";
		silver.compiler.extension.rewriting.PtraverseProdExprAnno.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_50_2_annotations__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = "silver:compiler:extension:rewriting:traverseProdExprAnno:local:silver:compiler:extension:rewriting:Rewriting_sv:50:2:annotations";
		silver.compiler.extension.rewriting.PtraverseProdExprAnno.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_58_2_localErrors__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = "silver:compiler:extension:rewriting:traverseProdExprAnno:local:silver:compiler:extension:rewriting:Rewriting_sv:58:2:localErrors";
		silver.compiler.extension.rewriting.PtraverseProdExprAnno.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_66_2_transform__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = "silver:compiler:extension:rewriting:traverseProdExprAnno:local:silver:compiler:extension:rewriting:Rewriting_sv:66:2:transform";
		silver.compiler.extension.rewriting.PtraverseProdExprAnno.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_68_2_fwrd__ON__silver_compiler_extension_rewriting_traverseProdExprAnno] = "silver:compiler:extension:rewriting:traverseProdExprAnno:local:silver:compiler:extension:rewriting:Rewriting_sv:68:2:fwrd";
		silver.compiler.extension.rewriting.PtraverseConsList.occurs_local[silver_compiler_extension_rewriting_Rewriting_sv_93_2_transform__ON__silver_compiler_extension_rewriting_traverseConsList] = "silver:compiler:extension:rewriting:traverseConsList:local:silver:compiler:extension:rewriting:Rewriting_sv:93:2:transform";
	}

	/**
	 * Each equation is a Lazy stored at an attribute's slot in a table. synthesizedAttributes
	 * holds what a production computes, childInheritedAttributes[child][slot] holds what it passes
	 * to a child, and NExpr's defaultSynthesizedAttributes serves productions with no equation of
	 * their own. After the equations, this grammar's terminals and productions are registered, and
	 * each production installs its own equations just before it is registered.
	 */
	private static void initProductionAttributeDefinitions() {
		// Rules are numbered from the list's ruleIndex, one more for each rule after the first.
		silver.compiler.extension.patternmatching.PmRuleList_cons.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_cons.i_t][silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The parent's ruleIndex is read as an Integer and raised by one for child i_t,
				// the tail. If the whole list gets 0, a three-rule list numbers its rules 0, 1 and
				// 2, and the last PmRuleList_one sees 2.
				return Integer.valueOf(((Integer) context.inherited(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList)).intValue() + 1);
			}
		};
		// wrappedMatchRuleList: the rules' abstract match rules, each right-hand side wrapped as
		// hackWrapKey(toString(index), e) so the decorated right-hand sides can be found by rule.
		silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// A single rule can expand to several match rules (matchRuleList). All of them get
				// this node's index, and nothing follows them.
				return wrapRules((common.ConsCell) context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_one.i_m).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), ((Integer) context.inherited(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList)).intValue(), common.ConsCell.nil);
			}
		};
		silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The head's expansions come first under this node's index, then the tail's
				// wrapped list. The tail's list is passed lazily, and wrapRules demands it only
				// when it runs out of the head's rules.
				return wrapRules((common.ConsCell) context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_cons.i_h).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), ((Integer) context.inherited(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList)).intValue(),
					context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmRuleList_cons.i_t, silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList));
			}
		};
		// decRuleExprs collects the (key, decorated expression) pairs of every hackWrapKey below an
		// expression: a production without an equation of its own joins those of its children, in
		// order, looking through children that are not expressions (through the forward of one that forwards).
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
				// collectDecRuleExprs appends the pairs into an ArrayList in child order.
				collectDecRuleExprs(context, found);
				common.ConsCell result = common.ConsCell.nil;
				// The cons list is built from the back so it keeps that order: found [a, b]
				// becomes a then b.
				for (int i = found.size() - 1; i >= 0; i--) {
					result = new common.ConsCell(found.get(i), result);
				}
				return result;
			}
		};
		// Traversals: each argument gives the strategy for its child (id for _), each annotation the
		// pair of its name and strategy; the annotations' errors are those of their expressions.
		silver.compiler.definition.core.PpresentAppExpr.synthesizedAttributes[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// A present argument's expression is passed undecorated (child 0, as is) into an
				// antiquoted strategy, so the expression itself is the strategy for that child.
				return new PantiquoteStrategy(context.childAsIsLazy(0));
			}
		};
		silver.compiler.definition.core.PmissingAppExpr.synthesizedAttributes[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return new silver.rewrite.Pid();
			}
		};
		silver.compiler.definition.core.PemptyAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PoneAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// A single argument gives a one-element list whose strategy stays lazy.
				return new common.ConsCell(context.childDecoratedSynthesizedLazy(0, silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr), common.ConsCell.nil);
			}
		};
		silver.compiler.definition.core.PsnocAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Child 0 holds the earlier arguments and child 2 the newest, which snoc puts at
				// the end, so the list keeps argument order. For f(a, _, b) the list is [antiquote
				// a, id, antiquote b].
				return snoc((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs), context.childDecoratedSynthesizedLazy(2, silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr));
			}
		};
		silver.compiler.definition.core.PemptyAnnoAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PoneAnnoAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// A single annotation argument gives a one-element list of its (name, strategy)
				// pair.
				return new common.ConsCell(annoStrategy(context.childDecorated(0)), common.ConsCell.nil);
			}
		};
		silver.compiler.definition.core.PsnocAnnoAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The earlier annotations come from child 0 and the newest from child 2, and the
				// newest goes at the end.
				return snoc((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs), annoStrategy(context.childDecorated(2)));
			}
		};
		silver.compiler.definition.core.PemptyAnnoAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.PoneAnnoAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// A single annotation's errors are just those of its expression.
				return annoErrors(context.childDecorated(0));
			}
		};
		silver.compiler.definition.core.PsnocAnnoAppExprs.synthesizedAttributes[silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// append keeps the earlier annotations' errors before the newest one's.
				return append((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs), annoErrors(context.childDecorated(2)));
			}
		};
		// A rule list rewrites with its first rule that matches: each rule is a rewrite rule from its
		// patterns to its right-hand side; it is polymorphic when a rule's pattern is a variable (it
		// would match a term of any type).
		silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// A one-rule list is just that rule's strategy, with no choice around it.
				return ruleStrategy(context);
			}
		};
		silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The rest of the list (child 2) is passed lazily as the second alternative. Rules
				// r0 | r1 | r2 give choice(r0, choice(r1, r2)).
				return new silver.rewrite.Pchoice(ruleStrategy(context), context.childDecoratedSynthesizedLazy(2, silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList));
			}
		};
		silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The list's one match rule decides alone.
				return Boolean.valueOf(ruleIsPolymorphic(context.childDecorated(0)));
			}
		};
		silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Because || short-circuits, the tail's isPolymorphic is demanded only when this
				// rule has no variable pattern.
				return Boolean.valueOf(ruleIsPolymorphic(context.childDecorated(0)) || ((Boolean)context.childDecorated(2).synthesized(silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList)).booleanValue());
			}
		};
		// The terminals are registered first, and then each production installs its equations
		// right before it is registered.
		RTTIManager.registerTerminal(TChoice_t.terminalton);
		RTTIManager.registerTerminal(TRule_t.terminalton);
		RTTIManager.registerTerminal(TSequence_t.terminalton);
		RTTIManager.registerTerminal(TTraverse_t.terminalton);
		PantiquoteASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteASTExpr.prodleton);
		PantiquoteStrategy.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteStrategy.prodleton);
		PchoiceOperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PchoiceOperator.prodleton);
		PhackExprType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PhackExprType.prodleton);
		PhackWrapKey.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PhackWrapKey.prodleton);
		PruleExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PruleExpr.prodleton);
		PsequenceOperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsequenceOperator.prodleton);
		PtraverseConsList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseConsList.prodleton);
		PtraverseConsListFirstMissing.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseConsListFirstMissing.prodleton);
		PtraverseConsListFirstPresent.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseConsListFirstPresent.prodleton);
		PtraverseNilList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseNilList.prodleton);
		PtraverseProdAnno.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseProdAnno.prodleton);
		PtraverseProdEmpty.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseProdEmpty.prodleton);
		PtraverseProdExprAnno.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtraverseProdExprAnno.prodleton);
		// A rule's translated strategy holds the rule's expressions as antiquotes: they translate back to
		// the expression they wrap.
		((common.CollectionAttribute) silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(new Lazy() {
			// The piece adds the full names of the two antiquote productions to metatranslation's
			// directAntiquoteProductions collection on nonterminalAST.
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(new common.StringCatter("silver:compiler:extension:rewriting:antiquoteASTExpr"), new common.ConsCell(new common.StringCatter("silver:compiler:extension:rewriting:antiquoteStrategy"), common.ConsCell.nil));
			}
		});
	}

	/**
	 * The errors of a rule's case (checkExpr): a right-hand side whose type is not the type the rule is on is
	 * reported at the rule, in place of what the case, built in, says of it.
	 */
	static common.ConsCell ruleErrors(final common.DecoratedNode context, final common.DecoratedNode checkExpr) {
		// The origin context for the substitution, unify and prettyType calls below, with the
		// undecorated rule expression as origin.
		final common.OriginContext oc = new common.OriginContext(context.undecorate(), null);
		// upSubst is checkExpr's substitution after type checking. Both types below are passed
		// through it, so type variables it has solved are compared by their solutions.
		final Object subst = checkExpr.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		// ty is the rule's declared type, child i_ty's typerep, after substitution.
		final Object ty = silver.compiler.definition.type.PperformSubstitution.invoke(oc, context.childDecorated(PruleExpr.i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), subst);
		final Object loc = ((silver.core.Alocation) context.undecorate()).getAnno_silver_core_location();
		common.ConsCell wrong = common.ConsCell.nil;
		// Each pair from decRuleExprs is (index key, decorated right-hand side); only child 1, the
		// expression, is used here.
		for (final Object o : (common.ConsCell) checkExpr.synthesized(silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr)) {
			final common.DecoratedNode e = (common.DecoratedNode) common.Util.demand(((silver.core.Ppair) common.Util.demand(o)).getChild(1));
			final Object ety = silver.compiler.definition.type.PperformSubstitution.invoke(oc, e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), subst);
			// unify returns a Substitution, and decorating it is what lets failure be read. True
			// means the result's type cannot be made equal to the rule's type, and each such
			// result adds one error at the rule's location.
			if (((Boolean) ((common.Decorable) silver.compiler.definition.type.Punify.invoke(oc, ety, ty)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
				wrong = snoc(wrong, new silver.langutil.Perr(loc, new common.StringCatter("The rule's result " + e.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)
					+ " is of type " + silver.compiler.definition.type.PprettyType.invoke(oc, ety) + ", not of the type the rule is on, " + silver.compiler.definition.type.PprettyType.invoke(oc, ty))));
			}
		}
		final common.ConsCell errors = (common.ConsCell) checkExpr.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		// With no mismatch, checkExpr's own errors are returned as they are.
		if (wrong.nil()) {
			return errors;
		}
		// Otherwise the mismatch errors come first, followed by checkExpr's errors minus any whose
		// location's child 0, the file name, is "Built in". That is the file name global_builtin
		// gives to code this grammar builds.
		for (final Object m : errors) {
			final Object l = ((common.Decorable) common.Util.demand(m)).decorate(context, (common.Lazy[]) null).synthesized(silver.langutil.Init.silver_langutil_where__ON__silver_langutil_Message);
			if (!String.valueOf(((common.Node) common.Util.demand(l)).getChild(0)).equals("Built in")) {
				wrong = snoc(wrong, m);
			}
		}
		return wrong;
	}

	/**
	 * Puts a's elements in front of b, keeping their order, and reuses b as the tail without
	 * copying it. For example, a = [1, 2] and b = [3] give [1, 2, 3].
	 */
	private static common.ConsCell append(final common.ConsCell a, final common.ConsCell b) {
		common.ConsCell out = b;
		final java.util.List<Object> items = a.toList();
		for (int i = items.size() - 1; i >= 0; i--) out = new common.ConsCell(items.get(i), out);
		return out;
	}

	/**
	 * Copies l into a new list with x at the end and leaves l untouched; [1, 2] with 3 gives [1,
	 * 2, 3]. Each call copies the whole list.
	 */
	private static common.ConsCell snoc(final common.ConsCell l, final Object x) {
		final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>(l.toList());
		items.add(x);
		common.ConsCell out = common.ConsCell.nil;
		for (int i = items.size() - 1; i >= 0; i--) out = new common.ConsCell(items.get(i), out);
		return out;
	}

	/** The (name, strategy) pair of an annotation argument of a traversal. */
	private static Object annoStrategy(final common.DecoratedNode anno) {
		// Child 0 of the annotation argument is read for its QName's name, and child 2 gives the
		// strategy, which stays lazy.
		return new silver.core.Ppair(anno.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
			anno.childDecoratedSynthesizedLazy(2, silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr));
	}

	private static common.ConsCell annoErrors(final common.DecoratedNode anno) {
		// Child 2's errors are the annotation's errors.
		return (common.ConsCell) anno.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr);
	}

	/** The decorated patterns of the rules of a match rule. */
	private static java.util.List<Object> rulePatterns(final common.DecoratedNode matchRule) {
		// A MatchRule may expand to several match rules (matchRuleList), and their pattern lists
		// (pl) are joined in order.
		final common.ConsCell rules = (common.ConsCell) matchRule.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		for (final Object r : rules) {
			out.addAll(((silver.compiler.extension.patternmatching.PmatchRule) common.Util.demand(r)).getChild_pl().toList());
		}
		return out;
	}

	private static boolean ruleIsPolymorphic(final common.DecoratedNode matchRule) {
		// Any variable pattern in any expansion gives true; a rule with no patterns gives false.
		for (final Object p : rulePatterns(matchRule)) {
			if (((Boolean) ((common.DecoratedNode) common.Util.demand(p)).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * rewriteRule(pattern, rhs) for the rule: its first pattern as a term pattern, its right-hand side quoted;
	 * after a require that its `when` holds of the term, if it has one.
	 */
	private static Object ruleStrategy(final common.DecoratedNode ruleList) {
		// Child 0 of a rule-list node is its MatchRule.
		final common.DecoratedNode matchRule = ruleList.childDecorated(0);
		final java.util.List<Object> patts = rulePatterns(matchRule);
		final common.ConsCell rules = (common.ConsCell) matchRule.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
		// Only the first expansion supplies the condition and the right-hand side.
		final silver.compiler.extension.patternmatching.PmatchRule rule = (silver.compiler.extension.patternmatching.PmatchRule) common.Util.demand(rules.head());
		final Object rhs = rule.getChildLazy(2);
		final java.util.List<Object> conds = new java.util.ArrayList<Object>();
		// With no patterns the rule matches any term through a wildcard. Otherwise only the first
		// pattern is used, and astPattern adds one equality test to conds for each integer literal
		// in it.
		final Object pattern = patts.isEmpty() ? new silver.rewrite.PwildASTPattern() : astPattern((common.DecoratedNode) common.Util.demand(patts.get(0)), conds);
		// A Pjust cond means the rule has a when. The require binds the whole term as __term, the
		// parameter name whenExpr's function uses, and ruleType supplies that parameter's type.
		final Object rewrite = rule.getChild_cond() instanceof silver.core.Pjust
			? new silver.rewrite.Psequence(new silver.rewrite.Prequire(new silver.rewrite.PvarASTPattern(new common.StringCatter("__term")), whenExpr(matchRule.undecorate(), ruleType(ruleList))), new silver.rewrite.PrewriteRule(pattern, rhsExpr(pattern, common.Util.demand(rhs))))
			: new silver.rewrite.PrewriteRule(pattern, rhsExpr(pattern, common.Util.demand(rhs)));
		if (conds.isEmpty()) {
			return rewrite;
		}
		// An integer in the pattern is a variable whose term must equal it: the rule rewrites where they all do.
		Object cond = conds.get(conds.size() - 1);
		for (int i = conds.size() - 2; i >= 0; i--) {
			cond = new silver.rewrite.PandASTExpr(conds.get(i), cond);
		}
		// The integer tests come in a sequence before the rewrite, and before the when check if
		// there is one.
		return new silver.rewrite.Psequence(new silver.rewrite.Prequire(pattern, cond), rewrite);
	}

	/**
	 * A rule's `when` as a term expression: the term __term, of the rule's type, is matched by a case of the
	 * rule, its right-hand side true, and false for any other term.
	 */
	private static Object whenExpr(final common.Node r, final Object type) {
		// The rule's location is used for every token and node built below; loc is the same value
		// demanded as an NLocation for the terminal constructors.
		final Object l = ((silver.core.Alocation) r).getAnno_silver_core_location();
		final silver.core.NLocation loc = (silver.core.NLocation) common.Util.demand(l);
		final common.OriginContext ctx = common.OriginContext.GLOBAL_CONTEXT;
		// yes, the constant true, takes the place of the rule's right-hand side.
		final Object yes = new silver.compiler.definition.core.PtrueConst(new silver.compiler.definition.core.TTrue_kwd(new common.StringCatter("true"), loc), l);
		// holds keeps the rule's first four children, or six for PmatchRuleWhenMatches_c, and puts
		// yes where its right-hand side was.
		final Object holds = r instanceof silver.compiler.extension.patternmatching.PmatchRuleWhen_c
			? new silver.compiler.extension.patternmatching.PmatchRuleWhen_c(r.getChildLazy(0), r.getChildLazy(1), r.getChildLazy(2), r.getChildLazy(3), yes, l)
			: new silver.compiler.extension.patternmatching.PmatchRuleWhenMatches_c(r.getChildLazy(0), r.getChildLazy(1), r.getChildLazy(2), r.getChildLazy(3), r.getChildLazy(4), r.getChildLazy(5), yes, l);
		// otherwise is the catch-all second rule, _ -> false.
		final Object otherwise = new silver.compiler.extension.patternmatching.PmatchRule_c(
			new silver.compiler.extension.patternmatching.PpatternList_one(new silver.compiler.extension.patternmatching.PwildcPattern(new silver.compiler.definition.core.TUnderScore_t(new common.StringCatter("_"), loc), l), l),
			new silver.compiler.extension.patternmatching.TArrow_kwd(new common.StringCatter("->"), loc),
			new silver.compiler.definition.core.PfalseConst(new silver.compiler.definition.core.TFalse_kwd(new common.StringCatter("false"), loc), l), l);
		// The expression is case __term of <holds> | _ -> false end, with an empty optional
		// leading bar.
		final Object caseExpr = new silver.compiler.extension.patternmatching.PcaseExpr_c(new silver.compiler.extension.patternmatching.TCase_kwd(new common.StringCatter("case"), loc),
			new silver.compiler.definition.core.PexprsSingle(new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(ctx, l, new common.StringCatter("__term")), l), l),
			new silver.compiler.extension.patternmatching.TOf_kwd(new common.StringCatter("of"), loc), new silver.compiler.extension.patternmatching.TOpt_Vbar_t(new common.StringCatter(""), loc),
			new silver.compiler.extension.patternmatching.PmRuleList_cons(holds, new silver.compiler.extension.patternmatching.TVbar_kwd(new common.StringCatter("|"), loc), new silver.compiler.extension.patternmatching.PmRuleList_one(otherwise, l), l),
			new silver.compiler.definition.core.TEnd_kwd(new common.StringCatter("end"), loc), l);
		// The single parameter __term has the rule's type, wrapped as a type expression.
		final Object params = new silver.compiler.definition.core.PproductionRHSCons(new silver.compiler.definition.core.PproductionRHSElem(silver.compiler.definition.core.Pname.invoke(ctx, new common.StringCatter("__term"), l),
			new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), loc),
			new silver.compiler.definition.type.syntax.PtyperepTypeExpr(type, l), l), new silver.compiler.definition.core.PproductionRHSNil(l), l);
		// The lambda is quoted through anyASTExpr and applied to the term bound to __term, with no
		// named arguments.
		return new silver.rewrite.PapplyASTExpr(anyASTExpr(ctx, new silver.compiler.modification.lambda_fn.Plambdap(params, caseExpr, l), l),
			new silver.rewrite.PconsASTExpr(new silver.rewrite.PvarASTExpr(new common.StringCatter("__term")), new silver.rewrite.PnilASTExpr()), new silver.rewrite.PnilNamedASTExpr());
	}

	/**
	 * The type of the rule's right-hand side in the rule list's case (decRuleExprsIn), whose type is that of the
	 * rule, the type the terms it matches have.
	 */
	private static Object ruleType(final common.DecoratedNode ruleList) {
		// The key is the rule's index as a string, in the same form wrapRules gave hackWrapKey.
		final String key = String.valueOf(ruleList.inherited(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList));
		// The scan returns the type of the first pair whose key matches, so index 2 looks for "2".
		for (final Object o : (common.ConsCell) ruleList.inherited(silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList)) {
			final silver.core.Ppair p = (silver.core.Ppair) common.Util.demand(o);
			if (String.valueOf(p.getChild(0)).equals(key)) {
				return ((common.DecoratedNode) common.Util.demand(p.getChild(1))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		}
		// If no pair has this index, a fresh type variable is returned.
		return silver.compiler.definition.type.PfreshType.invoke(common.OriginContext.GLOBAL_CONTEXT);
	}

	/**
	 * A rule's right-hand side as a term expression: a pattern variable of the rule is the term it is
	 * bound to; any other expression is computed where the rule is, its value the term (anyASTExpr(rhs),
	 * quoted), as a function of the pattern's variables applied to their terms where it has some.
	 */
	private static Object rhsExpr(final Object pattern, final Object rhs) {
		// A LinkedHashSet keeps the variables in pattern order and drops repeated names.
		final java.util.LinkedHashSet<String> vars = new java.util.LinkedHashSet<String>();
		patternVars(pattern, vars);
		if (rhs instanceof silver.compiler.definition.core.PbaseExpr) {
			// The name is read by decorating the QName child at the top node.
			final String name = ((common.Node) ((silver.compiler.definition.core.PbaseExpr) rhs).getChild(0)).decorate(TopNode.singleton, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString();
			// A bare name that the pattern binds becomes that variable directly, with no function
			// around it.
			if (vars.contains(name)) {
				return new silver.rewrite.PvarASTExpr(new common.StringCatter(name));
			}
		}
		final Object l = ((silver.core.Alocation) rhs).getAnno_silver_core_location();
		final common.OriginContext ctx = common.OriginContext.GLOBAL_CONTEXT;
		// The pattern's variables are parameters of a function of the right-hand side, applied to the
		// terms bound to them.
		Object params = new silver.compiler.definition.core.PproductionRHSNil(l);
		Object args = new silver.rewrite.PnilASTExpr();
		final java.util.List<String> names = new java.util.ArrayList<String>();
		for (final String v : vars) {
			// The __int_ variables that astPattern makes for integer literals get no parameter.
			// For pattern f(x, __int_0) with right-hand side x + 1, names is [x], and the result
			// is (lambda(x :: fresh type) -> x + 1) applied to [x].
			if (!v.startsWith("__int_")) {
				names.add(v);
			}
		}
		// The loop runs from the back so params and args keep the order of names, and each
		// parameter gets its own fresh type.
		for (int i = names.size() - 1; i >= 0; i--) {
			params = new silver.compiler.definition.core.PproductionRHSCons(new silver.compiler.definition.core.PproductionRHSElem(silver.compiler.definition.core.Pname.invoke(ctx, new common.StringCatter(names.get(i)), l),
				new silver.compiler.definition.core.TColonColon_t(new common.StringCatter("::"), (silver.core.NLocation) common.Util.demand(l)),
				new silver.compiler.definition.type.syntax.PtyperepTypeExpr(silver.compiler.definition.type.PfreshType.invoke(ctx), l), l), params, l);
			args = new silver.rewrite.PconsASTExpr(new silver.rewrite.PvarASTExpr(new common.StringCatter(names.get(i))), args);
		}
		// With no bound variables the right-hand side is quoted directly, with no function.
		if (names.isEmpty()) {
			return anyASTExpr(ctx, rhs, l);
		}
		return new silver.rewrite.PapplyASTExpr(anyASTExpr(ctx, new silver.compiler.modification.lambda_fn.Plambdap(params, rhs, l), l), args, new silver.rewrite.PnilNamedASTExpr());
	}

	/** anyASTExpr(e), quoted: the term e's value. */
	private static Object anyASTExpr(final common.OriginContext ctx, final Object e, final Object l) {
		// Builds a call of silver:rewrite:anyASTExpr with e as its only argument, wrapped in an
		// antiquote.
		return new PantiquoteASTExpr(silver.compiler.definition.core.PmkFunctionInvocation.invoke(ctx, l,
			new silver.compiler.definition.core.PbaseExpr(silver.compiler.definition.core.PqName.invoke(ctx, l, new common.StringCatter("silver:rewrite:anyASTExpr")), l),
			new common.ConsCell(e, common.ConsCell.nil)));
	}

	/** The names of the variables a term pattern binds, in order. */
	private static void patternVars(final Object pattern, final java.util.Set<String> vars) {
		// The walk is depth-first over children from left to right, and a value that is not a Node
		// adds nothing.
		if (pattern instanceof silver.rewrite.PvarASTPattern) {
			vars.add(common.Util.demand(((silver.rewrite.PvarASTPattern) pattern).getChild(0)).toString());
		} else if (pattern instanceof common.Node) {
			final common.Node n = (common.Node) pattern;
			for (int i = 0; i < n.getNumberOfChildren(); i++) {
				patternVars(common.Util.demand(n.getChild(i)), vars);
			}
		}
	}

	/**
	 * A pattern as a term pattern of the rewriting library; an integer becomes a variable, and the test that
	 * its term is that integer is added to conds.
	 */
	private static Object astPattern(common.DecoratedNode p, final java.util.List<Object> conds) {
		// The name is read first but used only in the variable case.
		final Object name = p.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern);
		// For a variable pattern, a Pjust name gives a variable of that name, and any other value
		// gives a wildcard.
		if (((Boolean) p.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern)).booleanValue()) {
			final Object v = common.Util.demand(name);
			return v instanceof silver.core.Pjust ? new silver.rewrite.PvarASTPattern(((silver.core.Pjust) v).getChild(0)) : new silver.rewrite.PwildASTPattern();
		}
		// A pattern of a form not listed here is replaced by its forward and examined again. The
		// loop ends at a form it knows, or at a pattern with no forward, which becomes a wildcard
		// and so matches any term.
		while (true) {
			final common.Node n = p.undecorate();
			if (n instanceof silver.compiler.extension.patternmatching.PprodAppPattern_named) {
				// A production pattern becomes a call pattern named by its patternSortKey, with
				// its sub-patterns converted one by one and no named children.
				final java.util.List<Object> subs = ((common.ConsCell) p.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern)).toList();
				Object children = new silver.rewrite.PnilASTPattern();
				// The loop runs last to first, so nested integers are numbered in that order.
				for (int i = subs.size() - 1; i >= 0; i--) {
					children = new silver.rewrite.PconsASTPattern(astPattern((common.DecoratedNode) common.Util.demand(subs.get(i)), conds), children);
				}
				return new silver.rewrite.PprodCallASTPattern(p.synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern), children, new silver.rewrite.PnilNamedASTPattern());
			}
			if (n instanceof silver.compiler.extension.patternmatching.PintPattern) {
				// Variables are numbered by how many tests conds already holds. Because
				// sub-patterns are converted last to first, f(3, 7) gives __int_0 == 7 and then
				// __int_1 == 3.
				final common.StringCatter var = new common.StringCatter("__int_" + conds.size());
				// Integer.valueOf throws NumberFormatException for a lexeme outside int range.
				conds.add(new silver.rewrite.PeqeqASTExpr(new silver.rewrite.PvarASTExpr(var), new silver.rewrite.PintegerASTExpr(Integer.valueOf(((common.Terminal) n.getChild(0)).lexeme.toString()))));
				return new silver.rewrite.PvarASTPattern(var);
			}
			if (n instanceof silver.compiler.extension.patternmatching.PstrPattern) {
				final String lexeme = ((common.Terminal) n.getChild(0)).lexeme.toString();
				// The lexeme keeps its quotes, and substring drops its first and last characters.
				return new silver.rewrite.PstringASTPattern(new common.StringCatter(lexeme.substring(1, lexeme.length() - 1)));
			}
			if (n instanceof silver.compiler.extension.patternmatching.PfltPattern) {
				// The lexeme is parsed with Float.valueOf.
				return new silver.rewrite.PfloatASTPattern(Float.valueOf(((common.Terminal) n.getChild(0)).lexeme.toString()));
			}
			if (n instanceof silver.compiler.extension.patternmatching.PtruePattern || n instanceof silver.compiler.extension.patternmatching.PfalsePattern) {
				// Both the true and the false pattern become one boolean pattern, whose value is
				// true only for PtruePattern.
				return new silver.rewrite.PbooleanASTPattern(Boolean.valueOf(n instanceof silver.compiler.extension.patternmatching.PtruePattern));
			}
			if (n instanceof silver.compiler.extension.patternmatching.PnilListPattern) {
				return new silver.rewrite.PnilListASTPattern();
			}
			if (n instanceof silver.compiler.extension.patternmatching.PconsListPattern) {
				// Children 0 and 2 become the head and the tail, both converted recursively with
				// the same conds.
				return new silver.rewrite.PconsListASTPattern(astPattern(p.childDecorated(0), conds), astPattern(p.childDecorated(2), conds));
			}
			if (!n.hasForward()) {
				return new silver.rewrite.PwildASTPattern();
			}
			p = p.forward();
		}
	}

	/**
	 * Each match rule is rebuilt with children 0 and 1 kept and child 2, its right-hand side,
	 * wrapped as hackWrapKey(index, rhs), and rest follows after them. Rules [r1, r2] with index 3
	 * give [r1', r2'] followed by rest, both keyed "3", and the recursion goes as deep as there
	 * are rules.
	 */
	private static common.ConsCell wrapRules(final common.ConsCell rules, final int index, final Object rest) {
		if (rules.nil()) {
			return (common.ConsCell) common.Util.demand(rest);
		}
		final common.Node r = (common.Node) common.Util.demand(rules.headUnevaluated());
		// The rule's location is reused for both the wrapper and the rebuilt rule.
		final Object l = ((silver.core.Alocation) r).getAnno_silver_core_location();
		final Object wrapped = new silver.compiler.extension.patternmatching.PmatchRule(r.getChildLazy(0), r.getChildLazy(1),
			new PhackWrapKey(new common.StringCatter(String.valueOf(index)), r.getChildLazy(2), l), l);
		return new common.ConsCell(wrapped, wrapRules(rules.tail(), index, rest));
	}

	private static void collectDecRuleExprs(final common.DecoratedNode node, final java.util.List<Object> found) {
		final common.Node n = node.undecorate();
		if (n.hasForward()) {
			// A production that forwards gives its children their inherited attributes (downSubst) in its forward only.
			collectDecRuleExprs(node.forward(), found);
			return;
		}
		// Expr children add their own decRuleExprs, through their own equation or this default
		// again. Other Node children are searched in place, so an Expr below a node of another
		// kind is still found. Any other child adds nothing.
		for (int i = 0; i < n.getNumberOfChildren(); i++) {
			final Object c = common.Util.demand(n.getChildLazy(i));
			if (c instanceof silver.compiler.definition.core.NExpr) {
				for (final Object p : (common.ConsCell) node.childDecorated(i).synthesized(silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr)) {
					found.add(p);
				}
			} else if (c instanceof common.Node) {
				collectDecRuleExprs(node.childDecorated(i), found);
			}
		}
	}

	/**
	 * Per-production counters of local slots. The static fields below take numbers from them in
	 * declaration order, so ruleExpr's six locals take 0 to 5 when the counter starts at 0, and
	 * checkExpr gets 1.
	 */
	public static int count_local__ON__silver_compiler_extension_rewriting_antiquoteASTExpr = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_antiquoteStrategy = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_choiceOperator = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_hackExprType = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_hackWrapKey = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_ruleExpr = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_sequenceOperator = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseConsList = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseConsListFirstMissing = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseConsListFirstPresent = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseNilList = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseProdAnno = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseProdEmpty = 0;
	public static int count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = 0;

	/**
	 * Each ++ hands out the current value of a counter that belongs to the grammar owning the
	 * nonterminal, then moves it on. An attribute's slot therefore depends on how many slots
	 * grammars initialized earlier have taken.
	 */
	public static final int silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_inh__ON__MRuleList++;
	public static final int silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_extension_rewriting_isPolymorphic__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
	public static final int silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_inh__ON__MRuleList++;
	public static final int silver_compiler_extension_rewriting_transform__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
	public static final int silver_compiler_extension_rewriting_traverseErrors__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_syn__ON__AnnoAppExprs++;
	public static final int silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_syn__ON__AnnoAppExprs++;
	public static final int silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_syn__ON__AppExpr++;
	public static final int silver_compiler_extension_rewriting_traverseTransform__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_syn__ON__AppExprs++;
	public static final int silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList = silver.compiler.extension.patternmatching.Init.count_syn__ON__MRuleList++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_112_2_transform__ON__silver_compiler_extension_rewriting_traverseNilList = count_local__ON__silver_compiler_extension_rewriting_traverseNilList++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_199_2_freeTyVars__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_205_2_checkExpr__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_227_2_localErrors__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_239_2_finalRuleType__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_243_2_transform__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_252_2_fwrd__ON__silver_compiler_extension_rewriting_ruleExpr = count_local__ON__silver_compiler_extension_rewriting_ruleExpr++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_49_2_numChildren__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_50_2_annotations__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_58_2_localErrors__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_66_2_transform__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_68_2_fwrd__ON__silver_compiler_extension_rewriting_traverseProdExprAnno = count_local__ON__silver_compiler_extension_rewriting_traverseProdExprAnno++;
	public static final int silver_compiler_extension_rewriting_Rewriting_sv_93_2_transform__ON__silver_compiler_extension_rewriting_traverseConsList = count_local__ON__silver_compiler_extension_rewriting_traverseConsList++;

	/**
	 * The location given to the code this grammar builds itself, which has no place in a source file.
	 */
	public static final common.Thunk<silver.core.NLocation> global_builtin = new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() { public final silver.core.NLocation eval() {
		// The file name "Built in" is what ruleErrors tests for when it drops messages at such
		// code, and every position field is -1.
		return new silver.core.Ploc(new common.StringCatter("Built in"), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1));
	}});
	static final DecoratedNode context = TopNode.singleton;
}
