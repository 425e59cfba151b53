/*
 * Initialises the core host language in three phases, each walking one fixed list of grammars. The
 * list runs from shared libraries through the definition grammars, the analyses, Java translation
 * and driver utilities, and ends with the modification grammars. Each phase sets its own static
 * flag before calling anything, so a repeat or re-entrant call returns immediately. Within init,
 * this grammar's inherited-attribute setup runs before the list and its production equations run
 * after it.
 */
package silver.compiler.host.core;

/**
 * The core host language as one grammar: the definitions, analyses and Java translation of the
 * language and the modifications built into it. It declares nothing itself; it initialises the
 * grammars it bundles.
 */
public class Init {
  /**
   * First phase. Statics for every grammar in the list are set up in the order written, so a
   * grammar listed later starts after those listed before it.
   */
  public static void initAllStatics() {
    if (preInit) { return; }
    preInit = true;
    // The first five entries are the same as the first five in the full host grammar's list, so
    // these libraries start in the same order whichever entry point runs first.
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    // From here the list follows the language's layers: definitions first, then analyses, then
    // Java translation and the driver utilities.
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.copper.Init.initAllStatics();
    silver.compiler.definition.flow.ast.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.definition.flow.driver.Init.initAllStatics();
    silver.compiler.definition.flow.syntax.Init.initAllStatics();
    silver.compiler.definition.origins.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.compiler.analysis.warnings.Init.initAllStatics();
    silver.compiler.analysis.warnings.exporting.Init.initAllStatics();
    silver.compiler.analysis.warnings.flow.Init.initAllStatics();
    // In all three phases, the Java translation grammars come after every definition and analysis
    // grammar.
    silver.compiler.translation.java.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.translation.java.type.Init.initAllStatics();
    silver.compiler.translation.java.driver.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
    // Each modification grammar is followed by its java sub-grammar, and list also by its
    // java.type one, so a modification initialises before the grammars that translate it.
    silver.compiler.modification.list.Init.initAllStatics();
    silver.compiler.modification.list.java.Init.initAllStatics();
    silver.compiler.modification.list.java.type.Init.initAllStatics();
    silver.compiler.modification.let_fix.Init.initAllStatics();
    silver.compiler.modification.let_fix.java.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.java.Init.initAllStatics();
    silver.compiler.modification.collection.Init.initAllStatics();
    silver.compiler.modification.collection.java.Init.initAllStatics();
    silver.compiler.modification.primitivepattern.Init.initAllStatics();
    silver.compiler.modification.autocopyattr.Init.initAllStatics();
    silver.compiler.modification.autocopyattr.java.Init.initAllStatics();
    silver.compiler.modification.autocopyattr.convenience.Init.initAllStatics();
    silver.compiler.modification.ffi.Init.initAllStatics();
    silver.compiler.modification.ffi.java.Init.initAllStatics();
    silver.compiler.modification.copper.Init.initAllStatics();
    silver.compiler.modification.copper_mda.Init.initAllStatics();
    silver.compiler.modification.defaultattr.Init.initAllStatics();
    silver.compiler.modification.impide.Init.initAllStatics();
    initAllStatics();
  }

