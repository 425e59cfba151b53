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
RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:flow:env:flowDeps", silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AppExprs);
RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:flow:env:flowDeps", silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AppExpr);
RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:flow:env:flowDeps", silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AnnoAppExprs);
RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:flow:env:flowDeps", silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AnnoExpr);
RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:flow:env:flowDeps", silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_ExprInhs);
RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:flow:env:flowDeps", silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_ExprInh);
RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasFlowDefs", silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasRefDefs", silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:hasSpecDefs", silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:refDefs", silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:refDefs", silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem);
RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt);
RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmts);
RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody);
RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcls);
RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Root);
RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Grammar);
RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls);
RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Root);
RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar);
RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_RootSpec);
RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_RootSpec);
RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:flow:env:refDefs", silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_RootSpec);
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
    silver.compiler.definition.core.NAppExprs.occurs_syn[silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:flow:env:flowDeps";
    silver.compiler.definition.core.NAppExpr.occurs_syn[silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:flow:env:flowDeps";
    silver.compiler.definition.core.NAnnoAppExprs.occurs_syn[silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:flow:env:flowDeps";
    silver.compiler.definition.core.NAnnoExpr.occurs_syn[silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:flow:env:flowDeps";
    silver.compiler.definition.core.NExprInhs.occurs_syn[silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:flow:env:flowDeps";
    silver.compiler.definition.core.NExprInh.occurs_syn[silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:flow:env:flowDeps";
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
    silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:flow:env:flowDefs";
    silver.compiler.definition.core.NProductionStmts.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:flow:env:flowDefs";
    silver.compiler.definition.core.NProductionBody.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:flow:env:flowDefs";
    silver.compiler.definition.core.NAGDcls.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:flow:env:flowDefs";
    silver.compiler.definition.core.NRoot.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:flow:env:flowDefs";
    silver.compiler.definition.core.NGrammar.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:flow:env:flowDefs";
    silver.compiler.definition.core.NAGDcls.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:flow:env:specDefs";
    silver.compiler.definition.core.NRoot.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:flow:env:specDefs";
    silver.compiler.definition.core.NGrammar.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:flow:env:specDefs";
    silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:flow:env:flowDefs";
    silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:flow:env:specDefs";
    silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:flow:env:refDefs";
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
    // the arguments of an application: what the argument expressions depend on
    silver.compiler.definition.core.NAppExprs.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDeps");
      }
    };
    silver.compiler.definition.core.NAppExpr.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDeps");
      }
    };
    silver.compiler.definition.core.NAnnoAppExprs.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDeps");
      }
    };
    silver.compiler.definition.core.NAnnoExpr.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AnnoExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDeps");
      }
    };
    // the inherited equations of a decorate expression: what their expressions depend on
    silver.compiler.definition.core.NExprInhs.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_ExprInhs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDeps");
      }
    };
    silver.compiler.definition.core.NExprInh.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_ExprInh] = new Lazy() {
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
    // default: the flowDefs of its parts
    silver.compiler.definition.core.NProductionStmt.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDefs");
      }
    };
    // default: the flowDefs of its parts
    silver.compiler.definition.core.NProductionStmts.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDefs");
      }
    };
    // default: the flowDefs of its parts
    silver.compiler.definition.core.NProductionBody.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDefs");
      }
    };
    // default: the flowDefs of its parts
    silver.compiler.definition.core.NAGDcls.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDefs");
      }
    };
    // default: the flowDefs of its parts
    silver.compiler.definition.core.NRoot.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Root] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDefs");
      }
    };
    // default: the flowDefs of its parts
    silver.compiler.definition.core.NGrammar.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:flowDefs");
      }
    };
    // default: the specDefs of its parts
    silver.compiler.definition.core.NAGDcls.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:specDefs");
      }
    };
    // default: the specDefs of its parts
    silver.compiler.definition.core.NRoot.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Root] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return propagate(context, "silver:compiler:definition:flow:env:specDefs");
      }
    };
    // default: the specDefs of its parts
    silver.compiler.definition.core.NGrammar.defaultSynthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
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
    // The flow definitions of production statements: an equation gives its attribute's vertex
    // edges to the vertices its expression reads (flowDeps).
    silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new ConsCell(new silver.compiler.definition.flow.ast.PsynEq(blockName(context), attrName(context.childDecorated(1)), exprDeps(context, 2)), ConsCell.nil);
      }
    };
    silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final String name = String.valueOf(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS));
        return new ConsCell(new silver.compiler.definition.flow.ast.PinhEq(blockName(context), new StringCatter(realName(context, name)), attrName(context.childDecorated(1)), exprDeps(context, 2)), ConsCell.nil);
      }
    };
    // dl.attr = e; (the concrete form): the equation of a synthesized attribute of the lhs, or an
    // inherited one of a child or local; an attribute that is not found has none.
    silver.compiler.definition.core.PattributeDef.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode dl = context.childDecorated(0), attr = context.childDecorated(2);
        if (!((Boolean)attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()) return ConsCell.nil;
        final DecoratedNode dcl = ((common.Decorable)attr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null);
        if (!((Boolean)dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()) {
          return new ConsCell(new silver.compiler.definition.flow.ast.PsynEq(blockName(context), attrName(attr), exprDeps(context, 4)), ConsCell.nil);
        }
        final Object name = dl.undecorate() instanceof silver.compiler.definition.core.PconcreteDefLHS ? dl.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName) : dl.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS);
        return new ConsCell(new silver.compiler.definition.flow.ast.PinhEq(blockName(context), new StringCatter(realName(context, String.valueOf(name))), attrName(attr), exprDeps(context, 4)), ConsCell.nil);
      }
    };
    final Lazy fwdEq = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new ConsCell(new silver.compiler.definition.flow.ast.PfwdEq(blockName(context), exprDeps(context, 2)), ConsCell.nil);
      }
    };
    silver.compiler.definition.core.PforwardsTo.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt] = fwdEq;
    silver.compiler.definition.core.PforwardsToWith.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt] = fwdEq;
    // local x = e: x's equation
    silver.compiler.definition.core.PvalueEq.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final Object t = Util.demand(context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
        return new ConsCell(new silver.compiler.definition.flow.ast.PlocalEq(blockName(context), context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ((common.Decorable)t).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), t instanceof silver.compiler.definition.type.PnonterminalType, exprDeps(context, 2)), ConsCell.nil);
      }
    };
    // a function's result is the equation for its 'return'
    silver.compiler.definition.core.PreturnDef.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new ConsCell(new silver.compiler.definition.flow.ast.PsynEq(blockName(context), new StringCatter("return"), exprDeps(context, 1)), ConsCell.nil);
      }
    };
    // x.a: the vertex of a on the lhs, a child or a local (a local's value depends on its equation);
    // on any other expression, what that expression reads.
    silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return accessDeps(context);
      }
    };
    silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return accessDeps(context);
      }
    };
    silver.compiler.definition.core.PundecoratedAccessHandler.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return accessDeps(context);
      }
    };
    // exprRef (an operand that a forward such as '++' refers to, decorated elsewhere): what that expression reads
    silver.compiler.definition.core.PexprRef.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(silver.compiler.definition.core.PexprRef.i_e).synthesized(Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr);
      }
    };
    // A grammar's flowDefs: those of its files; a grammar read from its interface file: those its items carry.
    silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(silver.compiler.driver.util.PgrammarRootSpec.i_g).synthesized(Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Grammar);
      }
    };
    silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        ConsCell result = ConsCell.nil;
        final java.util.List<Object> items = silver.compiler.driver.util.PinterfaceRootSpec.items(context.childDecorated(silver.compiler.driver.util.PinterfaceRootSpec.i_i));
        for (int k = items.size() - 1; k >= 0; k--) {
          result = common.AppendCell.append((ConsCell)((DecoratedNode)items.get(k)).synthesized(Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_InterfaceItem), result);
        }
        return result;
      }
    };
    silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // A grammar's specDefs: those of its files; a grammar read from its interface file: those its items carry.
    silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return context.childDecorated(silver.compiler.driver.util.PgrammarRootSpec.i_g).synthesized(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar);
      }
    };
    silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        ConsCell result = ConsCell.nil;
        final java.util.List<Object> items = silver.compiler.driver.util.PinterfaceRootSpec.items(context.childDecorated(silver.compiler.driver.util.PinterfaceRootSpec.i_i));
        for (int k = items.size() - 1; k >= 0; k--) {
          result = common.AppendCell.append((ConsCell)((DecoratedNode)items.get(k)).synthesized(Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem), result);
        }
        return result;
      }
    };
    silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // A grammar's refDefs: those of its files; a grammar read from its interface file: those its items carry.
    silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        ConsCell result = ConsCell.nil;
        final java.util.List<Object> items = silver.compiler.driver.util.PinterfaceRootSpec.items(context.childDecorated(silver.compiler.driver.util.PinterfaceRootSpec.i_i));
        for (int k = items.size() - 1; k >= 0; k--) {
          result = common.AppendCell.append((ConsCell)((DecoratedNode)items.get(k)).synthesized(Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem), result);
        }
        return result;
      }
    };
    silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // A production's flow definitions: it is one of its nonterminal's, and its body's equations.
    silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final DecoratedNode ns = ((common.Decorable)context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl)).decorate(context, (Lazy[])null);
        final Object out = ((common.Decorable)ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
        final Object nt = ((common.Decorable)Util.demand(out)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
        // and the flow of the occurs-on contexts of its signature, on its lhs and children
        final Object sig = context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl);
        final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
        ConsCell defs = (ConsCell)context.childDecorated(silver.compiler.definition.core.PproductionDcl.i_body).synthesized(Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody);
        for (final Object e : ((ConsCell)ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList()) {
          final DecoratedNode el = ((common.Decorable)Util.demand(e)).decorate(context, (Lazy[])null);
          defs = common.AppendCell.append(PoccursContextDeps.invoke(context.originCtx, sig, env, el.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement), new silver.compiler.definition.flow.ast.PrhsVertexType(el.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement))), defs);
        }
        defs = common.AppendCell.append(PoccursContextDeps.invoke(context.originCtx, sig, env, out, new silver.compiler.definition.flow.ast.PlhsVertexType()), defs);
        return new ConsCell(new silver.compiler.definition.flow.ast.PprodFlowDef(nt, ns.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)), defs);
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
    // The collections of the interface items start empty (a list) or false (whether an item has them).
    final Lazy none = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    final Lazy no = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    final Object[][] bases = {
      { PflowDefsInterfaceItem.synthesizedAttributes, Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_InterfaceItem, none },
      { PflowDefsInterfaceItem.synthesizedAttributes, Init.silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem, no },
      { PspecDefsInterfaceItem.synthesizedAttributes, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem, none },
      { PspecDefsInterfaceItem.synthesizedAttributes, Init.silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem, no },
      { PrefDefsInterfaceItem.synthesizedAttributes, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem, none },
      { PrefDefsInterfaceItem.synthesizedAttributes, Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem, no } };
    for (final Object[] b : bases) {
      final common.CollectionAttribute ca = (common.CollectionAttribute)((Lazy[])b[0])[(Integer)b[1]];
      if (ca.getBase() == null) ca.setBase((Lazy)b[2]);
    }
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
  public static final int silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_syn__ON__AppExprs++;
  public static final int silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_syn__ON__AppExpr++;
  public static final int silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_syn__ON__AnnoAppExprs++;
  public static final int silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_AnnoExpr = silver.compiler.definition.core.Init.count_syn__ON__AnnoExpr++;
  public static final int silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_ExprInhs = silver.compiler.definition.core.Init.count_syn__ON__ExprInhs++;
  public static final int silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_ExprInh = silver.compiler.definition.core.Init.count_syn__ON__ExprInh++;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr;
  public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt;
  public static final int silver_compiler_definition_flow_env_hasFlowDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_hasSpecDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
  public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmt++;
  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionStmts = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmts++;
  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody = silver.compiler.definition.core.Init.count_syn__ON__ProductionBody++;
  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
  public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcls = silver.compiler.definition.core.Init.count_syn__ON__AGDcls++;
  public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Root = silver.compiler.definition.core.Init.count_syn__ON__Root++;
  public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_Grammar = silver.compiler.definition.core.Init.count_syn__ON__Grammar++;
  public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
  public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
  public static final int silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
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

  /** The block (BlockContext) that a statement or expression is in. */
  static DecoratedNode frame(final DecoratedNode context) {
    final int index = context.undecorate() instanceof silver.compiler.definition.core.NExpr ? silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr : silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt;
    return ((common.Decorable)context.inherited(index)).decorate(context, (Lazy[])null);
  }

  /** The full name of the production or function that a statement or expression is in. */
  static Object blockName(final DecoratedNode context) {
    return frame(context).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
  }

  /** The full name of the attribute that a QNameAttrOccur names. */
  static Object attrName(final DecoratedNode q) {
    return ((DecoratedNode)q.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
  }

  /** The flowDeps of the expression that is child i. */
  static Object exprDeps(final DecoratedNode context, final int i) {
    return context.childDecoratedSynthesizedLazy(i, Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr);
  }

  private static String shortName(final DecoratedNode context, final Object element) {
    return String.valueOf(((common.Decorable)Util.demand(element)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShortName__ON__silver_compiler_definition_env_NamedSignatureElement));
  }

  /**
   * The name that the production gives the child or lhs called name in this block ("" for its lhs):
   * an aspect may call them otherwise. A local keeps its name.
   */
  static String realName(final DecoratedNode context, final String name) {
    final DecoratedNode f = frame(context);
    final DecoratedNode sig = ((common.Decorable)f.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null);
    if (shortName(context, sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).equals(name)) return "";
    final java.util.List<Object> inputs = ((ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList();
    for (int i = 0; i < inputs.size(); i++) {
      if (!shortName(context, inputs.get(i)).equals(name)) continue;
      if (!(f.undecorate() instanceof silver.compiler.definition.core.PaspectProductionContext)) return name;
      final int envIndex = context.undecorate() instanceof silver.compiler.definition.core.NExpr ? silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr : silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt;
      final ConsCell dcls = silver.compiler.definition.env.PgetValueDclAll.invoke(context.originCtx, f.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext), context.inherited(envIndex));
      if (dcls.nil()) return name;
      final DecoratedNode real = ((common.Decorable)((common.Decorable)Util.demand(dcls.head())).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null);
      final java.util.List<Object> realInputs = ((ConsCell)real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)).toList();
      return i < realInputs.size() ? shortName(context, realInputs.get(i)) : name;
    }
    return name;
  }

  /** The vertices that access context (an access handler: e.a) reads. */
  static ConsCell accessDeps(final DecoratedNode context) {
    final DecoratedNode e = context.childDecorated(0);
    final Node target = e.undecorate().hasForward() ? e.forward().undecorate() : e.undecorate();
    final boolean local = target instanceof silver.compiler.definition.core.PlocalReference;
    if (!(local || target instanceof silver.compiler.definition.core.PchildReference || target instanceof silver.compiler.definition.core.PlhsReference)
        || !((Boolean)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()) {
      return (ConsCell)e.synthesized(Init.silver_compiler_definition_flow_env_flowDeps__ON__silver_compiler_definition_core_Expr);
    }
    final Object attr = attrName(context.childDecorated(1));
    final boolean syn = !((Boolean)((common.Decorable)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue();
    final String name = realName(context, String.valueOf((e.undecorate().hasForward() ? e.forward() : e).childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)));
    if (name.isEmpty()) {
      return new ConsCell(syn ? new silver.compiler.definition.flow.ast.PlhsSynVertex(attr) : new silver.compiler.definition.flow.ast.PlhsInhVertex(attr), ConsCell.nil);
    }
    final ConsCell rest = local ? new ConsCell(new silver.compiler.definition.flow.ast.PlocalEqVertex(new StringCatter(name)), ConsCell.nil) : ConsCell.nil;
    return new ConsCell(new silver.compiler.definition.flow.ast.PrhsVertex(new StringCatter(name), attr), rest);
  }

  /**
   * The flow environment of a grammar: built by fromFlowDefs from the flow definitions, flow type
   * specifications and reference sets of every grammar compiled with it (compiledGrammars, its own
   * included).
   */
  public static NFlowEnv grammarsFlowEnv(final OriginContext originCtx, final Object compiledGrammars) {
    final Object flowDefs = new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      ConsCell defs = gather(compiledGrammars, Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_driver_util_RootSpec);
      final java.util.List<Object> l = defs.toList();
      Object result = new silver.compiler.definition.flow.ast.PnilFlow();
      for (int i = l.size() - 1; i >= 0; i--) result = new silver.compiler.definition.flow.ast.PconsFlow(l.get(i), result);
      return result;
    } });
    return PfromFlowDefs.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      return gather(compiledGrammars, Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_driver_util_RootSpec);
    } }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      return gather(compiledGrammars, Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_RootSpec);
    } }), flowDefs);
  }

  /** The lists that the grammars (decorated RootSpecs, by name) give for attribute index, joined. */
  @SuppressWarnings("unchecked")
  private static ConsCell gather(final Object compiledGrammars, final int index) {
    ConsCell result = ConsCell.nil;
    for (final ConsCell specs : ((java.util.TreeMap<Object, ConsCell>)Util.demand(compiledGrammars)).values()) {
      for (final Object spec : specs.toList()) {
        result = common.AppendCell.append((ConsCell)((DecoratedNode)Util.demand(spec)).synthesized(index), result);
      }
    }
    return result;
  }
  static final DecoratedNode context = TopNode.singleton;
}
