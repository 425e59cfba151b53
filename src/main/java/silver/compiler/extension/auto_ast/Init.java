/*
 * Runs the start-up of the auto_ast grammar in three phases, which a caller drives in order.
 * initAllStatics reaches each imported grammar's static setup. init names the locals of the
 * autoAstDcl production, gives the nonterminal-typed ones their inherited-attribute arrays,
 * installs PautoAstDcl's equations and registers the production. postInit hands the production the
 * decorators collected for ProductionStmt. Each phase is guarded by its own flag, so cycles
 * between grammars end, and the local slot numbers come from one counter that the static finals at
 * the bottom advance as the class loads.
 */
package silver.compiler.extension.auto_ast;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the auto_ast grammar: the abstract production statement that defines the ast attribute,
 * with its locals.
 */
public class Init {

  /**
   * These flags are never reset, so each phase does its work at most once, however many grammars
   * reach it.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  /**
   * Only the imported grammars are reached from here; this grammar's own statics are the fields at
   * the bottom, which are set as the class loads.
   */
  public static void initAllStatics() {
    if (preInit) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    preInit = true;
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    initAllStatics();
  }

  public static void init() {
    if (init) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    init = true;
    // This step fills only PautoAstDcl's name and array tables, so it does not wait for the
    // imported grammars' init.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.type.Init.init();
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
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    postInit();
    // This runs in postInit, after the init phase in which grammars add to nonterminals' decorator
    // lists (autoattr's setupInheritedAttributes does so for its own lists), so the ProductionStmt
    // list applied to the prototype here already holds those additions.
    Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PautoAstDcl.prodleton);
  }

  /**
   * Every local of autoAstDcl gets its full name in occurs_local at its slot. Only the five
   * nonterminal-typed locals (vty and inferredType of Type, errCheck1 of TypeCheck, lhsQName of
   * QName, astQName of QNameAttrOccur) also get an array sized to that nonterminal's count of
   * inherited attributes. hasLoc and elems get a name only.
   */
  private static void setupInheritedAttributes() {
    PautoAstDcl.localInheritedAttributes[silver_compiler_extension_auto_ast_AutoAst_sv_14_2_vty__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PautoAstDcl.occurs_local[silver_compiler_extension_auto_ast_AutoAst_sv_14_2_vty__ON__silver_compiler_extension_auto_ast_autoAstDcl] = "silver:compiler:extension:auto_ast:autoAstDcl:local:silver:compiler:extension:auto_ast:AutoAst_sv:14:2:vty";
    PautoAstDcl.occurs_local[silver_compiler_extension_auto_ast_AutoAst_sv_16_2_hasLoc__ON__silver_compiler_extension_auto_ast_autoAstDcl] = "silver:compiler:extension:auto_ast:autoAstDcl:local:silver:compiler:extension:auto_ast:AutoAst_sv:16:2:hasLoc";
    PautoAstDcl.occurs_local[silver_compiler_extension_auto_ast_AutoAst_sv_19_2_elems__ON__silver_compiler_extension_auto_ast_autoAstDcl] = "silver:compiler:extension:auto_ast:autoAstDcl:local:silver:compiler:extension:auto_ast:AutoAst_sv:19:2:elems";
    PautoAstDcl.localInheritedAttributes[silver_compiler_extension_auto_ast_AutoAst_sv_22_2_inferredType__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PautoAstDcl.occurs_local[silver_compiler_extension_auto_ast_AutoAst_sv_22_2_inferredType__ON__silver_compiler_extension_auto_ast_autoAstDcl] = "silver:compiler:extension:auto_ast:autoAstDcl:local:silver:compiler:extension:auto_ast:AutoAst_sv:22:2:inferredType";
    PautoAstDcl.localInheritedAttributes[silver_compiler_extension_auto_ast_AutoAst_sv_35_2_errCheck1__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
    PautoAstDcl.occurs_local[silver_compiler_extension_auto_ast_AutoAst_sv_35_2_errCheck1__ON__silver_compiler_extension_auto_ast_autoAstDcl] = "silver:compiler:extension:auto_ast:autoAstDcl:local:silver:compiler:extension:auto_ast:AutoAst_sv:35:2:errCheck1";
    PautoAstDcl.localInheritedAttributes[silver_compiler_extension_auto_ast_AutoAst_sv_49_2_lhsQName__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    PautoAstDcl.occurs_local[silver_compiler_extension_auto_ast_AutoAst_sv_49_2_lhsQName__ON__silver_compiler_extension_auto_ast_autoAstDcl] = "silver:compiler:extension:auto_ast:autoAstDcl:local:silver:compiler:extension:auto_ast:AutoAst_sv:49:2:lhsQName";
    PautoAstDcl.localInheritedAttributes[silver_compiler_extension_auto_ast_AutoAst_sv_51_2_astQName__ON__silver_compiler_extension_auto_ast_autoAstDcl] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];
    PautoAstDcl.occurs_local[silver_compiler_extension_auto_ast_AutoAst_sv_51_2_astQName__ON__silver_compiler_extension_auto_ast_autoAstDcl] = "silver:compiler:extension:auto_ast:autoAstDcl:local:silver:compiler:extension:auto_ast:AutoAst_sv:51:2:astQName";
  }

  private static void initProductionAttributeDefinitions() {
    // The production's equations are installed before the production is registered with
    // RTTIManager.
    PautoAstDcl.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PautoAstDcl.prodleton);
  }

  /**
   * The counters are declared above the slot constants that advance them. Static initializers run
   * in textual order, so a counter declared below them would be reset to 0 after the slots had
   * taken their numbers.
   */
  public static int count_local__ON__silver_compiler_extension_auto_ast_autoAstDcl = 0;
  /**
   * No slot constant in this class takes from the accessAst, astType or hasAst counters, so they
   * stay 0 and those three functions have no local slots.
   */
  public static int count_local__ON__silver_compiler_extension_auto_ast_accessAst = 0;
  public static int count_local__ON__silver_compiler_extension_auto_ast_astType = 0;
  public static int count_local__ON__silver_compiler_extension_auto_ast_hasAst = 0;

  /**
   * Each slot takes the next index from its owner's counter when this class loads, so the order of
   * these declarations fixes the slot numbers.
   */
  public static final int silver_compiler_extension_auto_ast_AutoAst_sv_14_2_vty__ON__silver_compiler_extension_auto_ast_autoAstDcl = count_local__ON__silver_compiler_extension_auto_ast_autoAstDcl++;
  public static final int silver_compiler_extension_auto_ast_AutoAst_sv_16_2_hasLoc__ON__silver_compiler_extension_auto_ast_autoAstDcl = count_local__ON__silver_compiler_extension_auto_ast_autoAstDcl++;
  public static final int silver_compiler_extension_auto_ast_AutoAst_sv_19_2_elems__ON__silver_compiler_extension_auto_ast_autoAstDcl = count_local__ON__silver_compiler_extension_auto_ast_autoAstDcl++;
  public static final int silver_compiler_extension_auto_ast_AutoAst_sv_22_2_inferredType__ON__silver_compiler_extension_auto_ast_autoAstDcl = count_local__ON__silver_compiler_extension_auto_ast_autoAstDcl++;
  public static final int silver_compiler_extension_auto_ast_AutoAst_sv_35_2_errCheck1__ON__silver_compiler_extension_auto_ast_autoAstDcl = count_local__ON__silver_compiler_extension_auto_ast_autoAstDcl++;
  public static final int silver_compiler_extension_auto_ast_AutoAst_sv_49_2_lhsQName__ON__silver_compiler_extension_auto_ast_autoAstDcl = count_local__ON__silver_compiler_extension_auto_ast_autoAstDcl++;
  /**
   * This is the seventh slot. vty took 0, hasLoc 1 and so on, so astQName gets 6 and the counter
   * is left at 7.
   */
  public static final int silver_compiler_extension_auto_ast_AutoAst_sv_51_2_astQName__ON__silver_compiler_extension_auto_ast_autoAstDcl = count_local__ON__silver_compiler_extension_auto_ast_autoAstDcl++;

  static final DecoratedNode context = TopNode.singleton;
}
