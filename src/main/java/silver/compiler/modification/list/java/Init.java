/*
 * Initializes this package's generated runtime pieces in three flag-guarded phases, and during the
 * init phase installs the Java-translation equations for the empty-list expression production.
 * Each of initAllStatics, init and postInit sets its flag before calling the same phase on every
 * imported package in a fixed order, so a repeated or cyclic call returns immediately. init runs
 * setupInheritedAttributes first and initProductionAttributeDefinitions last, after all dependency
 * init calls.
 */
package silver.compiler.modification.list.java;

public class Init {
  public static void initAllStatics() {
    if (preInit) { return; }
    preInit = true;
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    initAllStatics();
  }

  public static void init() {
    if (init) { return; }
    init = true;
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.modification.list.Init.init();
    init();
    initProductionAttributeDefinitions();
  }

  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    postInit();
  }

  /**
   * One flag per phase; each starts false and is set once, at the top of its phase method.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    // The translation of an empty list is fixed Java source text that casts the shared nil cell,
    // so it does not depend on the node.
    silver.compiler.modification.list.PemptyList.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter("(common.ConsCell)common.ConsCell.nil");
    }
  };
    // lazyTranslation only demands translation on the same decorated node, so both attributes
    // yield the same text.
    silver.compiler.modification.list.PemptyList.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
    }
  };
  }

  /**
   * Class-level context fixed to the shared top-node singleton.
   */
  static final common.DecoratedNode context = common.TopNode.singleton;
}
