/*
 * Builds the run-time tables for flow type specifications: declarations that list, for a
 * synthesized attribute on a nonterminal, which inherited attributes it needs and which reference
 * sets it uses. Start-up has three phases, and each phase guards itself with its own flag.
 * initAllStatics reaches the dependency grammars. init fills the occurs tables and decorator
 * lists, then, after every dependency's init, attaches the equations of each production. postInit
 * registers the occurrences by full name with RTTIManager and applies each nonterminal's
 * decorators to its productions. In a declaration, each nonterminal name decorates its own copy of
 * the specification with itself as onNt, and the specDefs and errors of those copies flow up
 * through the list.
 */
package silver.compiler.definition.flow.syntax;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.TopNode;
import common.Util;

import silver.compiler.definition.flow.env.CAspecDefs;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.langutil.CAerrors;

/**
 * All members are static: three once-only phase flags, the per-nonterminal attribute counters and
 * slot indexes, and a few helpers that the equations below share to turn decorated trees into
 * plain strings and lists. The Lazy bodies receive a parameter named context, and that parameter
 * hides the static field of the same name declared at the bottom of the class.
 */
public class Init {
/**
 * Set to true on the first call to initAllStatics and never reset, so the static phase runs at
 * most once per class loader.
 */
private static boolean preInit = false;
public static void initAllStatics() {
	// A second call returns at once. The flag is set before any dependency is reached, so if a
	// dependency's start-up leads back here, the re-entry stops here instead of recursing.
	if (preInit) return;
	preInit = true;
	// The same fixed list of dependency grammars is visited here, in init and in postInit, each
	// time in the same order.
	silver.langutil.reflect.Init.initAllStatics();
	silver.compiler.definition.flow.env.Init.initAllStatics();
	silver.compiler.analysis.typechecking.core.Init.initAllStatics();
	silver.langutil.Init.initAllStatics();
	silver.core.Init.initAllStatics();
	silver.compiler.analysis.warnings.flow.Init.initAllStatics();
	silver.compiler.analysis.warnings.Init.initAllStatics();
	silver.util.treeset.Init.initAllStatics();
	silver.compiler.driver.util.Init.initAllStatics();
	silver.compiler.definition.type.Init.initAllStatics();
	silver.compiler.definition.env.Init.initAllStatics();
	silver.compiler.definition.flow.driver.Init.initAllStatics();
	silver.compiler.definition.flow.ast.Init.initAllStatics();
	silver.compiler.definition.core.Init.initAllStatics();
	initAllStatics();
}

/**
 * Guards init separately from the other two phases, so calling initAllStatics first does not stop
 * init from running, and the reverse holds too.
 */
private static boolean init = false;
public static void init() {
	if (init) return;
	init = true;
	// Runs before any dependency's init. It only writes this grammar's occurs name tables,
	// decorator lists and local inherited-attribute arrays. postInit later reads those decorator
	// lists when it applies decorators to the productions.
	setupInheritedAttributes();
	// Each dependency's init runs in the same order as in initAllStatics. Because of the guard
	// flags, a grammar reached twice through different paths does its work only once.
	silver.langutil.reflect.Init.init();
	silver.compiler.definition.flow.env.Init.init();
	silver.compiler.analysis.typechecking.core.Init.init();
	silver.langutil.Init.init();
	silver.core.Init.init();
	silver.compiler.analysis.warnings.flow.Init.init();
	silver.compiler.analysis.warnings.Init.init();
	silver.util.treeset.Init.init();
	silver.compiler.driver.util.Init.init();
	silver.compiler.definition.type.Init.init();
	silver.compiler.definition.env.Init.init();
	silver.compiler.definition.flow.driver.Init.init();
	silver.compiler.definition.flow.ast.Init.init();
	silver.compiler.definition.core.Init.init();
	init();
	// The terminal, the nonterminals and the productions are registered, and their equations
	// attached, only after every dependency's init has returned. Equations here read attribute
	// indexes and helper functions from the core, env, flow env and warnings grammars.
	initProductionAttributeDefinitions();
}

/**
 * Set on the first postInit call, so the decorator and occurs registrations below are made once
 * even if postInit is reached again through a dependency.
 */
private static boolean postInit = false;
public static void postInit() {
	if (postInit) return;
	postInit = true;
	// Dependencies finish their postInit before this grammar applies any decorators or registers
	// any occurrences.
	silver.langutil.reflect.Init.postInit();
	silver.compiler.definition.flow.env.Init.postInit();
	silver.compiler.analysis.typechecking.core.Init.postInit();
	silver.langutil.Init.postInit();
	silver.core.Init.postInit();
	silver.compiler.analysis.warnings.flow.Init.postInit();
	silver.compiler.analysis.warnings.Init.postInit();
	silver.util.treeset.Init.postInit();
	silver.compiler.driver.util.Init.postInit();
	silver.compiler.definition.type.Init.postInit();
	silver.compiler.definition.env.Init.postInit();
	silver.compiler.definition.flow.driver.Init.postInit();
	silver.compiler.definition.flow.ast.Init.postInit();
	silver.compiler.definition.core.Init.postInit();
	postInit();
	// The two flowtype declaration productions take the decorators listed for the core grammar's
	// AGDcl nonterminal. This happens after core's postInit above has run, and the decorator list
	// is read as it stands at this point.
	Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, silver.compiler.definition.flow.syntax.PflowtypeDcl.prodleton);
	Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.prodleton);
	// Records, by the nonterminal's and the attribute's full names, the slot index used for each
	// occurrence. On FlowSpecs the inherited attributes and the synthesized ones are counted
	// apart. The inherited ones are config 0, grammarName 1, env 2, onNt 3, compiledGrammars 4 and
	// flowEnv 5. The synthesized ones are errors 0, unparse 1 and specDefs 2. The same number can
	// therefore appear twice, once per kind.
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:flow:syntax:onNt", silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs);
	// Each production listed for FlowSpecs gets the decorators that setupInheritedAttributes put
	// in NFlowSpecs.decorators, one per inherited attribute there. A production of this
	// nonterminal that is not listed here gets none of them.
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecs.decorators, silver.compiler.definition.flow.syntax.PoneFlowSpec.prodleton);
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecs.decorators, silver.compiler.definition.flow.syntax.PsnocFlowSpec.prodleton);
	// FlowSpec has the same nine occurrences with the same indexes as FlowSpecs: inherited config
	// 0, grammarName 1, env 2, onNt 3, compiledGrammars 4, flowEnv 5; synthesized errors 0,
	// unparse 1, specDefs 2.
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:flow:syntax:onNt", silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpec);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpec", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec);
	// FlowSpec has a single production, flowSpecDcl, so only it receives FlowSpec's decorators.
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpec.decorators, silver.compiler.definition.flow.syntax.PflowSpecDcl.prodleton);
	// FlowSpecId has four inherited attributes (config 0, grammarName 1, env 2, onNt 3) and six
	// synthesized ones (errors 0, unparse 1, synName 2, authorityGrammar 3, found 4, name 5). It
	// has no specDefs, compiledGrammars or flowEnv.
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:flow:syntax:onNt", silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:flow:syntax:synName", silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:flow:syntax:authorityGrammar", silver_compiler_definition_flow_syntax_authorityGrammar__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:core:found", silver_compiler_definition_core_found__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecId", "silver:compiler:definition:core:name", silver_compiler_definition_core_name__ON__silver_compiler_definition_flow_syntax_FlowSpecId);
	// FlowSpecId's three productions are qnameSpecId, forwardSpecId and decorateSpecId. The
	// equations in the final block give found and authorityGrammar for each of the three.
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecId.decorators, silver.compiler.definition.flow.syntax.PqnameSpecId.prodleton);
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecId.decorators, silver.compiler.definition.flow.syntax.PforwardSpecId.prodleton);
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecId.decorators, silver.compiler.definition.flow.syntax.PdecorateSpecId.prodleton);
	// FlowSpecInhs has no compiledGrammars, so its inherited attributes are config 0, grammarName
	// 1, env 2, onNt 3 and flowEnv 4. Its synthesized attributes are errors 0, unparse 1, inhList
	// 2 and refList 3.
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:flow:syntax:onNt", silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:flow:syntax:inhList", silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:flow:syntax:refList", silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInhs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
	// The list productions are nil, one and cons. The equations below build inhList, refList and
	// errors from them by appending.
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecInhs.decorators, silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.prodleton);
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecInhs.decorators, silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.prodleton);
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecInhs.decorators, silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.prodleton);
	// FlowSpecInh uses the same layout as FlowSpecInhs: flowEnv is inherited index 4, and inhList
	// and refList are synthesized indexes 2 and 3.
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:onNt", silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:inhList", silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:syntax:refList", silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:FlowSpecInh", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	// FlowSpecInh has three productions: a named inherited attribute, 'decorate' and 'forward'.
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecInh.decorators, silver.compiler.definition.flow.syntax.PflowSpecInh.prodleton);
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecInh.decorators, silver.compiler.definition.flow.syntax.PflowSpecDec.prodleton);
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NFlowSpecInh.decorators, silver.compiler.definition.flow.syntax.PflowSpecForward.prodleton);
	// NtList and NtName take flowSpecSpec where FlowSpec takes onNt, so index 3 means flowSpecSpec
	// on these two and onNt on FlowSpec. Neither has onNt.
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtList);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:flow:syntax:flowSpecSpec", silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtList", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList);
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NNtList.decorators, silver.compiler.definition.flow.syntax.PnilNtList.prodleton);
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NNtList.decorators, silver.compiler.definition.flow.syntax.PoneNtList.prodleton);
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NNtList.decorators, silver.compiler.definition.flow.syntax.PconsNtList.prodleton);
	// NtName has the same nine occurrences and indexes as NtList: inherited config 0, grammarName
	// 1, env 2, flowSpecSpec 3, compiledGrammars 4, flowEnv 5; synthesized errors 0, unparse 1,
	// specDefs 2.
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtName);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:flow:syntax:flowSpecSpec", silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtName);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:flow:env:specDefs", silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtName);
	RTTIManager.registerOccurs("silver:compiler:definition:flow:syntax:NtName", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtName);
	// ntName is NtName's only production.
	Decorator.applyDecorators(silver.compiler.definition.flow.syntax.NNtName.decorators, silver.compiler.definition.flow.syntax.PntName.prodleton);
}
/**
 * For each nonterminal, stores the attribute's full name in occurs_inh or occurs_syn at its index.
 * Each inherited attribute also gets one decorator singleton appended to the nonterminal's
 * decorators list, while a synthesized attribute gets only its name. It also names the production
 * locals and gives each decorated local a Lazy array for its own inherited attributes.
 */
