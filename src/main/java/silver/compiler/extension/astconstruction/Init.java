/*
 * Sets up one grammar in three phases, initAllStatics, init and postInit; each phase is guarded by
 * its own flag and first runs the same phase of a fixed list of grammars. init registers two
 * terminals and six productions with RTTIManager, has each production fill its attribute tables,
 * and adds list pieces to two collection attributes of nonterminalAST that name antiquote
 * productions. postInit hands decorators of AST, AST_c and Pattern to the six productions. Within
 * init, the dependencies run before this grammar's equations are added.
 */
package silver.compiler.extension.astconstruction;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the AST construction grammar: the AST literal and antiquote productions, their terminals,
 * and their decorators.
 */
public class Init {

  /**
   * Phase guards; each is set once and never cleared, so each phase runs at most once.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  public static void initAllStatics() {
    if (preInit) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    preInit = true;
    // Dependencies run in this sequence, the same in all three phases.
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.metatranslation.Init.initAllStatics();
    silver.compiler.extension.patternmatching.Init.initAllStatics();
    silver.reflect.concretesyntax.Init.initAllStatics();
    silver.reflect.util.Init.initAllStatics();
    initAllStatics();
  }

  public static void init() {
    if (init) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    init = true;
    // Runs before any dependency's init; its body is empty in this grammar.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.metatranslation.Init.init();
    silver.compiler.extension.patternmatching.Init.init();
    silver.reflect.concretesyntax.Init.init();
    silver.reflect.util.Init.init();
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
    silver.compiler.metatranslation.Init.postInit();
    silver.compiler.extension.patternmatching.Init.postInit();
    silver.reflect.concretesyntax.Init.postInit();
    silver.reflect.util.Init.postInit();
    postInit();
    // Applied after the postInit of every dependency; each call pairs a nonterminal's decorator
    // list with one prodleton of this grammar.
    Decorator.applyDecorators(silver.core.NAST.decorators, PantiquoteAST.prodleton);
    Decorator.applyDecorators(silver.reflect.concretesyntax.NAST_c.decorators, PantiquoteAST_c.prodleton);
    Decorator.applyDecorators(silver.core.NAST.decorators, PantiquotePatternAST.prodleton);
    Decorator.applyDecorators(silver.compiler.extension.patternmatching.NPattern.decorators, PquoteASTPattern.prodleton);
    Decorator.applyDecorators(silver.reflect.concretesyntax.NAST_c.decorators, PvarAST_c.prodleton);
    Decorator.applyDecorators(silver.reflect.concretesyntax.NAST_c.decorators, PwildAST_c.prodleton);
  }

  /**
   * Empty: this grammar sets up no inherited attribute occurrences.
   */
  private static void setupInheritedAttributes() {
  }

  private static void initProductionAttributeDefinitions() {
    // Terminals are registered first; each production fills its attribute tables just before its
    // prodleton is registered.
    RTTIManager.registerTerminal(TAST_t.terminalton);
    RTTIManager.registerTerminal(TEscapeAST_t.terminalton);
    PantiquoteAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PantiquoteAST.prodleton);
    PantiquoteAST_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PantiquoteAST_c.prodleton);
    PantiquotePatternAST.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PantiquotePatternAST.prodleton);
    PquoteASTPattern.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PquoteASTPattern.prodleton);
    PvarAST_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PvarAST_c.prodleton);
    PwildAST_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwildAST_c.prodleton);
    // patternAntiquoteProductions <- ["silver:compiler:extension:astconstruction:antiquotePatternAST"];
    ((common.CollectionAttribute)silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_patternAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("silver:compiler:extension:astconstruction:antiquotePatternAST"), common.ConsCell.nil);
      }
    });
    // directAntiquoteProductions <- ["silver:compiler:extension:astconstruction:antiquoteAST"];
    ((common.CollectionAttribute)silver.core.PnonterminalAST.localAttributes[silver.compiler.metatranslation.Init.silver_compiler_metatranslation_directAntiquoteProductions__ON__silver_core_nonterminalAST]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("silver:compiler:extension:astconstruction:antiquoteAST"), common.ConsCell.nil);
      }
    });
  }

  /**
   * Local attribute counts for the six productions; they start at 0 and nothing in this class
   * raises them.
   */
  public static int count_local__ON__silver_compiler_extension_astconstruction_antiquoteAST = 0;
  public static int count_local__ON__silver_compiler_extension_astconstruction_antiquoteAST_c = 0;
  public static int count_local__ON__silver_compiler_extension_astconstruction_antiquotePatternAST = 0;
  public static int count_local__ON__silver_compiler_extension_astconstruction_quoteASTPattern = 0;
  public static int count_local__ON__silver_compiler_extension_astconstruction_varAST_c = 0;
  public static int count_local__ON__silver_compiler_extension_astconstruction_wildAST_c = 0;

  /**
   * Each slot takes the next index from its owner's counter when this class loads, so the order of
   * these declarations fixes the slot numbers.
   */

  static final DecoratedNode context = TopNode.singleton;
}