  /**
   * Second phase, with the same grammar list as initAllStatics and postInit; keep the three lists
   * in step when adding or moving a grammar.
   */
  public static void init() {
    if (init) { return; }
    // Set before the calls, so a callback into init during the chain returns instead of recursing.
    init = true;
    // Runs before any bundled init, so anything added to setupInheritedAttributes is in place
    // before the bundled grammars initialise.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.concrete_syntax.Init.init();
    silver.compiler.definition.concrete_syntax.ast.Init.init();
    silver.compiler.definition.concrete_syntax.copper.Init.init();
    silver.compiler.definition.flow.ast.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.definition.flow.driver.Init.init();
    silver.compiler.definition.flow.syntax.Init.init();
    silver.compiler.definition.origins.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.compiler.analysis.warnings.Init.init();
    silver.compiler.analysis.warnings.exporting.Init.init();
    silver.compiler.analysis.warnings.flow.Init.init();
    silver.compiler.translation.java.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.translation.java.type.Init.init();
    silver.compiler.translation.java.driver.Init.init();
    silver.compiler.driver.util.Init.init();
    silver.compiler.modification.list.Init.init();
    silver.compiler.modification.list.java.Init.init();
    silver.compiler.modification.list.java.type.Init.init();
    silver.compiler.modification.let_fix.Init.init();
    silver.compiler.modification.let_fix.java.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();
    silver.compiler.modification.lambda_fn.java.Init.init();
    silver.compiler.modification.collection.Init.init();
    silver.compiler.modification.collection.java.Init.init();
    silver.compiler.modification.primitivepattern.Init.init();
    silver.compiler.modification.autocopyattr.Init.init();
    silver.compiler.modification.autocopyattr.java.Init.init();
    silver.compiler.modification.autocopyattr.convenience.Init.init();
    silver.compiler.modification.ffi.Init.init();
    silver.compiler.modification.ffi.java.Init.init();
    silver.compiler.modification.copper.Init.init();
    silver.compiler.modification.copper_mda.Init.init();
    silver.compiler.modification.defaultattr.Init.init();
    silver.compiler.modification.impide.Init.init();
    init();
    // Runs only after every bundled grammar has finished init.
    initProductionAttributeDefinitions();
  }

  /**
   * Third phase, over the same grammars in the same order, with no grammar-local step.
   */
  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.concrete_syntax.Init.postInit();
    silver.compiler.definition.concrete_syntax.ast.Init.postInit();
    silver.compiler.definition.concrete_syntax.copper.Init.postInit();
    silver.compiler.definition.flow.ast.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.definition.flow.driver.Init.postInit();
    silver.compiler.definition.flow.syntax.Init.postInit();
    silver.compiler.definition.origins.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.compiler.analysis.warnings.Init.postInit();
    silver.compiler.analysis.warnings.exporting.Init.postInit();
    silver.compiler.analysis.warnings.flow.Init.postInit();
    silver.compiler.translation.java.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.translation.java.type.Init.postInit();
    silver.compiler.translation.java.driver.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    silver.compiler.modification.list.java.Init.postInit();
    silver.compiler.modification.list.java.type.Init.postInit();
    silver.compiler.modification.let_fix.Init.postInit();
    silver.compiler.modification.let_fix.java.Init.postInit();
    silver.compiler.modification.lambda_fn.Init.postInit();
    silver.compiler.modification.lambda_fn.java.Init.postInit();
    silver.compiler.modification.collection.Init.postInit();
    silver.compiler.modification.collection.java.Init.postInit();
    silver.compiler.modification.primitivepattern.Init.postInit();
    silver.compiler.modification.autocopyattr.Init.postInit();
    silver.compiler.modification.autocopyattr.java.Init.postInit();
    silver.compiler.modification.autocopyattr.convenience.Init.postInit();
    silver.compiler.modification.ffi.Init.postInit();
    silver.compiler.modification.ffi.java.Init.postInit();
    silver.compiler.modification.copper.Init.postInit();
    silver.compiler.modification.copper_mda.Init.postInit();
    silver.compiler.modification.defaultattr.Init.postInit();
    silver.compiler.modification.impide.Init.postInit();
    postInit();
  }

  /**
   * One flag per phase, each set once and never cleared. They are independent, so running one
   * phase does not mark or run the others.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  /**
   * Empty: this grammar adds no inherited-attribute setup of its own.
   */
  private static void setupInheritedAttributes() {
  }

  /**
   * Also empty; it is the final step of init.
   */
  private static void initProductionAttributeDefinitions() {
  }

  /**
   * Decoration context for this grammar's code, taken from the runtime's single TopNode.
   */
  static final common.DecoratedNode context = common.TopNode.singleton;
}
