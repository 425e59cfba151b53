package silver.compiler.modification.primitivepattern;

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
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treeset.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treeset.Init.postInit();
		postInit();
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:bindingIndex", silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:bindingNames", silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:bindingTypes", silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:boundNames", silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:modification:primitivepattern:contextPatternDefs", silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:definition:type:Context", "silver:compiler:modification:primitivepattern:contextPatternOccursDefs", silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:matchingAgainst", silver_compiler_modification_primitivepattern_matchingAgainst__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:modification:primitivepattern:returnType", silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:modification:primitivepattern:scrutineeType", silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:modification:primitivepattern:varBinderCount", silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:translation:java:core:translation", silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:translation:java:core:translation", silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPattern", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_PrimPattern);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinder", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinder);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinder", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_VarBinder);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinder", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_VarBinder);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinder", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_VarBinder);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinder", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_VarBinder);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_VarBinders);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:VarBinders", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_VarBinders);
		Decorator.applyDecorators(silver.compiler.definition.env.NOccursDclInfo.decorators, PannoPatternConstraintDcl.prodleton);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:analysis:typechecking:core:downSubst", silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:analysis:typechecking:core:finalSubst", silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:modification:primitivepattern:returnType", silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:modification:primitivepattern:scrutineeType", silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:analysis:typechecking:core:upSubst", silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:translation:java:core:translation", silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		RTTIManager.registerOccurs("silver:compiler:modification:primitivepattern:PrimPatterns", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns);
		Decorator.applyDecorators(NPrimPattern.decorators, PbooleanPattern.prodleton);
		Decorator.applyDecorators(NPrimPatterns.decorators, PconsPattern.prodleton);
		Decorator.applyDecorators(NPrimPattern.decorators, PconslstPattern.prodleton);
		Decorator.applyDecorators(NPrimPattern.decorators, PfloatPattern.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NInstDclInfo.decorators, PinhSubsetPatternConstraintDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NInstDclInfo.decorators, PinstPatternConstraintDcl.prodleton);
		Decorator.applyDecorators(NPrimPattern.decorators, PintegerPattern.prodleton);
		Decorator.applyDecorators(NPrimPattern.decorators, PnilPattern.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NOccursDclInfo.decorators, PoccursPatternConstraintDcl.prodleton);
		Decorator.applyDecorators(NPrimPatterns.decorators, PonePattern.prodleton);
		Decorator.applyDecorators(NPrimPattern.decorators, PprodPattern.prodleton);
		Decorator.applyDecorators(NPrimPattern.decorators, PprodPatternGadt.prodleton);
		Decorator.applyDecorators(NPrimPattern.decorators, PstringPattern.prodleton);
		Decorator.applyDecorators(NVarBinders.decorators, PconsVarBinder.prodleton);
		Decorator.applyDecorators(NVarBinders.decorators, PnilVarBinder.prodleton);
		Decorator.applyDecorators(NVarBinder.decorators, PvarVarBinder.prodleton);
		Decorator.applyDecorators(NVarBinder.decorators, PignoreVarBinder.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PmatchPrimitive.prodleton);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:analysis:typechecking:core:finalSubst";
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_inh[silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:modification:primitivepattern:returnType";
		silver.compiler.modification.primitivepattern.NPrimPatterns.decorators.add(silver.compiler.modification.primitivepattern.DreturnType.singleton);
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_inh[silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:modification:primitivepattern:scrutineeType";
		silver.compiler.modification.primitivepattern.NPrimPatterns.decorators.add(silver.compiler.modification.primitivepattern.DscrutineeType.singleton);
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:analysis:typechecking:core:upSubst";
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:translation:java:core:translation";
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:langutil:errors";
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:definition:core:freeVars";
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_inh[silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:analysis:typechecking:core:downSubst";
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_inh[silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:analysis:typechecking:core:finalSubst";
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_syn[silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:analysis:typechecking:core:upSubst";
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:definition:core:freeVars";
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.primitivepattern.NPrimPattern.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:definition:core:frame";
		silver.compiler.modification.primitivepattern.NPrimPattern.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:definition:env:defs";
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:definition:env:env";
		silver.compiler.modification.primitivepattern.NPrimPattern.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:definition:env:env";
		silver.compiler.modification.primitivepattern.NVarBinders.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_inh[silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:bindingIndex";
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_inh[silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:bindingNames";
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_inh[silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:bindingTypes";
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_syn[silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:boundNames";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:modification:primitivepattern:contextPatternDefs";
		silver.compiler.definition.type.NContext.occurs_syn[silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context] = "silver:compiler:modification:primitivepattern:contextPatternOccursDefs";
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_inh[silver_compiler_modification_primitivepattern_matchingAgainst__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:matchingAgainst";
		silver.compiler.modification.primitivepattern.NVarBinders.decorators.add(silver.compiler.modification.primitivepattern.DmatchingAgainst.singleton);
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_inh[silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:modification:primitivepattern:returnType";
		silver.compiler.modification.primitivepattern.NPrimPattern.decorators.add(silver.compiler.modification.primitivepattern.DreturnType.singleton);
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_inh[silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:modification:primitivepattern:scrutineeType";
		silver.compiler.modification.primitivepattern.NPrimPattern.decorators.add(silver.compiler.modification.primitivepattern.DscrutineeType.singleton);
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_syn[silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:modification:primitivepattern:varBinderCount";
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:translation:java:core:translation";
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:translation:java:core:translation";
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:langutil:errors";
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:langutil:unparse";
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:langutil:unparse";
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:definition:env:config";
		silver.compiler.modification.primitivepattern.NPrimPattern.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.primitivepattern.NPrimPattern.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.primitivepattern.NPrimPattern.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_PrimPattern] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.primitivepattern.NPrimPattern.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:definition:env:env";
		silver.compiler.modification.primitivepattern.NPrimPatterns.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.primitivepattern.NPrimPatterns.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:definition:core:frame";
		silver.compiler.modification.primitivepattern.NPrimPatterns.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:definition:env:config";
		silver.compiler.modification.primitivepattern.NPrimPatterns.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.primitivepattern.NPrimPatterns.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.primitivepattern.NPrimPatterns.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_PrimPatterns] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.primitivepattern.NPrimPatterns.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.primitivepattern.NVarBinder.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinder] = "silver:compiler:definition:env:env";
		silver.compiler.modification.primitivepattern.NVarBinder.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.primitivepattern.NVarBinder.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_VarBinder] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.primitivepattern.NVarBinder.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.primitivepattern.NVarBinder.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_VarBinder] = "silver:compiler:definition:env:config";
		silver.compiler.modification.primitivepattern.NVarBinder.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.primitivepattern.NVarBinder.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_VarBinder] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.primitivepattern.NVarBinder.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.primitivepattern.NVarBinder.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_VarBinder] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.primitivepattern.NVarBinder.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.primitivepattern.NVarBinders.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:definition:env:config";
		silver.compiler.modification.primitivepattern.NVarBinders.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.primitivepattern.NVarBinders.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.primitivepattern.NVarBinders.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_VarBinders] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.primitivepattern.NVarBinders.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.primitivepattern.PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_270_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:270:2:chk";
		silver.compiler.modification.primitivepattern.PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_282_2_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:282:2:prod_contexts_type";
		silver.compiler.modification.primitivepattern.PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_292_2_contextOccursDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:292:2:contextOccursDefs";
		silver.compiler.modification.primitivepattern.PprodPatternGadt.localInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		silver.compiler.modification.primitivepattern.PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:302:2:errCheck1";
		silver.compiler.modification.primitivepattern.PprodPatternGadt.localInheritedAttributes[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		silver.compiler.modification.primitivepattern.PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:303:2:errCheck2";
		silver.compiler.modification.primitivepattern.PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_331_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:331:2:scrutineeName";
		silver.compiler.modification.primitivepattern.PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_332_2_contextDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:PrimitiveMatch_sv:332:2:contextDefs";
		silver.compiler.modification.primitivepattern.PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:prod_contexts";
		silver.compiler.modification.primitivepattern.PprodPatternGadt.occurs_local[silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = "silver:compiler:modification:primitivepattern:prodPatternGadt:local:silver:compiler:modification:primitivepattern:prod_type";
	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NPrimPattern.nonterminalton);
		PbooleanPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbooleanPattern.prodleton);
		PconslstPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconslstPattern.prodleton);
		PfloatPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfloatPattern.prodleton);
		PintegerPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PintegerPattern.prodleton);
		PnilPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilPattern.prodleton);
		PprodPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodPattern.prodleton);
		PprodPatternGadt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodPatternGadt.prodleton);
		// The definitions a production's context gives the expression of a pattern matching it: the
		// instance or occurrence is read off the matched node (named by the scrutinee's Java name).
		silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return new common.ConsCell(PinstPatternConstraintDef.invoke(originCtx, args[4], args[3], context.childAsIsLazy(0), context.childAsIsLazy(1), args[2]), common.ConsCell.nil);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PinstContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return common.ConsCell.nil;
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return new common.ConsCell(new silver.compiler.definition.env.PtcInstDef(new PinhSubsetPatternConstraintDcl(context.childAsIsLazy(0), context.childAsIsLazy(1), args[0], args[1], args[2], args[4], args[3])), common.ConsCell.nil);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PinhSubsetContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return common.ConsCell.nil;
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return common.ConsCell.nil;
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PsynOccursContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return new common.ConsCell(new PoccursPatternConstraintDcl(context.childAsIsLazy(0), context.childAsIsLazy(4), context.childAsIsLazy(2), args[0], args[1], args[2], args[4], args[3]), common.ConsCell.nil);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return common.ConsCell.nil;
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PinhOccursContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return new common.ConsCell(new PoccursPatternConstraintDcl(context.childAsIsLazy(0), context.childAsIsLazy(3), context.childAsIsLazy(2), args[0], args[1], args[2], args[4], args[3]), common.ConsCell.nil);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return common.ConsCell.nil;
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PannoOccursContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return new common.ConsCell(new PannoPatternConstraintDcl(context.childAsIsLazy(0), context.childAsIsLazy(3), context.childAsIsLazy(2), args[0], args[1], args[2], args[4], args[3]), common.ConsCell.nil);
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return common.ConsCell.nil;
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PtypeableContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return common.ConsCell.nil;
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PtypeErrorContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return common.ConsCell.nil;
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		silver.compiler.definition.type.PtypeErrorContext.synthesizedAttributes[silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.NodeFactory<common.ConsCell>() {
					public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// args: the declared context, its type variables, the scrutinee's Java name, a location, the grammar
						return common.ConsCell.nil;
					}
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.VarTypeRep()));
					}
				};
			}
		};
		// An instance given by a production's context is read off the matched node.
		PinstPatternConstraintDcl.synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContext__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter(((common.StringCatter)context.childAsIs(PinstPatternConstraintDcl.i_fnProd)), new common.StringCatter(new common.StringCatter("."), (common.StringCatter)new silver.compiler.definition.type.PinstContext(context.childAsIsLazy(PinstPatternConstraintDcl.i_fntc), context.childAsIsLazy(PinstPatternConstraintDcl.i_ty)).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transContextMemberName__ON__silver_compiler_definition_type_Context)));
			}
		};
		if (PintegerPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { PintegerPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.compiler.definition.core.CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
		((common.CollectionAttribute)PintegerPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PfloatPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { PfloatPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.compiler.definition.core.CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
		((common.CollectionAttribute)PfloatPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PstringPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { PstringPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.compiler.definition.core.CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
		((common.CollectionAttribute)PstringPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PbooleanPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { PbooleanPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.compiler.definition.core.CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
		((common.CollectionAttribute)PbooleanPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(2).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PnilPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { PnilPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.compiler.definition.core.CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
		((common.CollectionAttribute)PnilPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			}
		});
		if (PconslstPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { PconslstPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.compiler.definition.core.CAfreeVars(silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern); }
		((common.CollectionAttribute)PconslstPattern.synthesizedAttributes[silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.util.treeset.PremoveAll.invoke(new common.OriginContext(context.undecorate(), null), new common.ConsCell(context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.ConsCell(context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), common.ConsCell.nil)), context.childDecoratedSynthesizedLazy(2, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
			}
		});
		// conslstPattern: its expression sees the names of the head and the tail of the list.
		PconslstPattern.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				final Object listTy = silver.compiler.definition.type.PperformSubstitution.invoke(ctx, context.inherited(silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern),
					context.inherited(silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern));
				final Object elemTy = listTy instanceof silver.compiler.modification.list.PlistType ? ((common.Node)listTy).getChild(0)
					: listTy instanceof silver.compiler.definition.type.PappType ? ((common.Node)listTy).getChild(1) : silver.compiler.definition.type.PfreshType.invoke(ctx);
				final Object gn = context.inherited(silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern);
				final Object loc = ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
				final Integer id = Integer.valueOf(PconslstPattern.argsId(context));
				final common.ConsCell defs = new common.ConsCell(silver.compiler.modification.lambda_fn.PlambdaParamDef.invoke(ctx, gn, loc, context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), elemTy, id, Integer.valueOf(0)),
					new common.ConsCell(silver.compiler.modification.lambda_fn.PlambdaParamDef.invoke(ctx, gn, loc, context.childDecorated(1).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new silver.compiler.modification.list.PlistType(elemTy), id, Integer.valueOf(1)), common.ConsCell.nil));
				return silver.compiler.definition.env.PnewScopeEnv.invoke(ctx, defs, context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern));
			}
		};
		// prodPatternGadt: the arity check and the errors of its expression, before the pieces about the production.
		((common.CollectionAttribute)PprodPatternGadt.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((common.ConsCell)context.localAsIs(silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_270_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt),
					(common.ConsCell)context.childDecorated(PprodPatternGadt.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));
			}
		});
		PstringPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringPattern.prodleton);
		PconsVarBinder.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsVarBinder.prodleton);
		PnilVarBinder.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilVarBinder.prodleton);
		PvarVarBinder.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvarVarBinder.prodleton);
		PignoreVarBinder.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PignoreVarBinder.prodleton);
		PmatchPrimitive.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchPrimitive.prodleton);
		RTTIManager.registerNonterminal(NPrimPatterns.nonterminalton);
		PconsPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsPattern.prodleton);
		PonePattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonePattern.prodleton);
		RTTIManager.registerNonterminal(NVarBinder.nonterminalton);
		RTTIManager.registerNonterminal(NVarBinders.nonterminalton);
		PannoPatternConstraintDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PannoPatternConstraintDcl.prodleton);
		PoccursPatternConstraintDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoccursPatternConstraintDcl.prodleton);
		PinhSubsetPatternConstraintDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinhSubsetPatternConstraintDcl.prodleton);
		PinstPatternConstraintDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinstPatternConstraintDcl.prodleton);
	}

	public static int count_inh__ON__PrimPattern = 0;
	public static int count_inh__ON__PrimPatterns = 0;
	public static int count_inh__ON__VarBinder = 0;
	public static int count_inh__ON__VarBinders = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_annoPatternConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_booleanPattern = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_consPattern = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_conslstPattern = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_floatPattern = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_fullySkolemizeProductionType = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_inhSubsetPatternConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_instPatternConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_instPatternConstraintDef = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_integerPattern = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_nilPattern = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_occursPatternConstraintDcl = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_onePattern = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_prodPattern = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_produceRefinement = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_stringPattern = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_consVarBinder = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_nilVarBinder = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_varVarBinder = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_ignoreVarBinder = 0;
	public static int count_local__ON__silver_compiler_modification_primitivepattern_matchPrimitive = 0;
	public static int count_syn__ON__PrimPattern = 0;
	public static int count_syn__ON__PrimPatterns = 0;
	public static int count_syn__ON__VarBinder = 0;
	public static int count_syn__ON__VarBinders = 0;

	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders = count_syn__ON__VarBinders++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders = count_syn__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context = silver.compiler.definition.type.Init.count_syn__ON__Context++;
	public static final int silver_compiler_modification_primitivepattern_matchingAgainst__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders = count_syn__ON__VarBinders++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders = count_syn__ON__VarBinders++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_syn__ON__PrimPattern++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders = count_syn__ON__VarBinders++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_PrimPattern = count_inh__ON__PrimPattern++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_inh__ON__PrimPatterns++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_inh__ON__PrimPatterns++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_inh__ON__PrimPatterns++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_inh__ON__PrimPatterns++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_inh__ON__PrimPatterns++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_inh__ON__PrimPatterns++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinder = count_inh__ON__VarBinder++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_VarBinder = count_inh__ON__VarBinder++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_VarBinder = count_inh__ON__VarBinder++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_VarBinder = count_inh__ON__VarBinder++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_VarBinder = count_inh__ON__VarBinder++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_primitivepattern_VarBinders = count_inh__ON__VarBinders++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_270_2_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_282_2_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_292_2_contextOccursDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_302_2_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_303_2_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_331_2_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_332_2_contextDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;
	public static final int silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt = count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt++;

	public static final int silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_inh__ON__PrimPatterns++;
	public static final int silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_inh__ON__PrimPatterns++;
	public static final int silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_inh__ON__PrimPatterns++;
	public static final int silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_inh__ON__PrimPatterns++;
	public static final int silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_syn__ON__PrimPatterns++;
	public static final int silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_syn__ON__PrimPatterns++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_syn__ON__PrimPatterns++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPatterns = count_syn__ON__PrimPatterns++;

	static final DecoratedNode context = TopNode.singleton;
}
