/*
 * Runs the three-phase startup of the flow AST grammar: initAllStatics, init and postInit each
 * guard themselves with a flag and call silver.core.Init's matching phase. The int constants at
 * the end are slot indices fixed when the class loads; each one takes its nonterminal's counter
 * and then increments it, so the counters finish as table sizes. init writes attribute names into
 * each nonterminal's occurs_syn table at those slots, gives FlowDef empty-list defaults, runs
 * every production's equation setup and registers nonterminals and productions. postInit registers
 * attribute occurrences and applies decorators, and edgesFrom builds dependency-edge pairs.
 */
package silver.compiler.definition.flow.ast;

import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

/**
 * These initialize all the synthesized attributes, and set up strings
 * and identifiers for nonterminals, etc.
 */
public class Init {
  /**
   * One flag per phase. Each is set before the phase calls into other grammars, so a re-entrant
   * call during that phase returns at once instead of repeating the work.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  /**
   * Initialize all static fields of nonterminals, etc.
   */
  public static void initAllStatics() {
  // A second call returns immediately, so callers may invoke this any number of times.
  if (preInit) { return; }
  preInit = true;
  // The core grammar's statics are set up before this grammar continues.
  silver.core.Init.initAllStatics();
initAllStatics();
  }
  /**
   * Set up inherited attributes and initialize all equations.
   */
  public static void init() {
    // Same guard as initAllStatics: the flag is set first, so nested calls back into init return
    // at once.
    if (init) { return; }
    init = true;
  // Names go into occurs_syn first; the core grammar is then initialized, and only after that are
  // this grammar's defaults and production equations installed.
  setupInheritedAttributes();
  silver.core.Init.init();
init();
initProductionAttributeDefinitions();
  }
  /**
   * Register children & setup attributes for Occurs
   */
  public static void postInit() {
    // Guarded like the other phases; postInit relies on init having already filled the tables,
    // because it works with the same slot indices.
    if (postInit) { return; }
    postInit = true;
  // The core grammar's post-initialization runs before this grammar registers anything.
  silver.core.Init.postInit();
postInit();
// Each call passes the nonterminal name, the attribute name and the slot index computed in the
// field initializers below, so the runtime can map an attribute name to its slot on that
// nonterminal. FlowDef gets thirteen such entries.
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:flowEdges", silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:defTreeContribs", silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:fwdInhTreeContribs", silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:fwdTreeContribs", silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:hostSynTreeContribs", silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:inhTreeContribs", silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:localInhTreeContribs", silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:localTreeContribs", silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:nonSuspectContribs", silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:partialRefContribs", silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:prodGraphContribs", silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:prodTreeContribs", silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDef", "silver:compiler:definition:flow:ast:synTreeContribs", silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
// FlowDefs has the same attributes as FlowDef except flowEdges, giving twelve entries; its indices
// come from a separate counter, so the same attribute name can have different slot numbers on
// FlowDef and FlowDefs.
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:defTreeContribs", silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:fwdInhTreeContribs", silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:fwdTreeContribs", silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:hostSynTreeContribs", silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:inhTreeContribs", silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:localInhTreeContribs", silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:localTreeContribs", silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:nonSuspectContribs", silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:partialRefContribs", silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:prodGraphContribs", silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:prodTreeContribs", silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowDefs", "silver:compiler:definition:flow:ast:synTreeContribs", silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs);
// FlowVertex has only vertexComparisonKey, at slot 0.
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:FlowVertex", "silver:compiler:definition:flow:ast:vertexComparisonKey", silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex);
// VertexType has two slots: inhVertex at 0 and synVertex at 1.
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:inhVertex", silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType);
RTTIManager.registerOccurs("silver:compiler:definition:flow:ast:VertexType", "silver:compiler:definition:flow:ast:synVertex", silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType);
// Each production's prodleton is passed together with the decorator list of the nonterminal it
// builds; a new production needs a line like these using its own nonterminal's list.
Decorator.applyDecorators(NFlowDef.decorators, PdefaultSynEq.prodleton);
Decorator.applyDecorators(NFlowDef.decorators, PlocalEq.prodleton);
Decorator.applyDecorators(NFlowDef.decorators, PpartialRef.prodleton);
Decorator.applyDecorators(NFlowDef.decorators, PsynOccursContextEq.prodleton);
// lhsSynVertex, localEqVertex, lhsInhVertex, rhsVertex and forwardEqVertex are all paired with
// FlowVertex.
Decorator.applyDecorators(NFlowVertex.decorators, PlhsSynVertex.prodleton);
Decorator.applyDecorators(NFlowVertex.decorators, PlocalEqVertex.prodleton);
// rhsVertexType and lhsVertexType are paired with VertexType.
Decorator.applyDecorators(NVertexType.decorators, PrhsVertexType.prodleton);
Decorator.applyDecorators(NVertexType.decorators, PlhsVertexType.prodleton);
// consFlow and nilFlow are the FlowDefs productions.
Decorator.applyDecorators(NFlowDefs.decorators, PconsFlow.prodleton);
Decorator.applyDecorators(NFlowDefs.decorators, PnilFlow.prodleton);
// These four, together with the four near the start of this list, make eight productions paired
// with FlowDef.
Decorator.applyDecorators(NFlowDef.decorators, PprodFlowDef.prodleton);
Decorator.applyDecorators(NFlowDef.decorators, PsynEq.prodleton);
Decorator.applyDecorators(NFlowDef.decorators, PinhEq.prodleton);
Decorator.applyDecorators(NFlowDef.decorators, PfwdEq.prodleton);
// The remaining FlowVertex productions; together with the two above, FlowVertex has five.
Decorator.applyDecorators(NFlowVertex.decorators, PlhsInhVertex.prodleton);
Decorator.applyDecorators(NFlowVertex.decorators, PrhsVertex.prodleton);
Decorator.applyDecorators(NFlowVertex.decorators, PforwardEqVertex.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    // occurs_syn maps a slot index to its fully qualified attribute name. The index constants are
    // already fixed when the class loads, so each name lands in the slot counted for it, for
    // example flowEdges at 0 and synTreeContribs at 12.
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:flowEdges";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:defTreeContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:fwdInhTreeContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:fwdTreeContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:hostSynTreeContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:inhTreeContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:localInhTreeContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:localTreeContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:nonSuspectContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:partialRefContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:prodGraphContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:prodTreeContribs";
    NFlowDef.occurs_syn[silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = "silver:compiler:definition:flow:ast:synTreeContribs";
    // FlowDefs uses its own numbering: here defTreeContribs is slot 0 and synTreeContribs is slot
    // 11.
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:defTreeContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:fwdInhTreeContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:fwdTreeContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:hostSynTreeContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:inhTreeContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:localInhTreeContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:localTreeContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:nonSuspectContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:partialRefContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:prodGraphContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:prodTreeContribs";
    NFlowDefs.occurs_syn[silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs] = "silver:compiler:definition:flow:ast:synTreeContribs";
    // A single slot, 0, for FlowVertex.
    NFlowVertex.occurs_syn[silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex] = "silver:compiler:definition:flow:ast:vertexComparisonKey";
    // inhVertex is written to slot 0 and synVertex to slot 1 of VertexType's table.
    NVertexType.occurs_syn[silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:inhVertex";
    NVertexType.occurs_syn[silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType] = "silver:compiler:definition:flow:ast:synVertex";
  }

  /**
   * defaultSynthesizedAttributes is indexed by the same FlowDef slots as occurs_syn. Each of the
   * thirteen slots gets a Lazy that ignores its context and returns the shared empty list
   * ConsCell.nil.
   */
  private static void initProductionAttributeDefinitions() {
    // default: a flow definition contributes no flowEdges
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no defTreeContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no fwdInhTreeContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no fwdTreeContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no hostSynTreeContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no inhTreeContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no localInhTreeContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no localTreeContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no nonSuspectContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no partialRefContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no prodGraphContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no prodTreeContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: a flow definition contributes no synTreeContribs
    NFlowDef.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // Each nonterminal is registered by its nonterminalton. Each production first fills its own
    // static equation tables, then has its prodleton registered.
    RTTIManager.registerNonterminal(NExprVertexInfo.nonterminalton);
    RTTIManager.registerNonterminal(NFlowDef.nonterminalton);
    // PdefaultSynEq fills its tables before its prodleton is registered, so anything reached
    // through the registration already has its equations in place.
    PdefaultSynEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdefaultSynEq.prodleton);
    PlocalEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlocalEq.prodleton);
    PpartialRef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PpartialRef.prodleton);
    PsynOccursContextEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsynOccursContextEq.prodleton);
    RTTIManager.registerNonterminal(NFlowDefs.nonterminalton);
    RTTIManager.registerNonterminal(NFlowVertex.nonterminalton);
    PlhsSynVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlhsSynVertex.prodleton);
    PlocalEqVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlocalEqVertex.prodleton);
    PrhsVertexType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrhsVertexType.prodleton);
    PlhsVertexType.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlhsVertexType.prodleton);
    PconsFlow.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsFlow.prodleton);
    PnilFlow.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilFlow.prodleton);
    PprodFlowDef.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PprodFlowDef.prodleton);
    PsynEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsynEq.prodleton);
    PinhEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PinhEq.prodleton);
    PfwdEq.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfwdEq.prodleton);
    PlhsInhVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlhsInhVertex.prodleton);
    PrhsVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrhsVertex.prodleton);
    PforwardEqVertex.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PforwardEqVertex.prodleton);
    // NPatternVarProjection and NVertexType are registered as nonterminals even though only
    // VertexType gets productions in this grammar.
    RTTIManager.registerNonterminal(NPatternVarProjection.nonterminalton);
    RTTIManager.registerNonterminal(NVertexType.nonterminalton);
    // equations of this grammar's aspects
    // localEqVertex: vertices are ordered by this key
    PlocalEqVertex.synthesizedAttributes[Init.silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // childAsIs(0) reads child 0 without decorating it, and its string form gets the prefix.
        // For example, a child whose toString is "tmp" gives the key "local:tmp".
        return new StringCatter("local:" + context.childAsIs(0).toString());
      }
    };
  }

  /**
   * The counters start at zero and are not final, because the index fields below increment them.
   * They must stay declared above those fields: Java runs static initializers in text order, and a
   * zero initializer placed later would reset a counter after it had been incremented.
   */
  public static int count_inh__ON__ExprVertexInfo = 0;
  public static int count_syn__ON__ExprVertexInfo = 0;
  /**
   * Nothing in this file increments an inherited-attribute counter, so every count_inh stays at 0
   * here.
   */
  public static int count_inh__ON__FlowDef = 0;
  public static int count_syn__ON__FlowDef = 0;
  public static int count_inh__ON__FlowDefs = 0;
  public static int count_syn__ON__FlowDefs = 0;
  public static int count_inh__ON__FlowVertex = 0;
  public static int count_syn__ON__FlowVertex = 0;
  public static int count_inh__ON__PatternVarProjection = 0;
  public static int count_syn__ON__PatternVarProjection = 0;
  public static int count_inh__ON__VertexType = 0;
  public static int count_syn__ON__VertexType = 0;
  /**
   * Every production listed here is given zero local-attribute slots by this file.
   */
  public static int count_local__ON__silver_compiler_definition_flow_ast_defaultSynEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_localEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_partialRef = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_synOccursContextEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_lhsSynVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_localEqVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_crossnames = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_rhsVertexType = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_lhsVertexType = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_consFlow = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_nilFlow = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_prodFlowDef = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_synEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_inhEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_fwdEq = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_lhsInhVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_rhsVertex = 0;
  public static int count_local__ON__silver_compiler_definition_flow_ast_forwardEqVertex = 0;

  /**
   * Each constant takes the counter's current value and then increments it, so flowEdges gets 0,
   * defTreeContribs 1, and so on.
   */
  public static final int silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  public static final int silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  /**
   * Last FlowDef slot, so it gets 12 and count_syn__ON__FlowDef ends at 13, matching the thirteen
   * occurs_syn entries and defaults above.
   */
  public static final int silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef = count_syn__ON__FlowDef++;
  /**
   * The FlowDefs counter starts again from zero: defTreeContribs gets 0, and synTreeContribs gets
   * 11, leaving the count at 12.
   */
  public static final int silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_fwdInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_fwdTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_localInhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_localTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_nonSuspectContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_partialRefContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  public static final int silver_compiler_definition_flow_ast_synTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDefs = count_syn__ON__FlowDefs++;
  /**
   * vertexComparisonKey gets 0 and leaves count_syn__ON__FlowVertex at 1.
   */
  public static final int silver_compiler_definition_flow_ast_vertexComparisonKey__ON__silver_compiler_definition_flow_ast_FlowVertex = count_syn__ON__FlowVertex++;
  /**
   * inhVertex gets 0 and synVertex 1, so count_syn__ON__VertexType ends at 2.
   */
  public static final int silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
  public static final int silver_compiler_definition_flow_ast_synVertex__ON__silver_compiler_definition_flow_ast_VertexType = count_syn__ON__VertexType++;
  /** The edges from src to each of deps. */
  static ConsCell edgesFrom(final Object src, final ConsCell deps) {
    // The list is built eagerly by recursion, one call per element of deps, and keeps the order of
    // deps. For src s and deps [a, b] the result is [pair(s,a), pair(s,b)]; an empty deps gives
    // ConsCell.nil. deps itself must not be null, since nil() is called on it.
    return deps.nil() ? ConsCell.nil : new ConsCell(new silver.core.Ppair(src, deps.head()), edgesFrom(src, deps.tail()));
  }
  /**
   * A single shared decorated node taken from TopNode.singleton, fixed when the class loads.
   */
  static final DecoratedNode context = TopNode.singleton;
}
