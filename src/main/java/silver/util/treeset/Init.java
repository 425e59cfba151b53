package silver.util.treeset;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Start-up of the tree set grammar.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		// Set before the imported grammars are visited, so a cycle back into this grammar returns.
		preInit = true;
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		init();
		// Equations are installed after every imported grammar has run its init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		postInit();
	}

	/**
	 * Names every attribute occurrence of this grammar at its slot.
	 */
	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
	}

	public static int count_local__ON__silver_util_treeset_fromList = 0;
	public static int count_local__ON__silver_util_treeset_contains = 0;
	public static int count_local__ON__silver_util_treeset_removeAll = 0;

	static final DecoratedNode context = TopNode.singleton;
}
