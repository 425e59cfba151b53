package silver.compiler.extension.testing;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the testing grammar: its test keywords, the noWarnCode declaration, and its decorators.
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
    postInit();
    Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PnoWarnDecl.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PwrongDecl.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PwarnDecl.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PwrongFlowDecl.prodleton);
  }

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    RTTIManager.registerTerminal(TEqualityTest_t.terminalton);
    RTTIManager.registerTerminal(TMainTestSuite_t.terminalton);
    RTTIManager.registerTerminal(TMakeTestSuite_t.terminalton);
    RTTIManager.registerTerminal(TNoWarnCode_kwd.terminalton);
    RTTIManager.registerTerminal(TWarnCode_kwd.terminalton);
    RTTIManager.registerTerminal(TWrongCode_kwd.terminalton);
    RTTIManager.registerTerminal(TWrongFlowCode_kwd.terminalton);
    PnoWarnDecl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnoWarnDecl.prodleton);
    PwrongDecl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwrongDecl.prodleton);
    PwarnDecl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnDecl.prodleton);
    PwrongFlowDecl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwrongFlowDecl.prodleton);
  }

  public static int count_local__ON__silver_compiler_extension_testing_noWarnDecl = 0;
  public static int count_local__ON__silver_compiler_extension_testing_wrongDecl = 0;
  public static int count_local__ON__silver_compiler_extension_testing_warnDecl = 0;
  public static int count_local__ON__silver_compiler_extension_testing_wrongFlowDecl = 0;
  public static int count_local__ON__silver_compiler_extension_testing_containsMessage = 0;
  public static int count_local__ON__silver_compiler_extension_testing_strCnst = 0;
  public static int count_local__ON__silver_compiler_extension_testing_stringifyString = 0;

  /**
   * Each slot takes the next index from its owner's counter when this class loads, so the order of
   * these declarations fixes the slot numbers.
   */

  // Equations evaluated outside any tree use the top node as their context.
  static final DecoratedNode context = TopNode.singleton;
}
