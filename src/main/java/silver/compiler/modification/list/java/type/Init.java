/*
 * Initializes the list type package in three flag-guarded phases and, in init, fills in the
 * Java-translation attributes of the list type constructor production. Each phase marks itself
 * done before forwarding the call to its imported packages, so re-entry through a dependency cycle
 * does nothing. The equations are constant strings: the list type maps to the cons-cell class in
 * every type position shown, its runtime representation is source text building a base type rep
 * named by brackets, and its printed name is List.
 */
package silver.compiler.modification.list.java.type;

public class Init {
  public static void initAllStatics() {
    if (preInit) { return; }
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.compiler.translation.java.type.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    initAllStatics();
  }

  public static void init() {
    if (init) { return; }
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.compiler.translation.java.type.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.modification.list.Init.init();
    init();
    // Equations are installed only after every dependency's init has been called.
    initProductionAttributeDefinitions();
  }

  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
    silver.core.Init.postInit();
    silver.compiler.translation.java.type.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    postInit();
  }

  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    // transType, transCovariantType and transClassType below each return identical text, so a list
    // appears as the same Java class name wherever any of these three is used.
    silver.compiler.modification.list.PlistCtrType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter("common.ConsCell");
    }
  };
    silver.compiler.modification.list.PlistCtrType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter("common.ConsCell");
    }
  };
    silver.compiler.modification.list.PlistCtrType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter("common.ConsCell");
    }
  };
    // This text is a Java expression meant for generated code; its escaped quotes become the
    // string literal passed to the constructor there.
    silver.compiler.modification.list.PlistCtrType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter("new common.BaseTypeRep(\"[]\")");
    }
  };
    // Unlike the entries above, this is a display name rather than Java code.
    silver.compiler.modification.list.PlistCtrType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new common.StringCatter("List");
    }
  };
  }

  static final common.DecoratedNode context = common.TopNode.singleton;
}
