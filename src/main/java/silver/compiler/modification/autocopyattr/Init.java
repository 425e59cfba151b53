/*
 * Sets up the runtime tables for the autocopy-attribute grammar in three phases. initAllStatics
 * and init first run the same phase of each grammar this one depends on. init writes attribute
 * names into the name tables first, and once its dependencies are done it installs the equations
 * of PattributeDclAuto and PautocopyDcl, the isAutocopy default and the moduleNames base, and
 * registers the terminal and productions. postInit records that isAutocopy occurs on
 * AttributeDclInfo and applies the decorators of AGDcl and AttributeDclInfo to the two
 * productions.
 */
package silver.compiler.modification.autocopyattr;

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

	/**
	 * Runs the dependencies' static setup in a fixed order. The flag is set before any call, so a
	 * grammar that leads back here returns at once.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Each flag is set before any dependency is called, so init runs at most once even if a
	 * dependency calls it again.
	 */
	public static void init() {
		if (init) return;
		init = true;
		// Name entries are written before any dependency initializes, while the equations are
		// installed only after every dependency's init has returned.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	/**
	 * Runs after the dependencies' postInit. The occurs registration and decorator application
	 * therefore see the dependencies in their finished state.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Records, by full names, that isAutocopy occurs on AttributeDclInfo at the index claimed
		// below, so runtime lookups by name can find it.
		RTTIManager.registerOccurs("silver:compiler:definition:env:AttributeDclInfo", "silver:compiler:modification:autocopyattr:isAutocopy", silver_compiler_modification_autocopyattr_isAutocopy__ON__silver_compiler_definition_env_AttributeDclInfo);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PattributeDclAuto.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PautocopyDcl.prodleton);
	}

	/**
	 * Writes the synthesized-attribute name and the local name into their name tables at the
	 * indices claimed by the static fields below.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.definition.env.NAttributeDclInfo.occurs_syn[silver_compiler_modification_autocopyattr_isAutocopy__ON__silver_compiler_definition_env_AttributeDclInfo] = "silver:compiler:modification:autocopyattr:isAutocopy";
		silver.compiler.modification.autocopyattr.PattributeDclAuto.occurs_local[silver_compiler_modification_autocopyattr_fName__ON__silver_compiler_modification_autocopyattr_attributeDclAuto] = "silver:compiler:modification:autocopyattr:attributeDclAuto:local:silver:compiler:modification:autocopyattr:fName";
	}

	/**
	 * Registers the terminal first, then for each production installs its equations before
	 * registering it.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerTerminal(TAutoCopy_kwd.terminalton);
		PattributeDclAuto.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclAuto.prodleton);
		PautocopyDcl.initProductionAttributeDefinitions();
		// ---- An attribute is not autocopy unless its declaration says so; autocopy declarations declare no modules.
		silver.compiler.definition.env.NAttributeDclInfo.defaultSynthesizedAttributes[silver_compiler_modification_autocopyattr_isAutocopy__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return Boolean.FALSE;
			}
		};
		// The moduleNames collection is created only if the slot is empty, so an existing
		// collection keeps its pieces. setBase then makes the empty list this production's base
		// value.
		if (PattributeDclAuto.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PattributeDclAuto.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
		((common.CollectionAttribute) PattributeDclAuto.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		});
		// ---- end of the block
		RTTIManager.registerProduction(PautocopyDcl.prodleton);
	}

	/**
	 * These counters start at 0 and are bumped by the index fields below as the class loads;
	 * PattributeDclAuto.num_local_attrs reads the attributeDclAuto count.
	 */
	public static int count_local__ON__silver_compiler_modification_autocopyattr_attributeDclAuto = 0;
	public static int count_local__ON__silver_compiler_modification_autocopyattr_autocopyDcl = 0;
	public static int count_local__ON__silver_compiler_modification_autocopyattr_autocopyDef = 0;

	/**
	 * Claims the next free synthesized index of AttributeDclInfo by post-incrementing the env
	 * grammar's counter, so this index follows every one claimed before it.
	 */
	public static final int silver_compiler_modification_autocopyattr_isAutocopy__ON__silver_compiler_definition_env_AttributeDclInfo = silver.compiler.definition.env.Init.count_syn__ON__AttributeDclInfo++;
	/**
	 * Static initializers run in textual order, so the counter above is already 0 here. fName
	 * therefore takes index 0 and leaves the attributeDclAuto count at 1, which becomes
	 * PattributeDclAuto.num_local_attrs.
	 */
	public static final int silver_compiler_modification_autocopyattr_fName__ON__silver_compiler_modification_autocopyattr_attributeDclAuto = count_local__ON__silver_compiler_modification_autocopyattr_attributeDclAuto++;

	static final DecoratedNode context = TopNode.singleton;
}
