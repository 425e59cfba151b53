/*
 * Sets up the origins module in three guarded phases, initAllStatics, init and postInit, which are
 * meant to be called in that order. Each phase first runs the same phase in the modules this one
 * depends on, then does its own work. The init phase records the originsContextSource attribute
 * name on BlockContext. It then registers the ContextOriginInfoSource nonterminal and its three
 * productions, and installs that attribute's equations on four BlockContext productions. The
 * postInit phase registers the attribute's occurrence for reflection and applies the nonterminal's
 * decorators to each production.
 */
package silver.compiler.definition.origins;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.core.PfunctionContext;
import silver.compiler.definition.core.PglobalExprContext;
import silver.compiler.definition.core.PinLambdaContext;
import silver.compiler.definition.core.PproductionContext;

// Init ensures all static variables are ready, and provides any local special init.
public class Init {
	/**
	 * Each phase has its own flag, set before the phase does any work, so a re-entrant call
	 * returns at once, even one reached through a cycle of dependent modules. Each phase body
	 * therefore runs at most once per class loading.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		// step 1: ensure that anything we depend on is done
		silver.langutil.reflect.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.definition.flow.driver.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		// step 2: perform any initialization needed
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// step 1: ensure that whatever other modules needed are done
		setupInheritedAttributes();
		silver.langutil.reflect.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.compiler.definition.flow.driver.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();
		// step 2: perform init locally
		init();
		// step 3: allow productions to set things up
		initProductionAttributeDefinitions();
	}
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		// step 1: ensure that whatever other modules needed are done
		silver.langutil.reflect.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.definition.flow.driver.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		// step 2: perform its postInit
		postInit();
		// step 3: init reflection tables, etc.
		RTTIManager.registerOccurs("silver:compiler:definition:core:BlockContext",
				"silver:compiler:definition:origins:originsContextSource",
				silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext);
		// Runs after every dependency's postInit, so each production gets whatever decorators the
		// shared list holds at that point.
		Decorator.applyDecorators(NContextOriginInfoSource.decorators, PuseContextLhsAndRules.prodleton);
		Decorator.applyDecorators(NContextOriginInfoSource.decorators, PuseRuntimePassedInfo.prodleton);
		Decorator.applyDecorators(NContextOriginInfoSource.decorators, PuseBogusInfo.prodleton);
	}

	/**
	 * The slot index is fixed when this class loads, by reading and then incrementing the shared
	 * BlockContext synthesized-attribute count. Each claimant therefore gets a distinct slot: a
	 * count of 3 gives index 3 and leaves the count at 4.
	 */
	private static void setupInheritedAttributes() {
		// Record the name of the synthesized attribute occurring on BlockContext
		NBlockContext.occurs_syn[silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = "silver:compiler:definition:origins:originsContextSource";
	}

	/**
	 * The nonterminal is registered before its productions, and each production's equations are
	 * set up before it is registered. The thunks below pick the originsContextSource value by kind
	 * of BlockContext. Function and lambda contexts build useRuntimePassedInfo, a production
	 * context builds useContextLhsAndRules, and a global expression context builds useBogusInfo
	 * labelled "GLOBAL_CONTEXT". Every evaluation makes a fresh node.
	 */
	private static void initProductionAttributeDefinitions() {
		// reflection info first
		RTTIManager.registerNonterminal(NContextOriginInfoSource.nonterminalton);
		// add production attribute equations
		PuseContextLhsAndRules.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PuseContextLhsAndRules.prodleton);
		PuseRuntimePassedInfo.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PuseRuntimePassedInfo.prodleton);
		PuseBogusInfo.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PuseBogusInfo.prodleton);
		// equations for originsContextSource on the BlockContext productions
		PfunctionContext.synthesizedAttributes[silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new silver.compiler.definition.origins.PuseRuntimePassedInfo();
		} };
		PinLambdaContext.synthesizedAttributes[silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new silver.compiler.definition.origins.PuseRuntimePassedInfo();
		} };
		PproductionContext.synthesizedAttributes[silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new silver.compiler.definition.origins.PuseContextLhsAndRules();
		} };
		PglobalExprContext.synthesizedAttributes[silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new silver.compiler.definition.origins.PuseBogusInfo(new StringCatter("GLOBAL_CONTEXT"));
		} };
	}

	/** 
	 * Counts for attribute RHSs
	 */
	public static int count_inh__ON__ContextOriginInfoSource = 0;
	/**
	 * These counters start at zero. NContextOriginInfoSource and the production classes copy them
	 * into final sizes when they load, so an increment made after that does not change any array
	 * length.
	 */
	public static int count_syn__ON__ContextOriginInfoSource = 0;
	public static int count_local__ON__silver_compiler_definition_origins_useContextLhsAndRules = 0;
	public static int count_local__ON__silver_compiler_definition_origins_useRuntimePassedInfo = 0;
	public static int count_local__ON__silver_compiler_definition_origins_useBogusInfo = 0;
	/** 
	 * Synthesized attribute field indices ON silver:compiler:definition:core:BlockContext
	 */
	public static final int silver_compiler_definition_origins_originsContextSource__ON__silver_compiler_definition_core_BlockContext = silver.compiler.definition.core.Init.count_syn__ON__BlockContext++;
	final static DecoratedNode context = TopNode.singleton;
}
