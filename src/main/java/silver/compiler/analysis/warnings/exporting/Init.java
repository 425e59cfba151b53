package silver.compiler.analysis.warnings.exporting;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * These initialize all the synthesized attributes, and set up strings
 * and identifiers for nonterminals, etc.
 */
public class Init {
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  /**
   * Initialize all static fields of nonterminals, etc.
   */
  public static void initAllStatics() {
    if (preInit) { return; }
    // The flag is set before any dependency runs, so a dependency cycle that leads back here
    // returns at once.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    initAllStatics();
  }
  /**
   * Set up inherited attributes and initialize all equations.
   */
  public static void init() {
    if (init) { return; }
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    init();
    // Equations are installed only after every dependency's init, so the tables they write into
    // exist.
    initProductionAttributeDefinitions();
  }
  /**
   * Register children & setup attributes for Occurs
   */
  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    postInit();
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
  }



  /**
   * Equations evaluated outside any tree use the top node as their context.
   */
  static final DecoratedNode context = TopNode.singleton;
}
