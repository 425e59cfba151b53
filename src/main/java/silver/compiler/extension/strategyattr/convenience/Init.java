/*
 * Runs the three start-up phases for the strategy-attribute convenience productions. Each of
 * initAllStatics, init and postInit sets its own flag first and then calls the same phase on
 * thirteen dependency packages in a fixed order, so a repeated or re-entrant call returns at once.
 * After its dependencies, init installs and registers partialStrategyAttributeDclMultiple and
 * totalStrategyAttributeDclMultiple. After its dependencies, postInit applies the NAGDcl decorator
 * list to both productions.
 */
package silver.compiler.extension.strategyattr.convenience;

public class Init {

	public static void initAllStatics() {
		if(preInit)
			return;
		// The flag is set before any dependency runs, so a dependency whose own initialization
		// calls back into this method returns immediately instead of recursing without end.
		preInit = true;
		silver.langutil.reflect.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.compiler.extension.strategyattr.construction.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.extension.convenience.Init.initAllStatics();
		silver.compiler.extension.strategyattr.Init.initAllStatics();
		initAllStatics();
	}

	private static boolean preInit = false;

	
	public static void init() {
		if(init)
			return;
		init = true;
		// Runs before any dependency's init phase; its body is empty for this grammar.
		setupInheritedAttributes();
		silver.langutil.reflect.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.langutil.Init.init();
		silver.compiler.extension.strategyattr.construction.Init.init();
		silver.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.extension.convenience.Init.init();
		silver.compiler.extension.strategyattr.Init.init();
		init();
		// Production attribute definitions are installed only after every dependency listed above
		// has finished its init phase.
		initProductionAttributeDefinitions();
	}

	private static boolean init = false;


	public static void postInit() {
		if(postInit)
			return;
		postInit = true;
		silver.langutil.reflect.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.compiler.extension.strategyattr.construction.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.extension.convenience.Init.postInit();
		silver.compiler.extension.strategyattr.Init.postInit();
		postInit();
		// Decorators are applied last, after every dependency's postInit, and the same NAGDcl
		// decorator list is applied to each of the two production prodletons.
		common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, silver.compiler.extension.strategyattr.convenience.PpartialStrategyAttributeDclMultiple.prodleton);
		common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, silver.compiler.extension.strategyattr.convenience.PtotalStrategyAttributeDclMultiple.prodleton);
	}

	private static boolean postInit = false;


	private static void setupInheritedAttributes() {
		
	}

	/**
	 * For each production in turn, its attribute definitions are installed first and only then is
	 * its prodleton registered with RTTIManager.
	 */
	private static void initProductionAttributeDefinitions() {
		silver.compiler.extension.strategyattr.convenience.PpartialStrategyAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(silver.compiler.extension.strategyattr.convenience.PpartialStrategyAttributeDclMultiple.prodleton);
		silver.compiler.extension.strategyattr.convenience.PtotalStrategyAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(silver.compiler.extension.strategyattr.convenience.PtotalStrategyAttributeDclMultiple.prodleton);
	}

	/**
	 * Public, mutable per-production local-attribute counters starting at zero. A production class
	 * that sizes its arrays from such a counter reads it once, when that class is initialized, so
	 * later changes do not resize those arrays.
	 */
	public static int count_local__ON__silver_compiler_extension_strategyattr_convenience_partialStrategyAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_strategyattr_convenience_totalStrategyAttributeDclMultiple = 0;

	/**
	 * Package-wide decoration context, fixed to the TopNode singleton.
	 */
	final static common.DecoratedNode context = common.TopNode.singleton;
}
