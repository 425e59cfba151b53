/*
 * Starts up the lambda grammar in three ordered phases, initAllStatics, init and postInit, each
 * guarded against re-entry. Each phase first runs the same phase of every imported grammar, in a
 * fixed order, before doing its own work. init registers the two terminals and then, for each of
 * the four productions, installs its equations before registering its prodleton. postInit then
 * applies the ValueDclInfo decorators to lambdaParamDcl and the Expr decorators to the three
 * expression productions.
 */
package silver.compiler.modification.lambda_fn;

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
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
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
		silver.core.Init.init();
		silver.langutil.Init.init();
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
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treeset.Init.postInit();
		postInit();
		// These calls run only after every imported grammar's postInit has returned; each one
		// pairs a nonterminal's decorator list with one production of that nonterminal.
		Decorator.applyDecorators(silver.compiler.definition.env.NValueDclInfo.decorators, PlambdaParamDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PlambdaParamReference.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, Plambda_c.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, Plambdap.prodleton);
	}

	private static void setupInheritedAttributes() {
	}

	/**
	 * Terminals are registered first; each production's equation table is then filled before its
	 * prodleton is registered.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TArrow_t.terminalton);
		RTTIManager.registerTerminal(TLambda_kwd.terminalton);
		PlambdaParamDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlambdaParamDcl.prodleton);
		PlambdaParamReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlambdaParamReference.prodleton);
		Plambda_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Plambda_c.prodleton);
		Plambdap.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Plambdap.prodleton);
	}

	/**
	 * Each production class reads its counter in its static initializer to size its local tables;
	 * all counters are zero, so those tables are empty.
	 */
	public static int count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamDcl = 0;
	public static int count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamDef = 0;
	public static int count_local__ON__silver_compiler_modification_lambda_fn_lambdaParamReference = 0;
	public static int count_local__ON__silver_compiler_modification_lambda_fn_lambda_c = 0;
	public static int count_local__ON__silver_compiler_modification_lambda_fn_lambdap = 0;


	static final DecoratedNode context = TopNode.singleton;
}
