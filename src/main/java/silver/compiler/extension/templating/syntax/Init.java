/*
 * Sets up the template syntax grammar in three phases, each run at most once because of its own
 * static flag. initAllStatics reaches the dependency grammars. init writes the water attribute
 * names into their nonterminals' occurs_syn slots, runs the dependencies' init, then registers
 * this grammar's nonterminals, terminals and productions with RTTIManager. postInit runs the
 * dependencies' postInit, records which nonterminals carry waterDoc and waterString, and applies
 * decorator lists to each production's prodleton. The slot indices all of this uses are fixed when
 * the class loads, by counters incremented in declaration order.
 */
package silver.compiler.extension.templating.syntax;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the template syntax grammar: its nonterminals and terminals, the water attributes
 * waterString and waterDoc, its productions, and their decorators.
 */
public class Init {

  /**
   * The flags are never reset, so each phase runs at most once for as long as this class stays
   * loaded.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  /**
   * Runs each dependency grammar's static setup in the order listed; unlike init, it writes
   * nothing of this grammar's own.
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
    silver.langutil.pp.Init.initAllStatics();
    // preInit is already true, so this call returns at once.
    initAllStatics();
  }

  public static void init() {
    if (init) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    init = true;
    // Runs before the dependencies' init; it needs only the slot constants, which were fixed when
    // this class loaded.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.langutil.pp.Init.init();
    // Returns at once because init is already true, so control goes on to the registrations.
    init();
    // Equations go in after every dependency has set up its tables.
    initProductionAttributeDefinitions();
  }

  public static void postInit() {
    if (postInit) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    postInit = true;
    // The dependencies finish their postInit before this grammar records its occurrences and
    // applies decorators.
    silver.langutil.reflect.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.langutil.pp.Init.postInit();
    // Returns at once because postInit is already true; the work below follows.
    postInit();
    // Pairs each nonterminal name and attribute name with the same slot constant that
    // setupInheritedAttributes wrote, so the name-based record and the array slot agree. There are
    // six pairs: three nonterminals times two attributes.
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineWater", "silver:compiler:extension:templating:syntax:waterDoc", silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWater);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineWaterItem", "silver:compiler:extension:templating:syntax:waterDoc", silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:WaterItem", "silver:compiler:extension:templating:syntax:waterDoc", silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_WaterItem);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineWater", "silver:compiler:extension:templating:syntax:waterString", silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:SingleLineWaterItem", "silver:compiler:extension:templating:syntax:waterString", silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem);
    RTTIManager.registerOccurs("silver:compiler:extension:templating:syntax:WaterItem", "silver:compiler:extension:templating:syntax:waterString", silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_WaterItem);
    // One call per production, 22 in all, matching the 22 productions registered in init; a new
    // production needs a line here as well as its registration.
    Decorator.applyDecorators(NSingleLineWaterItem.decorators, PsingleLineWaterNewline.prodleton);
    Decorator.applyDecorators(NSingleLineWater.decorators, PsingleLineWaterOne.prodleton);
    Decorator.applyDecorators(NWaterItem.decorators, PwaterQuote.prodleton);
    Decorator.applyDecorators(NWaterItem.decorators, PwaterTab.prodleton);
    Decorator.applyDecorators(NSingleLineTemplateString.decorators, PsingleLineTemplateString.prodleton);
    Decorator.applyDecorators(NSingleLineTemplateString.decorators, PsingleLineTemplateStringEmpty.prodleton);
    Decorator.applyDecorators(NSingleLineTemplateStringBody.decorators, PsingleLineBodyCons.prodleton);
    Decorator.applyDecorators(NSingleLineTemplateStringBody.decorators, PsingleLineBodyOne.prodleton);
    Decorator.applyDecorators(NSingleLineTemplateStringBodyItem.decorators, PsingleLineItemWater.prodleton);
    Decorator.applyDecorators(NSingleLineTemplateStringBodyItem.decorators, PsingleLineItemNonWater.prodleton);
    Decorator.applyDecorators(NNonWater.decorators, PnonWater.prodleton);
    Decorator.applyDecorators(NSingleLineWaterItem.decorators, PsingleLineWaterItem.prodleton);
    Decorator.applyDecorators(NWaterItem.decorators, PwaterString.prodleton);
    Decorator.applyDecorators(NWaterItem.decorators, PwaterDollar.prodleton);
    Decorator.applyDecorators(NWaterItem.decorators, PwaterBackSlash.prodleton);
    Decorator.applyDecorators(NTemplateString.decorators, PtemplateString.prodleton);
    Decorator.applyDecorators(NTemplateString.decorators, PtemplateStringEmpty.prodleton);
    Decorator.applyDecorators(NTemplateStringBody.decorators, PbodyCons.prodleton);
    Decorator.applyDecorators(NTemplateStringBody.decorators, PbodyOne.prodleton);
    Decorator.applyDecorators(NTemplateStringBodyItem.decorators, PitemWater.prodleton);
    Decorator.applyDecorators(NTemplateStringBodyItem.decorators, PitemNonWater.prodleton);
    Decorator.applyDecorators(NTemplateStringBodyItem.decorators, PitemNewline.prodleton);
  }

  /**
   * Stores each attribute's full name in the owning nonterminal's occurs_syn array at its slot;
   * for example, waterDoc on SingleLineWater lands at index 0 and waterString at index 1.
   */
  private static void setupInheritedAttributes() {
    NSingleLineWater.occurs_syn[silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWater] = "silver:compiler:extension:templating:syntax:waterDoc";
    NSingleLineWaterItem.occurs_syn[silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = "silver:compiler:extension:templating:syntax:waterDoc";
    NWaterItem.occurs_syn[silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_WaterItem] = "silver:compiler:extension:templating:syntax:waterDoc";
    NSingleLineWater.occurs_syn[silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater] = "silver:compiler:extension:templating:syntax:waterString";
    NSingleLineWaterItem.occurs_syn[silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = "silver:compiler:extension:templating:syntax:waterString";
    NWaterItem.occurs_syn[silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_WaterItem] = "silver:compiler:extension:templating:syntax:waterString";
  }

  /**
   * Registers 10 nonterminals and 10 terminals before any production. Then, for each production,
   * runs its own initProductionAttributeDefinitions and registers its prodleton.
   */
  private static void initProductionAttributeDefinitions() {
    RTTIManager.registerNonterminal(NNonWater.nonterminalton);
    RTTIManager.registerNonterminal(NSingleLineTemplateString.nonterminalton);
    RTTIManager.registerNonterminal(NSingleLineTemplateStringBody.nonterminalton);
    RTTIManager.registerNonterminal(NSingleLineTemplateStringBodyItem.nonterminalton);
    RTTIManager.registerNonterminal(NSingleLineWater.nonterminalton);
    RTTIManager.registerNonterminal(NSingleLineWaterItem.nonterminalton);
    RTTIManager.registerNonterminal(NTemplateString.nonterminalton);
    RTTIManager.registerNonterminal(NTemplateStringBody.nonterminalton);
    RTTIManager.registerNonterminal(NTemplateStringBodyItem.nonterminalton);
    RTTIManager.registerNonterminal(NWaterItem.nonterminalton);
    RTTIManager.registerTerminal(TDoubleDollar.terminalton);
    RTTIManager.registerTerminal(TLiteralBackslash.terminalton);
    RTTIManager.registerTerminal(TLiteralBackslashN.terminalton);
    RTTIManager.registerTerminal(TLiteralNewline.terminalton);
    RTTIManager.registerTerminal(TLiteralQuote.terminalton);
    RTTIManager.registerTerminal(TLiteralTab.terminalton);
    RTTIManager.registerTerminal(TQuote.terminalton);
    RTTIManager.registerTerminal(TOpenEscape.terminalton);
    RTTIManager.registerTerminal(TWaterString.terminalton);
    RTTIManager.registerTerminal(TTripleQuote.terminalton);
    PsingleLineWaterNewline.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsingleLineWaterNewline.prodleton);
    PsingleLineWaterOne.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsingleLineWaterOne.prodleton);
    PwaterQuote.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwaterQuote.prodleton);
    PwaterTab.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwaterTab.prodleton);
    PsingleLineTemplateString.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsingleLineTemplateString.prodleton);
    PsingleLineTemplateStringEmpty.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsingleLineTemplateStringEmpty.prodleton);
    PsingleLineBodyCons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsingleLineBodyCons.prodleton);
    PsingleLineBodyOne.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsingleLineBodyOne.prodleton);
    PsingleLineItemWater.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsingleLineItemWater.prodleton);
    PsingleLineItemNonWater.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsingleLineItemNonWater.prodleton);
    PnonWater.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnonWater.prodleton);
    PsingleLineWaterItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsingleLineWaterItem.prodleton);
    PwaterString.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwaterString.prodleton);
    PwaterDollar.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwaterDollar.prodleton);
    PwaterBackSlash.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwaterBackSlash.prodleton);
    PtemplateString.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtemplateString.prodleton);
    PtemplateStringEmpty.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtemplateStringEmpty.prodleton);
    PbodyCons.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PbodyCons.prodleton);
    PbodyOne.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PbodyOne.prodleton);
    PitemWater.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PitemWater.prodleton);
    PitemNonWater.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PitemNonWater.prodleton);
    PitemNewline.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PitemNewline.prodleton);
  }

  /**
   * The counters start at 0 and are declared above the slot constants, so Java initializes them
   * first. The slot declarations below raise the syn counters of SingleLineWater,
   * SingleLineWaterItem and WaterItem to 2 each, and nothing in this class changes the others.
   */
  public static int count_inh__ON__NonWater = 0;
  public static int count_syn__ON__NonWater = 0;
  public static int count_inh__ON__SingleLineTemplateString = 0;
  public static int count_syn__ON__SingleLineTemplateString = 0;
  public static int count_inh__ON__SingleLineTemplateStringBody = 0;
  public static int count_syn__ON__SingleLineTemplateStringBody = 0;
  public static int count_inh__ON__SingleLineTemplateStringBodyItem = 0;
  public static int count_syn__ON__SingleLineTemplateStringBodyItem = 0;
  public static int count_inh__ON__SingleLineWater = 0;
  public static int count_syn__ON__SingleLineWater = 0;
  public static int count_inh__ON__SingleLineWaterItem = 0;
  public static int count_syn__ON__SingleLineWaterItem = 0;
  public static int count_inh__ON__TemplateString = 0;
  public static int count_syn__ON__TemplateString = 0;
  public static int count_inh__ON__TemplateStringBody = 0;
  public static int count_syn__ON__TemplateStringBody = 0;
  public static int count_inh__ON__TemplateStringBodyItem = 0;
  public static int count_syn__ON__TemplateStringBodyItem = 0;
  public static int count_inh__ON__WaterItem = 0;
  public static int count_syn__ON__WaterItem = 0;
  /**
   * One counter per production for local attributes; this class never increments them.
   */
  public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterNewline = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterOne = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_waterQuote = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_waterTab = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineTemplateString = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineTemplateStringEmpty = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineBodyCons = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineBodyOne = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineItemWater = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineItemNonWater = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_nonWater = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterItem = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_waterString = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_waterDollar = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_waterBackSlash = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_templateString = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_templateStringEmpty = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_bodyCons = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_bodyOne = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_itemWater = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_itemNonWater = 0;
  public static int count_local__ON__silver_compiler_extension_templating_syntax_itemNewline = 0;

  /**
   * Each slot takes the next index from its owner's counter when this class loads, so the order of
   * these declarations fixes the slot numbers.
   */
  public static final int silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWater = count_syn__ON__SingleLineWater++;
  /**
   * waterDoc is the first slot declared on SingleLineWaterItem, so it gets 0 and the counter moves
   * to 1.
   */
  public static final int silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem = count_syn__ON__SingleLineWaterItem++;
  /**
   * The same pattern on WaterItem: index 0, and the counter is now 1.
   */
  public static final int silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_WaterItem = count_syn__ON__WaterItem++;
  /**
   * The second slot on SingleLineWater: waterDoc took 0, so waterString gets 1 and the counter
   * ends at 2. Swapping these declarations would swap the two indices everywhere they are used.
   */
  public static final int silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWater = count_syn__ON__SingleLineWater++;
  /**
   * Index 1 on SingleLineWaterItem, after waterDoc's 0.
   */
  public static final int silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem = count_syn__ON__SingleLineWaterItem++;
  /**
   * Index 1 on WaterItem; after this, all three syn counters end at 2.
   */
  public static final int silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_WaterItem = count_syn__ON__WaterItem++;

  /**
   * The shared top-level context, TopNode.singleton.
   */
  static final DecoratedNode context = TopNode.singleton;
}
