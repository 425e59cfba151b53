/*
 * Runs this grammar's three startup phases, and each phase first calls the same phase of every
 * grammar it depends on. Each flag is set before any of those calls, so a repeated or cyclic call
 * returns at once. The init phase sets up and registers the attributeDclAutoMultiple production
 * only after its dependencies have initialised. The postInit phase then applies the NAGDcl
 * decorators to that production.
 */
package silver.compiler.modification.autocopyattr.convenience;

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
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.extension.convenience.Init.initAllStatics();
		silver.compiler.modification.autocopyattr.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.extension.convenience.Init.init();
		silver.compiler.modification.autocopyattr.Init.init();
		silver.core.Init.init();
		init();
		// Production attribute definitions and registration come only after every dependency
		// grammar's init has returned.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.extension.convenience.Init.postInit();
		silver.compiler.modification.autocopyattr.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		// Decorators gathered on NAGDcl are applied to this production last, after every imported
		// grammar has finished postInit.
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PattributeDclAutoMultiple.prodleton);
	}

	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		PattributeDclAutoMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclAutoMultiple.prodleton);
	}

	/**
	 * This counter starts at zero, and no code in this file changes it.
	 */
	public static int count_local__ON__silver_compiler_modification_autocopyattr_convenience_attributeDclAutoMultiple = 0;


	static final DecoratedNode context = TopNode.singleton;
}
