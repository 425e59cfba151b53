/*
 * Sets up the runtime tables for the default-attribute grammar's productions in three phases,
 * initAllStatics, init and postInit. Each phase runs once per class and calls the same phase on
 * every grammar this one builds on. init first fills inherited-attribute slots and local names,
 * then runs the dependencies' init, then registers one terminal and four productions and installs
 * equations. Those equations give a default production its flow graph, flow definitions, body
 * frame and translation. They also reroute concreteDefLHS's translation to defaultLhsDefLHS's when
 * the name is declared by defaultLhsDcl. postInit then applies four nonterminals' decorator lists
 * to these productions.
 */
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

/**
 * Holds only static state; the int constants are slot positions into the production classes' local
 * arrays, and the three phase methods are the entry points.
 */
public class Init {
/**
 * Each flag is set before the phase's dependency calls, so a chain of grammars that leads back
 * into this Init returns at once instead of recursing.
 */
private static boolean preInit = false, init = false, postInit = false;

/**
 * Per-production counters of locals: each constant below takes the current count and then bumps
 * it, so after class initialization aspectDefaultProduction's counter is 7 and defaultLhsDefLHS's
 * is 1, while the other three counters stay 0.
 */
public static int count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = 0, count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDef = 0, count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDcl = 0, count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS = 0, count_local__ON__silver_compiler_modification_defaultattr_defaultAspectContext = 0;
/**
 * Static initializers run in textual order, so namedSig gets 0, checkNT 1, fakedDefs 2, sigDefs 3,
 * myFlow 4, myProds 5 and myFlowGraph 6; moving these lines renumbers the slots.
 */
public static final int silver_compiler_modification_defaultattr_namedSig__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_40_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_49_2_fakedDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_52_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_55_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_56_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_58_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction = count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction++;
/**
 * Index 0 in defaultLhsDefLHS's own numbering, which is kept apart from aspectDefaultProduction's.
 */
public static final int silver_compiler_modification_defaultattr_DefaultAttr_sv_97_2_existingProblems__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS = count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS++;

public static void initAllStatics() {
		if(preInit) return;

	preInit = true;

	// Runs the same phase for each grammar this one depends on, in a fixed order.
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
	// This self-call returns at once, because preInit is already true by now.
	initAllStatics();
}

public static void init() {
		// The same once-only guard as initAllStatics, set before any call below.
		if(init) return;

	init = true;

	// Slot arrays and local names are filled before the dependencies' init, while equations are
	// installed only at the end, after all of them.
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

	// Runs after every dependency's init, so the equations it reads from other grammars' tables,
	// such as concreteDefLHS's translation, are already in their slots when captured.
	initProductionAttributeDefinitions();
}

public static void postInit() {
	// The same once-only guard as the other two phases.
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
	postInit();

	// Done after all dependencies' postInit: each nonterminal's decorator list is applied to the
	// singleton of the matching production from this grammar.
	Decorator.applyDecorators(NAGDcl.decorators, PaspectDefaultProduction.prodleton);
	Decorator.applyDecorators(NValueDclInfo.decorators, PdefaultLhsDcl.prodleton);
	Decorator.applyDecorators(NDefLHS.decorators, PdefaultLhsDefLHS.prodleton);
	Decorator.applyDecorators(NBlockContext.decorators, PdefaultAspectContext.prodleton);
}


static final DecoratedNode context = TopNode.singleton;

private static void setupInheritedAttributes() {
	// Only namedSig, checkNT and myFlowGraph get an array of inherited-equation slots, each sized
	// by its nonterminal's inherited-attribute count; the other locals get only a qualified name
	// in occurs_local.
	PaspectDefaultProduction.localInheritedAttributes[silver_compiler_modification_defaultattr_namedSig__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy[NNamedSignature.num_inh_attrs];
	// Each name is the production's full name, then local, then the local's full name, at the same
	// index as its constant.
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_namedSig__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:namedSig";
	PaspectDefaultProduction.localInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_40_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy[NTypeCheck.num_inh_attrs];
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_40_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:40:2:checkNT";
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_49_2_fakedDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:49:2:fakedDefs";
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_52_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:52:2:sigDefs";
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_55_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:55:2:myFlow";
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_56_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:56:2:myProds";
	PaspectDefaultProduction.localInheritedAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_58_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy[NProductionGraph.num_inh_attrs];
	PaspectDefaultProduction.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_58_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = "silver:compiler:modification:defaultattr:aspectDefaultProduction:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:58:2:myFlowGraph";
	// The one local of defaultLhsDefLHS gets a name but no inherited-slot array.
	PdefaultLhsDefLHS.occurs_local[silver_compiler_modification_defaultattr_DefaultAttr_sv_97_2_existingProblems__ON__silver_compiler_modification_defaultattr_defaultLhsDefLHS] = "silver:compiler:modification:defaultattr:defaultLhsDefLHS:local:silver:compiler:modification:defaultattr:DefaultAttr_sv:97:2:existingProblems";
}

/**
 * Each production's own equations are set up before it is registered with RTTIManager, and all
 * four are set up before the equations below, which read and wrap slots those calls fill.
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
	// ---- The flow of a default production, the frame of its body, and its translation.
	// local myFlow = head(searchEnvTree(top.grammarName, top.compiledGrammars)).grammarFlowTypes;
	// local myProds = head(searchEnvTree(top.grammarName, top.compiledGrammars)).productionFlowGraphs;
	for (final int[] l : new int[][] { { silver_compiler_modification_defaultattr_DefaultAttr_sv_55_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction, silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec }, { silver_compiler_modification_defaultattr_DefaultAttr_sv_56_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction, silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec } }) {
		// The loop variable l is a fresh final array on each pass, so each Lazy keeps its own pair
		// of local index and RootSpec attribute index.
		PaspectDefaultProduction.localAttributes[l[0]] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = new common.OriginContext(context.undecorate(), null);
				// Looks up this grammar's name among the compiled grammars, takes the first match
				// and uses it as a decorated RootSpec; both arguments are passed as lazy values
				// rather than forced here.
				final DecoratedNode spec = (DecoratedNode) silver.core.Phead.invoke(originCtx, silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)));
				// The second number of the pair picks which RootSpec attribute is read, through
				// inherited().
				return spec.inherited(l[1]);
			}
		};
	}
	// local myFlowGraph :: ProductionGraph = constructAnonymousGraph([], top.env, myProds, myFlow); (as an aspect production's)
	PaspectDefaultProduction.localAttributes[silver_compiler_modification_defaultattr_DefaultAttr_sv_58_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Builds the graph from an empty list, the env and the two locals above, which are
			// passed unforced, so the grammar search runs only when the graph builder demands
			// them.
			return silver.compiler.definition.flow.driver.PconstructAnonymousGraph.invoke(new common.OriginContext(context.undecorate(), null), common.ConsCell.nil, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), context.localAsIsLazy(silver_compiler_modification_defaultattr_DefaultAttr_sv_56_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction), context.localAsIsLazy(silver_compiler_modification_defaultattr_DefaultAttr_sv_55_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction));
		}
	};
	// top.flowDefs: the body's equations are the nonterminal's default equations (defaultSynEq).
	PaspectDefaultProduction.synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Reads the frame the body inherits, decorates it with no inherited attributes and
			// asks it for lhsNtName, which names the nonterminal the defaults belong to.
			final DecoratedNode body = context.childDecorated(PaspectDefaultProduction.i_body);
			final Object nt = ((common.Decorable)body.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lhsNtName__ON__silver_compiler_definition_core_BlockContext);
			final java.util.List<Object> defs = ((common.ConsCell)body.synthesized(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody)).toList();
			common.ConsCell result = common.ConsCell.nil;
			// Walks backwards and prepends, so the result keeps source order: for example [synEq
			// a, other, synEq b] becomes [defaultSynEq(nt, a), defaultSynEq(nt, b)], and every
			// entry that is not a synEq is dropped.
			for (int i = defs.size() - 1; i >= 0; i--) {
				// demand forces a list element that may still be a thunk, before its type is
				// tested.
				final common.Node d = (common.Node)common.Util.demand(defs.get(i));
				if (d instanceof silver.compiler.definition.flow.ast.PsynEq) {
					// attr and deps are passed on as the synEq's lazy child values, so they are
					// not evaluated here.
					result = new common.ConsCell(new silver.compiler.definition.flow.ast.PdefaultSynEq(nt, d.getChildLazy(silver.compiler.definition.flow.ast.PsynEq.i_attr), d.getChildLazy(silver.compiler.definition.flow.ast.PsynEq.i_deps)), result);
				}
			}
			return result;
		}
	};
	// body.frame = defaultAspectContext(namedSig, myFlowGraph, sourceGrammar=top.grammarName);
	PaspectDefaultProduction.childInheritedAttributes[7][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// namedSig is passed as is, while myFlowGraph is decorated and then undecorated
			// through transformUndecorate, so the context holds the graph term, not the decorated
			// node.
			return new PdefaultAspectContext(context.localAsIsLazy(silver_compiler_modification_defaultattr_namedSig__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver_compiler_modification_defaultattr_DefaultAttr_sv_58_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction)), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl));
		}
	};
	// top.initProd := body's equations, which are the nonterminal's defaults.
	final int initProd = silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl;
	// Whichever grammar first reaches this collection slot creates it; the null test keeps an
	// existing collection and its contributions, and this Init only sets the base value.
	if (PaspectDefaultProduction.synthesizedAttributes[initProd] == null)
		PaspectDefaultProduction.synthesizedAttributes[initProd] = new silver.compiler.translation.java.core.CAinitProd(initProd);
	((common.CollectionAttribute) PaspectDefaultProduction.synthesizedAttributes[initProd]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// The base is the translation of child 7's child 1 as ProductionStmts; child 7 is the
			// same child whose frame is set above.
			return context.childDecorated(7).childDecorated(1).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionStmts);
		}
	});
	// An equation on the left-hand side of a default production is the nonterminal's default:
	// the plain left-hand side's translation gives way to defaultLhsDefLHS's.
	final int trans = silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_DefLHS;
	// Both old equations are captured once here. asDefault is already filled by
	// PdefaultLhsDefLHS's setup above. The wrapper below picks between the two on every
	// evaluation. The init guard keeps this from running twice, which would wrap the wrapper.
	final Lazy plain = silver.compiler.definition.core.PconcreteDefLHS.synthesizedAttributes[trans];
	final Lazy asDefault = PdefaultLhsDefLHS.synthesizedAttributes[trans];
	silver.compiler.definition.core.PconcreteDefLHS.synthesizedAttributes[trans] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			// Follows child 0's lookupValue to its dcl; a decorated dcl is undecorated first, so
			// the instanceof test sees the production itself.
			final Object dcl = ((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
			// Whichever equation is chosen is evaluated against this concreteDefLHS node, so in
			// the default case defaultLhsDefLHS's equation runs on a node of another production.
			return ((dcl instanceof DecoratedNode ? ((DecoratedNode)dcl).undecorate() : dcl) instanceof PdefaultLhsDcl ? asDefault : plain).eval(context);
		}
	};
	// A default production declares no modules.
	if (PaspectDefaultProduction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { PaspectDefaultProduction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
	((common.CollectionAttribute) PaspectDefaultProduction.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			return common.ConsCell.nil;
		}
	});
	// ---- end of the block
}


}
