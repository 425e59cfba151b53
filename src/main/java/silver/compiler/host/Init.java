/*
 * Initialises the complete host language in three phases, initAllStatics, init and postInit. Each
 * phase calls the same phase on every bundled grammar in one fixed order: shared libraries and
 * silver.core first, then the core host language, the extensions, and metatranslation last. Each
 * phase has its own static flag, so a second call returns at once, including one that arrives
 * re-entrantly while that phase is still running. Within init, this grammar's own
 * inherited-attribute setup runs before any bundled grammar and its production equations run after
 * all of them.
 */
package silver.compiler.host;

/**
 * The whole host language as one grammar: the core host language and the language extensions.
 * It declares nothing itself; it initialises the grammars it bundles.
 */
public class Init {
  /**
   * The flag is set before any call, so if a bundled grammar calls back into this method partway
   * through the chain, it finds the phase already marked and returns instead of looping.
   */
  public static void initAllStatics() {
    if (preInit) { return; }
    preInit = true;
    // This order decides which grammar's statics are set up first; keep it matching the lists in
    // init and postInit, which name the same grammars in the same sequence.
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.host.core.Init.initAllStatics();
    silver.compiler.extension.patternmatching.Init.initAllStatics();
    silver.compiler.extension.list.Init.initAllStatics();
    silver.compiler.extension.tuple.Init.initAllStatics();
    silver.compiler.extension.convenience.Init.initAllStatics();
    silver.compiler.extension.convenienceaspects.Init.initAllStatics();
    silver.compiler.extension.deprecation.Init.initAllStatics();
    silver.compiler.extension.do_notation.Init.initAllStatics();
    silver.compiler.extension.implicit_monads.Init.initAllStatics();
    silver.compiler.extension.attrsection.Init.initAllStatics();
    silver.compiler.extension.templating.Init.initAllStatics();
    silver.compiler.extension.templating.syntax.Init.initAllStatics();
    silver.compiler.extension.doc.Init.initAllStatics();
    silver.compiler.extension.doc.core.Init.initAllStatics();
    silver.compiler.extension.doc.driver.Init.initAllStatics();
    silver.compiler.extension.testing.Init.initAllStatics();
    silver.compiler.extension.auto_ast.Init.initAllStatics();
    silver.compiler.extension.treegen.Init.initAllStatics();
    silver.compiler.extension.autoattr.Init.initAllStatics();
    silver.compiler.extension.autoattr.convenience.Init.initAllStatics();
    silver.compiler.extension.strategyattr.Init.initAllStatics();
    silver.compiler.extension.strategyattr.construction.Init.initAllStatics();
    silver.compiler.extension.strategyattr.convenience.Init.initAllStatics();
    silver.compiler.extension.rewriting.Init.initAllStatics();
    silver.compiler.extension.silverconstruction.Init.initAllStatics();
    silver.compiler.extension.astconstruction.Init.initAllStatics();
    silver.compiler.extension.constructparser.Init.initAllStatics();
    silver.compiler.metatranslation.Init.initAllStatics();
    initAllStatics();
  }

  /**
   * Second phase, over the same list. This grammar's own steps wrap it: setupInheritedAttributes
   * runs before the first bundled init, and initProductionAttributeDefinitions runs only after
   * every bundled grammar has initialised.
   */
  public static void init() {
    if (init) { return; }
    // Set before the calls for the same re-entrancy reason as in initAllStatics.
    init = true;
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.host.core.Init.init();
    silver.compiler.extension.patternmatching.Init.init();
    silver.compiler.extension.list.Init.init();
    silver.compiler.extension.tuple.Init.init();
    silver.compiler.extension.convenience.Init.init();
    silver.compiler.extension.convenienceaspects.Init.init();
    silver.compiler.extension.deprecation.Init.init();
    silver.compiler.extension.do_notation.Init.init();
    silver.compiler.extension.implicit_monads.Init.init();
    silver.compiler.extension.attrsection.Init.init();
    silver.compiler.extension.templating.Init.init();
    silver.compiler.extension.templating.syntax.Init.init();
    silver.compiler.extension.doc.Init.init();
    silver.compiler.extension.doc.core.Init.init();
    silver.compiler.extension.doc.driver.Init.init();
    silver.compiler.extension.testing.Init.init();
    silver.compiler.extension.auto_ast.Init.init();
    silver.compiler.extension.treegen.Init.init();
    silver.compiler.extension.autoattr.Init.init();
    silver.compiler.extension.autoattr.convenience.Init.init();
    silver.compiler.extension.strategyattr.Init.init();
    silver.compiler.extension.strategyattr.construction.Init.init();
    silver.compiler.extension.strategyattr.convenience.Init.init();
    silver.compiler.extension.rewriting.Init.init();
    silver.compiler.extension.silverconstruction.Init.init();
    silver.compiler.extension.astconstruction.Init.init();
    silver.compiler.extension.constructparser.Init.init();
    silver.compiler.metatranslation.Init.init();
    init();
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
    silver.compiler.host.core.Init.postInit();
    silver.compiler.extension.patternmatching.Init.postInit();
    silver.compiler.extension.list.Init.postInit();
    silver.compiler.extension.tuple.Init.postInit();
    silver.compiler.extension.convenience.Init.postInit();
    silver.compiler.extension.convenienceaspects.Init.postInit();
    silver.compiler.extension.deprecation.Init.postInit();
    silver.compiler.extension.do_notation.Init.postInit();
    silver.compiler.extension.implicit_monads.Init.postInit();
    silver.compiler.extension.attrsection.Init.postInit();
    silver.compiler.extension.templating.Init.postInit();
    silver.compiler.extension.templating.syntax.Init.postInit();
    silver.compiler.extension.doc.Init.postInit();
    silver.compiler.extension.doc.core.Init.postInit();
    silver.compiler.extension.doc.driver.Init.postInit();
    silver.compiler.extension.testing.Init.postInit();
    silver.compiler.extension.auto_ast.Init.postInit();
    silver.compiler.extension.treegen.Init.postInit();
    silver.compiler.extension.autoattr.Init.postInit();
    silver.compiler.extension.autoattr.convenience.Init.postInit();
    silver.compiler.extension.strategyattr.Init.postInit();
    silver.compiler.extension.strategyattr.construction.Init.postInit();
    silver.compiler.extension.strategyattr.convenience.Init.postInit();
    silver.compiler.extension.rewriting.Init.postInit();
    silver.compiler.extension.silverconstruction.Init.postInit();
    silver.compiler.extension.astconstruction.Init.postInit();
    silver.compiler.extension.constructparser.Init.postInit();
    silver.compiler.metatranslation.Init.postInit();
    postInit();
  }

  /**
   * One flag per phase, never reset, so each phase body runs at most once for the life of the
   * class. The flags are independent: calling init neither checks nor sets preInit.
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
   * Also empty; it is the last step of init.
   */
  private static void initProductionAttributeDefinitions() {
  }

  /**
   * Decoration context for this grammar's code, taken from the runtime's single TopNode.
   */
  static final common.DecoratedNode context = common.TopNode.singleton;
}
