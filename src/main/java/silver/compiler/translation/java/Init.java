/*
 * Runs three start-up phases for this package (static setup, init and post-init), each forwarding
 * to silver.core and the driver, type and core subpackages in that fixed order. Each phase sets
 * its own flag before doing anything else, so repeated or re-entrant calls return at once. No
 * phase makes another run first.
 */
package silver.compiler.translation.java;

import common.DecoratedNode;
import common.TopNode;

public class Init {

	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit)
			return;
		preInit = true;

		silver.core.Init.initAllStatics();
		silver.compiler.translation.java.driver.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();

		// Returns immediately, because preInit is already true by this point.
		initAllStatics();
	}

	public static void init() {
		if (init)
			return;
		init = true;

		// Runs before the dependencies' init, so this package's step comes first. It has no body
		// here.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.compiler.translation.java.driver.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.compiler.translation.java.core.Init.init();
		init();
		initProductionAttributeDefinitions();

	}

	public static void postInit() {
		if (postInit)
			return;
		postInit = true;

		silver.core.Init.postInit();
		silver.compiler.translation.java.driver.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		postInit();
	}

	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
	}

	/**
	 * Package-visible reference to TopNode.singleton, typed as a DecoratedNode.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
