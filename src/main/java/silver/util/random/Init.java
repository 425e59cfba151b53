/*
 * Starts up the random grammar in three phases, initAllStatics, init and postInit, each guarded by
 * its own flag so that a repeated or cyclic call returns at once. init names the attribute slots
 * and allocates the local inherited tables, runs the core grammar's init, and only then registers
 * the RandomVal nonterminal and its four productions with RTTIManager. postInit runs after the
 * core grammar's postInit, registers which attributes occur on RandomVal, and applies the
 * decorators of RandomVal and of IO to the productions. The slot numbers come from static counters
 * bumped in field order when the class loads.
 */
package silver.util.random;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Start-up of the random generation grammar: the RandomVal nonterminal, its productions and runRandomGen.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class Init {
	// One flag per phase; each is set before its phase does any work, so reentry during the phase
	// does nothing.
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		// Set before the imported grammars are visited, so a cycle back into this grammar returns.
		preInit = true;
		silver.core.Init.initAllStatics();
		// This call finds preInit already set and returns at once.
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// Runs before the core grammar's init, so the names and tables for this grammar's slots
		// exist before the registration steps that follow.
		setupInheritedAttributes();
		silver.core.Init.init();
		init();
		// Equations are installed after every imported grammar has run its init.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		postInit();
		// Done in postInit, after init has named the occurrences and registered the nonterminal.
		RTTIManager.registerOccurs("silver:util:random:RandomVal", "silver:util:random:randomIn", silver_util_random_randomIn__ON__silver_util_random_RandomVal);
		RTTIManager.registerOccurs("silver:util:random:RandomVal", "silver:util:random:randomValue", silver_util_random_randomValue__ON__silver_util_random_RandomVal);
		RTTIManager.registerOccurs("silver:util:random:RandomVal", "silver:util:random:randomOut", silver_util_random_randomOut__ON__silver_util_random_RandomVal);
		// The first three productions build RandomVal and take its decorators; runRandomGen takes
		// the IO decorators.
		Decorator.applyDecorators(NRandomVal.decorators, PrandomVal.prodleton);
		Decorator.applyDecorators(NRandomVal.decorators, PrandomGenVal.prodleton);
		Decorator.applyDecorators(NRandomVal.decorators, PrandomRangeVal.prodleton);
		Decorator.applyDecorators(silver.core.NIO.decorators, PrunRandomGen.prodleton);
	}

	/**
	 * Names every attribute occurrence of this grammar at its slot.
	 */
	private static void setupInheritedAttributes() {
		NRandomVal.occurs_inh[silver_util_random_randomIn__ON__silver_util_random_RandomVal] = "silver:util:random:randomIn";
		NRandomVal.occurs_syn[silver_util_random_randomValue__ON__silver_util_random_RandomVal] = "silver:util:random:randomValue";
		NRandomVal.occurs_syn[silver_util_random_randomOut__ON__silver_util_random_RandomVal] = "silver:util:random:randomOut";
		// Each result local gets an inherited-attribute table sized by Pair's inherited-attribute
		// count, and the runRandomGen local one sized by IOVal's.
		PrandomVal.localInheritedAttributes[silver_util_random_result__ON__silver_util_random_randomVal] = new Lazy[silver.core.NPair.num_inh_attrs];
		PrandomVal.occurs_local[silver_util_random_result__ON__silver_util_random_randomVal] = "silver:util:random:randomVal:local:silver:util:random:result";
		PrandomGenVal.localInheritedAttributes[silver_util_random_result__ON__silver_util_random_randomGenVal] = new Lazy[silver.core.NPair.num_inh_attrs];
		PrandomGenVal.occurs_local[silver_util_random_result__ON__silver_util_random_randomGenVal] = "silver:util:random:randomGenVal:local:silver:util:random:result";
		PrandomRangeVal.localInheritedAttributes[silver_util_random_result__ON__silver_util_random_randomRangeVal] = new Lazy[silver.core.NPair.num_inh_attrs];
		PrandomRangeVal.occurs_local[silver_util_random_result__ON__silver_util_random_randomRangeVal] = "silver:util:random:randomRangeVal:local:silver:util:random:result";
		PrunRandomGen.localInheritedAttributes[silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen] = new Lazy[silver.core.NIOVal.num_inh_attrs];
		PrunRandomGen.occurs_local[silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen] = "silver:util:random:runRandomGen:local:silver:util:random:RandomMonad_sv:26:2:res";
	}

	private static void initProductionAttributeDefinitions() {
		// The nonterminal is registered before its productions, and each production's equations
		// are installed just before that production is registered.
		RTTIManager.registerNonterminal(NRandomVal.nonterminalton);
		PrandomVal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrandomVal.prodleton);
		PrandomGenVal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrandomGenVal.prodleton);
		PrandomRangeVal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrandomRangeVal.prodleton);
		PrunRandomGen.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrunRandomGen.prodleton);
	}

	// The counters must be declared above the slot constants: static fields initialize in text
	// order, so a counter declared below would be reset to 0 after the constants had taken their
	// numbers.
	public static int count_inh__ON__RandomVal = 0;
	public static int count_syn__ON__RandomVal = 0;
	public static int count_local__ON__silver_util_random_randomVal = 0;
	public static int count_local__ON__silver_util_random_randomGenVal = 0;
	public static int count_local__ON__silver_util_random_randomRangeVal = 0;
	public static int count_local__ON__silver_util_random_runRandomGen = 0;
	public static int count_local__ON__silver_util_random_randomRangeTInteger = 0;
	public static int count_local__ON__silver_util_random_randomShuffle = 0;
	public static int count_local__ON__silver_util_random_randomTBoolean = 0;
	public static int count_local__ON__silver_util_random_randomTFloat = 0;
	public static int count_local__ON__silver_util_random_randomTInteger = 0;
	public static int count_local__ON__silver_util_random_runRandomGenT = 0;
	public static int count_local__ON__silver_util_random_runSeedRandomGen = 0;
	public static int count_local__ON__silver_util_random_runTokenRandomGen = 0;

	// Each constant takes the counter's current value and bumps it: randomIn gets inherited slot
	// 0, randomValue and randomOut get synthesized slots 0 and 1, leaving count_syn__ON__RandomVal
	// at 2, and each result local is slot 0 of its own production.
	public static final int silver_util_random_randomIn__ON__silver_util_random_RandomVal = count_inh__ON__RandomVal++;
	public static final int silver_util_random_randomValue__ON__silver_util_random_RandomVal = count_syn__ON__RandomVal++;
	public static final int silver_util_random_randomOut__ON__silver_util_random_RandomVal = count_syn__ON__RandomVal++;
	public static final int silver_util_random_result__ON__silver_util_random_randomVal = count_local__ON__silver_util_random_randomVal++;
	public static final int silver_util_random_result__ON__silver_util_random_randomGenVal = count_local__ON__silver_util_random_randomGenVal++;
	public static final int silver_util_random_result__ON__silver_util_random_randomRangeVal = count_local__ON__silver_util_random_randomRangeVal++;
	public static final int silver_util_random_RandomMonad_sv_26_2_res__ON__silver_util_random_runRandomGen = count_local__ON__silver_util_random_runRandomGen++;

	static final DecoratedNode context = TopNode.singleton;
}
