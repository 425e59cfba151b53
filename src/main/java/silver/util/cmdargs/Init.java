/*
 * Starts up the command-line argument grammar in three phases, each guarded by its own flag so
 * that a repeated or reentrant call returns at once. initAllStatics and init first run
 * silver.core's matching phase. init then names the synthesized attributes of CmdArgs, installs
 * the production equations and makes the runtime registrations. postInit registers which
 * attributes occur on CmdArgs and applies each nonterminal's decorators to its productions.
 */
package silver.util.cmdargs;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Start-up of the command-line arguments grammar.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		// Set before the imported grammars are visited, so a cycle back into this grammar returns.
		preInit = true;
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		// The flag is set before any nested call, so a call cycle back into this method stops
		// here.
		if (init) return;
		init = true;
		// Runs before silver.core's init and before the equations are installed, so the names in
		// NCmdArgs.occurs_syn are in place first.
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
		// Records by name the slot index each attribute takes on CmdArgs, the same index its
		// equations are stored under.
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:util:cmdargs:cmdError", silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:util:cmdargs:cmdRemaining", silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs);
		// Each decorator list is applied to every production of its nonterminal: both CmdArgs
		// productions, then both Flag productions.
		Decorator.applyDecorators(NCmdArgs.decorators, PendCmdArgs.prodleton);
		Decorator.applyDecorators(NCmdArgs.decorators, PerrorCmdArgs.prodleton);
		Decorator.applyDecorators(NFlag.decorators, Pflag.prodleton);
		Decorator.applyDecorators(NFlag.decorators, Poption.prodleton);
	}

	/**
	 * Names every attribute occurrence of this grammar at its slot.
	 */
	private static void setupInheritedAttributes() {
		NCmdArgs.occurs_syn[silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs] = "silver:util:cmdargs:cmdError";
		NCmdArgs.occurs_syn[silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs] = "silver:util:cmdargs:cmdRemaining";
	}

	private static void initProductionAttributeDefinitions() {
		// Each nonterminal is registered before its productions, and each production's equations
		// are filled in before its prodleton is registered.
		RTTIManager.registerNonterminal(NCmdArgs.nonterminalton);
		PendCmdArgs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PendCmdArgs.prodleton);
		PerrorCmdArgs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorCmdArgs.prodleton);
		RTTIManager.registerNonterminal(NFlag.nonterminalton);
		Pflag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pflag.prodleton);
		Poption.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Poption.prodleton);
	}

	// Non-final, so each attribute declaration below can claim the next slot by post-increment.
	public static int count_inh__ON__CmdArgs = 0;
	public static int count_syn__ON__CmdArgs = 0;
	public static int count_inh__ON__Flag = 0;
	public static int count_syn__ON__Flag = 0;
	public static int count_local__ON__silver_util_cmdargs_endCmdArgs = 0;
	public static int count_local__ON__silver_util_cmdargs_errorCmdArgs = 0;
	public static int count_local__ON__silver_util_cmdargs_flag = 0;
	public static int count_local__ON__silver_util_cmdargs_option = 0;
	public static int count_local__ON__silver_util_cmdargs_interpretCmdArgs = 0;

	// Slots follow declaration order: cmdError takes 0 and cmdRemaining takes 1, which leaves
	// count_syn__ON__CmdArgs at 2 once Init has initialized; NCmdArgs sizes its attribute arrays
	// from that value.
	public static final int silver_util_cmdargs_cmdError__ON__silver_util_cmdargs_CmdArgs = count_syn__ON__CmdArgs++;
	public static final int silver_util_cmdargs_cmdRemaining__ON__silver_util_cmdargs_CmdArgs = count_syn__ON__CmdArgs++;

	static final DecoratedNode context = TopNode.singleton;
}
