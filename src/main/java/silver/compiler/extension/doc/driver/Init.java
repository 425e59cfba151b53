/*
 * Sets up the runtime tables of the documentation driver grammar in three phases, initAllStatics,
 * init and postInit, each of which also runs that phase for the imported grammars. Static
 * initializers claim two synthesized slots on CmdArgs, parseDocs and printUndoc, plus one local
 * slot on printUndoc, by taking the next value of shared counters. init installs the equations. It
 * adds the two command-line flags and their help lines to parseArgs' collections, sets both
 * attributes to false on PendCmdArgs and PerrorCmdArgs, and adds a printUndoc or genDocs action to
 * Compilation's postOps when the matching attribute is true. postInit registers both attributes by
 * name and applies the DriverAction and CmdArgs decorators to this grammar's productions.
 */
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
		// Names this grammar's attribute slots before any equations are installed.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.compiler.extension.doc.core.Init.init();
		silver.core.Init.init();
		silver.util.cmdargs.Init.init();
		init();
		// Runs after the imported grammars' init. Its equations write into the tables of
		// parseArgs, compilation and the CmdArgs productions, creating their collection slots when
		// those are still empty.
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
		// Registers parseDocs and printUndoc by full name as occurring on CmdArgs, each at the
		// slot claimed below, so they can be found by name at run time.
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:extension:doc:driver:parseDocs", silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs);
		RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:extension:doc:driver:printUndoc", silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs);
		// Applies the decorators listed for DriverAction to the two actions, and those listed for
		// CmdArgs to the two flags.
		Decorator.applyDecorators(silver.compiler.driver.util.NDriverAction.decorators, PprintUndoc.prodleton);
		Decorator.applyDecorators(silver.compiler.driver.util.NDriverAction.decorators, PgenDocs.prodleton);
		Decorator.applyDecorators(silver.util.cmdargs.NCmdArgs.decorators, PparseDocsFlag.prodleton);
		Decorator.applyDecorators(silver.util.cmdargs.NCmdArgs.decorators, PprintUndocFlag.prodleton);
	}

	private static void setupInheritedAttributes() {
		// Each slot claimed below is given its full name in the array indexed by that slot.
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:extension:doc:driver:parseDocs";
		silver.util.cmdargs.NCmdArgs.occurs_syn[silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:extension:doc:driver:printUndoc";
		silver.compiler.extension.doc.driver.PprintUndoc.occurs_local[silver_compiler_extension_doc_driver_BuildProcess_sv_89_2_report__ON__silver_compiler_extension_doc_driver_printUndoc] = "silver:compiler:extension:doc:driver:printUndoc:local:silver:compiler:extension:doc:driver:BuildProcess_sv:89:2:report";
	}

	private static void initProductionAttributeDefinitions() {
		PprintUndoc.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintUndoc.prodleton);
		// ---- The flags that set parseDocs and printUndoc, their value where the arguments are wrong,
		// and the listing of undocumented items after a build that asks for it.
		PparseDocsFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparseDocsFlag.prodleton);
		PprintUndocFlag.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprintUndocFlag.prodleton);
		PgenDocs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgenDocs.prodleton);
		// The equations in this loop make the errorCmdArgs production read false for both slots,
		// so neither action starts after a failed argument parse.
		for (final int attr : new int[] { silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs, silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs }) {
			silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[attr] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return Boolean.valueOf(false);
				}
			};
		}
		// Each row holds the flag as typed, the factory that builds its CmdArgs node and its help
		// line, which the loop reads as f[0], f[1] and f[2].
		final Object[][] flags = { { "--doc", PparseDocsFlag.factory, "  --doc            : read documentation comments and check them" }, { "--print-undoc", PprintUndocFlag.factory, "  --print-undoc    : list the declarations without documentation" } };
		for (final Object[] f : flags) {
			// The flags collection of parseArgs is created only if no grammar has made it yet, so
			// pieces that other grammars added are kept.
			if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
				silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
			((common.CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Each piece is a one-element list that pairs the flag text with a flag built
					// from the row's factory; the collection joins the pieces of all grammars.
					return new common.ConsCell(new silver.core.Ppair(new common.StringCatter((String) f[0]), new silver.util.cmdargs.Pflag(f[1])), common.ConsCell.nil);
				}
			});
			if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
				silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
			((common.CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// The help line goes into flagdescs, so each pass adds one flag and one
					// description, two of each in all.
					return new common.ConsCell(new common.StringCatter((String) f[2]), common.ConsCell.nil);
				}
			});
		}
		// top.postOps <- if a.printUndoc then [printUndoc(a, specs)] else [];
		if (silver.compiler.driver.util.Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null)
			silver.compiler.driver.util.Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new silver.compiler.driver.util.CApostOps(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
		((common.CollectionAttribute)silver.compiler.driver.util.Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Child 2 of the compilation is read as the decorated CmdArgs, and child 0 is
				// passed lazily as the specs.
				final Object a = context.childAsIs(2);
				return ((Boolean)((DecoratedNode)a).synthesized(silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs)).booleanValue()
					? new common.ConsCell(new PprintUndoc(a, context.childAsIsLazy(0)), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});
		// top.postOps <- if a.parseDocs then [genDocs(a, benv, specs)] else [];
		((common.CollectionAttribute)silver.compiler.driver.util.Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// genDocs receives children 2, 3 and 0 lazily, as its config, build environment
				// and specs.
				return ((Boolean)((DecoratedNode)context.childAsIs(2)).synthesized(silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs)).booleanValue()
					? new common.ConsCell(new PgenDocs(context.childAsIsLazy(2), context.childAsIsLazy(3), context.childAsIsLazy(0)), common.ConsCell.nil) : common.ConsCell.nil;
			}
		});
		// ---- end of the block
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

	/**
	 * Per-production counters of local slots; only printUndoc's counter is bumped below, so
	 * genDocs and the two flag productions have no locals.
	 */
	public static int count_local__ON__silver_compiler_extension_doc_driver_printUndoc = 0;
	public static int count_local__ON__silver_compiler_extension_doc_driver_parseDocsFlag = 0;
	public static int count_local__ON__silver_compiler_extension_doc_driver_printUndocFlag = 0;
	public static int count_local__ON__silver_compiler_extension_doc_driver_genDocs = 0;

	/**
	 * Each slot is the counter's value before the increment, so these two get consecutive slots.
	 * If the counter is 5 here, parseDocs gets 5, printUndoc gets 6 and the counter ends at 7.
	 */
	public static final int silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	public static final int silver_compiler_extension_doc_driver_printUndoc__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
	/**
	 * Takes slot 0 for printUndoc's report local and raises that production's local count from 0
	 * to 1.
	 */
	public static final int silver_compiler_extension_doc_driver_BuildProcess_sv_89_2_report__ON__silver_compiler_extension_doc_driver_printUndoc = count_local__ON__silver_compiler_extension_doc_driver_printUndoc++;

	static final DecoratedNode context = TopNode.singleton;
}
