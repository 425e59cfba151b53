package silver.compiler.definition.flow.driver;

import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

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
  preInit = true;
  silver.core.Init.initAllStatics();
  silver.compiler.definition.env.Init.initAllStatics();
  silver.compiler.definition.flow.ast.Init.initAllStatics();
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
  silver.compiler.definition.env.Init.init();
  silver.compiler.definition.flow.ast.Init.init();
init();
initProductionAttributeDefinitions();
  }
  /**
   * Register children & setup attributes for Occurs
   */
  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
  silver.core.Init.postInit();
  silver.compiler.definition.env.Init.postInit();
  silver.compiler.definition.flow.ast.Init.postInit();
postInit();
Decorator.applyDecorators(NProductionGraph.decorators, PproductionGraph.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    RTTIManager.registerNonterminal(NProductionGraph.nonterminalton);
    PproductionGraph.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PproductionGraph.prodleton);
  }

  public static int count_inh__ON__ProductionGraph = 0;
  public static int count_syn__ON__ProductionGraph = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_productionGraph = 0;
  public static int count_local__ON__silver_compiler_definition_flow_driver_constructAnonymousGraph = 0;

  static final DecoratedNode context = TopNode.singleton;
}
