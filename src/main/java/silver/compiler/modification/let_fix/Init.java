/*
 * Brings the let_fix grammar's runtime tables up in three phases, initAllStatics, init and
 * postInit. Each phase first runs the same phase of every grammar it lists and then does this
 * grammar's own work. The static index fields give each inherited attribute a slot on AssignExpr
 * or LetAssigns. init fills those slots with attribute names and decorators and registers the
 * terminals, nonterminals and productions. postInit then publishes the same slots to RTTIManager
 * and applies the collected decorators, so it relies on init having run first.
 */
package silver.compiler.modification.let_fix;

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
		// Set before the calls below, so if a listed grammar's initAllStatics leads back here, the
		// call returns at once instead of recursing without end.
		preInit = true;
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// Fills this grammar's own inherited-attribute names and decorator lists before any listed
		// grammar's init runs.
		setupInheritedAttributes();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		// Comes after every listed grammar's init call, so the productions are registered once
		// those grammars' tables are set up. The one exception is a grammar whose init was already
		// in progress further up a cycle; it returns early and may not be finished yet.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		// As in the other phases, the flag is set before delegating; the registrations and
		// decorator application below happen only after every listed grammar's postInit has
		// returned.
		if (postInit) return;
		postInit = true;
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Each registration ties a nonterminal name and an attribute name to the slot index
		// computed in the static fields below; for example, env on AssignExpr maps to slot 0.
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_AssignExpr);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_AssignExpr);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_AssignExpr);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_AssignExpr);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:AssignExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_AssignExpr);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_LetAssigns);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_LetAssigns);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_LetAssigns);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_LetAssigns);
		RTTIManager.registerOccurs("silver:compiler:modification:let_fix:LetAssigns", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_LetAssigns);
		// The decorator lists applied here were filled by setupInheritedAttributes during init.
		// Pletp_c takes its decorators from core's NExpr list rather than from a nonterminal of
		// this grammar.
		Decorator.applyDecorators(NAssignExpr.decorators, PassignExpr.prodleton);
		Decorator.applyDecorators(NLetAssigns.decorators, PassignListSingle.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, Pletp_c.prodleton);
	}

	private static void setupInheritedAttributes() {
		// For each of the five inherited attributes on each nonterminal, stores the attribute's
		// full name at its slot and adds that attribute's decorator singleton, in the same order
		// as the index fields. The indices are already valid here because the static field
		// initializers run when Init is loaded, before any method can be called.
		silver.compiler.modification.let_fix.NAssignExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:env:env";
		silver.compiler.modification.let_fix.NAssignExpr.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.let_fix.NAssignExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.let_fix.NAssignExpr.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.let_fix.NAssignExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:env:config";
		silver.compiler.modification.let_fix.NAssignExpr.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.let_fix.NAssignExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.let_fix.NAssignExpr.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.let_fix.NAssignExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_AssignExpr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.let_fix.NAssignExpr.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		silver.compiler.modification.let_fix.NLetAssigns.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:env:env";
		silver.compiler.modification.let_fix.NLetAssigns.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.let_fix.NLetAssigns.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.let_fix.NLetAssigns.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.let_fix.NLetAssigns.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:env:config";
		silver.compiler.modification.let_fix.NLetAssigns.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.let_fix.NLetAssigns.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.let_fix.NLetAssigns.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.let_fix.NLetAssigns.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_LetAssigns] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.let_fix.NLetAssigns.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
	}

	private static void initProductionAttributeDefinitions() {
		// Terminals and each nonterminal are registered before the productions that follow them,
		// and each production's attribute equations are installed before its prodleton is
		// registered.
		RTTIManager.registerTerminal(TIn_kwd.terminalton);
		RTTIManager.registerTerminal(TLet_kwd.terminalton);
		RTTIManager.registerNonterminal(NAssignExpr.nonterminalton);
		PassignExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PassignExpr.prodleton);
		RTTIManager.registerNonterminal(NLetAssigns.nonterminalton);
		PassignListSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PassignListSingle.prodleton);
		Pletp_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pletp_c.prodleton);
	}

	/**
	 * Running counters, all starting at 0. The static final index fields below post-increment them
	 * in textual order, so this block must stay above those fields, or the initializers would be
	 * illegal forward references.
	 */
	public static int count_inh__ON__AssignExpr = 0;
	public static int count_inh__ON__LetAssigns = 0;
	/**
	 * Nothing in this class increments the local and synthesized counters, so within it they
	 * remain 0.
	 */
	public static int count_local__ON__silver_compiler_modification_let_fix_assignExpr = 0;
	public static int count_local__ON__silver_compiler_modification_let_fix_assignListSingle = 0;
	public static int count_local__ON__silver_compiler_modification_let_fix_letp_c = 0;
	public static int count_syn__ON__AssignExpr = 0;
	public static int count_syn__ON__LetAssigns = 0;

	/**
	 * Post-increment hands out slots 0 to 4 in order (env 0, grammarName 1, config 2,
	 * compiledGrammars 3, flowEnv 4), leaving count_inh__ON__AssignExpr at 5.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_AssignExpr = count_inh__ON__AssignExpr++;
	/**
	 * The same numbering restarts for LetAssigns on its own counter, from env at 0 through flowEnv
	 * at 4, ending that count at 5.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_let_fix_LetAssigns = count_inh__ON__LetAssigns++;

	static final DecoratedNode context = TopNode.singleton;
}
