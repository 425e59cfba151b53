/*
 * Runs setup for the reflection utilities in three guarded phases: static setup, init and
 * postInit. Each phase first runs the same phase of silver.langutil.reflect, silver.core and
 * silver.langutil, in that order, then its own steps. The counters supply local-attribute table
 * sizes to the six function classes of this package.
 */
package silver.reflect.util;

public class Init {
	private static boolean preInit = false;
public static void initAllStatics() {
	if (preInit) return;
	// Setting the flag before the dependency calls stops a cyclic re-entry from running the phase
	// twice.
	preInit	= true;
	silver.langutil.reflect.Init.initAllStatics();
   silver.core.Init.initAllStatics();
   silver.langutil.Init.initAllStatics();
   initAllStatics();
}

private static boolean init = false;
public static void init() {
	if (init) return;
	init = true;
	// Runs before the dependencies' init, so this package's inherited-attribute setup comes first.
	setupInheritedAttributes();
	silver.langutil.reflect.Init.init();
	silver.core.Init.init();
	silver.langutil.Init.init();
	init();
	initProductionAttributeDefinitions();
}

private static boolean postInit = false;
public static void postInit() {
	if (postInit) return;
	postInit = true;
	silver.langutil.reflect.Init.postInit();
	silver.core.Init.postInit();
	silver.langutil.Init.postInit();
	postInit();
}

private static void setupInheritedAttributes() {
	
}

private static void initProductionAttributeDefinitions() {
}

/**
 * Each counter is copied into a static final num_local_attrs when its function class loads, so
 * later changes are not seen.
 */
public static int count_local__ON__silver_reflect_util_reflect = 0;
public static int count_local__ON__silver_reflect_util_reify = 0;
public static int count_local__ON__silver_reflect_util_reflectTypeName = 0;
public static int count_local__ON__silver_reflect_util_nativeToString = 0;
public static int count_local__ON__silver_reflect_util_applyAST = 0;
public static int count_local__ON__silver_reflect_util_reifyUnchecked = 0;
static final common.DecoratedNode context = common.TopNode.singleton;
}
