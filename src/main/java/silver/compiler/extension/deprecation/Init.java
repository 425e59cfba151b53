package silver.compiler.extension.deprecation;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the deprecation grammar: the legacy Function type syntax and its keyword.
 */
public class Init {

  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  public static void initAllStatics() {
    if (preInit) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    preInit = true;
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    initAllStatics();
  }

  public static void init() {
    if (init) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    init = true;
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    init();
    // Equations go in after every dependency has set up its tables.
    initProductionAttributeDefinitions();
  }

  public static void postInit() {
    if (postInit) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    postInit();
    Decorator.applyDecorators(silver.compiler.definition.type.syntax.NTypeExpr.decorators, PfunTypeLegacy.prodleton);
  }

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    RTTIManager.registerTerminal(TFunction_tkwd.terminalton);
    PfunTypeLegacy.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfunTypeLegacy.prodleton);
  }

  public static int count_local__ON__silver_compiler_extension_deprecation_funTypeLegacy = 0;

  /**
   * Each slot takes the next index from its owner's counter when this class loads, so the order of
   * these declarations fixes the slot numbers.
   */

  // Equations evaluated outside any tree use the top node as their context.
  static final DecoratedNode context = TopNode.singleton;
}
