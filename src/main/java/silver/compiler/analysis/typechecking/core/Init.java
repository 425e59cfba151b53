package silver.compiler.analysis.typechecking.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

import silver.compiler.definition.core.NAnnoAppExprs;
import silver.compiler.definition.core.NAppExprs;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NProductionStmts;
import silver.compiler.definition.type.NType;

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
    // The flag is set before any dependency runs, so a dependency cycle that leads back here
    // returns at once.
    preInit = true;
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.langutil.pp.Init.initAllStatics();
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
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.langutil.pp.Init.init();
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
    postInit = true;
    silver.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.langutil.pp.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    postInit();
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:typeerror", silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:leftpp", silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:analysis:typechecking:core:TypeCheck", "silver:compiler:analysis:typechecking:core:rightpp", silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInhs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInhs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInhs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInh);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInh);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInh);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInhs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInhs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInhs);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInh);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInh);
    RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInh);
    common.Decorator.applyDecorators(NTypeCheck.decorators, Pcheck.prodleton);
    common.Decorator.applyDecorators(NTypeCheck.decorators, PcheckDecorated.prodleton);
    common.Decorator.applyDecorators(NTypeCheck.decorators, PcheckDecorable.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    NTypeCheck.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:downSubst";
    NTypeCheck.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:finalSubst";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:upSubst";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:typeerror";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:leftpp";
    NTypeCheck.occurs_syn[silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = "silver:compiler:analysis:typechecking:core:rightpp";
    NExpr.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:downSubst";
    NExpr.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:upSubst";
    NExpr.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:finalSubst";
    NAppExprs.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:analysis:typechecking:core:downSubst";
    NAppExprs.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:analysis:typechecking:core:upSubst";
    NAnnoAppExprs.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:analysis:typechecking:core:downSubst";
    NAnnoAppExprs.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:analysis:typechecking:core:upSubst";
    NProductionStmt.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:downSubst";
    NProductionStmt.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:upSubst";
    NProductionStmt.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:analysis:typechecking:core:finalSubst";
    NProductionStmts.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:analysis:typechecking:core:downSubst";
    PcheckDecorated.localInheritedAttributes[silver_compiler_analysis_typechecking_core_Checking_sv_49_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorated] = new Lazy[NType.num_inh_attrs];
    PcheckDecorated.occurs_local[silver_compiler_analysis_typechecking_core_Checking_sv_49_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorated] = "silver:compiler:analysis:typechecking:core:checkDecorated:local:silver:compiler:analysis:typechecking:core:Checking_sv:49:2:refined";
    PcheckDecorable.localInheritedAttributes[silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable] = new Lazy[NType.num_inh_attrs];
    PcheckDecorable.occurs_local[silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable] = "silver:compiler:analysis:typechecking:core:checkDecorable:local:silver:compiler:analysis:typechecking:core:Checking_sv:62:2:refined";
    silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:analysis:typechecking:core:downSubst";
    silver.compiler.definition.core.NAppExpr.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:analysis:typechecking:core:upSubst";
    silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.NExprInhs.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:analysis:typechecking:core:downSubst";
    silver.compiler.definition.core.NExprInhs.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:analysis:typechecking:core:upSubst";
    silver.compiler.definition.core.NExprInhs.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.NExprInh.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:analysis:typechecking:core:downSubst";
    silver.compiler.definition.core.NExprInh.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:analysis:typechecking:core:upSubst";
    silver.compiler.definition.core.NExprInh.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.NAnnoExpr.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:analysis:typechecking:core:downSubst";
    silver.compiler.definition.core.NAnnoExpr.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:analysis:typechecking:core:upSubst";
    silver.compiler.definition.core.NAnnoExpr.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.NForwardInhs.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInhs] = "silver:compiler:analysis:typechecking:core:downSubst";
    silver.compiler.definition.core.NForwardInhs.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInhs] = "silver:compiler:analysis:typechecking:core:upSubst";
    silver.compiler.definition.core.NForwardInhs.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInhs] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.NForwardInh.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInh] = "silver:compiler:analysis:typechecking:core:downSubst";
    silver.compiler.definition.core.NForwardInh.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInh] = "silver:compiler:analysis:typechecking:core:upSubst";
    silver.compiler.definition.core.NForwardInh.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInh] = "silver:compiler:analysis:typechecking:core:finalSubst";
    silver.compiler.definition.core.Pplus.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_12_2_operandsCheck__ON__silver_compiler_definition_core_plus] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.Pplus.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_12_2_operandsCheck__ON__silver_compiler_definition_core_plus] = "silver:compiler:definition:core:plus:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:12:2:operandsCheck";
    silver.compiler.definition.core.Pminus.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_14_2_operandsCheck__ON__silver_compiler_definition_core_minus] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.Pminus.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_14_2_operandsCheck__ON__silver_compiler_definition_core_minus] = "silver:compiler:definition:core:minus:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:14:2:operandsCheck";
    silver.compiler.definition.core.Pdivide.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_16_2_operandsCheck__ON__silver_compiler_definition_core_divide] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.Pdivide.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_16_2_operandsCheck__ON__silver_compiler_definition_core_divide] = "silver:compiler:definition:core:divide:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:16:2:operandsCheck";
    silver.compiler.definition.core.Pmultiply.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_15_2_operandsCheck__ON__silver_compiler_definition_core_multiply] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.Pmultiply.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_15_2_operandsCheck__ON__silver_compiler_definition_core_multiply] = "silver:compiler:definition:core:multiply:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:15:2:operandsCheck";
    silver.compiler.definition.core.Pmodulus.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_18_2_operandsCheck__ON__silver_compiler_definition_core_modulus] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.Pmodulus.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_18_2_operandsCheck__ON__silver_compiler_definition_core_modulus] = "silver:compiler:definition:core:modulus:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:18:2:operandsCheck";
    silver.compiler.definition.core.Pand.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_21_2_operand0Check__ON__silver_compiler_definition_core_and] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.Pand.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_21_2_operand0Check__ON__silver_compiler_definition_core_and] = "silver:compiler:definition:core:and:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:21:2:operand0Check";
    silver.compiler.definition.core.Pand.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_22_2_operand2Check__ON__silver_compiler_definition_core_and] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.Pand.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_22_2_operand2Check__ON__silver_compiler_definition_core_and] = "silver:compiler:definition:core:and:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:22:2:operand2Check";
    silver.compiler.definition.core.Por.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_23_2_operand0Check__ON__silver_compiler_definition_core_or] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.Por.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_23_2_operand0Check__ON__silver_compiler_definition_core_or] = "silver:compiler:definition:core:or:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:23:2:operand0Check";
    silver.compiler.definition.core.Por.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_24_2_operand2Check__ON__silver_compiler_definition_core_or] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.Por.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_24_2_operand2Check__ON__silver_compiler_definition_core_or] = "silver:compiler:definition:core:or:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:24:2:operand2Check";
    silver.compiler.definition.core.Pnot.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_25_2_operand1Check__ON__silver_compiler_definition_core_not] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.Pnot.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_25_2_operand1Check__ON__silver_compiler_definition_core_not] = "silver:compiler:definition:core:not:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:25:2:operand1Check";
    silver.compiler.definition.core.PifThenElse.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_27_2_conditionCheck__ON__silver_compiler_definition_core_ifThenElse] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PifThenElse.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_27_2_conditionCheck__ON__silver_compiler_definition_core_ifThenElse] = "silver:compiler:definition:core:ifThenElse:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:27:2:conditionCheck";
    silver.compiler.definition.core.PifThenElse.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_28_2_branchesCheck__ON__silver_compiler_definition_core_ifThenElse] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PifThenElse.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_28_2_branchesCheck__ON__silver_compiler_definition_core_ifThenElse] = "silver:compiler:definition:core:ifThenElse:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:28:2:branchesCheck";
    silver.compiler.definition.core.PterminalConstructor.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_29_2_lexemeCheck__ON__silver_compiler_definition_core_terminalConstructor] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PterminalConstructor.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_29_2_lexemeCheck__ON__silver_compiler_definition_core_terminalConstructor] = "silver:compiler:definition:core:terminalConstructor:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:29:2:lexemeCheck";
    silver.compiler.definition.core.PterminalConstructor.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_30_2_locationCheck__ON__silver_compiler_definition_core_terminalConstructor] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PterminalConstructor.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_30_2_locationCheck__ON__silver_compiler_definition_core_terminalConstructor] = "silver:compiler:definition:core:terminalConstructor:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:30:2:locationCheck";
    silver.compiler.definition.core.PsnocAppExprs.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_31_2_argumentCheck__ON__silver_compiler_definition_core_snocAppExprs] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PsnocAppExprs.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_31_2_argumentCheck__ON__silver_compiler_definition_core_snocAppExprs] = "silver:compiler:definition:core:snocAppExprs:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:31:2:argumentCheck";
    silver.compiler.definition.core.PoneAppExprs.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_33_2_argumentCheck__ON__silver_compiler_definition_core_oneAppExprs] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PoneAppExprs.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_33_2_argumentCheck__ON__silver_compiler_definition_core_oneAppExprs] = "silver:compiler:definition:core:oneAppExprs:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:33:2:argumentCheck";
    silver.compiler.definition.core.PreturnDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_35_2_returnCheck__ON__silver_compiler_definition_core_returnDef] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PreturnDef.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_35_2_returnCheck__ON__silver_compiler_definition_core_returnDef] = "silver:compiler:definition:core:returnDef:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:35:2:returnCheck";
    silver.compiler.definition.core.PforwardsTo.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_37_2_forwardCheck__ON__silver_compiler_definition_core_forwardsTo] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PforwardsTo.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_37_2_forwardCheck__ON__silver_compiler_definition_core_forwardsTo] = "silver:compiler:definition:core:forwardsTo:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:37:2:forwardCheck";
    silver.compiler.definition.core.PforwardsToWith.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_39_2_forwardCheck__ON__silver_compiler_definition_core_forwardsToWith] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PforwardsToWith.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_39_2_forwardCheck__ON__silver_compiler_definition_core_forwardsToWith] = "silver:compiler:definition:core:forwardsToWith:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:39:2:forwardCheck";
    silver.compiler.definition.core.PattributeDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_41_2_attributeCheck__ON__silver_compiler_definition_core_attributeDef] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PattributeDef.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_41_2_attributeCheck__ON__silver_compiler_definition_core_attributeDef] = "silver:compiler:definition:core:attributeDef:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:41:2:attributeCheck";
    silver.compiler.definition.core.PforwardInh.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_53_2_attributeCheck__ON__silver_compiler_definition_core_forwardInh] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PforwardInh.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_53_2_attributeCheck__ON__silver_compiler_definition_core_forwardInh] = "silver:compiler:definition:core:forwardInh:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:53:2:attributeCheck";
    silver.compiler.definition.core.PexprInh.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_51_2_attributeCheck__ON__silver_compiler_definition_core_exprInh] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PexprInh.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_51_2_attributeCheck__ON__silver_compiler_definition_core_exprInh] = "silver:compiler:definition:core:exprInh:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:51:2:attributeCheck";
    silver.compiler.definition.core.PsynthesizedAttributeDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_43_2_attributeCheck__ON__silver_compiler_definition_core_synthesizedAttributeDef] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PsynthesizedAttributeDef.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_43_2_attributeCheck__ON__silver_compiler_definition_core_synthesizedAttributeDef] = "silver:compiler:definition:core:synthesizedAttributeDef:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:43:2:attributeCheck";
    silver.compiler.definition.core.PinheritedAttributeDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_45_2_attributeCheck__ON__silver_compiler_definition_core_inheritedAttributeDef] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PinheritedAttributeDef.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_45_2_attributeCheck__ON__silver_compiler_definition_core_inheritedAttributeDef] = "silver:compiler:definition:core:inheritedAttributeDef:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:45:2:attributeCheck";
    silver.compiler.definition.core.PvalueEq.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_47_2_valueCheck__ON__silver_compiler_definition_core_valueEq] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PvalueEq.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_47_2_valueCheck__ON__silver_compiler_definition_core_valueEq] = "silver:compiler:definition:core:valueEq:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:47:2:valueCheck";
    silver.compiler.definition.core.PglobalValueDclConcrete.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete] = new Lazy[NTypeCheck.num_inh_attrs];
    silver.compiler.definition.core.PglobalValueDclConcrete.occurs_local[silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete] = "silver:compiler:definition:core:globalValueDclConcrete:local:silver:compiler:analysis:typechecking:core:TypeChecking_sv:49:2:globalCheck";
  }

  private static void initProductionAttributeDefinitions() {
    RTTIManager.registerNonterminal(NTypeCheck.nonterminalton);
    Pcheck.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pcheck.prodleton);
    PcheckDecorated.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcheckDecorated.prodleton);
    PcheckDecorable.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PcheckDecorable.prodleton);

    // The type checking of definition.core's productions. Each expression takes the substitution
    // so far (downSubst) and gives it back extended by what typing it learned (upSubst); a check
    // (TypeCheck) unifies an actual type with the expected one and reports a type error through the
    // production's errors; types in messages are printed under the finished substitution (finalSubst).

    // Expressions without subexpressions to type: the substitution passes through unchanged.
    silver.compiler.definition.core.PintConst.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PfloatConst.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PstringConst.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtrueConst.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PfalseConst.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PerrorExpr.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PerrorReference.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PlhsReference.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PchildReference.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PlocalReference.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PfunctionReference.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PproductionReference.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PglobalValueReference.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PclassMemberReference.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PexprRef.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PstringLength.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PannoAccessHandler.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PerrorDecoratedAccessHandler.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    // A terminal's field: e was typed by the access already (top.upSubst = top.downSubst).
    silver.compiler.definition.core.PterminalAccessHandler.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };

    // Arithmetic: the right operand must have the type of the left one.
    silver.compiler.definition.core.Pplus.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_12_2_operandsCheck__ON__silver_compiler_definition_core_plus] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
    }
  };
    silver.compiler.definition.core.Pplus.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pplus.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pplus.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pplus.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pplus.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_12_2_operandsCheck__ON__silver_compiler_definition_core_plus][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pplus.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_12_2_operandsCheck__ON__silver_compiler_definition_core_plus][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pplus.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_12_2_operandsCheck__ON__silver_compiler_definition_core_plus).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.Pplus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Pplus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.Pplus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.Pplus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
      }
    });
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.Pplus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_12_2_operandsCheck__ON__silver_compiler_definition_core_plus).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_12_2_operandsCheck__ON__silver_compiler_definition_core_plus).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_12_2_operandsCheck__ON__silver_compiler_definition_core_plus).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.Pminus.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_14_2_operandsCheck__ON__silver_compiler_definition_core_minus] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
    }
  };
    silver.compiler.definition.core.Pminus.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pminus.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pminus.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pminus.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pminus.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_14_2_operandsCheck__ON__silver_compiler_definition_core_minus][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pminus.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_14_2_operandsCheck__ON__silver_compiler_definition_core_minus][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pminus.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_14_2_operandsCheck__ON__silver_compiler_definition_core_minus).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.Pminus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Pminus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.Pminus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.Pminus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
      }
    });
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.Pminus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_14_2_operandsCheck__ON__silver_compiler_definition_core_minus).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_14_2_operandsCheck__ON__silver_compiler_definition_core_minus).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_14_2_operandsCheck__ON__silver_compiler_definition_core_minus).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.Pdivide.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_16_2_operandsCheck__ON__silver_compiler_definition_core_divide] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
    }
  };
    silver.compiler.definition.core.Pdivide.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pdivide.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pdivide.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pdivide.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pdivide.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_16_2_operandsCheck__ON__silver_compiler_definition_core_divide][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pdivide.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_16_2_operandsCheck__ON__silver_compiler_definition_core_divide][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pdivide.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_16_2_operandsCheck__ON__silver_compiler_definition_core_divide).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.Pdivide.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Pdivide.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.Pdivide.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.Pdivide.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
      }
    });
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.Pdivide.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_16_2_operandsCheck__ON__silver_compiler_definition_core_divide).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_16_2_operandsCheck__ON__silver_compiler_definition_core_divide).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_16_2_operandsCheck__ON__silver_compiler_definition_core_divide).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.Pmultiply.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_15_2_operandsCheck__ON__silver_compiler_definition_core_multiply] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
    }
  };
    silver.compiler.definition.core.Pmultiply.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmultiply.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmultiply.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmultiply.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmultiply.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_15_2_operandsCheck__ON__silver_compiler_definition_core_multiply][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmultiply.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_15_2_operandsCheck__ON__silver_compiler_definition_core_multiply][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmultiply.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_15_2_operandsCheck__ON__silver_compiler_definition_core_multiply).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.Pmultiply.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Pmultiply.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.Pmultiply.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.Pmultiply.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
      }
    });
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.Pmultiply.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_15_2_operandsCheck__ON__silver_compiler_definition_core_multiply).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_15_2_operandsCheck__ON__silver_compiler_definition_core_multiply).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_15_2_operandsCheck__ON__silver_compiler_definition_core_multiply).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.Pmodulus.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_18_2_operandsCheck__ON__silver_compiler_definition_core_modulus] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
    }
  };
    silver.compiler.definition.core.Pmodulus.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmodulus.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmodulus.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmodulus.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmodulus.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_18_2_operandsCheck__ON__silver_compiler_definition_core_modulus][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmodulus.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_18_2_operandsCheck__ON__silver_compiler_definition_core_modulus][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pmodulus.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_18_2_operandsCheck__ON__silver_compiler_definition_core_modulus).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.Pmodulus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Pmodulus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.Pmodulus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.Pmodulus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
      }
    });
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.Pmodulus.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_18_2_operandsCheck__ON__silver_compiler_definition_core_modulus).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_18_2_operandsCheck__ON__silver_compiler_definition_core_modulus).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_18_2_operandsCheck__ON__silver_compiler_definition_core_modulus).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.PplusPlus.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PplusPlus.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PplusPlus.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PplusPlus.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PplusPlus.forwardInheritedAttributes[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };

    // Boolean operators: each operand must be a Boolean.
    silver.compiler.definition.core.Pand.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_21_2_operand0Check__ON__silver_compiler_definition_core_and] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PboolType());
    }
  };
    silver.compiler.definition.core.Pand.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_22_2_operand2Check__ON__silver_compiler_definition_core_and] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PboolType());
    }
  };
    silver.compiler.definition.core.Pand.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pand.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pand.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_21_2_operand0Check__ON__silver_compiler_definition_core_and][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pand.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_21_2_operand0Check__ON__silver_compiler_definition_core_and][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pand.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_21_2_operand0Check__ON__silver_compiler_definition_core_and).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    silver.compiler.definition.core.Pand.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pand.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_22_2_operand2Check__ON__silver_compiler_definition_core_and][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pand.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_22_2_operand2Check__ON__silver_compiler_definition_core_and][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pand.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_22_2_operand2Check__ON__silver_compiler_definition_core_and).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
      }
    });
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_21_2_operand0Check__ON__silver_compiler_definition_core_and).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(0).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_21_2_operand0Check__ON__silver_compiler_definition_core_and).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_21_2_operand0Check__ON__silver_compiler_definition_core_and).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    if(silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.Pand.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_22_2_operand2Check__ON__silver_compiler_definition_core_and).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_22_2_operand2Check__ON__silver_compiler_definition_core_and).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_22_2_operand2Check__ON__silver_compiler_definition_core_and).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.Por.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_23_2_operand0Check__ON__silver_compiler_definition_core_or] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PboolType());
    }
  };
    silver.compiler.definition.core.Por.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_24_2_operand2Check__ON__silver_compiler_definition_core_or] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PboolType());
    }
  };
    silver.compiler.definition.core.Por.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Por.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Por.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_23_2_operand0Check__ON__silver_compiler_definition_core_or][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Por.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_23_2_operand0Check__ON__silver_compiler_definition_core_or][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Por.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_23_2_operand0Check__ON__silver_compiler_definition_core_or).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    silver.compiler.definition.core.Por.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Por.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_24_2_operand2Check__ON__silver_compiler_definition_core_or][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Por.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_24_2_operand2Check__ON__silver_compiler_definition_core_or][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Por.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_24_2_operand2Check__ON__silver_compiler_definition_core_or).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
      }
    });
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_23_2_operand0Check__ON__silver_compiler_definition_core_or).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(0).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_23_2_operand0Check__ON__silver_compiler_definition_core_or).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_23_2_operand0Check__ON__silver_compiler_definition_core_or).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    if(silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.Por.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_24_2_operand2Check__ON__silver_compiler_definition_core_or).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_24_2_operand2Check__ON__silver_compiler_definition_core_or).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_24_2_operand2Check__ON__silver_compiler_definition_core_or).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.Pnot.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_25_2_operand1Check__ON__silver_compiler_definition_core_not] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PboolType());
    }
  };
    silver.compiler.definition.core.Pnot.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pnot.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pnot.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_25_2_operand1Check__ON__silver_compiler_definition_core_not][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pnot.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_25_2_operand1Check__ON__silver_compiler_definition_core_not][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Pnot.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_25_2_operand1Check__ON__silver_compiler_definition_core_not).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.Pnot.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.Pnot.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.Pnot.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.Pnot.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return (common.ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
    });
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.Pnot.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_25_2_operand1Check__ON__silver_compiler_definition_core_not).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(1).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_25_2_operand1Check__ON__silver_compiler_definition_core_not).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_25_2_operand1Check__ON__silver_compiler_definition_core_not).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });

    // if-then-else: the condition must be a Boolean, and the else branch must have the type of the then branch.
    silver.compiler.definition.core.PifThenElse.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_27_2_conditionCheck__ON__silver_compiler_definition_core_ifThenElse] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PboolType());
    }
  };
    silver.compiler.definition.core.PifThenElse.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_28_2_branchesCheck__ON__silver_compiler_definition_core_ifThenElse] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
    }
  };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PifThenElse.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_27_2_conditionCheck__ON__silver_compiler_definition_core_ifThenElse][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PifThenElse.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_27_2_conditionCheck__ON__silver_compiler_definition_core_ifThenElse][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[3][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_27_2_conditionCheck__ON__silver_compiler_definition_core_ifThenElse).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[3][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[5][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(3).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PifThenElse.childInheritedAttributes[5][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PifThenElse.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_28_2_branchesCheck__ON__silver_compiler_definition_core_ifThenElse][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(5).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PifThenElse.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_28_2_branchesCheck__ON__silver_compiler_definition_core_ifThenElse][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_28_2_branchesCheck__ON__silver_compiler_definition_core_ifThenElse).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_27_2_conditionCheck__ON__silver_compiler_definition_core_ifThenElse).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(1).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_27_2_conditionCheck__ON__silver_compiler_definition_core_ifThenElse).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_27_2_conditionCheck__ON__silver_compiler_definition_core_ifThenElse).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    if(silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_28_2_branchesCheck__ON__silver_compiler_definition_core_ifThenElse).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(5).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(5).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_28_2_branchesCheck__ON__silver_compiler_definition_core_ifThenElse).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_28_2_branchesCheck__ON__silver_compiler_definition_core_ifThenElse).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });

    // terminal(T, lexeme, location): the lexeme must be a String and the location a Location.
    silver.compiler.definition.core.PterminalConstructor.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_29_2_lexemeCheck__ON__silver_compiler_definition_core_terminalConstructor] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PstringType());
    }
  };
    silver.compiler.definition.core.PterminalConstructor.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_30_2_locationCheck__ON__silver_compiler_definition_core_terminalConstructor] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(6, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new silver.compiler.definition.type.PnonterminalType(new common.StringCatter("silver:core:Location"), common.ConsCell.nil, Boolean.valueOf(false)));
    }
  };
    silver.compiler.definition.core.PterminalConstructor.childInheritedAttributes[4][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PterminalConstructor.childInheritedAttributes[4][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PterminalConstructor.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_29_2_lexemeCheck__ON__silver_compiler_definition_core_terminalConstructor][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(4).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PterminalConstructor.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_29_2_lexemeCheck__ON__silver_compiler_definition_core_terminalConstructor][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PterminalConstructor.childInheritedAttributes[6][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_29_2_lexemeCheck__ON__silver_compiler_definition_core_terminalConstructor).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    silver.compiler.definition.core.PterminalConstructor.childInheritedAttributes[6][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PterminalConstructor.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_30_2_locationCheck__ON__silver_compiler_definition_core_terminalConstructor][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(6).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PterminalConstructor.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_30_2_locationCheck__ON__silver_compiler_definition_core_terminalConstructor][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PterminalConstructor.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_30_2_locationCheck__ON__silver_compiler_definition_core_terminalConstructor).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PterminalConstructor.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PterminalConstructor.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PterminalConstructor.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_29_2_lexemeCheck__ON__silver_compiler_definition_core_terminalConstructor).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(4).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(4).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_29_2_lexemeCheck__ON__silver_compiler_definition_core_terminalConstructor).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_29_2_lexemeCheck__ON__silver_compiler_definition_core_terminalConstructor).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    if(silver.compiler.definition.core.PterminalConstructor.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PterminalConstructor.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PterminalConstructor.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_30_2_locationCheck__ON__silver_compiler_definition_core_terminalConstructor).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(6).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(6).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_30_2_locationCheck__ON__silver_compiler_definition_core_terminalConstructor).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_30_2_locationCheck__ON__silver_compiler_definition_core_terminalConstructor).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });

    // Expressions whose subexpressions are typed in order, the substitution threaded through them.
    silver.compiler.definition.core.Paccess.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Paccess.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.Paccess.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
    }
  };
    silver.compiler.definition.core.PapplicationEmpty.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PapplicationEmpty.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PapplicationEmpty.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PdecorateExprWith.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PdecorateExprWith.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PdecorateExprWith.childInheritedAttributes[4][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PdecorateExprWith.childInheritedAttributes[4][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PdecorateExprWith.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(4).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInhs);
    }
  };
    silver.compiler.definition.core.PnoteAttachment.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PnoteAttachment.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PnoteAttachment.childInheritedAttributes[3][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PnoteAttachment.childInheritedAttributes[3][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(3).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    if(silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.PnoteAttachment.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.AppendCell.append((common.ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), (common.ConsCell)context.childDecorated(3).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
      }
    });
    }
    silver.compiler.definition.core.PtoStringFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoStringFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoStringFunction.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    if(silver.compiler.definition.core.PtoStringFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PtoStringFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.PtoStringFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.PtoStringFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
    });
    }
    silver.compiler.definition.core.PtoBooleanFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoBooleanFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoBooleanFunction.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    if(silver.compiler.definition.core.PtoBooleanFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PtoBooleanFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.PtoBooleanFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.PtoBooleanFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
    });
    }
    silver.compiler.definition.core.PtoIntegerFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoIntegerFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoIntegerFunction.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    if(silver.compiler.definition.core.PtoIntegerFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PtoIntegerFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.PtoIntegerFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.PtoIntegerFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
    });
    }
    silver.compiler.definition.core.PtoFloatFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoFloatFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoFloatFunction.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    if(silver.compiler.definition.core.PtoFloatFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PtoFloatFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.PtoFloatFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.PtoFloatFunction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
    });
    }

    // Forwarding expressions that decorate a child themselves: the child is typed first and the forward
    // continues from its substitution.
    silver.compiler.definition.core.PlengthFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PlengthFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PlengthFunction.forwardInheritedAttributes[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoIntFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoIntFunction.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PtoIntFunction.forwardInheritedAttributes[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PeqOp.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PeqOp.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PeqOp.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PeqOp.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PeqOp.forwardInheritedAttributes[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PgtOp.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PgtOp.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PgtOp.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PgtOp.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PgtOp.forwardInheritedAttributes[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PgteOp.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PgteOp.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PgteOp.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PgteOp.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PgteOp.forwardInheritedAttributes[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PltOp.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PltOp.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PltOp.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PltOp.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PltOp.forwardInheritedAttributes[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };

    // Argument lists.
    silver.compiler.definition.core.PemptyAppExprs.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
    }
  };

    // Arguments: the application hands its arguments the input types of the type of the function
    // (appExprTypereps); each present argument must have its type: the last argument of a snoc list
    // takes the last type and the rest of the list the others. The number of arguments (a missing one, _,
    // counts) must be the arity of the function's type.
    silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(0, silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
    }
  };
    if(silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      final common.DecoratedNode type = silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.undecorate(), null), context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(0, silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)).decorate(context, (common.Lazy[])null);
      if (!(type.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_baseType__ON__silver_compiler_definition_type_Type) instanceof silver.compiler.definition.type.PfunctionType)) {
        return common.ConsCell.nil;
      }
      final int expected = ((common.ConsCell)type.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type)).length();
      int given = 0;
      for (Object es = context.childDecorated(2).undecorate(); !(es instanceof silver.compiler.definition.core.PemptyAppExprs); es = ((common.Node)es).getChild(0)) {
        given++;
        if (es instanceof silver.compiler.definition.core.PoneAppExprs) break;
      }
      if (given == expected) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter(given > expected ? "Too many arguments provided to function '" : "Too few arguments provided to function '"), new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter("'")))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return ((common.ConsCell)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs)).nil() ? common.ConsCell.nil : silver.core.Ptake.invoke(new common.OriginContext(context.undecorate(), null), Integer.valueOf(((common.ConsCell)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs)).length() - 1), ((common.ConsCell)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs)));
    }
  };
    silver.compiler.definition.core.PsnocAppExprs.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_31_2_argumentCheck__ON__silver_compiler_definition_core_snocAppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(2).undecorate() instanceof silver.compiler.definition.core.PpresentAppExpr ? context.childDecorated(2).childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr) : new silver.compiler.definition.type.PerrorType(); }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.ConsCell)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs)).nil() ? new silver.compiler.definition.type.PerrorType() : silver.core.Plast.invoke(new common.OriginContext(context.undecorate(), null), ((common.ConsCell)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs))); }}));
    }
  };
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
    }
  };
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
    }
  };
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
    }
  };
    silver.compiler.definition.core.PsnocAppExprs.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
    }
  };
    silver.compiler.definition.core.PsnocAppExprs.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_31_2_argumentCheck__ON__silver_compiler_definition_core_snocAppExprs][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr);
    }
  };
    silver.compiler.definition.core.PsnocAppExprs.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_31_2_argumentCheck__ON__silver_compiler_definition_core_snocAppExprs][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
    }
  };
    silver.compiler.definition.core.PsnocAppExprs.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_31_2_argumentCheck__ON__silver_compiler_definition_core_snocAppExprs).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PsnocAppExprs.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] == null) {
      silver.compiler.definition.core.PsnocAppExprs.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PsnocAppExprs.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_31_2_argumentCheck__ON__silver_compiler_definition_core_snocAppExprs).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_31_2_argumentCheck__ON__silver_compiler_definition_core_snocAppExprs).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_31_2_argumentCheck__ON__silver_compiler_definition_core_snocAppExprs).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.PoneAppExprs.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_33_2_argumentCheck__ON__silver_compiler_definition_core_oneAppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(0).undecorate() instanceof silver.compiler.definition.core.PpresentAppExpr ? context.childDecorated(0).childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr) : new silver.compiler.definition.type.PerrorType(); }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.ConsCell)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs)).nil() ? new silver.compiler.definition.type.PerrorType() : ((common.ConsCell)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs)).head(); }}));
    }
  };
    silver.compiler.definition.core.PoneAppExprs.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
    }
  };
    silver.compiler.definition.core.PoneAppExprs.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
    }
  };
    silver.compiler.definition.core.PoneAppExprs.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_33_2_argumentCheck__ON__silver_compiler_definition_core_oneAppExprs][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr);
    }
  };
    silver.compiler.definition.core.PoneAppExprs.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_33_2_argumentCheck__ON__silver_compiler_definition_core_oneAppExprs][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
    }
  };
    silver.compiler.definition.core.PoneAppExprs.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_33_2_argumentCheck__ON__silver_compiler_definition_core_oneAppExprs).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PoneAppExprs.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] == null) {
      silver.compiler.definition.core.PoneAppExprs.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PoneAppExprs.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_33_2_argumentCheck__ON__silver_compiler_definition_core_oneAppExprs).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(0).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_33_2_argumentCheck__ON__silver_compiler_definition_core_oneAppExprs).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_33_2_argumentCheck__ON__silver_compiler_definition_core_oneAppExprs).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.PpresentAppExpr.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr);
    }
  };
    silver.compiler.definition.core.PpresentAppExpr.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr);
    }
  };
    silver.compiler.definition.core.PpresentAppExpr.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PmissingAppExpr.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr);
    }
  };

    // Inherited attribute lists of decorate ... with { }.
    silver.compiler.definition.core.PexprInhsEmpty.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInhs);
    }
  };
    silver.compiler.definition.core.PexprInhsCons.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInh] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInhs);
    }
  };
    silver.compiler.definition.core.PexprInhsCons.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInh] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInhs);
    }
  };
    silver.compiler.definition.core.PexprInhsCons.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInh);
    }
  };
    silver.compiler.definition.core.PexprInhsCons.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInhs);
    }
  };
    silver.compiler.definition.core.PexprInhsCons.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInhs);
    }
  };
    silver.compiler.definition.core.PexprInh.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInh);
    }
  };
    silver.compiler.definition.core.PexprInh.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInh);
    }
  };
    // An inherited attribute given to the tree decorated (or forwarded to): the expression must have the
    // type of the attribute's occurrence on it.
    silver.compiler.definition.core.PexprInh.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_51_2_attributeCheck__ON__silver_compiler_definition_core_exprInh] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(0).childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur); }}));
    }
  };
    silver.compiler.definition.core.PexprInh.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_51_2_attributeCheck__ON__silver_compiler_definition_core_exprInh][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PexprInh.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_51_2_attributeCheck__ON__silver_compiler_definition_core_exprInh][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInh);
    }
  };
    silver.compiler.definition.core.PexprInh.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInh] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_51_2_attributeCheck__ON__silver_compiler_definition_core_exprInh).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PexprInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh] == null) {
      silver.compiler.definition.core.PexprInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PexprInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.DecoratedNode check = context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_51_2_attributeCheck__ON__silver_compiler_definition_core_exprInh);
      if(!((Boolean)check.synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter("Attribute " + context.childDecorated(0).childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur) + " has type " + check.synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck) + " but the expression being assigned to it has type " + check.synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck))), common.ConsCell.nil);
    }
  });

    // Annotation arguments.
    silver.compiler.definition.core.PemptyAnnoAppExprs.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
  };
    silver.compiler.definition.core.PoneAnnoAppExprs.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
  };
    silver.compiler.definition.core.PoneAnnoAppExprs.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
  };
    silver.compiler.definition.core.PoneAnnoAppExprs.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr);
    }
  };
    silver.compiler.definition.core.PsnocAnnoAppExprs.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
  };
    silver.compiler.definition.core.PsnocAnnoAppExprs.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
  };
    silver.compiler.definition.core.PsnocAnnoAppExprs.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
  };
    silver.compiler.definition.core.PsnocAnnoAppExprs.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs);
    }
  };
    silver.compiler.definition.core.PsnocAnnoAppExprs.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr);
    }
  };
    silver.compiler.definition.core.PannoExpr.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr);
    }
  };
    silver.compiler.definition.core.PannoExpr.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr);
    }
  };
    silver.compiler.definition.core.PannoExpr.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr);
    }
  };

    // Production bodies: each statement is typed on its own, starting from the empty substitution, and is
    // finished with the substitution it ends with.
    silver.compiler.definition.core.PproductionBody.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.undecorate(), null));
    }
  };
    silver.compiler.definition.core.PproductionStmtsSnoc.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts);
    }
  };
    silver.compiler.definition.core.PproductionStmtsSnoc.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts);
    }
  };
    silver.compiler.definition.core.PproductionStmtsSnoc.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PproductionStmtAppend.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PproductionStmtAppend.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PproductionStmtAppend.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PproductionStmtAppend.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PproductionStmtAppend.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PlocalAttributeDcl.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PproductionAttributeDcl.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PerrorProductionStmt.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PerrorValueDef.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PerrorValueDef.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PerrorValueDef.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PerrorAttributeDef.childInheritedAttributes[3][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PerrorAttributeDef.childInheritedAttributes[3][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PerrorAttributeDef.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(3).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PattachNoteStmt.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PattachNoteStmt.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PattachNoteStmt.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };

    // return e; and forwards to e;: e must have the type that the signature gives its left-hand side.
    silver.compiler.definition.core.PreturnDef.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_35_2_returnCheck__ON__silver_compiler_definition_core_returnDef] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(1, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode)((common.Decorable)((common.DecoratedNode)((common.Decorable)((common.DecoratedNode)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}));
    }
  };
    silver.compiler.definition.core.PreturnDef.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PreturnDef.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PreturnDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_35_2_returnCheck__ON__silver_compiler_definition_core_returnDef][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PreturnDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_35_2_returnCheck__ON__silver_compiler_definition_core_returnDef][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PreturnDef.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_35_2_returnCheck__ON__silver_compiler_definition_core_returnDef).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PreturnDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      silver.compiler.definition.core.PreturnDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PreturnDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_35_2_returnCheck__ON__silver_compiler_definition_core_returnDef).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(1).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_35_2_returnCheck__ON__silver_compiler_definition_core_returnDef).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_35_2_returnCheck__ON__silver_compiler_definition_core_returnDef).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.PforwardsTo.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_37_2_forwardCheck__ON__silver_compiler_definition_core_forwardsTo] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode)((common.Decorable)((common.DecoratedNode)((common.Decorable)((common.DecoratedNode)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}));
    }
  };
    silver.compiler.definition.core.PforwardsTo.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PforwardsTo.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PforwardsTo.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_37_2_forwardCheck__ON__silver_compiler_definition_core_forwardsTo][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PforwardsTo.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_37_2_forwardCheck__ON__silver_compiler_definition_core_forwardsTo][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PforwardsTo.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_37_2_forwardCheck__ON__silver_compiler_definition_core_forwardsTo).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PforwardsTo.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      silver.compiler.definition.core.PforwardsTo.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PforwardsTo.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_37_2_forwardCheck__ON__silver_compiler_definition_core_forwardsTo).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_37_2_forwardCheck__ON__silver_compiler_definition_core_forwardsTo).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_37_2_forwardCheck__ON__silver_compiler_definition_core_forwardsTo).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });

    // forwards to e with { inh = e; ... }: e must have the type of the left-hand side, and the inherited
    // attribute equations are typed after it.
    silver.compiler.definition.core.PforwardsToWith.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_39_2_forwardCheck__ON__silver_compiler_definition_core_forwardsToWith] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode)((common.Decorable)((common.DecoratedNode)((common.Decorable)((common.DecoratedNode)((common.Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement); }}));
    }
  };
    silver.compiler.definition.core.PforwardsToWith.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PforwardsToWith.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PforwardsToWith.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_39_2_forwardCheck__ON__silver_compiler_definition_core_forwardsToWith][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PforwardsToWith.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_39_2_forwardCheck__ON__silver_compiler_definition_core_forwardsToWith][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PforwardsToWith.childInheritedAttributes[5][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_39_2_forwardCheck__ON__silver_compiler_definition_core_forwardsToWith).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    silver.compiler.definition.core.PforwardsToWith.childInheritedAttributes[5][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PforwardsToWith.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(5).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInhs);
    }
  };
    if(silver.compiler.definition.core.PforwardsToWith.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      silver.compiler.definition.core.PforwardsToWith.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PforwardsToWith.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_39_2_forwardCheck__ON__silver_compiler_definition_core_forwardsToWith).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter(new common.StringCatter(" must be of type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_39_2_forwardCheck__ON__silver_compiler_definition_core_forwardsToWith).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" instead it is of type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_39_2_forwardCheck__ON__silver_compiler_definition_core_forwardsToWith).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck)))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.PforwardInhsOne.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInh] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInhs);
    }
  };
    silver.compiler.definition.core.PforwardInhsOne.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInh] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInhs);
    }
  };
    silver.compiler.definition.core.PforwardInhsOne.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInh);
    }
  };
    silver.compiler.definition.core.PforwardInhsCons.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInh] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInhs);
    }
  };
    silver.compiler.definition.core.PforwardInhsCons.childInheritedAttributes[0][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInh] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInhs);
    }
  };
    silver.compiler.definition.core.PforwardInhsCons.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(0).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInh);
    }
  };
    silver.compiler.definition.core.PforwardInhsCons.childInheritedAttributes[1][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInhs);
    }
  };
    silver.compiler.definition.core.PforwardInhsCons.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInhs] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(1).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInhs);
    }
  };
    silver.compiler.definition.core.PforwardInh.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInh);
    }
  };
    silver.compiler.definition.core.PforwardInh.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInh);
    }
  };
    // An inherited attribute given to the tree decorated (or forwarded to): the expression must have the
    // type of the attribute's occurrence on it.
    silver.compiler.definition.core.PforwardInh.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_53_2_attributeCheck__ON__silver_compiler_definition_core_forwardInh] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(0).childDecorated(silver.compiler.definition.core.PforwardLhsExpr.i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur); }}));
    }
  };
    silver.compiler.definition.core.PforwardInh.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_53_2_attributeCheck__ON__silver_compiler_definition_core_forwardInh][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PforwardInh.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_53_2_attributeCheck__ON__silver_compiler_definition_core_forwardInh][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInh);
    }
  };
    silver.compiler.definition.core.PforwardInh.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInh] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_53_2_attributeCheck__ON__silver_compiler_definition_core_forwardInh).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PforwardInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh] == null) {
      silver.compiler.definition.core.PforwardInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PforwardInh.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.DecoratedNode check = context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_53_2_attributeCheck__ON__silver_compiler_definition_core_forwardInh);
      if(!((Boolean)check.synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter("Attribute " + context.childDecorated(0).childDecorated(silver.compiler.definition.core.PforwardLhsExpr.i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur) + " has type " + check.synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck) + " but the expression being assigned to it has type " + check.synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck))), common.ConsCell.nil);
    }
  });

    // Attribute equations: the expression must have the type of the attribute on the left.
    silver.compiler.definition.core.PattributeDef.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_41_2_attributeCheck__ON__silver_compiler_definition_core_attributeDef] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur); }}));
    }
  };
    silver.compiler.definition.core.PattributeDef.childInheritedAttributes[4][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PattributeDef.childInheritedAttributes[4][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PattributeDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_41_2_attributeCheck__ON__silver_compiler_definition_core_attributeDef][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(4).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PattributeDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_41_2_attributeCheck__ON__silver_compiler_definition_core_attributeDef][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PattributeDef.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_41_2_attributeCheck__ON__silver_compiler_definition_core_attributeDef).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PattributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      silver.compiler.definition.core.PattributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PattributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_41_2_attributeCheck__ON__silver_compiler_definition_core_attributeDef).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(4).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Attribute "), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(new common.StringCatter(" has type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_41_2_attributeCheck__ON__silver_compiler_definition_core_attributeDef).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" but the expression being assigned to it has type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_41_2_attributeCheck__ON__silver_compiler_definition_core_attributeDef).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck))))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.PsynthesizedAttributeDef.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_43_2_attributeCheck__ON__silver_compiler_definition_core_synthesizedAttributeDef] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode)context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur); }}));
    }
  };
    silver.compiler.definition.core.PsynthesizedAttributeDef.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PsynthesizedAttributeDef.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PsynthesizedAttributeDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_43_2_attributeCheck__ON__silver_compiler_definition_core_synthesizedAttributeDef][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PsynthesizedAttributeDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_43_2_attributeCheck__ON__silver_compiler_definition_core_synthesizedAttributeDef][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_43_2_attributeCheck__ON__silver_compiler_definition_core_synthesizedAttributeDef).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PsynthesizedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_43_2_attributeCheck__ON__silver_compiler_definition_core_synthesizedAttributeDef).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Attribute "), new common.StringCatter((common.StringCatter)((common.DecoratedNode)context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(new common.StringCatter(" has type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_43_2_attributeCheck__ON__silver_compiler_definition_core_synthesizedAttributeDef).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" but the expression being assigned to it has type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_43_2_attributeCheck__ON__silver_compiler_definition_core_synthesizedAttributeDef).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck))))))), common.ConsCell.nil);
    }
  });
    silver.compiler.definition.core.PinheritedAttributeDef.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_45_2_attributeCheck__ON__silver_compiler_definition_core_inheritedAttributeDef] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode)context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur); }}));
    }
  };
    silver.compiler.definition.core.PinheritedAttributeDef.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PinheritedAttributeDef.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PinheritedAttributeDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_45_2_attributeCheck__ON__silver_compiler_definition_core_inheritedAttributeDef][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PinheritedAttributeDef.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_45_2_attributeCheck__ON__silver_compiler_definition_core_inheritedAttributeDef][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_45_2_attributeCheck__ON__silver_compiler_definition_core_inheritedAttributeDef).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    // definition.core gives this production no base for errors: the base joins its subexpressions'
    // errors. A base that definition.core gives replaces this one.
    if(((common.CollectionAttribute)silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).getBase() == null) {
      ((common.CollectionAttribute)silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return (common.ConsCell)context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
    });
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PinheritedAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_45_2_attributeCheck__ON__silver_compiler_definition_core_inheritedAttributeDef).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Attribute "), new common.StringCatter((common.StringCatter)((common.DecoratedNode)context.childAsIs(1)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new common.StringCatter(new common.StringCatter(" has type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_45_2_attributeCheck__ON__silver_compiler_definition_core_inheritedAttributeDef).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" but the expression being assigned to it has type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_45_2_attributeCheck__ON__silver_compiler_definition_core_inheritedAttributeDef).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck))))))), common.ConsCell.nil);
    }
  });

    // val = e;: e must have the type of the local value.
    silver.compiler.definition.core.PvalueEq.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_47_2_valueCheck__ON__silver_compiler_definition_core_valueEq] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.DecoratedNode)((common.Decorable)((common.DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType); }}));
    }
  };
    silver.compiler.definition.core.PvalueEq.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PvalueEq.childInheritedAttributes[2][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PvalueEq.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_47_2_valueCheck__ON__silver_compiler_definition_core_valueEq][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(2).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PvalueEq.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_47_2_valueCheck__ON__silver_compiler_definition_core_valueEq][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
    }
  };
    silver.compiler.definition.core.PvalueEq.synthesizedAttributes[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_47_2_valueCheck__ON__silver_compiler_definition_core_valueEq).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PvalueEq.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      silver.compiler.definition.core.PvalueEq.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PvalueEq.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_47_2_valueCheck__ON__silver_compiler_definition_core_valueEq).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Value "), new common.StringCatter((common.StringCatter)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(new common.StringCatter(" has type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_47_2_valueCheck__ON__silver_compiler_definition_core_valueEq).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" but the expression being assigned to it has type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_47_2_valueCheck__ON__silver_compiler_definition_core_valueEq).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck))))))), common.ConsCell.nil);
    }
  });

    // global n :: cl => t = e;: e must have the declared type. The declaration starts its own substitution.
    silver.compiler.definition.core.PglobalValueDclConcrete.localAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.analysis.typechecking.core.Pcheck(context.childDecoratedSynthesizedLazy(7, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecoratedSynthesizedLazy(5, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
    }
  };
    silver.compiler.definition.core.PglobalValueDclConcrete.childInheritedAttributes[7][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.undecorate(), null));
    }
  };
    silver.compiler.definition.core.PglobalValueDclConcrete.childInheritedAttributes[7][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    silver.compiler.definition.core.PglobalValueDclConcrete.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete][silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.childDecorated(7).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    }
  };
    silver.compiler.definition.core.PglobalValueDclConcrete.localInheritedAttributes[silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete][silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete).synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
    }
  };
    if(silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      if(!((Boolean)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete).synthesized(silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()) {
        return common.ConsCell.nil;
      }
      return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(7).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Value "), new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter(new common.StringCatter(" has type "), new common.StringCatter((common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete).synthesized(silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck), new common.StringCatter(new common.StringCatter(" but the expression being assigned to it has type "), (common.StringCatter)context.localDecorated(silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete).synthesized(silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck))))))), common.ConsCell.nil);
    }
  });
    initClassesAndInstances();
  }

  /**
   * Type classes and instances: a member's body (an instance's, or a class member's default) must have the
   * member's type at the instance (e.downSubst = emptySubst(); e.finalSubst = the check's upSubst), and a
   * class member used at a type that no instance declares is reported.
   */
  private static void initClassesAndInstances() {
    final int downSubst = silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr;
    final int finalSubst = silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr;
    for (final Object[] p : new Object[][] {{silver.compiler.definition.core.PinstanceBodyItem.childInheritedAttributes, 2}, {silver.compiler.definition.core.PdefaultConstraintClassBodyItem.childInheritedAttributes, 6}}) {
      final int e = (Integer)p[1];
      ((common.Lazy[][])p[0])[e][downSubst] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.undecorate(), null));
        }
      };
      ((common.Lazy[][])p[0])[e][finalSubst] = new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          return memberSubst(context, e);
        }
      };
    }
    // The errors of an instance's member bodies, and each body not of its member's type.
    if (silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.ConsCell errors = common.ConsCell.nil;
        for (common.DecoratedNode b = context.childDecorated(silver.compiler.definition.core.PinstanceDcl.i_body); b.undecorate() instanceof silver.compiler.definition.core.PconsInstanceBody; b = b.childDecorated(1)) {
          final common.DecoratedNode item = b.childDecorated(0);
          final common.DecoratedNode q = item.childDecorated(0);
          if (!((Boolean)((common.DecoratedNode)q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) {
            continue;
          }
          errors = common.AppendCell.append(errors, (common.ConsCell)item.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
          errors = common.AppendCell.append(errors, memberErrors(item, 2, q.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)));
        }
        return errors;
      }
    });
    // A class member's default not of the member's type.
    if (silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
      silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);
    }
    ((common.CollectionAttribute)silver.compiler.definition.core.PdefaultConstraintClassBodyItem.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        return memberErrors(context, 6, context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name));
      }
    });
    // A class member, or a function or production with constraints, used at a type for which the environment has no instance of the
    // class: "Could not find an instance for <class> <type> (arising from the use of <name>)".
    for (final Object[] p : new Object[][] {{silver.compiler.definition.core.PclassMemberReference.synthesizedAttributes, silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference},
        {silver.compiler.definition.core.PfunctionReference.synthesizedAttributes, silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_functionReference},
        {silver.compiler.definition.core.PproductionReference.synthesizedAttributes, silver.compiler.definition.core.Init.silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_productionReference}}) {
      final common.Lazy[] eqs = (common.Lazy[])p[0];
      final int local = (Integer)p[1];
      if (eqs[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
        eqs[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
      ((common.CollectionAttribute)eqs[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.DecoratedNode contexts = context.localDecorated(local);
          common.ConsCell errors = common.ConsCell.nil;
          for (final Object c : ((common.ConsCell)contexts.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts)).toList()) {
            final Object ctx = common.Util.demand(c);
            if (ctx instanceof silver.compiler.definition.type.PinstContext) {
              final common.DecoratedNode ty = ((common.Node)ctx).getChildLazy(1) instanceof common.DecoratedNode ? (common.DecoratedNode)((common.Node)ctx).getChildLazy(1) : ((common.Decorable)((common.Node)ctx).getChild(1)).decorate(context, (common.Lazy[])null);
              final Object missing = ((Boolean)ty.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue() ? null
                : missingInstance(context, ctx, context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
              if (missing != null) {
                errors = new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new common.StringCatter("Could not find an instance for " + silver.compiler.definition.type.PprettyContext.invoke(context.originCtx, missing) + " (arising from the use of " + context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName) + ")")), errors);
              }
            }
          }
          return errors;
        }
      });
    }
    // toString(e), toInteger(e), toFloat(e), toBoolean(e) use the ConvertiblePrim instance for e's type (a Float's, and
    // any where silver:core declares no ConvertiblePrim, is the project's own): "Could not find an instance for silver:core:ConvertiblePrim <type> (arising from the use of toInteger)".
    for (final Object[] p : new Object[][] {{silver.compiler.definition.core.PtoStringFunction.synthesizedAttributes, "toString"}, {silver.compiler.definition.core.PtoIntegerFunction.synthesizedAttributes, "toInteger"},
        {silver.compiler.definition.core.PtoFloatFunction.synthesizedAttributes, "toFloat"}, {silver.compiler.definition.core.PtoBooleanFunction.synthesizedAttributes, "toBoolean"}}) {
      ((common.CollectionAttribute)((common.Lazy[])p[0])[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          final common.DecoratedNode e = context.childDecorated(2);
          final Object ty = silver.compiler.definition.type.PperformSubstitution.invoke(context.originCtx, e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.inherited(silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
          final common.DecoratedNode dty = ((common.Decorable)ty).decorate(context, (common.Lazy[])null);
          final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
          if (((Boolean)dty.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue() || dty.undecorate() instanceof silver.compiler.definition.type.PfloatType
              || silver.compiler.definition.env.PgetTypeDcl.invoke(context.originCtx, new common.StringCatter("silver:core:ConvertiblePrim"), env).nil()) {
            return common.ConsCell.nil;
          }
          final Object missing = missingInstance(context, new silver.compiler.definition.type.PinstContext(new common.StringCatter("silver:core:ConvertiblePrim"), ty), env);
          return missing == null ? common.ConsCell.nil : new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new common.StringCatter("Could not find an instance for " + silver.compiler.definition.type.PprettyContext.invoke(context.originCtx, missing) + " (arising from the use of " + p[1] + ")")), common.ConsCell.nil);
        }
      });
    }
  }

  /**
   * The first context without an instance in env: an instContext(cls, t) itself, or one of the contexts of the
   * instance that the environment gives for it (at t); null if all are found. No instance decides a t that is still a
   * type variable.
   */
  private static Object missingInstance(final common.DecoratedNode context, final Object ctx, final Object env) {
    final Object t = common.Util.demand(((common.Node)ctx).getChildLazy(1));
    if ((t instanceof common.DecoratedNode ? ((common.DecoratedNode)t).undecorate() : t) instanceof silver.compiler.definition.type.PvarType) {
      return ctx;
    }
    final common.ConsCell dcls = silver.compiler.definition.env.PgetInstanceDcl.invoke(context.originCtx, ((common.Node)ctx).getChildLazy(0), ((common.Node)ctx).getChildLazy(1), env);
    if (dcls.nil()) {
      return ctx;
    }
    final common.DecoratedNode dcl = ((common.Decorable)common.Util.demand(dcls.head())).decorate(context, (common.Lazy[])null);
    if (!(dcl.undecorate() instanceof silver.compiler.definition.env.PinstDcl)) {
      return null;
    }
    final common.DecoratedNode scheme = ((common.Decorable)dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context, (common.Lazy[])null);
    final Object subst = silver.compiler.definition.type.Punify.invoke(context.originCtx, scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType), ((common.Node)ctx).getChildLazy(1));
    for (final Object c : ((common.ConsCell)scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType)).toList()) {
      final Object sub = silver.compiler.definition.type.PperformContextSubstitution.invoke(context.originCtx, c, subst);
      if (sub instanceof silver.compiler.definition.type.PinstContext) {
        final Object missing = missingInstance(context, sub, env);
        if (missing != null) {
          return missing;
        }
      }
    }
    return null;
  }

  /**
   * The expected type of a member body (child e): the class member's type at the instance, or a default's declared type.
   */
  private static Object memberType(final common.DecoratedNode context) {
    if (context.undecorate() instanceof silver.compiler.definition.core.PinstanceBodyItem) {
      final Object scheme = context.localDecorated(silver.compiler.definition.core.Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.undecorate(), null), scheme, context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem));
    }
    return context.childDecorated(silver.compiler.definition.core.PdefaultConstraintClassBodyItem.i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
  }

  /**
   * check(e.typerep, memberType)'s upSubst after e: composeSubst(ignoreFailure(e.upSubst), unify(e.typerep, memberType)) under e.upSubst.
   */
  private static Object memberSubst(final common.DecoratedNode context, final int e) {
    final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
    final common.DecoratedNode expr = context.childDecorated(e);
    final Object up = expr.synthesized(silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
    return silver.compiler.definition.type.PcomposeSubst.invoke(originCtx, silver.compiler.definition.type.PignoreFailure.invoke(originCtx, up),
      silver.compiler.definition.type.Punify.invoke(originCtx, silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, expr.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), up),
        silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, memberType(context), up)));
  }

  /**
   * "Member <name> has type <memberType> but the expression being assigned to it has type <e.typerep>" where the check fails.
   */
  private static common.ConsCell memberErrors(final common.DecoratedNode context, final int e, final Object name) {
    final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
    final Object s = memberSubst(context, e);
    final Object actual = silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, context.childDecorated(e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), s);
    final Object expected = silver.compiler.definition.type.PperformSubstitution.invoke(originCtx, memberType(context), s);
    if (!((Boolean)((common.Decorable)s).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()
        || ((Boolean)((common.Decorable)actual).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue()
        || ((Boolean)((common.Decorable)expected).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue()) {
      return common.ConsCell.nil;
    }
    return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(e).undecorate()).getAnno_silver_core_location(), new common.StringCatter("Member " + name + " has type " + silver.compiler.definition.type.PprettyType.invoke(originCtx, expected) + " but the expression being assigned to it has type " + silver.compiler.definition.type.PprettyType.invoke(originCtx, actual))), common.ConsCell.nil);
  }

  public static int count_inh__ON__TypeCheck = 0;
  public static int count_syn__ON__TypeCheck = 0;
  public static int count_local__ON__silver_compiler_analysis_typechecking_core_check = 0;
  public static int count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorated = 0;
  public static int count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable = 0;

  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_inh__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck = count_syn__ON__TypeCheck++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_inh__ON__AppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_syn__ON__AppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_syn__ON__AnnoAppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmt++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmt++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmts = silver.compiler.definition.core.Init.count_inh__ON__ProductionStmts++;
  public static final int silver_compiler_analysis_typechecking_core_Checking_sv_49_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorated = count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorated++;
  public static final int silver_compiler_analysis_typechecking_core_Checking_sv_62_2_refined__ON__silver_compiler_analysis_typechecking_core_checkDecorable = count_local__ON__silver_compiler_analysis_typechecking_core_checkDecorable++;

  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_inh__ON__AppExpr++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_syn__ON__AppExpr++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr = silver.compiler.definition.core.Init.count_inh__ON__AppExpr++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs = silver.compiler.definition.core.Init.count_inh__ON__AppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInhs = silver.compiler.definition.core.Init.count_inh__ON__ExprInhs++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInhs = silver.compiler.definition.core.Init.count_syn__ON__ExprInhs++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInhs = silver.compiler.definition.core.Init.count_inh__ON__ExprInhs++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ExprInh = silver.compiler.definition.core.Init.count_inh__ON__ExprInh++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ExprInh = silver.compiler.definition.core.Init.count_syn__ON__ExprInh++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ExprInh = silver.compiler.definition.core.Init.count_inh__ON__ExprInh++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoAppExprs = silver.compiler.definition.core.Init.count_inh__ON__AnnoAppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AnnoExpr = silver.compiler.definition.core.Init.count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AnnoExpr = silver.compiler.definition.core.Init.count_syn__ON__AnnoExpr++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AnnoExpr = silver.compiler.definition.core.Init.count_inh__ON__AnnoExpr++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInhs = silver.compiler.definition.core.Init.count_inh__ON__ForwardInhs++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInhs = silver.compiler.definition.core.Init.count_syn__ON__ForwardInhs++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInhs = silver.compiler.definition.core.Init.count_inh__ON__ForwardInhs++;
  public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ForwardInh = silver.compiler.definition.core.Init.count_inh__ON__ForwardInh++;
  public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ForwardInh = silver.compiler.definition.core.Init.count_syn__ON__ForwardInh++;
  public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ForwardInh = silver.compiler.definition.core.Init.count_inh__ON__ForwardInh++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_12_2_operandsCheck__ON__silver_compiler_definition_core_plus = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_plus++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_14_2_operandsCheck__ON__silver_compiler_definition_core_minus = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_minus++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_16_2_operandsCheck__ON__silver_compiler_definition_core_divide = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_divide++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_15_2_operandsCheck__ON__silver_compiler_definition_core_multiply = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_multiply++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_18_2_operandsCheck__ON__silver_compiler_definition_core_modulus = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_modulus++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_21_2_operand0Check__ON__silver_compiler_definition_core_and = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_and++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_22_2_operand2Check__ON__silver_compiler_definition_core_and = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_and++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_23_2_operand0Check__ON__silver_compiler_definition_core_or = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_or++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_24_2_operand2Check__ON__silver_compiler_definition_core_or = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_or++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_25_2_operand1Check__ON__silver_compiler_definition_core_not = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_not++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_27_2_conditionCheck__ON__silver_compiler_definition_core_ifThenElse = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_ifThenElse++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_28_2_branchesCheck__ON__silver_compiler_definition_core_ifThenElse = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_ifThenElse++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_29_2_lexemeCheck__ON__silver_compiler_definition_core_terminalConstructor = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_terminalConstructor++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_30_2_locationCheck__ON__silver_compiler_definition_core_terminalConstructor = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_terminalConstructor++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_31_2_argumentCheck__ON__silver_compiler_definition_core_snocAppExprs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_snocAppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_33_2_argumentCheck__ON__silver_compiler_definition_core_oneAppExprs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_oneAppExprs++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_35_2_returnCheck__ON__silver_compiler_definition_core_returnDef = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_returnDef++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_37_2_forwardCheck__ON__silver_compiler_definition_core_forwardsTo = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_forwardsTo++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_39_2_forwardCheck__ON__silver_compiler_definition_core_forwardsToWith = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_forwardsToWith++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_41_2_attributeCheck__ON__silver_compiler_definition_core_attributeDef = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_attributeDef++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_43_2_attributeCheck__ON__silver_compiler_definition_core_synthesizedAttributeDef = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_synthesizedAttributeDef++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_45_2_attributeCheck__ON__silver_compiler_definition_core_inheritedAttributeDef = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_inheritedAttributeDef++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_47_2_valueCheck__ON__silver_compiler_definition_core_valueEq = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_valueEq++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_49_2_globalCheck__ON__silver_compiler_definition_core_globalValueDclConcrete = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_globalValueDclConcrete++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_53_2_attributeCheck__ON__silver_compiler_definition_core_forwardInh = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_forwardInh++;
  public static final int silver_compiler_analysis_typechecking_core_TypeChecking_sv_51_2_attributeCheck__ON__silver_compiler_definition_core_exprInh = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_exprInh++;

  /**
   * Equations evaluated outside any tree use the top node as their context.
   */
  static final DecoratedNode context = TopNode.singleton;
}
