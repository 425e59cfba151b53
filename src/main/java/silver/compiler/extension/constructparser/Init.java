/*
 * Brings the constructparser grammar's runtime tables up in three phases: initAllStatics, init and
 * postInit. Each phase is guarded by its own flag, so it does its work at most once per class
 * loading. Every phase first runs the same phase of eleven dependency grammars in a fixed order,
 * and only then does this grammar's own work. In init, the inherited-attribute slot arrays for the
 * five locals of Pconstruct_c are sized and named before the dependencies run, and the three
 * keyword terminals and the production are registered with RTTIManager at the end. postInit
 * finishes by applying the decorators held on NRoot to that production.
 */
package silver.compiler.extension.constructparser;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.NImportStmts;
import silver.compiler.definition.core.NRoot;

public class Init {

	/**
	 * Each flag is set to true before its phase calls into other grammars. If one of them calls
	 * back into the same phase while it is still running, the call returns at once instead of
	 * recursing without end.
	 */
	private static boolean preInit=false;
	private static boolean init=false;
	private static boolean postInit=false;

	/**
	 * Runs the static setup of the dependencies only; this grammar adds nothing of its own in this
	 * phase.
	 */
	public static void initAllStatics() {
		if (preInit) {
			return;
		}
		preInit = true;

		silver.langutil.reflect.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.modification.copper.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();


		initAllStatics();
	}

	/**
	 * Order matters here: local slot arrays first, then every dependency's init, then terminal and
	 * production registration. This way registration happens only after the grammars this one
	 * builds on have finished their own init.
	 */
	public static void init() {
		if (init) {
			return;
		}
		init = true;

		// Runs before the dependency calls, so the arrays on Pconstruct_c exist before
		// Pconstruct_c.initProductionAttributeDefinitions is reached at the end of this method.
		setupInheritedAttributes();

		silver.langutil.reflect.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.langutil.Init.init();
		silver.core.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.modification.copper.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.core.Init.init();

		init();

		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) {
			return;
		}
		postInit = true;

		silver.langutil.reflect.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.core.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.core.Init.postInit();

		postInit();

		// Applies each decorator on NRoot.decorators to the construct_c production. It runs last,
		// after every dependency's postInit, so it sees whatever those have placed on the list by
		// then.
		Decorator.applyDecorators(NRoot.decorators, Pconstruct_c.prodleton);//inherited
	}

	/**
	 * Counter for local-attribute indices on construct_c. Java runs static initializers in textual
	 * order, and each field below takes the current value and then increments it. So agDcls gets
	 * 0, setJarName 1, prsr 2, main 3 and importStmts 4, leaving the counter at 5; reordering the
	 * declarations changes every index.
	 */
	public static int count_local__ON__silver_compiler_extension_constructparser_construct_c = 0;
	public static final int silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;
	public static final int silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c = count_local__ON__silver_compiler_extension_constructparser_construct_c++;

	static final DecoratedNode context = TopNode.singleton;

	/**
	 * For each local, stores an empty Lazy array sized by the inherited attribute count of that
	 * local's nonterminal: NAGDcls for agDcls, NImportStmts for importStmts, NAGDcl for the other
	 * three. It also records the local's qualified name at the same index in occurs_local. Both
	 * Pconstruct_c arrays need at least five slots, or the stores throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void setupInheritedAttributes() {

		Pconstruct_c.localInheritedAttributes[silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy[NAGDcls.num_inh_attrs];
		Pconstruct_c.occurs_local[silver_compiler_extension_constructparser_Construct_sv_17_2_agDcls__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:17:2:agDcls";
		Pconstruct_c.localInheritedAttributes[silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy[NAGDcl.num_inh_attrs];
		Pconstruct_c.occurs_local[silver_compiler_extension_constructparser_Construct_sv_22_2_setJarName__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:22:2:setJarName";
		Pconstruct_c.localInheritedAttributes[silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy[NAGDcl.num_inh_attrs];
		Pconstruct_c.occurs_local[silver_compiler_extension_constructparser_Construct_sv_24_2_prsr__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:24:2:prsr";
		Pconstruct_c.localInheritedAttributes[silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy[NAGDcl.num_inh_attrs];
		Pconstruct_c.occurs_local[silver_compiler_extension_constructparser_Construct_sv_34_2_main__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:34:2:main";
		Pconstruct_c.localInheritedAttributes[silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c] = new Lazy[NImportStmts.num_inh_attrs];
		Pconstruct_c.occurs_local[silver_compiler_extension_constructparser_Construct_sv_72_2_importStmts__ON__silver_compiler_extension_constructparser_construct_c] = "silver:compiler:extension:constructparser:construct_c:local:silver:compiler:extension:constructparser:Construct_sv:72:2:importStmts";

	}

	/**
	 * Registers the three keyword terminals' factories, runs the production's own
	 * initProductionAttributeDefinitions, and only then registers the production's prodleton.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TConstruct_t.terminalton);
		RTTIManager.registerTerminal(TTranslator_t.terminalton);
		RTTIManager.registerTerminal(TUsing_t.terminalton);

		Pconstruct_c.initProductionAttributeDefinitions();

		RTTIManager.registerProduction(Pconstruct_c.prodleton);

	}
}
