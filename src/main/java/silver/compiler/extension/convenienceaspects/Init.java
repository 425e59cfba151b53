/*
 * Sets up the runtime tables of the convenience-aspects grammar in three phases: initAllStatics
 * runs the same phase in every imported grammar, init records attribute names and installs
 * production equations and registrations, and postInit registers which attributes occur on which
 * nonterminals and applies decorators. The static counters at the end give each synthesized
 * attribute a slot per nonterminal and each local a slot per production, and those indices key the
 * occurs_syn, occurs_local and localAttributes arrays written here. Each phase forwards to the
 * imported grammars' matching phase.
 */
package silver.compiler.extension.convenienceaspects;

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
	 * Each flag is set before any work is done, so a reentrant call made while the phase is still
	 * running returns at once.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.extension.constructparser.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// Attribute names are written into this grammar's tables before any imported grammar's
		// init runs.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.extension.constructparser.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.core.Init.init();
		silver.langutil.pp.Init.init();
		init();
		// Runs last in init, after every imported grammar's init has returned.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.extension.constructparser.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.modification.collection.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.pp.Init.postInit();
		postInit();
		// Binds a nonterminal name and an attribute name to the slot index assigned by the
		// counters below; for ConvAspectLHS the counters give aspectName 0, aspectType 1 and
		// unparse 2.
		RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:compiler:extension:convenienceaspects:aspectName", silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
		RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:compiler:extension:convenienceaspects:aspectType", silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
		RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:compiler:extension:convenienceaspects:makeAspectEquation", silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
		RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:langutil:pp", silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
		RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvAspectLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS);
		RTTIManager.registerOccurs("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind);
		// Applies the decorators listed on the AGDcl nonterminal to this production, and likewise
		// to its concrete form on the next line.
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PconvenienceAspects.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PconvenienceAspects_c.prodleton);
		// The four productions of ConvenienceAspectEquationKind and the two of ConvAspectLHS each
		// get their nonterminal's decorators.
		Decorator.applyDecorators(NConvenienceAspectEquationKind.decorators, Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.prodleton);
		Decorator.applyDecorators(NConvenienceAspectEquationKind.decorators, Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0.prodleton);
		Decorator.applyDecorators(NConvenienceAspectEquationKind.decorators, Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.prodleton);
		Decorator.applyDecorators(NConvenienceAspectEquationKind.decorators, Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.prodleton);
		Decorator.applyDecorators(NConvAspectLHS.decorators, Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0.prodleton);
		Decorator.applyDecorators(NConvAspectLHS.decorators, Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.prodleton);
	}

	/**
	 * Writes the full attribute name into each occurs_syn slot on both nonterminals and the one
	 * occurs_local slot of makeWildcardsFromMatchRule, so each table maps a slot index back to its
	 * name.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.extension.convenienceaspects.NConvAspectLHS.occurs_syn[silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:compiler:extension:convenienceaspects:aspectName";
		silver.compiler.extension.convenienceaspects.NConvAspectLHS.occurs_syn[silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:compiler:extension:convenienceaspects:aspectType";
		silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind.occurs_syn[silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:compiler:extension:convenienceaspects:makeAspectEquation";
		silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind.occurs_syn[silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:langutil:pp";
		silver.compiler.extension.convenienceaspects.NConvAspectLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = "silver:langutil:unparse";
		silver.compiler.extension.convenienceaspects.NConvenienceAspectEquationKind.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind] = "silver:langutil:unparse";
		silver.compiler.extension.convenienceaspects.PmakeWildcardsFromMatchRule.occurs_local[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule:local:silver:compiler:extension:convenienceaspects:AbstractSyntax_sv:150:2:patList";
	}

	private static void initProductionAttributeDefinitions() {
		// makeWildcardsFromMatchRule: patList is the rule's pattern list (the first child of every
		// match rule form).
		PmakeWildcardsFromMatchRule.localAttributes[silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Reads the match-rule child undecorated, then takes its first child without
				// forcing it and demands that value.
				return common.Util.demand(((common.Node) context.childAsIs(PmakeWildcardsFromMatchRule.i_mr)).getChildLazy(0));
			}
		};
		// Each nonterminal is registered before its productions. Each production's equations are
		// installed just before its prodleton is registered, so a registered production never has
		// empty equation slots.
		RTTIManager.registerNonterminal(NConvAspectLHS.nonterminalton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0.prodleton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.prodleton);
		RTTIManager.registerNonterminal(NConvenienceAspectEquationKind.nonterminalton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0.prodleton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0.prodleton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0.prodleton);
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0.prodleton);
		PconvenienceAspects.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconvenienceAspects.prodleton);
		PconvenienceAspects_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconvenienceAspects_c.prodleton);
		// These productions only have their equations installed here; they are not registered with
		// RTTIManager in this method.
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0.initProductionAttributeDefinitions();
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0.initProductionAttributeDefinitions();
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0.initProductionAttributeDefinitions();
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0.initProductionAttributeDefinitions();
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0.initProductionAttributeDefinitions();
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0.initProductionAttributeDefinitions();
		Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0.initProductionAttributeDefinitions();
	}

	/**
	 * Counters start at 0 and are incremented by the static final initializers below in textual
	 * order, so each ends up equal to the number of slots claimed; the inherited-attribute counts
	 * are never incremented here and stay 0.
	 */
	public static int count_inh__ON__ConvAspectLHS = 0;
	public static int count_inh__ON__ConvenienceAspectEquationKind = 0;
	/**
	 * Per-production local counts; of these, only makeWildcardsFromMatchRule is incremented in
	 * this file, to 1, and the rest stay 0.
	 */
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_collectMatchRulesfromMRuleList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_collectPatternsFromPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_convenienceAspects_c = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_eqHeadPatternMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_eqKindPattern = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_eqPatternMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_eqProdNamePattern = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractHeadPatternFromPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_extractSubPatternListsFromProdPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_foldrLastElem = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_isWildcardMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeDefinitionLHSFromName = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeLetExprForTopRenaming = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeMRuleListFromListMatchRules = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makePatternListFromListofPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardExprFromPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_11_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_17_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_23_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_29_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_42_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_48_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_57_0 = 0;
	public static int count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 = 0;
	/**
	 * Both synthesized counts finish at 3 after the initializers below.
	 */
	public static int count_syn__ON__ConvAspectLHS = 0;
	public static int count_syn__ON__ConvenienceAspectEquationKind = 0;

	/**
	 * Post-increment hands out the current count, then bumps it: on ConvAspectLHS aspectName gets
	 * 0, aspectType 1 and unparse 2; on ConvenienceAspectEquationKind makeAspectEquation gets 0,
	 * pp 1 and unparse 2.
	 */
	public static final int silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS = count_syn__ON__ConvAspectLHS++;
	public static final int silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS = count_syn__ON__ConvAspectLHS++;
	public static final int silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind = count_syn__ON__ConvenienceAspectEquationKind++;
	public static final int silver_langutil_pp__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind = count_syn__ON__ConvenienceAspectEquationKind++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS = count_syn__ON__ConvAspectLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind = count_syn__ON__ConvenienceAspectEquationKind++;
	/**
	 * patList takes local slot 0 of makeWildcardsFromMatchRule, which is the slot
	 * setupInheritedAttributes names and initProductionAttributeDefinitions fills.
	 */
	public static final int silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule = count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule++;

	/**
	 * Decoration context shared by this grammar's code, fixed to the TopNode singleton.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
