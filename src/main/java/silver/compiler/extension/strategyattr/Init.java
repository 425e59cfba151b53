/*
 * Sets up the runtime tables of the strategy-attribute grammar in three stages that must run in
 * order: initAllStatics, init, then postInit. Each stage also runs the same stage of the twelve
 * grammars it lists. init writes attribute names into the occurs tables and collects
 * inherited-attribute decorators. It then installs shared and default equations into synthesized
 * and local slots, and registers terminals, nonterminals and productions. postInit registers
 * attribute occurrences with RTTIManager and applies the collected decorators to the listed
 * productions. Every slot is addressed by a static final index drawn from counters when the class
 * initializes.
 */
package silver.compiler.extension.strategyattr;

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
	 * The flag is set before any imported grammar is called, so a cycle of grammars that leads
	 * back here returns at once instead of recursing without end. Nothing resets it, so the stage
	 * runs once for each time this class is loaded.
	 */
	private static boolean preInit = false;
	/**
	 * Guard for init, set before any work is done. Any cyclic call from another grammar, and the
	 * call init makes to itself near its end, returns immediately. The flag stays true even if the
	 * work later throws, so a failed init is not run again by a second call.
	 */
	private static boolean init = false;
	/**
	 * Guard for postInit. The decorator step in postInit applies lists that
	 * setupInheritedAttributes fills during init. If postInit ran first, those lists would be
	 * empty, and this flag would then block a second, useful run.
	 */
	private static boolean postInit = false;

	/**
	 * First stage. It writes no table of this grammar. Calling each imported Init's static method
	 * makes Java initialize that class, and run its static field initializers, if that has not
	 * happened yet. This class's own static fields, including every index at the bottom, are
	 * initialized before this body runs.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.extension.autoattr.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.let_fix.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		// preInit is already true at this point, so this call returns at once.
		initAllStatics();
	}

	/**
	 * Second stage, with a fixed order. This grammar's occurs names and decorators go in first,
	 * then the imported grammars' init runs, then this grammar's equations. That last step writes
	 * into tables owned by PqNameAttrOccur and NAttributeDclInfo, so those grammars have finished
	 * their own init before it.
	 */
	public static void init() {
		if (init) return;
		init = true;
		// The occurs tables written here are indexed by the static final ints at the bottom of the
		// class. Those ints already hold their values, because Java finishes initializing the
		// class before this static method can run.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.extension.autoattr.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		// When a slot already holds an errors collection, initProductionAttributeDefinitions sets
		// only its base instead of replacing it. So anything placed in those slots by the init
		// calls above is kept.
		initProductionAttributeDefinitions();
	}

	/**
	 * Third stage, run after the imported grammars' postInit. It records in RTTIManager which
	 * attribute occurs on which nonterminal under which index. It then attaches the decorators
	 * gathered in setupInheritedAttributes to each listed production, using the decorator list of
	 * that production's nonterminal.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.extension.autoattr.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.let_fix.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Each call pairs a nonterminal's full name and an attribute's full name with the slot
		// index the attribute has on that nonterminal. A lookup by name at run time then reaches
		// the slot the equations use. The name strings are the same ones setupInheritedAttributes
		// writes into occurs_inh and occurs_syn.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:attrRefName", silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:attrRefNames", silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		// Several strategy attributes also occur on AttributeDclInfo from the env grammar. Their
		// indices come from that grammar's syn counter, not from a counter in this class, so their
		// values depend on how far that counter had advanced.
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:containsErrors", silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:freeRecVars", silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr_c", "silver:compiler:extension:strategyattr:givenGenName", silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs_c", "silver:compiler:extension:strategyattr:givenGenName", silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:givenInputElements", silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:givenRecVarNameEnv", silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:givenRecVarTotalEnv", silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs_c", "silver:compiler:extension:strategyattr:index", silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:inlinedStrategies", silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isFail", silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isId", silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:isStrategy", silver_compiler_extension_strategyattr_isStrategy__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotalNoEnv", silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:isTotal", silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo);
		// isTotal is registered twice, once per nonterminal, and each time with a different index.
		// An index is meaningful only together with the nonterminal whose counter it was drawn
		// from.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:isTotal", silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:liftedStrategies", silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:compiler:extension:strategyattr:liftedStrategies", silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:liftedStrategyNames", silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo);
		// matchesFrame occurs both on the core grammar's QNameAttrOccur and on StrategyExpr, again
		// under two unrelated indices.
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:extension:strategyattr:matchesFrame", silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:matchesFrame", silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:optimize", silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:outerAttr", silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:partialRefs", silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:partialRefs", silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:partialTranslation", silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarNameEnv", silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarTotalEnv", silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:recVarTotalNoEnvEnv", silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:strategyExpr", silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:extension:strategyattr:totalRefs", silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:totalRefs", silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:compiler:extension:strategyattr:totalTranslation", silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// The concrete-syntax nonterminals StrategyExpr_c and StrategyExprs_c, plus StrategyQName,
		// carry ast. StrategyExpr_c, StrategyExprs_c, the abstract StrategyExprs and StrategyExpr
		// itself carry unparse.
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs_c", "silver:langutil:ast", silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyQName", "silver:langutil:ast", silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExpr_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs);
		RTTIManager.registerOccurs("silver:compiler:extension:strategyattr:StrategyExprs_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c);
		// Each production gets the decorator list of its own nonterminal. StrategyExpr productions
		// take NStrategyExpr.decorators and the two list productions take
		// NStrategyExprs.decorators. Those lists hold whatever setupInheritedAttributes added
		// during init, so this block does its work only if init has already run.
		Decorator.applyDecorators(NStrategyExpr.decorators, PallBottomUp.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PallDownUp.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PallTopDown.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PbottomUp.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, Pchoice.prodleton);
		Decorator.applyDecorators(NStrategyExprs.decorators, PconsStrategyExpr.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PdownUp.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PerrorRef.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, Pfail.prodleton);
		// hackExprType is a production of the core grammar's Expr, so it takes the Expr decorator
		// list rather than one of this grammar's lists.
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PhackExprType.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, Pid.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PprintTerm.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, Pinlined.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, Pinnermost.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PnameRef.prodleton);
		Decorator.applyDecorators(NStrategyExprs.decorators, PnilStrategyExpr.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PonceBottomUp.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PonceDownUp.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PonceTopDown.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PoneTraversal.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PallTraversal.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PsomeTraversal.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, Poutermost.prodleton);
		// Concrete productions of StrategyExpr_c. Some lines spell the nonterminal class with its
		// package and some without; both name the same class in this package.
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.strategyattr.NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.prodleton);
		// The three StrategyExprs_c productions share a list that setupInheritedAttributes gave
		// the Dindex decorator, so applying it here affects index on those productions.
		Decorator.applyDecorators(NStrategyExprs_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.prodleton);
		Decorator.applyDecorators(NStrategyExprs_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0.prodleton);
		Decorator.applyDecorators(NStrategyExprs_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.strategyattr.NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.prodleton);
		Decorator.applyDecorators(NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.strategyattr.NStrategyExpr_c.decorators, Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.prodleton);
		// Declaration productions hang off nonterminals of other grammars: AGDcl, ProductionStmt
		// and AttributeDclInfo. They take the decorator lists of those nonterminals, not the lists
		// of StrategyExpr.
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PpartialStrategyAttributeDcl.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PprodTraversal.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpropagateStrategy.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PrecComb.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PrecVarRef.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, Preduce.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.strategyattr.NStrategyExpr.decorators, PrepeatS.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PrewriteRule.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, Psequence.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.strategyattr.NStrategyExpr.decorators, PsomeBottomUp.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PsomeDownUp.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PsomeTopDown.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PstrategyAttributeDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PstrategyAttributionDcl.prodleton);
		// strategyDcl is a production of the env grammar's AttributeDclInfo. It is the only
		// production here on that nonterminal, which also carries the strategy attributes
		// registered above.
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PstrategyDcl.prodleton);
		Decorator.applyDecorators(NStrategyQName.decorators, PstrategyQNameCons.prodleton);
		Decorator.applyDecorators(NStrategyQName.decorators, PstrategyQNameOne.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PtopDown.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PtotalRef.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, PpartialRef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PtotalStrategyAttributeDcl.prodleton);
		Decorator.applyDecorators(NStrategyExpr.decorators, Ptry.prodleton);
	}

	/**
	 * At each index, this writes the attribute's full name into occurs_inh, occurs_syn or
	 * occurs_local. For some inherited attributes it also adds a decorator singleton to the
	 * nonterminal's list. Only frame, grammarName, config, env, flowEnv, index, inlinedStrategies,
	 * recVarNameEnv, recVarTotalEnv and recVarTotalNoEnvEnv get a decorator; outerAttr,
	 * givenGenName and givenInputElements get none.
	 */
	private static void setupInheritedAttributes() {
		// frame takes index 0 on StrategyExpr, because its field is the first to draw from the
		// inherited counter at the bottom of the class. grammarName, config, env and flowEnv
		// follow as 1 to 4.
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:frame";
		// The Dframe singleton added here is among the decorators that postInit later applies to
		// every StrategyExpr production it lists. Without this line those productions would not
		// receive it.
		silver.compiler.extension.strategyattr.NStrategyExpr.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:core:grammarName";
		silver.compiler.extension.strategyattr.NStrategyExpr.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:config";
		silver.compiler.extension.strategyattr.NStrategyExpr.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:env:env";
		silver.compiler.extension.strategyattr.NStrategyExpr.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.extension.strategyattr.NStrategyExpr.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// Synthesized attributes are only named in occurs_syn. In this method, decorators are
		// added for inherited attributes alone.
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:attrRefName";
		silver.compiler.extension.strategyattr.NStrategyExprs.occurs_syn[silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:attrRefNames";
		// This writes into the env grammar's AttributeDclInfo table, at an index drawn from that
		// grammar's counter while this class was initializing.
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:containsErrors";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:freeRecVars";
		// givenGenName occurs on both concrete list and expression nonterminals, with a separate
		// index on each and no decorator on either.
		silver.compiler.extension.strategyattr.NStrategyExpr_c.occurs_inh[silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = "silver:compiler:extension:strategyattr:givenGenName";
		silver.compiler.extension.strategyattr.NStrategyExprs_c.occurs_inh[silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = "silver:compiler:extension:strategyattr:givenGenName";
		// givenInputElements is the only inherited attribute drawn here for StrategyExprs, so it
		// sits at index 0 there, and it gets no decorator.
		silver.compiler.extension.strategyattr.NStrategyExprs.occurs_inh[silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:givenInputElements";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:givenRecVarNameEnv";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:givenRecVarTotalEnv";
		// On StrategyExprs_c, index is the second inherited attribute after givenGenName, so it
		// takes 1. Unlike givenGenName, it gets a decorator, the Dindex singleton on the next
		// line.
		silver.compiler.extension.strategyattr.NStrategyExprs_c.occurs_inh[silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = "silver:compiler:extension:strategyattr:index";
		silver.compiler.extension.strategyattr.NStrategyExprs_c.decorators.add(silver.compiler.extension.strategyattr.Dindex.singleton);
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:inlinedStrategies";
		silver.compiler.extension.strategyattr.NStrategyExpr.decorators.add(silver.compiler.extension.strategyattr.DinlinedStrategies.singleton);
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isFail";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isId";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_isStrategy__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:isStrategy";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotalNoEnv";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:isTotal";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:isTotal";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:liftedStrategies";
		silver.compiler.extension.strategyattr.NStrategyExprs.occurs_syn[silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:compiler:extension:strategyattr:liftedStrategies";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:liftedStrategyNames";
		// On QNameAttrOccur this attribute has an equation installed in
		// initProductionAttributeDefinitions for PqNameAttrOccur, which checks that the named
		// attribute occurs on the accessed type.
		silver.compiler.definition.core.NQNameAttrOccur.occurs_syn[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:extension:strategyattr:matchesFrame";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:matchesFrame";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:optimize";
		// outerAttr is the only inherited attribute on StrategyExpr in this method that is not
		// followed by a decorator.
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:outerAttr";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:partialRefs";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:partialRefs";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:partialTranslation";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarNameEnv";
		silver.compiler.extension.strategyattr.NStrategyExpr.decorators.add(silver.compiler.extension.strategyattr.DrecVarNameEnv.singleton);
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarTotalEnv";
		silver.compiler.extension.strategyattr.NStrategyExpr.decorators.add(silver.compiler.extension.strategyattr.DrecVarTotalEnv.singleton);
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_inh[silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:recVarTotalNoEnvEnv";
		silver.compiler.extension.strategyattr.NStrategyExpr.decorators.add(silver.compiler.extension.strategyattr.DrecVarTotalNoEnvEnv.singleton);
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:strategyExpr";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:extension:strategyattr:totalRefs";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:totalRefs";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:compiler:extension:strategyattr:totalTranslation";
		// ast occurs on the concrete nonterminals and on StrategyQName, each at index 0 of its own
		// syn counter.
		silver.compiler.extension.strategyattr.NStrategyExpr_c.occurs_syn[silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = "silver:langutil:ast";
		silver.compiler.extension.strategyattr.NStrategyExprs_c.occurs_syn[silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = "silver:langutil:ast";
		silver.compiler.extension.strategyattr.NStrategyQName.occurs_syn[silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName] = "silver:langutil:ast";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:errors";
		silver.compiler.extension.strategyattr.NStrategyExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = "silver:langutil:unparse";
		silver.compiler.extension.strategyattr.NStrategyExpr_c.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = "silver:langutil:unparse";
		silver.compiler.extension.strategyattr.NStrategyExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs] = "silver:langutil:unparse";
		silver.compiler.extension.strategyattr.NStrategyExprs_c.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = "silver:langutil:unparse";
		// A local's name string joins the production's full name, the marker local, and the
		// local's own qualified name. The index is drawn from that production's own local counter,
		// so attrIsTotal's dcls is local 0.
		silver.compiler.extension.strategyattr.PattrIsTotal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_1024_2_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal] = "silver:compiler:extension:strategyattr:attrIsTotal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:1024:2:dcls";
		// sequence has four locals, numbered 0 to 3 in declaration order: s2Name, s2Total, allInhs
		// and totalTrans.
		silver.compiler.extension.strategyattr.Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_212_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:212:2:s2Name";
		silver.compiler.extension.strategyattr.Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_213_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:213:2:s2Total";
		silver.compiler.extension.strategyattr.Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_230_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:230:2:allInhs";
		silver.compiler.extension.strategyattr.Psequence.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_271_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence] = "silver:compiler:extension:strategyattr:sequence:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:271:2:totalTrans";
		// oneTraversal, allTraversal and someTraversal each define sName, sTotal, sBaseName,
		// childAccesses and matchingChildren. Each production has its own counter, so in all three
		// these take indices 0 to 4 in that order.
		silver.compiler.extension.strategyattr.PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_476_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:476:2:sName";
		silver.compiler.extension.strategyattr.PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_376_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:376:2:sName";
		silver.compiler.extension.strategyattr.PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_426_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:426:2:sName";
		silver.compiler.extension.strategyattr.PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_477_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:477:2:sTotal";
		silver.compiler.extension.strategyattr.PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_377_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:377:2:sTotal";
		silver.compiler.extension.strategyattr.PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_427_2_sTotal__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:427:2:sTotal";
		silver.compiler.extension.strategyattr.PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_486_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:486:2:sBaseName";
		silver.compiler.extension.strategyattr.PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_386_2_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:386:2:sBaseName";
		silver.compiler.extension.strategyattr.PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_436_2_sBaseName__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:436:2:sBaseName";
		silver.compiler.extension.strategyattr.PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_488_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:488:2:childAccesses";
		silver.compiler.extension.strategyattr.PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_388_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:388:2:childAccesses";
		silver.compiler.extension.strategyattr.PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_438_2_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:438:2:childAccesses";
		silver.compiler.extension.strategyattr.PoneTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_493_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal] = "silver:compiler:extension:strategyattr:oneTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:493:2:matchingChildren";
		silver.compiler.extension.strategyattr.PallTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_393_2_matchingChildren__ON__silver_compiler_extension_strategyattr_allTraversal] = "silver:compiler:extension:strategyattr:allTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:393:2:matchingChildren";
		silver.compiler.extension.strategyattr.PsomeTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_443_2_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal] = "silver:compiler:extension:strategyattr:someTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:443:2:matchingChildren";
		// prodTraversal's locals numParams, numArgs and childAccesses take 0, 1 and 2 of its
		// counter.
		silver.compiler.extension.strategyattr.PprodTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_578_2_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal] = "silver:compiler:extension:strategyattr:prodTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:578:2:numParams";
		silver.compiler.extension.strategyattr.PprodTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_579_2_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal] = "silver:compiler:extension:strategyattr:prodTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:579:2:numArgs";
		silver.compiler.extension.strategyattr.PprodTraversal.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_593_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal] = "silver:compiler:extension:strategyattr:prodTraversal:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:593:2:childAccesses";
		silver.compiler.extension.strategyattr.PrecComb.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_699_2_sName__ON__silver_compiler_extension_strategyattr_recComb] = "silver:compiler:extension:strategyattr:recComb:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:699:2:sName";
		silver.compiler.extension.strategyattr.PrecComb.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_721_2_sTotal__ON__silver_compiler_extension_strategyattr_recComb] = "silver:compiler:extension:strategyattr:recComb:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:721:2:sTotal";
		// nameRef, totalRef and partialRef each have an attrDcl local at index 0 of their own
		// counters. totalRef also has attrTypeScheme at index 1.
		silver.compiler.extension.strategyattr.PnameRef.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_885_2_attrDcl__ON__silver_compiler_extension_strategyattr_nameRef] = "silver:compiler:extension:strategyattr:nameRef:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:885:2:attrDcl";
		silver.compiler.extension.strategyattr.PtotalRef.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_965_2_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef] = "silver:compiler:extension:strategyattr:totalRef:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:965:2:attrDcl";
		silver.compiler.extension.strategyattr.PpartialRef.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_930_2_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef] = "silver:compiler:extension:strategyattr:partialRef:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:930:2:attrDcl";
		silver.compiler.extension.strategyattr.PtotalRef.occurs_local[silver_compiler_extension_strategyattr_StrategyExpr_sv_966_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef] = "silver:compiler:extension:strategyattr:totalRef:local:silver:compiler:extension:strategyattr:StrategyExpr_sv:966:2:attrTypeScheme";
		// Each traversal combinator, from repeatS through innermost, has a single recVarName
		// local. It sits at index 0 of that production's counter.
		silver.compiler.extension.strategyattr.PallDownUp.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_107_2_recVarName__ON__silver_compiler_extension_strategyattr_allDownUp] = "silver:compiler:extension:strategyattr:allDownUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:107:2:recVarName";
		silver.compiler.extension.strategyattr.PsomeBottomUp.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_117_2_recVarName__ON__silver_compiler_extension_strategyattr_someBottomUp] = "silver:compiler:extension:strategyattr:someBottomUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:117:2:recVarName";
		silver.compiler.extension.strategyattr.PsomeTopDown.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_127_2_recVarName__ON__silver_compiler_extension_strategyattr_someTopDown] = "silver:compiler:extension:strategyattr:someTopDown:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:127:2:recVarName";
		silver.compiler.extension.strategyattr.PsomeDownUp.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_137_2_recVarName__ON__silver_compiler_extension_strategyattr_someDownUp] = "silver:compiler:extension:strategyattr:someDownUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:137:2:recVarName";
		silver.compiler.extension.strategyattr.PonceBottomUp.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_147_2_recVarName__ON__silver_compiler_extension_strategyattr_onceBottomUp] = "silver:compiler:extension:strategyattr:onceBottomUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:147:2:recVarName";
		silver.compiler.extension.strategyattr.PonceTopDown.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_157_2_recVarName__ON__silver_compiler_extension_strategyattr_onceTopDown] = "silver:compiler:extension:strategyattr:onceTopDown:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:157:2:recVarName";
		silver.compiler.extension.strategyattr.PonceDownUp.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_167_2_recVarName__ON__silver_compiler_extension_strategyattr_onceDownUp] = "silver:compiler:extension:strategyattr:onceDownUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:167:2:recVarName";
		silver.compiler.extension.strategyattr.Pinnermost.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_177_2_recVarName__ON__silver_compiler_extension_strategyattr_innermost] = "silver:compiler:extension:strategyattr:innermost:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:177:2:recVarName";
		silver.compiler.extension.strategyattr.PrepeatS.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_37_2_recVarName__ON__silver_compiler_extension_strategyattr_repeatS] = "silver:compiler:extension:strategyattr:repeatS:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:37:2:recVarName";
		silver.compiler.extension.strategyattr.Preduce.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_47_2_recVarName__ON__silver_compiler_extension_strategyattr_reduce] = "silver:compiler:extension:strategyattr:reduce:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:47:2:recVarName";
		silver.compiler.extension.strategyattr.PbottomUp.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_57_2_recVarName__ON__silver_compiler_extension_strategyattr_bottomUp] = "silver:compiler:extension:strategyattr:bottomUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:57:2:recVarName";
		silver.compiler.extension.strategyattr.PtopDown.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_67_2_recVarName__ON__silver_compiler_extension_strategyattr_topDown] = "silver:compiler:extension:strategyattr:topDown:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:67:2:recVarName";
		silver.compiler.extension.strategyattr.PdownUp.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_77_2_recVarName__ON__silver_compiler_extension_strategyattr_downUp] = "silver:compiler:extension:strategyattr:downUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:77:2:recVarName";
		silver.compiler.extension.strategyattr.PallBottomUp.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_87_2_recVarName__ON__silver_compiler_extension_strategyattr_allBottomUp] = "silver:compiler:extension:strategyattr:allBottomUp:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:87:2:recVarName";
		silver.compiler.extension.strategyattr.PallTopDown.occurs_local[silver_compiler_extension_strategyattr_StrategyUtils_sv_97_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown] = "silver:compiler:extension:strategyattr:allTopDown:local:silver:compiler:extension:strategyattr:StrategyUtils_sv:97:2:recVarName";
		// fwrd is local 0 in both propagateStrategy and strategyAttributeDcl, even though the two
		// names and production counters are unrelated.
		silver.compiler.extension.strategyattr.PpropagateStrategy.occurs_local[silver_compiler_extension_strategyattr_Strategy_sv_154_2_fwrd__ON__silver_compiler_extension_strategyattr_propagateStrategy] = "silver:compiler:extension:strategyattr:propagateStrategy:local:silver:compiler:extension:strategyattr:Strategy_sv:154:2:fwrd";
		silver.compiler.extension.strategyattr.PstrategyAttributeDcl.occurs_local[silver_compiler_extension_strategyattr_Strategy_sv_33_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = "silver:compiler:extension:strategyattr:strategyAttributeDcl:local:silver:compiler:extension:strategyattr:Strategy_sv:33:2:fwrd";
		// The locals e2 and e of propagateStrategy get their own arrays of inherited-attribute
		// slots, each sized by NStrategyExpr.num_inh_attrs. An inherited StrategyExpr index from
		// frame at 0 to recVarTotalNoEnvEnv at 9 can then be given to them.
		silver.compiler.extension.strategyattr.PpropagateStrategy.localInheritedAttributes[silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr.num_inh_attrs];
		silver.compiler.extension.strategyattr.PpropagateStrategy.occurs_local[silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy] = "silver:compiler:extension:strategyattr:propagateStrategy:local:silver:compiler:extension:strategyattr:e2";
		silver.compiler.extension.strategyattr.PpropagateStrategy.localInheritedAttributes[silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy] = new Lazy[silver.compiler.extension.strategyattr.NStrategyExpr.num_inh_attrs];
		silver.compiler.extension.strategyattr.PpropagateStrategy.occurs_local[silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy] = "silver:compiler:extension:strategyattr:propagateStrategy:local:silver:compiler:extension:strategyattr:e";
		silver.compiler.extension.strategyattr.PstrategyAttributeDcl.occurs_local[silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = "silver:compiler:extension:strategyattr:strategyAttributeDcl:local:silver:compiler:extension:strategyattr:fName";
		// This isTotal is a local of propagateStrategy with index 3. It is a separate slot from
		// the isTotal attributes on StrategyExpr and AttributeDclInfo.
		silver.compiler.extension.strategyattr.PpropagateStrategy.occurs_local[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_propagateStrategy] = "silver:compiler:extension:strategyattr:propagateStrategy:local:silver:compiler:extension:strategyattr:isTotal";
		silver.compiler.extension.strategyattr.PstrategyAttributionDcl.occurs_local[silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl] = "silver:compiler:extension:strategyattr:strategyAttributionDcl:local:silver:compiler:extension:strategyattr:localErrors";
		// localErrors is a collection, so the CAerrors object is put in localAttributes now, under
		// its own index. Other definitions can then attach to that same object before it is
		// evaluated.
		silver.compiler.extension.strategyattr.PstrategyAttributionDcl.localAttributes[silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl] = new silver.langutil.CAerrors(silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl);
	}

	/**
	 * Installs equations into per-production tables (synthesizedAttributes, localAttributes) and
	 * nonterminal-wide tables (defaultSynthesizedAttributes). It then registers the terminals.
	 * After that, each nonterminal is registered, followed by its productions, and each production
	 * runs its own initProductionAttributeDefinitions before registerProduction.
	 */
	private static void initProductionAttributeDefinitions() {
		// matchesFrame on an attribute occurrence: the attribute is found and occurs on the type it
		// is accessed on (attrFor).
		silver.compiler.definition.core.PqNameAttrOccur.synthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur] = new common.Lazy() {
			// Two guards can each return false early. The result is true only when the occurs
			// lookup at the end finds at least one declaration.
			public final Object eval(final common.DecoratedNode context) {
				// One origin context, built from the undecorated node, is shared by both helper
				// calls below.
				final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
				// Checking found first means attrDcl, env and attrFor are never demanded for a
				// name that was not found.
				if (!((Boolean) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()) {
					return Boolean.valueOf(false);
				}
				// env and attrFor are inherited by the occurrence node and are read only after the
				// found check has passed.
				final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur);
				final Object attrFor = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur);
				// A type that isDecorable rejects gives false without any occurs lookup.
				if (!silver.compiler.definition.env.PisDecorable.invoke(originCtx, attrFor, env).booleanValue()) {
					return Boolean.valueOf(false);
				}
				// attrDcl is decorated with this node as parent and no inherited attributes, only
				// to read its fullName. getOccursDcl takes the name, not the declaration.
				final Object attrName = ((common.Decorable) context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
				// The accessed type is decorated the same way to read its typeName, which is the
				// second key of the occurs lookup.
				final Object typeName = ((common.Decorable) attrFor).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
				// getOccursDcl returns a list of occurs declarations for that attribute name and
				// type name in env. An empty list gives false, and any entry gives true.
				return Boolean.valueOf(!silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, attrName, typeName, env).nil());
			}
		};
		// An attribute that is not declared as a strategy: not a strategy, never total, with no strategy parts.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_isStrategy__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			// Stored in the nonterminal-wide default table for AttributeDclInfo rather than in one
			// production's table.
			public final Object eval(final common.DecoratedNode context) {
				return Boolean.valueOf(false);
			}
		};
		// Strategy expressions: their errors are those of their strategy children; optimize gives the
		// same strategy with its parts optimized and trivial sequences and choices removed; a strategy
		// that is not total has no total translation.
		if (PallTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { PallTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)PallTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			// The base value of allTraversal's errors collection comes from childStrategyErrors.
			// That helper picks out the StrategyExpr children by declared child type and
			// concatenates their errors.
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		// A new CAerrors is created only when the slot is empty. If an errors collection is
		// already there, that same object is kept and only its base is set on the next line.
		if (Pchoice.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { Pchoice.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)Pchoice.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		// Whenever a production's declared children include no StrategyExpr, childStrategyErrors
		// returns nil, so the base of its errors is empty.
		if (Pfail.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { Pfail.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)Pfail.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		if (Pid.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { Pid.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)Pid.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		if (Pinlined.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { Pinlined.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)Pinlined.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		if (PoneTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { PoneTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)PoneTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		if (PerrorRef.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { PerrorRef.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)PerrorRef.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		if (PprintTerm.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { PprintTerm.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)PprintTerm.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		if (PrecComb.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { PrecComb.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)PrecComb.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		if (PrecVarRef.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { PrecVarRef.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)PrecVarRef.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		// When sequence's first two children are both StrategyExpr, the base is the first child's
		// errors followed by the second's, because childStrategyErrors walks children from first
		// to last.
		if (Psequence.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { Psequence.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)Psequence.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		if (PsomeTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) { PsomeTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.langutil.CAerrors(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr); }
		((common.CollectionAttribute)PsomeTraversal.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return childStrategyErrors(context);
			}
		});
		// allTraversal is neither sequence nor choice, so optimizeStrategy only rebuilds it. Each
		// StrategyExpr child is replaced by that child's own optimize value and the other children
		// are kept as given.
		PallTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		// choice goes through the id and fail simplification in optimizeStrategy, which runs after
		// its children are optimized.
		Pchoice.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		// A production with no StrategyExpr child leaves changed false in optimizeStrategy, so its
		// optimize is the very same node.
		PerrorRef.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		Pfail.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		Pid.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		Pinlined.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		PoneTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		PpartialRef.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		PprintTerm.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		PprodTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		PrecComb.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		PrecVarRef.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		PrewriteRule.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		// sequence is the other production that optimizeStrategy may collapse to one of its
		// optimized children.
		Psequence.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		PsomeTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		PtotalRef.synthesizedAttributes[silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return optimizeStrategy(context);
			}
		};
		// Demanding this calls silver.core's error with a message that includes the strategy's
		// unparse, so the failing strategy can be identified. unparse is read only at that moment.
		PerrorRef.synthesizedAttributes[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return silver.core.Perror.invoke(context.originCtx, new common.StringCatter("Internal compiler error: totalTranslation demanded on a strategy that is not total: " + context.synthesized(silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}
		};
		// The same refusal is installed for fail, rewriteRule and prodTraversal, with the same
		// message text.
		Pfail.synthesizedAttributes[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return silver.core.Perror.invoke(context.originCtx, new common.StringCatter("Internal compiler error: totalTranslation demanded on a strategy that is not total: " + context.synthesized(silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}
		};
		PrewriteRule.synthesizedAttributes[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return silver.core.Perror.invoke(context.originCtx, new common.StringCatter("Internal compiler error: totalTranslation demanded on a strategy that is not total: " + context.synthesized(silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}
		};
		PprodTraversal.synthesizedAttributes[silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return silver.core.Perror.invoke(context.originCtx, new common.StringCatter("Internal compiler error: totalTranslation demanded on a strategy that is not total: " + context.synthesized(silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
			}
		};
		// Only a strategy attribute has a strategy expression; it is read after isStrategy is checked.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			// Unlike the other AttributeDclInfo defaults here, this one has no value to give. Any
			// demand on a declaration without its own equation ends in silver.core's error.
			public final Object eval(final common.DecoratedNode context) {
				return silver.core.Perror.invoke(context.originCtx, new common.StringCatter("Internal compiler error: strategyExpr demanded on an attribute that is not a strategy attribute"));
			}
		};
		// This default covers the isTotal slot on attribute declarations. isTotal on StrategyExpr
		// has its own default, set near the end of this method.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return Boolean.valueOf(false);
			}
		};
		// containsErrors defaults to false, so a declaration without its own equation reports no
		// strategy errors.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return Boolean.valueOf(false);
			}
		};
		// The list-valued strategy attributes on AttributeDclInfo all default to ConsCell.nil. A
		// declaration without its own equation therefore yields an empty list rather than no
		// value.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// attrIsTotal: the declarations of attrName in env.
		PattrIsTotal.localAttributes[silver_compiler_extension_strategyattr_StrategyExpr_sv_1024_2_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Both arguments go to getAttrDcl as lazy children from childAsIsLazy,
				// unevaluated. The local runs only when dcls is first demanded.
				return silver.compiler.definition.env.PgetAttrDcl.invoke(new common.OriginContext(context.undecorate(), null), context.childAsIsLazy(PattrIsTotal.i_attrName), context.childAsIsLazy(PattrIsTotal.i_env));
			}
		};
		// Registers the thirty terminal singletons of this grammar with RTTIManager before any
		// nonterminal or production.
		RTTIManager.registerTerminal(TAllBottomUp_t.terminalton);
		RTTIManager.registerTerminal(TAllDownUp_t.terminalton);
		RTTIManager.registerTerminal(TAllTopDown_t.terminalton);
		RTTIManager.registerTerminal(TAll_t.terminalton);
		RTTIManager.registerTerminal(TBottomUp_t.terminalton);
		RTTIManager.registerTerminal(TChoice_t.terminalton);
		RTTIManager.registerTerminal(TDownUp_t.terminalton);
		RTTIManager.registerTerminal(TFail_t.terminalton);
		RTTIManager.registerTerminal(TId_t.terminalton);
		RTTIManager.registerTerminal(TInnermost_t.terminalton);
		RTTIManager.registerTerminal(TOnceBottomUp_t.terminalton);
		RTTIManager.registerTerminal(TOnceDownUp_t.terminalton);
		RTTIManager.registerTerminal(TOnceTopDown_t.terminalton);
		RTTIManager.registerTerminal(TOne_t.terminalton);
		RTTIManager.registerTerminal(TOutermost_t.terminalton);
		RTTIManager.registerTerminal(TPartial_kwd.terminalton);
		RTTIManager.registerTerminal(TPrintTerm_t.terminalton);
		RTTIManager.registerTerminal(TRec_t.terminalton);
		RTTIManager.registerTerminal(TReduce_t.terminalton);
		RTTIManager.registerTerminal(TRepeat_t.terminalton);
		RTTIManager.registerTerminal(TRule_t.terminalton);
		RTTIManager.registerTerminal(TSequence_t.terminalton);
		RTTIManager.registerTerminal(TSomeBottomUp_t.terminalton);
		RTTIManager.registerTerminal(TSomeDownUp_t.terminalton);
		RTTIManager.registerTerminal(TSomeTopDown_t.terminalton);
		RTTIManager.registerTerminal(TSome_t.terminalton);
		RTTIManager.registerTerminal(TStrategyName_t.terminalton);
		RTTIManager.registerTerminal(TStrategy_kwd.terminalton);
		RTTIManager.registerTerminal(TTopDown_t.terminalton);
		RTTIManager.registerTerminal(TTry_t.terminalton);
		// StrategyExpr is registered before its productions. The pattern that follows, equations
		// first and then registerProduction, is kept for every production.
		RTTIManager.registerNonterminal(NStrategyExpr.nonterminalton);
		PallBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallBottomUp.prodleton);
		PallDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallDownUp.prodleton);
		PallTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallTopDown.prodleton);
		PbottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbottomUp.prodleton);
		Pchoice.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pchoice.prodleton);
		PdownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdownUp.prodleton);
		PerrorRef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorRef.prodleton);
		Pfail.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pfail.prodleton);
		// Pid and PprintTerm both have their equations installed before either is registered. Each
		// is still set up before its own registration.
		Pid.initProductionAttributeDefinitions();
		PprintTerm.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pid.prodleton);
		RTTIManager.registerProduction(PprintTerm.prodleton);
		Pinlined.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pinlined.prodleton);
		Pinnermost.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pinnermost.prodleton);
		PnameRef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnameRef.prodleton);
		PonceBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceBottomUp.prodleton);
		PonceDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceDownUp.prodleton);
		PonceTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceTopDown.prodleton);
		// The three child traversals are likewise all set up first and then registered together.
		PoneTraversal.initProductionAttributeDefinitions();
		PallTraversal.initProductionAttributeDefinitions();
		PsomeTraversal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoneTraversal.prodleton);
		RTTIManager.registerProduction(PallTraversal.prodleton);
		RTTIManager.registerProduction(PsomeTraversal.prodleton);
		Poutermost.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Poutermost.prodleton);
		PprodTraversal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodTraversal.prodleton);
		PrecComb.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrecComb.prodleton);
		PrecVarRef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrecVarRef.prodleton);
		Preduce.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Preduce.prodleton);
		PrewriteRule.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrewriteRule.prodleton);
		Psequence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Psequence.prodleton);
		PsomeDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeDownUp.prodleton);
		PsomeTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeTopDown.prodleton);
		PtopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtopDown.prodleton);
		PtotalRef.initProductionAttributeDefinitions();
		PpartialRef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtotalRef.prodleton);
		RTTIManager.registerProduction(PpartialRef.prodleton);
		Ptry.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Ptry.prodleton);
		// The concrete nonterminal StrategyExpr_c is registered, followed by most of its
		// productions. Three of them are handled further down.
		RTTIManager.registerNonterminal(NStrategyExpr_c.nonterminalton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0.initProductionAttributeDefinitions();
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0.prodleton);
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0.prodleton);
		// StrategyExprs has two productions, cons and nil, set up and registered here.
		RTTIManager.registerNonterminal(NStrategyExprs.nonterminalton);
		PconsStrategyExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsStrategyExpr.prodleton);
		PnilStrategyExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilStrategyExpr.prodleton);
		// StrategyExprs_c is registered, followed by its three concrete productions.
		RTTIManager.registerNonterminal(NStrategyExprs_c.nonterminalton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0.prodleton);
		// StrategyQName has two productions, the one-part and the cons form.
		RTTIManager.registerNonterminal(NStrategyQName.nonterminalton);
		PstrategyQNameCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyQNameCons.prodleton);
		PstrategyQNameOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyQNameOne.prodleton);
		// hackExprType belongs to the core grammar's Expr, whose nonterminal is not registered
		// here. ruleCheckErrors and caseErrors build this node from a type and a location.
		PhackExprType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PhackExprType.prodleton);
		// The last three concrete StrategyExpr_c productions are set up and registered here, after
		// the other grammar parts.
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0.prodleton);
		Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0.prodleton);
		// Declaration productions come next: three forms of strategy attribute declaration, the
		// attribution declaration and propagateStrategy.
		PpartialStrategyAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpartialStrategyAttributeDcl.prodleton);
		PstrategyAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyAttributeDcl.prodleton);
		PstrategyAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyAttributionDcl.prodleton);
		PtotalStrategyAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtotalStrategyAttributeDcl.prodleton);
		PpropagateStrategy.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropagateStrategy.prodleton);
		PrepeatS.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrepeatS.prodleton);
		PsomeBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeBottomUp.prodleton);
		// strategyDcl, the AttributeDclInfo production, is the last production registered.
		PstrategyDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrategyDcl.prodleton);
		// A strategy is the identity, fails always, or is total only when its production says so.
		silver.compiler.extension.strategyattr.NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Boolean.valueOf(false);
			}
		};
		silver.compiler.extension.strategyattr.NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Boolean.valueOf(false);
			}
		};
		// isTotal and isTotalNoEnv on StrategyExpr default to false, separate from the
		// AttributeDclInfo default set earlier.
		silver.compiler.extension.strategyattr.NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Boolean.valueOf(false);
			}
		};
		silver.compiler.extension.strategyattr.NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Boolean.valueOf(false);
			}
		};
		// A strategy that is not a reference to a strategy attribute names none.
		silver.compiler.extension.strategyattr.NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		};
		// By default a strategy refers to no recursion variables and no other strategy attributes.
		silver.compiler.extension.strategyattr.NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.extension.strategyattr.NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.extension.strategyattr.NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// A strategy applies to every production unless it says otherwise.
		silver.compiler.extension.strategyattr.NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Boolean.valueOf(true);
			}
		};
		// A strategy with only a total translation succeeds with its total result.
		silver.compiler.extension.strategyattr.NStrategyExpr.defaultSynthesizedAttributes[silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// asPartial receives the totalTranslation as a lazy value from
				// contextSynthesizedLazy, so the total translation is evaluated only if
				// asPartial's result demands it.
				return silver.compiler.extension.strategyattr.PasPartial.invoke(new common.OriginContext(context.undecorate(), null), context.contextSynthesizedLazy(silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr));
			}
		};
	}

	/**
	 * The errors of a rewrite rule's rules, each a case of its own over a value of the type the rule is on:
	 * a rule's mistakes are the strategy's own, reported once at the rule, not by each equation that
	 * propagates the strategy. A rule whose patterns are right but whose result is not of that type is said so.
	 */
	static common.ConsCell ruleCheckErrors(final common.DecoratedNode context) {
		// oc serves freshType and prettyType below. ty is the typerep of the rewrite rule's type
		// child and loc its location annotation, so context must be a rewriteRule node whose
		// undecorated form carries a location.
		final common.OriginContext oc = new common.OriginContext(context.undecorate(), null);
		final Object ty = context.childDecorated(PrewriteRule.i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// Errors are gathered in rule order in an ArrayList and turned into a ConsCell at the end.
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		// Each rule of the ml child's matchRuleList is checked alone, wrapped in a one-element
		// list, so the errors found are those of that rule. Example with three rules: rule one has
		// a pattern error and adds it; rule two is clean at first but fails against ty and adds
		// one message; rule three passes both checks and adds nothing.
		for (final Object rule : (common.ConsCell)context.childDecorated(PrewriteRule.i_ml).synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)) {
			// A new type from freshType is the result type of the first check, so that check does
			// not compare the rule's result with ty.
			final Object result = silver.compiler.definition.type.PfreshType.invoke(oc);
			// The fail expression is a hackExprType of that same fresh type, so it matches the
			// case's result type.
			common.ConsCell errors = caseErrors(context, new common.ConsCell(rule, common.ConsCell.nil), new PhackExprType(result, loc), result);
			// The rule is checked again only when the first check is clean, now with result type
			// ty and an errorExpr with no messages as fail expression. Any error from this second
			// check is replaced by the single message built below, and the second check's own
			// errors are discarded.
			if (errors.nil() && !caseErrors(context, new common.ConsCell(rule, common.ConsCell.nil), new silver.compiler.definition.core.PerrorExpr(common.ConsCell.nil, loc), ty).nil()) {
				// The message shows the unparse of one child of the rule, decorated under context,
				// and prettyType of ty.
				errors = new common.ConsCell(new silver.langutil.Perr(loc, new common.StringCatter("The rule's result " + ((common.Node)common.Util.demand(((common.Node)common.Util.demand(rule)).getChildLazy(2))).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)
					+ " is not of the type the rule is on, " + silver.compiler.definition.type.PprettyType.invoke(oc, ty))), common.ConsCell.nil);
			}
			// A rule that is clean in both checks adds an empty list here.
			out.addAll(errors.toList());
		}
		common.ConsCell l = common.ConsCell.nil;
		// Building from the back keeps the list order. For out [a, b, c]: c, then b before it,
		// then a, giving [a, b, c]. An empty out gives ConsCell.nil.
		for (int i = out.size() - 1; i >= 0; i--) l = new common.ConsCell(out.get(i), l);
		return l;
	}

	/** The errors of a case over a value of the rewrite rule's type with these rules, results of type retType. */
	private static common.ConsCell caseErrors(final common.DecoratedNode context, final common.ConsCell rules, final Object failExpr, final Object retType) {
		// ty and loc are read again from context on each call, the same way ruleCheckErrors reads
		// them.
		final Object ty = context.childDecorated(PrewriteRule.i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
		final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
		// The case has one scrutinee, a hackExprType of ty, plus the given rules, the fail
		// expression and retType, all at the rule's location.
		final common.Node check = new silver.compiler.extension.patternmatching.PcaseExpr(new common.ConsCell(new PhackExprType(ty, loc), common.ConsCell.nil), rules, Boolean.valueOf(true), failExpr, retType, loc);
		// Expr inherited slots not filled below stay null. The case gets only the five listed
		// attributes and the two substitutions.
		final common.Lazy[] inhs = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		// Each pair maps an Expr inherited index to the StrategyExpr inherited index of the same
		// attribute on the rule node: env, flowEnv, grammarName, frame and config.
		final int[][] given = {{silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr},
			{silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr},
			{silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr},
			{silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr},
			{silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr}};
		for (final int[] g : given) {
			// Each Lazy reads the rule node's inherited value only when the case demands it. g is
			// a final loop variable, so each closure keeps its own pair.
			inhs[g[0]] = new common.Lazy() { public final Object eval(final common.DecoratedNode c) { return context.inherited(g[1]); } };
		}
		// A one-element array lets the finalSubst closure refer to the decorated case, which
		// exists only after decorate returns. A plain local could not be assigned after the
		// closure captured it.
		final common.DecoratedNode[] decorated = new common.DecoratedNode[1];
		// Type checking of the case starts from an empty substitution.
		inhs[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode c) { return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.undecorate(), null)); }
		};
		// finalSubst is the case's own upSubst, so the check is resolved against the substitution
		// it built itself. decorated[0] is assigned before errors are demanded, so this closure
		// never reads null.
		inhs[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode c) { return decorated[0].synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr); }
		};
		// The case is decorated with the rule node as parent, and the rule node's inherited values
		// reach it through the Lazies above.
		decorated[0] = check.decorate(context, inhs);
		return (common.ConsCell)decorated[0].synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
	}

	/** The errors of the strategy children of a strategy expression, in order. */
	static common.ConsCell childStrategyErrors(final common.DecoratedNode context) {
		// The undecorated node gives access to its production, whose declared child types decide
		// which children count.
		final common.Node n = context.undecorate();
		// A child counts only if its declared type name is exactly the StrategyExpr full name.
		// StrategyExprs lists and children of any other type are skipped.
		final String[] types = n.getProdleton().getChildTypes();
		final java.util.ArrayList<Object> out = new java.util.ArrayList<Object>();
		for (int i = 0; i < types.length; i++) {
			if ("silver:compiler:extension:strategyattr:StrategyExpr".equals(types[i])) {
				// Each counting child is taken through childDecorated, and its errors are appended
				// in child order.
				out.addAll(((common.ConsCell)context.childDecorated(i).synthesized(silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr)).toList());
			}
		}
		// The same back-to-front build as in ruleCheckErrors. With no StrategyExpr child the
		// result is ConsCell.nil.
		common.ConsCell l = common.ConsCell.nil;
		for (int i = out.size() - 1; i >= 0; i--) l = new common.ConsCell(out.get(i), l);
		return l;
	}

	/**
	 * The strategy rebuilt from its children's optimized forms; a sequence or a choice with id or
	 * fail on one side becomes the side that decides it.
	 */
	static Object optimizeStrategy(final common.DecoratedNode context) {
		final common.Node n = context.undecorate();
		final String[] types = n.getProdleton().getChildTypes();
		// kids has one entry per actual child. The i < types.length test passes through unchanged
		// any child beyond the declared types.
		final Object[] kids = new Object[n.getNumberOfChildren()];
		boolean changed = false;
		for (int i = 0; i < kids.length; i++) {
			if (i < types.length && "silver:compiler:extension:strategyattr:StrategyExpr".equals(types[i])) {
				kids[i] = context.childDecorated(i).synthesized(silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr);
				// changed becomes true as soon as one child is a StrategyExpr, even if that
				// child's optimize is the same node. The rebuild is skipped only when no child is
				// a StrategyExpr.
				changed = true;
			} else {
				// Other children are taken as getChildLazy gives them, without being demanded.
				kids[i] = n.getChildLazy(i);
			}
		}
		// For sequence and choice, kids[0] and kids[1] are read as the two strategies, already
		// optimized.
		if (n instanceof Psequence || n instanceof Pchoice) {
			// The optimized children are decorated with this node as parent and no inherited
			// attributes. This is enough as long as isId and isFail need no inherited attribute on
			// them.
			final common.DecoratedNode s1 = ((common.Node)common.Util.demand(kids[0])).decorate(context, (common.Lazy[])null);
			final common.DecoratedNode s2 = ((common.Node)common.Util.demand(kids[1])).decorate(context, (common.Lazy[])null);
			final boolean id1 = isStrategy(s1, silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			final boolean id2 = isStrategy(s2, silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			final boolean fail1 = isStrategy(s1, silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			final boolean fail2 = isStrategy(s2, silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr);
			// Sequence: fail first or id second gives s1, and id first or fail second gives s2.
			// Example: sequence(id, t) gives t, and sequence(t, fail) gives the fail node. When
			// both tests match, the first wins, so sequence(fail, id) gives s1, the fail.
			if (n instanceof Psequence) {
				if (fail1 || id2) return s1.undecorate();
				if (id1 || fail2) return s2.undecorate();
			} else {
				// Choice: id first or fail second gives s1, and fail first gives s2. Example:
				// choice(fail, t) gives t and choice(id, t) gives id. With no match the code falls
				// through to the rebuild.
				if (id1 || fail2) return s1.undecorate();
				if (fail1) return s2.undecorate();
			}
		}
		// When no child is a StrategyExpr there is nothing to replace, and the node itself is
		// returned.
		if (!changed) {
			return n;
		}
		// Each annotation is copied by name into a parallel array and passed with kids to
		// constructDirect, which gives a new node of the same production.
		final String[] annos = n.getAnnoNames();
		final Object[] annoValues = new Object[annos.length];
		for (int i = 0; i < annos.length; i++) annoValues[i] = n.getAnno(annos[i]);
		return n.getProdleton().constructDirect(kids, annoValues);
	}

	/**
	 * Reads a Boolean synthesized attribute by index. Here it is used for isId and isFail, which
	 * default to false on StrategyExpr.
	 */
	private static boolean isStrategy(final common.DecoratedNode s, final int attr) {
		return ((Boolean)s.synthesized(attr)).booleanValue();
	}

	/**
	 * Counters that the index fields below advance by post-increment. They come first because Java
	 * runs static initializers in textual order, so each counter is 0 before any index draws from
	 * it. Placed after the index fields, their = 0 would reset a counter that had already been
	 * advanced.
	 */
	public static int count_inh__ON__StrategyExpr = 0;
	public static int count_inh__ON__StrategyExpr_c = 0;
	public static int count_inh__ON__StrategyExprs = 0;
	public static int count_inh__ON__StrategyExprs_c = 0;
	public static int count_inh__ON__StrategyQName = 0;
	/**
	 * One local counter per production. After the fields below, sequence's counter stands at 4 and
	 * propagateStrategy's at 4.
	 */
	public static int count_local__ON__silver_compiler_extension_strategyattr_allBottomUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_allDownUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_allTopDown = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_asPartial = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_asTotal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_attrMatchesChild = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_attrMatchesFrame = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_bottomUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_choice = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_consStrategyExpr = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_downUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_errorRef = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_fail = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_hackExprType = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_id = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_printTerm = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_inlined = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_innermost = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_nameRef = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_nilStrategyExpr = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_onceBottomUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_onceDownUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_onceTopDown = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_oneTraversal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_allTraversal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_someTraversal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_outermost = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_123_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_160_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0 = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_partialStrategyAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_prodTraversal = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_recComb = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_recVarRef = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_reduce = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_repeatS = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_rewriteRule = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_sequence = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_someBottomUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_someDownUp = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_someTopDown = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyDcl = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyQNameCons = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_strategyQNameOne = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_topDown = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_totalRef = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_partialRef = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_totalStrategyAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_try = 0;
	/**
	 * Synthesized counters per nonterminal. Within this class, StrategyExpr's reaches 15 and
	 * StrategyExprs' reaches 3.
	 */
	public static int count_syn__ON__StrategyExpr = 0;
	public static int count_syn__ON__StrategyExpr_c = 0;
	public static int count_syn__ON__StrategyExprs = 0;
	public static int count_syn__ON__StrategyExprs_c = 0;
	public static int count_syn__ON__StrategyQName = 0;

	/**
	 * Inherited indices on StrategyExpr in this class: frame 0, grammarName 1, config 2, env 3 and
	 * flowEnv 4. Further down come inlinedStrategies 5, outerAttr 6, and recVarNameEnv,
	 * recVarTotalEnv and recVarTotalNoEnvEnv as 7 to 9, so the counter ends at 10.
	 */
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	/**
	 * Synthesized indices on StrategyExpr: attrRefName 0, freeRecVars 1, isFail 2, isId 3,
	 * isTotalNoEnv 4, isTotal 5, liftedStrategies 6, matchesFrame 7, optimize 8, partialRefs 9,
	 * partialTranslation 10, totalRefs 11, totalTranslation 12, errors 13 and unparse 14.
	 */
	public static final int silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/**
	 * On StrategyExprs, attrRefNames is 0, liftedStrategies 1 and unparse 2.
	 */
	public static final int silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	/**
	 * This index comes from the env grammar's public counter. Reading it makes Java initialize
	 * that Init class first if needed, and the value depends on how many indices were drawn
	 * before.
	 */
	public static final int silver_compiler_extension_strategyattr_containsErrors__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_freeRecVars__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/**
	 * givenGenName is inherited index 0 on both StrategyExpr_c and StrategyExprs_c, each from its
	 * own counter.
	 */
	public static final int silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c = count_inh__ON__StrategyExpr_c++;
	public static final int silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c = count_inh__ON__StrategyExprs_c++;
	public static final int silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_inh__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_givenRecVarNameEnv__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_givenRecVarTotalEnv__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c = count_inh__ON__StrategyExprs_c++;
	public static final int silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isId__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isStrategy__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	/**
	 * matchesFrame on QNameAttrOccur draws from the core grammar's counter, so its value is not
	 * fixed by this class.
	 */
	public static final int silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur = silver.compiler.definition.core.Init.count_syn__ON__QNameAttrOccur++;
	public static final int silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_optimize__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_inh__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_strategyExpr__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	/**
	 * On the concrete nonterminals, ast is syn 0 and unparse syn 1. On StrategyQName, ast is syn
	 * 0.
	 */
	public static final int silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c = count_syn__ON__StrategyExpr_c++;
	public static final int silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c = count_syn__ON__StrategyExprs_c++;
	public static final int silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName = count_syn__ON__StrategyQName++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr = count_syn__ON__StrategyExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c = count_syn__ON__StrategyExpr_c++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs = count_syn__ON__StrategyExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c = count_syn__ON__StrategyExprs_c++;
	/**
	 * The dcls local is index 0 of attrIsTotal's local counter, the slot its equation fills.
	 */
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_1024_2_dcls__ON__silver_compiler_extension_strategyattr_attrIsTotal = count_local__ON__silver_compiler_extension_strategyattr_attrIsTotal++;
	/**
	 * sequence's locals run s2Name 0, s2Total 1, allInhs 2 and totalTrans 3. They match the names
	 * written in setupInheritedAttributes.
	 */
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_212_2_s2Name__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_213_2_s2Total__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_230_2_allInhs__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_271_2_totalTrans__ON__silver_compiler_extension_strategyattr_sequence = count_local__ON__silver_compiler_extension_strategyattr_sequence++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_476_2_sName__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_376_2_sName__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_426_2_sName__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_477_2_sTotal__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_377_2_sTotal__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_427_2_sTotal__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_486_2_sBaseName__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_386_2_sBaseName__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_436_2_sBaseName__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_488_2_childAccesses__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_388_2_childAccesses__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_438_2_childAccesses__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_493_2_matchingChildren__ON__silver_compiler_extension_strategyattr_oneTraversal = count_local__ON__silver_compiler_extension_strategyattr_oneTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_393_2_matchingChildren__ON__silver_compiler_extension_strategyattr_allTraversal = count_local__ON__silver_compiler_extension_strategyattr_allTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_443_2_matchingChildren__ON__silver_compiler_extension_strategyattr_someTraversal = count_local__ON__silver_compiler_extension_strategyattr_someTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_578_2_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal = count_local__ON__silver_compiler_extension_strategyattr_prodTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_579_2_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal = count_local__ON__silver_compiler_extension_strategyattr_prodTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_593_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal = count_local__ON__silver_compiler_extension_strategyattr_prodTraversal++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_699_2_sName__ON__silver_compiler_extension_strategyattr_recComb = count_local__ON__silver_compiler_extension_strategyattr_recComb++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_721_2_sTotal__ON__silver_compiler_extension_strategyattr_recComb = count_local__ON__silver_compiler_extension_strategyattr_recComb++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_885_2_attrDcl__ON__silver_compiler_extension_strategyattr_nameRef = count_local__ON__silver_compiler_extension_strategyattr_nameRef++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_965_2_attrDcl__ON__silver_compiler_extension_strategyattr_totalRef = count_local__ON__silver_compiler_extension_strategyattr_totalRef++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_930_2_attrDcl__ON__silver_compiler_extension_strategyattr_partialRef = count_local__ON__silver_compiler_extension_strategyattr_partialRef++;
	public static final int silver_compiler_extension_strategyattr_StrategyExpr_sv_966_2_attrTypeScheme__ON__silver_compiler_extension_strategyattr_totalRef = count_local__ON__silver_compiler_extension_strategyattr_totalRef++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_107_2_recVarName__ON__silver_compiler_extension_strategyattr_allDownUp = count_local__ON__silver_compiler_extension_strategyattr_allDownUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_117_2_recVarName__ON__silver_compiler_extension_strategyattr_someBottomUp = count_local__ON__silver_compiler_extension_strategyattr_someBottomUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_127_2_recVarName__ON__silver_compiler_extension_strategyattr_someTopDown = count_local__ON__silver_compiler_extension_strategyattr_someTopDown++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_137_2_recVarName__ON__silver_compiler_extension_strategyattr_someDownUp = count_local__ON__silver_compiler_extension_strategyattr_someDownUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_147_2_recVarName__ON__silver_compiler_extension_strategyattr_onceBottomUp = count_local__ON__silver_compiler_extension_strategyattr_onceBottomUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_157_2_recVarName__ON__silver_compiler_extension_strategyattr_onceTopDown = count_local__ON__silver_compiler_extension_strategyattr_onceTopDown++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_167_2_recVarName__ON__silver_compiler_extension_strategyattr_onceDownUp = count_local__ON__silver_compiler_extension_strategyattr_onceDownUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_177_2_recVarName__ON__silver_compiler_extension_strategyattr_innermost = count_local__ON__silver_compiler_extension_strategyattr_innermost++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_37_2_recVarName__ON__silver_compiler_extension_strategyattr_repeatS = count_local__ON__silver_compiler_extension_strategyattr_repeatS++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_47_2_recVarName__ON__silver_compiler_extension_strategyattr_reduce = count_local__ON__silver_compiler_extension_strategyattr_reduce++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_57_2_recVarName__ON__silver_compiler_extension_strategyattr_bottomUp = count_local__ON__silver_compiler_extension_strategyattr_bottomUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_67_2_recVarName__ON__silver_compiler_extension_strategyattr_topDown = count_local__ON__silver_compiler_extension_strategyattr_topDown++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_77_2_recVarName__ON__silver_compiler_extension_strategyattr_downUp = count_local__ON__silver_compiler_extension_strategyattr_downUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_87_2_recVarName__ON__silver_compiler_extension_strategyattr_allBottomUp = count_local__ON__silver_compiler_extension_strategyattr_allBottomUp++;
	public static final int silver_compiler_extension_strategyattr_StrategyUtils_sv_97_2_recVarName__ON__silver_compiler_extension_strategyattr_allTopDown = count_local__ON__silver_compiler_extension_strategyattr_allTopDown++;
	/**
	 * propagateStrategy's locals: fwrd 0, e2 1, e 2 and isTotal 3. strategyAttributeDcl's locals:
	 * fwrd 0 and fName 1.
	 */
	public static final int silver_compiler_extension_strategyattr_Strategy_sv_154_2_fwrd__ON__silver_compiler_extension_strategyattr_propagateStrategy = count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy++;
	public static final int silver_compiler_extension_strategyattr_Strategy_sv_33_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl++;
	public static final int silver_compiler_extension_strategyattr_e2__ON__silver_compiler_extension_strategyattr_propagateStrategy = count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy++;
	public static final int silver_compiler_extension_strategyattr_e__ON__silver_compiler_extension_strategyattr_propagateStrategy = count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy++;
	public static final int silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl++;
	public static final int silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_propagateStrategy = count_local__ON__silver_compiler_extension_strategyattr_propagateStrategy++;
	/**
	 * localErrors is local 0 of strategyAttributionDcl. It is the slot that holds the CAerrors
	 * object created in setupInheritedAttributes.
	 */
	public static final int silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl = count_local__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl++;

	/**
	 * Holds TopNode.singleton as a static decoration context. Inside the eval methods and helpers
	 * above, the parameter named context hides this field.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
