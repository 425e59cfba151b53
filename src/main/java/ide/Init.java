package ide;

import common.DecoratedNode;
import common.TopNode;

/**
 * The IDE's own functions, which the IDE functions of the composed language call: the project's
 * path and generated path, the IDE's resources, its properties and its build tool. They declare no
 * attributes, so the phases only run the grammars this one rests on.
 */
public class Init {
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  public static void initAllStatics() {
    // The flag is set before the dependency runs, so a cycle back into this grammar returns at
    // once.
    if (preInit) { return; } else { preInit = true; }
    silver.core.Init.initAllStatics();
    initAllStatics();
  }

  public static void init() {
    if (init) { return; } else { init = true; }
    setupInheritedAttributes();
    silver.core.Init.init();
    init();
    initProductionAttributeDefinitions();
  }

  public static void postInit() {
    if (postInit) { return; } else { postInit = true; }
    silver.core.Init.postInit();
    postInit();
  }

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
  }

  public static int count_local__ON__ide_ant = 0;
  public static int count_local__ON__ide_getGeneratedPath = 0;
  public static int count_local__ON__ide_getIdeResource = 0;
  public static int count_local__ON__ide_getProjectPath = 0;
  public static int count_local__ON__ide_lookupIdeProperty = 0;

  static final DecoratedNode context = TopNode.singleton;
}
