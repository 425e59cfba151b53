/*
 * Startup for the list grammar, in three once-only phases, each guarded by its own flag and each
 * first running the same phase on the grammars it depends on. In init, after those dependencies,
 * the two bracket terminals and five productions have their attribute tables filled and are
 * registered with RTTIManager. postInit then applies the decorators of Expr, Type and TypeExpr to
 * the productions of those nonterminals. The count_local fields give each production its number of
 * local attributes.
 */
package silver.compiler.modification.list;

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
	 * Each phase has its own flag, so the three phases are independent of one another.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		// The flag is set before the dependencies run, so an import cycle that comes back here
		// returns immediately.
		preInit = true;
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// This has an empty body and runs before the dependencies' init.
		setupInheritedAttributes();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		// This runs only after every dependency's init has returned.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Decorators are applied here, after every dependency's postInit, and one production at a
		// time against its own nonterminal's decorator list: two Expr, two Type and one TypeExpr.
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PemptyList.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PfullList.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.type.NType.decorators, PlistCtrType.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.type.NType.decorators, PlistType.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.type.syntax.NTypeExpr.decorators, PlistTypeExpr.prodleton);
	}

	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		// Both terminals are registered before any production.
		RTTIManager.registerTerminal(TLSqr_t.terminalton);
		RTTIManager.registerTerminal(TRSqr_t.terminalton);
		// Each production's attribute tables are filled before its prodleton is registered, and
		// the productions follow one after another in this order.
		PemptyList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PemptyList.prodleton);
		PfullList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfullList.prodleton);
		PlistCtrType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlistCtrType.prodleton);
		PlistType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlistType.prodleton);
		PlistTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlistTypeExpr.prodleton);
	}

	/**
	 * The production classes read these counts to size their local-attribute arrays. For example,
	 * PemptyList.num_local_attrs reads the emptyList count, which is 0, so its local arrays have
	 * length zero.
	 */
	public static int count_local__ON__silver_compiler_modification_list_emptyList = 0;
	public static int count_local__ON__silver_compiler_modification_list_fullList = 0;
	public static int count_local__ON__silver_compiler_modification_list_listCtrType = 0;
	public static int count_local__ON__silver_compiler_modification_list_listType = 0;
	public static int count_local__ON__silver_compiler_modification_list_listTypeExpr = 0;


	static final DecoratedNode context = TopNode.singleton;
}
