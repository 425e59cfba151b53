package silver.compiler.definition.flow.env;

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
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  /**
   * Initialize all static fields of nonterminals, etc.
   */
  public static void initAllStatics() {
  if (preInit) { return; }
  preInit = true;
  silver.core.Init.initAllStatics();
  silver.util.treemap.Init.initAllStatics();
  silver.compiler.definition.type.Init.initAllStatics();
  silver.compiler.definition.env.Init.initAllStatics();
  silver.compiler.definition.flow.ast.Init.initAllStatics();
  silver.compiler.definition.core.Init.initAllStatics();
  silver.compiler.driver.util.Init.initAllStatics();
initAllStatics();
  }
  /**
   * Set up inherited attributes and initialize all equations.
   */
  public static void init() {
    if (init) { return; }
    init = true;
  setupInheritedAttributes();
  silver.core.Init.init();
  silver.util.treemap.Init.init();
  silver.compiler.definition.type.Init.init();
  silver.compiler.definition.env.Init.init();
  silver.compiler.definition.flow.ast.Init.init();
  silver.compiler.definition.core.Init.init();
  silver.compiler.driver.util.Init.init();
init();
initProductionAttributeDefinitions();
  }
  /**
   * Register children & setup attributes for Occurs
   */
  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
  silver.core.Init.postInit();
  silver.util.treemap.Init.postInit();
  silver.compiler.definition.type.Init.postInit();
  silver.compiler.definition.env.Init.postInit();
  silver.compiler.definition.flow.ast.Init.postInit();
  silver.compiler.definition.core.Init.postInit();
  silver.compiler.driver.util.Init.postInit();
