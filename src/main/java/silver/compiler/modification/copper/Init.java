/*
 * Sets up this grammar's runtime tables in three phases: initAllStatics, init and postInit, and
 * each phase also runs the same phase of the imported grammars. The static fields at the end hand
 * out attribute slot numbers by post-incrementing per-nonterminal counters.
 * setupInheritedAttributes records attribute names in those slots and adds decorators for the
 * inherited ones. initProductionAttributeDefinitions stores equations into production tables,
 * including other grammars' productions, and registers terminals, nonterminals and productions.
 * postInit registers occurrences by name and applies the decorators, and javaTranslation adds the
 * equations that write Java source for terminal and parser declarations.
 */
package silver.compiler.modification.copper;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;

/**
 * Startup entry point for this grammar's runtime tables: initAllStatics, init and postInit, each
 * guarded by its own flag so cyclic imports between grammars return instead of recursing.
 */
public class Init {
	/**
	 * Each flag is set to true on entry, before its phase does any work, and is never reset, so
	 * each phase body runs at most once per class load.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Loading this class already runs its static field initializers, which hand out the slot
	 * numbers. This phase only calls the imported grammars' initAllStatics.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		// The flag is set before the calls, not after. That order is what stops an import cycle
		// from recursing without end.
		preInit = true;
		// Each imported grammar is prepared in full before init runs anywhere.
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
		silver.compiler.definition.concrete_syntax.copper.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.origins.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.translation.java.core.Init.initAllStatics();
		silver.compiler.translation.java.driver.Init.initAllStatics();
		silver.compiler.translation.java.type.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.reflect.nativeserialize.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Order matters here. This grammar's occurs names and decorators are set up first, the
	 * imported grammars' init runs next, and this grammar's equations go in last.
	 */
	public static void init() {
		if (init) return;
		init = true;
		// Writes attribute names into occurs arrays and adds the inherited-attribute decorators.
		// The slot indices it uses are the static final fields, which were assigned when this
		// class was initialized.
		setupInheritedAttributes();
		// The imported grammars' init runs only after this grammar has added its decorators to
		// their nonterminals' lists, such as ProductionStmt and CmdArgs.
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.concrete_syntax.Init.init();
		silver.compiler.definition.concrete_syntax.ast.Init.init();
		silver.compiler.definition.concrete_syntax.copper.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.origins.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.compiler.translation.java.driver.Init.init();
		silver.compiler.translation.java.type.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.reflect.nativeserialize.Init.init();
		silver.util.cmdargs.Init.init();
		silver.util.treeset.Init.init();
		init();
		// Runs after every imported grammar's init has returned. Collection slots below are
		// created only when they are null, so pieces another grammar already added are kept. Plain
		// slot assignments, such as the cmdargs defaults or the block-context equations, replace
		// whatever the slot held.
		initProductionAttributeDefinitions();
	}

