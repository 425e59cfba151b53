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

	private static void setupInheritedAttributes() {
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_rewriting_boundVars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:rewriting:boundVars";
		silver.compiler.extension.patternmatching.NMRuleList.occurs_inh[silver_compiler_extension_rewriting_decRuleExprsIn__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:rewriting:decRuleExprsIn";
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

	private static void initProductionAttributeDefinitions() {
		// Rules are numbered from the list's ruleIndex, one more for each rule after the first.
		silver.compiler.extension.patternmatching.PmRuleList_cons.childInheritedAttributes[silver.compiler.extension.patternmatching.PmRuleList_cons.i_t][silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return Integer.valueOf(((Integer) context.inherited(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList)).intValue() + 1);
			}
		};
		// wrappedMatchRuleList: the rules' abstract match rules, each right-hand side wrapped as
		// hackWrapKey(toString(index), e) so the decorated right-hand sides can be found by rule.
		silver.compiler.extension.patternmatching.PmRuleList_one.synthesizedAttributes[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return wrapRules((common.ConsCell) context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_one.i_m).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), ((Integer) context.inherited(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList)).intValue(), common.ConsCell.nil);
			}
		};
		silver.compiler.extension.patternmatching.PmRuleList_cons.synthesizedAttributes[silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return wrapRules((common.ConsCell) context.childDecorated(silver.compiler.extension.patternmatching.PmRuleList_cons.i_h).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), ((Integer) context.inherited(silver_compiler_extension_rewriting_ruleIndex__ON__silver_compiler_extension_patternmatching_MRuleList)).intValue(),
					context.childDecoratedSynthesizedLazy(silver.compiler.extension.patternmatching.PmRuleList_cons.i_t, silver_compiler_extension_rewriting_wrappedMatchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList));
			}
		};
		// decRuleExprs collects the (key, decorated expression) pairs of every hackWrapKey below an
		// expression: a production without an equation of its own joins those of its children, in
		// order, looking through children that are not expressions.
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_rewriting_decRuleExprs__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
				collectDecRuleExprs(context, found);
				common.ConsCell result = common.ConsCell.nil;
				for (int i = found.size() - 1; i >= 0; i--) {
					result = new common.ConsCell(found.get(i), result);
				}
				return result;
			}
		};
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
	}

	private static common.ConsCell wrapRules(final common.ConsCell rules, final int index, final Object rest) {
		if (rules.nil()) {
			return (common.ConsCell) common.Util.demand(rest);
		}
		final common.Node r = (common.Node) common.Util.demand(rules.headUnevaluated());
		final Object l = ((silver.core.Alocation) r).getAnno_silver_core_location();
		final Object wrapped = new silver.compiler.extension.patternmatching.PmatchRule(r.getChildLazy(0), r.getChildLazy(1),
			new PhackWrapKey(new common.StringCatter(String.valueOf(index)), r.getChildLazy(2), l), l);
		return new common.ConsCell(wrapped, wrapRules(rules.tail(), index, rest));
	}

	private static void collectDecRuleExprs(final common.DecoratedNode node, final java.util.List<Object> found) {
		final common.Node n = node.undecorate();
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
		return new silver.core.Ploc(new common.StringCatter("Built in"), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1));
	}});
	static final DecoratedNode context = TopNode.singleton;
}
