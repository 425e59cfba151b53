package silver.compiler.extension.doc.driver;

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
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.compiler.extension.doc.core.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.util.cmdargs.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.extension.doc.core.Init.init();
		silver.core.Init.init();
		silver.util.cmdargs.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.compiler.extension.doc.core.Init.postInit();
		silver.core.Init.postInit();
		silver.util.cmdargs.Init.postInit();
		postInit();
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:extension:doc:driver:parseDocs", silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:extension:doc:driver:printUndoc", silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs);
		Decorator.applyDecorators(silver.compiler.driver.util.NDriverAction.decorators, PprintUndoc.prodleton);
	}

	private static void setupInheritedAttributes() {
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:extension:doc:driver:parseDocs";
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:extension:doc:driver:printUndoc";
		silver.compiler.extension.doc.driver.PprintUndoc.occurs_local[silver_compiler_extension_doc_driver_BuildProcess_sv_89_2_report__ON__silver_compiler_extension_doc_driver_printUndoc] = "silver:compiler:extension:doc:driver:printUndoc:local:silver:compiler:extension:doc:driver:BuildProcess_sv:89:2:report";
	}

	private static void initProductionAttributeDefinitions() {
		PprintUndoc.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintUndoc.prodleton);
		// With no flag given, documentation comments are not parsed and undocumented items are not
		// listed.
		silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Boolean.valueOf(false);
			}
		};
		silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Boolean.valueOf(false);
			}
		};
	}

	public static int count_local__ON__silver_compiler_extension_doc_driver_printUndoc = 0;

	public static final int silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_extension_doc_driver_BuildProcess_sv_89_2_report__ON__silver_compiler_extension_doc_driver_printUndoc = count_local__ON__silver_compiler_extension_doc_driver_printUndoc++;

	static final DecoratedNode context = TopNode.singleton;
}
