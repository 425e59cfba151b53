/*
 * Sets up the foreign-type grammar's runtime tables in three phases: initAllStatics, init and
 * postInit. Each phase first passes the call on to the grammars listed and then does its own work.
 * Each phase sets its flag before doing anything else, so a repeated or re-entrant call returns at
 * once. init names the local attribute slots before calling the other grammars, and after them
 * registers the keyword terminal and both productions. postInit then applies the decorators of the
 * AGDcl and Type nonterminals to the two productions.
 */
package silver.compiler.modification.ffi;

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
	 * Phase flags. Because each is set on entry rather than on exit, a cycle of grammar imports
	 * that reaches the same phase again returns instead of looping.
	 */
	private static boolean preInit = false;
	private static boolean init = false;
	private static boolean postInit = false;

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PffiTypeDclUgly.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.type.NType.decorators, PforeignType.prodleton);
	}

	private static void setupInheritedAttributes() {
		// Names the two local attribute slots of PffiTypeDclUgly, using the indices drawn from its
		// counter at the end of this class.
		silver.compiler.modification.ffi.PffiTypeDclUgly.occurs_local[silver_compiler_modification_ffi_TypeDcl_sv_39_2_transType__ON__silver_compiler_modification_ffi_ffiTypeDclUgly] = "silver:compiler:modification:ffi:ffiTypeDclUgly:local:silver:compiler:modification:ffi:TypeDcl_sv:39:2:transType";
		silver.compiler.modification.ffi.PffiTypeDclUgly.occurs_local[silver_compiler_modification_ffi_fName__ON__silver_compiler_modification_ffi_ffiTypeDclUgly] = "silver:compiler:modification:ffi:ffiTypeDclUgly:local:silver:compiler:modification:ffi:fName";
	}

	private static void initProductionAttributeDefinitions() {
		// The terminal is registered before either production, and each production's attribute
		// table is filled before the production itself is registered.
		RTTIManager.registerTerminal(TFFI_kwd.terminalton);
		PffiTypeDclUgly.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PffiTypeDclUgly.prodleton);
		// A foreign type declaration names no modules.
		if (PffiTypeDclUgly.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PffiTypeDclUgly.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PffiTypeDclUgly.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			// Evaluated per decorated node, it ignores the context and supplies the empty list as
			// the collection's base value.
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		PforeignType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PforeignType.prodleton);
	}

	/**
	 * Per-production counters of local attribute slots. Each index below takes the current value
	 * and then increments it, so the ffiTypeDclUgly indices are 0 and 1 and that counter ends at
	 * 2, while the foreignType counter stays 0.
	 */
	public static int count_local__ON__silver_compiler_modification_ffi_ffiTypeDclUgly = 0;
	public static int count_local__ON__silver_compiler_modification_ffi_foreignType = 0;

	public static final int silver_compiler_modification_ffi_TypeDcl_sv_39_2_transType__ON__silver_compiler_modification_ffi_ffiTypeDclUgly = count_local__ON__silver_compiler_modification_ffi_ffiTypeDclUgly++;
	public static final int silver_compiler_modification_ffi_fName__ON__silver_compiler_modification_ffi_ffiTypeDclUgly = count_local__ON__silver_compiler_modification_ffi_ffiTypeDclUgly++;

	static final DecoratedNode context = TopNode.singleton;
}
