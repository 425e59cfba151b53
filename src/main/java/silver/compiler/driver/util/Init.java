/*
 * Sets up the runtime tables of the driver utility grammar in three phases: initAllStatics, init
 * and postInit. Each phase is guarded by its own flag and first runs the same phase of the
 * grammars this one depends on. When the class loads, each attribute occurrence gets a slot number
 * by post-incrementing a counter, kept per nonterminal and per inherited or synthesized kind.
 * setupInheritedAttributes writes the attribute names into those slots.
 * initProductionAttributeDefinitions registers nonterminals and productions and installs
 * equations. postInit registers every occurrence by name and applies decorators to every
 * production.
 */
package silver.compiler.driver.util;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;

/**
 * These initialize all the synthesized attributes, and set up strings
 * and identifiers for nonterminals, etc.
 */
public class Init {
  /**
   * One guard per phase. Each flag is set before the phase does its work, so a repeated call
   * returns without effect.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  /**
   * Initialize all static fields of nonterminals, etc.
   */
  public static void initAllStatics() {
    if (preInit) { return; }
    // The flag is set before any dependency runs, so a dependency cycle that leads back here
    // returns at once.
    preInit = true;
    // Dependencies run in the same order in all three phases: core, langutil and cmdargs, then the
    // type, env and core definition grammars.
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.util.cmdargs.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    initAllStatics();
  }
  /**
   * Set up inherited attributes and initialize all equations.
   */
  public static void init() {
    if (init) { return; }
    // Set before the dependencies run, for the same reason as preInit.
    init = true;
    // The attribute names are written into this grammar's occurs tables before any dependency's
    // init runs.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.util.cmdargs.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.core.Init.init();
    init();
    // Equations are installed only after every dependency's init, so the tables they write into
    // exist.
    initProductionAttributeDefinitions();
  }
  /**
   * Register children & setup attributes for Occurs
   */
  public static void postInit() {
    if (postInit) { return; }
    // Set before the dependencies' postInit for the same reason as the other guards.
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    postInit();
    // Each call links a nonterminal name and an attribute name to the slot number defined below,
    // so the attribute can be found by name at run time.
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:hasDefs", silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:maybeDeclaredName", silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:maybeOptionalGrammars", silver_compiler_driver_util_maybeOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:maybeExportedGrammars", silver_compiler_driver_util_maybeExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:driver:util:maybeCondBuild", silver_compiler_driver_util_maybeCondBuild__ON__silver_compiler_driver_util_InterfaceItem);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:interfaceErrors", silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:maybeGrammarSource", silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:maybeGrammarTime", silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:maybeDeclaredName", silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasModuleNames", silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasExportedGrammars", silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasOptionalGrammars", silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasCondBuild", silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasAllGrammarDependencies", silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasDefs", silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems);
    RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItems", "silver:compiler:driver:util:hasOccursDefs", silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems);
    // On RootSpec the first four registrations are inherited slots and the rest are synthesized.
    // The two numberings are separate, so grammarFlowTypes (inherited 0) and defs (synthesized 0)
    // share the number 0.
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:grammarFlowTypes", silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:productionFlowGraphs", silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:grammarName", silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:grammarSource", silver_compiler_driver_util_grammarSource__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:grammarTime", silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:generateLocation", silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec);
    RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:driver:util:parseErrors", silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec);
    // BuildEnv has only synthesized occurrences, numbered 0 to 2 in this order.
    RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:silverHome", silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv);
    RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:silverGen", silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv);
    RTTIManager.registerOccurs("silver:compiler:driver:util:BuildEnv", "silver:compiler:driver:util:grammarPath", silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv);
    // On DriverAction, ioIn is inherited slot 0, and io, code and order are synthesized slots 0, 1
    // and 2.
    RTTIManager.registerOccurs("silver:compiler:driver:util:DriverAction", "silver:compiler:driver:util:ioIn", silver_compiler_driver_util_ioIn__ON__silver_compiler_driver_util_DriverAction);
    RTTIManager.registerOccurs("silver:compiler:driver:util:DriverAction", "silver:core:io", silver_core_io__ON__silver_compiler_driver_util_DriverAction);
    RTTIManager.registerOccurs("silver:compiler:driver:util:DriverAction", "silver:compiler:driver:util:code", silver_compiler_driver_util_code__ON__silver_compiler_driver_util_DriverAction);
    RTTIManager.registerOccurs("silver:compiler:driver:util:DriverAction", "silver:compiler:driver:util:order", silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction);
    // Compilation's three synthesized occurrences are slots 0, 1 and 2 in this order.
    RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:grammarList", silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation);
    RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:allGrammars", silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation);
    RTTIManager.registerOccurs("silver:compiler:driver:util:Compilation", "silver:compiler:driver:util:postOps", silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
    // Attaches each nonterminal's decorators to each of its productions. The 17 calls cover the
    // same 17 productions registered in initProductionAttributeDefinitions.
    common.Decorator.applyDecorators(NInterfaceItems.decorators, PconsInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NInterfaceItem.decorators, PdeclaredNameInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NInterfaceItem.decorators, PdefsInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NBuildEnv.decorators, PbuildEnv.prodleton);
    common.Decorator.applyDecorators(NRootSpec.decorators, PgrammarRootSpec.prodleton);
    common.Decorator.applyDecorators(NRootSpec.decorators, PerrorRootSpec.prodleton);
    common.Decorator.applyDecorators(NCompilation.decorators, Pcompilation.prodleton);
    common.Decorator.applyDecorators(NInterfaceItems.decorators, PnilInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NInterfaceItem.decorators, PgrammarSourceInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NInterfaceItem.decorators, PgrammarTimeInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NInterfaceItem.decorators, PmoduleNamesInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NInterfaceItem.decorators, PexportedGrammarsInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NInterfaceItem.decorators, PoptionalGrammarsInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NInterfaceItem.decorators, PcondBuildInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NInterfaceItem.decorators, PallGrammarDependenciesInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NInterfaceItem.decorators, PoccursDefsInterfaceItem.prodleton);
    common.Decorator.applyDecorators(NRootSpec.decorators, PinterfaceRootSpec.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    // The arrays are indexed by the slot numbers defined at the end of the class. occurs_syn and
    // occurs_inh are separate arrays, matching the two counters kept per nonterminal.
    NInterfaceItem.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:env:defs";
    NInterfaceItem.occurs_syn[silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:hasDefs";
    NInterfaceItem.occurs_syn[silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:maybeDeclaredName";
    NInterfaceItem.occurs_syn[silver_compiler_driver_util_maybeOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:maybeOptionalGrammars";
    NInterfaceItem.occurs_syn[silver_compiler_driver_util_maybeExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:maybeExportedGrammars";
    NInterfaceItem.occurs_syn[silver_compiler_driver_util_maybeCondBuild__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:driver:util:maybeCondBuild";
    // InterfaceItems has 11 synthesized slots, from interfaceErrors at 0 to hasOccursDefs at 10.
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:interfaceErrors";
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:maybeGrammarSource";
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:maybeGrammarTime";
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:maybeDeclaredName";
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasModuleNames";
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasExportedGrammars";
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasOptionalGrammars";
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasCondBuild";
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasAllGrammarDependencies";
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasDefs";
    NInterfaceItems.occurs_syn[silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:driver:util:hasOccursDefs";
    // Only RootSpec and DriverAction have inherited occurrences in this grammar; these four fill
    // RootSpec's inherited slots 0 to 3.
    NRootSpec.occurs_inh[silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:grammarFlowTypes";
    NRootSpec.occurs_inh[silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:productionFlowGraphs";
    NRootSpec.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:config";
    NRootSpec.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:compiledGrammars";
    NRootSpec.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:defs";
    NRootSpec.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:env:occursDefs";
    NRootSpec.occurs_syn[silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:grammarName";
    NRootSpec.occurs_syn[silver_compiler_driver_util_grammarSource__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:grammarSource";
    NRootSpec.occurs_syn[silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:grammarTime";
    NRootSpec.occurs_syn[silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:generateLocation";
    NRootSpec.occurs_syn[silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:driver:util:parseErrors";
    // Names for BuildEnv's synthesized slots 0 to 2.
    NBuildEnv.occurs_syn[silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:silverHome";
    NBuildEnv.occurs_syn[silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:silverGen";
    NBuildEnv.occurs_syn[silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv] = "silver:compiler:driver:util:grammarPath";
    // DriverAction's one inherited name goes in occurs_inh, and its three synthesized names in
    // occurs_syn.
    NDriverAction.occurs_inh[silver_compiler_driver_util_ioIn__ON__silver_compiler_driver_util_DriverAction] = "silver:compiler:driver:util:ioIn";
    NDriverAction.occurs_syn[silver_core_io__ON__silver_compiler_driver_util_DriverAction] = "silver:core:io";
    NDriverAction.occurs_syn[silver_compiler_driver_util_code__ON__silver_compiler_driver_util_DriverAction] = "silver:compiler:driver:util:code";
    NDriverAction.occurs_syn[silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction] = "silver:compiler:driver:util:order";
    // Names for Compilation's synthesized slots 0 to 2.
    NCompilation.occurs_syn[silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:grammarList";
    NCompilation.occurs_syn[silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:allGrammars";
    NCompilation.occurs_syn[silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = "silver:compiler:driver:util:postOps";
  }

  /**
   * Registers the six nonterminals first. It then calls each production's own
   * initProductionAttributeDefinitions, each immediately before that production is registered. It
   * then installs the list equations on consInterfaceItem and the default equations of
   * InterfaceItem. Each equation is a Lazy that is evaluated only when its attribute is demanded
   * on a decorated node.
   */
  private static void initProductionAttributeDefinitions() {
    // Registered here, in init, while the matching occurrences are registered only in postInit.
    RTTIManager.registerNonterminal(NInterfaceItem.nonterminalton);
    RTTIManager.registerNonterminal(NInterfaceItems.nonterminalton);
    RTTIManager.registerNonterminal(NRootSpec.nonterminalton);
    RTTIManager.registerNonterminal(NBuildEnv.nonterminalton);
    RTTIManager.registerNonterminal(NDriverAction.nonterminalton);
    RTTIManager.registerNonterminal(NCompilation.nonterminalton);
    PconsInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsInterfaceItem.prodleton);
    PdeclaredNameInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdeclaredNameInterfaceItem.prodleton);
    PdefsInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdefsInterfaceItem.prodleton);
    PbuildEnv.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PbuildEnv.prodleton);
    PgrammarRootSpec.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgrammarRootSpec.prodleton);
    PerrorRootSpec.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PerrorRootSpec.prodleton);
    Pcompilation.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pcompilation.prodleton);
    PnilInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilInterfaceItem.prodleton);
    PgrammarSourceInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgrammarSourceInterfaceItem.prodleton);
    PgrammarTimeInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgrammarTimeInterfaceItem.prodleton);
    PmoduleNamesInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PmoduleNamesInterfaceItem.prodleton);
    PexportedGrammarsInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PexportedGrammarsInterfaceItem.prodleton);
    PoptionalGrammarsInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoptionalGrammarsInterfaceItem.prodleton);
    PcondBuildInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcondBuildInterfaceItem.prodleton);
    PallGrammarDependenciesInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PallGrammarDependenciesInterfaceItem.prodleton);
    PoccursDefsInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PoccursDefsInterfaceItem.prodleton);
    PinterfaceRootSpec.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinterfaceRootSpec.prodleton);
    // ---- The answers of an interface item list, from its items.
    // maybeGrammarSource: the value of the first item of this kind.
    PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Tests the head's undecorated production class. If the head is a grammarSource item, its
        // val child is wrapped in Just without decorating the head; otherwise the decorated tail
        // is asked. For [grammarTime t, grammarSource s1, grammarSource s2] the result is Just s1.
        return context.childAsIs(0) instanceof PgrammarSourceInterfaceItem ? new silver.core.Pjust(((PgrammarSourceInterfaceItem)context.childAsIs(0)).getChild_val()) : context.childDecorated(1).synthesized(silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems);
      }
    };
    // maybeGrammarTime: the value of the first item of this kind.
    PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Same shape as maybeGrammarSource but for grammarTime items, so a later grammarTime item
        // never overrides an earlier one.
        return context.childAsIs(0) instanceof PgrammarTimeInterfaceItem ? new silver.core.Pjust(((PgrammarTimeInterfaceItem)context.childAsIs(0)).getChild_val()) : context.childDecorated(1).synthesized(silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems);
      }
    };
    // maybeDeclaredName: the head's declared name, or else the rest's.
    PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Both operands are computed before orElse is called. The head's value comes from the
        // InterfaceItem slot (2) and the tail's from the InterfaceItems slot (3), two attributes
        // with the same name but different numbers.
        return silver.core.PorElse.factory.invoke(context.originCtx, new Object[] { context.childDecorated(0).synthesized(silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem), context.childDecorated(1).synthesized(silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems) }, null);
      }
    };
    // hasDefs: the head holds defs, or the rest does.
    PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Java's || skips the tail once the head is true, so for a head that holds defs, the rest
        // of the list is not asked for hasDefs. The Boolean result is autoboxed.
        return ((Boolean)context.childDecorated(0).synthesized(silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem)).booleanValue() || ((Boolean)context.childDecorated(1).synthesized(silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue();
      }
    };
    // hasModuleNames: an item of this kind is here or in the rest.
    PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Only the head's production class is checked, not any attribute of it. For [defs,
        // moduleNames, ...] the second cell answers true and the cells after it are not examined.
        return context.childAsIs(0) instanceof PmoduleNamesInterfaceItem || ((Boolean)context.childDecorated(1).synthesized(silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue();
      }
    };
    // hasExportedGrammars: an item of this kind is here or in the rest.
    PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Same pattern for exportedGrammars items. A false head makes the tail's Boolean be
        // unboxed, so the tail's equation must give a Boolean.
        return context.childAsIs(0) instanceof PexportedGrammarsInterfaceItem || ((Boolean)context.childDecorated(1).synthesized(silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue();
      }
    };
    // hasOptionalGrammars: an item of this kind is here or in the rest.
    PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Same pattern for optionalGrammars items; the answer is true if at least one such item
        // appears anywhere in the list.
        return context.childAsIs(0) instanceof PoptionalGrammarsInterfaceItem || ((Boolean)context.childDecorated(1).synthesized(silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue();
      }
    };
    // hasCondBuild: an item of this kind is here or in the rest.
    PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Same pattern for condBuild items; an empty head chain reduces to whatever the tail
        // reports.
        return context.childAsIs(0) instanceof PcondBuildInterfaceItem || ((Boolean)context.childDecorated(1).synthesized(silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue();
      }
    };
    // hasAllGrammarDependencies: an item of this kind is here or in the rest.
    PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Same pattern for allGrammarDependencies items.
        return context.childAsIs(0) instanceof PallGrammarDependenciesInterfaceItem || ((Boolean)context.childDecorated(1).synthesized(silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue();
      }
    };
    // hasOccursDefs: an item of this kind is here or in the rest.
    PconsInterfaceItem.synthesizedAttributes[silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Same pattern for occursDefs items. This slot (10) is separate from hasDefs (9), so defs
        // items and occursDefs items are counted apart.
        return context.childAsIs(0) instanceof PoccursDefsInterfaceItem || ((Boolean)context.childDecorated(1).synthesized(silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems)).booleanValue();
      }
    };
    // defsInterfaceItem: its defs are its child's (its piece) added to none.
    ((common.CollectionAttribute)PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The shared empty list, so the base adds nothing to the front of the result.
        return common.ConsCell.nil;
      }
    });
    // An item that says nothing of them declares no defs and no name.
    NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      // A default equation for the defs slot on InterfaceItem, giving the empty list.
      public final Object eval(final DecoratedNode context) {
        return common.ConsCell.nil;
      }
    };
    NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Autoboxed to a Boolean, which the hasDefs list equation unboxes.
        return false;
      }
    };
    NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // A new Nothing is built on each evaluation.
        return new silver.core.Pnothing();
      }
    };
    // The three other Maybe slots reuse this same Lazy object, so they also give Nothing. Putting
    // a new Lazy into the maybeDeclaredName slot later would not change them, since each array
    // slot holds its own reference.
    NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_maybeOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem] = NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem];
    NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_maybeExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem];
    NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_maybeCondBuild__ON__silver_compiler_driver_util_InterfaceItem] = NInterfaceItem.defaultSynthesizedAttributes[silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem];
  }

  /**
   * These counters must stay declared above the index fields. Static initializers run in text
   * order, so an explicit = 0 placed after the increments would reset the counts. When loading
   * finishes, each counter holds the number of slots; count_syn__ON__InterfaceItem ends at 6, for
   * example.
   */
  public static int count_inh__ON__InterfaceItem = 0;
  public static int count_syn__ON__InterfaceItem = 0;
  public static int count_inh__ON__InterfaceItems = 0;
  public static int count_syn__ON__InterfaceItems = 0;
  /**
   * RootSpec ends with 4 inherited and 7 synthesized slots.
   */
  public static int count_inh__ON__RootSpec = 0;
  public static int count_syn__ON__RootSpec = 0;
  /**
   * BuildEnv ends with 0 inherited and 3 synthesized; DriverAction with 1 and 3; Compilation with
   * 0 and 3.
   */
  public static int count_inh__ON__BuildEnv = 0;
  public static int count_syn__ON__BuildEnv = 0;
  public static int count_inh__ON__DriverAction = 0;
  public static int count_syn__ON__DriverAction = 0;
  public static int count_inh__ON__Compilation = 0;
  public static int count_syn__ON__Compilation = 0;
  /**
   * Local counts per production. No initializer in this class increments them, so after loading
   * they hold 0.
   */
  public static int count_local__ON__silver_compiler_driver_util_consInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_declaredNameInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_defsInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_endWithSlash = 0;
  public static int count_local__ON__silver_compiler_driver_util_buildEnv = 0;
  public static int count_local__ON__silver_compiler_driver_util_grammarRootSpec = 0;
  public static int count_local__ON__silver_compiler_driver_util_errorRootSpec = 0;
  public static int count_local__ON__silver_compiler_driver_util_compilation = 0;
  public static int count_local__ON__silver_compiler_driver_util_grammarToPath = 0;
  public static int count_local__ON__silver_compiler_driver_util_sortUnits = 0;
  public static int count_local__ON__silver_compiler_driver_util_runAll = 0;
  public static int count_local__ON__silver_compiler_driver_util_nilInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_grammarSourceInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_grammarTimeInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_moduleNamesInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_exportedGrammarsInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_optionalGrammarsInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_condBuildInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_allGrammarDependenciesInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_occursDefsInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_driver_util_interfaceRootSpec = 0;

  /**
   * Each index is the counter's value before the increment, so slots are numbered from 0 in
   * declaration order: defs is 0 and hasDefs is 1, up to maybeCondBuild at 5.
   */
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_driver_util_maybeOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_driver_util_maybeExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_driver_util_maybeCondBuild__ON__silver_compiler_driver_util_InterfaceItem = count_syn__ON__InterfaceItem++;
  /**
   * The InterfaceItems numbering starts again at 0 with its own counter, independent of
   * InterfaceItem's.
   */
  public static final int silver_compiler_driver_util_interfaceErrors__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  public static final int silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  public static final int silver_compiler_driver_util_maybeGrammarTime__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  public static final int silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  public static final int silver_compiler_driver_util_hasModuleNames__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  public static final int silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  public static final int silver_compiler_driver_util_hasOptionalGrammars__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  public static final int silver_compiler_driver_util_hasCondBuild__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  public static final int silver_compiler_driver_util_hasAllGrammarDependencies__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  public static final int silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  public static final int silver_compiler_driver_util_hasOccursDefs__ON__silver_compiler_driver_util_InterfaceItems = count_syn__ON__InterfaceItems++;
  /**
   * RootSpec's inherited and synthesized counters run separately: inherited slots 0 to 3 here,
   * synthesized slots 0 to 6 below.
   */
  public static final int silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
  public static final int silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
  public static final int silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
  public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__RootSpec++;
  public static final int silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  public static final int silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  public static final int silver_compiler_driver_util_grammarSource__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  public static final int silver_compiler_driver_util_grammarTime__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  public static final int silver_compiler_driver_util_generateLocation__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  public static final int silver_compiler_driver_util_parseErrors__ON__silver_compiler_driver_util_RootSpec = count_syn__ON__RootSpec++;
  /**
   * silverHome is 0, silverGen 1 and grammarPath 2 on BuildEnv.
   */
  public static final int silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
  public static final int silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
  public static final int silver_compiler_driver_util_grammarPath__ON__silver_compiler_driver_util_BuildEnv = count_syn__ON__BuildEnv++;
  /**
   * ioIn takes inherited 0 while io takes synthesized 0; the two tables don't collide.
   */
  public static final int silver_compiler_driver_util_ioIn__ON__silver_compiler_driver_util_DriverAction = count_inh__ON__DriverAction++;
  public static final int silver_core_io__ON__silver_compiler_driver_util_DriverAction = count_syn__ON__DriverAction++;
  public static final int silver_compiler_driver_util_code__ON__silver_compiler_driver_util_DriverAction = count_syn__ON__DriverAction++;
  public static final int silver_compiler_driver_util_order__ON__silver_compiler_driver_util_DriverAction = count_syn__ON__DriverAction++;
  /**
   * grammarList is 0, allGrammars 1 and postOps 2 on Compilation.
   */
  public static final int silver_compiler_driver_util_grammarList__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
  public static final int silver_compiler_driver_util_allGrammars__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;
  public static final int silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation = count_syn__ON__Compilation++;

  /**
   * File name endings of grammar source files; a grammar is every such file in its folder.
   */
  public static final Thunk<ConsCell> global_allowedSilverFileExtensions = new Thunk(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return new ConsCell(new StringCatter(".sv"), ConsCell.nil); }});
  static final DecoratedNode context = TopNode.singleton;
}
