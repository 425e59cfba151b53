package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Startup entry point for this grammar's runtime tables: initAllStatics, init and postInit, each
 * guarded by its own flag so cyclic imports between grammars return instead of recursing.
 */
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treemap.Init.init();
		silver.util.treeset.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treemap.Init.postInit();
		silver.util.treeset.Init.postInit();
		postInit();
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:appExprApplied", silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:appExprApplied", silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:appExprTypereps", silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:attrDcl", silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:attrDefDispatcher", silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:DclInfo", "silver:compiler:definition:core:attrDefDispatcher", silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_DclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:attrFor", silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:attributionDispatcher", silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:DclInfo", "silver:compiler:definition:core:attributionDispatcher", silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_DclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:classHead", silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:className", silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:core:closed", silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:constraintEnv", silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:core:dcls", silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:decoratedAccessHandler", silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:DclInfo", "silver:compiler:definition:core:decoratedAccessHandler", silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:defDispatcher", silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:defLHSDispatcher", silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:defLHSattr", silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:compiler:definition:core:envMaps", silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:expectedClassMembers", silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:expectedClassMembers", silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:flowGraph", silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:found", silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:found", silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:core:found", silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:frameContexts", silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:funcAnnotations", silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:core:globalImports", silver_compiler_definition_core_globalImports__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:core:globalImports", silver_compiler_definition_core_globalImports__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:core:grammarDependencies", silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:hasPartialSignature", silver_compiler_definition_core_hasPartialSignature__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:core:inputElements", silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:core:inputElements", silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:instanceType", silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:isRoot", silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:lazyApplication", silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Type", "silver:compiler:definition:core:lengthDispatcher", silver_compiler_definition_core_lengthDispatcher__ON__silver_compiler_definition_type_Type);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:lhsNtName", silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:lookupAttribute", silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:lookupType", silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:core:lookupType", silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:lookupValue", silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:namedSignature", silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:core:namedSignature", silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:compiler:definition:core:names", silver_compiler_definition_core_names__ON__silver_compiler_definition_core_NameList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:originRuleDefs", silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:originRules", silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:core:outputElement", silver_compiler_definition_core_outputElement__ON__silver_compiler_definition_core_FunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:permitForward", silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:permitLocalAttributes", silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:permitProductionAttributes", silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:permitReturn", silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:productionAttributes", silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:qNameType", silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:env:ValueDclInfo", "silver:compiler:definition:core:refDispatcher", silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:remainingFuncAnnotations", silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:signatureName", silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:core:signatureName", silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:core:signature", silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:core:tracked", silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:definition:core:undecoratedAccessHandler", silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:env:DclInfo", "silver:compiler:definition:core:undecoratedAccessHandler", silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:core:uniqueSignificantExpression", silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:classMembers", silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:env:condBuild", silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:env:dcl", silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:definedMembers", silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Module", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:uniqueSignificantExpression", silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:uniqueSignificantExpression", silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:productionAttributes", silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:productionAttributes", silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:env:exportedGrammars", silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:moduleNames", silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:env:moduleNames", silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Module", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:env:optionalGrammars", silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:outputElement", silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:compiler:definition:env:typeScheme", silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionLHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AspectFunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionSignature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AspectFunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ExprLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_Exprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardLHSExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ForwardLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Grammar", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_Grammar);
		RTTIManager.registerOccurs("silver:compiler:definition:core:GrammarDcl", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Module", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_Module);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ModuleName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmts", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_NameList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameLookup", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElem", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_WithElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_WithElems);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AspectFunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionSignature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AspectFunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardLHSExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:GrammarDcl", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_GrammarDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ImportStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ImportStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmts", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_NameList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifierList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_WithElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcls", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AGDcls);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoAppExprs", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AnnoExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AppExprs", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectFunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectFunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionLHS", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectFunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionLHS", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectFunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectFunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionLHS", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectFunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionSignature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectFunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionSignature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectFunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionSignature", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectFunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionSignature", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectFunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionSignature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectFunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectFunctionSignature", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectFunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionLHS", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectProductionSignature", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHS", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:AspectRHSElem", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:classHead", silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:core:constraintEnv", silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBody", "silver:compiler:definition:env:classMembers", silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ClassBodyItem", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ClassBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:DefLHS", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ExprInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInh", "silver:compiler:definition:core:decoratingnt", silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ExprInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprInhs", "silver:compiler:definition:core:decoratingnt", silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ExprLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ExprLHSExpr", "silver:compiler:definition:core:decoratingnt", silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Exprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Exprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Exprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Exprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Exprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Exprs", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Exprs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ForwardInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ForwardInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ForwardInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ForwardInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ForwardInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInh", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ForwardInh);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ForwardInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ForwardInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ForwardInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ForwardInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ForwardInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardInhs", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ForwardInhs);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardLHSExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ForwardLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardLHSExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ForwardLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardLHSExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ForwardLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardLHSExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ForwardLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardLHSExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ForwardLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ForwardLHSExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ForwardLHSExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_FunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_FunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionLHS", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_FunctionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:FunctionSignature", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_FunctionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:GrammarDcl", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_GrammarDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:GrammarDcl", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_GrammarDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:GrammarDcl", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_GrammarDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:GrammarDcl", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_GrammarDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:GrammarDcl", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_GrammarDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:GrammarDcl", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_GrammarDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ImportStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ImportStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ImportStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmt", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ImportStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ImportStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ImportStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ImportStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ImportStmts", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ImportStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:className", silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:instanceType", silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBody", "silver:compiler:definition:core:frameContexts", silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:InstanceBodyItem", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_InstanceBodyItem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleExpr", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleName", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmt", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ModuleStmts", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NTDeclQualifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NTDeclQualifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NTDeclQualifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NTDeclQualifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NTDeclQualifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NTDeclQualifiers", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NTDeclQualifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Name);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Name);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Name);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Name", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Name);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NameList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NameList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NameList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NameList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NameList", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NameList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NonterminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NonterminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NonterminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NonterminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NonterminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifierList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifierList", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NonterminalModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifierList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NonterminalModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifierList", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NonterminalModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifierList", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NonterminalModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifierList", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NonterminalModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifierList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NonterminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NonterminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NonterminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NonterminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifiers", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NonterminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionBody", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionLHS", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHS", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionRHS);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionRHSElem", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionRHSElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionSignature", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionSignature);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmts", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QName", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_QName);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameAttrOccur", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_QNameAttrOccur);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameType);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameType);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_QNameType);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_QNameType);
		RTTIManager.registerOccurs("silver:compiler:definition:core:QNameType", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_QNameType);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Root", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Root);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElem", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_WithElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElem", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_WithElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElem", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_WithElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElem", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_WithElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElem", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_WithElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElem", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_WithElem);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_core_WithElems);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_WithElems);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_core_WithElems);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_WithElems);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_WithElems);
		RTTIManager.registerOccurs("silver:compiler:definition:core:WithElems", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_WithElems);
		Decorator.applyDecorators(NExpr.decorators, Paccess.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PaccessBounceDecorate.prodleton);
		Decorator.applyDecorators(NExpr.decorators, Pand.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PannoAccessHandler.prodleton);
		Decorator.applyDecorators(NAnnoExpr.decorators, PannoExpr.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PannotateDcl.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PappendAGDcl.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PapplicationEmpty.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PapplicationExpr.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PaspectFunctionDcl.prodleton);
		Decorator.applyDecorators(NAspectFunctionSignature.decorators, PaspectFunctionSignature.prodleton);
		Decorator.applyDecorators(NBlockContext.decorators, PaspectProductionContext.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PaspectProductionDcl.prodleton);
		Decorator.applyDecorators(NAspectProductionLHS.decorators, PaspectProductionLHSFull.prodleton);
		Decorator.applyDecorators(NAspectProductionLHS.decorators, PaspectProductionLHSId.prodleton);
		Decorator.applyDecorators(NAspectProductionSignature.decorators, PaspectProductionSignature.prodleton);
		Decorator.applyDecorators(NAspectRHS.decorators, PaspectRHSElemCons.prodleton);
		Decorator.applyDecorators(NAspectRHSElem.decorators, PaspectRHSElemFull.prodleton);
		Decorator.applyDecorators(NAspectRHSElem.decorators, PaspectRHSElemId.prodleton);
		Decorator.applyDecorators(NAspectRHS.decorators, PaspectRHSElemNil.prodleton);
		Decorator.applyDecorators(NAspectRHSElem.decorators, PaspectRHSElemNone.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PattachNoteStmt.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PattributeDclInh.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PattributeDclSyn.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PattributeDef.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PattributionDcl.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PbaseExpr.prodleton);
		Decorator.applyDecorators(NBlockContext.decorators, PbogusContext.prodleton);
		Decorator.applyDecorators(NClassBodyItem.decorators, PclassBodyItem.prodleton);
		Decorator.applyDecorators(NNTDeclQualifiers.decorators, PclosedNTQualifier.prodleton);
		Decorator.applyDecorators(NDefLHS.decorators, PconcreteDefLHS.prodleton);
		Decorator.applyDecorators(NAGDcls.decorators, PconsAGDcls.prodleton);
		Decorator.applyDecorators(NClassBody.decorators, PconsClassBody.prodleton);
		Decorator.applyDecorators(NGrammar.decorators, PconsGrammar.prodleton);
		Decorator.applyDecorators(NImportStmts.decorators, PconsImportStmts.prodleton);
		Decorator.applyDecorators(NInstanceBody.decorators, PconsInstanceBody.prodleton);
		Decorator.applyDecorators(NModuleStmts.decorators, PconsModuleStmts.prodleton);
		Decorator.applyDecorators(NClassBodyItem.decorators, PconstraintClassBodyItem.prodleton);
		Decorator.applyDecorators(NQNameLookup.decorators, PcustomLookup.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PdecorateExprWith.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PdecorateExprWithEmpty.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PdecoratedAccessHandler.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PdefaultAttributionDcl.prodleton);
		Decorator.applyDecorators(NClassBodyItem.decorators, PdefaultConstraintClassBodyItem.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PdefsAGDcl.prodleton);
		Decorator.applyDecorators(NExpr.decorators, Pdivide.prodleton);
		Decorator.applyDecorators(NExpr.decorators, Pmultiply.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PemptyAGDcl.prodleton);
		Decorator.applyDecorators(NAnnoAppExprs.decorators, PemptyAnnoAppExprs.prodleton);
		Decorator.applyDecorators(NAppExprs.decorators, PemptyAppExprs.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PeqOp.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PerrorAGDcl.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PerrorAttributeDef.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PerrorDecoratedAccessHandler.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PterminalAccessHandler.prodleton);
		Decorator.applyDecorators(NDefLHS.decorators, PerrorDefLHS.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PerrorExpr.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PerrorProductionStmt.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PerrorReference.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PerrorValueDef.prodleton);
		Decorator.applyDecorators(NExprInh.decorators, PexprInh.prodleton);
		Decorator.applyDecorators(NExprInhs.decorators, PexprInhsCons.prodleton);
		Decorator.applyDecorators(NExprInhs.decorators, PexprInhsEmpty.prodleton);
		Decorator.applyDecorators(NExprLHSExpr.decorators, PexprLhsExpr.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PexprRef.prodleton);
		Decorator.applyDecorators(NExprs.decorators, PexprsCons.prodleton);
		Decorator.applyDecorators(NExprs.decorators, PexprsEmpty.prodleton);
		Decorator.applyDecorators(NExprs.decorators, PexprsSingle.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PfalseConst.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PfloatConst.prodleton);
		Decorator.applyDecorators(NForwardInh.decorators, PforwardInh.prodleton);
		Decorator.applyDecorators(NForwardInhs.decorators, PforwardInhsCons.prodleton);
		Decorator.applyDecorators(NForwardInhs.decorators, PforwardInhsOne.prodleton);
		Decorator.applyDecorators(NForwardLHSExpr.decorators, PforwardLhsExpr.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PforwardsTo.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PforwardsToWith.prodleton);
		Decorator.applyDecorators(NBlockContext.decorators, PfunctionContext.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PfunctionDcl.prodleton);
		Decorator.applyDecorators(NFunctionLHS.decorators, PfunctionLHS.prodleton);
		Decorator.applyDecorators(NAspectFunctionLHS.decorators, PfunctionLHSType.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PfunctionReference.prodleton);
		Decorator.applyDecorators(NFunctionSignature.decorators, PfunctionSignature.prodleton);
		Decorator.applyDecorators(NFunctionSignature.decorators, PfunctionSignatureNoCL.prodleton);
		Decorator.applyDecorators(NBlockContext.decorators, PglobalExprContext.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PglobalValueDclConcrete.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PglobalValueDclConcreteNoCL.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PglobalValueReference.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PclassMemberReference.prodleton);
		Decorator.applyDecorators(NGrammarDcl.decorators, PgrammarDcl_c.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PgtOp.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PgteOp.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PifThenElse.prodleton);
		Decorator.applyDecorators(NImportStmt.decorators, PimportStmt.prodleton);
		Decorator.applyDecorators(NBlockContext.decorators, PinLambdaContext.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PinhDecoratedAccessHandler.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PinheritedAttributeDef.prodleton);
		Decorator.applyDecorators(NInstanceBodyItem.decorators, PinstanceBodyItem.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PintConst.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PjarNameDcl.prodleton);
		Decorator.applyDecorators(NDefLHS.decorators, PlhsDefLHS.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PchildReference.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PlocalReference.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PlhsReference.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PlocalAttributeDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PltOp.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, Pminus.prodleton);
		Decorator.applyDecorators(NAppExpr.decorators, PmissingAppExpr.prodleton);
		Decorator.applyDecorators(NModule.decorators, Pmodule.prodleton);
		Decorator.applyDecorators(NModuleExpr.decorators, PmoduleAll.prodleton);
		Decorator.applyDecorators(NModuleExpr.decorators, PmoduleHidingWith.prodleton);
		Decorator.applyDecorators(NModuleName.decorators, PmoduleName.prodleton);
		Decorator.applyDecorators(NExpr.decorators, Pmodulus.prodleton);
		Decorator.applyDecorators(NName.decorators, PnameIdLower.prodleton);
		Decorator.applyDecorators(NName.decorators, PnameIdUpper.prodleton);
		Decorator.applyDecorators(NNameList.decorators, PnameListCons.prodleton);
		Decorator.applyDecorators(NNameList.decorators, PnameListOne.prodleton);
		Decorator.applyDecorators(NAGDcls.decorators, PnilAGDcls.prodleton);
		Decorator.applyDecorators(NClassBody.decorators, PnilClassBody.prodleton);
		Decorator.applyDecorators(NGrammar.decorators, PnilGrammar.prodleton);
		Decorator.applyDecorators(NImportStmts.decorators, PnilImportStmts.prodleton);
		Decorator.applyDecorators(NModuleStmts.decorators, PnilModuleStmts.prodleton);
		Decorator.applyDecorators(NNTDeclQualifiers.decorators, PnilNTQualifier.prodleton);
		Decorator.applyDecorators(NGrammarDcl.decorators, PnoGrammarDcl.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PnonterminalDcl.prodleton);
		Decorator.applyDecorators(NNonterminalModifierList.decorators, PnonterminalModifierSingle.prodleton);
		Decorator.applyDecorators(NNonterminalModifiers.decorators, PnonterminalModifierSome.prodleton);
		Decorator.applyDecorators(NNonterminalModifierList.decorators, PnonterminalModifiersCons.prodleton);
		Decorator.applyDecorators(NNonterminalModifiers.decorators, PnonterminalModifiersNone.prodleton);
		Decorator.applyDecorators(NExpr.decorators, Pnot.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PnoteAttachment.prodleton);
		Decorator.applyDecorators(NAnnoAppExprs.decorators, PoneAnnoAppExprs.prodleton);
		Decorator.applyDecorators(NAppExprs.decorators, PoneAppExprs.prodleton);
		Decorator.applyDecorators(NModuleStmt.decorators, PoptionalStmt.prodleton);
		Decorator.applyDecorators(NExpr.decorators, Por.prodleton);
		Decorator.applyDecorators(NExpr.decorators, Pplus.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PplusPlus.prodleton);
		Decorator.applyDecorators(NAppExpr.decorators, PpresentAppExpr.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PproductionAttributeDcl.prodleton);
		Decorator.applyDecorators(NProductionBody.decorators, PproductionBody.prodleton);
		Decorator.applyDecorators(NBlockContext.decorators, PproductionContext.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PproductionDcl.prodleton);
		Decorator.applyDecorators(NProductionLHS.decorators, PproductionLHS.prodleton);
		Decorator.applyDecorators(NProductionRHS.decorators, PproductionRHSCons.prodleton);
		Decorator.applyDecorators(NProductionRHSElem.decorators, PproductionRHSElem.prodleton);
		Decorator.applyDecorators(NProductionRHSElem.decorators, PproductionRHSElemType.prodleton);
		Decorator.applyDecorators(NProductionRHS.decorators, PproductionRHSNil.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PproductionReference.prodleton);
		Decorator.applyDecorators(NProductionSignature.decorators, PproductionSignature.prodleton);
		Decorator.applyDecorators(NProductionSignature.decorators, PproductionSignatureNoCL.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PproductionStmtAppend.prodleton);
		Decorator.applyDecorators(NProductionStmts.decorators, PproductionStmtsNil.prodleton);
		Decorator.applyDecorators(NProductionStmts.decorators, PproductionStmtsSnoc.prodleton);
		Decorator.applyDecorators(NQNameAttrOccur.decorators, PqNameAttrOccur.prodleton);
		Decorator.applyDecorators(NQName.decorators, PqNameCons.prodleton);
		Decorator.applyDecorators(NQName.decorators, PqNameError.prodleton);
		Decorator.applyDecorators(NQName.decorators, PqNameId.prodleton);
		Decorator.applyDecorators(NQNameType.decorators, PqNameTypeCons.prodleton);
		Decorator.applyDecorators(NQNameType.decorators, PqNameTypeId.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PreturnDef.prodleton);
		Decorator.applyDecorators(NRoot.decorators, Proot.prodleton);
		Decorator.applyDecorators(NAnnoAppExprs.decorators, PsnocAnnoAppExprs.prodleton);
		Decorator.applyDecorators(NAppExprs.decorators, PsnocAppExprs.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PstringConst.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PsynDecoratedAccessHandler.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PsynthesizedAttributeDef.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PterminalConstructor.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PtrueConst.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PtypeClassDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PtypeClassDclNoCL.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PinstanceDcl.prodleton);
		Decorator.applyDecorators(NAGDcl.decorators, PinstanceDclNoCL.prodleton);
		Decorator.applyDecorators(NInstanceBody.decorators, PnilInstanceBody.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PundecoratedAccessHandler.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PlengthFunction.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PtoBooleanFunction.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PtoIntFunction.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PnestedExpr.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PtoIntegerFunction.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PtoFloatFunction.prodleton);
		Decorator.applyDecorators(NExpr.decorators, PtoStringFunction.prodleton);
		Decorator.applyDecorators(NProductionStmt.decorators, PvalueEq.prodleton);
		Decorator.applyDecorators(NWithElem.decorators, PwithElement.prodleton);
		Decorator.applyDecorators(NWithElems.decorators, PwithElemsCons.prodleton);
		Decorator.applyDecorators(NWithElems.decorators, PwithElemsOne.prodleton);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:appExprApplied";
		silver.compiler.definition.core.NAnnoAppExprs.decorators.add(silver.compiler.definition.core.DappExprApplied.singleton);
		silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:appExprApplied";
		silver.compiler.definition.core.NAppExprs.decorators.add(silver.compiler.definition.core.DappExprApplied.singleton);
		silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:appExprTypereps";
		silver.compiler.definition.core.NQNameAttrOccur.occurs_syn[silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:attrDcl";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:attrDefDispatcher";
		silver.compiler.definition.env.NDclInfo.occurs_syn[silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_DclInfo] = "silver:compiler:definition:core:attrDefDispatcher";
		silver.compiler.definition.core.NQNameAttrOccur.occurs_inh[silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:attrFor";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:attributionDispatcher";
		silver.compiler.definition.env.NDclInfo.occurs_syn[silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_DclInfo] = "silver:compiler:definition:core:attributionDispatcher";
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:classHead";
		silver.compiler.definition.core.NClassBodyItem.decorators.add(silver.compiler.definition.core.DclassHead.singleton);
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:className";
		silver.compiler.definition.core.NInstanceBodyItem.decorators.add(silver.compiler.definition.core.DclassName.singleton);
		silver.compiler.definition.core.NNTDeclQualifiers.occurs_syn[silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:core:closed";
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:constraintEnv";
		silver.compiler.definition.core.NClassBodyItem.decorators.add(silver.compiler.definition.core.DconstraintEnv.singleton);
		silver.compiler.definition.core.NQNameLookup.occurs_syn[silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:core:dcls";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:decoratedAccessHandler";
		silver.compiler.definition.env.NDclInfo.occurs_syn[silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo] = "silver:compiler:definition:core:decoratedAccessHandler";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:defDispatcher";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:defLHSDispatcher";
		silver.compiler.definition.core.NDefLHS.occurs_inh[silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:defLHSattr";
		silver.compiler.definition.core.NWithElems.occurs_syn[silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems] = "silver:compiler:definition:core:envMaps";
		silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:expectedClassMembers";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:expectedClassMembers";
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:flowGraph";
		silver.compiler.definition.core.NDefLHS.occurs_syn[silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:found";
		silver.compiler.definition.core.NQNameAttrOccur.occurs_syn[silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:found";
		silver.compiler.definition.core.NQNameLookup.occurs_syn[silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:core:found";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:frameContexts";
		silver.compiler.definition.core.NInstanceBodyItem.decorators.add(silver.compiler.definition.core.DframeContexts.singleton);
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NExpr.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NProductionBody.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NProductionBody.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NProductionStmt.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAnnoAppExprs.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:freeVars";
		silver.compiler.definition.core.NAppExpr.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:freeVars";
		silver.compiler.definition.core.NAppExprs.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:freeVars";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:freeVars";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:funcAnnotations";
		silver.compiler.definition.core.NAnnoAppExprs.decorators.add(silver.compiler.definition.core.DfuncAnnotations.singleton);
		silver.compiler.definition.core.NGrammar.occurs_inh[silver_compiler_definition_core_globalImports__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:core:globalImports";
		silver.compiler.definition.core.NGrammar.decorators.add(silver.compiler.definition.core.DglobalImports.singleton);
		silver.compiler.definition.core.NRoot.occurs_inh[silver_compiler_definition_core_globalImports__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:core:globalImports";
		silver.compiler.definition.core.NRoot.decorators.add(silver.compiler.definition.core.DglobalImports.singleton);
		silver.compiler.definition.core.NGrammar.occurs_inh[silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:core:grammarDependencies";
		silver.compiler.definition.core.NGrammar.decorators.add(silver.compiler.definition.core.DgrammarDependencies.singleton);
		silver.compiler.definition.core.NModuleExpr.occurs_inh[silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:core:grammarDependencies";
		silver.compiler.definition.core.NModuleExpr.decorators.add(silver.compiler.definition.core.DgrammarDependencies.singleton);
		silver.compiler.definition.core.NRoot.occurs_inh[silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:core:grammarDependencies";
		silver.compiler.definition.core.NRoot.decorators.add(silver.compiler.definition.core.DgrammarDependencies.singleton);
		silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAGDcl.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NClassBodyItem.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NExpr.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NGrammar.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NGrammar.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NInstanceBodyItem.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NModuleExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NModuleExpr.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NProductionLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NProductionLHS.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NProductionStmt.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NRoot.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NRoot.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_definition_core_hasPartialSignature__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:hasPartialSignature";
		silver.compiler.definition.core.NProductionRHS.occurs_syn[silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:core:inputElements";
		silver.compiler.definition.core.NProductionRHSElem.occurs_syn[silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:core:inputElements";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:instanceType";
		silver.compiler.definition.core.NInstanceBodyItem.decorators.add(silver.compiler.definition.core.DinstanceType.singleton);
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:isRoot";
		silver.compiler.definition.core.NExpr.decorators.add(silver.compiler.definition.core.DisRoot.singleton);
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:lazyApplication";
		silver.compiler.definition.type.NType.occurs_syn[silver_compiler_definition_core_lengthDispatcher__ON__silver_compiler_definition_type_Type] = "silver:compiler:definition:core:lengthDispatcher";
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:lhsNtName";
		silver.compiler.definition.core.NQName.occurs_syn[silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:lookupAttribute";
		silver.compiler.definition.core.NQName.occurs_syn[silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:lookupType";
		silver.compiler.definition.core.NQNameType.occurs_syn[silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:core:lookupType";
		silver.compiler.definition.core.NQName.occurs_syn[silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:lookupValue";
		silver.compiler.definition.core.NDefLHS.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:name";
		silver.compiler.definition.core.NName.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:core:name";
		silver.compiler.definition.core.NQName.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:name";
		silver.compiler.definition.core.NQNameAttrOccur.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:name";
		silver.compiler.definition.core.NQNameType.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:core:name";
		silver.compiler.definition.core.NFunctionSignature.occurs_syn[silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:core:namedSignature";
		silver.compiler.definition.core.NProductionSignature.occurs_syn[silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:core:namedSignature";
		silver.compiler.definition.core.NNameList.occurs_syn[silver_compiler_definition_core_names__ON__silver_compiler_definition_core_NameList] = "silver:compiler:definition:core:names";
		silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:originRuleDefs";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:core:originRules";
		silver.compiler.definition.core.NExpr.decorators.add(silver.compiler.definition.core.DoriginRules.singleton);
		silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:originRules";
		silver.compiler.definition.core.NProductionStmt.decorators.add(silver.compiler.definition.core.DoriginRules.singleton);
		silver.compiler.definition.core.NFunctionLHS.occurs_syn[silver_compiler_definition_core_outputElement__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:core:outputElement";
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:permitForward";
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:permitLocalAttributes";
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:permitProductionAttributes";
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:permitReturn";
		silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:productionAttributes";
		silver.compiler.definition.core.NQName.occurs_syn[silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:qNameType";
		silver.compiler.definition.env.NValueDclInfo.occurs_syn[silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = "silver:compiler:definition:core:refDispatcher";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:remainingFuncAnnotations";
		silver.compiler.definition.core.NFunctionSignature.occurs_inh[silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:core:signatureName";
		silver.compiler.definition.core.NProductionSignature.occurs_inh[silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:core:signatureName";
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:core:signature";
		silver.compiler.definition.core.NNTDeclQualifiers.occurs_syn[silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:core:tracked";
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:definition:core:undecoratedAccessHandler";
		silver.compiler.definition.env.NDclInfo.occurs_syn[silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo] = "silver:compiler:definition:core:undecoratedAccessHandler";
		silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:core:uniqueSignificantExpression";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:classMembers";
		silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAGDcl.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NExpr.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NGrammar.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NGrammar.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NInstanceBodyItem.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NModuleExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NModuleExpr.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NModuleStmt.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NModuleStmt.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NRoot.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NRoot.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NModuleStmt.occurs_syn[silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:env:condBuild";
		silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAGDcl.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NClassBodyItem.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NExpr.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NGrammar.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NGrammar.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NProductionStmt.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NRoot.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NRoot.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NQNameLookup.occurs_syn[silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:env:dcl";
		silver.compiler.definition.core.NInstanceBody.occurs_syn[silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:definedMembers";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NAGDcls.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NFunctionSignature.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NGrammar.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NModule.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NModuleExpr.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NProductionLHS.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NProductionRHS.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NProductionRHSElem.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NProductionSignature.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NProductionBody.occurs_syn[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:uniqueSignificantExpression";
		silver.compiler.definition.core.NProductionStmts.occurs_syn[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:uniqueSignificantExpression";
		silver.compiler.definition.core.NProductionBody.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NProductionBody.occurs_syn[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:productionAttributes";
		silver.compiler.definition.core.NProductionStmts.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NProductionStmts.occurs_syn[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:productionAttributes";
		silver.compiler.definition.core.NRoot.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAGDcl.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NClassBodyItem.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NExpr.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NGrammar.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NGrammar.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NInstanceBodyItem.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NProductionBody.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NProductionBody.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NProductionLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NProductionLHS.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NProductionStmt.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NQName.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NQName.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NQNameAttrOccur.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NQNameAttrOccur.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NQNameType.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NQNameType.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NRoot.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NRoot.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NModuleStmt.occurs_syn[silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:env:exportedGrammars";
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.core.NQNameLookup.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:moduleNames";
		silver.compiler.definition.core.NModuleExpr.occurs_syn[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:env:moduleNames";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:env:occursDefs";
		silver.compiler.definition.core.NAGDcls.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:occursDefs";
		silver.compiler.definition.core.NGrammar.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:env:occursDefs";
		silver.compiler.definition.core.NModule.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module] = "silver:compiler:definition:env:occursDefs";
		silver.compiler.definition.core.NModuleExpr.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:env:occursDefs";
		silver.compiler.definition.core.NRoot.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:env:occursDefs";
		silver.compiler.definition.core.NModuleStmt.occurs_syn[silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:env:optionalGrammars";
		silver.compiler.definition.core.NProductionLHS.occurs_syn[silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:outputElement";
		silver.compiler.definition.core.NQNameLookup.occurs_syn[silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup] = "silver:compiler:definition:env:typeScheme";
		silver.compiler.definition.core.NGrammar.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NGrammar.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NDefLHS.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:type:typerep";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:type:typerep";
		silver.compiler.definition.core.NQNameAttrOccur.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:type:typerep";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = "silver:langutil:errors";
		silver.compiler.definition.core.NAGDcls.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls] = "silver:langutil:errors";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:langutil:errors";
		silver.compiler.definition.core.NAnnoExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr] = "silver:langutil:errors";
		silver.compiler.definition.core.NAppExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr] = "silver:langutil:errors";
		silver.compiler.definition.core.NAppExprs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] = "silver:langutil:errors";
		silver.compiler.definition.core.NAspectFunctionLHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AspectFunctionLHS] = "silver:langutil:errors";
		silver.compiler.definition.core.NAspectFunctionSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AspectFunctionSignature] = "silver:langutil:errors";
		silver.compiler.definition.core.NAspectProductionLHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:langutil:errors";
		silver.compiler.definition.core.NAspectProductionSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:langutil:errors";
		silver.compiler.definition.core.NAspectRHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHS] = "silver:langutil:errors";
		silver.compiler.definition.core.NAspectRHSElem.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:langutil:errors";
		silver.compiler.definition.core.NClassBody.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody] = "silver:langutil:errors";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:langutil:errors";
		silver.compiler.definition.core.NDefLHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = "silver:langutil:errors";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = "silver:langutil:errors";
		silver.compiler.definition.core.NExprInh.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh] = "silver:langutil:errors";
		silver.compiler.definition.core.NExprInhs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs] = "silver:langutil:errors";
		silver.compiler.definition.core.NExprLHSExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:langutil:errors";
		silver.compiler.definition.core.NExprs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_Exprs] = "silver:langutil:errors";
		silver.compiler.definition.core.NForwardInh.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh] = "silver:langutil:errors";
		silver.compiler.definition.core.NForwardInhs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInhs] = "silver:langutil:errors";
		silver.compiler.definition.core.NForwardLHSExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ForwardLHSExpr] = "silver:langutil:errors";
		silver.compiler.definition.core.NFunctionLHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS] = "silver:langutil:errors";
		silver.compiler.definition.core.NFunctionSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature] = "silver:langutil:errors";
		silver.compiler.definition.core.NGrammar.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_Grammar] = "silver:langutil:errors";
		silver.compiler.definition.core.NGrammarDcl.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl] = "silver:langutil:errors";
		silver.compiler.definition.core.NImportStmt.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt] = "silver:langutil:errors";
		silver.compiler.definition.core.NImportStmts.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts] = "silver:langutil:errors";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:langutil:errors";
		silver.compiler.definition.core.NModule.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_Module] = "silver:langutil:errors";
		silver.compiler.definition.core.NModuleExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] = "silver:langutil:errors";
		silver.compiler.definition.core.NModuleName.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ModuleName] = "silver:langutil:errors";
		silver.compiler.definition.core.NModuleStmt.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt] = "silver:langutil:errors";
		silver.compiler.definition.core.NModuleStmts.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmts] = "silver:langutil:errors";
		silver.compiler.definition.core.NNTDeclQualifiers.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:langutil:errors";
		silver.compiler.definition.core.NNameList.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_NameList] = "silver:langutil:errors";
		silver.compiler.definition.core.NNonterminalModifier.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:langutil:errors";
		silver.compiler.definition.core.NNonterminalModifiers.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifiers] = "silver:langutil:errors";
		silver.compiler.definition.core.NProductionBody.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody] = "silver:langutil:errors";
		silver.compiler.definition.core.NProductionLHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] = "silver:langutil:errors";
		silver.compiler.definition.core.NProductionRHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS] = "silver:langutil:errors";
		silver.compiler.definition.core.NProductionRHSElem.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:langutil:errors";
		silver.compiler.definition.core.NProductionSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature] = "silver:langutil:errors";
		silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = "silver:langutil:errors";
		silver.compiler.definition.core.NProductionStmts.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts] = "silver:langutil:errors";
		silver.compiler.definition.core.NQNameAttrOccur.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:langutil:errors";
		silver.compiler.definition.core.NQNameLookup.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] = "silver:langutil:errors";
		silver.compiler.definition.core.NRoot.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_Root] = "silver:langutil:errors";
		silver.compiler.definition.core.NWithElem.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_WithElem] = "silver:langutil:errors";
		silver.compiler.definition.core.NWithElems.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_WithElems] = "silver:langutil:errors";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAGDcls.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAnnoAppExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAnnoExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAppExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAppExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAspectFunctionLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AspectFunctionLHS] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAspectFunctionSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AspectFunctionSignature] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAspectProductionLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAspectProductionSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAspectRHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAspectRHSElem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:langutil:unparse";
		silver.compiler.definition.core.NClassBody.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody] = "silver:langutil:unparse";
		silver.compiler.definition.core.NClassBodyItem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:langutil:unparse";
		silver.compiler.definition.core.NDefLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = "silver:langutil:unparse";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = "silver:langutil:unparse";
		silver.compiler.definition.core.NExprInh.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh] = "silver:langutil:unparse";
		silver.compiler.definition.core.NExprInhs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = "silver:langutil:unparse";
		silver.compiler.definition.core.NExprLHSExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:langutil:unparse";
		silver.compiler.definition.core.NExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs] = "silver:langutil:unparse";
		silver.compiler.definition.core.NForwardInh.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardInh] = "silver:langutil:unparse";
		silver.compiler.definition.core.NForwardInhs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardInhs] = "silver:langutil:unparse";
		silver.compiler.definition.core.NForwardLHSExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardLHSExpr] = "silver:langutil:unparse";
		silver.compiler.definition.core.NFunctionLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionLHS] = "silver:langutil:unparse";
		silver.compiler.definition.core.NFunctionSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionSignature] = "silver:langutil:unparse";
		silver.compiler.definition.core.NGrammarDcl.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_GrammarDcl] = "silver:langutil:unparse";
		silver.compiler.definition.core.NImportStmt.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ImportStmt] = "silver:langutil:unparse";
		silver.compiler.definition.core.NImportStmts.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ImportStmts] = "silver:langutil:unparse";
		silver.compiler.definition.core.NInstanceBody.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody] = "silver:langutil:unparse";
		silver.compiler.definition.core.NInstanceBodyItem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:langutil:unparse";
		silver.compiler.definition.core.NModuleExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr] = "silver:langutil:unparse";
		silver.compiler.definition.core.NModuleName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleName] = "silver:langutil:unparse";
		silver.compiler.definition.core.NModuleStmt.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmt] = "silver:langutil:unparse";
		silver.compiler.definition.core.NModuleStmts.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmts] = "silver:langutil:unparse";
		silver.compiler.definition.core.NNTDeclQualifiers.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:langutil:unparse";
		silver.compiler.definition.core.NName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = "silver:langutil:unparse";
		silver.compiler.definition.core.NNameList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_NameList] = "silver:langutil:unparse";
		silver.compiler.definition.core.NNonterminalModifier.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:langutil:unparse";
		silver.compiler.definition.core.NNonterminalModifierList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList] = "silver:langutil:unparse";
		silver.compiler.definition.core.NNonterminalModifiers.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers] = "silver:langutil:unparse";
		silver.compiler.definition.core.NProductionBody.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody] = "silver:langutil:unparse";
		silver.compiler.definition.core.NProductionLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS] = "silver:langutil:unparse";
		silver.compiler.definition.core.NProductionRHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS] = "silver:langutil:unparse";
		silver.compiler.definition.core.NProductionRHSElem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:langutil:unparse";
		silver.compiler.definition.core.NProductionSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature] = "silver:langutil:unparse";
		silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = "silver:langutil:unparse";
		silver.compiler.definition.core.NProductionStmts.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts] = "silver:langutil:unparse";
		silver.compiler.definition.core.NQName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = "silver:langutil:unparse";
		silver.compiler.definition.core.NQNameAttrOccur.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:langutil:unparse";
		silver.compiler.definition.core.NQNameType.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType] = "silver:langutil:unparse";
		silver.compiler.definition.core.NRoot.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Root] = "silver:langutil:unparse";
		silver.compiler.definition.core.NWithElem.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_WithElem] = "silver:langutil:unparse";
		silver.compiler.definition.core.NWithElems.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems] = "silver:langutil:unparse";
		silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAGDcl.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAGDcl.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAGDcl.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAGDcls.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAGDcls.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAGDcls.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAGDcls.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAGDcls.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAGDcls.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAGDcls.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAGDcls.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAGDcls.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAGDcls.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAGDcls.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AGDcls] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAGDcls.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAnnoAppExprs.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAnnoAppExprs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAnnoAppExprs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAnnoAppExprs.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAnnoAppExprs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAnnoAppExprs.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAnnoAppExprs.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAnnoExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAnnoExpr.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAnnoExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAnnoExpr.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAnnoExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAnnoExpr.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAnnoExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAnnoExpr.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAnnoExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAnnoExpr.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAnnoExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoExpr] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAnnoExpr.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAppExpr.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAppExpr.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAppExpr.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAppExpr.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAppExpr.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAppExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAppExpr.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAppExprs.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAppExprs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAppExprs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAppExprs.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAppExprs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAppExprs.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAppExprs.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAspectFunctionLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectFunctionLHS] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAspectFunctionLHS.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAspectFunctionLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectFunctionLHS] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAspectFunctionLHS.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAspectFunctionLHS.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectFunctionLHS] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAspectFunctionLHS.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAspectFunctionLHS.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectFunctionLHS] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAspectFunctionLHS.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAspectFunctionLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectFunctionLHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAspectFunctionLHS.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAspectFunctionLHS.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectFunctionLHS] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAspectFunctionLHS.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAspectFunctionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectFunctionSignature] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAspectFunctionSignature.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAspectFunctionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectFunctionSignature] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAspectFunctionSignature.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAspectFunctionSignature.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectFunctionSignature] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAspectFunctionSignature.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAspectFunctionSignature.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectFunctionSignature] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAspectFunctionSignature.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAspectFunctionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectFunctionSignature] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAspectFunctionSignature.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAspectFunctionSignature.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectFunctionSignature] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAspectFunctionSignature.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAspectProductionLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAspectProductionLHS.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAspectProductionLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAspectProductionLHS.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAspectProductionLHS.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAspectProductionLHS.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAspectProductionLHS.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAspectProductionLHS.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAspectProductionLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAspectProductionLHS.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAspectProductionLHS.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectProductionLHS] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAspectProductionLHS.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAspectProductionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAspectProductionSignature.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAspectProductionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAspectProductionSignature.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAspectProductionSignature.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAspectProductionSignature.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAspectProductionSignature.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAspectProductionSignature.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAspectProductionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAspectProductionSignature.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAspectProductionSignature.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectProductionSignature] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAspectProductionSignature.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAspectRHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectRHS] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAspectRHS.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAspectRHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHS] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAspectRHS.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAspectRHS.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectRHS] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAspectRHS.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAspectRHS.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectRHS] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAspectRHS.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAspectRHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectRHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAspectRHS.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAspectRHS.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectRHS] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAspectRHS.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NAspectRHSElem.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NAspectRHSElem.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NAspectRHSElem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NAspectRHSElem.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NAspectRHSElem.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NAspectRHSElem.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NAspectRHSElem.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NAspectRHSElem.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NAspectRHSElem.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NAspectRHSElem.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NAspectRHSElem.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectRHSElem] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NAspectRHSElem.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NClassBody.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NClassBody.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NClassBody.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NClassBody.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NClassBody.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NClassBody.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:classHead";
		silver.compiler.definition.core.NClassBody.decorators.add(silver.compiler.definition.core.DclassHead.singleton);
		silver.compiler.definition.core.NClassBody.occurs_inh[silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:core:constraintEnv";
		silver.compiler.definition.core.NClassBody.decorators.add(silver.compiler.definition.core.DconstraintEnv.singleton);
		silver.compiler.definition.core.NClassBody.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:defs";
		silver.compiler.definition.core.NClassBody.occurs_syn[silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody] = "silver:compiler:definition:env:classMembers";
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NClassBodyItem.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NClassBodyItem.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NClassBodyItem.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ClassBodyItem] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NClassBodyItem.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NDefLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NDefLHS.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NDefLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NDefLHS.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NDefLHS.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NDefLHS.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NDefLHS.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NDefLHS.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NDefLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NDefLHS.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NDefLHS.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NDefLHS.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NExpr.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NExprInh.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NExprInh.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NExprInh.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NExprInh.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NExprInh.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NExprInh.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NExprInh.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NExprInh.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NExprInh.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NExprInh.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NExprInh.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NExprInh.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NExprInh.occurs_inh[silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprInh] = "silver:compiler:definition:core:decoratingnt";
		silver.compiler.definition.core.NExprInh.decorators.add(silver.compiler.definition.core.Ddecoratingnt.singleton);
		silver.compiler.definition.core.NExprInhs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NExprInhs.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NExprInhs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NExprInhs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NExprInhs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NExprInhs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NExprInhs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NExprInhs.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NExprInhs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NExprInhs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NExprInhs.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NExprInhs.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NExprInhs.occurs_inh[silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprInhs] = "silver:compiler:definition:core:decoratingnt";
		silver.compiler.definition.core.NExprInhs.decorators.add(silver.compiler.definition.core.Ddecoratingnt.singleton);
		silver.compiler.definition.core.NExprLHSExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NExprLHSExpr.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NExprLHSExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NExprLHSExpr.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NExprLHSExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NExprLHSExpr.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NExprLHSExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NExprLHSExpr.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NExprLHSExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NExprLHSExpr.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NExprLHSExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NExprLHSExpr.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NExprLHSExpr.occurs_inh[silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprLHSExpr] = "silver:compiler:definition:core:decoratingnt";
		silver.compiler.definition.core.NExprLHSExpr.decorators.add(silver.compiler.definition.core.Ddecoratingnt.singleton);
		silver.compiler.definition.core.NExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NExprs.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NExprs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NExprs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NExprs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NExprs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NExprs.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NExprs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NExprs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NExprs.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Exprs] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NExprs.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NForwardInh.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ForwardInh] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NForwardInh.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NForwardInh.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ForwardInh] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NForwardInh.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NForwardInh.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ForwardInh] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NForwardInh.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NForwardInh.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ForwardInh] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NForwardInh.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NForwardInh.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ForwardInh] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NForwardInh.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NForwardInh.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ForwardInh] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NForwardInh.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NForwardInhs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ForwardInhs] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NForwardInhs.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NForwardInhs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ForwardInhs] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NForwardInhs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NForwardInhs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ForwardInhs] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NForwardInhs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NForwardInhs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ForwardInhs] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NForwardInhs.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NForwardInhs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ForwardInhs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NForwardInhs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NForwardInhs.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ForwardInhs] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NForwardInhs.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NForwardLHSExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ForwardLHSExpr] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NForwardLHSExpr.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NForwardLHSExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ForwardLHSExpr] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NForwardLHSExpr.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NForwardLHSExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ForwardLHSExpr] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NForwardLHSExpr.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NForwardLHSExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ForwardLHSExpr] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NForwardLHSExpr.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NForwardLHSExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ForwardLHSExpr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NForwardLHSExpr.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NForwardLHSExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ForwardLHSExpr] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NForwardLHSExpr.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NFunctionLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NFunctionLHS.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NFunctionLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NFunctionLHS.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NFunctionLHS.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NFunctionLHS.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NFunctionLHS.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NFunctionLHS.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NFunctionLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NFunctionLHS.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NFunctionLHS.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_FunctionLHS] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NFunctionLHS.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NFunctionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NFunctionSignature.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NFunctionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NFunctionSignature.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NFunctionSignature.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NFunctionSignature.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NFunctionSignature.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NFunctionSignature.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NFunctionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NFunctionSignature.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NFunctionSignature.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_FunctionSignature] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NFunctionSignature.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NGrammarDcl.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_GrammarDcl] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NGrammarDcl.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NGrammarDcl.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_GrammarDcl] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NGrammarDcl.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NGrammarDcl.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_GrammarDcl] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NGrammarDcl.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NGrammarDcl.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_GrammarDcl] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NGrammarDcl.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NGrammarDcl.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_GrammarDcl] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NGrammarDcl.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NGrammarDcl.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_GrammarDcl] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NGrammarDcl.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NImportStmt.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NImportStmt.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NImportStmt.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NImportStmt.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NImportStmt.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NImportStmt.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NImportStmt.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NImportStmt.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NImportStmt.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NImportStmt.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NImportStmt.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ImportStmt] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NImportStmt.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NImportStmts.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NImportStmts.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NImportStmts.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NImportStmts.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NImportStmts.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NImportStmts.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NImportStmts.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NImportStmts.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NImportStmts.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NImportStmts.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NImportStmts.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ImportStmts] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NImportStmts.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NInstanceBody.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NInstanceBody.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NInstanceBody.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NInstanceBody.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NInstanceBody.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NInstanceBody.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NInstanceBody.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] = "silver:langutil:errors";
		// The class, type and contexts of the instance, copied down to each member.
		silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:className";
		silver.compiler.definition.core.NInstanceBody.decorators.add(silver.compiler.definition.core.DclassName.singleton);
		silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:instanceType";
		silver.compiler.definition.core.NInstanceBody.decorators.add(silver.compiler.definition.core.DinstanceType.singleton);
		silver.compiler.definition.core.NInstanceBody.occurs_inh[silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody] = "silver:compiler:definition:core:frameContexts";
		silver.compiler.definition.core.NInstanceBody.decorators.add(silver.compiler.definition.core.DframeContexts.singleton);
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NInstanceBodyItem.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NInstanceBodyItem.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NInstanceBodyItem.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_InstanceBodyItem] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NInstanceBodyItem.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NModuleExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NModuleExpr.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NModuleExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NModuleExpr.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NModuleExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NModuleExpr.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NModuleExpr.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleExpr] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NModuleExpr.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NModuleName.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NModuleName.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NModuleName.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NModuleName.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NModuleName.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NModuleName.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NModuleName.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NModuleName.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NModuleName.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NModuleName.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NModuleName.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleName] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NModuleName.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NModuleStmt.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NModuleStmt.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NModuleStmt.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NModuleStmt.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NModuleStmt.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NModuleStmt.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NModuleStmt.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NModuleStmt.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NModuleStmt.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleStmt] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NModuleStmt.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NModuleStmts.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleStmts] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NModuleStmts.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NModuleStmts.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleStmts] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NModuleStmts.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NModuleStmts.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleStmts] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NModuleStmts.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NModuleStmts.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmts] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NModuleStmts.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NModuleStmts.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleStmts] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NModuleStmts.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NModuleStmts.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleStmts] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NModuleStmts.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NNTDeclQualifiers.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NNTDeclQualifiers.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NNTDeclQualifiers.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NNTDeclQualifiers.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NNTDeclQualifiers.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NNTDeclQualifiers.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NNTDeclQualifiers.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NNTDeclQualifiers.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NNTDeclQualifiers.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NNTDeclQualifiers.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NNTDeclQualifiers.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NTDeclQualifiers] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NNTDeclQualifiers.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NName.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NName.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NName.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NName.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NName.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NName.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NName.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NName.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NName.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NName.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NName.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Name] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NName.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NNameList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NNameList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NNameList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NameList] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NNameList.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NNameList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NameList] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NNameList.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NNameList.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NameList] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NNameList.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NNameList.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NameList] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NNameList.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NNameList.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NameList] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NNameList.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NNonterminalModifier.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NNonterminalModifier.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NNonterminalModifier.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NNonterminalModifier.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NNonterminalModifier.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NNonterminalModifier.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NNonterminalModifier.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NNonterminalModifier.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NNonterminalModifier.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NNonterminalModifier.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NNonterminalModifier.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NNonterminalModifier.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NNonterminalModifierList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifierList] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NNonterminalModifierList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NNonterminalModifierList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NonterminalModifierList] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NNonterminalModifierList.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NNonterminalModifierList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NonterminalModifierList] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NNonterminalModifierList.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NNonterminalModifierList.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NonterminalModifierList] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NNonterminalModifierList.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NNonterminalModifierList.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NonterminalModifierList] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NNonterminalModifierList.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NNonterminalModifierList.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NonterminalModifierList] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NNonterminalModifierList.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NNonterminalModifierList.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifierList] = "silver:langutil:errors";
		silver.compiler.definition.core.NNonterminalModifiers.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifiers] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NNonterminalModifiers.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NNonterminalModifiers.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NonterminalModifiers] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NNonterminalModifiers.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NNonterminalModifiers.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NonterminalModifiers] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NNonterminalModifiers.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NNonterminalModifiers.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NonterminalModifiers] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NNonterminalModifiers.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NNonterminalModifiers.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NonterminalModifiers] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NNonterminalModifiers.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NNonterminalModifiers.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NonterminalModifiers] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NNonterminalModifiers.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NProductionBody.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NProductionBody.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NProductionBody.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NProductionBody.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NProductionBody.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NProductionBody.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NProductionBody.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionBody.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NProductionLHS.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NProductionLHS.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NProductionLHS.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NProductionLHS.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NProductionLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionLHS.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NProductionLHS.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionLHS] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NProductionLHS.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NProductionRHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NProductionRHS.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NProductionRHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NProductionRHS.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NProductionRHS.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NProductionRHS.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NProductionRHS.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NProductionRHS.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NProductionRHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionRHS.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NProductionRHS.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionRHS] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NProductionRHS.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NProductionRHSElem.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NProductionRHSElem.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NProductionRHSElem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NProductionRHSElem.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NProductionRHSElem.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NProductionRHSElem.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NProductionRHSElem.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NProductionRHSElem.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NProductionRHSElem.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionRHSElem.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NProductionRHSElem.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionRHSElem] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NProductionRHSElem.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NProductionSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NProductionSignature.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NProductionSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NProductionSignature.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NProductionSignature.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NProductionSignature.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NProductionSignature.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NProductionSignature.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NProductionSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionSignature.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NProductionSignature.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionSignature] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NProductionSignature.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NProductionStmt.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NProductionStmt.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionStmt.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NProductionStmts.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NProductionStmts.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NProductionStmts.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NProductionStmts.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NProductionStmts.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NProductionStmts.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NProductionStmts.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NProductionStmts.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NProductionStmts.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NProductionStmts.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NProductionStmts.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NProductionStmts.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NQName.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NQName.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NQName.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NQName.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NQName.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NQName.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NQName.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NQName.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NQName.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_QName] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NQName.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NQNameAttrOccur.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NQNameAttrOccur.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NQNameAttrOccur.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NQNameAttrOccur.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NQNameAttrOccur.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NQNameAttrOccur.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NQNameAttrOccur.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NQNameAttrOccur.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NQNameAttrOccur.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_QNameAttrOccur] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NQNameAttrOccur.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NQNameType.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NQNameType.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NQNameType.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NQNameType.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NQNameType.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NQNameType.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NQNameType.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NQNameType.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NQNameType.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_QNameType] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NQNameType.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NRoot.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NRoot.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NRoot.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Root] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NRoot.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NWithElem.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_WithElem] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NWithElem.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NWithElem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_WithElem] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NWithElem.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NWithElem.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_WithElem] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NWithElem.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NWithElem.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_WithElem] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NWithElem.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NWithElem.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_WithElem] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NWithElem.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NWithElem.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_WithElem] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NWithElem.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.NWithElems.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_core_WithElems] = "silver:compiler:definition:env:env";
		silver.compiler.definition.core.NWithElems.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.core.NWithElems.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_WithElems] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.core.NWithElems.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.core.NWithElems.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_core_WithElems] = "silver:compiler:definition:env:config";
		silver.compiler.definition.core.NWithElems.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.core.NWithElems.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_WithElems] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.core.NWithElems.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.core.NWithElems.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_WithElems] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NWithElems.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.definition.core.NWithElems.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_WithElems] = "silver:compiler:definition:core:frame";
		silver.compiler.definition.core.NWithElems.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.definition.core.PinstanceBodyItem.occurs_local[silver_compiler_definition_core_InstanceDcl_sv_136_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:136:2:cmDefs";
		silver.compiler.definition.core.PinstanceBodyItem.occurs_local[silver_compiler_definition_core_InstanceDcl_sv_140_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:140:2:cmOccursDefs";
		silver.compiler.definition.core.PinstanceBodyItem.occurs_local[silver_compiler_definition_core_InstanceDcl_sv_154_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:154:2:myFlow";
		silver.compiler.definition.core.PinstanceBodyItem.occurs_local[silver_compiler_definition_core_InstanceDcl_sv_155_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:155:2:myProds";
		silver.compiler.definition.core.PinstanceBodyItem.occurs_local[silver_compiler_definition_core_InstanceDcl_sv_157_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:InstanceDcl_sv:157:2:myFlowGraph";
		silver.compiler.definition.core.PlhsDefLHS.occurs_local[silver_compiler_definition_core_ProductionBody_sv_363_2_existingProblems__ON__silver_compiler_definition_core_lhsDefLHS] = "silver:compiler:definition:core:lhsDefLHS:local:silver:compiler:definition:core:ProductionBody_sv:363:2:existingProblems";
		silver.compiler.definition.core.PconstraintClassBodyItem.occurs_local[silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem] = "silver:compiler:definition:core:constraintClassBodyItem:local:silver:compiler:definition:core:boundVars";
		silver.compiler.definition.core.PinstanceBodyItem.occurs_local[silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:boundVars";
		silver.compiler.definition.core.PfunctionReference.localInheritedAttributes[silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_functionReference] = new Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		silver.compiler.definition.core.PfunctionReference.occurs_local[silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_functionReference] = "silver:compiler:definition:core:functionReference:local:silver:compiler:definition:core:contexts";
		silver.compiler.definition.core.PglobalValueReference.localInheritedAttributes[silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference] = new Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		silver.compiler.definition.core.PglobalValueReference.occurs_local[silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference] = "silver:compiler:definition:core:globalValueReference:local:silver:compiler:definition:core:contexts";
		silver.compiler.definition.core.PclassMemberReference.localInheritedAttributes[silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference] = new Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		silver.compiler.definition.core.PclassMemberReference.occurs_local[silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference] = "silver:compiler:definition:core:classMemberReference:local:silver:compiler:definition:core:contexts";
		silver.compiler.definition.core.PproductionReference.localInheritedAttributes[silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_productionReference] = new Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
		silver.compiler.definition.core.PproductionReference.occurs_local[silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_productionReference] = "silver:compiler:definition:core:productionReference:local:silver:compiler:definition:core:contexts";
		silver.compiler.definition.core.PattributeDclInh.occurs_local[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_attributeDclInh] = "silver:compiler:definition:core:attributeDclInh:local:silver:compiler:definition:core:fName";
		silver.compiler.definition.core.PconstraintClassBodyItem.occurs_local[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem] = "silver:compiler:definition:core:constraintClassBodyItem:local:silver:compiler:definition:core:fName";
		silver.compiler.definition.core.PproductionDcl.occurs_local[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_productionDcl] = "silver:compiler:definition:core:productionDcl:local:silver:compiler:definition:core:fName";
		silver.compiler.definition.core.PaspectProductionDcl.occurs_local[silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl] = "silver:compiler:definition:core:aspectProductionDcl:local:silver:compiler:definition:core:namedSig";
		silver.compiler.definition.core.PaspectFunctionDcl.occurs_local[silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectFunctionDcl] = "silver:compiler:definition:core:aspectFunctionDcl:local:silver:compiler:definition:core:namedSig";
		silver.compiler.definition.core.PlocalAttributeDcl.occurs_local[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_localAttributeDcl] = "silver:compiler:definition:core:localAttributeDcl:local:silver:compiler:definition:core:fName";
		silver.compiler.definition.core.PproductionAttributeDcl.occurs_local[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_productionAttributeDcl] = "silver:compiler:definition:core:productionAttributeDcl:local:silver:compiler:definition:core:fName";
		silver.compiler.definition.core.PannoAccessHandler.occurs_local[silver_compiler_definition_core_index__ON__silver_compiler_definition_core_annoAccessHandler] = "silver:compiler:definition:core:annoAccessHandler:local:silver:compiler:definition:core:index";
		silver.compiler.definition.core.PinstanceBodyItem.occurs_local[silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:instSubst";
		silver.compiler.definition.core.PmoduleHidingWith.occurs_local[silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith] = "silver:compiler:definition:core:moduleHidingWith:local:silver:compiler:definition:core:m";
		silver.compiler.definition.core.PinstanceBodyItem.occurs_local[silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:memberContexts";
		silver.compiler.definition.core.PinstanceBodyItem.occurs_local[silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:memberSkolemVars";
		silver.compiler.definition.core.PproductionDcl.occurs_local[silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl] = "silver:compiler:definition:core:productionDcl:local:silver:compiler:definition:core:namedSig";
		silver.compiler.definition.core.PfunctionReference.occurs_local[silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_functionReference] = "silver:compiler:definition:core:functionReference:local:silver:compiler:definition:core:typeScheme";
		silver.compiler.definition.core.PglobalValueReference.occurs_local[silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_globalValueReference] = "silver:compiler:definition:core:globalValueReference:local:silver:compiler:definition:core:typeScheme";
		silver.compiler.definition.core.PclassMemberReference.occurs_local[silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_classMemberReference] = "silver:compiler:definition:core:classMemberReference:local:silver:compiler:definition:core:typeScheme";
		silver.compiler.definition.core.PinstanceBodyItem.occurs_local[silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem] = "silver:compiler:definition:core:instanceBodyItem:local:silver:compiler:definition:core:typeScheme";
		silver.compiler.definition.core.PproductionReference.occurs_local[silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_productionReference] = "silver:compiler:definition:core:productionReference:local:silver:compiler:definition:core:typeScheme";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TForwards_kwd.terminalton);
		RTTIManager.registerTerminal(TGrammar_kwd.terminalton);
		RTTIManager.registerTerminal(TNonTerminal_kwd.terminalton);
		RTTIManager.registerTerminal(TTo_kwd.terminalton);
		RTTIManager.registerTerminal(TAbstract_kwd.terminalton);
		RTTIManager.registerTerminal(TAnd_t.terminalton);
		RTTIManager.registerTerminal(TAnnotation_kwd.terminalton);
		RTTIManager.registerTerminal(TAs_kwd.terminalton);
		RTTIManager.registerTerminal(TAspect_kwd.terminalton);
		RTTIManager.registerTerminal(TAttachNote_kwd.terminalton);
		RTTIManager.registerTerminal(TAttribute_kwd.terminalton);
		RTTIManager.registerTerminal(TCCEQ_t.terminalton);
		RTTIManager.registerTerminal(TClass_kwd.terminalton);
		RTTIManager.registerTerminal(TClosed_kwd.terminalton);
		RTTIManager.registerTerminal(TColonColon_t.terminalton);
		RTTIManager.registerTerminal(TColon_t.terminalton);
		RTTIManager.registerTerminal(TComma_t.terminalton);
		RTTIManager.registerTerminal(TCtxArrow_t.terminalton);
		RTTIManager.registerTerminal(TDecorate_kwd.terminalton);
		RTTIManager.registerTerminal(TDivide_t.terminalton);
		RTTIManager.registerTerminal(TDot_t.terminalton);
		RTTIManager.registerTerminal(TEQEQ_t.terminalton);
		RTTIManager.registerTerminal(TElse_kwd.terminalton);
		RTTIManager.registerTerminal(TEnd_kwd.terminalton);
		RTTIManager.registerTerminal(TEqual_t.terminalton);
		RTTIManager.registerTerminal(TFalse_kwd.terminalton);
		RTTIManager.registerTerminal(TFloat_t.terminalton);
		RTTIManager.registerTerminal(TForward_kwd.terminalton);
		RTTIManager.registerTerminal(TFunction_kwd.terminalton);
		RTTIManager.registerTerminal(TGTEQ_t.terminalton);
		RTTIManager.registerTerminal(TGT_t.terminalton);
		RTTIManager.registerTerminal(TGlobal_kwd.terminalton);
		RTTIManager.registerTerminal(THiding_kwd.terminalton);
		RTTIManager.registerTerminal(TIdLower_t.terminalton);
		RTTIManager.registerTerminal(TIdUpper_t.terminalton);
		RTTIManager.registerTerminal(TIf_kwd.terminalton);
		RTTIManager.registerTerminal(TImport_kwd.terminalton);
		RTTIManager.registerTerminal(TInherited_kwd.terminalton);
		RTTIManager.registerTerminal(TInstance_kwd.terminalton);
		RTTIManager.registerTerminal(TInt_t.terminalton);
		RTTIManager.registerTerminal(TLCurly_t.terminalton);
		RTTIManager.registerTerminal(TLParen_t.terminalton);
		RTTIManager.registerTerminal(TLT_t.terminalton);
		RTTIManager.registerTerminal(TLength_kwd.terminalton);
		RTTIManager.registerTerminal(TLocal_kwd.terminalton);
		RTTIManager.registerTerminal(TMinus_t.terminalton);
		RTTIManager.registerTerminal(TModulus_t.terminalton);
		RTTIManager.registerTerminal(TMultiply_t.terminalton);
		RTTIManager.registerTerminal(TNot_t.terminalton);
		RTTIManager.registerTerminal(TOccurs_kwd.terminalton);
		RTTIManager.registerTerminal(TOn_kwd.terminalton);
		RTTIManager.registerTerminal(TOptional_kwd.terminalton);
		RTTIManager.registerTerminal(TOr_t.terminalton);
		RTTIManager.registerTerminal(TPlusPlus_t.terminalton);
		RTTIManager.registerTerminal(TPlus_t.terminalton);
		RTTIManager.registerTerminal(TProduction_kwd.terminalton);
		RTTIManager.registerTerminal(TRCurly_t.terminalton);
		RTTIManager.registerTerminal(TRParen_t.terminalton);
		RTTIManager.registerTerminal(TReturn_kwd.terminalton);
		RTTIManager.registerTerminal(TSemi_t.terminalton);
		RTTIManager.registerTerminal(TString_t.terminalton);
		RTTIManager.registerTerminal(TSynthesized_kwd.terminalton);
		RTTIManager.registerTerminal(TTerminal_kwd.terminalton);
		RTTIManager.registerTerminal(TThen_kwd.terminalton);
		RTTIManager.registerTerminal(TToBoolean_kwd.terminalton);
		RTTIManager.registerTerminal(TToFloat_kwd.terminalton);
		RTTIManager.registerTerminal(TToInt_kwd.terminalton);
		RTTIManager.registerTerminal(TToInteger_kwd.terminalton);
		RTTIManager.registerTerminal(TToString_kwd.terminalton);
		RTTIManager.registerTerminal(TTrue_kwd.terminalton);
		RTTIManager.registerTerminal(TType_t.terminalton);
		RTTIManager.registerTerminal(TUnderScore_t.terminalton);
		RTTIManager.registerTerminal(TWith_kwd.terminalton);
		RTTIManager.registerNonterminal(NAGDcl.nonterminalton);
		PannotateDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PannotateDcl.prodleton);
		PappendAGDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PappendAGDcl.prodleton);
		// ---- Two declarations joined declare what each declares (the convenience declarations of
		// the add-ons forward to such joins): top.defs := h.defs ++ t.defs; top.occursDefs := h.occursDefs ++ t.occursDefs;
		for (final int attr : new int[] { silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl, silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl }) {
			if (PappendAGDcl.synthesizedAttributes[attr] == null) {
				PappendAGDcl.synthesizedAttributes[attr] = attr == silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl ? new silver.compiler.definition.env.CAdefs(attr) : new silver.compiler.definition.env.CAoccursDefs(attr);
			}
			((common.CollectionAttribute) PappendAGDcl.synthesizedAttributes[attr]).setBase(new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return common.AppendCell.append((common.ConsCell) context.childDecorated(0).synthesized(attr), (common.ConsCell) context.childDecorated(1).synthesized(attr));
				}
			});
		}
		// ---- end of the block
		PaspectFunctionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectFunctionDcl.prodleton);
		PaspectProductionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectProductionDcl.prodleton);
		PattributeDclInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclInh.prodleton);
		PattributeDclSyn.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclSyn.prodleton);
		PattributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributionDcl.prodleton);
		PdefaultAttributionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdefaultAttributionDcl.prodleton);
		PdefsAGDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdefsAGDcl.prodleton);
		PemptyAGDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PemptyAGDcl.prodleton);
		PerrorAGDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorAGDcl.prodleton);
		PfunctionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctionDcl.prodleton);
		PglobalValueDclConcrete.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PglobalValueDclConcrete.prodleton);
		PglobalValueDclConcreteNoCL.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PglobalValueDclConcreteNoCL.prodleton);
		PjarNameDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PjarNameDcl.prodleton);
		PnonterminalDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnonterminalDcl.prodleton);
		PproductionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionDcl.prodleton);
		PtypeClassDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtypeClassDcl.prodleton);
		RTTIManager.registerNonterminal(NAGDcls.nonterminalton);
		PconsAGDcls.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsAGDcls.prodleton);
		PnilAGDcls.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilAGDcls.prodleton);
		RTTIManager.registerNonterminal(NAnnoAppExprs.nonterminalton);
		PemptyAnnoAppExprs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PemptyAnnoAppExprs.prodleton);
		PoneAnnoAppExprs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoneAnnoAppExprs.prodleton);
		PsnocAnnoAppExprs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsnocAnnoAppExprs.prodleton);
		RTTIManager.registerNonterminal(NAnnoExpr.nonterminalton);
		PannoExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PannoExpr.prodleton);
		RTTIManager.registerNonterminal(NAppExpr.nonterminalton);
		PmissingAppExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmissingAppExpr.prodleton);
		PpresentAppExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpresentAppExpr.prodleton);
		RTTIManager.registerNonterminal(NAppExprs.nonterminalton);
		PemptyAppExprs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PemptyAppExprs.prodleton);
		PoneAppExprs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoneAppExprs.prodleton);
		PsnocAppExprs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsnocAppExprs.prodleton);
		RTTIManager.registerNonterminal(NAspectFunctionLHS.nonterminalton);
		PfunctionLHSType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctionLHSType.prodleton);
		RTTIManager.registerNonterminal(NAspectFunctionSignature.nonterminalton);
		PaspectFunctionSignature.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectFunctionSignature.prodleton);
		RTTIManager.registerNonterminal(NAspectProductionLHS.nonterminalton);
		PaspectProductionLHSFull.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectProductionLHSFull.prodleton);
		PaspectProductionLHSId.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectProductionLHSId.prodleton);
		RTTIManager.registerNonterminal(NAspectProductionSignature.nonterminalton);
		PaspectProductionSignature.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectProductionSignature.prodleton);
		RTTIManager.registerNonterminal(NAspectRHS.nonterminalton);
		PaspectRHSElemCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectRHSElemCons.prodleton);
		PaspectRHSElemNil.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectRHSElemNil.prodleton);
		RTTIManager.registerNonterminal(NAspectRHSElem.nonterminalton);
		PaspectRHSElemFull.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectRHSElemFull.prodleton);
		PaspectRHSElemId.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectRHSElemId.prodleton);
		PaspectRHSElemNone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectRHSElemNone.prodleton);
		RTTIManager.registerNonterminal(NBlockContext.nonterminalton);
		PaspectProductionContext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaspectProductionContext.prodleton);
		PbogusContext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbogusContext.prodleton);
		PfunctionContext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctionContext.prodleton);
		PglobalExprContext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PglobalExprContext.prodleton);
		PinLambdaContext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinLambdaContext.prodleton);
		PproductionContext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionContext.prodleton);
		RTTIManager.registerNonterminal(NClassBody.nonterminalton);
		PconsClassBody.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsClassBody.prodleton);
		PnilClassBody.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilClassBody.prodleton);
		RTTIManager.registerNonterminal(NClassBodyItem.nonterminalton);
		PclassBodyItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PclassBodyItem.prodleton);
		PconstraintClassBodyItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconstraintClassBodyItem.prodleton);
		PdefaultConstraintClassBodyItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdefaultConstraintClassBodyItem.prodleton);
		PdefaultClassBodyItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdefaultClassBodyItem.prodleton);
		RTTIManager.registerNonterminal(NDefLHS.nonterminalton);
		PconcreteDefLHS.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconcreteDefLHS.prodleton);
		PerrorDefLHS.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorDefLHS.prodleton);
		PlhsDefLHS.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlhsDefLHS.prodleton);
		RTTIManager.registerNonterminal(NExpr.nonterminalton);
		Paccess.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Paccess.prodleton);
		PaccessBounceDecorate.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaccessBounceDecorate.prodleton);
		Pand.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pand.prodleton);
		PannoAccessHandler.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PannoAccessHandler.prodleton);
		PapplicationEmpty.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PapplicationEmpty.prodleton);
		PapplicationExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PapplicationExpr.prodleton);
		PbaseExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbaseExpr.prodleton);
		PdecorateExprWith.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdecorateExprWith.prodleton);
		PdecorateExprWithEmpty.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdecorateExprWithEmpty.prodleton);
		Pdivide.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pdivide.prodleton);
		Pmultiply.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pmultiply.prodleton);
		PeqOp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PeqOp.prodleton);
		PerrorDecoratedAccessHandler.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorDecoratedAccessHandler.prodleton);
		PterminalAccessHandler.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalAccessHandler.prodleton);
		PerrorExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorExpr.prodleton);
		PerrorReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorReference.prodleton);
		PexprRef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexprRef.prodleton);
		PfalseConst.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfalseConst.prodleton);
		PfloatConst.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfloatConst.prodleton);
		PfunctionReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctionReference.prodleton);
		PglobalValueReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PglobalValueReference.prodleton);
		PclassMemberReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PclassMemberReference.prodleton);
		PgtOp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgtOp.prodleton);
		PgteOp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgteOp.prodleton);
		PifThenElse.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PifThenElse.prodleton);
		PinhDecoratedAccessHandler.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinhDecoratedAccessHandler.prodleton);
		PintConst.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PintConst.prodleton);
		PchildReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PchildReference.prodleton);
		PlocalReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlocalReference.prodleton);
		PlhsReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlhsReference.prodleton);
		Pmodulus.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pmodulus.prodleton);
		Pnot.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pnot.prodleton);
		PnoteAttachment.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnoteAttachment.prodleton);
		Por.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Por.prodleton);
		Pplus.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pplus.prodleton);
		PplusPlus.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PplusPlus.prodleton);
		PproductionReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionReference.prodleton);
		PstringConst.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringConst.prodleton);
		PsynDecoratedAccessHandler.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsynDecoratedAccessHandler.prodleton);
		PterminalConstructor.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalConstructor.prodleton);
		PtrueConst.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtrueConst.prodleton);
		PundecoratedAccessHandler.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PundecoratedAccessHandler.prodleton);
		RTTIManager.registerNonterminal(NExprInh.nonterminalton);
		PexprInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexprInh.prodleton);
		RTTIManager.registerNonterminal(NExprInhs.nonterminalton);
		PexprInhsCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexprInhsCons.prodleton);
		PexprInhsEmpty.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexprInhsEmpty.prodleton);
		RTTIManager.registerNonterminal(NExprLHSExpr.nonterminalton);
		PexprLhsExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexprLhsExpr.prodleton);
		RTTIManager.registerNonterminal(NExprs.nonterminalton);
		PexprsCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexprsCons.prodleton);
		PexprsEmpty.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexprsEmpty.prodleton);
		PexprsSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PexprsSingle.prodleton);
		RTTIManager.registerNonterminal(NForwardInh.nonterminalton);
		PforwardInh.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforwardInh.prodleton);
		RTTIManager.registerNonterminal(NForwardInhs.nonterminalton);
		PforwardInhsCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforwardInhsCons.prodleton);
		PforwardInhsOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforwardInhsOne.prodleton);
		RTTIManager.registerNonterminal(NForwardLHSExpr.nonterminalton);
		PforwardLhsExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforwardLhsExpr.prodleton);
		RTTIManager.registerNonterminal(NFunctionLHS.nonterminalton);
		PfunctionLHS.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctionLHS.prodleton);
		RTTIManager.registerNonterminal(NFunctionSignature.nonterminalton);
		PfunctionSignature.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctionSignature.prodleton);
		PfunctionSignatureNoCL.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunctionSignatureNoCL.prodleton);
		RTTIManager.registerNonterminal(NGrammar.nonterminalton);
		PconsGrammar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsGrammar.prodleton);
		PnilGrammar.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilGrammar.prodleton);
		RTTIManager.registerNonterminal(NGrammarDcl.nonterminalton);
		PgrammarDcl_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgrammarDcl_c.prodleton);
		PnoGrammarDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnoGrammarDcl.prodleton);
		RTTIManager.registerNonterminal(NImportStmt.nonterminalton);
		PimportStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimportStmt.prodleton);
		RTTIManager.registerNonterminal(NImportStmts.nonterminalton);
		PconsImportStmts.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsImportStmts.prodleton);
		PnilImportStmts.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilImportStmts.prodleton);
		RTTIManager.registerNonterminal(NInstanceBody.nonterminalton);
		PconsInstanceBody.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsInstanceBody.prodleton);
		RTTIManager.registerNonterminal(NInstanceBodyItem.nonterminalton);
		PinstanceBodyItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinstanceBodyItem.prodleton);
		RTTIManager.registerNonterminal(NModule.nonterminalton);
		Pmodule.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pmodule.prodleton);
		RTTIManager.registerNonterminal(NModuleExportedDefs.nonterminalton);
		RTTIManager.registerNonterminal(NModuleExpr.nonterminalton);
		PmoduleAll.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmoduleAll.prodleton);
		PmoduleHidingWith.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmoduleHidingWith.prodleton);
		RTTIManager.registerNonterminal(NModuleName.nonterminalton);
		PmoduleName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmoduleName.prodleton);
		RTTIManager.registerNonterminal(NModuleStmt.nonterminalton);
		PoptionalStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoptionalStmt.prodleton);
		RTTIManager.registerNonterminal(NModuleStmts.nonterminalton);
		PconsModuleStmts.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsModuleStmts.prodleton);
		PnilModuleStmts.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilModuleStmts.prodleton);
		RTTIManager.registerNonterminal(NNTDeclQualifiers.nonterminalton);
		PclosedNTQualifier.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PclosedNTQualifier.prodleton);
		PnilNTQualifier.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilNTQualifier.prodleton);
		RTTIManager.registerNonterminal(NName.nonterminalton);
		PnameIdLower.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnameIdLower.prodleton);
		PnameIdUpper.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnameIdUpper.prodleton);
		RTTIManager.registerNonterminal(NNameList.nonterminalton);
		PnameListCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnameListCons.prodleton);
		PnameListOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnameListOne.prodleton);
		RTTIManager.registerNonterminal(NNonterminalModifier.nonterminalton);
		RTTIManager.registerNonterminal(NNonterminalModifierList.nonterminalton);
		PnonterminalModifierSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnonterminalModifierSingle.prodleton);
		PnonterminalModifiersCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnonterminalModifiersCons.prodleton);
		RTTIManager.registerNonterminal(NNonterminalModifiers.nonterminalton);
		PnonterminalModifierSome.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnonterminalModifierSome.prodleton);
		PnonterminalModifiersNone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnonterminalModifiersNone.prodleton);
		RTTIManager.registerNonterminal(NProductionBody.nonterminalton);
		PproductionBody.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionBody.prodleton);
		RTTIManager.registerNonterminal(NProductionLHS.nonterminalton);
		PproductionLHS.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionLHS.prodleton);
		RTTIManager.registerNonterminal(NProductionRHS.nonterminalton);
		PproductionRHSCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionRHSCons.prodleton);
		PproductionRHSNil.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionRHSNil.prodleton);
		RTTIManager.registerNonterminal(NProductionRHSElem.nonterminalton);
		PproductionRHSElem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionRHSElem.prodleton);
		PproductionRHSElemType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionRHSElemType.prodleton);
		RTTIManager.registerNonterminal(NProductionSignature.nonterminalton);
		PproductionSignature.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionSignature.prodleton);
		PproductionSignatureNoCL.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionSignatureNoCL.prodleton);
		RTTIManager.registerNonterminal(NProductionStmt.nonterminalton);
		PattachNoteStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattachNoteStmt.prodleton);
		PattributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDef.prodleton);
		PerrorAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorAttributeDef.prodleton);
		PerrorProductionStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorProductionStmt.prodleton);
		PerrorValueDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorValueDef.prodleton);
		PforwardsTo.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforwardsTo.prodleton);
		PforwardsToWith.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforwardsToWith.prodleton);
		PinheritedAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinheritedAttributeDef.prodleton);
		PlocalAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlocalAttributeDcl.prodleton);
		PproductionAttributeDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionAttributeDcl.prodleton);
		PproductionStmtAppend.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionStmtAppend.prodleton);
		PreturnDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PreturnDef.prodleton);
		PsynthesizedAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsynthesizedAttributeDef.prodleton);
		PvalueEq.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvalueEq.prodleton);
		RTTIManager.registerNonterminal(NProductionStmts.nonterminalton);
		PproductionStmtsNil.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionStmtsNil.prodleton);
		PproductionStmtsSnoc.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionStmtsSnoc.prodleton);
		RTTIManager.registerNonterminal(NQName.nonterminalton);
		PqNameCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNameCons.prodleton);
		PqNameError.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNameError.prodleton);
		PqNameId.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNameId.prodleton);
		RTTIManager.registerNonterminal(NQNameAttrOccur.nonterminalton);
		PqNameAttrOccur.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNameAttrOccur.prodleton);
		RTTIManager.registerNonterminal(NQNameLookup.nonterminalton);
		PcustomLookup.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcustomLookup.prodleton);
		RTTIManager.registerNonterminal(NQNameType.nonterminalton);
		PqNameTypeCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNameTypeCons.prodleton);
		PqNameTypeId.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNameTypeId.prodleton);
		RTTIManager.registerNonterminal(NRoot.nonterminalton);
		Proot.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Proot.prodleton);
		RTTIManager.registerNonterminal(NWithElem.nonterminalton);
		PwithElement.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwithElement.prodleton);
		RTTIManager.registerNonterminal(NWithElems.nonterminalton);
		PwithElemsCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwithElemsCons.prodleton);
		PwithElemsOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwithElemsOne.prodleton);
		PdecoratedAccessHandler.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdecoratedAccessHandler.prodleton);
		PltOp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PltOp.prodleton);
		Pminus.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pminus.prodleton);
		PtypeClassDclNoCL.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtypeClassDclNoCL.prodleton);
		PinstanceDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinstanceDcl.prodleton);
		PinstanceDclNoCL.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinstanceDclNoCL.prodleton);
		PnilInstanceBody.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilInstanceBody.prodleton);
		PlengthFunction.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlengthFunction.prodleton);
		PstringLength.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringLength.prodleton);
		PtoBooleanFunction.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoBooleanFunction.prodleton);
		PtoIntFunction.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoIntFunction.prodleton);
		PnestedExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnestedExpr.prodleton);
		PtoIntegerFunction.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoIntegerFunction.prodleton);
		PtoFloatFunction.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoFloatFunction.prodleton);
		PtoStringFunction.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoStringFunction.prodleton);
		NAGDcl.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAGDcls.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NClassBodyItem.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NGrammar.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NModuleExpr.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NProductionLHS.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NProductionRHSElem.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NProductionStmt.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NRoot.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAGDcl.defaultSynthesizedAttributes[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAGDcls.defaultSynthesizedAttributes[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NGrammar.defaultSynthesizedAttributes[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NModuleExpr.defaultSynthesizedAttributes[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NRoot.defaultSynthesizedAttributes[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAGDcl.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAGDcls.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAnnoAppExprs.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAnnoExpr.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAppExpr.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAppExprs.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAspectFunctionLHS.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AspectFunctionLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAspectFunctionSignature.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AspectFunctionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAspectProductionLHS.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAspectProductionSignature.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAspectRHS.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NAspectRHSElem.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NClassBody.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NClassBodyItem.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NDefLHS.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NExpr.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NExprInh.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NExprInhs.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NExprLHSExpr.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ExprLHSExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NExprs.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_Exprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NForwardInh.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NForwardInhs.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInhs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NForwardLHSExpr.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ForwardLHSExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NFunctionLHS.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NFunctionSignature.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NGrammar.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_Grammar] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NGrammarDcl.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NImportStmt.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NImportStmts.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NInstanceBodyItem.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NModuleExpr.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NModuleName.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ModuleName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NModuleStmt.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NModuleStmts.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NNTDeclQualifiers.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NNameList.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_NameList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NNonterminalModifier.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NNonterminalModifiers.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifiers] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NProductionBody.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NProductionLHS.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NProductionRHS.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NProductionRHSElem.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NProductionSignature.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NProductionStmt.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NProductionStmts.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NQNameAttrOccur.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NRoot.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_Root] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NWithElem.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_WithElem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NWithElems.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_WithElems] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NInstanceBody.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NNonterminalModifierList.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifierList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// PsynDcl.attrDefDispatcher: an equation for a synthesized attribute.
		silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PsynDcl.attributionDispatcher: its occurrence declarations.
		silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PsynDcl.decoratedAccessHandler: reading it from a decorated tree.
		silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PsynDcl.undecoratedAccessHandler: reading it from an undecorated tree, which is decorated first.
		silver.compiler.definition.env.PsynDcl.synthesizedAttributes[silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null); } })});
			}
		};
		// PinhDcl.attrDefDispatcher: an equation for an inherited attribute.
		silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PinheritedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PinhDcl.attributionDispatcher: its occurrence declarations.
		silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PinhDcl.decoratedAccessHandler: reading it from a decorated tree.
		silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PinhDcl.undecoratedAccessHandler: reading it from an undecorated tree, which is decorated first.
		silver.compiler.definition.env.PinhDcl.synthesizedAttributes[silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() { return PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null); } })});
			}
		};
		// PchildDcl.refDispatcher: a reference to a child (a parameter of a function or production).
		silver.compiler.definition.env.PchildDcl.synthesizedAttributes[silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PchildReference.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PchildDcl.defLHSDispatcher: no equation form for a child's attributes here.
		silver.compiler.definition.env.PchildDcl.synthesizedAttributes[silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PchildDcl.defDispatcher: a child cannot be given a value.
		silver.compiler.definition.env.PchildDcl.synthesizedAttributes[silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PlhsDcl.refDispatcher: a reference to the left-hand side.
		silver.compiler.definition.env.PlhsDcl.synthesizedAttributes[silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PlhsReference.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PlhsDcl.defLHSDispatcher: equations on the left-hand side.
		silver.compiler.definition.env.PlhsDcl.synthesizedAttributes[silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PlhsDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PprodDcl.refDispatcher: a reference to a production.
		silver.compiler.definition.env.PprodDcl.synthesizedAttributes[silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PproductionReference.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PprodDcl.defLHSDispatcher: a production cannot be the left of an equation.
		silver.compiler.definition.env.PprodDcl.synthesizedAttributes[silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PprodDcl.defDispatcher: a production cannot be given a value.
		silver.compiler.definition.env.PprodDcl.synthesizedAttributes[silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PfunDcl.refDispatcher: a reference to a function.
		silver.compiler.definition.env.PfunDcl.synthesizedAttributes[silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PfunctionReference.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PfunDcl.defLHSDispatcher: a function cannot be the left of an equation.
		silver.compiler.definition.env.PfunDcl.synthesizedAttributes[silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PfunDcl.defDispatcher: a function cannot be given a value.
		silver.compiler.definition.env.PfunDcl.synthesizedAttributes[silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PglobalValueDcl.refDispatcher: a reference to a global value.
		silver.compiler.definition.env.PglobalValueDcl.synthesizedAttributes[silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PglobalValueReference.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PglobalValueDcl.defLHSDispatcher: a global cannot be the left of an equation.
		silver.compiler.definition.env.PglobalValueDcl.synthesizedAttributes[silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PglobalValueDcl.defDispatcher: a global cannot be given a value in a production.
		silver.compiler.definition.env.PglobalValueDcl.synthesizedAttributes[silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// Type.lengthDispatcher (default): length(e) of a type that has no length is an error, besides
		// e's own.
		silver.compiler.definition.type.NType.defaultSynthesizedAttributes[silver_compiler_definition_core_lengthDispatcher__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<NExpr>() {
					public final NExpr invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						final DecoratedNode e = (DecoratedNode)common.Util.demandIndex(args, 0);
						return new PerrorExpr(new common.ConsCell(new silver.langutil.Perr(args[1], new common.StringCatter(new common.StringCatter("Operand to length is not compatible. It is of type "), silver.compiler.definition.type.PprettyType.invoke(originCtx, context.undecorate()))), (common.ConsCell)e.synthesized(silver_langutil_errors__ON__silver_compiler_definition_core_Expr)), args[1]);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
					}
				};
			}
		};
		// PappType.lengthDispatcher: an applied type has the length of its constructor (a list's).
		silver.compiler.definition.type.PappType.synthesizedAttributes[silver_compiler_definition_core_lengthDispatcher__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver_compiler_definition_core_lengthDispatcher__ON__silver_compiler_definition_type_Type);
			}
		};
		// PstringType.lengthDispatcher: the length of a string.
		silver.compiler.definition.type.PstringType.synthesizedAttributes[silver_compiler_definition_core_lengthDispatcher__ON__silver_compiler_definition_type_Type] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PstringLength.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// freeVars: the set of names an expression refers to, the union of its subexpressions'.
		if (Pand.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { Pand.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) Pand.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(context.originCtx, new Object[] {context.childDecorated(0).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
			}
		});
		if (Por.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { Por.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) Por.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(context.originCtx, new Object[] {context.childDecorated(0).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
			}
		});
		if (Pplus.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { Pplus.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) Pplus.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(context.originCtx, new Object[] {context.childDecorated(0).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
			}
		});
		if (Pminus.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { Pminus.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) Pminus.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(context.originCtx, new Object[] {context.childDecorated(0).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
			}
		});
		if (Pdivide.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { Pdivide.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) Pdivide.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(context.originCtx, new Object[] {context.childDecorated(0).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
			}
		});
		if (Pmultiply.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { Pmultiply.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) Pmultiply.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(context.originCtx, new Object[] {context.childDecorated(0).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
			}
		});
		if (Pmodulus.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { Pmodulus.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) Pmodulus.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(context.originCtx, new Object[] {context.childDecorated(0).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
			}
		});
		if (PnoteAttachment.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { PnoteAttachment.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) PnoteAttachment.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(context.originCtx, new Object[] {context.childDecorated(1).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), context.childDecorated(3).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr)}, null);
			}
		});
		if (Pnot.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { Pnot.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) Pnot.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(1).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PtoBooleanFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { PtoBooleanFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) PtoBooleanFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PtoIntegerFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { PtoIntegerFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) PtoIntegerFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PtoStringFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { PtoStringFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) PtoStringFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PtoFloatFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { PtoFloatFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) PtoFloatFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PlengthFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { PlengthFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) PlengthFunction.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PstringLength.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { PstringLength.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) PstringLength.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((DecoratedNode)context.childAsIs(0)).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PtrueConst.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { PtrueConst.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((common.CollectionAttribute) PtrueConst.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.util.treeset.PfromList.invoke(context.originCtx, new silver.core.Isilver_core_Ord_String(), common.ConsCell.nil);
			}
		});
		// An annotation argument (qn = e) has the free variables of its expression e.
		if (PoneAnnoAppExprs.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] == null) { PoneAnnoAppExprs.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs); }
		((common.CollectionAttribute) PoneAnnoAppExprs.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr);
			}
		});
		if (PsnocAnnoAppExprs.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] == null) { PsnocAnnoAppExprs.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs] = new CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs); }
		((common.CollectionAttribute) PsnocAnnoAppExprs.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append().invoke(context.originCtx, new Object[] {context.childDecorated(0).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs), context.childDecorated(2).childDecorated(2).synthesized(silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr)}, null);
			}
		});
		// moduleNames: only module statements name grammars; a pair of declarations has those of both.
		if (PappendAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PappendAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PappendAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl), (common.ConsCell)context.childDecorated(1).synthesized(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl));
			}
		});
		if (PaspectFunctionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PaspectFunctionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PaspectFunctionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PaspectProductionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PaspectProductionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PaspectProductionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PattributeDclInh.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PattributeDclInh.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PattributeDclInh.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PattributeDclSyn.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PattributeDclSyn.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PattributeDclSyn.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PattributionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PattributionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PattributionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PdefaultAttributionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PdefaultAttributionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PdefaultAttributionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PdefsAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PdefsAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PdefsAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PemptyAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PemptyAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PemptyAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PerrorAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PerrorAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PerrorAGDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PfunctionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PfunctionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PfunctionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PjarNameDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PjarNameDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PjarNameDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PnonterminalDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PnonterminalDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PnonterminalDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PproductionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PproductionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PproductionDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PinstanceDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PinstanceDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PinstanceDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PtypeClassDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PtypeClassDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PtypeClassDcl.synthesizedAttributes[silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		// Statements: productionAttributes (the production attributes declared), uniqueSignificantExpression
		// (the expression of a return or forward) and originRuleDefs (notes attached); two statements have
		// both's.
		if (PproductionStmtAppend.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PproductionStmtAppend.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PproductionStmtAppend.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt), (common.ConsCell)context.childDecorated(1).synthesized(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt));
			}
		});
		// top.defs := h.defs ++ t.defs; (the locals of `local attribute a :: T = e;`, which joins a declaration and its value)
		if (PproductionStmtAppend.synthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) { PproductionStmtAppend.synthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PproductionStmtAppend.synthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt), (common.ConsCell)context.childDecorated(1).synthesized(silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt));
			}
		});
		if (PproductionStmtAppend.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PproductionStmtAppend.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PproductionStmtAppend.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt), (common.ConsCell)context.childDecorated(1).synthesized(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt));
			}
		});
		PproductionStmtAppend.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt), (common.ConsCell)context.childDecorated(1).synthesized(silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt));
			}
		};
		if (PattachNoteStmt.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PattachNoteStmt.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PattachNoteStmt.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PattributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PattributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PattributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PerrorAttributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PerrorAttributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PerrorAttributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PerrorProductionStmt.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PerrorProductionStmt.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PerrorProductionStmt.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PerrorValueDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PerrorValueDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PerrorValueDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PforwardsTo.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PforwardsTo.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PforwardsTo.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PforwardsToWith.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PforwardsToWith.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PforwardsToWith.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PinheritedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PinheritedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PinheritedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PlocalAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PlocalAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PlocalAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PreturnDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PreturnDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PreturnDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PsynthesizedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PsynthesizedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PsynthesizedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PvalueEq.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PvalueEq.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PvalueEq.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PreturnDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PreturnDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PreturnDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(context.childDecoratedLazy(1), common.ConsCell.nil);
			}
		});
		if (PforwardsTo.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PforwardsTo.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PforwardsTo.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(context.childDecoratedLazy(2), common.ConsCell.nil);
			}
		});
		if (PforwardsToWith.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PforwardsToWith.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PforwardsToWith.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(context.childDecoratedLazy(2), common.ConsCell.nil);
			}
		});
		if (PattachNoteStmt.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PattachNoteStmt.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PattachNoteStmt.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PattributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PattributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PattributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PerrorAttributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PerrorAttributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PerrorAttributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PerrorProductionStmt.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PerrorProductionStmt.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PerrorProductionStmt.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PerrorValueDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PerrorValueDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PerrorValueDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PinheritedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PinheritedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PinheritedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PlocalAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PlocalAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PlocalAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PproductionAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PproductionAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PproductionAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PsynthesizedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PsynthesizedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PsynthesizedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		if (PvalueEq.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { PvalueEq.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new CAuniqueSignificantExpression(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PvalueEq.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		PattributeDef.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PerrorAttributeDef.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PerrorProductionStmt.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PerrorValueDef.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PforwardsTo.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PforwardsToWith.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PinheritedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PlocalAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PproductionAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PreturnDef.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PsynthesizedAttributeDef.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PvalueEq.synthesizedAttributes[silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Contexts: function and production bodies apply functions lazily; a function has no forward.
		PproductionContext.synthesizedAttributes[silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		PfunctionContext.synthesizedAttributes[silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		PfunctionContext.synthesizedAttributes[silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// A global's expression has no signature and permits no statements.
		PglobalExprContext.synthesizedAttributes[silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		PglobalExprContext.synthesizedAttributes[silver_compiler_definition_core_hasPartialSignature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PglobalExprContext.synthesizedAttributes[silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("::nolhs");
			}
		};
		PglobalExprContext.synthesizedAttributes[silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PglobalExprContext.synthesizedAttributes[silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PglobalExprContext.synthesizedAttributes[silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PglobalExprContext.synthesizedAttributes[silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// Inside a lambda: no signature, no statements, arguments applied strictly.
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_core_hasPartialSignature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("::nolhs");
			}
		};
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.definition.env.PbogusNamedSignature();
			}
		};
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("_NULL_");
			}
		};
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(new common.OriginContext(context.undecorate(), null), common.ConsCell.nil, silver.compiler.definition.env.PemptyEnv.invoke(new common.OriginContext(context.undecorate(), null)), silver.compiler.definition.env.PdirectBuildTree.invoke(new common.OriginContext(context.undecorate(), null), common.ConsCell.nil), silver.compiler.definition.env.PdirectBuildTree.invoke(new common.OriginContext(context.undecorate(), null), common.ConsCell.nil));
			}
		};
		// q.attr = e on a name: the value q names, found when q is declared.
		PconcreteDefLHS.synthesizedAttributes[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
			}
		};
		PconcreteDefLHS.synthesizedAttributes[silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((DecoratedNode)context.childDecorated(0).synthesized(silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
			}
		};
		PconcreteDefLHS.synthesizedAttributes[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((common.Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
			}
		};
		// A name whose attributes cannot be defined: nothing is found.
		PerrorDefLHS.synthesizedAttributes[silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((DecoratedNode)context.childAsIs(0)).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
			}
		};
		PerrorDefLHS.synthesizedAttributes[silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		PerrorDefLHS.synthesizedAttributes[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.compiler.definition.type.PerrorType();
			}
		};
		// qNameType: the same name read as a type name.
		PqNameId.synthesizedAttributes[silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PqNameTypeId(new TIdUpper_t((common.StringCatter)context.childDecorated(0).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
			}
		};
		PqNameCons.synthesizedAttributes[silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PqNameTypeCons(context.childAsIsLazy(0), new TColon_t(new common.StringCatter(":"), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), context.childDecorated(2).synthesized(silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
			}
		};
		PqNameError.synthesizedAttributes[silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PqNameTypeId(new TIdUpper_t(new common.StringCatter("err"), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location());
			}
		};
		// A name that could not be read: each lookup finds nothing.
		PqNameError.synthesizedAttributes[silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PcustomLookup(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo, null, new common.StringCatter("value"), common.ConsCell.nil, new common.StringCatter("err"), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()).decorate(context, (Lazy[]) null);
			}
		};
		PqNameError.synthesizedAttributes[silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PcustomLookup(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo, null, new common.StringCatter("type"), common.ConsCell.nil, new common.StringCatter("err"), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()).decorate(context, (Lazy[]) null);
			}
		};
		PqNameError.synthesizedAttributes[silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PcustomLookup(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo, null, new common.StringCatter("attribute"), common.ConsCell.nil, new common.StringCatter("err"), ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location()).decorate(context, (Lazy[]) null);
			}
		};
		// envMaps: each renaming n as newname of a with list, as the pair (n, newname).
		PwithElemsOne.synthesizedAttributes[silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(new silver.core.Ppair(context.childDecorated(0).childDecorated(0).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecorated(0).childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), common.ConsCell.nil);
			}
		};
		PwithElemsCons.synthesizedAttributes[silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(new silver.core.Ppair(context.childDecorated(0).childDecorated(0).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.childDecorated(0).childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)), context.childDecoratedSynthesizedLazy(2, silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems));
			}
		};
		// A signature element written as its type alone gets a name made from where it is written.
		PproductionRHSElemType.synthesizedAttributes[silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(new silver.compiler.definition.env.PnamedSignatureElement(new common.StringCatter("_G_" + ((DecoratedNode)((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location().decorate(context, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location) + "_" + ((DecoratedNode)((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location().decorate(context, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location)), context.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), common.ConsCell.nil);
			}
		};
		// A class member with a default: (its full name, true).
		PdefaultConstraintClassBodyItem.synthesizedAttributes[silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(new silver.core.Ppair(new common.StringCatter((common.StringCatter)context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)context.childDecorated(0).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))), Boolean.TRUE), common.ConsCell.nil);
			}
		};
		// closed nonterminal Foo;
		PclosedNTQualifier.synthesizedAttributes[silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("closed");
			}
		};
		// Local and production attributes. A local is named after the production, its grammar, where it is
		// written and its name (locals of aspects in several files do not clash); a production attribute
		// after the production, its grammar and its name. The body of a production or function sees its
		// signature's names, its locals and its production attributes in one scope.
		PlocalAttributeDcl.localAttributes[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_localAttributeDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter((common.StringCatter)((common.Decorable)context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext), new common.StringCatter(new common.StringCatter(":local:"), new common.StringCatter((common.StringCatter)context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new common.StringCatter(new common.StringCatter(":"), new common.StringCatter(new common.StringCatter(((common.StringCatter)((DecoratedNode)((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location().decorate(context, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location)).toString().replace('.', '_') + ":" + ((DecoratedNode)((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location().decorate(context, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location) + ":" + ((DecoratedNode)((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location().decorate(context, (Lazy[]) null)).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location) + ":"), (common.StringCatter)context.childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name))))));
			}
		};
		if (PlocalAttributeDcl.synthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) { PlocalAttributeDcl.synthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PlocalAttributeDcl.synthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(silver.compiler.definition.env.PlocalDef.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), ((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), context.localAsIsLazy(silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_localAttributeDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), common.ConsCell.nil);
			}
		});
		// A second value of the same name in the body, or a local attribute where none is permitted.
		((common.CollectionAttribute) PlocalAttributeDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				common.ConsCell errors = common.ConsCell.nil;
				if (!(Boolean)((common.Decorable)context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext)) {
					errors = new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter("Local attributes are not valid in this context.")), errors);
				}
				if (silver.compiler.definition.env.PgetValueDclInScope.invoke(new common.OriginContext(context.undecorate(), null), context.childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).length() > 1) {
					errors = new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Value '"), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter("' is already bound.")))), errors);
				}
				return errors;
			}
		});
		PproductionAttributeDcl.localAttributes[silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_productionAttributeDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter((common.StringCatter)((common.Decorable)context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext), new common.StringCatter(new common.StringCatter(":local:"), new common.StringCatter((common.StringCatter)context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)context.childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)))));
			}
		};
		if (PproductionAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { PproductionAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((common.CollectionAttribute) PproductionAttributeDcl.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.ConsCell(silver.compiler.definition.env.PlocalDef.invoke(new common.OriginContext(context.undecorate(), null), context.contextInheritedLazy(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt), ((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), context.localAsIsLazy(silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_productionAttributeDcl), context.childDecoratedSynthesizedLazy(4, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)), common.ConsCell.nil);
			}
		});
		// A second value of the same name in the body, or a production attribute where none is permitted.
		((common.CollectionAttribute) PproductionAttributeDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				common.ConsCell errors = common.ConsCell.nil;
				if (!(Boolean)((common.Decorable)context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext)) {
					errors = new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter("Production attributes are not valid in this context.")), errors);
				}
				if (silver.compiler.definition.env.PgetValueDclInScope.invoke(new common.OriginContext(context.undecorate(), null), context.childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).length() > 1) {
					errors = new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Value '"), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter("' is already bound.")))), errors);
				}
				return errors;
			}
		});
		PproductionStmtsNil.synthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PproductionStmtsSnoc.synthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts), (common.ConsCell)context.childDecorated(1).synthesized(silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt));
			}
		};
		PproductionBody.synthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(1).synthesized(silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts);
			}
		};
		PproductionStmtsNil.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PproductionStmtsSnoc.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts), (common.ConsCell)context.childDecorated(1).synthesized(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt));
			}
		};
		PproductionBody.synthesizedAttributes[silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(1).synthesized(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts);
			}
		};
		// A class member: a reference resolves the class's instance from the member's contexts; a member
		// cannot be given a value or attributes in a production.
		silver.compiler.definition.env.PclassMemberDcl.synthesizedAttributes[silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PclassMemberReference.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		silver.compiler.definition.env.PclassMemberDcl.synthesizedAttributes[silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorDefLHS.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		silver.compiler.definition.env.PclassMemberDcl.synthesizedAttributes[silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PlhsDcl.defDispatcher: the left-hand side cannot be given a value.
		silver.compiler.definition.env.PlhsDcl.synthesizedAttributes[silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PerrorValueDef.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// Aspects (aspect production id ns body, aspect function id ns body). namedSig is the signature of
		// the production or function id names, with the names ns gives its left-hand side and children
		// ('_' names none); the body sees those names, its locals and production attributes, in the
		// context of that signature.
		PaspectProductionDcl.localAttributes[silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final DecoratedNode lookup = (DecoratedNode)context.childDecorated(2).synthesized(silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
				final DecoratedNode real = (((common.ConsCell)lookup.synthesized(silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup)).nil()
					? new silver.compiler.definition.env.PbogusNamedSignature()
					: (common.Decorable)((common.Decorable)lookup.synthesized(silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null);
				final DecoratedNode realOutput = ((common.Decorable)real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null);
				final DecoratedNode lhs = context.childDecorated(3).childDecorated(0);
				final Object output = new silver.compiler.definition.env.PnamedSignatureElement(lhs.undecorate() instanceof PfunctionLHSType ? realOutput.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement) : lhs.childDecorated(0).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), lhs.undecorate() instanceof PaspectProductionLHSFull ? lhs.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr) : lhs.undecorate() instanceof PfunctionLHSType ? lhs.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr) : realOutput.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
				final java.util.ArrayList<Object> inputs = new java.util.ArrayList<Object>();
				common.ConsCell realInputs = (common.ConsCell)real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
				for (DecoratedNode rhs = context.childDecorated(3).childDecorated(2); rhs.undecorate() instanceof PaspectRHSElemCons; rhs = rhs.childDecorated(1)) {
					final DecoratedNode elem = rhs.childDecorated(0);
					final Object type = elem.undecorate() instanceof PaspectRHSElemFull ? elem.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr) : realInputs.nil() ? new silver.compiler.definition.type.PerrorType() : ((common.Decorable)realInputs.head()).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
					inputs.add(new silver.compiler.definition.env.PnamedSignatureElement(elem.undecorate() instanceof PaspectRHSElemNone ? new common.StringCatter("_") : elem.childDecorated(0).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), type));
					realInputs = realInputs.nil() ? realInputs : realInputs.tail();
				}
				common.ConsCell inputList = common.ConsCell.nil;
				for (int i = inputs.size() - 1; i >= 0; i--) {
					inputList = new common.ConsCell(inputs.get(i), inputList);
				}
				return new silver.compiler.definition.env.PnamedSignature(real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature), real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature), inputList, output, real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature));
			}
		};
		PaspectProductionDcl.childInheritedAttributes[4][silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final DecoratedNode sig = ((common.Decorable)context.localAsIs(silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl)).decorate(context, (Lazy[]) null);
				final Object grammarName = context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
				final Object location = ((silver.core.Alocation)context.childDecorated(3).undecorate()).getAnno_silver_core_location();
				common.ConsCell defs = common.AppendCell.append((common.ConsCell)context.childDecorated(4).synthesized(silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody), (common.ConsCell)context.childDecorated(4).synthesized(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody));
				for (common.ConsCell es = (common.ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); !es.nil(); es = es.tail()) {
					final DecoratedNode e = ((common.Decorable)es.head()).decorate(context, (Lazy[]) null);
					if (!"_".equals(e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString())) {
						defs = new common.ConsCell(silver.compiler.definition.env.PchildDef.invoke(new common.OriginContext(context.undecorate(), null), grammarName, location, e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)), defs);
					}
				}
				if (true) {
					final DecoratedNode o = ((common.Decorable)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null);
					defs = new common.ConsCell(silver.compiler.definition.env.PlhsDef.invoke(new common.OriginContext(context.undecorate(), null), grammarName, location, o.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), o.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)), defs);
				}
				// The production attributes of the production aspected: the prodDefs of its paDcl, among the defs of its grammar.
				final String prod = sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature).toString();
				if (prod.lastIndexOf(':') > 0) {
					for (common.ConsCell specs = (common.ConsCell)silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter(prod.substring(0, prod.lastIndexOf(':'))), context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)); !specs.nil(); specs = specs.tail()) {
						for (common.ConsCell ds = (common.ConsCell)((DecoratedNode)specs.head()).synthesized(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec); !ds.nil(); ds = ds.tail()) {
							if (!(ds.head() instanceof silver.compiler.definition.env.PpaDef)) continue;
							final DecoratedNode pa = ((silver.compiler.definition.env.PpaDef)ds.head()).getChild_d().decorate(context, (Lazy[]) null);
							if (prod.equals(pa.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ProductionAttrDclInfo).toString())) {
								defs = common.AppendCell.append(defs, (common.ConsCell)pa.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_prodDefs__ON__silver_compiler_definition_env_ProductionAttrDclInfo));
							}
						}
					}
				}
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new common.OriginContext(context.undecorate(), null), defs, context.childDecorated(3).inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionSignature));
			}
		};
		PaspectProductionDcl.childInheritedAttributes[4][silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new PaspectProductionContext(context.localAsIsLazy(silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { final DecoratedNode spec = (DecoratedNode)silver.core.Phead.invoke(originCtx, silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl))); return silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(originCtx, common.ConsCell.nil, context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), spec.inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec), spec.inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec)); } }), context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl));
			}
		};
		// ns.env = newScopeEnv(addNewLexicalTyVars(top.grammarName, ns.location, kinds, nub(the type variables ns writes)), top.env).
		PaspectProductionDcl.childInheritedAttributes[3][silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return aspectSignatureEnv(context);
			}
		};
		// The name aspected must be declared.
		((common.CollectionAttribute) PaspectProductionDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((DecoratedNode)context.childDecorated(2).synthesized(silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});
		// The types the aspect writes must match the signature of what it aspects (unifyNamedSignature).
		((common.CollectionAttribute) PaspectProductionDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return aspectSignatureErrors(context);
			}
		});
		PaspectFunctionDcl.localAttributes[silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectFunctionDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final DecoratedNode lookup = (DecoratedNode)context.childDecorated(2).synthesized(silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
				final DecoratedNode real = (((common.ConsCell)lookup.synthesized(silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup)).nil()
					? new silver.compiler.definition.env.PbogusNamedSignature()
					: (common.Decorable)((common.Decorable)lookup.synthesized(silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null);
				final DecoratedNode realOutput = ((common.Decorable)real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null);
				final DecoratedNode lhs = context.childDecorated(3).childDecorated(0);
				final Object output = new silver.compiler.definition.env.PnamedSignatureElement(lhs.undecorate() instanceof PfunctionLHSType ? realOutput.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement) : lhs.childDecorated(0).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), lhs.undecorate() instanceof PaspectProductionLHSFull ? lhs.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr) : lhs.undecorate() instanceof PfunctionLHSType ? lhs.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr) : realOutput.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
				final java.util.ArrayList<Object> inputs = new java.util.ArrayList<Object>();
				common.ConsCell realInputs = (common.ConsCell)real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
				for (DecoratedNode rhs = context.childDecorated(3).childDecorated(2); rhs.undecorate() instanceof PaspectRHSElemCons; rhs = rhs.childDecorated(1)) {
					final DecoratedNode elem = rhs.childDecorated(0);
					final Object type = elem.undecorate() instanceof PaspectRHSElemFull ? elem.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr) : realInputs.nil() ? new silver.compiler.definition.type.PerrorType() : ((common.Decorable)realInputs.head()).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
					inputs.add(new silver.compiler.definition.env.PnamedSignatureElement(elem.undecorate() instanceof PaspectRHSElemNone ? new common.StringCatter("_") : elem.childDecorated(0).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), type));
					realInputs = realInputs.nil() ? realInputs : realInputs.tail();
				}
				common.ConsCell inputList = common.ConsCell.nil;
				for (int i = inputs.size() - 1; i >= 0; i--) {
					inputList = new common.ConsCell(inputs.get(i), inputList);
				}
				return new silver.compiler.definition.env.PnamedSignature(real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature), real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature), inputList, output, real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature));
			}
		};
		PaspectFunctionDcl.childInheritedAttributes[4][silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final DecoratedNode sig = ((common.Decorable)context.localAsIs(silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectFunctionDcl)).decorate(context, (Lazy[]) null);
				final Object grammarName = context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
				final Object location = ((silver.core.Alocation)context.childDecorated(3).undecorate()).getAnno_silver_core_location();
				common.ConsCell defs = common.AppendCell.append((common.ConsCell)context.childDecorated(4).synthesized(silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody), (common.ConsCell)context.childDecorated(4).synthesized(silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody));
				for (common.ConsCell es = (common.ConsCell)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature); !es.nil(); es = es.tail()) {
					final DecoratedNode e = ((common.Decorable)es.head()).decorate(context, (Lazy[]) null);
					if (!"_".equals(e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString())) {
						defs = new common.ConsCell(silver.compiler.definition.env.PchildDef.invoke(new common.OriginContext(context.undecorate(), null), grammarName, location, e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), e.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)), defs);
					}
				}
				if (false) {
					final DecoratedNode o = ((common.Decorable)sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null);
					defs = new common.ConsCell(silver.compiler.definition.env.PlhsDef.invoke(new common.OriginContext(context.undecorate(), null), grammarName, location, o.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement), o.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)), defs);
				}
				return silver.compiler.definition.env.PnewScopeEnv.invoke(new common.OriginContext(context.undecorate(), null), defs, context.childDecorated(3).inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectFunctionSignature));
			}
		};
		PaspectFunctionDcl.childInheritedAttributes[4][silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new PfunctionContext(context.localAsIsLazy(silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectFunctionDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { final DecoratedNode spec = (DecoratedNode)silver.core.Phead.invoke(originCtx, silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.inherited(silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl))); return silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(originCtx, common.ConsCell.nil, context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), spec.inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec), spec.inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec)); } }), context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl));
			}
		};
		// ns.env = newScopeEnv(addNewLexicalTyVars(top.grammarName, ns.location, kinds, nub(the type variables ns writes)), top.env).
		PaspectFunctionDcl.childInheritedAttributes[3][silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectFunctionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return aspectSignatureEnv(context);
			}
		};
		// The name aspected must be declared.
		((common.CollectionAttribute) PaspectFunctionDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((DecoratedNode)context.childDecorated(2).synthesized(silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		});
		// The types the aspect writes must match the signature of what it aspects (unifyNamedSignature).
		((common.CollectionAttribute) PaspectFunctionDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return aspectSignatureErrors(context);
			}
		});
		// uniqueSignificantExpression of statements and bodies: the expressions of their returns and forwards.
		PproductionStmtsNil.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		PproductionStmtsSnoc.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((common.ConsCell)context.childDecorated(0).synthesized(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmts), (common.ConsCell)context.childDecorated(1).synthesized(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt));
			}
		};
		PproductionBody.synthesizedAttributes[silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(1).synthesized(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmts);
			}
		};
		// returnDef: only where the context permits it.
		((common.CollectionAttribute) PreturnDef.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (Boolean)((common.Decorable)context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext) ? common.ConsCell.nil
					: new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new common.StringCatter("Return is not valid in this context. (They are only permitted in function declarations.)")), common.ConsCell.nil);
			}
		});
		// forwardsTo: only where the context permits it.
		((common.CollectionAttribute) PforwardsTo.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (Boolean)((common.Decorable)context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext) ? common.ConsCell.nil
					: new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new common.StringCatter("Forwarding is not valid in this context. (Only permitted in non-aspect productions.)")), common.ConsCell.nil);
			}
		});
		// forwardsToWith: only where the context permits it.
		((common.CollectionAttribute) PforwardsToWith.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (Boolean)((common.Decorable)context.inherited(silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null).synthesized(silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext) ? common.ConsCell.nil
					: new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location(), new common.StringCatter("Forwarding is not valid in this context. (Only permitted in non-aspect productions.)")), common.ConsCell.nil);
			}
		});
		// A declaration whose full name another declaration of the same kind has.
		((common.CollectionAttribute) PnonterminalDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.StringCatter fName = new common.StringCatter((common.StringCatter)context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)context.childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
				return silver.compiler.definition.env.PgetTypeDclAll.invoke(new common.OriginContext(context.undecorate(), null), fName, context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).length() > 1
					? new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Type '"), new common.StringCatter(fName, new common.StringCatter("' is already bound.")))), common.ConsCell.nil)
					: common.ConsCell.nil;
			}
		});
		((common.CollectionAttribute) PfunctionDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.StringCatter fName = new common.StringCatter((common.StringCatter)context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)context.childDecorated(1).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
				return silver.compiler.definition.env.PgetValueDclAll.invoke(new common.OriginContext(context.undecorate(), null), fName, context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).length() > 1
					? new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(1).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Value '"), new common.StringCatter(fName, new common.StringCatter("' is already bound.")))), common.ConsCell.nil)
					: common.ConsCell.nil;
			}
		});
		((common.CollectionAttribute) PproductionDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.StringCatter fName = new common.StringCatter((common.StringCatter)context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)context.childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
				return silver.compiler.definition.env.PgetValueDclAll.invoke(new common.OriginContext(context.undecorate(), null), fName, context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).length() > 1
					? new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Value '"), new common.StringCatter(fName, new common.StringCatter("' is already bound.")))), common.ConsCell.nil)
					: common.ConsCell.nil;
			}
		});
		((common.CollectionAttribute) PglobalValueDclConcrete.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.StringCatter fName = new common.StringCatter((common.StringCatter)context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)context.childDecorated(1).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
				return silver.compiler.definition.env.PgetValueDclAll.invoke(new common.OriginContext(context.undecorate(), null), fName, context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).length() > 1
					? new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(1).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Value '"), new common.StringCatter(fName, new common.StringCatter("' is already bound.")))), common.ConsCell.nil)
					: common.ConsCell.nil;
			}
		});
		// A function returns one value; a production forwards at most once.
		((common.CollectionAttribute) PfunctionDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final int returns = ((common.ConsCell)context.childDecorated(3).synthesized(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionBody)).length();
				return returns == 1 ? common.ConsCell.nil
					: new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(1).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Function '"), new common.StringCatter((common.StringCatter)context.childDecorated(1).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter(returns == 0 ? "' does not have a return value." : "' has more than one declared return value.")))), common.ConsCell.nil);
			}
		});
		((common.CollectionAttribute) PproductionDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ((common.ConsCell)context.childDecorated(4).synthesized(silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionBody)).length() <= 1 ? common.ConsCell.nil
					: new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(2).undecorate()).getAnno_silver_core_location(), new common.StringCatter(new common.StringCatter("Production '"), new common.StringCatter((common.StringCatter)context.childDecorated(2).synthesized(silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.StringCatter("' has more than one forward declaration.")))), common.ConsCell.nil);
			}
		});
		// PlocalDcl.refDispatcher: a reference to a local or production attribute.
		silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PlocalReference.factory.invokeNamedPartial(new int[] {0}, null, null);
			}
		};
		// PlocalDcl.defDispatcher: a local is given its value by the statement val = e; (valueEq), which
		// checks e against the local's type.
		silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<NProductionStmt>() {
					public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						final silver.core.NLocation l = (silver.core.NLocation)common.Util.demandIndex(args, 2);
						return new PvalueEq(((DecoratedNode)common.Util.demandIndex(args, 0)).undecorate(), new TEqual_t(new common.StringCatter("="), l), args[1], new TSemi_t(new common.StringCatter(";"), l), l);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
					}
				};
			}
		};
		// PlocalDcl.defLHSDispatcher: equations for a local's attributes are on the name (concreteDefLHS).
		silver.compiler.definition.env.PlocalDcl.synthesizedAttributes[silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<NDefLHS>() {
					public final NDefLHS invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						return new PconcreteDefLHS(((DecoratedNode)common.Util.demandIndex(args, 0)).undecorate(), common.Util.demandIndex(args, 1));
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:DefLHS"));
					}
				};
			}
		};
	}

	public static int count_inh__ON__AGDcl = 0;
	public static int count_inh__ON__AGDcls = 0;
	public static int count_inh__ON__AnnoAppExprs = 0;
	public static int count_inh__ON__AnnoExpr = 0;
	public static int count_inh__ON__AppExpr = 0;
	public static int count_inh__ON__AppExprs = 0;
	public static int count_inh__ON__AspectFunctionLHS = 0;
	public static int count_inh__ON__AspectFunctionSignature = 0;
	public static int count_inh__ON__AspectProductionLHS = 0;
	public static int count_inh__ON__AspectProductionSignature = 0;
	public static int count_inh__ON__AspectRHS = 0;
	public static int count_inh__ON__AspectRHSElem = 0;
	public static int count_inh__ON__BlockContext = 0;
	public static int count_inh__ON__ClassBody = 0;
	public static int count_inh__ON__ClassBodyItem = 0;
	public static int count_inh__ON__DefLHS = 0;
	public static int count_inh__ON__Expr = 0;
	public static int count_inh__ON__ExprInh = 0;
	public static int count_inh__ON__ExprInhs = 0;
	public static int count_inh__ON__ExprLHSExpr = 0;
	public static int count_inh__ON__Exprs = 0;
	public static int count_inh__ON__ForwardInh = 0;
	public static int count_inh__ON__ForwardInhs = 0;
	public static int count_inh__ON__ForwardLHSExpr = 0;
	public static int count_inh__ON__FunctionLHS = 0;
	public static int count_inh__ON__FunctionSignature = 0;
	public static int count_inh__ON__Grammar = 0;
	public static int count_inh__ON__GrammarDcl = 0;
	public static int count_inh__ON__ImportStmt = 0;
	public static int count_inh__ON__ImportStmts = 0;
	public static int count_inh__ON__InstanceBody = 0;
	public static int count_inh__ON__InstanceBodyItem = 0;
	public static int count_inh__ON__Module = 0;
	public static int count_inh__ON__ModuleExportedDefs = 0;
	public static int count_inh__ON__ModuleExpr = 0;
	public static int count_inh__ON__ModuleName = 0;
	public static int count_inh__ON__ModuleStmt = 0;
	public static int count_inh__ON__ModuleStmts = 0;
	public static int count_inh__ON__NTDeclQualifiers = 0;
	public static int count_inh__ON__Name = 0;
	public static int count_inh__ON__NameList = 0;
	public static int count_inh__ON__NonterminalModifier = 0;
	public static int count_inh__ON__NonterminalModifierList = 0;
	public static int count_inh__ON__NonterminalModifiers = 0;
	public static int count_inh__ON__OccursCheck = 0;
	public static int count_inh__ON__ProductionBody = 0;
	public static int count_inh__ON__ProductionLHS = 0;
	public static int count_inh__ON__ProductionRHS = 0;
	public static int count_inh__ON__ProductionRHSElem = 0;
	public static int count_inh__ON__ProductionSignature = 0;
	public static int count_inh__ON__ProductionStmt = 0;
	public static int count_inh__ON__ProductionStmts = 0;
	public static int count_inh__ON__QName = 0;
	public static int count_inh__ON__QNameAttrOccur = 0;
	public static int count_inh__ON__QNameLookup = 0;
	public static int count_inh__ON__QNameType = 0;
	public static int count_inh__ON__Root = 0;
	public static int count_inh__ON__WithElem = 0;
	public static int count_inh__ON__WithElems = 0;
	public static int count_local__ON__silver_compiler_definition_core_access = 0;
	public static int count_local__ON__silver_compiler_definition_core_accessBounceDecorate = 0;
	public static int count_local__ON__silver_compiler_definition_core_and = 0;
	public static int count_local__ON__silver_compiler_definition_core_annoAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_annoExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_annotateDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_appendAGDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_applicationEmpty = 0;
	public static int count_local__ON__silver_compiler_definition_core_applicationExpr = 0;
	/** The env of an aspect's signature: the type variables its types write, in the aspect's env. */
	static Object aspectSignatureEnv(final DecoratedNode context) {
		final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
		final DecoratedNode lhs = context.childDecorated(3).childDecorated(0);
		final java.util.ArrayList<DecoratedNode> types = new java.util.ArrayList<DecoratedNode>();
		if (lhs.undecorate() instanceof PaspectProductionLHSFull) types.add(lhs.childDecorated(2));
		if (lhs.undecorate() instanceof PfunctionLHSType) types.add(lhs.childDecorated(0));
		for (DecoratedNode rhs = context.childDecorated(3).childDecorated(2); rhs.undecorate() instanceof PaspectRHSElemCons; rhs = rhs.childDecorated(1)) {
			if (rhs.childDecorated(0).undecorate() instanceof PaspectRHSElemFull) types.add(rhs.childDecorated(0).childDecorated(2));
		}
		common.ConsCell vars = common.ConsCell.nil;
		common.ConsCell kinds = common.ConsCell.nil;
		for (int i = types.size() - 1; i >= 0; i--) {
			vars = common.AppendCell.append((common.ConsCell)types.get(i).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr), vars);
			kinds = common.AppendCell.append((common.ConsCell)types.get(i).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr), kinds);
		}
		return silver.compiler.definition.env.PnewScopeEnv.invoke(originCtx, silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(originCtx, context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), ((silver.core.Alocation)context.childDecorated(3).undecorate()).getAnno_silver_core_location(), kinds, silver.core.Pnub.invoke(originCtx, new silver.core.Isilver_core_Eq_String(), vars)), context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
	}

	/**
	 * The errors of an aspect's signature: the signature of the production or function it aspects, with
	 * fresh type variables (mapNamedSignature of freshenTypeWith), must unify (unifyNamedSignature) with
	 * the one whose types are those the aspect writes (the real ones where it writes none).
	 */
	static common.ConsCell aspectSignatureErrors(final DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		final DecoratedNode lookup = (DecoratedNode)context.childDecorated(2).synthesized(silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
		if (((common.ConsCell)lookup.synthesized(silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup)).nil()) {
			return common.ConsCell.nil;
		}
		final DecoratedNode dclSig = ((common.Decorable)((common.Decorable)lookup.synthesized(silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[]) null);
		final Object tvs = dclSig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
		final DecoratedNode real = silver.compiler.definition.env.PmapNamedSignature.invoke(originCtx, silver.compiler.definition.type.PfreshenTypeWith.factory.invokePartial(new int[]{1, 2}, new Object[]{tvs, silver.compiler.definition.type.PfreshTyVars.invoke(originCtx, tvs)}), dclSig.undecorate()).decorate(context, (Lazy[]) null);
		final DecoratedNode lhs = context.childDecorated(3).childDecorated(0);
		final Object output = ((common.Decorable)real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
		final java.util.ArrayList<Object> inputs = new java.util.ArrayList<Object>();
		common.ConsCell realInputs = (common.ConsCell)real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
		for (DecoratedNode rhs = context.childDecorated(3).childDecorated(2); rhs.undecorate() instanceof PaspectRHSElemCons; rhs = rhs.childDecorated(1)) {
			final DecoratedNode elem = rhs.childDecorated(0);
			inputs.add(elem.undecorate() instanceof PaspectRHSElemFull ? elem.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)
				: realInputs.nil() ? silver.compiler.definition.type.PfreshType.invoke(originCtx) : ((common.Decorable)realInputs.head()).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
			realInputs = realInputs.nil() ? realInputs : realInputs.tail();
		}
		common.ConsCell inputList = common.ConsCell.nil;
		for (int i = inputs.size() - 1; i >= 0; i--) {
			inputList = new common.ConsCell(new silver.compiler.definition.env.PnamedSignatureElement(new common.StringCatter("_"), inputs.get(i)), inputList);
		}
		final Object written = new silver.compiler.definition.env.PnamedSignature(real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature), real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature), inputList,
			new silver.compiler.definition.env.PnamedSignatureElement(new common.StringCatter("_"), lhs.undecorate() instanceof PaspectProductionLHSFull ? lhs.childDecorated(2).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr) : lhs.undecorate() instanceof PfunctionLHSType ? lhs.childDecorated(0).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr) : output),
			real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature));
		final Object subst = silver.compiler.definition.env.PunifyNamedSignature.invoke(originCtx, real.undecorate(), written);
		if (!((Boolean)((common.Decorable)subst).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
			return common.ConsCell.nil;
		}
		return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)context.childDecorated(3).undecorate()).getAnno_silver_core_location(), new common.StringCatter("The signature of this aspect does not match that of '" + lookup.synthesized(silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup) + "'. Declared: "
			+ silver.compiler.definition.type.PprettyType.invoke(originCtx, real.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature)) + "; aspect: "
			+ silver.compiler.definition.type.PprettyType.invoke(originCtx, ((common.Decorable)written).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature)))), common.ConsCell.nil);
	}
	public static int count_local__ON__silver_compiler_definition_core_aspectFunctionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectFunctionSignature = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectProductionContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectProductionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectProductionLHSFull = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectProductionLHSId = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectProductionSignature = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectRHSElemCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectRHSElemFull = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectRHSElemId = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectRHSElemNil = 0;
	public static int count_local__ON__silver_compiler_definition_core_aspectRHSElemNone = 0;
	public static int count_local__ON__silver_compiler_definition_core_attachNoteStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_attributeDclInh = 0;
	public static int count_local__ON__silver_compiler_definition_core_attributeDclSyn = 0;
	public static int count_local__ON__silver_compiler_definition_core_attributeDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_attributionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_baseExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_bogusContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_classBodyItem = 0;
	public static int count_local__ON__silver_compiler_definition_core_closedNTQualifier = 0;
	public static int count_local__ON__silver_compiler_definition_core_concreteDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_consAGDcls = 0;
	public static int count_local__ON__silver_compiler_definition_core_consClassBody = 0;
	public static int count_local__ON__silver_compiler_definition_core_consGrammar = 0;
	public static int count_local__ON__silver_compiler_definition_core_consImportStmts = 0;
	public static int count_local__ON__silver_compiler_definition_core_consInstanceBody = 0;
	public static int count_local__ON__silver_compiler_definition_core_consModuleStmts = 0;
	public static int count_local__ON__silver_compiler_definition_core_constraintClassBodyItem = 0;
	public static int count_local__ON__silver_compiler_definition_core_customLookup = 0;
	public static int count_local__ON__silver_compiler_definition_core_decorateExprWith = 0;
	public static int count_local__ON__silver_compiler_definition_core_decorateExprWithEmpty = 0;
	public static int count_local__ON__silver_compiler_definition_core_decoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_defaultAttributionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_defaultClassBodyItem = 0;
	public static int count_local__ON__silver_compiler_definition_core_defaultConstraintClassBodyItem = 0;
	public static int count_local__ON__silver_compiler_definition_core_defsAGDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_divide = 0;
	public static int count_local__ON__silver_compiler_definition_core_multiply = 0;
	public static int count_local__ON__silver_compiler_definition_core_emptyAGDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_emptyAnnoAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_emptyAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_eqOp = 0;
	public static int count_local__ON__silver_compiler_definition_core_nestedExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorAGDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorAttributeDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorDecoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_terminalAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorProductionStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_errorValueDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprInh = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprInhsCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprInhsEmpty = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprLhsExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprRef = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprsCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprsEmpty = 0;
	public static int count_local__ON__silver_compiler_definition_core_exprsSingle = 0;
	public static int count_local__ON__silver_compiler_definition_core_falseConst = 0;
	public static int count_local__ON__silver_compiler_definition_core_floatConst = 0;
	public static int count_local__ON__silver_compiler_definition_core_forwardInh = 0;
	public static int count_local__ON__silver_compiler_definition_core_forwardInhsCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_forwardInhsOne = 0;
	public static int count_local__ON__silver_compiler_definition_core_forwardLhsExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_forwardsTo = 0;
	public static int count_local__ON__silver_compiler_definition_core_forwardsToWith = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionLHSType = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionSignature = 0;
	public static int count_local__ON__silver_compiler_definition_core_functionSignatureNoCL = 0;
	public static int count_local__ON__silver_compiler_definition_core_globalExprContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_globalValueDclConcrete = 0;
	public static int count_local__ON__silver_compiler_definition_core_globalValueDclConcreteNoCL = 0;
	public static int count_local__ON__silver_compiler_definition_core_globalValueReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_classMemberReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_grammarDcl_c = 0;
	public static int count_local__ON__silver_compiler_definition_core_gtOp = 0;
	public static int count_local__ON__silver_compiler_definition_core_gteOp = 0;
	public static int count_local__ON__silver_compiler_definition_core_ifThenElse = 0;
	public static int count_local__ON__silver_compiler_definition_core_importStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_inLambdaContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_inhDecoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_inheritedAttributeDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_instanceBodyItem = 0;
	public static int count_local__ON__silver_compiler_definition_core_intConst = 0;
	public static int count_local__ON__silver_compiler_definition_core_jarNameDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_lengthFunction = 0;
	public static int count_local__ON__silver_compiler_definition_core_lhsDefLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_childReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_localReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_lhsReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_localAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_ltOp = 0;
	public static int count_local__ON__silver_compiler_definition_core_makeAppendAGDclOfAGDcls = 0;
	public static int count_local__ON__silver_compiler_definition_core_minus = 0;
	public static int count_local__ON__silver_compiler_definition_core_missingAppExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_mkFullFunctionInvocation = 0;
	public static int count_local__ON__silver_compiler_definition_core_mkFunctionInvocation = 0;
	public static int count_local__ON__silver_compiler_definition_core_mkStrFunctionInvocation = 0;
	public static int count_local__ON__silver_compiler_definition_core_mkStrFunctionInvocationDecorated = 0;
	public static int count_local__ON__silver_compiler_definition_core_module = 0;
	public static int count_local__ON__silver_compiler_definition_core_moduleAll = 0;
	public static int count_local__ON__silver_compiler_definition_core_moduleHidingWith = 0;
	public static int count_local__ON__silver_compiler_definition_core_moduleName = 0;
	public static int count_local__ON__silver_compiler_definition_core_modulus = 0;
	public static int count_local__ON__silver_compiler_definition_core_name = 0;
	public static int count_local__ON__silver_compiler_definition_core_nameIdLower = 0;
	public static int count_local__ON__silver_compiler_definition_core_nameIdUpper = 0;
	public static int count_local__ON__silver_compiler_definition_core_nameListCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_nameListOne = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilAGDcls = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilClassBody = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilGrammar = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilImportStmts = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilModuleStmts = 0;
	public static int count_local__ON__silver_compiler_definition_core_nilNTQualifier = 0;
	public static int count_local__ON__silver_compiler_definition_core_noGrammarDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_nonterminalDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_nonterminalModifierSingle = 0;
	public static int count_local__ON__silver_compiler_definition_core_nonterminalModifierSome = 0;
	public static int count_local__ON__silver_compiler_definition_core_nonterminalModifiersCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_nonterminalModifiersNone = 0;
	public static int count_local__ON__silver_compiler_definition_core_not = 0;
	public static int count_local__ON__silver_compiler_definition_core_noteAttachment = 0;
	public static int count_local__ON__silver_compiler_definition_core_oneAnnoAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_oneAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_optionalStmt = 0;
	public static int count_local__ON__silver_compiler_definition_core_or = 0;
	public static int count_local__ON__silver_compiler_definition_core_plus = 0;
	public static int count_local__ON__silver_compiler_definition_core_plusPlus = 0;
	public static int count_local__ON__silver_compiler_definition_core_presentAppExpr = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionBody = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionContext = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionLHS = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionRHSCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionRHSElem = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionRHSElemType = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionRHSNil = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionReference = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionSignature = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionSignatureNoCL = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionStmtAppend = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionStmtsNil = 0;
	public static int count_local__ON__silver_compiler_definition_core_productionStmtsSnoc = 0;
	public static int count_local__ON__silver_compiler_definition_core_qName = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameAttrOccur = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameError = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameId = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameTypeCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_qNameTypeId = 0;
	public static int count_local__ON__silver_compiler_definition_core_returnDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_root = 0;
	public static int count_local__ON__silver_compiler_definition_core_snocAnnoAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_snocAppExprs = 0;
	public static int count_local__ON__silver_compiler_definition_core_stringConst = 0;
	public static int count_local__ON__silver_compiler_definition_core_stringLength = 0;
	public static int count_local__ON__silver_compiler_definition_core_synDecoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_synthesizedAttributeDef = 0;
	public static int count_local__ON__silver_compiler_definition_core_terminalConstructor = 0;
	public static int count_local__ON__silver_compiler_definition_core_toBooleanFunction = 0;
	public static int count_local__ON__silver_compiler_definition_core_toIntFunction = 0;
	public static int count_local__ON__silver_compiler_definition_core_toIntegerFunction = 0;
	public static int count_local__ON__silver_compiler_definition_core_toFloatFunction = 0;
	public static int count_local__ON__silver_compiler_definition_core_toStringFunction = 0;
	public static int count_local__ON__silver_compiler_definition_core_trueConst = 0;
	public static int count_local__ON__silver_compiler_definition_core_typeClassDcl = 0;
	public static int count_local__ON__silver_compiler_definition_core_typeClassDclNoCL = 0;
	public static int count_local__ON__silver_compiler_definition_core_undecoratedAccessHandler = 0;
	public static int count_local__ON__silver_compiler_definition_core_valueEq = 0;
	public static int count_local__ON__silver_compiler_definition_core_withElement = 0;
	public static int count_local__ON__silver_compiler_definition_core_withElemsCons = 0;
	public static int count_local__ON__silver_compiler_definition_core_withElemsOne = 0;
	public static int count_syn__ON__AGDcl = 0;
	public static int count_syn__ON__AGDcls = 0;
	public static int count_syn__ON__AnnoAppExprs = 0;
	public static int count_syn__ON__AnnoExpr = 0;
	public static int count_syn__ON__AppExpr = 0;
	public static int count_syn__ON__AppExprs = 0;
	public static int count_syn__ON__AspectFunctionLHS = 0;
	public static int count_syn__ON__AspectFunctionSignature = 0;
	public static int count_syn__ON__AspectProductionLHS = 0;
	public static int count_syn__ON__AspectProductionSignature = 0;
	public static int count_syn__ON__AspectRHS = 0;
	public static int count_syn__ON__AspectRHSElem = 0;
	public static int count_syn__ON__BlockContext = 0;
	public static int count_syn__ON__ClassBody = 0;
	public static int count_syn__ON__ClassBodyItem = 0;
	public static int count_syn__ON__DefLHS = 0;
	public static int count_syn__ON__Expr = 0;
	public static int count_syn__ON__ExprInh = 0;
	public static int count_syn__ON__ExprInhs = 0;
	public static int count_syn__ON__ExprLHSExpr = 0;
	public static int count_syn__ON__Exprs = 0;
	public static int count_syn__ON__ForwardInh = 0;
	public static int count_syn__ON__ForwardInhs = 0;
	public static int count_syn__ON__ForwardLHSExpr = 0;
	public static int count_syn__ON__FunctionLHS = 0;
	public static int count_syn__ON__FunctionSignature = 0;
	public static int count_syn__ON__Grammar = 0;
	public static int count_syn__ON__GrammarDcl = 0;
	public static int count_syn__ON__ImportStmt = 0;
	public static int count_syn__ON__ImportStmts = 0;
	public static int count_syn__ON__InstanceBody = 0;
	public static int count_syn__ON__InstanceBodyItem = 0;
	public static int count_syn__ON__Module = 0;
	public static int count_syn__ON__ModuleExportedDefs = 0;
	public static int count_syn__ON__ModuleExpr = 0;
	public static int count_syn__ON__ModuleName = 0;
	public static int count_syn__ON__ModuleStmt = 0;
	public static int count_syn__ON__ModuleStmts = 0;
	public static int count_syn__ON__NTDeclQualifiers = 0;
	public static int count_syn__ON__Name = 0;
	public static int count_syn__ON__NameList = 0;
	public static int count_syn__ON__NonterminalModifier = 0;
	public static int count_syn__ON__NonterminalModifierList = 0;
	public static int count_syn__ON__NonterminalModifiers = 0;
	public static int count_syn__ON__OccursCheck = 0;
	public static int count_syn__ON__ProductionBody = 0;
	public static int count_syn__ON__ProductionLHS = 0;
	public static int count_syn__ON__ProductionRHS = 0;
	public static int count_syn__ON__ProductionRHSElem = 0;
	public static int count_syn__ON__ProductionSignature = 0;
	public static int count_syn__ON__ProductionStmt = 0;
	public static int count_syn__ON__ProductionStmts = 0;
	public static int count_syn__ON__QName = 0;
	public static int count_syn__ON__QNameAttrOccur = 0;
	public static int count_syn__ON__QNameLookup = 0;
	public static int count_syn__ON__QNameType = 0;
	public static int count_syn__ON__Root = 0;
	public static int count_syn__ON__WithElem = 0;
	public static int count_syn__ON__WithElems = 0;

	public static final int silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_appExprApplied__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_DclInfo = silver.compiler.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_DclInfo = silver.compiler.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_closed__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
	public static final int silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo = silver.compiler.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems = count_syn__ON__WithElems++;
	public static final int silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExpr = count_syn__ON__AppExpr++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_compiler_definition_core_funcAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_globalImports__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_core_globalImports__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleExpr = count_inh__ON__ModuleExpr++;
	public static final int silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr = count_inh__ON__ModuleExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_core_hasPartialSignature__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
	public static final int silver_compiler_definition_core_inputElements__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_lazyApplication__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_lengthDispatcher__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__Type++;
	public static final int silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType = count_syn__ON__QNameType++;
	public static final int silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name = count_syn__ON__Name++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType = count_syn__ON__QNameType++;
	public static final int silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_FunctionSignature = count_syn__ON__FunctionSignature++;
	public static final int silver_compiler_definition_core_namedSignature__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
	public static final int silver_compiler_definition_core_names__ON__silver_compiler_definition_core_NameList = count_syn__ON__NameList++;
	public static final int silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_outputElement__ON__silver_compiler_definition_core_FunctionLHS = count_syn__ON__FunctionLHS++;
	public static final int silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_permitLocalAttributes__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo = silver.compiler.definition.env.Init.count_syn__ON__ValueDclInfo++;
	public static final int silver_compiler_definition_core_remainingFuncAnnotations__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
	public static final int silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_core_tracked__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
	public static final int silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	public static final int silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_DclInfo = silver.compiler.definition.env.Init.count_syn__ON__DclInfo++;
	public static final int silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr = count_inh__ON__ModuleExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmt = count_inh__ON__ModuleStmt++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt = count_syn__ON__ModuleStmt++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_compiler_definition_env_definedMembers__ON__silver_compiler_definition_core_InstanceBody = count_syn__ON__InstanceBody++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_FunctionSignature = count_syn__ON__FunctionSignature++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Grammar = count_syn__ON__Grammar++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module = count_syn__ON__Module++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr = count_syn__ON__ModuleExpr++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType = count_inh__ON__QNameType++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt = count_syn__ON__ModuleStmt++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext = count_syn__ON__BlockContext++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem = count_syn__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr = count_syn__ON__ModuleExpr++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Grammar = count_syn__ON__Grammar++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module = count_syn__ON__Module++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr = count_syn__ON__ModuleExpr++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
	public static final int silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt = count_syn__ON__ModuleStmt++;
	public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
	public static final int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Grammar = count_inh__ON__Grammar++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AnnoExpr = count_syn__ON__AnnoExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr = count_syn__ON__AppExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AspectFunctionLHS = count_syn__ON__AspectFunctionLHS++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AspectFunctionSignature = count_syn__ON__AspectFunctionSignature++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionLHS = count_syn__ON__AspectProductionLHS++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AspectProductionSignature = count_syn__ON__AspectProductionSignature++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHS = count_syn__ON__AspectRHS++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem = count_syn__ON__AspectRHSElem++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ExprInh = count_syn__ON__ExprInh++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ExprInhs = count_syn__ON__ExprInhs++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ExprLHSExpr = count_syn__ON__ExprLHSExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_Exprs = count_syn__ON__Exprs++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInh = count_syn__ON__ForwardInh++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ForwardInhs = count_syn__ON__ForwardInhs++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ForwardLHSExpr = count_syn__ON__ForwardLHSExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_FunctionLHS = count_syn__ON__FunctionLHS++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_FunctionSignature = count_syn__ON__FunctionSignature++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_Grammar = count_syn__ON__Grammar++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_GrammarDcl = count_syn__ON__GrammarDcl++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmt = count_syn__ON__ImportStmt++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ImportStmts = count_syn__ON__ImportStmts++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem = count_syn__ON__InstanceBodyItem++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_Module = count_syn__ON__Module++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr = count_syn__ON__ModuleExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ModuleName = count_syn__ON__ModuleName++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt = count_syn__ON__ModuleStmt++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmts = count_syn__ON__ModuleStmts++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_NameList = count_syn__ON__NameList++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier = count_syn__ON__NonterminalModifier++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifiers = count_syn__ON__NonterminalModifiers++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup = count_syn__ON__QNameLookup++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_WithElem = count_syn__ON__WithElem++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_WithElems = count_syn__ON__WithElems++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl = count_syn__ON__AGDcl++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls = count_syn__ON__AGDcls++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs = count_syn__ON__AnnoAppExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoExpr = count_syn__ON__AnnoExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr = count_syn__ON__AppExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__AppExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectFunctionLHS = count_syn__ON__AspectFunctionLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectFunctionSignature = count_syn__ON__AspectFunctionSignature++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionLHS = count_syn__ON__AspectProductionLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectProductionSignature = count_syn__ON__AspectProductionSignature++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHS = count_syn__ON__AspectRHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem = count_syn__ON__AspectRHSElem++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBodyItem = count_syn__ON__ClassBodyItem++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS = count_syn__ON__DefLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Expr = count_syn__ON__Expr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInh = count_syn__ON__ExprInh++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs = count_syn__ON__ExprInhs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ExprLHSExpr = count_syn__ON__ExprLHSExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs = count_syn__ON__Exprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardInh = count_syn__ON__ForwardInh++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardInhs = count_syn__ON__ForwardInhs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ForwardLHSExpr = count_syn__ON__ForwardLHSExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionLHS = count_syn__ON__FunctionLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_FunctionSignature = count_syn__ON__FunctionSignature++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_GrammarDcl = count_syn__ON__GrammarDcl++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ImportStmt = count_syn__ON__ImportStmt++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ImportStmts = count_syn__ON__ImportStmts++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBody = count_syn__ON__InstanceBody++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem = count_syn__ON__InstanceBodyItem++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr = count_syn__ON__ModuleExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleName = count_syn__ON__ModuleName++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmt = count_syn__ON__ModuleStmt++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmts = count_syn__ON__ModuleStmts++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NTDeclQualifiers = count_syn__ON__NTDeclQualifiers++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Name = count_syn__ON__Name++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NameList = count_syn__ON__NameList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier = count_syn__ON__NonterminalModifier++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList = count_syn__ON__NonterminalModifierList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifiers = count_syn__ON__NonterminalModifiers++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS = count_syn__ON__ProductionLHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHS = count_syn__ON__ProductionRHS++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionRHSElem = count_syn__ON__ProductionRHSElem++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionSignature = count_syn__ON__ProductionSignature++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt = count_syn__ON__ProductionStmt++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QName = count_syn__ON__QName++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur = count_syn__ON__QNameAttrOccur++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType = count_syn__ON__QNameType++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Root = count_syn__ON__Root++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_WithElem = count_syn__ON__WithElem++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems = count_syn__ON__WithElems++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AGDcl = count_inh__ON__AGDcl++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AGDcls = count_inh__ON__AGDcls++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoAppExprs = count_inh__ON__AnnoAppExprs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AnnoExpr = count_inh__ON__AnnoExpr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExpr = count_inh__ON__AppExpr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AppExprs = count_inh__ON__AppExprs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectFunctionLHS = count_inh__ON__AspectFunctionLHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectFunctionLHS = count_inh__ON__AspectFunctionLHS++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectFunctionLHS = count_inh__ON__AspectFunctionLHS++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectFunctionLHS = count_inh__ON__AspectFunctionLHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectFunctionLHS = count_inh__ON__AspectFunctionLHS++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectFunctionLHS = count_inh__ON__AspectFunctionLHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectFunctionSignature = count_inh__ON__AspectFunctionSignature++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectFunctionSignature = count_inh__ON__AspectFunctionSignature++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectFunctionSignature = count_inh__ON__AspectFunctionSignature++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectFunctionSignature = count_inh__ON__AspectFunctionSignature++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectFunctionSignature = count_inh__ON__AspectFunctionSignature++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectFunctionSignature = count_inh__ON__AspectFunctionSignature++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionLHS = count_inh__ON__AspectProductionLHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionLHS = count_inh__ON__AspectProductionLHS++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectProductionLHS = count_inh__ON__AspectProductionLHS++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectProductionLHS = count_inh__ON__AspectProductionLHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionLHS = count_inh__ON__AspectProductionLHS++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectProductionLHS = count_inh__ON__AspectProductionLHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectProductionSignature = count_inh__ON__AspectProductionSignature++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectProductionSignature = count_inh__ON__AspectProductionSignature++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectProductionSignature = count_inh__ON__AspectProductionSignature++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectProductionSignature = count_inh__ON__AspectProductionSignature++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectProductionSignature = count_inh__ON__AspectProductionSignature++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectProductionSignature = count_inh__ON__AspectProductionSignature++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectRHS = count_inh__ON__AspectRHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHS = count_inh__ON__AspectRHS++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectRHS = count_inh__ON__AspectRHS++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectRHS = count_inh__ON__AspectRHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectRHS = count_inh__ON__AspectRHS++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectRHS = count_inh__ON__AspectRHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectRHSElem = count_inh__ON__AspectRHSElem++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AspectRHSElem = count_inh__ON__AspectRHSElem++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AspectRHSElem = count_inh__ON__AspectRHSElem++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AspectRHSElem = count_inh__ON__AspectRHSElem++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AspectRHSElem = count_inh__ON__AspectRHSElem++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_AspectRHSElem = count_inh__ON__AspectRHSElem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody = count_inh__ON__ClassBody++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
	public static final int silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody = count_syn__ON__ClassBody++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ClassBodyItem = count_inh__ON__ClassBodyItem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS = count_inh__ON__DefLHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr = count_inh__ON__Expr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprInh = count_inh__ON__ExprInh++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprInhs = count_inh__ON__ExprInhs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ExprLHSExpr = count_inh__ON__ExprLHSExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ExprLHSExpr = count_inh__ON__ExprLHSExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ExprLHSExpr = count_inh__ON__ExprLHSExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ExprLHSExpr = count_inh__ON__ExprLHSExpr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ExprLHSExpr = count_inh__ON__ExprLHSExpr++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ExprLHSExpr = count_inh__ON__ExprLHSExpr++;
	public static final int silver_compiler_definition_core_decoratingnt__ON__silver_compiler_definition_core_ExprLHSExpr = count_inh__ON__ExprLHSExpr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Exprs = count_inh__ON__Exprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Exprs = count_inh__ON__Exprs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Exprs = count_inh__ON__Exprs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Exprs = count_inh__ON__Exprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Exprs = count_inh__ON__Exprs++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Exprs = count_inh__ON__Exprs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ForwardInh = count_inh__ON__ForwardInh++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ForwardInh = count_inh__ON__ForwardInh++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ForwardInh = count_inh__ON__ForwardInh++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ForwardInh = count_inh__ON__ForwardInh++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ForwardInh = count_inh__ON__ForwardInh++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ForwardInh = count_inh__ON__ForwardInh++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ForwardInhs = count_inh__ON__ForwardInhs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ForwardInhs = count_inh__ON__ForwardInhs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ForwardInhs = count_inh__ON__ForwardInhs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ForwardInhs = count_inh__ON__ForwardInhs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ForwardInhs = count_inh__ON__ForwardInhs++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ForwardInhs = count_inh__ON__ForwardInhs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ForwardLHSExpr = count_inh__ON__ForwardLHSExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ForwardLHSExpr = count_inh__ON__ForwardLHSExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ForwardLHSExpr = count_inh__ON__ForwardLHSExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ForwardLHSExpr = count_inh__ON__ForwardLHSExpr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ForwardLHSExpr = count_inh__ON__ForwardLHSExpr++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ForwardLHSExpr = count_inh__ON__ForwardLHSExpr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionLHS = count_inh__ON__FunctionLHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionLHS = count_inh__ON__FunctionLHS++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_FunctionLHS = count_inh__ON__FunctionLHS++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_FunctionLHS = count_inh__ON__FunctionLHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionLHS = count_inh__ON__FunctionLHS++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_FunctionLHS = count_inh__ON__FunctionLHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_FunctionSignature = count_inh__ON__FunctionSignature++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_GrammarDcl = count_inh__ON__GrammarDcl++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_GrammarDcl = count_inh__ON__GrammarDcl++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_GrammarDcl = count_inh__ON__GrammarDcl++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_GrammarDcl = count_inh__ON__GrammarDcl++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_GrammarDcl = count_inh__ON__GrammarDcl++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_GrammarDcl = count_inh__ON__GrammarDcl++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ImportStmt = count_inh__ON__ImportStmt++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmt = count_inh__ON__ImportStmt++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ImportStmt = count_inh__ON__ImportStmt++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmt = count_inh__ON__ImportStmt++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ImportStmt = count_inh__ON__ImportStmt++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ImportStmt = count_inh__ON__ImportStmt++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ImportStmts = count_inh__ON__ImportStmts++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ImportStmts = count_inh__ON__ImportStmts++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ImportStmts = count_inh__ON__ImportStmts++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ImportStmts = count_inh__ON__ImportStmts++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ImportStmts = count_inh__ON__ImportStmts++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ImportStmts = count_inh__ON__ImportStmts++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBody = count_inh__ON__InstanceBody++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBody = count_syn__ON__InstanceBody++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_InstanceBodyItem = count_inh__ON__InstanceBodyItem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleExpr = count_inh__ON__ModuleExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleExpr = count_inh__ON__ModuleExpr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleExpr = count_inh__ON__ModuleExpr++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleExpr = count_inh__ON__ModuleExpr++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleName = count_inh__ON__ModuleName++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleName = count_inh__ON__ModuleName++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleName = count_inh__ON__ModuleName++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleName = count_inh__ON__ModuleName++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleName = count_inh__ON__ModuleName++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleName = count_inh__ON__ModuleName++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleStmt = count_inh__ON__ModuleStmt++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleStmt = count_inh__ON__ModuleStmt++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleStmt = count_inh__ON__ModuleStmt++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleStmt = count_inh__ON__ModuleStmt++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleStmt = count_inh__ON__ModuleStmt++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ModuleStmts = count_inh__ON__ModuleStmts++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleStmts = count_inh__ON__ModuleStmts++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ModuleStmts = count_inh__ON__ModuleStmts++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmts = count_inh__ON__ModuleStmts++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ModuleStmts = count_inh__ON__ModuleStmts++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ModuleStmts = count_inh__ON__ModuleStmts++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NTDeclQualifiers = count_inh__ON__NTDeclQualifiers++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NTDeclQualifiers = count_inh__ON__NTDeclQualifiers++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NTDeclQualifiers = count_inh__ON__NTDeclQualifiers++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NTDeclQualifiers = count_inh__ON__NTDeclQualifiers++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NTDeclQualifiers = count_inh__ON__NTDeclQualifiers++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NTDeclQualifiers = count_inh__ON__NTDeclQualifiers++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Name = count_inh__ON__Name++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name = count_inh__ON__Name++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name = count_inh__ON__Name++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Name = count_inh__ON__Name++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Name = count_inh__ON__Name++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Name = count_inh__ON__Name++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList = count_inh__ON__NameList++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NameList = count_inh__ON__NameList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NameList = count_inh__ON__NameList++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NameList = count_inh__ON__NameList++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NameList = count_inh__ON__NameList++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NameList = count_inh__ON__NameList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifier = count_inh__ON__NonterminalModifier++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NonterminalModifier = count_inh__ON__NonterminalModifier++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NonterminalModifier = count_inh__ON__NonterminalModifier++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NonterminalModifier = count_inh__ON__NonterminalModifier++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NonterminalModifier = count_inh__ON__NonterminalModifier++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NonterminalModifier = count_inh__ON__NonterminalModifier++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifierList = count_inh__ON__NonterminalModifierList++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NonterminalModifierList = count_inh__ON__NonterminalModifierList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NonterminalModifierList = count_inh__ON__NonterminalModifierList++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NonterminalModifierList = count_inh__ON__NonterminalModifierList++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NonterminalModifierList = count_inh__ON__NonterminalModifierList++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NonterminalModifierList = count_inh__ON__NonterminalModifierList++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifierList = count_syn__ON__NonterminalModifierList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NonterminalModifiers = count_inh__ON__NonterminalModifiers++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_NonterminalModifiers = count_inh__ON__NonterminalModifiers++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_NonterminalModifiers = count_inh__ON__NonterminalModifiers++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_NonterminalModifiers = count_inh__ON__NonterminalModifiers++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_NonterminalModifiers = count_inh__ON__NonterminalModifiers++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_NonterminalModifiers = count_inh__ON__NonterminalModifiers++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionBody = count_inh__ON__ProductionBody++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionLHS = count_inh__ON__ProductionLHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionRHS = count_inh__ON__ProductionRHS++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionRHSElem = count_inh__ON__ProductionRHSElem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionSignature = count_inh__ON__ProductionSignature++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt = count_inh__ON__ProductionStmt++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmts = count_inh__ON__ProductionStmts++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_QName = count_inh__ON__QName++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_QNameAttrOccur = count_inh__ON__QNameAttrOccur++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameType = count_inh__ON__QNameType++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameType = count_inh__ON__QNameType++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_QNameType = count_inh__ON__QNameType++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_QNameType = count_inh__ON__QNameType++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_QNameType = count_inh__ON__QNameType++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Root = count_inh__ON__Root++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_WithElem = count_inh__ON__WithElem++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_WithElem = count_inh__ON__WithElem++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_WithElem = count_inh__ON__WithElem++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_WithElem = count_inh__ON__WithElem++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_WithElem = count_inh__ON__WithElem++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_WithElem = count_inh__ON__WithElem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_core_WithElems = count_inh__ON__WithElems++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_WithElems = count_inh__ON__WithElems++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_core_WithElems = count_inh__ON__WithElems++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_WithElems = count_inh__ON__WithElems++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_WithElems = count_inh__ON__WithElems++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_WithElems = count_inh__ON__WithElems++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_136_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_140_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_154_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_155_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_InstanceDcl_sv_157_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_ProductionBody_sv_363_2_existingProblems__ON__silver_compiler_definition_core_lhsDefLHS = count_local__ON__silver_compiler_definition_core_lhsDefLHS++;
	public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_constraintClassBodyItem = count_local__ON__silver_compiler_definition_core_constraintClassBodyItem++;
	public static final int silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_functionReference = count_local__ON__silver_compiler_definition_core_functionReference++;
	public static final int silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_globalValueReference = count_local__ON__silver_compiler_definition_core_globalValueReference++;
	public static final int silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_classMemberReference = count_local__ON__silver_compiler_definition_core_classMemberReference++;
	public static final int silver_compiler_definition_core_contexts__ON__silver_compiler_definition_core_productionReference = count_local__ON__silver_compiler_definition_core_productionReference++;
	public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_attributeDclInh = count_local__ON__silver_compiler_definition_core_attributeDclInh++;
	public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_constraintClassBodyItem = count_local__ON__silver_compiler_definition_core_constraintClassBodyItem++;
	public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_productionDcl = count_local__ON__silver_compiler_definition_core_productionDcl++;
	public static final int silver_compiler_definition_core_index__ON__silver_compiler_definition_core_annoAccessHandler = count_local__ON__silver_compiler_definition_core_annoAccessHandler++;
	public static final int silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith = count_local__ON__silver_compiler_definition_core_moduleHidingWith++;
	public static final int silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_productionDcl = count_local__ON__silver_compiler_definition_core_productionDcl++;
	public static final int silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_functionReference = count_local__ON__silver_compiler_definition_core_functionReference++;
	public static final int silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_globalValueReference = count_local__ON__silver_compiler_definition_core_globalValueReference++;
	public static final int silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_classMemberReference = count_local__ON__silver_compiler_definition_core_classMemberReference++;
	public static final int silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem = count_local__ON__silver_compiler_definition_core_instanceBodyItem++;
	public static final int silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_productionReference = count_local__ON__silver_compiler_definition_core_productionReference++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
	public static final int silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
	public static final int silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;
	public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_localAttributeDcl = count_local__ON__silver_compiler_definition_core_localAttributeDcl++;
	public static final int silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_productionAttributeDcl = count_local__ON__silver_compiler_definition_core_productionAttributeDcl++;
	public static final int silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectProductionDcl = count_local__ON__silver_compiler_definition_core_aspectProductionDcl++;
	public static final int silver_compiler_definition_core_namedSig__ON__silver_compiler_definition_core_aspectFunctionDcl = count_local__ON__silver_compiler_definition_core_aspectFunctionDcl++;
	public static final int silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionBody = count_syn__ON__ProductionBody++;
	public static final int silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmts = count_syn__ON__ProductionStmts++;

	static final DecoratedNode context = TopNode.singleton;
}
