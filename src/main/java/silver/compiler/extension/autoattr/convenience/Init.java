/*
 * Sets up the convenience grammar in three phases: initAllStatics, init and postInit. Each phase
 * is guarded by its own boolean flag, so its body runs at most once. Each phase first runs the
 * same phase of thirteen other grammars in one fixed order, then calls itself. During init, the
 * twelve productions of this grammar get their attribute definitions and are registered with
 * RTTIManager. During postInit, the decorators held by NAGDcl are applied to those same twelve
 * production singletons. The class also holds one counter per production and a shared top-level
 * context node.
 */
package silver.compiler.extension.autoattr.convenience;

public class Init {
	/**
	 * Runs the static setup of every listed grammar in a fixed order, ending with a call to
	 * itself.
	 */
	public static void initAllStatics() {
		if (!preInit) {
			// The flag is set before any call is made. Because of this, the trailing self-call
			// returns at once, and so does any call that reaches this method again through another
			// grammar's Init, instead of recursing.
			preInit = true;
			silver.langutil.reflect.Init.initAllStatics();
			silver.compiler.definition.flow.env.Init.initAllStatics();
			silver.compiler.analysis.typechecking.core.Init.initAllStatics();
			silver.langutil.Init.initAllStatics();
			silver.core.Init.initAllStatics();
			silver.compiler.definition.env.Init.initAllStatics();
			silver.compiler.definition.type.Init.initAllStatics();
			silver.compiler.definition.type.syntax.Init.initAllStatics();
			silver.compiler.definition.concrete_syntax.Init.initAllStatics();
			silver.compiler.definition.core.Init.initAllStatics();
			silver.compiler.modification.collection.Init.initAllStatics();
			silver.compiler.extension.convenience.Init.initAllStatics();
			silver.compiler.extension.autoattr.Init.initAllStatics();
			Init.initAllStatics();
		}
	}
	/**
	 * Guards initAllStatics. It starts false and is only ever set to true, so the phase body runs
	 * at most once.
	 */
	private static boolean preInit = false;

	/**
	 * Runs the inherited-attribute setup first, then init on each listed grammar, and only then
	 * defines and registers this grammar's productions. Registration therefore happens after every
	 * listed grammar has been initialized.
	 */
	public static void init() {
		if (!init) {
			// Set before the nested calls, for the same reason as in initAllStatics: the trailing
			// self-call returns without repeating work.
			init = true;
			setupInheritedAttributes();
			silver.langutil.reflect.Init.init();
			silver.compiler.definition.flow.env.Init.init();
			silver.compiler.analysis.typechecking.core.Init.init();
			silver.langutil.Init.init();
			silver.core.Init.init();
			silver.compiler.definition.env.Init.init();
			silver.compiler.definition.type.Init.init();
			silver.compiler.definition.type.syntax.Init.init();
			silver.compiler.definition.concrete_syntax.Init.init();
			silver.compiler.definition.core.Init.init();
			silver.compiler.modification.collection.Init.init();
			silver.compiler.extension.convenience.Init.init();
			silver.compiler.extension.autoattr.Init.init();
			Init.init();
			// Comes last, so the productions are built and registered only after all the grammars
			// above have run their init.
			initProductionAttributeDefinitions();
		}
	}
	/**
	 * Guards init. It is set once and never cleared.
	 */
	private static boolean init = false;


	/**
	 * Runs postInit on each listed grammar, then applies the decorators of NAGDcl to each of this
	 * grammar's twelve production singletons.
	 */
	public static void postInit() {
		if (!postInit) {
			// Set first, so the self-call below and any cycle back into this method return at
			// once.
			postInit = true;
			silver.langutil.reflect.Init.postInit();
			silver.compiler.definition.flow.env.Init.postInit();
			silver.compiler.analysis.typechecking.core.Init.postInit();
			silver.langutil.Init.postInit();
			silver.core.Init.postInit();
			silver.compiler.definition.env.Init.postInit();
			silver.compiler.definition.type.Init.postInit();
			silver.compiler.definition.type.syntax.Init.postInit();
			silver.compiler.definition.concrete_syntax.Init.postInit();
			silver.compiler.definition.core.Init.postInit();
			silver.compiler.modification.collection.Init.postInit();
			silver.compiler.extension.convenience.Init.postInit();
			silver.compiler.extension.autoattr.Init.postInit();
			Init.postInit();
			// Applied only after every listed grammar has finished postInit. The twelve calls
			// follow the same production order that initProductionAttributeDefinitions uses.
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PfunctorAttributeDclMultiple.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PmonoidAttributeDclMultiple.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PtcMonoidAttributeDclMultiple.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PdestructAttributeDclMultiple.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PequalityAttributeDclMultiple.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PorderingAttributeDclMultiple.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PdestructEqualityAttributeDcl.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PdestructEqualityAttributeDclMultiple.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PdestructOrderingAttributeDcl.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PdestructOrderingAttributeDclMultiple.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PunificationAttributeDclMultiple.prodleton);
			common.Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PthreadedAttributeDclMultiple.prodleton);
		}
	}
	/**
	 * Guards postInit. It is set once and never cleared.
	 */
	private static boolean postInit = false;

	// Any necessary attribute setup functions
	private static void setupInheritedAttributes() {
	}

	/**
	 * Handles each of the twelve productions as a pair of calls. The production's attribute
	 * definitions are filled in first, and then its prodleton is registered with RTTIManager.
	 */
	private static void initProductionAttributeDefinitions() {
		PfunctorAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PfunctorAttributeDclMultiple.prodleton);
		PmonoidAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PmonoidAttributeDclMultiple.prodleton);
		PtcMonoidAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PtcMonoidAttributeDclMultiple.prodleton);
		PdestructAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdestructAttributeDclMultiple.prodleton);
		PequalityAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PequalityAttributeDclMultiple.prodleton);
		PorderingAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PorderingAttributeDclMultiple.prodleton);
		PdestructEqualityAttributeDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdestructEqualityAttributeDcl.prodleton);
		PdestructEqualityAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdestructEqualityAttributeDclMultiple.prodleton);
		PdestructOrderingAttributeDcl.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdestructOrderingAttributeDcl.prodleton);
		PdestructOrderingAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PdestructOrderingAttributeDclMultiple.prodleton);
		PunificationAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PunificationAttributeDclMultiple.prodleton);
		PthreadedAttributeDclMultiple.initProductionAttributeDefinitions();
		common.RTTIManager.registerProduction(PthreadedAttributeDclMultiple.prodleton);
	}
	/**
	 * There are twelve public counters, one for each production and named after it, all starting
	 * at zero. Code outside this class can read or change them.
	 */
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_functorAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_monoidAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_tcMonoidAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_destructAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_equalityAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_orderingAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_destructEqualityAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_destructEqualityAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_destructOrderingAttributeDcl = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_destructOrderingAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_unificationAttributeDclMultiple = 0;
	public static int count_local__ON__silver_compiler_extension_autoattr_convenience_threadedAttributeDclMultiple = 0;
	/**
	 * Shared context node for this grammar, bound to the TopNode singleton when the class is
	 * initialized.
	 */
	static final common.DecoratedNode context = common.TopNode.singleton;

}