private static void setupInheritedAttributes() {
	// Sets FlowSpecs inherited index 0 (config) to the config name and appends Dconfig to the
	// decorators list. postInit later applies that list to oneFlowSpec and snocFlowSpec.
	silver.compiler.definition.flow.syntax.NFlowSpecs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:env:config";
	silver.compiler.definition.flow.syntax.NFlowSpecs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:core:grammarName";
	silver.compiler.definition.flow.syntax.NFlowSpecs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:langutil:errors";
	silver.compiler.definition.flow.syntax.NFlowSpecs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:env:env";
	silver.compiler.definition.flow.syntax.NFlowSpecs.decorators.add(silver.compiler.definition.env.Denv.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:langutil:unparse";
	silver.compiler.definition.flow.syntax.NFlowSpecs.occurs_inh[silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:flow:syntax:onNt";
	silver.compiler.definition.flow.syntax.NFlowSpecs.decorators.add(silver.compiler.definition.flow.syntax.DonNt.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecs.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:flow:env:specDefs";
	silver.compiler.definition.flow.syntax.NFlowSpecs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:env:compiledGrammars";
	silver.compiler.definition.flow.syntax.NFlowSpecs.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = "silver:compiler:definition:flow:env:flowEnv";
	silver.compiler.definition.flow.syntax.NFlowSpecs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpec.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:env:config";
	silver.compiler.definition.flow.syntax.NFlowSpec.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpec.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:core:grammarName";
	silver.compiler.definition.flow.syntax.NFlowSpec.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpec.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:langutil:errors";
	silver.compiler.definition.flow.syntax.NFlowSpec.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:env:env";
	silver.compiler.definition.flow.syntax.NFlowSpec.decorators.add(silver.compiler.definition.env.Denv.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpec.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:langutil:unparse";
	silver.compiler.definition.flow.syntax.NFlowSpec.occurs_inh[silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:flow:syntax:onNt";
	silver.compiler.definition.flow.syntax.NFlowSpec.decorators.add(silver.compiler.definition.flow.syntax.DonNt.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpec.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:flow:env:specDefs";
	silver.compiler.definition.flow.syntax.NFlowSpec.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:env:compiledGrammars";
	silver.compiler.definition.flow.syntax.NFlowSpec.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpec.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec] = "silver:compiler:definition:flow:env:flowEnv";
	silver.compiler.definition.flow.syntax.NFlowSpec.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
	// flowSpecDcl's locals are myFlow at index 0 and missingFt at index 1. Neither is decorated,
	// so neither gets an inherited-attribute array.
	silver.compiler.definition.flow.syntax.PflowSpecDcl.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_83_2_myFlow__ON__silver_compiler_definition_flow_syntax_flowSpecDcl] = "silver:compiler:definition:flow:syntax:flowSpecDcl:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:83:2:myFlow";
	silver.compiler.definition.flow.syntax.PflowSpecDcl.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_84_2_missingFt__ON__silver_compiler_definition_flow_syntax_flowSpecDcl] = "silver:compiler:definition:flow:syntax:flowSpecDcl:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:84:2:missingFt";
	silver.compiler.definition.flow.syntax.NFlowSpecId.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:env:config";
	silver.compiler.definition.flow.syntax.NFlowSpecId.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecId.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:core:grammarName";
	silver.compiler.definition.flow.syntax.NFlowSpecId.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecId.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:langutil:errors";
	silver.compiler.definition.flow.syntax.NFlowSpecId.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:env:env";
	silver.compiler.definition.flow.syntax.NFlowSpecId.decorators.add(silver.compiler.definition.env.Denv.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecId.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:langutil:unparse";
	silver.compiler.definition.flow.syntax.NFlowSpecId.occurs_inh[silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:flow:syntax:onNt";
	silver.compiler.definition.flow.syntax.NFlowSpecId.decorators.add(silver.compiler.definition.flow.syntax.DonNt.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecId.occurs_syn[silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:flow:syntax:synName";
	silver.compiler.definition.flow.syntax.NFlowSpecId.occurs_syn[silver_compiler_definition_flow_syntax_authorityGrammar__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:flow:syntax:authorityGrammar";
	silver.compiler.definition.flow.syntax.NFlowSpecId.occurs_syn[silver_compiler_definition_core_found__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:core:found";
	silver.compiler.definition.flow.syntax.NFlowSpecId.occurs_syn[silver_compiler_definition_core_name__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = "silver:compiler:definition:core:name";
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:env:config";
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:core:grammarName";
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:langutil:errors";
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:env:env";
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.decorators.add(silver.compiler.definition.env.Denv.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:langutil:unparse";
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.occurs_inh[silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:flow:syntax:onNt";
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.decorators.add(silver.compiler.definition.flow.syntax.DonNt.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.occurs_syn[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:flow:syntax:inhList";
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.occurs_syn[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:flow:syntax:refList";
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = "silver:compiler:definition:flow:env:flowEnv";
	silver.compiler.definition.flow.syntax.NFlowSpecInhs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecInh.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:env:config";
	silver.compiler.definition.flow.syntax.NFlowSpecInh.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecInh.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:core:grammarName";
	silver.compiler.definition.flow.syntax.NFlowSpecInh.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecInh.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:langutil:errors";
	silver.compiler.definition.flow.syntax.NFlowSpecInh.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:env:env";
	silver.compiler.definition.flow.syntax.NFlowSpecInh.decorators.add(silver.compiler.definition.env.Denv.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecInh.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:langutil:unparse";
	silver.compiler.definition.flow.syntax.NFlowSpecInh.occurs_inh[silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:onNt";
	silver.compiler.definition.flow.syntax.NFlowSpecInh.decorators.add(silver.compiler.definition.flow.syntax.DonNt.singleton);
	silver.compiler.definition.flow.syntax.NFlowSpecInh.occurs_syn[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:inhList";
	silver.compiler.definition.flow.syntax.NFlowSpecInh.occurs_syn[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:syntax:refList";
	silver.compiler.definition.flow.syntax.NFlowSpecInh.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = "silver:compiler:definition:flow:env:flowEnv";
	silver.compiler.definition.flow.syntax.NFlowSpecInh.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
	// flowSpecDec's local specs sits at index 0 and is stored undecorated, so it gets a name only.
	silver.compiler.definition.flow.syntax.PflowSpecDec.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_214_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = "silver:compiler:definition:flow:syntax:flowSpecDec:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:214:2:specs";
	// decSpec, local index 1, gets a Lazy array sized for Maybe's inherited attributes, so it can
	// be decorated as a Maybe. Only its name is stored besides that.
	silver.compiler.definition.flow.syntax.PflowSpecDec.localInheritedAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_215_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = new Lazy[silver.core.NMaybe.num_inh_attrs]; silver.compiler.definition.flow.syntax.PflowSpecDec.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_215_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = "silver:compiler:definition:flow:syntax:flowSpecDec:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:215:2:decSpec";
	silver.compiler.definition.flow.syntax.PflowSpecForward.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_237_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = "silver:compiler:definition:flow:syntax:flowSpecForward:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:237:2:specs";
	// forwardSpec is set up the same way as decSpec: local index 1 of flowSpecForward, with a
	// Maybe-sized inherited-attribute array.
	silver.compiler.definition.flow.syntax.PflowSpecForward.localInheritedAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_238_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = new Lazy[silver.core.NMaybe.num_inh_attrs]; silver.compiler.definition.flow.syntax.PflowSpecForward.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_238_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward] = "silver:compiler:definition:flow:syntax:flowSpecForward:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:238:2:forwardSpec";
	silver.compiler.definition.flow.syntax.NNtList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:env:config";
	silver.compiler.definition.flow.syntax.NNtList.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
	silver.compiler.definition.flow.syntax.NNtList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:core:grammarName";
	silver.compiler.definition.flow.syntax.NNtList.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
	silver.compiler.definition.flow.syntax.NNtList.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:langutil:errors";
	silver.compiler.definition.flow.syntax.NNtList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:env:env";
	silver.compiler.definition.flow.syntax.NNtList.decorators.add(silver.compiler.definition.env.Denv.singleton);
	silver.compiler.definition.flow.syntax.NNtList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:langutil:unparse";
	// DflowSpecSpec is the decorator added for flowSpecSpec, inherited index 3 on NtList, where
	// FlowSpec has onNt.
	silver.compiler.definition.flow.syntax.NNtList.occurs_inh[silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:flow:syntax:flowSpecSpec";
	silver.compiler.definition.flow.syntax.NNtList.decorators.add(silver.compiler.definition.flow.syntax.DflowSpecSpec.singleton);
	silver.compiler.definition.flow.syntax.NNtList.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:flow:env:specDefs";
	silver.compiler.definition.flow.syntax.NNtList.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:env:compiledGrammars";
	silver.compiler.definition.flow.syntax.NNtList.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
	silver.compiler.definition.flow.syntax.NNtList.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList] = "silver:compiler:definition:flow:env:flowEnv";
	silver.compiler.definition.flow.syntax.NNtList.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
	silver.compiler.definition.flow.syntax.NNtName.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:env:config";
	silver.compiler.definition.flow.syntax.NNtName.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
	silver.compiler.definition.flow.syntax.NNtName.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:core:grammarName";
	silver.compiler.definition.flow.syntax.NNtName.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
	silver.compiler.definition.flow.syntax.NNtName.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:langutil:errors";
	silver.compiler.definition.flow.syntax.NNtName.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:env:env";
	silver.compiler.definition.flow.syntax.NNtName.decorators.add(silver.compiler.definition.env.Denv.singleton);
	silver.compiler.definition.flow.syntax.NNtName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:langutil:unparse";
	silver.compiler.definition.flow.syntax.NNtName.occurs_inh[silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:flow:syntax:flowSpecSpec";
	silver.compiler.definition.flow.syntax.NNtName.decorators.add(silver.compiler.definition.flow.syntax.DflowSpecSpec.singleton);
	silver.compiler.definition.flow.syntax.NNtName.occurs_syn[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:flow:env:specDefs";
	silver.compiler.definition.flow.syntax.NNtName.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:env:compiledGrammars";
	silver.compiler.definition.flow.syntax.NNtName.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
	silver.compiler.definition.flow.syntax.NNtName.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtName] = "silver:compiler:definition:flow:env:flowEnv";
	silver.compiler.definition.flow.syntax.NNtName.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
	// myCopy is decorated as a FlowSpec, so its array has FlowSpec's inherited-attribute size. The
	// final block of initProductionAttributeDefinitions replaces this array with a fresh one of
	// the same size and then fills its slots.
	silver.compiler.definition.flow.syntax.PntName.localInheritedAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_290_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName] = new Lazy[silver.compiler.definition.flow.syntax.NFlowSpec.num_inh_attrs]; silver.compiler.definition.flow.syntax.PntName.occurs_local[silver_compiler_definition_flow_syntax_FlowSpec_sv_290_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName] = "silver:compiler:definition:flow:syntax:ntName:local:silver:compiler:definition:flow:syntax:FlowSpec_sv:290:2:myCopy";
}
/**
 * Registers the Flowtype terminal and the two declaration productions. Then, for each nonterminal
 * in turn, it registers the nonterminal, sets the collection bases of its productions, and runs
 * each production's own initProductionAttributeDefinitions before registering it. The block at the
 * end attaches the remaining equations, so it sees the collections created here.
 */
private static void initProductionAttributeDefinitions(){
	RTTIManager.registerTerminal(silver.compiler.definition.flow.syntax.TFlowtype.terminalton);
	silver.compiler.definition.flow.syntax.PflowtypeDcl.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PflowtypeDcl.prodleton);
	silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.prodleton);
	RTTIManager.registerNonterminal(silver.compiler.definition.flow.syntax.NFlowSpecs.nonterminalton);
	// A collection slot is created only when it is still null. An existing collection is reused,
	// which keeps any pieces already added. The base then appends child 0's errors (the earlier
	// FlowSpecs) to child 2's errors (the new FlowSpec), skipping child 1. For example, [e1] and
	// [e2] give [e1, e2], so messages keep source order.
	if(silver.compiler.definition.flow.syntax.PsnocFlowSpec.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PsnocFlowSpec.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PsnocFlowSpec.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs), context.childDecoratedSynthesizedLazy(2, silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec)}, null);
		}
	});
	// specDefs on a snoc node is built the same way as errors: the earlier specifications' entries
	// first, then the entries of the FlowSpec in child 2.
	if(silver.compiler.definition.flow.syntax.PsnocFlowSpec.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PsnocFlowSpec.synthesizedAttributes)[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new CAspecDefs(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PsnocFlowSpec.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs), context.childDecoratedSynthesizedLazy(2, silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec)}, null);
		}
	});
	// A one-element list gives back its single FlowSpec's errors, with nothing appended.
	if(silver.compiler.definition.flow.syntax.PoneFlowSpec.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PoneFlowSpec.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PoneFlowSpec.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return context.childDecorated(0).synthesized(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		}
	});
	// Likewise, oneFlowSpec's specDefs is its only child's specDefs.
	if(silver.compiler.definition.flow.syntax.PoneFlowSpec.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PoneFlowSpec.synthesizedAttributes)[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs] = new CAspecDefs(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PoneFlowSpec.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return context.childDecorated(0).synthesized(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		}
	});
	// These bases are set before each production's own definitions are added, and the production
	// is registered only after both.
	silver.compiler.definition.flow.syntax.PoneFlowSpec.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PoneFlowSpec.prodleton);
	silver.compiler.definition.flow.syntax.PsnocFlowSpec.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PsnocFlowSpec.prodleton);
	RTTIManager.registerNonterminal(silver.compiler.definition.flow.syntax.NFlowSpec.nonterminalton);
	// The base joins the FlowSpecId's errors (child 0) with the FlowSpecInhs' errors (child 2).
	// The final block adds the missing flow type message as a separate piece, so this base does
	// not need to include it.
	if(silver.compiler.definition.flow.syntax.PflowSpecDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec] == null) { ((Object[])silver.compiler.definition.flow.syntax.PflowSpecDcl.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PflowSpecDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId), context.childDecoratedSynthesizedLazy(2, silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)}, null);
		}
	});
	silver.compiler.definition.flow.syntax.PflowSpecDcl.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PflowSpecDcl.prodleton);
	RTTIManager.registerNonterminal(silver.compiler.definition.flow.syntax.NFlowSpecId.nonterminalton);
	// decorateSpecId contributes no errors of its own: mempty of the list Monoid gives an empty
	// list.
	if(silver.compiler.definition.flow.syntax.PdecorateSpecId.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] == null) { ((Object[])silver.compiler.definition.flow.syntax.PdecorateSpecId.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PdecorateSpecId.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
		}
	});
	if(silver.compiler.definition.flow.syntax.PforwardSpecId.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] == null) { ((Object[])silver.compiler.definition.flow.syntax.PforwardSpecId.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PforwardSpecId.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
		}
	});
	// qnameSpecId reports whatever errors its QNameAttrOccur child has, read at the core grammar's
	// index for errors on that nonterminal.
	if(silver.compiler.definition.flow.syntax.PqnameSpecId.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] == null) { ((Object[])silver.compiler.definition.flow.syntax.PqnameSpecId.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PqnameSpecId.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
		}
	});
	silver.compiler.definition.flow.syntax.PqnameSpecId.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PqnameSpecId.prodleton);
	silver.compiler.definition.flow.syntax.PforwardSpecId.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PforwardSpecId.prodleton);
	silver.compiler.definition.flow.syntax.PdecorateSpecId.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PdecorateSpecId.prodleton);
	RTTIManager.registerNonterminal(silver.compiler.definition.flow.syntax.NFlowSpecInhs.nonterminalton);
	// In a cons node, child 0 is one FlowSpecInh and child 2 is the rest of the list. Errors
	// append in that order.
	if(silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh), context.childDecoratedSynthesizedLazy(2, silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)}, null);
		}
	});
	// inhList is appended in list order. For example, [env] from the head and [grammarName] from
	// the tail give [env, grammarName]. Duplicates are kept.
	if(silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.synthesizedAttributes)[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAinhList(silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh), context.childDecoratedSynthesizedLazy(2, silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)}, null);
		}
	});
	// refList is appended the same way, so every 'decorate' entry contributes its reference sets
	// in the position where it appears.
	if(silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.synthesizedAttributes)[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CArefList(silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh), context.childDecoratedSynthesizedLazy(2, silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)}, null);
		}
	});
	// A one-element list passes its single FlowSpecInh's errors through unchanged.
	if(silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return context.childDecorated(0).synthesized(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
	});
	if(silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.synthesizedAttributes)[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAinhList(silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return context.childDecorated(0).synthesized(silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
	});
	if(silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.synthesizedAttributes)[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CArefList(silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return context.childDecorated(0).synthesized(silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}
	});
	// An empty list of inherited attributes has empty errors, inhList and refList, so a
	// specification like 'attr {}' declares that the attribute needs nothing.
	if(silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
		}
	});
	if(silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.synthesizedAttributes)[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CAinhList(silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
		}
	});
	if(silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] == null) { ((Object[])silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.synthesizedAttributes)[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new CArefList(silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
		}
	});
	silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PnilFlowSpecInhs.prodleton);
	silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PoneFlowSpecInhs.prodleton);
	silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PconsFlowSpecInhs.prodleton);
	RTTIManager.registerNonterminal(silver.compiler.definition.flow.syntax.NFlowSpecInh.nonterminalton);
	// 'forward' and 'decorate' items start with no errors.
	if(silver.compiler.definition.flow.syntax.PflowSpecForward.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) { ((Object[])silver.compiler.definition.flow.syntax.PflowSpecForward.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PflowSpecForward.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
		}
	});
	if(silver.compiler.definition.flow.syntax.PflowSpecDec.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) { ((Object[])silver.compiler.definition.flow.syntax.PflowSpecDec.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PflowSpecDec.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
		}
	});
	// A named inherited attribute reports its QNameAttrOccur child's errors, for example when the
	// name does not resolve.
	if(silver.compiler.definition.flow.syntax.PflowSpecInh.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) { ((Object[])silver.compiler.definition.flow.syntax.PflowSpecInh.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PflowSpecInh.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameAttrOccur);
		}
	});
	silver.compiler.definition.flow.syntax.PflowSpecInh.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PflowSpecInh.prodleton);
	silver.compiler.definition.flow.syntax.PflowSpecDec.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PflowSpecDec.prodleton);
	silver.compiler.definition.flow.syntax.PflowSpecForward.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PflowSpecForward.prodleton);
	RTTIManager.registerNonterminal(silver.compiler.definition.flow.syntax.NNtList.nonterminalton);
	// For nonterminal lists, the head NtName's errors come before the tail NtList's errors.
	if(silver.compiler.definition.flow.syntax.PconsNtList.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] == null) { ((Object[])silver.compiler.definition.flow.syntax.PconsNtList.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PconsNtList.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName), context.childDecoratedSynthesizedLazy(2, silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList)}, null);
		}
	});
	// The specDefs of a list of nonterminals is the head's entries followed by the tail's. Each
	// entry comes from that nonterminal's own copy of the specification.
	if(silver.compiler.definition.flow.syntax.PconsNtList.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] == null) { ((Object[])silver.compiler.definition.flow.syntax.PconsNtList.synthesizedAttributes)[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] = new CAspecDefs(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PconsNtList.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return ((NodeFactory)Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.undecorate(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName), context.childDecoratedSynthesizedLazy(2, silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList)}, null);
		}
	});
	if(silver.compiler.definition.flow.syntax.PoneNtList.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] == null) { ((Object[])silver.compiler.definition.flow.syntax.PoneNtList.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PoneNtList.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return context.childDecorated(0).synthesized(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName);
		}
	});
	if(silver.compiler.definition.flow.syntax.PoneNtList.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] == null) { ((Object[])silver.compiler.definition.flow.syntax.PoneNtList.synthesizedAttributes)[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] = new CAspecDefs(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PoneNtList.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return context.childDecorated(0).synthesized(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName);
		}
	});
	// An empty nonterminal list yields no errors and no specDefs.
	if(silver.compiler.definition.flow.syntax.PnilNtList.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] == null) { ((Object[])silver.compiler.definition.flow.syntax.PnilNtList.synthesizedAttributes)[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList] = new CAerrors(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PnilNtList.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
		}
	});
	if(silver.compiler.definition.flow.syntax.PnilNtList.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] == null) { ((Object[])silver.compiler.definition.flow.syntax.PnilNtList.synthesizedAttributes)[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList] = new CAspecDefs(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList);}((CollectionAttribute)silver.compiler.definition.flow.syntax.PnilNtList.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList]).setBase(new Lazy(){
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.
				originCtx;
			return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
		}
	});
	silver.compiler.definition.flow.syntax.PnilNtList.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PnilNtList.prodleton);
	silver.compiler.definition.flow.syntax.PoneNtList.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PoneNtList.prodleton);
	silver.compiler.definition.flow.syntax.PconsNtList.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PconsNtList.prodleton);
	RTTIManager.registerNonterminal(silver.compiler.definition.flow.syntax.NNtName.nonterminalton);
	// ntName's own definitions run before the final block attaches its myCopy equations and its
	// specDefs base.
	silver.compiler.definition.flow.syntax.PntName.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(silver.compiler.definition.flow.syntax.PntName.prodleton);

	// ---- The flow specifications' names, lists and the specDefs they declare.
	// qnameSpecId: the attribute's full name; it is found when the attribute is; the grammar that
	// declares it has the say over its flow type.
	PqnameSpecId.synthesizedAttributes[silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new Lazy() {
		// synName is the full name of the named attribute, looked up through the QNameAttrOccur
		// child, wrapped as a Silver string.
		public final Object eval(final DecoratedNode context) {
			return new common.StringCatter(attrName(context.childDecorated(0)));
		}
	};
	// found is passed through unchanged from the child's own found attribute.
	PqnameSpecId.synthesizedAttributes[silver_compiler_definition_core_found__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur);
		}
	};
	// The grammar is the full name up to its last colon. For example, "a:b:val" gives "a:b".
	PqnameSpecId.synthesizedAttributes[silver_compiler_definition_flow_syntax_authorityGrammar__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return new common.StringCatter(grammarOf(attrName(context.childDecorated(0))));
		}
	};
	// decorate and forward: always there, and the nonterminal's grammar has the say over them.
	final Lazy[][] ntSpecIds = { PdecorateSpecId.synthesizedAttributes, PforwardSpecId.synthesizedAttributes };
	// The same two equations are installed in both productions' tables. Each installation creates
	// new Lazy objects.
	for (final Lazy[] table : ntSpecIds) {
		table[silver_compiler_definition_core_found__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The 'decorate' and 'forward' ids need no lookup, so found is always true for
				// them.
				return true;
			}
		};
		table[silver_compiler_definition_flow_syntax_authorityGrammar__ON__silver_compiler_definition_flow_syntax_FlowSpecId] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The owning grammar is taken from the name of the type in onNt. For example, a
				// nonterminal "a:b:Expr" gives "a:b", and a name with no colon gives the empty
				// string.
				return new common.StringCatter(grammarOf(ntName(context, silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecId)));
			}
		};
	}
	// flowSpecInh: an inherited attribute stands for itself and names no reference set.
	if (PflowSpecInh.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) PflowSpecInh.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAinhList(silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	((CollectionAttribute)PflowSpecInh.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() {
		// Each named inherited attribute contributes a one-element list holding its full name.
		public final Object eval(final DecoratedNode context) {
			return new common.ConsCell(new common.StringCatter(attrName(context.childDecorated(0))), common.ConsCell.nil);
		}
	});
	if (PflowSpecInh.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) PflowSpecInh.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CArefList(silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	((CollectionAttribute)PflowSpecInh.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() {
		// A named attribute adds no reference sets, so its refList base is the empty list.
		public final Object eval(final DecoratedNode context) {
			return common.ConsCell.nil;
		}
	});
	// flowSpecDec ('decorate' in a flow type): the inherited attributes of the nonterminal's
	// reference set, as its own flow type for 'decorate' gives them (as flowSpecForward does for
	// 'forward').
	PflowSpecDec.localAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_214_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return silver.compiler.definition.flow.env.PgetFlowTypeSpecFor.invoke(new OriginContext(context.undecorate(), null), new common.StringCatter(ntName(context, silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh)), context.contextInheritedLazy(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh));
		}
	};
	// decSpec is the Maybe result of looking up the key "decorate" in specs with string equality.
	// It is Nothing when the nonterminal has no flow type for 'decorate'.
	PflowSpecDec.localAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_215_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return silver.core.Plookup.invoke(new OriginContext(context.undecorate(), null), new silver.core.Isilver_core_Eq_String(), new common.StringCatter("decorate"), context.localAsIsLazy(silver_compiler_definition_flow_syntax_FlowSpec_sv_214_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecDec));
		}
	};
	if (PflowSpecDec.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) PflowSpecDec.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAinhList(silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	((CollectionAttribute)PflowSpecDec.synthesizedAttributes[silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() {
		// inhList is the first part of the 'decorate' entry. For example, a decorate entry with
		// inherited attributes [env] gives [env], and no entry gives [].
		public final Object eval(final DecoratedNode context) {
			return decSpecPart(context, silver.core.Init.silver_core_fst__ON__silver_core_Pair);
		}
	});
	if (PflowSpecDec.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) PflowSpecDec.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CArefList(silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
	((CollectionAttribute)PflowSpecDec.synthesizedAttributes[silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() {
		// refList always starts with "decorate", followed by the entry's reference sets. For
		// example, an entry with reference sets [r] gives ["decorate", r], and no entry gives
		// ["decorate"].
		public final Object eval(final DecoratedNode context) {
			return new common.ConsCell(new common.StringCatter("decorate"), decSpecPart(context, silver.core.Init.silver_core_snd__ON__silver_core_Pair));
		}
	});
	// flowtypeAttrDcl: the specification, given to each of the nonterminals (ntName's copy).
	PflowtypeAttrDcl.synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// This is a plain assignment, not a collection. The declaration's specDefs is exactly
			// the NtList child's specDefs, found at child index i_nts.
			return context.childDecorated(PflowtypeAttrDcl.i_nts).synthesized(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList);
		}
	};
	// flowSpecDcl: the specification attr {inhs} on the nonterminal, the flow type its equations
	// give the attribute (myFlow), and what of that the specification leaves out (missingFt).
	if (PflowSpecDcl.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec] == null) PflowSpecDcl.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new CAspecDefs(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec);
	((CollectionAttribute)PflowSpecDcl.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec]).setBase(new Lazy() {
		// The base is one entry: the nonterminal's type name, then the attribute's synName, then
		// the pair of inhList and refList from child 2. For example, it is ("a:Expr", ("a:val",
		// (["a:env"], []))).
		public final Object eval(final DecoratedNode context) {
			final DecoratedNode inhs = context.childDecorated(2);
			return new common.ConsCell(new silver.core.Ppair(new common.StringCatter(ntName(context, silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec)), new silver.core.Ppair(context.childDecorated(0).synthesized(silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId), new silver.core.Ppair(inhs.synthesized(silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs), inhs.synthesized(silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)))), common.ConsCell.nil);
		}
	});
	PflowSpecDcl.localAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_83_2_myFlow__ON__silver_compiler_definition_flow_syntax_flowSpecDcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// flowTypeOf returns the set of inherited attributes that the equations give this
			// synthesized attribute on this nonterminal. A null result becomes an empty list, so
			// missingFt and the error piece then find nothing missing.
			final java.util.Set<String> ft = silver.compiler.analysis.warnings.flow.Init.flowTypeOf(context.inherited(silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec), context.inherited(silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec), ntName(context, silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec), context.childDecorated(0).synthesized(silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId).toString());
			// The resulting list follows the set's iteration order, which also fixes the order of
			// names in the error message.
			return strings(ft == null ? new java.util.ArrayList<String>() : ft);
		}
	};
	PflowSpecDcl.localAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_84_2_missingFt__ON__silver_compiler_definition_flow_syntax_flowSpecDcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// missingFt is myFlow minus every name listed in the specification. For example,
			// myFlow [env, scope, cfg] with listed [env] gives [scope, cfg]. removeAll drops all
			// copies of a listed name, while the names in 'decorate' reference sets are not
			// subtracted.
			final java.util.List<String> missing = new java.util.ArrayList<String>(names(context.localAsIs(silver_compiler_definition_flow_syntax_FlowSpec_sv_83_2_myFlow__ON__silver_compiler_definition_flow_syntax_flowSpecDcl)));
			missing.removeAll(names(context.childDecorated(2).synthesized(silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)));
			return strings(missing);
		}
	};
	((CollectionAttribute)PflowSpecDcl.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec]).addPiece(new Lazy() {
		// This piece is added to the errors collection created earlier in this method for
		// flowSpecDcl, so it has to stay after that creation. An empty missingFt adds nothing.
		public final Object eval(final DecoratedNode context) {
			final java.util.List<String> missing = names(context.localAsIs(silver_compiler_definition_flow_syntax_FlowSpec_sv_84_2_missingFt__ON__silver_compiler_definition_flow_syntax_flowSpecDcl));
			if (missing.isEmpty()) return common.ConsCell.nil;
			// The message joins the missing names with ", ". For example, "The equations for a:val
			// on a:Expr need scope, cfg, which its flow type does not list". The location
			// annotation comes from the node that silver.core.Pnew returns for this context.
			return new common.ConsCell(new silver.langutil.Perr(((silver.core.Alocation)silver.core.Pnew.invoke(new OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location(), new common.StringCatter("The equations for " + context.childDecorated(0).synthesized(silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId) + " on " + ntName(context, silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec) + " need " + String.join(", ", missing) + ", which its flow type does not list")), common.ConsCell.nil);
		}
	});
	// ntName: a copy of the specification of 'flowtype spec on nts;' for this nonterminal.
	PntName.localInheritedAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_290_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName] = new Lazy[NFlowSpec.num_inh_attrs];
	// Each pair is an index on the copied FlowSpec followed by the index on NtName that feeds it.
	// Index 3 is left out, because it is onNt on FlowSpec but flowSpecSpec on NtName.
	final int[][] copied = {
		{ silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec, silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName },
		{ silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec, silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName },
		{ silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec, silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName },
		{ silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpec, silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtName },
		{ silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec, silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtName } };
	// For the five pairs (0,0), (1,1), (2,2), (4,4) and (5,5), the copy takes the ntName node's
	// config, grammarName, env, compiledGrammars and flowEnv.
	for (final int[] c : copied) {
		PntName.localInheritedAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_290_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName][c[0]] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Each Lazy captures its own array c, so every equation reads the NtName index
				// from the pair it was made for.
				return context.inherited(c[1]);
			}
		};
	}
	// The copy's onNt is the monotype of the type scheme that this ntName's QName looks up as a
	// type. That scheme is decorated with the current context and no inherited attributes.
	PntName.localInheritedAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_290_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName][silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Because onNt is computed per ntName, 'flowtype spec on A, B;' checks and records the
			// same specification once for A and once for B.
			return ((common.Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
		}
	};
	PntName.localAttributes[silver_compiler_definition_flow_syntax_FlowSpec_sv_290_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// The tree being copied is the flowSpecSpec inherited by this NtName. The copy's
			// inherited attributes come from the two sets of equations above, not from where that
			// tree came from.
			return context.inherited(silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtName);
		}
	};
	if (PntName.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName] == null) PntName.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName] = new CAspecDefs(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName);
	((CollectionAttribute)PntName.synthesizedAttributes[silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// An ntName's specDefs are exactly those of its decorated copy: one entry for each
			// FlowSpec, keyed by this nonterminal's name.
			return context.localDecorated(silver_compiler_definition_flow_syntax_FlowSpec_sv_290_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName).synthesized(silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		}
	});
	// The copy's messages are the nonterminal's.
	((CollectionAttribute)PntName.synthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName]).addPiece(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// This piece is added to ntName's existing errors collection, and no null check is
			// made here first.
			return context.localDecorated(silver_compiler_definition_flow_syntax_FlowSpec_sv_290_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName).synthesized(silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec);
		}
	});
	// A flow type declaration names no module.
	final Lazy[][] flowtypeDcls = { PflowtypeDcl.synthesizedAttributes, PflowtypeAttrDcl.synthesizedAttributes };
	// Both flowtype declaration productions get an empty base for the core grammar's moduleNames
	// collection. An existing collection is kept, so pieces added elsewhere still apply.
	for (final Lazy[] table : flowtypeDcls) {
		if (table[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) table[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		((CollectionAttribute)table[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
	}
	// ---- end of the block
}
/**
 * The full name of the attribute a QNameAttrOccur names.
 */
static String attrName(final DecoratedNode qn) {
	// Goes from the QNameAttrOccur to its QName child, asks that child for lookupAttribute, and
	// reads the fullName of the result. String.valueOf turns the Silver string into a Java String.
	return String.valueOf(((DecoratedNode)qn.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup));
}
/**
 * The grammar part of a full name.
 */
static String grammarOf(final String fullName) {
	// lastIndexOf gives -1 when there is no colon, and Math.max raises that to 0. So "a:b:c" gives
	// "a:b", while "c" and "" both give "". A leading colon, as in ":c", also gives "".
	return fullName.substring(0, Math.max(fullName.lastIndexOf(':'), 0));
}
/**
 * The name of the nonterminal type in the inherited attribute onNt (at index onNt) of context.
 */
static String ntName(final DecoratedNode context, final int onNt) {
	// The inherited onNt value is a Type. It is decorated with this context and no inherited
	// attributes, and its typeName is read. The onNt index passed in must be the one for the
	// nonterminal that context decorates, such as FlowSpec's or FlowSpecId's.
	return String.valueOf(((common.Decorable)context.inherited(onNt)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type));
}
/**
 * A part (fst: the inherited attributes, snd: the reference sets) of the flow type that 'decorate'
 * has on the nonterminal, empty when it has none.
 */
static Object decSpecPart(final DecoratedNode context, final int part) {
	// fromMaybe falls back to a pair of two empty lists when decSpec is Nothing. The pair is then
	// decorated, and the fst or snd index is read from it, so the result is a list in either case.
	// Only flowSpecDec's context has a decSpec local.
	return ((common.Decorable)silver.core.PfromMaybe.invoke(new OriginContext(context.undecorate(), null), new silver.core.Ppair(common.ConsCell.nil, common.ConsCell.nil), context.localAsIsLazy(silver_compiler_definition_flow_syntax_FlowSpec_sv_215_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec))).decorate(context, (Lazy[])null).synthesized(part);
}
/**
 * Forces the Silver list and then each element, converting each to a Java String in list order.
 * Duplicates are kept, and an empty list gives an empty result.
 */
static java.util.List<String> names(final Object l) {
	final java.util.List<String> result = new java.util.ArrayList<String>();
	for (final Object o : ((common.ConsCell)common.Util.demand(l)).toList()) result.add(String.valueOf((Object)common.Util.demand(o)));
	return result;
}
/**
 * Copies the input first so it can be indexed, then conses from the last element back to the first
 * so the Silver list keeps the input's order. For example, ["a","b"] becomes cons("b", nil) and
 * then cons("a", cons("b", nil)). An empty input gives nil.
 */
static common.ConsCell strings(final java.util.Collection<String> l) {
	common.ConsCell result = common.ConsCell.nil;
	final java.util.List<String> a = new java.util.ArrayList<String>(l);
	for (int k = a.size() - 1; k >= 0; k--) result = new common.ConsCell(new common.StringCatter(a.get(k)), result);
	return result;
}
/**
 * These counters must be declared above the index constants. Java runs static initializers in
 * textual order, so each index below reads its counter and then raises it by one. Moving a
 * constant changes the slot every table uses for it.
 */
public static int count_local__ON__silver_compiler_definition_flow_syntax_flowtypeDcl = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_flowtypeAttrDcl = 0;
/**
 * After class initialization, FlowSpecs has 6 inherited and 3 synthesized attributes. FlowSpecId
 * has 4 and 6, FlowSpecInhs and FlowSpecInh 5 and 4, and NtList and NtName 6 and 3.
 */
public static int count_inh__ON__FlowSpecs = 0;
public static int count_syn__ON__FlowSpecs = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_oneFlowSpec = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_snocFlowSpec = 0;
public static int count_inh__ON__FlowSpec = 0;
public static int count_syn__ON__FlowSpec = 0;
/**
 * Ends at 2, after myFlow and missingFt take indexes 0 and 1.
 */
public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDcl = 0;
public static int count_inh__ON__FlowSpecId = 0;
public static int count_syn__ON__FlowSpecId = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_qnameSpecId = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_forwardSpecId = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_decorateSpecId = 0;
public static int count_inh__ON__FlowSpecInhs = 0;
public static int count_syn__ON__FlowSpecInhs = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_nilFlowSpecInhs = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_oneFlowSpecInhs = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_consFlowSpecInhs = 0;
public static int count_inh__ON__FlowSpecInh = 0;
public static int count_syn__ON__FlowSpecInh = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecInh = 0;
/**
 * Ends at 2, after specs takes index 0 and decSpec takes index 1.
 */
public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDec = 0;
/**
 * Ends at 2, after specs takes index 0 and forwardSpec takes index 1.
 */
public static int count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward = 0;
public static int count_inh__ON__NtList = 0;
public static int count_syn__ON__NtList = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_nilNtList = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_oneNtList = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_consNtList = 0;
public static int count_inh__ON__NtName = 0;
public static int count_syn__ON__NtName = 0;
public static int count_local__ON__silver_compiler_definition_flow_syntax_ntName = 0;
/**
 * Inherited and synthesized indexes on the same nonterminal come from separate counters. For
 * example, config takes inherited 0, and the next synthesized attribute, errors, also takes 0.
 */
public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_syn__ON__FlowSpecs++;
public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_syn__ON__FlowSpecs++;
public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_syn__ON__FlowSpecs++;
public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecs = count_inh__ON__FlowSpecs++;
public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_syn__ON__FlowSpec++;
public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_syn__ON__FlowSpec++;
public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_syn__ON__FlowSpec++;
public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpec = count_inh__ON__FlowSpec++;
/**
 * Local indexes are counted per production. myFlow gets 0 and missingFt gets 1 on flowSpecDcl.
 * These are the indexes that localAttributes and occurs_local use.
 */
public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_83_2_myFlow__ON__silver_compiler_definition_flow_syntax_flowSpecDcl = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDcl++;
public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_84_2_missingFt__ON__silver_compiler_definition_flow_syntax_flowSpecDcl = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDcl++;
public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_inh__ON__FlowSpecId++;
public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_inh__ON__FlowSpecId++;
public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_inh__ON__FlowSpecId++;
public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_inh__ON__FlowSpecId++;
public static final int silver_compiler_definition_flow_syntax_synName__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
public static final int silver_compiler_definition_flow_syntax_authorityGrammar__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
public static final int silver_compiler_definition_core_found__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
public static final int silver_compiler_definition_core_name__ON__silver_compiler_definition_flow_syntax_FlowSpecId = count_syn__ON__FlowSpecId++;
public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_inh__ON__FlowSpecInhs++;
public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_inh__ON__FlowSpecInhs++;
public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_syn__ON__FlowSpecInhs++;
public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_inh__ON__FlowSpecInhs++;
public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_syn__ON__FlowSpecInhs++;
public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_inh__ON__FlowSpecInhs++;
public static final int silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_syn__ON__FlowSpecInhs++;
public static final int silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_syn__ON__FlowSpecInhs++;
public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs = count_inh__ON__FlowSpecInhs++;
public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
public static final int silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
public static final int silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_syn__ON__FlowSpecInh++;
public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInh = count_inh__ON__FlowSpecInh++;
/**
 * On flowSpecDec, specs gets 0 and decSpec gets 1. decSpecPart reads decSpec through this index.
 */
public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_214_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecDec = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDec++;
public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_215_2_decSpec__ON__silver_compiler_definition_flow_syntax_flowSpecDec = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecDec++;
public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_237_2_specs__ON__silver_compiler_definition_flow_syntax_flowSpecForward = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward++;
public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_238_2_forwardSpec__ON__silver_compiler_definition_flow_syntax_flowSpecForward = count_local__ON__silver_compiler_definition_flow_syntax_flowSpecForward++;
public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtList = count_syn__ON__NtList++;
public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtList = count_syn__ON__NtList++;
public static final int silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtList = count_syn__ON__NtList++;
public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtList = count_inh__ON__NtList++;
public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
public static final int silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_NtName = count_syn__ON__NtName++;
public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
public static final int silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_NtName = count_syn__ON__NtName++;
public static final int silver_compiler_definition_flow_syntax_flowSpecSpec__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
public static final int silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_flow_syntax_NtName = count_syn__ON__NtName++;
public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_NtName = count_inh__ON__NtName++;
/**
 * myCopy is ntName's only local, at index 0. It is used both for its value, the copied tree, and
 * for its inherited-attribute array.
 */
public static final int silver_compiler_definition_flow_syntax_FlowSpec_sv_290_2_myCopy__ON__silver_compiler_definition_flow_syntax_ntName = count_local__ON__silver_compiler_definition_flow_syntax_ntName++;
/**
 * A static DecoratedNode named context, set to TopNode.singleton. Inside each Lazy body and helper
 * above, a parameter of the same name hides it.
 */
static final DecoratedNode context = TopNode.singleton;
}
