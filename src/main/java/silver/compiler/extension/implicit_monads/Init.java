/*
 * Registers one grammar's attribute slots, equations and productions with shared runtime tables,
 * in three phases: initAllStatics, init and postInit. Each phase sets its own flag and then runs
 * the same phase of every imported grammar, so a grammar reached twice through the import graph is
 * handled once. init records the names of this grammar's slots. After the imported grammars are
 * set up, it installs Lazy equations that let core expression productions (arithmetic, Boolean,
 * if, application, case) handle operands of monadic type, and registers this grammar's terminals
 * and productions. postInit registers attribute occurrences on Expr and pairs productions with
 * core decorator lists, while the static int fields at the end give every attribute and local its
 * slot index.
 */
package silver.compiler.extension.implicit_monads;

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
	 * Guards initAllStatics. It is set before any imported grammar is called and never cleared, so
	 * every later call, from any caller, returns at once.
	 */
	private static boolean preInit = false;
	/**
	 * Same guard for init: once set, neither setupInheritedAttributes nor
	 * initProductionAttributeDefinitions can run again and overwrite the tables they filled.
	 */
	private static boolean init = false;
	/**
	 * Same guard for postInit, which keeps the occurrence registrations and decorator pairings
	 * from being made twice.
	 */
	private static boolean postInit = false;

	/**
	 * Calling a static method of each imported grammar's Init also makes Java initialize that
	 * class if it has not been initialized yet, which runs its static field initializers. In this
	 * class those initializers take slot indexes from counters, so the order of first use decides
	 * which numbers are handed out. The thirteen imported grammars are visited in the same order
	 * in all three phases.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		// The flag goes up before the first imported call. Moving it below them would let a cycle
		// re-enter this method before it is marked done.
		preInit = true;
		silver.compiler.analysis.typechecking.core.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.definition.type.syntax.Init.initAllStatics();
		silver.compiler.extension.patternmatching.Init.initAllStatics();
		silver.compiler.modification.copper.Init.initAllStatics();
		silver.compiler.modification.lambda_fn.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.modification.primitivepattern.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Works in three steps. First it writes name tables for this grammar's slots, then it runs
	 * every imported grammar's init, then it installs this grammar's equations. The last step
	 * writes into equation arrays of productions owned by the core and pattern-matching grammars,
	 * and it starts only after those grammars' init calls have returned.
	 */
	public static void init() {
		if (init) return;
		init = true;
		// Fills the slot name tables and allocates the local inherited-attribute table for
		// ifThen's ec before any imported grammar's init runs.
		setupInheritedAttributes();
		// Imported grammars are initialized in the same fixed order as in initAllStatics.
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.modification.copper.Init.init();
		silver.compiler.modification.lambda_fn.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.modification.primitivepattern.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	/**
	 * For each of the nine attributes this grammar adds to Expr, registers that it occurs on Expr.
	 * It then pairs sixteen of this grammar's productions with decorator lists of core
	 * nonterminals.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		// Imported grammars finish their postInit before this grammar registers anything, so the
		// core grammar's own registrations for Expr come first.
		silver.compiler.analysis.typechecking.core.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.definition.type.syntax.Init.postInit();
		silver.compiler.extension.patternmatching.Init.postInit();
		silver.compiler.modification.copper.Init.postInit();
		silver.compiler.modification.lambda_fn.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.modification.primitivepattern.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Each call pairs the full name of Expr with the full name of the attribute and the slot
		// index taken by the fields at the end. The index must be the same one
		// setupInheritedAttributes used, so that the registered name and the table slot agree.
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:expectedMonad", silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:mDownSubst", silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:mUpSubst", silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:merrors", silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:monadRewritten", silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:monadicNames", silver_compiler_extension_implicit_monads_monadicNames__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:monadicallyUsed", silver_compiler_extension_implicit_monads_monadicallyUsed__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:mtyperep", silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
		RTTIManager.registerOccurs("silver:compiler:definition:core:Expr", "silver:compiler:extension:implicit_monads:notExplicitAttributes", silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr);
		// Five attribute-declaration productions are paired with NAGDcl's decorator list. After
		// them come ifThen with NExpr's list, six equation productions with NProductionStmt's and
		// four declaration-info productions with NAttributeDclInfo's.
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PattributeDclInh_Restricted.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PattributeDclSyn_Implicit.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PattributeDclInh_Implicit.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PattributeDclSyn_Restricted.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PattributeDclSyn_Unrestricted.prodleton);
		// ifThen is the only production paired with NExpr's decorator list.
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PifThen.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PimplicitAttributeDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PimplicitInhAttributeDef.prodleton);
		// The four Dcl productions go with NAttributeDclInfo's list, interleaved with the equation
		// productions that go with NProductionStmt's.
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PimplicitInhDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PimplicitSynAttributeDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PimplicitSynDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PrestrictedAttributeDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PrestrictedInhAttributeDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PrestrictedInhDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NProductionStmt.decorators, PrestrictedSynAttributeDef.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.env.NAttributeDclInfo.decorators, PrestrictedSynDcl.prodleton);
	}

	/**
	 * Writes a full colon-separated name at the slot index held by each matching field at the end
	 * of the class. It covers three inherited and six synthesized slots on NExpr and thirty-four
	 * production locals. An index from count_inh__ON__Expr belongs only in occurs_inh and one from
	 * count_syn__ON__Expr only in occurs_syn, because the two counters run separately and can hand
	 * out equal numbers.
	 */
	private static void setupInheritedAttributes() {
		// expectedMonad took its index from the inherited counter, so it is named in occurs_inh.
		// The three entries of that kind are expectedMonad, mDownSubst and monadicallyUsed.
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:expectedMonad";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:mDownSubst";
		// mUpSubst is the first of six synthesized entries, all written to occurs_syn. Its index
		// may equal an inherited index without clashing, since the two tables are separate arrays.
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:mUpSubst";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:merrors";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:monadRewritten";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_monadicNames__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:monadicNames";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_extension_implicit_monads_monadicallyUsed__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:monadicallyUsed";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:mtyperep";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = "silver:compiler:extension:implicit_monads:notExplicitAttributes";
		// Local indexes are counted per production from 0, so the same number on two productions
		// names two unrelated slots. On attributeDclSyn_Implicit this fwd local is 0 and its fName
		// local is 1.
		silver.compiler.extension.implicit_monads.PattributeDclSyn_Implicit.occurs_local[silver_compiler_extension_implicit_monads_AttributeDefs_sv_120_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Implicit] = "silver:compiler:extension:implicit_monads:attributeDclSyn_Implicit:local:silver:compiler:extension:implicit_monads:AttributeDefs_sv:120:2:fwd";
		silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.occurs_local[silver_compiler_extension_implicit_monads_AttributeDefs_sv_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit] = "silver:compiler:extension:implicit_monads:attributeDclInh_Implicit:local:silver:compiler:extension:implicit_monads:AttributeDefs_sv:fwd";
		silver.compiler.extension.implicit_monads.PattributeDclInh_Restricted.occurs_local[silver_compiler_extension_implicit_monads_AttributeDefs_sv_27_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted] = "silver:compiler:extension:implicit_monads:attributeDclInh_Restricted:local:silver:compiler:extension:implicit_monads:AttributeDefs_sv:27:2:fwd";
		silver.compiler.extension.implicit_monads.PattributeDclSyn_Restricted.occurs_local[silver_compiler_extension_implicit_monads_AttributeDefs_sv_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted] = "silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted:local:silver:compiler:extension:implicit_monads:AttributeDefs_sv:fwd";
		// monadicMatchTypesNames has two locals: subcall at 0 and newName at 1, in the order their
		// index fields are declared.
		silver.compiler.extension.implicit_monads.PmonadicMatchTypesNames.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_167_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = "silver:compiler:extension:implicit_monads:monadicMatchTypesNames:local:silver:compiler:extension:implicit_monads:Case_sv:167:2:subcall";
		silver.compiler.extension.implicit_monads.PmonadicMatchTypesNames.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_174_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = "silver:compiler:extension:implicit_monads:monadicMatchTypesNames:local:silver:compiler:extension:implicit_monads:Case_sv:174:2:newName";
		// The three locals of monadCompileCaseExpr get 0, 1 and 2, in the order compiledGroups,
		// anyEmptyRules, finalStep.
		silver.compiler.extension.implicit_monads.PmonadCompileCaseExpr.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_260_2_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = "silver:compiler:extension:implicit_monads:monadCompileCaseExpr:local:silver:compiler:extension:implicit_monads:Case_sv:260:2:compiledGroups";
		silver.compiler.extension.implicit_monads.PmonadCompileCaseExpr.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_264_2_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = "silver:compiler:extension:implicit_monads:monadCompileCaseExpr:local:silver:compiler:extension:implicit_monads:Case_sv:264:2:anyEmptyRules";
		silver.compiler.extension.implicit_monads.PmonadCompileCaseExpr.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_272_2_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = "silver:compiler:extension:implicit_monads:monadCompileCaseExpr:local:silver:compiler:extension:implicit_monads:Case_sv:272:2:finalStep";
		// monadCompilePatternGroups also has three locals: firstPatt at 0, currentConCase at 1,
		// currentVarCase at 2.
		silver.compiler.extension.implicit_monads.PmonadCompilePatternGroups.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_320_2_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = "silver:compiler:extension:implicit_monads:monadCompilePatternGroups:local:silver:compiler:extension:implicit_monads:Case_sv:320:2:firstPatt";
		silver.compiler.extension.implicit_monads.PmonadCompilePatternGroups.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_336_2_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = "silver:compiler:extension:implicit_monads:monadCompilePatternGroups:local:silver:compiler:extension:implicit_monads:Case_sv:336:2:currentConCase";
		silver.compiler.extension.implicit_monads.PmonadCompilePatternGroups.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_346_2_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = "silver:compiler:extension:implicit_monads:monadCompilePatternGroups:local:silver:compiler:extension:implicit_monads:Case_sv:346:2:currentVarCase";
		// monadAllConCaseTransform follows the same scheme: names at 0, subcase at 1, l at 2.
		silver.compiler.extension.implicit_monads.PmonadAllConCaseTransform.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_367_2_names__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform] = "silver:compiler:extension:implicit_monads:monadAllConCaseTransform:local:silver:compiler:extension:implicit_monads:Case_sv:367:2:names";
		silver.compiler.extension.implicit_monads.PmonadAllConCaseTransform.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform] = "silver:compiler:extension:implicit_monads:monadAllConCaseTransform:local:silver:compiler:extension:implicit_monads:Case_sv:369:2:subcase";
		silver.compiler.extension.implicit_monads.PmonadAllConCaseTransform.occurs_local[silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform] = "silver:compiler:extension:implicit_monads:monadAllConCaseTransform:local:silver:compiler:extension:implicit_monads:Case_sv:381:2:l";
		// Allocates a table for local ec of ifThen, sized by NTypeCheck's count of inherited
		// attributes, to hold equations for ec's own inherited attributes. The array starts empty.
		// init runs this method before initProductionAttributeDefinitions, so the table exists
		// before PifThen's own definitions are installed.
		silver.compiler.extension.implicit_monads.PifThen.localInheritedAttributes[silver_compiler_extension_implicit_monads_Expr_sv_1214_2_ec__ON__silver_compiler_extension_implicit_monads_ifThen] = new Lazy[silver.compiler.analysis.typechecking.core.NTypeCheck.num_inh_attrs];
		silver.compiler.extension.implicit_monads.PifThen.occurs_local[silver_compiler_extension_implicit_monads_Expr_sv_1214_2_ec__ON__silver_compiler_extension_implicit_monads_ifThen] = "silver:compiler:extension:implicit_monads:ifThen:local:silver:compiler:extension:implicit_monads:Expr_sv:1214:2:ec";
		// buildMonadApplicationLambda has params at 0 and body at 1. The equations for both are
		// installed in initProductionAttributeDefinitions.
		silver.compiler.extension.implicit_monads.PbuildMonadApplicationLambda.occurs_local[silver_compiler_extension_implicit_monads_Expr_sv_298_2_params__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda] = "silver:compiler:extension:implicit_monads:buildMonadApplicationLambda:local:silver:compiler:extension:implicit_monads:Expr_sv:298:2:params";
		silver.compiler.extension.implicit_monads.PbuildMonadApplicationLambda.occurs_local[silver_compiler_extension_implicit_monads_Expr_sv_299_2_body__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda] = "silver:compiler:extension:implicit_monads:buildMonadApplicationLambda:local:silver:compiler:extension:implicit_monads:Expr_sv:299:2:body";
		// buildMonadApplicationBody has step at 0 and funapp at 1, and both are computed by
		// MonadCase.
		silver.compiler.extension.implicit_monads.PbuildMonadApplicationBody.occurs_local[silver_compiler_extension_implicit_monads_Expr_sv_361_2_step__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody] = "silver:compiler:extension:implicit_monads:buildMonadApplicationBody:local:silver:compiler:extension:implicit_monads:Expr_sv:361:2:step";
		silver.compiler.extension.implicit_monads.PbuildMonadApplicationBody.occurs_local[silver_compiler_extension_implicit_monads_Expr_sv_366_2_funapp__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody] = "silver:compiler:extension:implicit_monads:buildMonadApplicationBody:local:silver:compiler:extension:implicit_monads:Expr_sv:366:2:funapp";
		// Of the six equation productions named from here on, four have merrors at 0 and fwd at 1.
		// implicitSynAttributeDef and implicitInhAttributeDef have only fwd, at 0.
		silver.compiler.extension.implicit_monads.PrestrictedAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_103_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef] = "silver:compiler:extension:implicit_monads:restrictedAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:103:2:merrors";
		silver.compiler.extension.implicit_monads.PrestrictedAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_117_2_fwd__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef] = "silver:compiler:extension:implicit_monads:restrictedAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:117:2:fwd";
		silver.compiler.extension.implicit_monads.PrestrictedSynAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_181_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef] = "silver:compiler:extension:implicit_monads:restrictedSynAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:181:2:merrors";
		silver.compiler.extension.implicit_monads.PrestrictedSynAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_185_2_fwd__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef] = "silver:compiler:extension:implicit_monads:restrictedSynAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:185:2:fwd";
		silver.compiler.extension.implicit_monads.PrestrictedInhAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_223_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef] = "silver:compiler:extension:implicit_monads:restrictedInhAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:223:2:merrors";
		silver.compiler.extension.implicit_monads.PrestrictedInhAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_227_2_fwd__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef] = "silver:compiler:extension:implicit_monads:restrictedInhAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:227:2:fwd";
		silver.compiler.extension.implicit_monads.PimplicitSynAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_255_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef] = "silver:compiler:extension:implicit_monads:implicitSynAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:255:2:fwd";
		silver.compiler.extension.implicit_monads.PimplicitInhAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_285_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef] = "silver:compiler:extension:implicit_monads:implicitInhAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:285:2:fwd";
		silver.compiler.extension.implicit_monads.PimplicitAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_64_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef] = "silver:compiler:extension:implicit_monads:implicitAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:64:2:merrors";
		silver.compiler.extension.implicit_monads.PimplicitAttributeDef.occurs_local[silver_compiler_extension_implicit_monads_ProductionBody_sv_78_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef] = "silver:compiler:extension:implicit_monads:implicitAttributeDef:local:silver:compiler:extension:implicit_monads:ProductionBody_sv:78:2:fwd";
		// One fName local exists on each of the four attribute-declaration productions. The shared
		// short name does not clash, because each is stored in its own production's occurs_local
		// table.
		silver.compiler.extension.implicit_monads.PattributeDclInh_Restricted.occurs_local[silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted] = "silver:compiler:extension:implicit_monads:attributeDclInh_Restricted:local:silver:compiler:extension:implicit_monads:fName";
		silver.compiler.extension.implicit_monads.PattributeDclSyn_Restricted.occurs_local[silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted] = "silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted:local:silver:compiler:extension:implicit_monads:fName";
		silver.compiler.extension.implicit_monads.PattributeDclSyn_Implicit.occurs_local[silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Implicit] = "silver:compiler:extension:implicit_monads:attributeDclSyn_Implicit:local:silver:compiler:extension:implicit_monads:fName";
		silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.occurs_local[silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit] = "silver:compiler:extension:implicit_monads:attributeDclInh_Implicit:local:silver:compiler:extension:implicit_monads:fName";
	}

	/**
	 * Installs Lazy equations into production and nonterminal tables. Each eval is called with the
	 * decorated node the equation belongs to, and reads children through it. childAsIs yields a
	 * child value, which the casts here rely on; childAsIsLazy is used where a child is only
	 * passed on. The method ends by registering this grammar's keyword terminals and productions,
	 * each production after its own equations.
	 */
	private static void initProductionAttributeDefinitions() {
		// Locals of the monadic application and of the monadic case compilation (see MonadCase).
		PbuildMonadApplicationLambda.localAttributes[silver_compiler_extension_implicit_monads_Expr_sv_298_2_params__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// ctx wraps this production's undecorated node with a null second part, and every
				// invoke call in this body receives it.
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				return PbuildMonadApplicationParams.invoke(ctx, context.childAsIsLazy(0), Integer.valueOf(1), context.childAsIsLazy(2), context.childAsIsLazy(4));
			}
		};
		PbuildMonadApplicationLambda.localAttributes[silver_compiler_extension_implicit_monads_Expr_sv_299_2_body__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Only child 0 is forced here, because its length is needed now. If child 0 is a
				// three-element list, length() gives 3, and PbuildFunArgs is invoked with Integer
				// 3 and child 4. The monad type is read from this node by MonadCase.monadTypeOf.
				return PbuildMonadApplicationBody.invoke(ctx, context.childAsIsLazy(1), PbuildFunArgs.invoke(ctx, Integer.valueOf(((common.ConsCell)context.childAsIs(0)).length()), context.childAsIsLazy(4)), MonadCase.monadTypeOf(context), context.childAsIsLazy(3), context.childAsIsLazy(4));
			}
		};
		PbuildMonadApplicationBody.localAttributes[silver_compiler_extension_implicit_monads_Expr_sv_361_2_step__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// step is computed wholly by MonadCase.bindStep from the decorated node, which
				// gives that helper access to every child and attribute of
				// buildMonadApplicationBody.
				return MonadCase.bindStep(context);
			}
		};
		PbuildMonadApplicationBody.localAttributes[silver_compiler_extension_implicit_monads_Expr_sv_366_2_funapp__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// funapp is delegated the same way. step and funapp are separate locals, so
				// neither equation forces the other here.
				return MonadCase.funApp(context);
			}
		};
		PmonadicMatchTypesNames.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_167_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// subcall hands the whole node to MonadCase.matchTypesNamesRest.
				return MonadCase.matchTypesNamesRest(context);
			}
		};
		PmonadicMatchTypesNames.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_174_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Builds a name from a fixed prefix, the child at i_index turned to text, and a
				// number from silver.core.genInt. With child i equal to 2 and genInt returning 17,
				// the local holds "__sv_mcase_2_17".
				return new common.StringCatter("__sv_mcase_" + context.childAsIs(PmonadicMatchTypesNames.i_index) + "_" + silver.core.PgenInt.invoke(ctx));
			}
		};
		PmonadCompileCaseExpr.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_260_2_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// The rules in child 1 are first grouped by the pattern-matching grammar's
				// groupMRules, and that grouped list takes child 1's place in the call to
				// monadCompilePatternGroups. Children 0 and 2 through 5 are passed on in their own
				// positions.
				return PmonadCompilePatternGroups.invoke(ctx, context.childAsIsLazy(0), silver.compiler.extension.patternmatching.PgroupMRules.invoke(ctx, context.childAsIsLazy(1)), context.childAsIsLazy(2), context.childAsIsLazy(3), context.childAsIsLazy(4), context.childAsIsLazy(5));
			}
		};
		PmonadCompileCaseExpr.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_264_2_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Child 1 is forced and must be a ConsCell. The boolean from anyEmptyRule is boxed
				// with Boolean.valueOf because a local holds an Object.
				return Boolean.valueOf(MonadCase.anyEmptyRule((common.ConsCell)context.childAsIs(1)));
			}
		};
		PmonadCompileCaseExpr.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_272_2_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// finalStep reads the same ungrouped list as anyEmptyRules, not the grouped one
				// used by compiledGroups.
				return MonadCase.firstEmptyRuleExpr((common.ConsCell)context.childAsIs(1));
			}
		};
		PmonadCompilePatternGroups.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_320_2_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Takes the first element of the first list in child 1, so this local may only be
				// demanded when child 1 is a non-empty list whose first element is itself a
				// non-empty list.
				return MonadCase.headPattern(((common.ConsCell)((common.ConsCell)context.childAsIs(1)).head()).head());
			}
		};
		PmonadCompilePatternGroups.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_336_2_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// currentConCase and currentVarCase are separate locals, each built by MonadCase
				// from the whole node.
				return MonadCase.conCase(context);
			}
		};
		PmonadCompilePatternGroups.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_346_2_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// varCase receives the same node that conCase does above.
				return MonadCase.varCase(context);
			}
		};
		PmonadAllConCaseTransform.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_367_2_names__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// names and subcase of monadAllConCaseTransform come from MonadCase.subNames and
				// MonadCase.subCase, each given the whole node.
				return MonadCase.subNames(context);
			}
		};
		PmonadAllConCaseTransform.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				return MonadCase.subCase(context);
			}
		};
		PmonadAllConCaseTransform.localAttributes[silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Reads the location annotation of the first element of child mrs. The head is
				// demanded through Util.demand and then cast to Alocation to reach the annotation,
				// so mrs must be non-empty whenever l is demanded.
				return ((silver.core.Alocation)common.Util.demand(((common.ConsCell)context.childAsIs(PmonadAllConCaseTransform.i_mrs)).head())).getAnno_silver_core_location();
			}
		};
		// An expression that is not monad-aware: no monad errors of its own, its monadic type is its type, it rewrites to itself, it names no monadic names and no explicit attributes, and it passes the substitution through.
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// ConsCell.nil is a static field, so every expression relying on this default
				// returns the same empty-list object rather than a new one.
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_monadicNames__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The empty default for monadicNames follows the same pattern as merrors above.
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Reads the core grammar's typerep of the same node by its slot index in
				// silver.compiler.definition.core.Init, so for such an expression mtyperep and
				// typerep are one value.
				return context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
			}
		};
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// undecorate returns this node's undecorated tree, so the rewritten form is that
				// same tree. Its children's own monadRewritten values are not used by this
				// default.
				return context.undecorate();
			}
		};
		silver.compiler.definition.core.NExpr.defaultSynthesizedAttributes[silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Returns the inherited mDownSubst as mUpSubst, so a substitution sent down into
				// such an expression comes back up unchanged.
				return context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
		};
		// plus, minus: an operand of a monadic type is bound and the result returned in its monad.
		silver.compiler.definition.core.Pplus.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// For plus, both operand indexes go to MonadExpr.mtyperep with the node. The other
				// arithmetic entries and ++ below follow the same pattern with their own
				// production's indexes.
				return MonadExpr.mtyperep(context, silver.compiler.definition.core.Pplus.i_e1, silver.compiler.definition.core.Pplus.i_e2);
			}
		};
		silver.compiler.definition.core.Pplus.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// MonadExpr.rewritten gets both operand indexes and a Rebuild callback. The
				// callback lets one helper serve every binary operator, because it alone knows
				// which production to build from the two rewritten operands and the location.
				return MonadExpr.rewritten(context, silver.compiler.definition.core.Pplus.i_e1, silver.compiler.definition.core.Pplus.i_e2, new MonadExpr.Rebuild() {
					public Object make(final Object e1, final Object e2, final Object loc) {
						// A new TPlus_t token with lexeme "+" is made because Pplus takes its
						// operator token as a child. The token needs a demanded NLocation, while
						// loc itself is handed to Pplus as it arrived.
						return new silver.compiler.definition.core.Pplus(e1, new silver.compiler.definition.core.TPlus_t(new common.StringCatter("+"), (silver.core.NLocation) common.Util.demand(loc)), e2, loc);
					}
				});
			}
		};
		silver.compiler.definition.core.Pminus.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.mtyperep(context, silver.compiler.definition.core.Pminus.i_e1, silver.compiler.definition.core.Pminus.i_e2);
			}
		};
		silver.compiler.definition.core.Pminus.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.rewritten(context, silver.compiler.definition.core.Pminus.i_e1, silver.compiler.definition.core.Pminus.i_e2, new MonadExpr.Rebuild() {
					public Object make(final Object e1, final Object e2, final Object loc) {
						// Operands come back as e1 then e2, so the rewritten form of a - b keeps a
						// on the left. Swapping them in the callback would change the value
						// computed.
						return new silver.compiler.definition.core.Pminus(e1, new silver.compiler.definition.core.TMinus_t(new common.StringCatter("-"), (silver.core.NLocation) common.Util.demand(loc)), e2, loc);
					}
				});
			}
		};
		// multiply, divide, modulus, ++: as plus and minus.
		silver.compiler.definition.core.Pmultiply.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.mtyperep(context, silver.compiler.definition.core.Pmultiply.i_e1, silver.compiler.definition.core.Pmultiply.i_e2);
			}
		};
		silver.compiler.definition.core.Pmultiply.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.rewritten(context, silver.compiler.definition.core.Pmultiply.i_e1, silver.compiler.definition.core.Pmultiply.i_e2, new MonadExpr.Rebuild() {
					public Object make(final Object e1, final Object e2, final Object loc) {
						// The lexeme "*" and the production built must match the production whose
						// table this is. A callback from another operator placed here would turn a
						// product into that operator.
						return new silver.compiler.definition.core.Pmultiply(e1, new silver.compiler.definition.core.TMultiply_t(new common.StringCatter("*"), (silver.core.NLocation) common.Util.demand(loc)), e2, loc);
					}
				});
			}
		};
		silver.compiler.definition.core.Pdivide.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.mtyperep(context, silver.compiler.definition.core.Pdivide.i_e1, silver.compiler.definition.core.Pdivide.i_e2);
			}
		};
		silver.compiler.definition.core.Pdivide.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.rewritten(context, silver.compiler.definition.core.Pdivide.i_e1, silver.compiler.definition.core.Pdivide.i_e2, new MonadExpr.Rebuild() {
					public Object make(final Object e1, final Object e2, final Object loc) {
						// Division keeps operand order as minus does; only the token and the
						// production differ.
						return new silver.compiler.definition.core.Pdivide(e1, new silver.compiler.definition.core.TDivide_t(new common.StringCatter("/"), (silver.core.NLocation) common.Util.demand(loc)), e2, loc);
					}
				});
			}
		};
		silver.compiler.definition.core.Pmodulus.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.mtyperep(context, silver.compiler.definition.core.Pmodulus.i_e1, silver.compiler.definition.core.Pmodulus.i_e2);
			}
		};
		silver.compiler.definition.core.Pmodulus.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.rewritten(context, silver.compiler.definition.core.Pmodulus.i_e1, silver.compiler.definition.core.Pmodulus.i_e2, new MonadExpr.Rebuild() {
					public Object make(final Object e1, final Object e2, final Object loc) {
						// Modulus uses the same shape with TModulus_t and lexeme "%".
						return new silver.compiler.definition.core.Pmodulus(e1, new silver.compiler.definition.core.TModulus_t(new common.StringCatter("%"), (silver.core.NLocation) common.Util.demand(loc)), e2, loc);
					}
				});
			}
		};
		silver.compiler.definition.core.PplusPlus.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.mtyperep(context, silver.compiler.definition.core.PplusPlus.i_e1, silver.compiler.definition.core.PplusPlus.i_e2);
			}
		};
		silver.compiler.definition.core.PplusPlus.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.rewritten(context, silver.compiler.definition.core.PplusPlus.i_e1, silver.compiler.definition.core.PplusPlus.i_e2, new MonadExpr.Rebuild() {
					public Object make(final Object e1, final Object e2, final Object loc) {
						// ++ uses the same two-child shape and the indexes i_e1 and i_e2. Its
						// rebuilt token carries the two-character lexeme "++".
						return new silver.compiler.definition.core.PplusPlus(e1, new silver.compiler.definition.core.TPlusPlus_t(new common.StringCatter("++"), (silver.core.NLocation) common.Util.demand(loc)), e2, loc);
					}
				});
			}
		};
		// and, or, not: the operands of a monadic type are bound and the Boolean returned in their monad.
		silver.compiler.definition.core.Pand.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Unlike the arithmetic entries, and passes its operands as an int array together
				// with a result type. That type is the core typerep of this node itself.
				return MonadExpr.mtyperepOver(context, new int[] {silver.compiler.definition.core.Pand.i_e1, silver.compiler.definition.core.Pand.i_e2}, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
			}
		};
		silver.compiler.definition.core.Pand.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.rewritten(context, silver.compiler.definition.core.Pand.i_e1, silver.compiler.definition.core.Pand.i_e2, new MonadExpr.Rebuild() {
					public Object make(final Object e1, final Object e2, final Object loc) {
						// The rebuilt token carries "&&"; the rest mirrors the arithmetic
						// rebuilds.
						return new silver.compiler.definition.core.Pand(e1, new silver.compiler.definition.core.TAnd_t(new common.StringCatter("&&"), (silver.core.NLocation) common.Util.demand(loc)), e2, loc);
					}
				});
			}
		};
		silver.compiler.definition.core.Por.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// or mirrors and, with Por's two children and its own typerep as the result type.
				return MonadExpr.mtyperepOver(context, new int[] {silver.compiler.definition.core.Por.i_e1, silver.compiler.definition.core.Por.i_e2}, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
			}
		};
		silver.compiler.definition.core.Por.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.rewritten(context, silver.compiler.definition.core.Por.i_e1, silver.compiler.definition.core.Por.i_e2, new MonadExpr.Rebuild() {
					public Object make(final Object e1, final Object e2, final Object loc) {
						return new silver.compiler.definition.core.Por(e1, new silver.compiler.definition.core.TOr_t(new common.StringCatter("||"), (silver.core.NLocation) common.Util.demand(loc)), e2, loc);
					}
				});
			}
		};
		silver.compiler.definition.core.Pnot.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// not has a single operand, so the array holds only i_e. mtyperepOver is used here
				// with both one and two children.
				return MonadExpr.mtyperepOver(context, new int[] {silver.compiler.definition.core.Pnot.i_e}, context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
			}
		};
		silver.compiler.definition.core.Pnot.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// rewrittenAll takes an index array and a RebuildAll callback that receives the
				// rewritten children as an array in the same order, so es[0] is the rewritten
				// child at i_e.
				return MonadExpr.rewrittenAll(context, new int[] {silver.compiler.definition.core.Pnot.i_e}, new MonadExpr.RebuildAll() {
					public Object make(final Object[] es, final Object loc) {
						// Pnot's constructor takes the token first and the operand second. In the
						// binary productions the token sits between the two operands.
						return new silver.compiler.definition.core.Pnot(new silver.compiler.definition.core.TNot_t(new common.StringCatter("!"), (silver.core.NLocation) common.Util.demand(loc)), es[0], loc);
					}
				});
			}
		};
		// if-then-else: a monadic condition is bound; a plain branch is returned in the monad of a monadic other one.
		silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// if-then-else hands its three child indexes, in i_e1, i_e2, i_e3 order, to
				// MonadExpr.ifMtyperep.
				return MonadExpr.ifMtyperep(context, silver.compiler.definition.core.PifThenElse.i_e1, silver.compiler.definition.core.PifThenElse.i_e2, silver.compiler.definition.core.PifThenElse.i_e3);
			}
		};
		silver.compiler.definition.core.PifThenElse.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Rewriting uses a helper of its own because MonadExpr.rewritten, as called above,
				// takes two operand indexes and a two-operand rebuild.
				return MonadExpr.ifRewritten(context, silver.compiler.definition.core.PifThenElse.i_e1, silver.compiler.definition.core.PifThenElse.i_e2, silver.compiler.definition.core.PifThenElse.i_e3);
			}
		};
		// application f(e1, ..., en) (and the comparisons, which forward to one): an argument of a monadic type for a parameter that is not is bound.
		silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Only the node is passed; MonadExpr.applicationMtyperep reads the function and
				// its arguments from it.
				return MonadExpr.applicationMtyperep(context);
			}
		};
		silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.applicationRewritten(context);
			}
		};
		// case: values matched of the expected monad are bound (monadicMatchTypesNames) and the rules compiled on the names bound (monadCompileCaseExpr).
		silver.compiler.extension.patternmatching.PcaseExpr.synthesizedAttributes[silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadCase.caseMtyperep(context);
			}
		};
		silver.compiler.extension.patternmatching.PcaseExpr.synthesizedAttributes[silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadCase.caseRewritten(context);
			}
		};
		// Their operands get the expected monad and substitution, and are monadically used when bound.
		MonadExpr.passInherited(silver.compiler.definition.core.Pplus.childInheritedAttributes, silver.compiler.definition.core.Pplus.i_e1, silver.compiler.definition.core.Pplus.i_e2);
		MonadExpr.passInherited(silver.compiler.definition.core.Pminus.childInheritedAttributes, silver.compiler.definition.core.Pminus.i_e1, silver.compiler.definition.core.Pminus.i_e2);
		MonadExpr.passInherited(silver.compiler.definition.core.Pmultiply.childInheritedAttributes, silver.compiler.definition.core.Pmultiply.i_e1, silver.compiler.definition.core.Pmultiply.i_e2);
		MonadExpr.passInherited(silver.compiler.definition.core.Pdivide.childInheritedAttributes, silver.compiler.definition.core.Pdivide.i_e1, silver.compiler.definition.core.Pdivide.i_e2);
		MonadExpr.passInherited(silver.compiler.definition.core.Pmodulus.childInheritedAttributes, silver.compiler.definition.core.Pmodulus.i_e1, silver.compiler.definition.core.Pmodulus.i_e2);
		MonadExpr.passInherited(silver.compiler.definition.core.PplusPlus.childInheritedAttributes, silver.compiler.definition.core.PplusPlus.i_e1, silver.compiler.definition.core.PplusPlus.i_e2);
		MonadExpr.passInherited(silver.compiler.definition.core.Pand.childInheritedAttributes, silver.compiler.definition.core.Pand.i_e1, silver.compiler.definition.core.Pand.i_e2);
		MonadExpr.passInherited(silver.compiler.definition.core.Por.childInheritedAttributes, silver.compiler.definition.core.Por.i_e1, silver.compiler.definition.core.Por.i_e2);
		MonadExpr.passInherited(silver.compiler.definition.core.Pnot.childInheritedAttributes, silver.compiler.definition.core.Pnot.i_e);
		MonadExpr.passInherited(silver.compiler.definition.core.PifThenElse.childInheritedAttributes, silver.compiler.definition.core.PifThenElse.i_e1, silver.compiler.definition.core.PifThenElse.i_e2, silver.compiler.definition.core.PifThenElse.i_e3);
		// For application only the function child i_e is listed here.
		MonadExpr.passInherited(silver.compiler.definition.core.PapplicationExpr.childInheritedAttributes, silver.compiler.definition.core.PapplicationExpr.i_e);
		// An access of an implicit attribute names it, for the check of restricted equations (buildExplicitAttrErrors); the expressions above pass on their operands'.
		silver.compiler.definition.core.PsynDecoratedAccessHandler.synthesizedAttributes[silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// An access reads its q child. The syn and inh access handlers share one helper
				// and differ only in which production's index is passed.
				return MonadExpr.accessNotExplicit(context, silver.compiler.definition.core.PsynDecoratedAccessHandler.i_q);
			}
		};
		silver.compiler.definition.core.PinhDecoratedAccessHandler.synthesizedAttributes[silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.accessNotExplicit(context, silver.compiler.definition.core.PinhDecoratedAccessHandler.i_q);
			}
		};
		// The child lists match the passInherited calls above, apart from application. Each
		// operand that receives the monadic inherited attributes therefore also reports its
		// accesses upward.
		MonadExpr.passNotExplicit(silver.compiler.definition.core.Pplus.synthesizedAttributes, silver.compiler.definition.core.Pplus.i_e1, silver.compiler.definition.core.Pplus.i_e2);
		MonadExpr.passNotExplicit(silver.compiler.definition.core.Pminus.synthesizedAttributes, silver.compiler.definition.core.Pminus.i_e1, silver.compiler.definition.core.Pminus.i_e2);
		MonadExpr.passNotExplicit(silver.compiler.definition.core.Pmultiply.synthesizedAttributes, silver.compiler.definition.core.Pmultiply.i_e1, silver.compiler.definition.core.Pmultiply.i_e2);
		MonadExpr.passNotExplicit(silver.compiler.definition.core.Pdivide.synthesizedAttributes, silver.compiler.definition.core.Pdivide.i_e1, silver.compiler.definition.core.Pdivide.i_e2);
		MonadExpr.passNotExplicit(silver.compiler.definition.core.Pmodulus.synthesizedAttributes, silver.compiler.definition.core.Pmodulus.i_e1, silver.compiler.definition.core.Pmodulus.i_e2);
		MonadExpr.passNotExplicit(silver.compiler.definition.core.PplusPlus.synthesizedAttributes, silver.compiler.definition.core.PplusPlus.i_e1, silver.compiler.definition.core.PplusPlus.i_e2);
		MonadExpr.passNotExplicit(silver.compiler.definition.core.Pand.synthesizedAttributes, silver.compiler.definition.core.Pand.i_e1, silver.compiler.definition.core.Pand.i_e2);
		MonadExpr.passNotExplicit(silver.compiler.definition.core.Por.synthesizedAttributes, silver.compiler.definition.core.Por.i_e1, silver.compiler.definition.core.Por.i_e2);
		MonadExpr.passNotExplicit(silver.compiler.definition.core.Pnot.synthesizedAttributes, silver.compiler.definition.core.Pnot.i_e);
		MonadExpr.passNotExplicit(silver.compiler.definition.core.PifThenElse.synthesizedAttributes, silver.compiler.definition.core.PifThenElse.i_e1, silver.compiler.definition.core.PifThenElse.i_e2, silver.compiler.definition.core.PifThenElse.i_e3);
		// Application is not given to passNotExplicit. Like its mtyperep and monadRewritten, its
		// notExplicitAttributes is computed by a MonadExpr helper from the node itself.
		silver.compiler.definition.core.PapplicationExpr.synthesizedAttributes[silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				return MonadExpr.applicationNotExplicit(context);
			}
		};
		// The three keyword terminals are registered before any of this grammar's productions.
		RTTIManager.registerTerminal(TImplicit_kwd.terminalton);
		RTTIManager.registerTerminal(TRestricted_kwd.terminalton);
		RTTIManager.registerTerminal(TUnrestricted_kwd.terminalton);
		// These are the same sixteen productions that postInit pairs with decorator lists, here in
		// a different order. Each installs its own equations before it is registered.
		PattributeDclInh_Restricted.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclInh_Restricted.prodleton);
		PattributeDclSyn_Implicit.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclSyn_Implicit.prodleton);
		PattributeDclInh_Implicit.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclInh_Implicit.prodleton);
		PattributeDclSyn_Restricted.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclSyn_Restricted.prodleton);
		PattributeDclSyn_Unrestricted.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PattributeDclSyn_Unrestricted.prodleton);
		// ifThen's definitions are installed after its local ec table was allocated, because init
		// runs setupInheritedAttributes first.
		PifThen.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PifThen.prodleton);
		PimplicitAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimplicitAttributeDef.prodleton);
		PimplicitInhAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimplicitInhAttributeDef.prodleton);
		PimplicitSynAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimplicitSynAttributeDef.prodleton);
		PrestrictedAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrestrictedAttributeDef.prodleton);
		PrestrictedInhAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrestrictedInhAttributeDef.prodleton);
		PrestrictedSynAttributeDef.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrestrictedSynAttributeDef.prodleton);
		PimplicitInhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimplicitInhDcl.prodleton);
		PimplicitSynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PimplicitSynDcl.prodleton);
		PrestrictedInhDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrestrictedInhDcl.prodleton);
		PrestrictedSynDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrestrictedSynDcl.prodleton);
	}

	/**
	 * Per-production local counters. They must stay declared above the index fields that increment
	 * them: Java runs static initializers in text order, so a counter declared below would be set
	 * back to 0 after the increments, although the indexes were already handed out.
	 */
	public static int count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Implicit = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Unrestricted = 0;
	/**
	 * Counters of productions that declare no locals here, such as buildApplication or
	 * attributeDclSyn_Unrestricted, stay at 0.
	 */
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildApplication = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildApplicationReverseArgs = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildExplicitAttrErrors = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildFunArgs = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildLambda = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationParams = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_dropDecorated = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_ifThen = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitInhDcl = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitInhDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitSynDcl = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_implicitSynDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_isError = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_isMonad = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_isMonadFail = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadBind = 0;
	/**
	 * monadCompileCaseExpr ends at 3 after its three locals take 0, 1 and 2. Each counter ends
	 * equal to the number of locals declared for its production below.
	 */
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadFail = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadInnerType = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadOfType = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadPlus = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadReturn = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadToString = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadZero = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadicallyUsedExpr = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_monadsMatch = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhDcl = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynDcl = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynDef = 0;
	public static int count_local__ON__silver_compiler_extension_implicit_monads_tyMatch = 0;

	/**
	 * Expr slots come from counters in the core grammar's Init, and referencing them makes Java
	 * initialize that class first. If the inherited counter stands at n when this class
	 * initializes, expectedMonad gets n, mDownSubst n+1 and monadicallyUsed n+2. Code must
	 * therefore refer to these fields and never to a fixed number.
	 */
	public static final int silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	/**
	 * The six synthesized slots take consecutive values from count_syn__ON__Expr in declaration
	 * order: mUpSubst, merrors, monadRewritten, monadicNames, mtyperep, notExplicitAttributes.
	 * With the counter at m, they get m through m+5.
	 */
	public static final int silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_monadicNames__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	/**
	 * monadicallyUsed is declared among the synthesized fields but draws from the inherited
	 * counter, which is why setupInheritedAttributes names it in occurs_inh.
	 */
	public static final int silver_compiler_extension_implicit_monads_monadicallyUsed__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	public static final int silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__Expr++;
	/**
	 * Local indexes draw from this class's per-production counters. Declaration order across the
	 * whole block sets each number, not where a field sits in a group.
	 */
	public static final int silver_compiler_extension_implicit_monads_AttributeDefs_sv_120_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Implicit = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Implicit++;
	public static final int silver_compiler_extension_implicit_monads_AttributeDefs_sv_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit++;
	/**
	 * On attributeDclInh_Restricted this fwd local gets 0; its fName, declared at the end of the
	 * block, gets 1.
	 */
	public static final int silver_compiler_extension_implicit_monads_AttributeDefs_sv_27_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted++;
	public static final int silver_compiler_extension_implicit_monads_AttributeDefs_sv_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_167_2_subcall__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_174_2_newName__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames = count_local__ON__silver_compiler_extension_implicit_monads_monadicMatchTypesNames++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_260_2_compiledGroups__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_264_2_anyEmptyRules__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_272_2_finalStep__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr = count_local__ON__silver_compiler_extension_implicit_monads_monadCompileCaseExpr++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_320_2_firstPatt__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_336_2_currentConCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_346_2_currentVarCase__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups = count_local__ON__silver_compiler_extension_implicit_monads_monadCompilePatternGroups++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_367_2_names__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform = count_local__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_369_2_subcase__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform = count_local__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform++;
	public static final int silver_compiler_extension_implicit_monads_Case_sv_381_2_l__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform = count_local__ON__silver_compiler_extension_implicit_monads_monadAllConCaseTransform++;
	/**
	 * ifThen's only local, ec, gets 0. setupInheritedAttributes stores both its name and its
	 * inherited-attribute table under that index.
	 */
	public static final int silver_compiler_extension_implicit_monads_Expr_sv_1214_2_ec__ON__silver_compiler_extension_implicit_monads_ifThen = count_local__ON__silver_compiler_extension_implicit_monads_ifThen++;
	public static final int silver_compiler_extension_implicit_monads_Expr_sv_298_2_params__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda = count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda++;
	public static final int silver_compiler_extension_implicit_monads_Expr_sv_299_2_body__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda = count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda++;
	public static final int silver_compiler_extension_implicit_monads_Expr_sv_361_2_step__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody = count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody++;
	public static final int silver_compiler_extension_implicit_monads_Expr_sv_366_2_funapp__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody = count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationBody++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_103_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_117_2_fwd__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_restrictedAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_181_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_185_2_fwd__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_223_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_227_2_fwd__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_255_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_285_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_64_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef++;
	public static final int silver_compiler_extension_implicit_monads_ProductionBody_sv_78_2_fwd__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef = count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef++;
	/**
	 * The four fName locals come last, so each takes the index after its production's fwd local: 1
	 * in all four cases.
	 */
	public static final int silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted++;
	public static final int silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted++;
	public static final int silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Implicit = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Implicit++;
	public static final int silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit = count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit++;

	/**
	 * The definition used when the attribute of an equation was not found: an error definition with
	 * no errors of its own, since the failed lookup already reports one. It still takes the left-hand
	 * side, the attribute, the expression and the location.
	 */
	public static final common.Thunk<common.NodeFactory> global_partialDefaultAttributeDef = new common.Thunk<common.NodeFactory>(new common.Thunk.Evaluable<common.NodeFactory>() { public final common.NodeFactory eval() {
		// The Thunk defers building the factory until it is first demanded. Only argument position
		// 0 is fixed, so the resulting factory expects one argument fewer than
		// PerrorAttributeDef's own.
		return silver.compiler.definition.core.PerrorAttributeDef.factory.invokePartial(new int[] { 0 }, new Object[] { common.ConsCell.nil });
	}});
	/**
	 * A class-level DecoratedNode named context. The eval methods above declare a parameter of the
	 * same name, which hides this field inside them, so each reads its own node.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
