/*
 * Sets up this grammar's runtime tables in three phases. Each phase first runs the same phase of
 * the listed grammars and is guarded by its own flag, so a repeated or cyclic call returns at
 * once. Attribute slot numbers are fixed during class initialization by post-incrementing
 * per-nonterminal and per-production counters. init then records the attribute names and
 * inherited-attribute decorators at those slots and registers terminals, nonterminals and
 * productions. postInit, which must follow init, registers each attribute occurrence by name and
 * hands the collected decorators to the productions, and four static thunks build, when evaluated,
 * the types used for IDE functions.
 */
package silver.compiler.modification.impide;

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
	/**
	 * These are the phase guards. Each is set before its phase calls other grammars, so re-entry
	 * through a cycle of imports finds it true and returns.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	/**
	 * Only triggers the static setup of the listed grammars in this fixed order. The flag is set
	 * first, so a grammar that calls back here returns immediately.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.modification.ffi.Init.initAllStatics();
		silver.compiler.modification.impide.cstast.Init.initAllStatics();
		silver.compiler.modification.impide.spec.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		// The flag was set above, so this call returns at once without doing any work.
		initAllStatics();
	}

	/**
	 * Records this grammar's attribute names and decorators first, then lets each dependency run
	 * its init. Only after all of them does it register this grammar's terminals, nonterminals and
	 * productions.
	 */
	public static void init() {
		if (init) return;
		init = true;
		// Runs before any dependency's init. It fills the occurs tables and decorator lists of
		// IdeStmt, IdeStmtList, IdeStmts and Property, which postInit later reads.
		setupInheritedAttributes();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.modification.ffi.Init.init();
		silver.compiler.modification.impide.cstast.Init.init();
		silver.compiler.modification.impide.spec.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		// Returns at once because the init flag is already set.
		init();
		// Comes last, after every listed grammar's init, so production definitions are set up only
		// once the imported grammars have finished init.
		initProductionAttributeDefinitions();
	}

	/**
	 * Must run after init. The occurrence registrations below use the same slot indices, and the
	 * decorator application reads the lists that init filled.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.modification.ffi.Init.postInit();
		silver.compiler.modification.impide.cstast.Init.postInit();
		silver.compiler.modification.impide.spec.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		// Returns at once because the postInit flag is already set; this grammar's own post work
		// follows.
		postInit();
		// Registers the two synthesized attributes of IdeStmt, ideFunctions at slot 0 and errors
		// at slot 1. Each is keyed by the qualified nonterminal and attribute names.
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmt", "silver:compiler:modification:impide:ideFunctions", silver_compiler_modification_impide_ideFunctions__ON__silver_compiler_modification_impide_IdeStmt);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmt", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt);
		// The inherited attributes of IdeStmt follow with their own numbering, env at 0 through
		// flowEnv at 4, separate from the synthesized slots above.
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmt", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_IdeStmt);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmt", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_IdeStmt);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmt", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_IdeStmt);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmt", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_IdeStmt);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmt", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_IdeStmt);
		// IdeStmtList, IdeStmts and Property each carry the same five inherited attributes at
		// slots 0 to 4 of their own tables: env, grammarName, config, compiledGrammars and
		// flowEnv.
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmtList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_IdeStmtList);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmtList", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_IdeStmtList);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmtList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_IdeStmtList);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmtList", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_IdeStmtList);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmtList", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_IdeStmtList);
		// The IdeStmts occurrences mirror those of IdeStmtList but use its own index constants.
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmts", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_IdeStmts);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmts", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_IdeStmts);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmts", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_IdeStmts);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmts", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_IdeStmts);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:IdeStmts", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_IdeStmts);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:Property", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_Property);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:Property", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_Property);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:Property", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_Property);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:Property", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_Property);
		RTTIManager.registerOccurs("silver:compiler:modification:impide:Property", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_Property);
		// Hands the decorators that init appended to NIdeStmt's list, one per inherited attribute,
		// to the makeIdeStmt_PostBuilder production.
		Decorator.applyDecorators(NIdeStmt.decorators, PmakeIdeStmt_PostBuilder.prodleton);
		// The cons and nil productions each receive the same IdeStmtList decorator list, with one
		// call per production.
		Decorator.applyDecorators(NIdeStmtList.decorators, PconsIdeStmtList.prodleton);
		Decorator.applyDecorators(NIdeStmtList.decorators, PnilIdeStmtList.prodleton);
	}

	/**
	 * Fills name tables at the indices fixed by the static constants below. The occurs_syn and
	 * occurs_inh entries give each slot its qualified attribute name, and each inherited attribute
	 * also appends its decorator singleton to the nonterminal's list.
	 */
	private static void setupInheritedAttributes() {
		// This is slot 0 of IdeStmt's synthesized table. The index constant and this name must
		// stay paired, because postInit registers the same index under the same name.
		silver.compiler.modification.impide.NIdeStmt.occurs_syn[silver_compiler_modification_impide_ideFunctions__ON__silver_compiler_modification_impide_IdeStmt] = "silver:compiler:modification:impide:ideFunctions";
		silver.compiler.modification.impide.NIdeStmt.occurs_syn[silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt] = "silver:langutil:errors";
		// Each inherited occurrence is followed by adding that attribute's decorator. The
		// decorator list order therefore matches the inherited slot order, env first and flowEnv
		// last.
		silver.compiler.modification.impide.NIdeStmt.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_IdeStmt] = "silver:compiler:definition:env:env";
		silver.compiler.modification.impide.NIdeStmt.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.impide.NIdeStmt.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_IdeStmt] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.impide.NIdeStmt.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.impide.NIdeStmt.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_IdeStmt] = "silver:compiler:definition:env:config";
		silver.compiler.modification.impide.NIdeStmt.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.impide.NIdeStmt.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_IdeStmt] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.impide.NIdeStmt.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.impide.NIdeStmt.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_IdeStmt] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.impide.NIdeStmt.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// IdeStmtList follows the IdeStmt pattern but records only inherited attributes, with no
		// synthesized entries.
		silver.compiler.modification.impide.NIdeStmtList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_IdeStmtList] = "silver:compiler:definition:env:env";
		silver.compiler.modification.impide.NIdeStmtList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.impide.NIdeStmtList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_IdeStmtList] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.impide.NIdeStmtList.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.impide.NIdeStmtList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_IdeStmtList] = "silver:compiler:definition:env:config";
		silver.compiler.modification.impide.NIdeStmtList.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.impide.NIdeStmtList.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_IdeStmtList] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.impide.NIdeStmtList.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.impide.NIdeStmtList.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_IdeStmtList] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.impide.NIdeStmtList.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// IdeStmts gets the same five inherited names and decorators, in the same order.
		silver.compiler.modification.impide.NIdeStmts.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_IdeStmts] = "silver:compiler:definition:env:env";
		silver.compiler.modification.impide.NIdeStmts.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.impide.NIdeStmts.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_IdeStmts] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.impide.NIdeStmts.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.impide.NIdeStmts.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_IdeStmts] = "silver:compiler:definition:env:config";
		silver.compiler.modification.impide.NIdeStmts.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.impide.NIdeStmts.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_IdeStmts] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.impide.NIdeStmts.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.impide.NIdeStmts.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_IdeStmts] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.impide.NIdeStmts.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// Property likewise gets only the five inherited entries; no synthesized attribute is
		// recorded for it here.
		silver.compiler.modification.impide.NProperty.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_Property] = "silver:compiler:definition:env:env";
		silver.compiler.modification.impide.NProperty.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.modification.impide.NProperty.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_Property] = "silver:compiler:definition:core:grammarName";
		silver.compiler.modification.impide.NProperty.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.modification.impide.NProperty.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_Property] = "silver:compiler:definition:env:config";
		silver.compiler.modification.impide.NProperty.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.modification.impide.NProperty.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_Property] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.modification.impide.NProperty.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.modification.impide.NProperty.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_Property] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.modification.impide.NProperty.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// Names local slot 0 of makeIdeStmt_PostBuilder with its full qualified name. Unlike slot
		// 1, this local gets no inherited-attribute array.
		silver.compiler.modification.impide.PmakeIdeStmt_PostBuilder.occurs_local[silver_compiler_modification_impide_IdeDecl_sv_205_2_expectedType__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder] = "silver:compiler:modification:impide:makeIdeStmt_PostBuilder:local:silver:compiler:modification:impide:IdeDecl_sv:205:2:expectedType";
		// Local slot 1 gets an array of Lazy sized to NTypeCheck.num_inh_attrs. It holds the
		// inherited-attribute definitions that production supplies to that local.
		silver.compiler.modification.impide.PmakeIdeStmt_PostBuilder.localInheritedAttributes[silver_compiler_modification_impide_IdeDecl_sv_208_2_tc1__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		// Slot 1's name is recorded after its inherited array; both entries use the same index
		// constant.
		silver.compiler.modification.impide.PmakeIdeStmt_PostBuilder.occurs_local[silver_compiler_modification_impide_IdeDecl_sv_208_2_tc1__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder] = "silver:compiler:modification:impide:makeIdeStmt_PostBuilder:local:silver:compiler:modification:impide:IdeDecl_sv:208:2:tc1";
	}

	/**
	 * Registers this grammar's one terminal, its nonterminals and its three productions with
	 * RTTIManager. Each production's own attribute definitions are installed right before that
	 * production is registered.
	 */
	private static void initProductionAttributeDefinitions() {
		// Only one terminal is registered here, through its static terminalton factory, like the
		// one TFFI_kwd defines.
		RTTIManager.registerTerminal(TImpIde_OptFunc_PostBuilder.terminalton);
		RTTIManager.registerNonterminal(NFontDclInfo.nonterminalton);
		RTTIManager.registerNonterminal(NFontStyle.nonterminalton);
		RTTIManager.registerNonterminal(NFontStyles.nonterminalton);
		RTTIManager.registerNonterminal(NIdePropertyOption.nonterminalton);
		RTTIManager.registerNonterminal(NIdePropertyOptions.nonterminalton);
		RTTIManager.registerNonterminal(NIdeStmt.nonterminalton);
		// Each production's attribute definitions are set up immediately before its prodleton is
		// registered. The same pairing repeats for the cons and nil productions.
		PmakeIdeStmt_PostBuilder.initProductionAttributeDefinitions();
		// Registration takes the production's prodleton singleton, the same object postInit later
		// hands decorators to.
		RTTIManager.registerProduction(PmakeIdeStmt_PostBuilder.prodleton);
		PconsIdeStmtList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsIdeStmtList.prodleton);
		PnilIdeStmtList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilIdeStmtList.prodleton);
		RTTIManager.registerNonterminal(NIdeStmtList.nonterminalton);
		RTTIManager.registerNonterminal(NIdeStmts.nonterminalton);
		RTTIManager.registerNonterminal(NProperty.nonterminalton);
		RTTIManager.registerNonterminal(NPropertyList.nonterminalton);
		RTTIManager.registerNonterminal(NStubGenerator.nonterminalton);
		RTTIManager.registerNonterminal(NTypeName.nonterminalton);
	}

	/**
	 * These per-nonterminal attribute counters all start at 0. They must stay declared above the
	 * index constants, which take their values from these counters by post-increment during class
	 * initialization.
	 */
	public static int count_inh__ON__FontDclInfo = 0;
	public static int count_inh__ON__FontStyle = 0;
	public static int count_inh__ON__FontStyles = 0;
	public static int count_inh__ON__IdePropertyOption = 0;
	public static int count_inh__ON__IdePropertyOptions = 0;
	public static int count_inh__ON__IdeStmt = 0;
	public static int count_inh__ON__IdeStmtList = 0;
	public static int count_inh__ON__IdeStmts = 0;
	public static int count_inh__ON__Property = 0;
	public static int count_inh__ON__PropertyList = 0;
	public static int count_inh__ON__StubGenerator = 0;
	public static int count_inh__ON__TypeName = 0;
	/**
	 * Per-production counters of local attributes. Only the makeIdeStmt_PostBuilder counter is
	 * advanced, to 2, by the constants below.
	 */
	public static int count_local__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder = 0;
	public static int count_local__ON__silver_compiler_modification_impide_consIdeStmtList = 0;
	public static int count_local__ON__silver_compiler_modification_impide_nilIdeStmtList = 0;
	/**
	 * Only the IdeStmt synthesized counter moves, ending at 2; the other synthesized counters stay
	 * 0 in this class.
	 */
	public static int count_syn__ON__FontDclInfo = 0;
	public static int count_syn__ON__FontStyle = 0;
	public static int count_syn__ON__FontStyles = 0;
	public static int count_syn__ON__IdePropertyOption = 0;
	public static int count_syn__ON__IdePropertyOptions = 0;
	public static int count_syn__ON__IdeStmt = 0;
	public static int count_syn__ON__IdeStmtList = 0;
	public static int count_syn__ON__IdeStmts = 0;
	public static int count_syn__ON__Property = 0;
	public static int count_syn__ON__PropertyList = 0;
	public static int count_syn__ON__StubGenerator = 0;
	public static int count_syn__ON__TypeName = 0;

	/**
	 * Each constant takes the current count and then bumps it, so declaration order decides the
	 * slot. ideFunctions gets 0, errors gets 1, and count_syn__ON__IdeStmt ends at 2, so
	 * reordering these lines renumbers the slots.
	 */
	public static final int silver_compiler_modification_impide_ideFunctions__ON__silver_compiler_modification_impide_IdeStmt = count_syn__ON__IdeStmt++;
	/**
	 * errors is the second synthesized attribute, so it takes slot 1. Adding another synthesized
	 * attribute to IdeStmt needs a new constant here plus matching occurs_syn and registerOccurs
	 * entries.
	 */
	public static final int silver_langutil_errors__ON__silver_compiler_modification_impide_IdeStmt = count_syn__ON__IdeStmt++;
	/**
	 * Inherited slots on IdeStmt are numbered separately from its synthesized ones: env 0,
	 * grammarName 1, config 2, compiledGrammars 3, flowEnv 4. This leaves count_inh__ON__IdeStmt
	 * at 5.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_IdeStmt = count_inh__ON__IdeStmt++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_IdeStmt = count_inh__ON__IdeStmt++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_IdeStmt = count_inh__ON__IdeStmt++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_IdeStmt = count_inh__ON__IdeStmt++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_IdeStmt = count_inh__ON__IdeStmt++;
	/**
	 * The same five-slot numbering restarts for IdeStmtList, IdeStmts and Property, each from its
	 * own counter.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_IdeStmtList = count_inh__ON__IdeStmtList++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_IdeStmtList = count_inh__ON__IdeStmtList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_IdeStmtList = count_inh__ON__IdeStmtList++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_IdeStmtList = count_inh__ON__IdeStmtList++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_IdeStmtList = count_inh__ON__IdeStmtList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_IdeStmts = count_inh__ON__IdeStmts++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_IdeStmts = count_inh__ON__IdeStmts++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_IdeStmts = count_inh__ON__IdeStmts++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_IdeStmts = count_inh__ON__IdeStmts++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_IdeStmts = count_inh__ON__IdeStmts++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_modification_impide_Property = count_inh__ON__Property++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_impide_Property = count_inh__ON__Property++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_modification_impide_Property = count_inh__ON__Property++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_modification_impide_Property = count_inh__ON__Property++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_impide_Property = count_inh__ON__Property++;
	/**
	 * Local slots for makeIdeStmt_PostBuilder: expectedType takes 0. These are the indices used by
	 * occurs_local and localInheritedAttributes in setupInheritedAttributes.
	 */
	public static final int silver_compiler_modification_impide_IdeDecl_sv_205_2_expectedType__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder = count_local__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder++;
	/**
	 * tc1 takes local slot 1, leaving the production's local counter at 2.
	 */
	public static final int silver_compiler_modification_impide_IdeDecl_sv_208_2_tc1__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder = count_local__ON__silver_compiler_modification_impide_makeIdeStmt_PostBuilder++;

	/**
	 * The type of the project an IDE function is given.
	 */
	public static final common.Thunk<silver.compiler.definition.type.NType> global_t_proj = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { public final silver.compiler.definition.type.NType eval() { return new silver.compiler.definition.type.PnonterminalType(new common.StringCatter("ide:IdeProject"), common.ConsCell.nil, false); } });
	/**
	 * The type of the list of IDE properties an IDE function is given.
	 */
	public static final common.Thunk<silver.compiler.definition.type.NType> global_t_props = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { public final silver.compiler.definition.type.NType eval() { return new silver.compiler.modification.list.PlistType(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PnonterminalType(new common.StringCatter("ide:IdeProperty"), common.ConsCell.nil, false); } })); } });
	/**
	 * The type of the IO token an IDE function threads.
	 */
	public static final common.Thunk<silver.compiler.definition.type.NType> global_t_io = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { public final silver.compiler.definition.type.NType eval() { return new silver.compiler.modification.ffi.PforeignType(new common.StringCatter("silver:core:IOToken"), new common.StringCatter("common.IOToken"), common.ConsCell.nil); } });
	/**
	 * The result type of an IDE function: the IO token with the list of messages to show.
	 */
	public static final common.Thunk<silver.compiler.definition.type.NType> global_t_iomsgs = new common.Thunk<silver.compiler.definition.type.NType>(new common.Thunk.Evaluable<silver.compiler.definition.type.NType>() { public final silver.compiler.definition.type.NType eval() { return new silver.compiler.definition.type.PappType(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PnonterminalType(new common.StringCatter("silver:core:IOVal"), new common.ConsCell(new silver.compiler.definition.type.PstarKind(), common.ConsCell.nil), false); } }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.modification.list.PlistType(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.type.PnonterminalType(new common.StringCatter("ide:IdeMessage"), common.ConsCell.nil, false); } })); } })); } });

	/**
	 * A top-level decorated-node context, the TopNode singleton, kept here as in the other grammar
	 * Init classes.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
