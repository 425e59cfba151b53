/*
 * Runs this grammar's runtime start-up in three phases, initAllStatics, init and postInit, and
 * each phase first runs the same phase in the four grammars this one imports. init writes the
 * names of this grammar's synthesized-attribute slots into the occurs_syn tables. Once the imports
 * are done, it fills each production's attribute tables and registers the terminal, nonterminals
 * and productions with RTTIManager. postInit registers which attributes occur on which nonterminal
 * and hands each nonterminal's decorator list to its productions. The static counters and index
 * constants below fix the slot numbers that the nonterminal and production classes size their
 * arrays by.
 */
package silver.compiler.extension.convenience;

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
		// The flag is set before the dependency calls, not after them, so a dependency that calls
		// back into this method while it is still running finds the flag already true.
		preInit = true;
		// Dependencies are started in a fixed order: definition core, type syntax, collection
		// modification, then core; init and postInit repeat the same order.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.modification.collection.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * setupInheritedAttributes runs before the dependencies' init, and
	 * initProductionAttributeDefinitions runs after all of them, so this grammar's production
	 * tables are filled only after every imported grammar's init has returned.
	 */
	public static void init() {
		if (init) return;
		init = true;
		// Fills the occurs_syn name slots of QNames, QNames2 and QNameWithTL, using the index
		// constants below, which Java's class initialization has already set before any static
		// method of this class runs.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.modification.collection.Init.init();
		silver.core.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.modification.collection.Init.postInit();
		silver.core.Init.postInit();
		postInit();
		// Each call pairs a nonterminal name, an attribute name and the slot index computed below;
		// these five calls match the five occurs_syn writes in setupInheritedAttributes one for
		// one.
		RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames", "silver:compiler:extension:convenience:qnames", silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames);
		RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames2", "silver:compiler:extension:convenience:qnames", silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2);
		RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNameWithTL", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL);
		RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames);
		RTTIManager.registerOccurs("silver:compiler:extension:convenience:QNames2", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2);
		// Each call takes the decorator list of the production's own nonterminal (NOptionalName
		// here, then NAGDcl, NQNameWithTL, NQNames2, NQNames or NProductionStmt) and applies it to
		// that production's prodleton.
		Decorator.applyDecorators(silver.compiler.extension.convenience.NOptionalName.decorators, PanOptionalName.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PcollectionAttributeDclInhMultiple.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PcollectionAttributeDclSynMultiple.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PattributeDclSynMultiple.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PattributeDclInhMultiple.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PmultipleAttributionDclsManyMany.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PmultipleAttributionDclsManySingle.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PmultipleAttributionDclsSingleMany.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PproductionDclImplicitAbs.prodleton);
		Decorator.applyDecorators(NQNameWithTL.decorators, PqNameWithTL.prodleton);
		Decorator.applyDecorators(NQNames2.decorators, PqNames2Two.prodleton);
		Decorator.applyDecorators(NQNames.decorators, PqNamesSingle.prodleton);
		Decorator.applyDecorators(NQNames.decorators, PqNamesCons.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PshortLocalDeclwKwds.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PshortProductionDecl.prodleton);
	}

	/**
	 * Example: the qnames slot on QNames is index 0 and unparse is index 1, so NQNames.occurs_syn
	 * ends up holding the full qnames name at 0 and the full unparse name at 1.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.extension.convenience.NQNames.occurs_syn[silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames] = "silver:compiler:extension:convenience:qnames";
		silver.compiler.extension.convenience.NQNames2.occurs_syn[silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2] = "silver:compiler:extension:convenience:qnames";
		silver.compiler.extension.convenience.NQNameWithTL.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL] = "silver:langutil:unparse";
		silver.compiler.extension.convenience.NQNames.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames] = "silver:langutil:unparse";
		silver.compiler.extension.convenience.NQNames2.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2] = "silver:langutil:unparse";
	}

	/**
	 * Each production's initProductionAttributeDefinitions runs just before its prodleton is
	 * registered, so a registered production already has its synthesized-attribute table filled.
	 * Nonterminals of this grammar are registered before the productions built from them.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TProductions_kwd.terminalton);
		RTTIManager.registerNonterminal(NOptionalAction.nonterminalton);
		RTTIManager.registerNonterminal(NOptionalName.nonterminalton);
		RTTIManager.registerNonterminal(NProductionDclStmt.nonterminalton);
		RTTIManager.registerNonterminal(NProductionDclStmts.nonterminalton);
		RTTIManager.registerNonterminal(NQNameWithTL.nonterminalton);
		PqNameWithTL.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNameWithTL.prodleton);
		RTTIManager.registerNonterminal(NQNames.nonterminalton);
		RTTIManager.registerNonterminal(NQNames2.nonterminalton);
		PqNames2Two.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNames2Two.prodleton);
		PqNamesSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNamesSingle.prodleton);
		PqNamesCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PqNamesCons.prodleton);
		PanOptionalName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PanOptionalName.prodleton);
		PcollectionAttributeDclInhMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcollectionAttributeDclInhMultiple.prodleton);
		PcollectionAttributeDclSynMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcollectionAttributeDclSynMultiple.prodleton);
		PattributeDclSynMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclSynMultiple.prodleton);
		PattributeDclInhMultiple.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclInhMultiple.prodleton);
		PmultipleAttributionDclsManyMany.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmultipleAttributionDclsManyMany.prodleton);
		PmultipleAttributionDclsManySingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmultipleAttributionDclsManySingle.prodleton);
		PmultipleAttributionDclsSingleMany.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmultipleAttributionDclsSingleMany.prodleton);
		PproductionDclImplicitAbs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionDclImplicitAbs.prodleton);
		PshortLocalDeclwKwds.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PshortLocalDeclwKwds.prodleton);
		PshortProductionDecl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PshortProductionDecl.prodleton);
	}

	/**
	 * Inherited-attribute counts per nonterminal; nothing in this class increments them, so here
	 * they stay 0 and give zero-length inherited tables such as NQNames.occurs_inh.
	 */
	public static int count_inh__ON__OptionalAction = 0;
	public static int count_inh__ON__OptionalName = 0;
	public static int count_inh__ON__ProductionDclStmt = 0;
	public static int count_inh__ON__ProductionDclStmts = 0;
	public static int count_inh__ON__QNameWithTL = 0;
	public static int count_inh__ON__QNames = 0;
	public static int count_inh__ON__QNames2 = 0;
	/**
	 * Local-attribute counts per production; this class increments none of them, so, for example,
	 * PattributeDclInhMultiple.num_local_attrs reads 0 and its local arrays are empty.
	 */
	public static int count_local__ON__silver_compiler_extension_convenience_anOptionalName = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_collectionAttributeDclInhMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_collectionAttributeDclSynMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_attributeDclSynMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_attributeDclInhMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_makeOccursDcls = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_makeOccursDclsHelp = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_multipleAttributionDclsManyMany = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_multipleAttributionDclsManySingle = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_multipleAttributionDclsSingleMany = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_productionDclImplicitAbs = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_qNameWithTL = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_qNames2Two = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_qNamesSingle = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_qNamesCons = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_shortLocalDeclwKwds = 0;
	public static int count_local__ON__silver_compiler_extension_convenience_shortProductionDecl = 0;
	/**
	 * Synthesized counts start at 0 and are declared above the index constants on purpose: static
	 * fields initialize in text order, so each constant below reads and bumps a counter that
	 * already holds its starting value.
	 */
	public static int count_syn__ON__OptionalAction = 0;
	public static int count_syn__ON__OptionalName = 0;
	public static int count_syn__ON__ProductionDclStmt = 0;
	public static int count_syn__ON__ProductionDclStmts = 0;
	public static int count_syn__ON__QNameWithTL = 0;
	public static int count_syn__ON__QNames = 0;
	public static int count_syn__ON__QNames2 = 0;

	/**
	 * Each constant takes the next free slot of its nonterminal. Trace: QNames gets qnames = 0
	 * here and unparse = 1 three lines below, leaving count_syn__ON__QNames at 2; QNames2 likewise
	 * gets 0 and 1 and ends at 2; QNameWithTL gets unparse = 0 and ends at 1.
	 */
	public static final int silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames = count_syn__ON__QNames++;
	public static final int silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2 = count_syn__ON__QNames2++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL = count_syn__ON__QNameWithTL++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames = count_syn__ON__QNames++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2 = count_syn__ON__QNames2++;

	/**
	 * Package-visible root context, taken from TopNode.singleton.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
