package silver.compiler.modification.defaultattr;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

import silver.compiler.analysis.typechecking.core.NTypeCheck;
import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.flow.driver.NProductionGraph;

public class Init {
private static boolean preInit = false, init = false, postInit = false;

/**
 * These counters must be declared before the index constants below. Java runs static initializers
 * in textual order, and each constant takes the counter's current value before incrementing it.
 */
public static int count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = 0, count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDef = 0, count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDcl = 0, count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS = 0, count_local__ON__silver_compiler_modification_defaultattr_defaultAspectContext = 0;
/**
 * Slots are numbered in declaration order: namedSig is 0 and checkNT is 1, up to myFlowGraph at 6.
 * The counter then ends at 7, which is the number of locals on aspectDefaultProduction. Reordering
 * these lines renumbers every slot.
 */
public static final int silver_compiler_modification_defaultattr_namedSig__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_40_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_49_2_fakedDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_52_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_55_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_56_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_58_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
/**
 * The counter for defaultLhsDefLHS is separate, so existingProblems gets slot 0 there. The other
 * three counters stay at 0 because those productions declare no locals.
 */
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_97_2_existingProblems__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS = count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS++;

public static void initAllStatics() {
		// The flag is set before any dependency is visited, so a cycle of Init classes that
		// reaches back here returns at once instead of recursing without end.
		if(preInit) return;

	preInit = true;

	silver.langutil.reflect.Init.initAllStatics();
	silver.compiler.translation.java.driver.Init.initAllStatics();
	silver.compiler.translation.java.type.Init.initAllStatics();
	silver.compiler.translation.java.core.Init.initAllStatics();
	silver.compiler.definition.flow.env.Init.initAllStatics();
	silver.compiler.analysis.typechecking.core.Init.initAllStatics();
	silver.langutil.Init.initAllStatics();
	silver.core.Init.initAllStatics();
	silver.compiler.driver.util.Init.initAllStatics();
	silver.compiler.definition.flow.driver.Init.initAllStatics();
	silver.compiler.translation.java.Init.initAllStatics();
	silver.compiler.definition.type.syntax.Init.initAllStatics();
	silver.compiler.definition.type.Init.initAllStatics();
	silver.compiler.definition.env.Init.initAllStatics();
	silver.compiler.definition.origins.Init.initAllStatics();
	silver.compiler.definition.core.Init.initAllStatics();
	// This self-call returns immediately because preInit is already true, so it has no effect on
	// the result.
	initAllStatics();
}

public static void init() {
		// This follows the same guard-before-recursion rule as initAllStatics. Here too, the
		// trailing self-call init() is a no-op.
		if(init) return;

	init = true;

	// This runs before any dependency's init, so the local slot tables are filled before anything
	// else in this pass can reach them.
	setupInheritedAttributes();
	silver.langutil.reflect.Init.init();
	silver.compiler.translation.java.driver.Init.init();
	silver.compiler.translation.java.type.Init.init();
	silver.compiler.translation.java.core.Init.init();
	silver.compiler.definition.flow.env.Init.init();
	silver.compiler.analysis.typechecking.core.Init.init();
	silver.langutil.Init.init();
	silver.core.Init.init();
	silver.compiler.driver.util.Init.init();
	silver.compiler.definition.flow.driver.Init.init();
	silver.compiler.translation.java.Init.init();
	silver.compiler.definition.type.syntax.Init.init();
	silver.compiler.definition.type.Init.init();
	silver.compiler.definition.env.Init.init();
	silver.compiler.definition.origins.Init.init();
	silver.compiler.definition.core.Init.init();
	init();

	// Attribute definitions and registration come last, after every dependency has finished init
	// and its nonterminals and productions exist.
	initProductionAttributeDefinitions();
}

public static void postInit() {
	if(postInit) return;

	postInit = true;

	silver.langutil.reflect.Init.postInit();
	silver.compiler.translation.java.driver.Init.postInit();
	silver.compiler.translation.java.type.Init.postInit();
	silver.compiler.translation.java.core.Init.postInit();
	silver.compiler.definition.flow.env.Init.postInit();
	silver.compiler.analysis.typechecking.core.Init.postInit();
	silver.langutil.Init.postInit();
	silver.core.Init.postInit();
	silver.compiler.driver.util.Init.postInit();
	silver.compiler.definition.flow.driver.Init.postInit();
	silver.compiler.translation.java.Init.postInit();
	silver.compiler.definition.type.syntax.Init.postInit();
	silver.compiler.definition.type.Init.postInit();
	silver.compiler.definition.env.Init.postInit();
	silver.compiler.definition.origins.Init.postInit();
	silver.compiler.definition.core.Init.postInit();
	// This self-call is a no-op because postInit is already true.
	postInit();

	// Decorators are applied only in postInit, after every module has run init and registered its
	// productions. Each production here is added to the decorator list of the nonterminal it
	// builds.
	Decorator.applyDecorators(NAGDcl.decorators, PaspectDefaultProduction.prodleton);
	Decorator.applyDecorators(NValueDclInfo.decorators, PdefaultLhsDcl.prodleton);
	Decorator.applyDecorators(NDefLHS.decorators, PdefaultLhsDefLHS.prodleton);
	Decorator.applyDecorators(NBlockContext.decorators, PdefaultAspectContext.prodleton);
}


/**
 * Root decoration context shared by code in this package, taken from TopNode's singleton.
 */
static final DecoratedNode context = TopNode.singleton;

/**
 * Only locals of a nonterminal type get an array of inherited-attribute thunks, sized by that
 * nonterminal's inherited-attribute count. fakedDefs, sigDefs, myFlow, myProds and
 * existingProblems get only their occurs_local name, so their slots in localInheritedAttributes
 * stay null.
 */
private static void setupInheritedAttributes() {
	PaspectDefaultProduction.localInheritedAttributes[silver_compiler_modification_defaultattr_namedSig__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy[NNamedSignature.num_inh_attrs];
	// The full qualified name is stored per slot so that runtime messages can name the local.
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_namedSig__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:namedSig";
	PaspectDefaultProduction.localInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_40_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy[NTypeCheck.num_inh_attrs];
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_40_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:40:2:checkNT";
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_49_2_fakedDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:49:2:fakedDefs";
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_52_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:52:2:sigDefs";
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_55_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:55:2:myFlow";
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_56_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:56:2:myProds";
	PaspectDefaultProduction.localInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_58_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy[NProductionGraph.num_inh_attrs];
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_58_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:58:2:myFlowGraph";
	PdefaultLhsDefLHS.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_97_2_existingProblems__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS] = "silver:compiler:modification:defaultattr:defaultLhsDefLHS:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:97:2:existingProblems";
}

/**
 * The terminal is registered before the productions. Each production fills in its own attribute
 * definitions before it is registered with RTTIManager.
 */
private static void initProductionAttributeDefinitions() {
	RTTIManager.registerTerminal(TDefault_kwd.terminalton);
	PaspectDefaultProduction.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PaspectDefaultProduction.prodleton);
	PdefaultLhsDcl.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PdefaultLhsDcl.prodleton);
	PdefaultLhsDefLHS.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PdefaultLhsDefLHS.prodleton);
	PdefaultAspectContext.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PdefaultAspectContext.prodleton);
}


}
