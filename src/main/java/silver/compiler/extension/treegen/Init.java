package silver.compiler.extension.treegen;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the tree generation grammar: the generator component nonterminals, the genArbTerminal
 * keyword, its productions, and their decorators.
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
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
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
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.modification.list.Init.init();
    silver.compiler.translation.java.core.Init.init();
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
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    postInit();
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents);
    Decorator.applyDecorators(NGeneratorComponents.decorators, PconsGeneratorComponent.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PgenArbTerminalExpr.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PgenArbTerminalNoLocExpr.prodleton);
    Decorator.applyDecorators(NGeneratorComponents.decorators, PnilGeneratorComponent.prodleton);
  }

  private static void setupInheritedAttributes() {
    NGeneratorComponent.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:langutil:unparse";
    NGeneratorComponents.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:langutil:unparse";
    PisProdGeneratable.localInheritedAttributes[silver_compiler_extension_treegen_Arbitrary_sv_145_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PisProdGeneratable.occurs_local[silver_compiler_extension_treegen_Arbitrary_sv_145_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = "silver:compiler:extension:treegen:isProdGeneratable:local:silver:compiler:extension:treegen:Arbitrary_sv:145:2:prodType";
  }

  private static void initProductionAttributeDefinitions() {
    // genArbTerminal(te, _): the function that makes an arbitrary terminal of type te (an empty lexeme) at the
    // location it is given: new common.NodeFactory<T>() { ... return new T(new common.StringCatter(""), (silver.core.NLocation)args[0]); ... }
    PgenArbTerminalNoLocExpr.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final Object te = context.childDecorated(PgenArbTerminalNoLocExpr.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
        final String t = ((common.Decorable)te).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString();
        final String rep = ((common.Decorable)te).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type).toString();
        return new common.StringCatter("(new common.NodeFactory<" + t + ">() {\n"
          + "  @Override\n  public final " + t + " invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {\n"
          + "    return new " + t + "(new common.StringCatter(\"\"), (silver.core.NLocation)common.Util.demandIndex(args, 0));\n  }\n"
          + "  @Override\n  public final common.TypeRep getType() {\n"
          + "    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep(\"silver:core:Location\")), " + rep + ");\n  }\n"
          + "  @Override\n  public final String toString() {\n    return \"genArbTerminal\";\n  }\n})");
      }
    };
    RTTIManager.registerNonterminal(NGeneratorComponent.nonterminalton);
    RTTIManager.registerNonterminal(NGeneratorComponents.nonterminalton);
    RTTIManager.registerTerminal(TGenArbTerminal_t.terminalton);
    // ---- issue 24: local prodType :: Type = p.typeScheme.typerep;
    PisProdGeneratable.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_145_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ((common.Decorable)context.childDecorated(PisProdGeneratable.i_p).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    };
    // ---- end of issue 24's block
    PconsGeneratorComponent.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsGeneratorComponent.prodleton);
    PgenArbTerminalExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgenArbTerminalExpr.prodleton);
    PgenArbTerminalNoLocExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgenArbTerminalNoLocExpr.prodleton);
    PnilGeneratorComponent.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilGeneratorComponent.prodleton);
  }

  public static int count_inh__ON__GeneratorComponent = 0;
  public static int count_syn__ON__GeneratorComponent = 0;
  public static int count_inh__ON__GeneratorComponents = 0;
  public static int count_syn__ON__GeneratorComponents = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_consGeneratorComponent = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_genArbTerminalExpr = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_nilGeneratorComponent = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_isProdGeneratable = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_isTypeGeneratable = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_nonterminalArity = 0;

  /**
   * Each slot takes the next index from its owner's counter when this class loads, so the order of
   * these declarations fixes the slot numbers.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent = count_syn__ON__GeneratorComponent++;
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_145_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable = count_local__ON__silver_compiler_extension_treegen_isProdGeneratable++;

  // Equations evaluated outside any tree use the top node as their context.
  static final DecoratedNode context = TopNode.singleton;
}
