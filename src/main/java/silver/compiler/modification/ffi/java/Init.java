/*
 * Registers how the foreign-type production is translated to Java and runs this grammar's startup
 * in three phases. Each phase first runs the same phase of the listed grammars in a fixed order,
 * and init installs the attribute definitions only after all of them. The definitions are lazily
 * evaluated synthesized attributes on PforeignType, and each reads the node's children: child 0 is
 * the full type name, child 1 the Java class name and child 2 the parameter list. A flag per phase
 * makes a repeated or cyclic call return at once.
 */
package silver.compiler.modification.ffi.java;

/**
 * The Java translation of foreign types: a foreign type is represented by the Java class named
 * in its declaration.
 */
public class Init {
  /**
   * The flag is set before the dependencies are called, so a grammar that leads back here stops
   * instead of recursing.
   */
  public static void initAllStatics() {
    if (preInit) { return; }
    preInit = true;
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.translation.java.type.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.modification.ffi.Init.initAllStatics();
    // The flag is already set, so this call returns at once.
    initAllStatics();
  }

  public static void init() {
    if (init) { return; }
    init = true;
    // Inherited-attribute setup runs first, before any dependency's init.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.translation.java.type.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.modification.ffi.Init.init();
    init();
    // Attribute definitions are installed last, after every listed grammar has run its init.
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
    silver.compiler.translation.java.type.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.modification.ffi.Init.postInit();
    postInit();
  }

  /**
   * These are the phase guards, each set on entry, so every phase body runs at most once.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  private static void setupInheritedAttributes() {
  }

  /**
   * A foreign type translates to its Java class in plain, covariant and class positions; its
   * runtime type representation is a base type named after the foreign type.
   */
  private static void initProductionAttributeDefinitions() {
    // Each definition fills one slot of PforeignType's synthesized-attribute table, using an index
    // constant from the Java type translation grammar. The slot holds a Lazy that is evaluated
    // against the decorated foreign-type node.
    silver.compiler.modification.ffi.PforeignType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Child 1 is the Java class name, used unchanged. For the IO token type built in impide's
      // Init it is common.IOToken, which then serves as the plain, covariant and class type.
      return (common.StringCatter)context.childAsIs(1);
    }
  };
    silver.compiler.modification.ffi.PforeignType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transCovariantType__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return (common.StringCatter)context.childAsIs(1);
    }
  };
    silver.compiler.modification.ffi.PforeignType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transClassType__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return (common.StringCatter)context.childAsIs(1);
    }
  };
    silver.compiler.modification.ffi.PforeignType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // Wraps child 0 in a BaseTypeRep constructor call. For silver:core:IOToken this gives new
      // common.BaseTypeRep("silver:core:IOToken").
      return new common.StringCatter(new common.StringCatter("new common.BaseTypeRep(\""), new common.StringCatter((common.StringCatter)context.childAsIs(0), new common.StringCatter("\")")));
    }
  };
    silver.compiler.modification.ffi.PforeignType.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeName__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // the full name, then each parameter's name (as an applied type's), so distinct types name distinct instances
      final StringBuilder name = new StringBuilder(context.childAsIs(0).toString().replace(':', '_'));
      // Child 2 is the parameter list, and an empty list adds no suffix. Each parameter adds '_'
      // plus the name PtransTypeNameWith gives it under this node's bound variables.
      for (common.ConsCell params = (common.ConsCell)context.childAsIs(2); !params.nil(); params = params.tail()) {
        name.append('_').append(silver.compiler.translation.java.type.PtransTypeNameWith.invoke(originCtx, params.head(), context.contextInheritedLazy(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type)));
      }
      return new common.StringCatter(name.toString());
    }
  };
  }

  static final common.DecoratedNode context = common.TopNode.singleton;
}
