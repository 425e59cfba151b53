/*
 * Brings up the grammar in three phases, initAllStatics, init and postInit. Each phase is guarded
 * by its own static flag, so a repeated or cyclic call returns at once, and each first runs
 * silver.core's matching phase. init names this grammar's attribute slots, then installs the
 * equations of err and wrn and the default unparse on Location. postInit registers each attribute
 * occurrence with RTTIManager and applies Message's decorators to both productions. The slot
 * numbers themselves are fixed earlier, when the class loads, by the static counters at the
 * bottom.
 */
package silver.langutil;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Start-up of the language utilities grammar: messages, and the unparse attribute on locations.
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
		if (init) return;
		init = true;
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
		// Each occurrence is registered under the nonterminal's full name and the attribute's full
		// name, together with its slot number.
		RTTIManager.registerOccurs("silver:langutil:Message", "silver:langutil:where", silver_langutil_where__ON__silver_langutil_Message);
		RTTIManager.registerOccurs("silver:langutil:Message", "silver:langutil:message", silver_langutil_message__ON__silver_langutil_Message);
		RTTIManager.registerOccurs("silver:langutil:Message", "silver:langutil:severity", silver_langutil_severity__ON__silver_langutil_Message);
		RTTIManager.registerOccurs("silver:langutil:Message", "silver:langutil:output", silver_langutil_output__ON__silver_langutil_Message);
		RTTIManager.registerOccurs("silver:core:Location", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_core_Location);
		// Both productions get the same list of decorators, the one kept on NMessage.
		Decorator.applyDecorators(NMessage.decorators, Perr.prodleton);
		Decorator.applyDecorators(NMessage.decorators, Pwrn.prodleton);
	}

	/**
	 * Names every attribute occurrence of this grammar at its slot.
	 */
	private static void setupInheritedAttributes() {
		// Each occurs_syn array is indexed by slot, so a slot number maps back to its attribute's
		// full name.
		NMessage.occurs_syn[silver_langutil_where__ON__silver_langutil_Message] = "silver:langutil:where";
		NMessage.occurs_syn[silver_langutil_message__ON__silver_langutil_Message] = "silver:langutil:message";
		NMessage.occurs_syn[silver_langutil_severity__ON__silver_langutil_Message] = "silver:langutil:severity";
		NMessage.occurs_syn[silver_langutil_output__ON__silver_langutil_Message] = "silver:langutil:output";
		silver.core.NLocation.occurs_syn[silver_langutil_unparse__ON__silver_core_Location] = "silver:langutil:unparse";
	}

	private static void initProductionAttributeDefinitions() {
		// Each production's equations are installed before that production is registered.
		RTTIManager.registerNonterminal(NMessage.nonterminalton);
		Perr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Perr.prodleton);
		Pwrn.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pwrn.prodleton);
		// A location unparses as file:line:column, for example "Foo.sv:3:4"; every Location
		// production gets this unless it defines its own.
		silver.core.NLocation.defaultSynthesizedAttributes[silver_langutil_unparse__ON__silver_core_Location] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The filename is cast to StringCatter, while line and column become text through
				// Java string concatenation.
				return new common.StringCatter((common.StringCatter)context.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location), new common.StringCatter(":" + context.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location) + ":" + context.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location)));
			}
		};
	}

	// These counters must stay above the slot constants: static initializers run in textual order,
	// so declared below they would be reset to 0 after the slots were counted, and NMessage would
	// size its arrays from that 0.
	public static int count_inh__ON__Message = 0;
	public static int count_syn__ON__Message = 0;
	public static int count_local__ON__silver_langutil_err = 0;
	public static int count_local__ON__silver_langutil_wrn = 0;
	public static int count_local__ON__silver_langutil_messagesToString = 0;

	// Message's four synthesized slots are numbered 0 to 3 in this order, leaving the counter at 4
	// once these initializers finish.
	public static final int silver_langutil_where__ON__silver_langutil_Message = count_syn__ON__Message++;
	public static final int silver_langutil_message__ON__silver_langutil_Message = count_syn__ON__Message++;
	public static final int silver_langutil_severity__ON__silver_langutil_Message = count_syn__ON__Message++;
	public static final int silver_langutil_output__ON__silver_langutil_Message = count_syn__ON__Message++;
	// Takes the next free slot from silver.core's Location counter, so its number depends on how
	// many slots were taken there before this class loads.
	public static final int silver_langutil_unparse__ON__silver_core_Location = silver.core.Init.count_syn__ON__Location++;

	static final DecoratedNode context = TopNode.singleton;
}
