/*
 * Runs the three start-up phases for this grammar: initAllStatics, init and postInit. Each phase
 * sets its own flag first and then runs the same phase on every imported grammar, so entering
 * again through an import cycle returns at once. In init, this grammar's terminals and productions
 * are registered with RTTIManager only after all imported grammars' init calls have returned.
 * postInit then links this grammar's productions to the decorators lists of nonterminals declared
 * in other grammars, so it must run after init.
 */
package silver.compiler.extension.strategyattr.construction;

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
	 * Each flag is set before its phase calls into other grammars, and that early setting is what
	 * ends re-entry through a cyclic import.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.extension.silverconstruction.Init.initAllStatics();
		silver.compiler.extension.strategyattr.Init.initAllStatics();
		silver.compiler.metatranslation.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		silver.rewrite.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// This runs before any imported grammar's init; the method is empty, so nothing here
		// depends on that order yet.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.extension.silverconstruction.Init.init();
		silver.compiler.extension.strategyattr.Init.init();
		silver.compiler.metatranslation.Init.init();
		silver.core.Init.init();
		silver.reflect.util.Init.init();
		silver.rewrite.Init.init();
		init();
		// Runs last in init, after every imported grammar's init has returned, so registration
		// happens only once those grammars are set up.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.extension.silverconstruction.Init.postInit();
		silver.compiler.extension.strategyattr.Init.postInit();
		silver.compiler.metatranslation.Init.postInit();
		silver.core.Init.postInit();
		silver.reflect.util.Init.postInit();
		silver.rewrite.Init.postInit();
		postInit();
		// This runs only after every imported grammar's postInit. Each call pairs one production
		// of this grammar with the decorators of a nonterminal: the three antiquote productions go
		// to the strategyattr nonterminals, and PquoteStrategyExpr goes to core NExpr.
		Decorator.applyDecorators(silver.compiler.extension.strategyattr.NStrategyExpr.decorators, PantiquoteStrategyExpr.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.strategyattr.NStrategyExpr_c.decorators, PantiquoteStrategyExpr_c.prodleton);
		Decorator.applyDecorators(silver.compiler.extension.strategyattr.NStrategyQName.decorators, Pantiquote_strategyQName.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PquoteStrategyExpr.prodleton);
	}

	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		// The three terminals are registered before any production. Each production fills in its
		// attribute definitions before its prodleton is handed to RTTIManager.
		RTTIManager.registerTerminal(TAntiquoteStrategyExpr_t.terminalton);
		RTTIManager.registerTerminal(TAntiquoteStrategyQName_t.terminalton);
		RTTIManager.registerTerminal(TSilverStrategyExpr_t.terminalton);
		PantiquoteStrategyExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteStrategyExpr.prodleton);
		PantiquoteStrategyExpr_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PantiquoteStrategyExpr_c.prodleton);
		Pantiquote_strategyQName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pantiquote_strategyQName.prodleton);
		PquoteStrategyExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PquoteStrategyExpr.prodleton);
	}

	/**
	 * There is one counter, starting at zero, for each of the four productions registered above.
	 */
	public static int count_local__ON__silver_compiler_extension_strategyattr_construction_antiquoteStrategyExpr = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_construction_antiquoteStrategyExpr_c = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_construction_antiquote_strategyQName = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_construction_quoteStrategyExpr = 0;


	/**
	 * A static context node that is always TopNode's single shared instance.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