postInit();
RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcl);
RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowDeps", silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr);
RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasFlowDefs", silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasRefDefs", silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasSpecDefs", silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:refDefs", silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:refDefs", silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:definition:env:Contexts", "silver:compiler:definition:flow:env:occursContextInhDeps", silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
Decorator.applyDecorators(NFlowEnv.decorators, PflowEnv.prodleton);
Decorator.applyDecorators(silver.compiler.driver.util.NInterfaceItem.decorators, PflowDefsInterfaceItem.prodleton);
Decorator.applyDecorators(silver.compiler.driver.util.NInterfaceItem.decorators, PrefDefsInterfaceItem.prodleton);
Decorator.applyDecorators(silver.compiler.driver.util.NInterfaceItem.decorators, PspecDefsInterfaceItem.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:flowDefs";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowDefs";
    silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:flowDefs";
    silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowDeps";
    silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowEnv";
    silver.compiler.definition.core.NExpr.decorators.add(DflowEnv.singleton);
    silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:flow:env:flowEnv";
    silver.compiler.definition.core.NProductionStmt.decorators.add(DflowEnv.singleton);
    silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:hasFlowDefs";
    silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:hasRefDefs";
    silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:hasSpecDefs";
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:refDefs";
    silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:refDefs";
    silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:specDefs";
    silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:flow:env:specDefs";
    silver.compiler.definition.env.NContexts.occurs_syn[silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = "silver:compiler:definition:flow:env:occursContextInhDeps";
    PoccursContextDeps.localInheritedAttributes[silver_compiler_definition_flow_env_FlowEnv_sv_197_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
    PoccursContextDeps.occurs_local[silver_compiler_definition_flow_env_FlowEnv_sv_197_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = "silver:compiler:definition:flow:env:occursContextDeps:local:silver:compiler:definition:flow:env:FlowEnv_sv:197:2:contexts";
  }

  private static void initProductionAttributeDefinitions() {
    // default: an expression's flow definitions are those of its parts
    silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDefs");
      }
    };
    // default: an expression depends on what its parts depend on
    silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDeps");
      }
    };
    // default: a declaration's flow definitions are those of its parts
    silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDefs");
      }
    };
    // default: a declaration's reference sets are those of its parts
    silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:refDefs");
      }
    };
    // default: a declaration's flow specifications are those of its parts
    silver.compiler.definition.core.NAGDcl.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:specDefs");
      }
    };
    // default: an interface item holds no flow definitions unless it says so
    silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    // default: an interface item holds no reference sets unless it says so
    silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    // default: an interface item holds no flow specifications unless it says so
    silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    // default: no flow definitions
    silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: no reference sets
    silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // default: no flow specifications
    silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    RTTIManager.registerNonterminal(NFlowEnv.nonterminalton);
    PdummyFlowEnv.initProductionAttributeDefinitions();
    PflowEnv.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PflowEnv.prodleton);
    PflowDefsInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PflowDefsInterfaceItem.prodleton);
    PrefDefsInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PrefDefsInterfaceItem.prodleton);
    PspecDefsInterfaceItem.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PspecDefsInterfaceItem.prodleton);
    // equations of this grammar's aspects
    // nilContext: no occurs-on constraints
    silver.compiler.definition.env.PnilContext.synthesizedAttributes[Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // consContext: a synthesized-occurs constraint says which inherited attributes the attribute may depend on on that type
    silver.compiler.definition.env.PconsContext.synthesizedAttributes[Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final ConsCell rest = (ConsCell)context.childDecorated(1).synthesized(Init.silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts);
        final Node h = context.childDecorated(0).undecorate();
        if (!(h instanceof silver.compiler.definition.type.PsynOccursContext)) {
          return rest;
        }
        final Object ntName = ((Node)h.getChild(4)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
        final Object inhs = ((Node)silver.compiler.definition.env.PgetMinInhSetMembers.invoke(context.originCtx, ConsCell.nil, h.getChildLazy(3), context.inherited(silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts))).getChild(0);
        return new ConsCell(new silver.core.Ppair(ntName, new silver.core.Ppair(h.getChildLazy(0), inhs)), rest);
      }
    };
    // occursContextDeps: the constraints of the signature
    PoccursContextDeps.localAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_197_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ((NodeFactory)silver.compiler.definition.env.Init.global_foldContexts.eval()).invoke(context.originCtx, new Object[] {context.childDecoratedSynthesizedLazy(PoccursContextDeps.i_ns, silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature)}, null);
      }
    };
    // occursContextDeps: the constraints are looked at in the given environment
    PoccursContextDeps.localInheritedAttributes[Init.silver_compiler_definition_flow_env_FlowEnv_sv_197_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps][silver.compiler.definition.env.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childAsIs(PoccursContextDeps.i_env);
      }
    };
  }

  public static int count_inh__ON__FlowEnv = 0;
  public static int count_syn__ON__FlowEnv = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_dummyFlowEnv = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_flowEnv = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_flowDefsInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_refDefsInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_specDefsInterfaceItem = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_depsForTakingRef = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_fromFlowDefs = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_getFlowTypeSpecFor = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_getInhsForNtRef = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_lookupSyn = 0;
  public static int count_local__ON__silver_compiler_definition_flow_env_occursContextDeps = 0;

  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt;
  public static final int silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_occursContextInhDeps__ON__silver_compiler_definition_env_Contexts = silver.compiler.definition.env.Init.count_syn__ON__Contexts++;
  public static final int silver_compiler_definition_flow_env_FlowEnv_sv_197_2_contexts__ON__silver_compiler_definition_flow_env_occursContextDeps = count_local__ON__silver_compiler_definition_flow_env_occursContextDeps++;

  /**
   * The lists the children of a node give for the synthesized attribute attrName, joined in order
   * of the children; children that do not have the attribute give nothing.
   */
  private static ConsCell propagate(final DecoratedNode context, final String attrName) {
    final Node self = context.undecorate();
    final java.util.ArrayList<Object> all = new java.util.ArrayList<Object>();
    for (int i = 0; i < self.getNumberOfChildren(); i++) {
      final Object child = self.getChild(i);
      if (!(child instanceof Node)) {
        continue;
      }
      final Node c = (Node)child;
      for (int j = 0; j < c.getNumberOfSynAttrs(); j++) {
        if (attrName.equals(c.getNameOfSynAttr(j))) {
          for (ConsCell l = (ConsCell)Util.demand(context.childDecorated(i).synthesized(j)); !l.nil(); l = l.tail()) {
            all.add(l.head());
          }
          break;
        }
      }
    }
    ConsCell result = ConsCell.nil;
    for (int i = all.size() - 1; i >= 0; i--) {
      result = new ConsCell(all.get(i), result);
    }
    return result;
  }
  static final DecoratedNode context = TopNode.singleton;
}
