/*
 * Sets up the runtime for the Document pretty-printing grammar in three phases: initAllStatics,
 * init and postInit. Each phase is guarded by its own boolean flag, so it runs once, and each
 * calls silver.core.Init's matching phase. init puts each attribute's name into NDocument's name
 * tables. It then installs every production's equations and registers the nonterminal and the
 * productions with RTTIManager. postInit registers each attribute occurrence by its slot index and
 * applies NDocument.decorators to each production. The slot indexes come from static counters, and
 * those counters also size NDocument's arrays.
 */
package silver.langutil.pp;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Start-up of the pretty-printing grammar: the Document nonterminal, its layout attributes and
 * productions.
 */
@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public class Init {
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	// First phase. The preInit flag makes later calls return at once, and silver.core's static
	// setup runs inside the first call.
	public static void initAllStatics() {
		if (preInit) return;
		// Set before the imported grammars are visited, so a cycle back into this grammar returns.
		preInit = true;
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	// Second phase. This grammar's attribute names are filled in before silver.core.Init.init
	// runs, and its equations are installed after it.
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.core.Init.init();
		init();
		// Equations are installed after every imported grammar has run its init.
		initProductionAttributeDefinitions();
	}

	// Third phase, run once after silver.core's postInit. It registers every Document attribute
	// under its slot index, then hands the decorator list to each of the seven prodletons.
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.core.Init.postInit();
		postInit();
		RTTIManager.registerOccurs("silver:langutil:pp:Document", "silver:langutil:pp:width", silver_langutil_pp_width__ON__silver_langutil_pp_Document);
		RTTIManager.registerOccurs("silver:langutil:pp:Document", "silver:langutil:pp:indent", silver_langutil_pp_indent__ON__silver_langutil_pp_Document);
		RTTIManager.registerOccurs("silver:langutil:pp:Document", "silver:langutil:pp:inPosition", silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document);
		RTTIManager.registerOccurs("silver:langutil:pp:Document", "silver:langutil:pp:horizontal", silver_langutil_pp_horizontal__ON__silver_langutil_pp_Document);
		RTTIManager.registerOccurs("silver:langutil:pp:Document", "silver:langutil:pp:result", silver_langutil_pp_result__ON__silver_langutil_pp_Document);
		RTTIManager.registerOccurs("silver:langutil:pp:Document", "silver:langutil:pp:outPosition", silver_langutil_pp_outPosition__ON__silver_langutil_pp_Document);
		RTTIManager.registerOccurs("silver:langutil:pp:Document", "silver:langutil:pp:flatWidth", silver_langutil_pp_flatWidth__ON__silver_langutil_pp_Document);
		// The same decorator list goes to each production in turn. A Document production left out
		// of this list gets none of these decorators.
		Decorator.applyDecorators(NDocument.decorators, Ptext.prodleton);
		Decorator.applyDecorators(NDocument.decorators, Pcat.prodleton);
		Decorator.applyDecorators(NDocument.decorators, Pnotext.prodleton);
		Decorator.applyDecorators(NDocument.decorators, PrealLine.prodleton);
		Decorator.applyDecorators(NDocument.decorators, Pline.prodleton);
		Decorator.applyDecorators(NDocument.decorators, Pgroup.prodleton);
		Decorator.applyDecorators(NDocument.decorators, Pnest.prodleton);
	}

	/**
	 * Names every attribute occurrence of this grammar at its slot.
	 */
	private static void setupInheritedAttributes() {
		// Inherited names go into occurs_inh and synthesized names into occurs_syn, each at the
		// index given to its constant below. NDocument sized those arrays from the same counters,
		// so indexes 0 to 3 and 0 to 2 are in range.
		NDocument.occurs_inh[silver_langutil_pp_width__ON__silver_langutil_pp_Document] = "silver:langutil:pp:width";
		NDocument.occurs_inh[silver_langutil_pp_indent__ON__silver_langutil_pp_Document] = "silver:langutil:pp:indent";
		NDocument.occurs_inh[silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document] = "silver:langutil:pp:inPosition";
		NDocument.occurs_inh[silver_langutil_pp_horizontal__ON__silver_langutil_pp_Document] = "silver:langutil:pp:horizontal";
		NDocument.occurs_syn[silver_langutil_pp_result__ON__silver_langutil_pp_Document] = "silver:langutil:pp:result";
		NDocument.occurs_syn[silver_langutil_pp_outPosition__ON__silver_langutil_pp_Document] = "silver:langutil:pp:outPosition";
		NDocument.occurs_syn[silver_langutil_pp_flatWidth__ON__silver_langutil_pp_Document] = "silver:langutil:pp:flatWidth";
	}

	// Registers Document first. Then, for each production, it fills that production's static
	// equation tables before registering its prodleton.
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NDocument.nonterminalton);
		Ptext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Ptext.prodleton);
		Pcat.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pcat.prodleton);
		Pnotext.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pnotext.prodleton);
		PrealLine.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrealLine.prodleton);
		Pline.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pline.prodleton);
		Pgroup.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pgroup.prodleton);
		Pnest.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pnest.prodleton);
	}

	// Slot counters. Each index constant below takes the current count and then bumps it. The
	// counters are declared first so they hold 0 when those constants are set. The local counts
	// are never bumped here, so every production's local tables are empty.
	public static int count_inh__ON__Document = 0;
	public static int count_syn__ON__Document = 0;
	public static int count_local__ON__silver_langutil_pp_text = 0;
	public static int count_local__ON__silver_langutil_pp_cat = 0;
	public static int count_local__ON__silver_langutil_pp_notext = 0;
	public static int count_local__ON__silver_langutil_pp_realLine = 0;
	public static int count_local__ON__silver_langutil_pp_line = 0;
	public static int count_local__ON__silver_langutil_pp_group = 0;
	public static int count_local__ON__silver_langutil_pp_nest = 0;
	public static int count_local__ON__silver_langutil_pp_ppConcat = 0;
	public static int count_local__ON__silver_langutil_pp_ppImplode = 0;
	public static int count_local__ON__silver_langutil_pp_parens = 0;
	public static int count_local__ON__silver_langutil_pp_brackets = 0;
	public static int count_local__ON__silver_langutil_pp_showDoc = 0;

	// Inherited slots come out as width 0, indent 1, inPosition 2 and horizontal 3. Synthesized
	// slots come out as result 0, outPosition 1 and flatWidth 2. This leaves the counters at 4 and
	// 3, which are the sizes NDocument reads. Reordering these lines renumbers the slots wherever
	// they are used.
	public static final int silver_langutil_pp_width__ON__silver_langutil_pp_Document = count_inh__ON__Document++;
	public static final int silver_langutil_pp_indent__ON__silver_langutil_pp_Document = count_inh__ON__Document++;
	public static final int silver_langutil_pp_inPosition__ON__silver_langutil_pp_Document = count_inh__ON__Document++;
	public static final int silver_langutil_pp_horizontal__ON__silver_langutil_pp_Document = count_inh__ON__Document++;
	public static final int silver_langutil_pp_result__ON__silver_langutil_pp_Document = count_syn__ON__Document++;
	public static final int silver_langutil_pp_outPosition__ON__silver_langutil_pp_Document = count_syn__ON__Document++;
	public static final int silver_langutil_pp_flatWidth__ON__silver_langutil_pp_Document = count_syn__ON__Document++;

	static final DecoratedNode context = TopNode.singleton;
}
