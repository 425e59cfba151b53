/*
 * Runs package setup in three phases (static setup, init, postInit), and a static flag guards each
 * one so that a second call returns at once. Each phase first runs the same phase of silver.core,
 * then its own steps. The two counters size the local-attribute tables of the serialize and
 * deserialize function classes.
 */
package silver.reflect.nativeserialize;

public class Init {
	private static boolean preInit = false;
public static void initAllStatics() {
	if (preInit) return;
	// The flag is set before the dependency is called, so a cycle of calls that comes back here
	// returns early instead of recursing.
	preInit	= true;
	silver.core.Init.initAllStatics();
   initAllStatics();
}

private static boolean init = false;
public static void init() {
	if (init) return;
	init = true;
	setupInheritedAttributes();
	silver.core.Init.init();
	init();
	initProductionAttributeDefinitions();
}

private static boolean postInit = false;
public static void postInit() {
	if (postInit) return;
	postInit = true;
	silver.core.Init.postInit();
	postInit();
}

private static void setupInheritedAttributes() {
	
}

private static void initProductionAttributeDefinitions() {
}

/**
 * PnativeSerialize and PnativeDeserialize read these counters into static finals when those
 * classes load, so any change must happen before that point to take effect.
 */
public static int count_local__ON__silver_reflect_nativeserialize_nativeSerialize = 0;
public static int count_local__ON__silver_reflect_nativeserialize_nativeDeserialize = 0;
static final common.DecoratedNode context = common.TopNode.singleton;
}