	/**
	 * Registers each attribute occurrence by full names together with its slot, then applies
	 * decorators to productions. It reads the decorator lists that setupInheritedAttributes filled
	 * during init.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		// Every imported grammar finishes its postInit before this grammar registers anything.
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.concrete_syntax.Init.postInit();
		silver.compiler.definition.concrete_syntax.ast.Init.postInit();
		silver.compiler.definition.concrete_syntax.copper.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.origins.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.translation.java.core.Init.postInit();
		silver.compiler.translation.java.driver.Init.postInit();
		silver.compiler.translation.java.type.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.reflect.nativeserialize.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		silver.util.treeset.Init.postInit();
		postInit();
		// Each call ties a nonterminal's full name and an attribute's full name to the slot index
		// held in the matching static field. For example, unparse on TermList is tied to its
		// synthesized slot. These pairs mirror the names written into the occurs arrays in
		// setupInheritedAttributes.
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:concrete_syntax:ast:customLayout", silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:flow:env:flowDefs", silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:modification:copper:actionCode", silver_compiler_modification_copper_actionCode__ON__silver_compiler_modification_copper_ActionCode_c);
		// Some occurrences put this grammar's attributes on other grammars' nonterminals, such as
		// containsPluck on ProductionStmt, the two dump flags on CmdArgs, lexerClassTree on Env
		// and permitActions on BlockContext. Their slots came from those grammars' counters.
		RTTIManager.registerOccurs("silver:compiler:definition:core:ProductionStmt", "silver:compiler:modification:copper:containsPluck", silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:modification:copper:copperXmlDump", silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:modification:copper:forceCopperDump", silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:compiler:modification:copper:isAllMarking", silver_compiler_modification_copper_isAllMarking__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:modification:copper:lexerClassModifiers", silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:env:Env", "silver:compiler:modification:copper:lexerClassTree", silver_compiler_modification_copper_lexerClassTree__ON__silver_compiler_definition_env_Env);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClasses", "silver:compiler:modification:copper:lexerClasses", silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses);
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext", "silver:compiler:modification:copper:permitActions", silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:compiler:modification:copper:precTermList", silver_compiler_modification_copper_precTermList__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:compiler:modification:copper:prefixItemNames", silver_compiler_modification_copper_prefixItemNames__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:compiler:modification:copper:termList", silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClasses", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		// From here on, the inherited attributes grammarName, config, compiledGrammars, flowEnv
		// and env are registered nonterminal by nonterminal. Each nonterminal has one index field
		// per attribute.
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ActionCode_c", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ActionCode_c);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassList", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClassList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassList", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassList", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClassList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifier", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifiers", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifiers", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifiers", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClassModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifiers", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClassModifiers", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClassModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClasses", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClasses);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClasses", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClasses);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClasses", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClasses);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClasses", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClasses);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:LexerClasses", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClasses);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponent", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponent);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifier", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifier);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponentModifiers", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifiers);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:ParserComponents", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponents);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermList", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TermList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecList", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TermPrecList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TermPrecList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecList", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TermPrecList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecList", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TermPrecList);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TermPrecs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TermPrecs);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefix", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TerminalPrefix);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefix", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TerminalPrefix);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefix", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TerminalPrefix);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefix", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TerminalPrefix);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefix", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TerminalPrefix);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItem", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TerminalPrefixItem);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItem", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TerminalPrefixItem);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItem", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TerminalPrefixItem);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItem", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TerminalPrefixItem);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItem", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TerminalPrefixItem);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		RTTIManager.registerOccurs("silver:compiler:modification:copper:TerminalPrefixItems", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TerminalPrefixItems);
		// Each call passes one nonterminal's decorators list and one production's prodleton to
		// Decorator.applyDecorators. Those lists include the decorator singletons that
		// setupInheritedAttributes added during init.
		Decorator.applyDecorators(silver.compiler.definition.core.NBlockContext.decorators, PactionContext.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NTerminalPrefixItems.decorators, PallMarkingTerminalPrefixItems.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PattributeAspectParser.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PblockStmt.prodleton);
		Decorator.applyDecorators(silver.compiler.driver.util.NDriverAction.decorators, PbuildParserAction.prodleton);
		// Short names and fully qualified names here refer to the same classes of this package.
		// For example, NParserComponents here is the same class as
		// silver.compiler.modification.copper.NParserComponents further down.
		Decorator.applyDecorators(NParserComponents.decorators, PconsParserComponent.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NBlockContext.decorators, PdisambiguationContext.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PifElseStmt.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PifStmt.prodleton);
		// Productions of other grammars' nonterminals, such as value declarations, expressions and
		// statements, are decorated with those nonterminals' lists, not with lists of this
		// grammar.
		Decorator.applyDecorators(silver.compiler.definition.env.NValueDclInfo.decorators, PlexerClassDcl.prodleton);
		Decorator.applyDecorators(NLexerClassList.decorators, PlexerClassListCons.prodleton);
		Decorator.applyDecorators(NLexerClassList.decorators, PlexerClassListMain.prodleton);
		Decorator.applyDecorators(NLexerClassList.decorators, PlexerClassListNull.prodleton);
		Decorator.applyDecorators(NLexerClassList.decorators, PlexerClassListOne.prodleton);
		Decorator.applyDecorators(NLexerClassModifier.decorators, PlexerClassModifierDisambiguate.prodleton);
		Decorator.applyDecorators(NLexerClassModifier.decorators, PlexerClassModifierExtends.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PlexerClassReference.prodleton);
		Decorator.applyDecorators(NLexerClasses.decorators, PlexerClasses.prodleton);
		Decorator.applyDecorators(NLexerClasses.decorators, PlexerClassesList.prodleton);
		Decorator.applyDecorators(NLexerClasses.decorators, PlexerClassesOne.prodleton);
		Decorator.applyDecorators(NParserComponentModifiers.decorators, PnilParserComponentModifier.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NNonterminalModifier.decorators, PnonterminalModifierLayoutNone.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PparserAttributeReference.prodleton);
		Decorator.applyDecorators(NParserComponent.decorators, PparserComponent.prodleton);
		Decorator.applyDecorators(NParserComponent.decorators, PparserComponentLayout.prodleton);
		Decorator.applyDecorators(NParserComponent.decorators, PparserComponentLayoutNone.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PparserDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NValueDclInfo.decorators, PpluckTermDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PpluckTerminalReference.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NValueDclInfo.decorators, PtermAttrValueDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PtermAttrValueReference.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PtermAttrValueValueDef.prodleton);
		Decorator.applyDecorators(NTermPrecList.decorators, PtermPrecList.prodleton);
		Decorator.applyDecorators(NTermPrecList.decorators, PtermPrecListNull.prodleton);
		Decorator.applyDecorators(NTermPrecList.decorators, PtermPrecListOne.prodleton);
		Decorator.applyDecorators(NTermPrecList.decorators, PtermPrecListCons.prodleton);
		Decorator.applyDecorators(NTermPrecs.decorators, PtermPrecs.prodleton);
		Decorator.applyDecorators(NTermPrecs.decorators, PtermPrecsList.prodleton);
		Decorator.applyDecorators(NTermPrecs.decorators, PtermPrecsOne.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PterminalIdReference.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators, PterminalModifierDominates.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators, PterminalModifierUsePrefixSeperatorFor.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NParserComponents.decorators, PnilParserComponent.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NParserComponentModifiers.decorators, PconsParserComponentModifier.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NParserComponentModifier.decorators, PprefixParserComponentModifier.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NParserComponentModifier.decorators, PpreferParserComponentModifier.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NTerminalPrefix.decorators, PterminalPrefixString.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NTerminalPrefix.decorators, PterminalPrefixName.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NTerminalPrefixItem.decorators, PterminalPrefixItemName.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NTerminalPrefixItems.decorators, PterminalPrefixItemsOne.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NTerminalPrefixItems.decorators, PterminalPrefixItemsCons.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators, PterminalModifierSubmitsTo.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators, PterminalModifierClassSpec.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators, PterminalModifierPrefixSeparator.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PlexerClassDecl.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NLexerClassModifiers.decorators, PlexerClassModifiersNone.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NLexerClassModifiers.decorators, PlexerClassModifierSingle.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NLexerClassModifiers.decorators, PlexerClassModifiersCons.prodleton);
		Decorator.applyDecorators(silver.compiler.modification.copper.NLexerClassModifier.decorators, PlexerClassModifierPrefixSeparator.prodleton);
		// The two flag productions build CmdArgs values, so they take CmdArgs's decorator list.
		Decorator.applyDecorators(silver.util.cmdargs.NCmdArgs.decorators, PcopperXmlDumpFlag.prodleton);
		Decorator.applyDecorators(silver.util.cmdargs.NCmdArgs.decorators, PforceCopperDumpFlag.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpluckDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PprintStmt.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PpushTokenStmt.prodleton);
		// ActionCode_c's list includes the six decorators added in setupInheritedAttributes, for
		// frame, env, grammarName, config, compiledGrammars and flowEnv.
		Decorator.applyDecorators(silver.compiler.modification.copper.NActionCode_c.decorators, PactionCode_c.prodleton);
	}

	/**
	 * For each occurrence this grammar declares, stores the attribute's full name at its slot in
	 * the nonterminal's occurs_syn or occurs_inh array. For inherited occurrences it also adds
	 * that attribute's decorator singleton to the nonterminal's decorators list; synthesized
	 * occurrences get no decorator. It ends by naming the locals of three productions in their
	 * occurs_local arrays.
	 */
	private static void setupInheritedAttributes() {
		// customLayout takes slot 0 on ParserComponent, the first slot handed out by
		// count_syn__ON__ParserComponent; unparse takes slot 1.
		silver.compiler.modification.copper.NParserComponent.occurs_syn[silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:concrete_syntax:ast:customLayout";
		// frame takes inherited slot 0 on ActionCode_c. Both the name and the decorator must be
		// set: postInit registers the occurrence under this slot and applies the decorator lists.
		silver.compiler.modification.copper.NActionCode_c.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:core:frame";
		silver.compiler.modification.copper.NActionCode_c.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		// grammarName and compiledGrammars are inherited slots 0 and 1 of LexerClassModifier. env
		// is 2, config 3 and flowEnv 4, following the declaration order of their index fields.
		silver.compiler.modification.copper.NLexerClassModifier.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NLexerClassModifier.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NLexerClassModifier.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NLexerClassModifier.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NActionCode_c.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:env:defs";
		silver.compiler.modification.copper.NActionCode_c.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NActionCode_c.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NLexerClassModifier.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NLexerClassModifier.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NActionCode_c.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:flow:env:flowDefs";
		silver.compiler.modification.copper.NActionCode_c.occurs_syn[silver_compiler_modification_copper_actionCode__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:modification:copper:actionCode";
		// These arrays belong to other grammars' nonterminals (ProductionStmt, CmdArgs, Env,
		// BlockContext). The slot numbers were drawn from those grammars' counters when this class
		// initialized.
		silver.compiler.definition.core.NProductionStmt.occurs_syn[silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = "silver:compiler:modification:copper:containsPluck";
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:modification:copper:copperXmlDump";
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:modification:copper:forceCopperDump";
		silver.compiler.modification.copper.NTerminalPrefixItems.occurs_syn[silver_compiler_modification_copper_isAllMarking__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:compiler:modification:copper:isAllMarking";
		silver.compiler.modification.copper.NLexerClassModifier.occurs_syn[silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:modification:copper:lexerClassModifiers";
		silver.compiler.definition.env.NEnv.occurs_syn[silver_compiler_modification_copper_lexerClassTree__ON__silver_compiler_definition_env_Env] = "silver:compiler:modification:copper:lexerClassTree";
		silver.compiler.modification.copper.NLexerClasses.occurs_syn[silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses] = "silver:compiler:modification:copper:lexerClasses";
		silver.compiler.definition.core.NBlockContext.occurs_syn[silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:modification:copper:permitActions";
		silver.compiler.modification.copper.NTermPrecs.occurs_syn[silver_compiler_modification_copper_precTermList__ON__silver_compiler_modification_copper_TermPrecs] = "silver:compiler:modification:copper:precTermList";
		silver.compiler.modification.copper.NTerminalPrefixItems.occurs_syn[silver_compiler_modification_copper_prefixItemNames__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:compiler:modification:copper:prefixItemNames";
		silver.compiler.modification.copper.NTermList.occurs_syn[silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList] = "silver:compiler:modification:copper:termList";
		// errors is synthesized slot 3 of ActionCode_c and unparse is slot 4; defs, flowDefs and
		// actionCode hold slots 0, 1 and 2.
		silver.compiler.modification.copper.NActionCode_c.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:langutil:errors";
		silver.compiler.modification.copper.NTermPrecs.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs] = "silver:langutil:errors";
		silver.compiler.modification.copper.NActionCode_c.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:langutil:unparse";
		silver.compiler.modification.copper.NLexerClassList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassList] = "silver:langutil:unparse";
		silver.compiler.modification.copper.NLexerClassModifier.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:langutil:unparse";
		silver.compiler.modification.copper.NLexerClasses.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses] = "silver:langutil:unparse";
		silver.compiler.modification.copper.NParserComponent.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent] = "silver:langutil:unparse";
		silver.compiler.modification.copper.NTermList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList] = "silver:langutil:unparse";
		silver.compiler.modification.copper.NTermPrecList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecList] = "silver:langutil:unparse";
		silver.compiler.modification.copper.NTermPrecs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecs] = "silver:langutil:unparse";
		silver.compiler.modification.copper.NTerminalPrefixItems.occurs_syn[silver_langutil_unparse__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:langutil:unparse";
		// Second group of inherited occurrences on ActionCode_c: slots 2 to 5 for grammarName,
		// config, compiledGrammars and flowEnv, each with its decorator.
		silver.compiler.modification.copper.NActionCode_c.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NActionCode_c.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NActionCode_c.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NActionCode_c.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NActionCode_c.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NActionCode_c.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NActionCode_c.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ActionCode_c] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NActionCode_c.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// Apart from the two remaining LexerClassModifier entries, each nonterminal from
		// LexerClassList on gets the same five inherited attributes, as a name plus a decorator.
		// On these nonterminals env, grammarName, config, compiledGrammars and flowEnv take slots
		// 0 to 4 in that order.
		silver.compiler.modification.copper.NLexerClassList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassList] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NLexerClassList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NLexerClassList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassList] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NLexerClassList.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NLexerClassList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClassList] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NLexerClassList.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NLexerClassList.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassList] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NLexerClassList.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NLexerClassList.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClassList] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NLexerClassList.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// Completes LexerClassModifier's inherited set: config takes slot 3 and flowEnv slot 4,
		// after grammarName, compiledGrammars and env.
		silver.compiler.modification.copper.NLexerClassModifier.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NLexerClassModifier.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NLexerClassModifier.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClassModifier] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NLexerClassModifier.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NLexerClassModifiers.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifiers] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NLexerClassModifiers.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NLexerClassModifiers.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifiers] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NLexerClassModifiers.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NLexerClassModifiers.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClassModifiers] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NLexerClassModifiers.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NLexerClassModifiers.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifiers] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NLexerClassModifiers.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NLexerClassModifiers.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClassModifiers] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NLexerClassModifiers.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NLexerClasses.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClasses] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NLexerClasses.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NLexerClasses.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClasses] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NLexerClasses.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NLexerClasses.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClasses] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NLexerClasses.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NLexerClasses.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClasses] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NLexerClasses.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NLexerClasses.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClasses] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NLexerClasses.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NParserComponent.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NParserComponent.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NParserComponent.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NParserComponent.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NParserComponent.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NParserComponent.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NParserComponent.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NParserComponent.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NParserComponent.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponent] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NParserComponent.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NParserComponentModifier.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NParserComponentModifier.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NParserComponentModifier.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NParserComponentModifier.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NParserComponentModifier.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NParserComponentModifier.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NParserComponentModifier.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NParserComponentModifier.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NParserComponentModifier.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifier] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NParserComponentModifier.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NParserComponentModifiers.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NParserComponentModifiers.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NParserComponentModifiers.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NParserComponentModifiers.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NParserComponentModifiers.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NParserComponentModifiers.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NParserComponentModifiers.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NParserComponentModifiers.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NParserComponentModifiers.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifiers] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NParserComponentModifiers.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NParserComponents.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NParserComponents.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NParserComponents.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NParserComponents.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NParserComponents.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NParserComponents.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NParserComponents.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NParserComponents.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NParserComponents.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponents] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NParserComponents.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NTermList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermList] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NTermList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NTermList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TermList] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NTermList.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NTermList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TermList] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NTermList.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NTermList.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TermList] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NTermList.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NTermList.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TermList] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NTermList.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NTermPrecList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecList] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NTermPrecList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NTermPrecList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TermPrecList] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NTermPrecList.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NTermPrecList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TermPrecList] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NTermPrecList.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NTermPrecList.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TermPrecList] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NTermPrecList.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NTermPrecList.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TermPrecList] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NTermPrecList.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NTermPrecs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecs] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NTermPrecs.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NTermPrecs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TermPrecs] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NTermPrecs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NTermPrecs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TermPrecs] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NTermPrecs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NTermPrecs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TermPrecs] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NTermPrecs.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NTermPrecs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TermPrecs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NTermPrecs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NTerminalPrefix.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TerminalPrefix] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NTerminalPrefix.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NTerminalPrefix.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TerminalPrefix] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NTerminalPrefix.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NTerminalPrefix.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TerminalPrefix] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NTerminalPrefix.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NTerminalPrefix.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TerminalPrefix] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NTerminalPrefix.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NTerminalPrefix.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TerminalPrefix] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NTerminalPrefix.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NTerminalPrefixItem.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TerminalPrefixItem] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NTerminalPrefixItem.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NTerminalPrefixItem.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TerminalPrefixItem] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NTerminalPrefixItem.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NTerminalPrefixItem.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TerminalPrefixItem] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NTerminalPrefixItem.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NTerminalPrefixItem.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TerminalPrefixItem] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NTerminalPrefixItem.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NTerminalPrefixItem.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TerminalPrefixItem] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NTerminalPrefixItem.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.copper.NTerminalPrefixItems.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:compiler:definition:env:env";
		silver.compiler.modification.copper.NTerminalPrefixItems.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.copper.NTerminalPrefixItems.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.copper.NTerminalPrefixItems.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.copper.NTerminalPrefixItems.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:compiler:definition:env:config";
		silver.compiler.modification.copper.NTerminalPrefixItems.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.copper.NTerminalPrefixItems.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.copper.NTerminalPrefixItems.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.copper.NTerminalPrefixItems.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TerminalPrefixItems] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.copper.NTerminalPrefixItems.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// Local attribute names for buildParserAction, stored at local slots 0 to 5 in the
		// declaration order of their index fields. The strings are the locals' full names and are
		// used exactly as written.
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_114_2_specCstAst__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:114:2:specCstAst";
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_115_2_outDir__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:115:2:outDir";
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_116_2_parserName__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:116:2:parserName";
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_117_2_dumpFile__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:117:2:dumpFile";
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_123_2_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:123:2:buildGrammar";
		silver.compiler.modification.copper.PbuildParserAction.occurs_local[silver_compiler_modification_copper_BuildProcess_sv_148_2_val__ON__silver_compiler_modification_copper_buildParserAction] = "silver:compiler:modification:copper:buildParserAction:local:silver:compiler:modification:copper:BuildProcess_sv:148:2:val";
		// The three locals of lexerClassModifierDisambiguate, stored under the slot fields of the
		// same names near the end of the class.
		silver.compiler.modification.copper.PlexerClassModifierDisambiguate.occurs_local[silver_compiler_modification_copper_LexerClass_sv_102_2_myFlow__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = "silver:compiler:modification:copper:lexerClassModifierDisambiguate:local:silver:compiler:modification:copper:LexerClass_sv:102:2:myFlow";
		silver.compiler.modification.copper.PlexerClassModifierDisambiguate.occurs_local[silver_compiler_modification_copper_LexerClass_sv_103_2_myProds__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = "silver:compiler:modification:copper:lexerClassModifierDisambiguate:local:silver:compiler:modification:copper:LexerClass_sv:103:2:myProds";
		silver.compiler.modification.copper.PlexerClassModifierDisambiguate.occurs_local[silver_compiler_modification_copper_LexerClass_sv_105_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate] = "silver:compiler:modification:copper:lexerClassModifierDisambiguate:local:silver:compiler:modification:copper:LexerClass_sv:105:2:myFlowGraph";
		// attributeAspectParser's four locals fill its slots 0 to 3. The last name follows a
		// shorter pattern than the other three, and lookups by name must use it exactly as
		// written.
		silver.compiler.modification.copper.PattributeAspectParser.occurs_local[silver_compiler_modification_copper_ParserAttributes_sv_51_2_myFlow__ON__silver_compiler_modification_copper_attributeAspectParser] = "silver:compiler:modification:copper:attributeAspectParser:local:silver:compiler:modification:copper:ParserAttributes_sv:51:2:myFlow";
		silver.compiler.modification.copper.PattributeAspectParser.occurs_local[silver_compiler_modification_copper_ParserAttributes_sv_52_2_myProds__ON__silver_compiler_modification_copper_attributeAspectParser] = "silver:compiler:modification:copper:attributeAspectParser:local:silver:compiler:modification:copper:ParserAttributes_sv:52:2:myProds";
		silver.compiler.modification.copper.PattributeAspectParser.occurs_local[silver_compiler_modification_copper_ParserAttributes_sv_54_2_myFlowGraph__ON__silver_compiler_modification_copper_attributeAspectParser] = "silver:compiler:modification:copper:attributeAspectParser:local:silver:compiler:modification:copper:ParserAttributes_sv:54:2:myFlowGraph";
		silver.compiler.modification.copper.PattributeAspectParser.occurs_local[silver_compiler_modification_copper_fName__ON__silver_compiler_modification_copper_attributeAspectParser] = "silver:compiler:modification:copper:attributeAspectParser:local:silver:compiler:modification:copper:fName";




	}

	/**
	 * Stores this grammar's equations and registers its runtime type information. Terminals come
	 * first, then the nonterminals, each followed by its productions; every production runs its
	 * own initProductionAttributeDefinitions just before registerProduction. Later steps reach
	 * into other grammars' production tables, either adding to collection attributes or setting
	 * plain slots, and javaTranslation runs last.
	 */
	private static void initProductionAttributeDefinitions() {
		// Statements that do not say otherwise contain no pluck.
		silver.compiler.definition.core.NProductionStmt.defaultSynthesizedAttributes[silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			// Stored in defaultSynthesizedAttributes, the shared table of ProductionStmt itself,
			// rather than in any one production's table.
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// Only the block contexts of parser actions permit actions.
		silver.compiler.definition.core.NBlockContext.defaultSynthesizedAttributes[silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// Registers each terminal's terminalton singleton with the runtime type manager.
		RTTIManager.registerTerminal(TAction_kwd.terminalton);
		RTTIManager.registerTerminal(TClasses_kwd.terminalton);
		RTTIManager.registerTerminal(TDisambiguationFailure_t.terminalton);
		RTTIManager.registerTerminal(TDisambiguation_kwd.terminalton);
		RTTIManager.registerTerminal(TDominates_t.terminalton);
		RTTIManager.registerTerminal(TExtends_kwd.terminalton);
		RTTIManager.registerTerminal(TLayout_kwd.terminalton);
		RTTIManager.registerTerminal(TLexer_kwd.terminalton);
		RTTIManager.registerTerminal(TOver_t.terminalton);
		RTTIManager.registerTerminal(TParser_kwd.terminalton);
		RTTIManager.registerTerminal(TPluck_kwd.terminalton);
		RTTIManager.registerTerminal(TPrefer_t.terminalton);
		RTTIManager.registerTerminal(TPrefix_t.terminalton);
		RTTIManager.registerTerminal(TPrint_kwd.terminalton);
		RTTIManager.registerTerminal(TPushToken_kwd.terminalton);
		RTTIManager.registerTerminal(TSeparator_kwd.terminalton);
		RTTIManager.registerTerminal(TSubmits_t.terminalton);
		// ActionCode_c is registered here, but its production actionCode_c is initialized and
		// registered only at the end of this method.
		RTTIManager.registerNonterminal(NActionCode_c.nonterminalton);
		RTTIManager.registerNonterminal(NLexerClassList.nonterminalton);
		// The pattern of initializing a production, then registering it, holds for every
		// production below. Each one's tables are filled before registration.
		PlexerClassListCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassListCons.prodleton);
		PlexerClassListMain.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassListMain.prodleton);
		PlexerClassListNull.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassListNull.prodleton);
		PlexerClassListOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassListOne.prodleton);
		// Nonterminals are registered even when none of their productions follows at once.
		// LexerClassModifiers is an example: its productions come further down.
		RTTIManager.registerNonterminal(NLexerClassModifier.nonterminalton);
		PlexerClassModifierDisambiguate.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassModifierDisambiguate.prodleton);
		PlexerClassModifierExtends.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassModifierExtends.prodleton);
		RTTIManager.registerNonterminal(NLexerClassModifiers.nonterminalton);
		RTTIManager.registerNonterminal(NLexerClasses.nonterminalton);
		PlexerClasses.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClasses.prodleton);
		PlexerClassesList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassesList.prodleton);
		PlexerClassesOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassesOne.prodleton);
		RTTIManager.registerNonterminal(NParserComponent.nonterminalton);
		PparserComponent.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparserComponent.prodleton);
		PparserComponentLayout.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparserComponentLayout.prodleton);
		PparserComponentLayoutNone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparserComponentLayoutNone.prodleton);
		RTTIManager.registerNonterminal(NParserComponentModifier.nonterminalton);
		RTTIManager.registerNonterminal(NParserComponentModifiers.nonterminalton);
		PnilParserComponentModifier.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilParserComponentModifier.prodleton);
		RTTIManager.registerNonterminal(NParserComponents.nonterminalton);
		PconsParserComponent.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsParserComponent.prodleton);
		RTTIManager.registerNonterminal(NTermList.nonterminalton);
		RTTIManager.registerNonterminal(NTermPrecList.nonterminalton);
		PtermPrecList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermPrecList.prodleton);
		PtermPrecListNull.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermPrecListNull.prodleton);
		PtermPrecListOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermPrecListOne.prodleton);
		PtermPrecListCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermPrecListCons.prodleton);
		RTTIManager.registerNonterminal(NTermPrecs.nonterminalton);
		PtermPrecs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermPrecs.prodleton);
		PtermPrecsList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermPrecsList.prodleton);
		PtermPrecsOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermPrecsOne.prodleton);
		RTTIManager.registerNonterminal(NTerminalPrefix.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalPrefixItem.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalPrefixItems.nonterminalton);
		// The two block-context productions are initialized here. The plain equations assigned to
		// their slots later in this method replace whatever those slots hold by then.
		PactionContext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PactionContext.prodleton);
		PdisambiguationContext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdisambiguationContext.prodleton);
		PallMarkingTerminalPrefixItems.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallMarkingTerminalPrefixItems.prodleton);
		PattributeAspectParser.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeAspectParser.prodleton);
		PparserDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparserDcl.prodleton);
		PblockStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PblockStmt.prodleton);
		PifElseStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PifElseStmt.prodleton);
		PifStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PifStmt.prodleton);
		PtermAttrValueValueDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermAttrValueValueDef.prodleton);
		PbuildParserAction.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbuildParserAction.prodleton);
		PlexerClassDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassDcl.prodleton);
		PpluckTermDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpluckTermDcl.prodleton);
		PtermAttrValueDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermAttrValueDcl.prodleton);
		PlexerClassReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassReference.prodleton);
		PparserAttributeReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparserAttributeReference.prodleton);
		PpluckTerminalReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpluckTerminalReference.prodleton);
		PtermAttrValueReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermAttrValueReference.prodleton);
		PterminalIdReference.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalIdReference.prodleton);
		PnonterminalModifierLayoutNone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnonterminalModifierLayoutNone.prodleton);
		PterminalModifierDominates.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierDominates.prodleton);
		PterminalModifierUsePrefixSeperatorFor.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierUsePrefixSeperatorFor.prodleton);
		PnilParserComponent.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilParserComponent.prodleton);
		PconsParserComponentModifier.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsParserComponentModifier.prodleton);
		PprefixParserComponentModifier.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprefixParserComponentModifier.prodleton);
		PpreferParserComponentModifier.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpreferParserComponentModifier.prodleton);
		PterminalPrefixString.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalPrefixString.prodleton);
		PterminalPrefixName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalPrefixName.prodleton);
		PterminalPrefixItemName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalPrefixItemName.prodleton);
		PterminalPrefixItemsOne.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalPrefixItemsOne.prodleton);
		PterminalPrefixItemsCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalPrefixItemsCons.prodleton);
		PterminalModifierSubmitsTo.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierSubmitsTo.prodleton);
		PterminalModifierClassSpec.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierClassSpec.prodleton);
		PterminalModifierPrefixSeparator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierPrefixSeparator.prodleton);
		PlexerClassDecl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassDecl.prodleton);
		PlexerClassModifiersNone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassModifiersNone.prodleton);
		PlexerClassModifierSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassModifierSingle.prodleton);
		PlexerClassModifiersCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassModifiersCons.prodleton);
		PlexerClassModifierPrefixSeparator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassModifierPrefixSeparator.prodleton);
		PcopperXmlDumpFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcopperXmlDumpFlag.prodleton);
		PforceCopperDumpFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforceCopperDumpFlag.prodleton);
		// Without their flags, the parser specs are not written out.
		silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// PerrorCmdArgs gets the same defaults as PendCmdArgs, so both productions answer false
		// for both dump flags.
		silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// flags is a collection local of parseArgs in the driver grammar. Whichever grammar gets
		// here first creates the collection object, and later ones only add pieces to it.
		if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
			silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
		((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Contributes two pairs. '--copper-xml-dump' maps to a flag built with
				// PcopperXmlDumpFlag's factory, and '--copper-dump' to one built with
				// PforceCopperDumpFlag's. ConsCell.nil ends this piece's list.
				return new ConsCell(new silver.core.Ppair(new StringCatter("--copper-xml-dump"), new silver.util.cmdargs.Pflag(PcopperXmlDumpFlag.factory)), new ConsCell(new silver.core.Ppair(new StringCatter("--copper-dump"), new silver.util.cmdargs.Pflag(PforceCopperDumpFlag.factory)), ConsCell.nil));
			}
		});
		// The descriptions form a separate collection. Its two lines are contributed in the same
		// order as the two flags above.
		if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
			silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
		((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(new StringCatter("  --copper-xml-dump : write each parser spec out as XML beside its parser"), new ConsCell(new StringCatter("  --copper-dump   : write each parser spec out as an HTML dump"), ConsCell.nil));
			}
		});
		// A parser declaration declares the spec of its parser.
		((CollectionAttribute) PparserDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Unlike the guarded slots, this step casts PparserDcl's errors slot to a
				// collection without a null check. That slot must already hold a collection when
				// this line runs, or a NullPointerException ends init.
				return PparserDcl.componentSyntax(context, true);
			}
		});
		// setBase supplies the starting value of the parserSpecs collection, while addPiece calls
		// only add contributions. The slot is created only when it is null.
		if (PparserDcl.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { PparserDcl.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.concrete_syntax.CAparserSpecs(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) PparserDcl.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base is computed by PparserDcl.parserSpecs from the decorated declaration
				// node.
				return PparserDcl.parserSpecs(context);
			}
		});
		// After a build, the parser of each parser spec of the grammars built is generated.
		if (silver.compiler.driver.util.Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null)
			silver.compiler.driver.util.Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new silver.compiler.driver.util.CApostOps(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
		((CollectionAttribute)silver.compiler.driver.util.Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).addPiece(new Lazy() {
			// Adds one piece to the postOps collection of a compilation: a list holding one build
			// action for each parser spec found in each root spec.
			public final Object eval(final DecoratedNode context) {
				// Actions are first gathered in a Java list, because a ConsCell list is built from
				// its tail; the reversal loop below turns them into one.
				final java.util.ArrayList<Object> actions = new java.util.ArrayList<Object>();
				// silverGen is read once from child 3 and shared by every action.
				final Object silverGen = context.childDecorated(3).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv);
				// Child 0 is a list of decorated root specs. If it is empty, actions stays empty
				// and this piece is the empty list.
				for (ConsCell g = (ConsCell)context.childAsIs(0); !g.nil(); g = g.tail()) {
					final DecoratedNode rootSpec = (DecoratedNode)g.head();
					// Each root spec's own compiledGrammars value goes to every action made for
					// that spec's parsers.
					final Object compiledGrammars = rootSpec.inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_driver_util_RootSpec);
					// PobtainParserSpecs receives the root spec and child 3 unforced, under an
					// origin context built from the undecorated compilation node.
					for (ConsCell p = PobtainParserSpecs.invoke(new OriginContext(context.undecorate(), null), rootSpec, context.childAsIsLazy(3)); !p.nil(); p = p.tail()) {
						// Each action also receives child 2, taken as stored.
						actions.add(new PbuildParserAction(p.head(), compiledGrammars, silverGen, context.childAsIs(2)));
					}
				}
				// Prepending from the last index down keeps the scan order. For actions a, b and c
				// the loop builds (c), then (b, c), then (a, b, c).
				ConsCell result = ConsCell.nil;
				for (int i = actions.size() - 1; i >= 0; i--) {
					result = new ConsCell(actions.get(i), result);
				}
				return result;
			}
		});
		// Equations of the copper productions for the attributes of the grammars below.
		// Action and disambiguation code has no signature, and has no returns, forwards or production attributes.
		// Disambiguation code is the code of a parser action: it permits the statements of actions (pluck).
		PdisambiguationContext.synthesizedAttributes[silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		// These plain assignments run after PactionContext's own initialization, so they replace
		// whatever that step stored in the same slots.
		silver.compiler.modification.copper.PactionContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("::nolhs");
			}
		};
		silver.compiler.modification.copper.PactionContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_hasPartialSignature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		silver.compiler.modification.copper.PactionContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		silver.compiler.modification.copper.PactionContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		silver.compiler.modification.copper.PactionContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// PdisambiguationContext receives the same lhs name and the same four false values as
		// PactionContext. Changing one set without the other makes the two contexts disagree.
		silver.compiler.modification.copper.PdisambiguationContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("::nolhs");
			}
		};
		silver.compiler.modification.copper.PdisambiguationContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_hasPartialSignature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		silver.compiler.modification.copper.PdisambiguationContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		silver.compiler.modification.copper.PdisambiguationContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitProductionAttributes__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		silver.compiler.modification.copper.PdisambiguationContext.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_permitReturn__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// Statements of action code define no production attributes, origin rules or inherited attributes of children.
		if (silver.compiler.modification.copper.PblockStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { silver.compiler.modification.copper.PblockStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) silver.compiler.modification.copper.PblockStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The slot is created only when empty, so pieces other grammars already added are
				// kept. The base value is the empty list.
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.copper.PblockStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { silver.compiler.modification.copper.PblockStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) silver.compiler.modification.copper.PblockStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// originRuleDefs is a plain equation, not a collection, so this assignment replaces any
		// earlier one.
		silver.compiler.modification.copper.PblockStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		if (silver.compiler.modification.copper.PblockStmt.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] == null) { silver.compiler.modification.copper.PblockStmt.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.translation.java.core.CAsetupInh(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) silver.compiler.modification.copper.PblockStmt.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			// setupInh contributes no Java setup code for this statement: its base is the empty
			// string.
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("");
			}
		});
		if (silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			// PifElseStmt gets the same four equations as PblockStmt, in the same order.
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		if (silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] == null) { silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.translation.java.core.CAsetupInh(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) silver.compiler.modification.copper.PifElseStmt.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("");
			}
		});
		if (silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			// PtermAttrValueValueDef gets the same four as well, before its own type checking and
			// translation equations.
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] == null) { silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAuniqueSignificantExpression(silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_uniqueSignificantExpression__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_originRuleDefs__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		if (silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] == null) { silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.translation.java.core.CAsetupInh(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt); }
		((CollectionAttribute) silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("");
			}
		});
		// Setting a terminal attribute value (as lexeme = e;) type checks its expression and assigns it in the action code.
		silver.compiler.modification.copper.PtermAttrValueValueDef.childInheritedAttributes[1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Child 1 is the assigned expression, and row 1 of childInheritedAttributes holds
				// its equations. The expression starts type checking from the statement's incoming
				// substitution.
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// finalSubst is passed down unchanged as well, so the expression sees the statement's
		// final substitution.
		silver.compiler.modification.copper.PtermAttrValueValueDef.childInheritedAttributes[1][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};
		// The statement's outgoing substitution is the expression's, so constraints found while
		// checking the expression are passed up as the statement's own.
		silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(1).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// The statement's Java code comes from PtermAttrValueReference.assignment, with the
		// statement's node as context.
		silver.compiler.modification.copper.PtermAttrValueValueDef.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.modification.copper.PtermAttrValueReference.assignment(context);
			}
		};
		// A reference to a terminal attribute value translates to the Java expression that
		// javaValue builds.
		silver.compiler.modification.copper.PtermAttrValueReference.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.modification.copper.PtermAttrValueReference.javaValue(context);
			}
		};
		// Lexer class declarations (lexerClassDcl) are value declarations: the lexer classes of the value tree, by the names they are found under.
		silver.compiler.definition.env.PtreesEnv.synthesizedAttributes[silver_compiler_modification_copper_lexerClassTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Stored on PtreesEnv and computed by PlexerClasses.lexerClassTree from the
				// environment node.
				return silver.compiler.modification.copper.PlexerClasses.lexerClassTree(context);
			}
		};
		// Lexer classes, plucked terminals and terminal attribute values are no production attributes: they have no slot.
		silver.compiler.modification.copper.PlexerClassDcl.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Asking a lexer class declaration for its occurs index raises an error at once.
				// The cast only gives the expression the slot's expected type. The message names
				// the declaration through context.undecorate().getName().
				return (common.StringCatter)common.Util.error("Internal compiler error: " + context.undecorate().getName() + " is no production attribute and has no occurs index");
			}
		};
		silver.compiler.modification.copper.PpluckTermDcl.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The same error applies to plucked terminal declarations and, below, to terminal
				// attribute value declarations.
				return (common.StringCatter)common.Util.error("Internal compiler error: " + context.undecorate().getName() + " is no production attribute and has no occurs index");
			}
		};
		silver.compiler.modification.copper.PtermAttrValueDcl.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_attrOccursIndex__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (common.StringCatter)common.Util.error("Internal compiler error: " + context.undecorate().getName() + " is no production attribute and has no occurs index");
			}
		};
		// A parser needs the grammars of its components; an aspect of a parser attribute declares no parser.
		silver.compiler.modification.copper.PparserDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// componentNames gives the module names that a parser declaration depends on.
				return silver.compiler.modification.copper.PparserDcl.componentNames(context);
			}
		};
		// A plain assignment, so it replaces any moduleNames equation that
		// PattributeAspectParser's own initialization stored.
		silver.compiler.modification.copper.PattributeAspectParser.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		if (silver.compiler.modification.copper.PattributeAspectParser.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.copper.PattributeAspectParser.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.concrete_syntax.CAparserSpecs(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.copper.PattributeAspectParser.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The base is the empty list, so only pieces added elsewhere can give this
				// production parser specs.
				return ConsCell.nil;
			}
		});
		// These terminal modifiers give no generation probability; a component gives no layout of its own.
		if (silver.compiler.modification.copper.PterminalModifierDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) { silver.compiler.modification.copper.PterminalModifierDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new silver.compiler.definition.concrete_syntax.CAgenRepeatProb(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier); }
		((CollectionAttribute) silver.compiler.modification.copper.PterminalModifierDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Both the dominates modifier and the use-prefix-separator modifier start
				// genRepeatProb at nothing. Their collections are created only when absent, so
				// pieces from elsewhere are kept.
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.modification.copper.PterminalModifierUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) { silver.compiler.modification.copper.PterminalModifierUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new silver.compiler.definition.concrete_syntax.CAgenRepeatProb(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier); }
		((CollectionAttribute) silver.compiler.modification.copper.PterminalModifierUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.modification.copper.PparserComponent.synthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] == null) { silver.compiler.modification.copper.PparserComponent.synthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent] = new silver.compiler.definition.concrete_syntax.ast.CAcustomLayout(silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent); }
		((CollectionAttribute) silver.compiler.modification.copper.PparserComponent.synthesizedAttributes[silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent]).setBase(new Lazy() {
			// The slot index is this grammar's own field, since ParserComponent is a nonterminal
			// of this grammar.
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		// The three action statements are initialized and registered here. Their errors pieces are
		// added only after that.
		PpluckDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpluckDef.prodleton);
		PprintStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintStmt.prodleton);
		PpushTokenStmt.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpushTokenStmt.prodleton);
		// Statements of action code are errors elsewhere.
		((CollectionAttribute) PpluckDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Each piece calls actionOnly with the decorated statement and a label naming it.
				// The cast needs the errors slot to be filled with a collection by the time this
				// line runs.
				return PpluckDef.actionOnly(context, "Pluck");
			}
		});
		((CollectionAttribute) PprintStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Print and pushToken use the same check, each with its own label.
				return PpluckDef.actionOnly(context, "Print");
			}
		});
		((CollectionAttribute) PpushTokenStmt.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PpluckDef.actionOnly(context, "pushToken");
			}
		});
		// This is the only ActionCode_c production registered in this method, and it comes after
		// everything else.
		PactionCode_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PactionCode_c.prodleton);
		// The Java translation equations are installed last, after every production above has been
		// registered.
		javaTranslation();
	}

	/**
	 * The Java translation of terminal and parser declarations: each terminal becomes its class
	 * T<name> (registered in the grammar's Init), each parser its function class P<name>, which
	 * runs the parser class Parser_<grammar>_<name> that the parser generator writes.
	 */
	private static void javaTranslation() {
		// Slot numbers are read once into locals so the equations below index the right tables.
		// genFiles, initProd, initWeaving and grammarName are slots on AGDcl; name is a slot on
		// Name.
		final int genFiles = silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_genFiles__ON__silver_compiler_definition_core_AGDcl;
		final int initProd = silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl;
		final int initWeaving = silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initWeaving__ON__silver_compiler_definition_core_AGDcl;
		final int grammarName = silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl;
		final int name = silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name;
		// top.initProd := "RTTIManager.registerTerminal(T<name>.terminalton);\n";
		if (silver.compiler.definition.concrete_syntax.PterminalDclDefault.synthesizedAttributes[initProd] == null)
			silver.compiler.definition.concrete_syntax.PterminalDclDefault.synthesizedAttributes[initProd] = new silver.compiler.translation.java.core.CAinitProd(initProd);
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PterminalDclDefault.synthesizedAttributes[initProd]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// For a terminal named Foo this yields four spaces, then
				// common.RTTIManager.registerTerminal(TFoo.terminalton); and a newline. The name
				// is read from child 2's name attribute.
				return new StringCatter("    common.RTTIManager.registerTerminal(T" + context.childDecorated(2).synthesized(name) + ".terminalton);\n");
			}
		});
		// top.genFiles := [pair("T" ++ id.name ++ ".java", <the terminal's class>)];
		if (silver.compiler.definition.concrete_syntax.PterminalDclDefault.synthesizedAttributes[genFiles] == null)
			silver.compiler.definition.concrete_syntax.PterminalDclDefault.synthesizedAttributes[genFiles] = new silver.compiler.translation.java.core.CAgenFiles(genFiles);
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PterminalDclDefault.synthesizedAttributes[genFiles]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// fName is the terminal's full name, which the written class reports from getName.
				final String fName = silver.compiler.definition.concrete_syntax.PterminalDclDefault.fullName(context).toString();
				// className is just the short name with T in front.
				final String className = "T" + context.childDecorated(2).synthesized(name);
				// The lexer classes the modifiers put the terminal in (full names).
				final java.util.List<String> classes = new java.util.ArrayList<String>();
				// Scans child 4's terminalModifiers list and forces each element.
				for (final Object mod : ((ConsCell) context.childDecorated(4).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers)).toList()) {
					final Object m = common.Util.demand(mod);
					// Only PtermClasses modifiers contribute; other modifiers are skipped.
					if (m instanceof silver.compiler.definition.concrete_syntax.ast.PtermClasses) {
						for (final Object c : ((silver.compiler.definition.concrete_syntax.ast.PtermClasses) m).getChild_cls().toList()) {
							// Each class name is wrapped in double quotes so it can be placed
							// straight into a Java array literal.
							classes.add("\"" + common.Util.demand(c) + "\"");
						}
					}
				}
				// The result is a one-element list holding the pair (file name, source). With
				// classes "a:K" and "a:L" the array reads {"a:K", "a:L"}; with none it is {}, so
				// the terminal belongs to no lexer class. The package name comes from PmakeName
				// applied to the inherited grammar name.
				return new ConsCell(new silver.core.Ppair(new StringCatter(className + ".java"), new StringCatter("package " + silver.compiler.translation.java.core.PmakeName.invoke(context.originCtx, context.inherited(grammarName)) + ";\n\n"
					+ "public class " + className + " extends common.Terminal {\n"
					+ "\tpublic " + className + "(final String lexeme, final edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation vl, final int index, final int endIndex) {\n"
					+ "\t\tsuper(lexeme, vl, index, endIndex);\n\t}\n"
					+ "\tpublic " + className + "(final common.StringCatter lexeme, final silver.core.NLocation location) {\n"
					+ "\t\tsuper(lexeme, location);\n\t}\n\n"
					+ "\t@Override\n\tpublic String getName() {\n\t\treturn \"" + fName + "\";\n\t}\n\n"
					+ "\tprivate static String[] lexerclasses = null;\n\n"
					+ "\t@Override\n\tpublic String[] getLexerClasses() {\n\t\tif(lexerclasses == null) {\n"
					+ "\t\t\tlexerclasses = new String[] {" + String.join(", ", classes) + "};\n\t\t}\n\t\treturn lexerclasses;\n\t}\n\n"
					+ "\tpublic static final common.RTTIManager.Terminalton<" + className + "> terminalton = new Terminalton();\n"
					+ "\tpublic static final class Terminalton extends common.RTTIManager.Terminalton<" + className + "> {\n"
					+ "\t\t@Override\n\t\tpublic " + className + " construct(final common.StringCatter lexeme, final silver.core.NLocation location) {\n"
					+ "\t\t\treturn new " + className + "(lexeme, location);\n\t\t}\n\n"
					+ "\t\t@Override\n\t\tpublic String getName() { return \"" + fName + "\"; }\n\t}\n\n"
					+ "\t@Override\n\tpublic common.RTTIManager.Terminalton<" + className + "> getTerminalton() {\n\t\treturn terminalton;\n\t}\n}\n")), ConsCell.nil);
			}
		});

		// top.initWeaving := "public static int count_local__ON__<fName> = 0;\n";
		if (PparserDcl.synthesizedAttributes[initWeaving] == null)
			PparserDcl.synthesizedAttributes[initWeaving] = new silver.compiler.translation.java.core.CAinitWeaving(initWeaving);
		((CollectionAttribute) PparserDcl.synthesizedAttributes[initWeaving]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Declares the local counter that the parser's function class reads. For grammar
				// a:b and parser p the text is count_local__ON__a_b_p = 0. Colons become
				// underscores exactly as in the genFiles template below, and the two names must
				// stay in step or the written class will not compile.
				return new StringCatter("  public static int count_local__ON__" + (context.inherited(grammarName) + ":" + context.childDecorated(1).synthesized(name)).replace(":", "_") + " = 0;\n");
			}
		});
		// The parser is declared as a global value of function type: its thunk in the grammar's Init is the
		// factory of its function class. top.valueWeaving := "public static final common.Thunk<Object> global_<n> = ... P<n>.factory ...;\n";
		final int valueWeaving = silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl;
		if (PparserDcl.synthesizedAttributes[valueWeaving] == null)
			PparserDcl.synthesizedAttributes[valueWeaving] = new silver.compiler.translation.java.core.CAvalueWeaving(valueWeaving);
		((CollectionAttribute) PparserDcl.synthesizedAttributes[valueWeaving]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final Object n = context.childDecorated(1).synthesized(name);
				// For a parser named p this declares global_p, whose thunk yields Pp.factory; that
				// factory field lives in the class written by genFiles below.
				return new StringCatter("  public static final common.Thunk<Object> global_" + n + " = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return P" + n + ".factory; } });\n");
			}
		});
		// top.genFiles := [pair("P" ++ n.name ++ ".java", <the parser's function class>)];
		if (PparserDcl.synthesizedAttributes[genFiles] == null)
			PparserDcl.synthesizedAttributes[genFiles] = new silver.compiler.translation.java.core.CAgenFiles(genFiles);
		((CollectionAttribute) PparserDcl.synthesizedAttributes[genFiles]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The inherited grammar name must be a StringCatter, or this cast throws.
				final StringCatter grammar = (StringCatter) context.inherited(grammarName);
				// fName joins the grammar and the parser name with a colon; for example, a:b and p
				// give a:b:p.
				final String fName = grammar + ":" + context.childDecorated(1).synthesized(name);
				final String className = "P" + context.childDecorated(1).synthesized(name);
				// parserClass is the name PmakeParserName gives for fName, and the written invoke
				// constructs that class.
				final String parserClass = silver.compiler.translation.java.core.PmakeParserName.invoke(context.originCtx, new StringCatter(fName)).toString();
				// Child 3's typerep is decorated with this node as parent and no inherited
				// equations.
				final DecoratedNode type = ((common.Decorable) context.childDecorated(3).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null);
				// The transTypeRep string of that decorated type becomes the tree type inside
				// ParseResult in the written getType.
				final String treeRep = type.synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type).toString();
				// The written class is a two-argument function taking the string to parse and the
				// file name to report. Its invoke runs the parser through Util.callCopperParser
				// and wraps any Throwable in a TraceException naming fName. Its Factory ignores
				// named arguments and passes children 0 and 1 by position. getType describes
				// String -> String -> ParseResult of the tree type.
				return new ConsCell(new silver.core.Ppair(new StringCatter(className + ".java"), new StringCatter("package " + silver.compiler.translation.java.core.PmakeName.invoke(context.originCtx, grammar) + ";\n\n"
					+ "// parser " + fName + "\n"
					+ "public final class " + className + " extends common.FunctionNode {\n"
					+ "public static final int i_stringToParse = 0;\n"
					+ "public static final int i_filenameToReport = 1;\n"
					+ "public static final int num_local_attrs = Init.count_local__ON__" + fName.replace(":", "_") + ";\n\n"
					+ "public static final String[] occurs_local = new String[num_local_attrs];\n\n"
					+ "public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];\n"
					+ "public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];\n\n"
					+ "public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];\n\n"
					+ "public static final int[] childInhContextTypeVars = new int[] {-1, -1};\n\n"
					+ "public static final int[] localInhContextTypeVars = new int[num_local_attrs];\n\n"
					+ "private Object child_stringToParse;\n"
					+ "private Object child_filenameToReport;\n\n"
					+ "public " + className + "(final Object c_stringToParse, final Object c_filenameToReport) {\nsuper();\n"
					+ "child_stringToParse = c_stringToParse;\nchild_filenameToReport = c_filenameToReport;\n}\n\n"
					+ "public final common.StringCatter getChild_stringToParse() {\n"
					+ "common.StringCatter result = (common.StringCatter) common.Util.demand(child_stringToParse);\nchild_stringToParse = result;\nreturn result;\n}\n\n"
					+ "public final common.StringCatter getChild_filenameToReport() {\n"
					+ "common.StringCatter result = (common.StringCatter) common.Util.demand(child_filenameToReport);\nchild_filenameToReport = result;\nreturn result;\n}\n\n"
					+ "@Override\npublic Object getChild(final int index) {\nswitch (index) {\n"
					+ "case 0: return getChild_stringToParse();\ncase 1: return getChild_filenameToReport();\ndefault: return null;\n}\n}\n\n"
					+ "@Override\npublic Object getChildLazy(final int index) {\nswitch (index) {\n"
					+ "case 0: return child_stringToParse;\ncase 1: return child_filenameToReport;\ndefault: return null;\n}\n}\n\n"
					+ "@Override\npublic final int getNumberOfChildren() {\nreturn 2;\n}\n\n"
					+ "@Override\npublic common.Lazy[] getLocalInheritedAttributes(final int key) {\nreturn localInheritedAttributes[key];\n}\n\n"
					+ "@Override\npublic common.Lazy[] getChildInheritedAttributes(final int key) {\nreturn childInheritedAttributes[key];\n}\n\n"
					+ "@Override\npublic common.Lazy getLocal(final int key) {\nreturn localAttributes[key];\n}\n\n"
					+ "@Override\npublic final int getNumberOfLocalAttrs() {\nreturn num_local_attrs;\n}\n\n"
					+ "@Override\npublic final String getNameOfLocalAttr(final int index) {\nreturn occurs_local[index];\n}\n\n"
					+ "@Override\npublic String getName() {\nreturn \"" + fName + "\";\n}\n\n"
					+ "public static silver.core.NParseResult invoke(final common.OriginContext originCtx, final Object c_stringToParse, final Object c_filenameToReport) {\n"
					+ "try {\nreturn (silver.core.NParseResult) common.Util.callCopperParser(new " + parserClass + "(), c_stringToParse, c_filenameToReport);\n"
					+ "} catch (Throwable t) {\nthrow new common.exceptions.TraceException(\"Error while evaluating function " + fName + "\", t);\n}\n}\n\n"
					+ "public static final common.NodeFactory<silver.core.NParseResult> factory = new Factory();\n\n"
					+ "public static final class Factory extends common.NodeFactory<silver.core.NParseResult> {\n"
					+ "@Override\npublic final silver.core.NParseResult invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {\n"
					+ "return " + className + ".invoke(originCtx, children[0], children[1]);\n}\n\n"
					+ "@Override\npublic final common.TypeRep getType() {\nreturn new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep(\"String\")), new common.BaseTypeRep(\"String\")), new common.AppTypeRep(new common.BaseTypeRep(\"silver:core:ParseResult\"), " + treeRep + "));\n}\n\n"
					+ "@Override\npublic final String toString() {\nreturn \"" + fName + "\";\n}\n}\n}\n")), ConsCell.nil);
			}
		});
	}

	/**
	 * Counters of inherited slots on this grammar's nonterminals. Each index field below
	 * post-increments one of them, so after class initialization each counter holds the number of
	 * slots handed out from it.
	 */
	public static int count_inh__ON__ActionCode_c = 0;
	public static int count_inh__ON__LexerClassList = 0;
	public static int count_inh__ON__LexerClassModifier = 0;
	public static int count_inh__ON__LexerClassModifiers = 0;
	public static int count_inh__ON__LexerClasses = 0;
	public static int count_inh__ON__ParserComponent = 0;
	public static int count_inh__ON__ParserComponentModifier = 0;
	public static int count_inh__ON__ParserComponentModifiers = 0;
	public static int count_inh__ON__ParserComponents = 0;
	public static int count_inh__ON__TermList = 0;
	public static int count_inh__ON__TermPrecList = 0;
	public static int count_inh__ON__TermPrecs = 0;
	public static int count_inh__ON__TerminalPrefix = 0;
	public static int count_inh__ON__TerminalPrefixItem = 0;
	public static int count_inh__ON__TerminalPrefixItems = 0;
	/**
	 * Local attribute counters, one per production or function of this grammar. Those not
	 * incremented by the index fields below stay 0.
	 */
	public static int count_local__ON__silver_compiler_modification_copper_actionContext = 0;
	public static int count_local__ON__silver_compiler_modification_copper_allMarkingTerminalPrefixItems = 0;
	public static int count_local__ON__silver_compiler_modification_copper_attributeAspectParser = 0;
	public static int count_local__ON__silver_compiler_modification_copper_blockStmt = 0;
	public static int count_local__ON__silver_compiler_modification_copper_buildParserAction = 0;
	public static int count_local__ON__silver_compiler_modification_copper_consParserComponent = 0;
	public static int count_local__ON__silver_compiler_modification_copper_disambiguationContext = 0;
	public static int count_local__ON__silver_compiler_modification_copper_getLexerClassDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_hackTransformLocals = 0;
	public static int count_local__ON__silver_compiler_modification_copper_ifElseStmt = 0;
	public static int count_local__ON__silver_compiler_modification_copper_ifStmt = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassListCons = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassListMain = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassListNull = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassListOne = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifierExtends = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassReference = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClasses = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassesList = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassesOne = 0;
	public static int count_local__ON__silver_compiler_modification_copper_nilParserComponentModifier = 0;
	public static int count_local__ON__silver_compiler_modification_copper_nonterminalModifierLayoutNone = 0;
	public static int count_local__ON__silver_compiler_modification_copper_obtainParserSpecs = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserAttributeReference = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserComponent = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserComponentLayout = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserComponentLayoutNone = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_parserLocalDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_pluckTermDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_pluckTermDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_pluckTerminalReference = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termAttrValueDcl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termAttrValueDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termAttrValueReference = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termAttrValueValueDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecList = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecListNull = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecListOne = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecListCons = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecs = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecsList = 0;
	public static int count_local__ON__silver_compiler_modification_copper_termPrecsOne = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalIdReference = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalModifierDominates = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalModifierUsePrefixSeperatorFor = 0;
	/**
	 * Synthesized slot counters. For example, count_syn__ON__ActionCode_c ends at 5, after defs,
	 * flowDefs, actionCode, errors and unparse take slots 0 to 4.
	 */
	public static int count_syn__ON__ActionCode_c = 0;
	public static int count_syn__ON__LexerClassList = 0;
	public static int count_syn__ON__LexerClassModifier = 0;
	public static int count_syn__ON__LexerClassModifiers = 0;
	public static int count_syn__ON__LexerClasses = 0;
	public static int count_syn__ON__ParserComponent = 0;
	public static int count_syn__ON__ParserComponentModifier = 0;
	public static int count_syn__ON__ParserComponentModifiers = 0;
	public static int count_syn__ON__ParserComponents = 0;
	public static int count_syn__ON__TermList = 0;
	public static int count_syn__ON__TermPrecList = 0;
	public static int count_syn__ON__TermPrecs = 0;
	public static int count_syn__ON__TerminalPrefix = 0;
	public static int count_syn__ON__TerminalPrefixItem = 0;
	public static int count_syn__ON__TerminalPrefixItems = 0;

	/**
	 * Slot numbers are fixed by textual order. Java runs these initializers top to bottom after
	 * the counters above, and each x++ yields the counter's old value. Reordering these lines
	 * changes the numbers; every use must read the numbers through these fields.
	 */
	public static final int silver_compiler_definition_concrete_syntax_ast_customLayout__ON__silver_compiler_modification_copper_ParserComponent = count_syn__ON__ParserComponent++;
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_modification_copper_ActionCode_c = count_inh__ON__ActionCode_c++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ActionCode_c = count_inh__ON__ActionCode_c++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	public static final int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_compiler_modification_copper_actionCode__ON__silver_compiler_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	/**
	 * These three take slots from other grammars' counters. Their values depend on how many slots
	 * those counters had handed out when this class was initialized.
	 */
	public static final int silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__ProductionStmt++;
	public static final int silver_compiler_modification_copper_copperXmlDump__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_modification_copper_forceCopperDump__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_modification_copper_isAllMarking__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_syn__ON__TerminalPrefixItems++;
	public static final int silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier = count_syn__ON__LexerClassModifier++;
	public static final int silver_compiler_modification_copper_lexerClassTree__ON__silver_compiler_definition_env_Env = silver.compiler.definition.env.Init.count_syn__ON__Env++;
	public static final int silver_compiler_modification_copper_lexerClasses__ON__silver_compiler_modification_copper_LexerClasses = count_syn__ON__LexerClasses++;
	public static final int silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext = silver.compiler.definition.core.Init.count_syn__ON__BlockContext++;
	public static final int silver_compiler_modification_copper_precTermList__ON__silver_compiler_modification_copper_TermPrecs = count_syn__ON__TermPrecs++;
	public static final int silver_compiler_modification_copper_prefixItemNames__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_syn__ON__TerminalPrefixItems++;
	public static final int silver_compiler_modification_copper_termList__ON__silver_compiler_modification_copper_TermList = count_syn__ON__TermList++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs = count_syn__ON__TermPrecs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_ActionCode_c = count_syn__ON__ActionCode_c++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassList = count_syn__ON__LexerClassList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier = count_syn__ON__LexerClassModifier++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClasses = count_syn__ON__LexerClasses++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_ParserComponent = count_syn__ON__ParserComponent++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_TermList = count_syn__ON__TermList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecList = count_syn__ON__TermPrecList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecs = count_syn__ON__TermPrecs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_syn__ON__TerminalPrefixItems++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ActionCode_c = count_inh__ON__ActionCode_c++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ActionCode_c = count_inh__ON__ActionCode_c++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ActionCode_c = count_inh__ON__ActionCode_c++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ActionCode_c = count_inh__ON__ActionCode_c++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassList = count_inh__ON__LexerClassList++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassList = count_inh__ON__LexerClassList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClassList = count_inh__ON__LexerClassList++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassList = count_inh__ON__LexerClassList++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClassList = count_inh__ON__LexerClassList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClassModifier = count_inh__ON__LexerClassModifier++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClassModifiers = count_inh__ON__LexerClassModifiers++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifiers = count_inh__ON__LexerClassModifiers++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClassModifiers = count_inh__ON__LexerClassModifiers++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClassModifiers = count_inh__ON__LexerClassModifiers++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClassModifiers = count_inh__ON__LexerClassModifiers++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_LexerClasses = count_inh__ON__LexerClasses++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClasses = count_inh__ON__LexerClasses++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_LexerClasses = count_inh__ON__LexerClasses++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_LexerClasses = count_inh__ON__LexerClasses++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_LexerClasses = count_inh__ON__LexerClasses++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponent = count_inh__ON__ParserComponent++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponent = count_inh__ON__ParserComponent++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponent = count_inh__ON__ParserComponent++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponent = count_inh__ON__ParserComponent++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponent = count_inh__ON__ParserComponent++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifier = count_inh__ON__ParserComponentModifier++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifier = count_inh__ON__ParserComponentModifier++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifier = count_inh__ON__ParserComponentModifier++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifier = count_inh__ON__ParserComponentModifier++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifier = count_inh__ON__ParserComponentModifier++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_inh__ON__ParserComponentModifiers++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_inh__ON__ParserComponentModifiers++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_inh__ON__ParserComponentModifiers++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_inh__ON__ParserComponentModifiers++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponentModifiers = count_inh__ON__ParserComponentModifiers++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_ParserComponents = count_inh__ON__ParserComponents++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_ParserComponents = count_inh__ON__ParserComponents++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_ParserComponents = count_inh__ON__ParserComponents++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_ParserComponents = count_inh__ON__ParserComponents++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_ParserComponents = count_inh__ON__ParserComponents++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermList = count_inh__ON__TermList++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TermList = count_inh__ON__TermList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TermList = count_inh__ON__TermList++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TermList = count_inh__ON__TermList++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TermList = count_inh__ON__TermList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecList = count_inh__ON__TermPrecList++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TermPrecList = count_inh__ON__TermPrecList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TermPrecList = count_inh__ON__TermPrecList++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TermPrecList = count_inh__ON__TermPrecList++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TermPrecList = count_inh__ON__TermPrecList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecs = count_inh__ON__TermPrecs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TermPrecs = count_inh__ON__TermPrecs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TermPrecs = count_inh__ON__TermPrecs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TermPrecs = count_inh__ON__TermPrecs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TermPrecs = count_inh__ON__TermPrecs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TerminalPrefix = count_inh__ON__TerminalPrefix++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TerminalPrefix = count_inh__ON__TerminalPrefix++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TerminalPrefix = count_inh__ON__TerminalPrefix++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TerminalPrefix = count_inh__ON__TerminalPrefix++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TerminalPrefix = count_inh__ON__TerminalPrefix++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TerminalPrefixItem = count_inh__ON__TerminalPrefixItem++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TerminalPrefixItem = count_inh__ON__TerminalPrefixItem++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TerminalPrefixItem = count_inh__ON__TerminalPrefixItem++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TerminalPrefixItem = count_inh__ON__TerminalPrefixItem++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TerminalPrefixItem = count_inh__ON__TerminalPrefixItem++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_inh__ON__TerminalPrefixItems++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_inh__ON__TerminalPrefixItems++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_inh__ON__TerminalPrefixItems++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_inh__ON__TerminalPrefixItems++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_copper_TerminalPrefixItems = count_inh__ON__TerminalPrefixItems++;
	/**
	 * buildParserAction's six locals take specCstAst 0, outDir 1, parserName 2, dumpFile 3,
	 * buildGrammar 4 and val 5.
	 */
	public static final int silver_compiler_modification_copper_BuildProcess_sv_114_2_specCstAst__ON__silver_compiler_modification_copper_buildParserAction = count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	public static final int silver_compiler_modification_copper_BuildProcess_sv_115_2_outDir__ON__silver_compiler_modification_copper_buildParserAction = count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	public static final int silver_compiler_modification_copper_BuildProcess_sv_116_2_parserName__ON__silver_compiler_modification_copper_buildParserAction = count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	public static final int silver_compiler_modification_copper_BuildProcess_sv_117_2_dumpFile__ON__silver_compiler_modification_copper_buildParserAction = count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	public static final int silver_compiler_modification_copper_BuildProcess_sv_123_2_buildGrammar__ON__silver_compiler_modification_copper_buildParserAction = count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	public static final int silver_compiler_modification_copper_BuildProcess_sv_148_2_val__ON__silver_compiler_modification_copper_buildParserAction = count_local__ON__silver_compiler_modification_copper_buildParserAction++;
	/**
	 * lexerClassModifierDisambiguate's locals take myFlow 0, myProds 1 and myFlowGraph 2.
	 */
	public static final int silver_compiler_modification_copper_LexerClass_sv_102_2_myFlow__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate = count_local__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate++;
	public static final int silver_compiler_modification_copper_LexerClass_sv_103_2_myProds__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate = count_local__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate++;
	public static final int silver_compiler_modification_copper_LexerClass_sv_105_2_myFlowGraph__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate = count_local__ON__silver_compiler_modification_copper_lexerClassModifierDisambiguate++;
	/**
	 * attributeAspectParser's locals take myFlow 0, myProds 1, myFlowGraph 2 and fName 3.
	 */
	public static final int silver_compiler_modification_copper_ParserAttributes_sv_51_2_myFlow__ON__silver_compiler_modification_copper_attributeAspectParser = count_local__ON__silver_compiler_modification_copper_attributeAspectParser++;
	public static final int silver_compiler_modification_copper_ParserAttributes_sv_52_2_myProds__ON__silver_compiler_modification_copper_attributeAspectParser = count_local__ON__silver_compiler_modification_copper_attributeAspectParser++;
	public static final int silver_compiler_modification_copper_ParserAttributes_sv_54_2_myFlowGraph__ON__silver_compiler_modification_copper_attributeAspectParser = count_local__ON__silver_compiler_modification_copper_attributeAspectParser++;
	public static final int silver_compiler_modification_copper_fName__ON__silver_compiler_modification_copper_attributeAspectParser = count_local__ON__silver_compiler_modification_copper_attributeAspectParser++;

	/**
	 * The terminal attributes visible in the code of a disambiguation class: the lexeme matched
	 * and its position (file, line and column).
	 */
	public static final common.Thunk<common.ConsCell> global_disambiguationClassActionVars = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() { public final common.ConsCell eval() { return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.modification.copper.PtermAttrValueDef.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("silver:compiler:modification:copper"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)); } }), new common.StringCatter("lexeme"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PstringType(); } })); } }), new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.modification.copper.PtermAttrValueDef.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("silver:compiler:modification:copper"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)); } }), new common.StringCatter("filename"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PstringType(); } })); } }), new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.modification.copper.PtermAttrValueDef.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("silver:compiler:modification:copper"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)); } }), new common.StringCatter("line"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PintType(); } })); } }), new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.modification.copper.PtermAttrValueDef.invoke(new common.OriginContext(context.undecorate(), null), new common.StringCatter("silver:compiler:modification:copper"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PbogusLoc.invoke(new common.OriginContext(context.undecorate(), null)); } }), new common.StringCatter("column"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PintType(); } })); } }), common.ConsCell.nil)))); } });

	/**
	 * More local counters, declared after the index fields. No initializer in this class
	 * increments them, so each reads 0 unless other code changes it.
	 */
	public static int count_local__ON__silver_compiler_modification_copper_nilParserComponent = 0;
	public static int count_local__ON__silver_compiler_modification_copper_consParserComponentModifier = 0;
	public static int count_local__ON__silver_compiler_modification_copper_prefixParserComponentModifier = 0;
	public static int count_local__ON__silver_compiler_modification_copper_preferParserComponentModifier = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalPrefixString = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalPrefixName = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalPrefixItemName = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalPrefixItemsOne = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalPrefixItemsCons = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalModifierSubmitsTo = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalModifierClassSpec = 0;
	public static int count_local__ON__silver_compiler_modification_copper_terminalModifierPrefixSeparator = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassDecl = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifiersNone = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifierSingle = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifiersCons = 0;
	public static int count_local__ON__silver_compiler_modification_copper_lexerClassModifierPrefixSeparator = 0;

	public static int count_local__ON__silver_compiler_modification_copper_copperXmlDumpFlag = 0;
	public static int count_local__ON__silver_compiler_modification_copper_forceCopperDumpFlag = 0;

	public static int count_local__ON__silver_compiler_modification_copper_pluckDef = 0;
	public static int count_local__ON__silver_compiler_modification_copper_printStmt = 0;
	public static int count_local__ON__silver_compiler_modification_copper_pushTokenStmt = 0;

	public static int count_local__ON__silver_compiler_modification_copper_actionCode_c = 0;

	/**
	 * The top-level node that the global thunk above uses for its origin contexts. Java
	 * initializes this field after the thunk field, and the thunk bodies read it only when they
	 * run. So forcing that thunk during this class's own initialization would see null.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
