/*
 * Registers the rewrite grammar with the attribute-grammar runtime in three phases,
 * initAllStatics, init and postInit, each guarded by a flag and each calling the same phase of its
 * dependencies. Attribute slots are numbered once, when the class initialises, by taking indices
 * from counters, some of them silver.core's. init names the slots, adds decorators, installs and
 * registers this grammar's productions and then writes equations onto silver.core's AST
 * productions. postInit registers every occurrence by name and applies the decorators. The AST
 * equations rebuild a term from its rewritten parts, giving just the new term on success and
 * nothing on failure.
 */
package silver.rewrite;

import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.TopNode;
import common.Util;

import silver.core.NAST;
import silver.core.NASTs;
import silver.core.NNamedAST;
import silver.core.NNamedASTs;
import silver.core.PanyAST;
import silver.core.PbooleanAST;
import silver.core.Pcons;
import silver.core.PconsAST;
import silver.core.PconsNamedAST;
import silver.core.PfloatAST;
import silver.core.PintegerAST;
import silver.core.Pjust;
import silver.core.PlistAST;
import silver.core.PnamedAST;
import silver.core.PnilAST;
import silver.core.PnilNamedAST;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.PstringAST;
import silver.core.PterminalAST;

/**
 * Sets up the term-rewriting grammar: the Strategy, ASTExpr and ASTPattern nonterminals and their
 * productions, and the aspects that give the reflected AST nonterminals of silver.core the
 * attributes strategies are applied through (allResult, someResult, oneResult, the list
 * congruence and the traversal results, and the bindings of named ASTs).
 */
public class Init {
	/**
	 * Each phase flag is set before the phase does any work, so a second call, including one that
	 * cycles back here through a dependency, returns at once and the phase runs only once.
	 */
	private static boolean preInit = false;
	/**
	 * Guards init, so setupInheritedAttributes and the equation installation each run a single
	 * time even if init is reached again.
	 */
	private static boolean init = false;
	private static boolean postInit = false;
	/**
	 * Runs the dependencies' static set-up in a fixed order: silver.core, langutil, langutil.pp,
	 * langutil.reflect, reflect.util. This class's own slot numbers are fixed by its static
	 * initialisers, not by this method.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.langutil.pp.Init.initAllStatics();
		silver.langutil.reflect.Init.initAllStatics();
		silver.reflect.util.Init.initAllStatics();
		initAllStatics();
	}
	public static void init() {
		if (init) return;
		init = true;
		// Comes before the dependencies' init, so the decorators this grammar adds to the
		// silver.core AST nonterminals and the names of its slots are already set when those
		// grammars initialise.
		setupInheritedAttributes();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.langutil.pp.Init.init();
		silver.langutil.reflect.Init.init();
		silver.reflect.util.Init.init();
		init();
		// Runs after every dependency's init. Besides this grammar's own productions, it writes
		// equations into the synthesized and inherited tables of silver.core productions, at the
		// slots taken from silver.core's counters.
		initProductionAttributeDefinitions();
	}
	/**
	 * Occurrences are registered and the autocopy decorators applied to this grammar's productions
	 * only after every dependency has run postInit.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		// Every dependency finishes postInit before anything of this grammar is registered or
		// decorated.
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.langutil.pp.Init.postInit();
		silver.langutil.reflect.Init.postInit();
		silver.reflect.util.Init.postInit();
		postInit();
		// Each call records, under the full nonterminal and attribute names, the slot index fixed
		// at class initialisation. An index only means something within its own table: for
		// Strategy, pp (0) and result (1) are synthesized slots while term (0) is an inherited
		// slot, so the equal numbers do not clash.
		RTTIManager.registerOccurs("silver:rewrite:Strategy", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_Strategy);
		RTTIManager.registerOccurs("silver:rewrite:Strategy", "silver:rewrite:term", silver_rewrite_term__ON__silver_rewrite_Strategy);
		RTTIManager.registerOccurs("silver:rewrite:Strategy", "silver:rewrite:result", silver_rewrite_result__ON__silver_rewrite_Strategy);
		RTTIManager.registerOccurs("silver:rewrite:ASTExpr", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_ASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:ASTExpr", "silver:rewrite:value", silver_rewrite_value__ON__silver_rewrite_ASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:ASTExpr", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_ASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:astExprs", silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:values", silver_rewrite_values__ON__silver_rewrite_ASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:appValues", silver_rewrite_appValues__ON__silver_rewrite_ASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:ASTExprs", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_NamedASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:rewrite:namedValue", silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:rewrite:namedAppValue", silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExpr", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_NamedASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:rewrite:namedValues", silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:rewrite:namedAppValues", silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTExprs", "silver:rewrite:substitutionEnv", silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs);
		RTTIManager.registerOccurs("silver:rewrite:ASTPattern", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_ASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:ASTPattern", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:ASTPattern", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_ASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_ASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:rewrite:astPatterns", silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:ASTPatterns", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPattern", "silver:langutil:pp", silver_langutil_pp__ON__silver_rewrite_NamedASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPattern", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPattern", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPatterns", "silver:langutil:pps", silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPatterns", "silver:rewrite:matchWith", silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns);
		RTTIManager.registerOccurs("silver:rewrite:NamedASTPatterns", "silver:rewrite:substitution", silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns);
		// These occurrences are added by this grammar to nonterminals declared in silver.core;
		// their indices come from silver.core's shared counters, so their values depend on how
		// many slots had already been handed out.
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:givenStrategy", silver_rewrite_givenStrategy__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:allResult", silver_rewrite_allResult__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:someResult", silver_rewrite_someResult__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:oneResult", silver_rewrite_oneResult__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:headStrategy", silver_rewrite_headStrategy__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:tailStrategy", silver_rewrite_tailStrategy__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:AST", "silver:rewrite:consListCongruenceResult", silver_rewrite_consListCongruenceResult__ON__silver_core_AST);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:rewrite:givenStrategy", silver_rewrite_givenStrategy__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:rewrite:allResult", silver_rewrite_allResult__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:rewrite:someResult", silver_rewrite_someResult__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:rewrite:oneResult", silver_rewrite_oneResult__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:rewrite:childStrategies", silver_rewrite_childStrategies__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:ASTs", "silver:rewrite:traversalResult", silver_rewrite_traversalResult__ON__silver_core_ASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:givenStrategy", silver_rewrite_givenStrategy__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:allResult", silver_rewrite_allResult__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:someResult", silver_rewrite_someResult__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:oneResult", silver_rewrite_oneResult__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:annotationStrategies", silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:traversalResult", silver_rewrite_traversalResult__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:rewrite:bindings", silver_rewrite_bindings__ON__silver_core_NamedASTs);
		RTTIManager.registerOccurs("silver:core:NamedAST", "silver:rewrite:givenStrategy", silver_rewrite_givenStrategy__ON__silver_core_NamedAST);
		RTTIManager.registerOccurs("silver:core:NamedAST", "silver:rewrite:allResult", silver_rewrite_allResult__ON__silver_core_NamedAST);
		RTTIManager.registerOccurs("silver:core:NamedAST", "silver:rewrite:someResult", silver_rewrite_someResult__ON__silver_core_NamedAST);
		RTTIManager.registerOccurs("silver:core:NamedAST", "silver:rewrite:oneResult", silver_rewrite_oneResult__ON__silver_core_NamedAST);
		RTTIManager.registerOccurs("silver:core:NamedAST", "silver:rewrite:annotationStrategies", silver_rewrite_annotationStrategies__ON__silver_core_NamedAST);
		RTTIManager.registerOccurs("silver:core:NamedAST", "silver:rewrite:traversalResult", silver_rewrite_traversalResult__ON__silver_core_NamedAST);
		// Copies the decorators gathered on each nonterminal's list onto each production listed
		// here. setupInheritedAttributes fills part of those lists during init, for example
		// DsubstitutionEnv for the ASTExpr family, so postInit has to run after init for those
		// entries to be included.
		Decorator.applyDecorators(NStrategy.decorators, Pall.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PallBottomUp.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PallTopDown.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PbottomUp.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Pchoice.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PconsListCongruence.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PdownUp.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Pfail.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Pid.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Pinnermost.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PnilListCongruence.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PonceBottomUp.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PonceDownUp.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PonceTopDown.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Pone.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Poutermost.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Prepeat.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Prequire.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PrequireType.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PrewriteRule.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Psequence.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Psome.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PsomeBottomUp.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PsomeDownUp.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PsomeTopDown.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, PtopDown.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Ptraversal.prodleton);
		Decorator.applyDecorators(NStrategy.decorators, Ptry.prodleton);
		// Every ASTExpr production receives NASTExpr's decorator list, which holds
		// DsubstitutionEnv added during init, so substitutionEnv reaches child expressions through
		// the decorator.
		Decorator.applyDecorators(NASTExpr.decorators, PandASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PanyASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PapplyASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PbooleanASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PconsListASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PdivideASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PeqeqASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PfloatASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PgtASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PintegerASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PletASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PlistASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PltASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PmissingArgASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PmodulusASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PmultiplyASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PneqASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PnilListASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PnotASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PnoteAttachmentASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PorASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PplusASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PprodCallASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PrewriteASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PstringASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PterminalASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PtoBooleanASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PtoStringASTExpr.prodleton);
		Decorator.applyDecorators(NASTExpr.decorators, PvarASTExpr.prodleton);
		// ASTExprs, NamedASTExpr and NamedASTExprs got DsubstitutionEnv too, so the environment
		// passes through argument lists and named arguments as well.
		Decorator.applyDecorators(NASTExprs.decorators, PconsASTExpr.prodleton);
		Decorator.applyDecorators(NASTExprs.decorators, PnilASTExpr.prodleton);
		Decorator.applyDecorators(NNamedASTExpr.decorators, PnamedASTExpr.prodleton);
		Decorator.applyDecorators(NNamedASTExprs.decorators, PconsNamedASTExpr.prodleton);
		Decorator.applyDecorators(NNamedASTExprs.decorators, PnilNamedASTExpr.prodleton);
		// setupInheritedAttributes adds no decorator to the pattern nonterminals, unlike the
		// expression ones.
		Decorator.applyDecorators(NASTPattern.decorators, PbooleanASTPattern.prodleton);
		Decorator.applyDecorators(NASTPattern.decorators, PconsListASTPattern.prodleton);
		Decorator.applyDecorators(NASTPattern.decorators, PfloatASTPattern.prodleton);
		Decorator.applyDecorators(NASTPattern.decorators, PlistASTPattern.prodleton);
		Decorator.applyDecorators(NASTPattern.decorators, PnilListASTPattern.prodleton);
		Decorator.applyDecorators(NASTPattern.decorators, PprodCallASTPattern.prodleton);
		Decorator.applyDecorators(NASTPattern.decorators, PstringASTPattern.prodleton);
		Decorator.applyDecorators(NASTPattern.decorators, PvarASTPattern.prodleton);
		Decorator.applyDecorators(NASTPattern.decorators, PwildASTPattern.prodleton);
		Decorator.applyDecorators(NASTPatterns.decorators, PconsASTPattern.prodleton);
		Decorator.applyDecorators(NASTPatterns.decorators, PnilASTPattern.prodleton);
		Decorator.applyDecorators(NNamedASTPattern.decorators, PnamedASTPattern.prodleton);
		Decorator.applyDecorators(NNamedASTPatterns.decorators, PconsNamedASTPattern.prodleton);
		Decorator.applyDecorators(NNamedASTPatterns.decorators, PnilNamedASTPattern.prodleton);
	}

	/**
	 * Names every slot this grammar adds, adds the autocopy decorators of givenStrategy,
	 * childStrategies, annotationStrategies and substitutionEnv, and sizes the inherited tables of
	 * the locals. Runs once, before any dependency's init.
	 */
	private static void setupInheritedAttributes() {
		// occurs_syn and occurs_inh map a slot index back to the attribute's full name;
		// synthesized and inherited slots are numbered separately, which is why pp and result go
		// into occurs_syn and term into occurs_inh.
		NStrategy.occurs_syn[silver_langutil_pp__ON__silver_rewrite_Strategy] = "silver:langutil:pp";
		NStrategy.occurs_inh[silver_rewrite_term__ON__silver_rewrite_Strategy] = "silver:rewrite:term";
		NStrategy.occurs_syn[silver_rewrite_result__ON__silver_rewrite_Strategy] = "silver:rewrite:result";
		NASTExpr.occurs_syn[silver_langutil_pp__ON__silver_rewrite_ASTExpr] = "silver:langutil:pp";
		NASTExpr.occurs_syn[silver_rewrite_value__ON__silver_rewrite_ASTExpr] = "silver:rewrite:value";
		NASTExpr.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = "silver:rewrite:substitutionEnv";
		// Decorators added to the list here are the ones the applyDecorators calls in postInit
		// later hand to each production of the nonterminal.
		NASTExpr.decorators.add(DsubstitutionEnv.singleton);
		NASTExprs.occurs_syn[silver_langutil_pps__ON__silver_rewrite_ASTExprs] = "silver:langutil:pps";
		NASTExprs.occurs_syn[silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs] = "silver:rewrite:astExprs";
		NASTExprs.occurs_syn[silver_rewrite_values__ON__silver_rewrite_ASTExprs] = "silver:rewrite:values";
		NASTExprs.occurs_syn[silver_rewrite_appValues__ON__silver_rewrite_ASTExprs] = "silver:rewrite:appValues";
		NASTExprs.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs] = "silver:rewrite:substitutionEnv";
		NASTExprs.decorators.add(DsubstitutionEnv.singleton);
		NNamedASTExpr.occurs_syn[silver_langutil_pp__ON__silver_rewrite_NamedASTExpr] = "silver:langutil:pp";
		NNamedASTExpr.occurs_syn[silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:namedValue";
		NNamedASTExpr.occurs_syn[silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:namedAppValue";
		NNamedASTExpr.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr] = "silver:rewrite:substitutionEnv";
		NNamedASTExpr.decorators.add(DsubstitutionEnv.singleton);
		NNamedASTExprs.occurs_syn[silver_langutil_pps__ON__silver_rewrite_NamedASTExprs] = "silver:langutil:pps";
		NNamedASTExprs.occurs_syn[silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:namedValues";
		NNamedASTExprs.occurs_syn[silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:namedAppValues";
		NNamedASTExprs.occurs_inh[silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs] = "silver:rewrite:substitutionEnv";
		NNamedASTExprs.decorators.add(DsubstitutionEnv.singleton);
		NASTPattern.occurs_syn[silver_langutil_pp__ON__silver_rewrite_ASTPattern] = "silver:langutil:pp";
		NASTPattern.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = "silver:rewrite:matchWith";
		NASTPattern.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = "silver:rewrite:substitution";
		NASTPatterns.occurs_syn[silver_langutil_pps__ON__silver_rewrite_ASTPatterns] = "silver:langutil:pps";
		NASTPatterns.occurs_syn[silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:astPatterns";
		NASTPatterns.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:matchWith";
		NASTPatterns.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns] = "silver:rewrite:substitution";
		NNamedASTPattern.occurs_syn[silver_langutil_pp__ON__silver_rewrite_NamedASTPattern] = "silver:langutil:pp";
		NNamedASTPattern.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern] = "silver:rewrite:matchWith";
		NNamedASTPattern.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern] = "silver:rewrite:substitution";
		NNamedASTPatterns.occurs_syn[silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = "silver:langutil:pps";
		NNamedASTPatterns.occurs_inh[silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = "silver:rewrite:matchWith";
		NNamedASTPatterns.occurs_syn[silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = "silver:rewrite:substitution";
		// givenStrategy carries the strategy that the all, some and one equations below apply to
		// immediate subterms. Its decorator is added to AST, ASTs, NamedASTs and NamedAST, so a
		// value set on an AST can reach its child list, its annotation list and each annotation.
		silver.core.NAST.occurs_inh[silver_rewrite_givenStrategy__ON__silver_core_AST] = "silver:rewrite:givenStrategy";
		silver.core.NAST.decorators.add(DgivenStrategy.singleton);
		silver.core.NAST.occurs_syn[silver_rewrite_allResult__ON__silver_core_AST] = "silver:rewrite:allResult";
		silver.core.NAST.occurs_syn[silver_rewrite_someResult__ON__silver_core_AST] = "silver:rewrite:someResult";
		silver.core.NAST.occurs_syn[silver_rewrite_oneResult__ON__silver_core_AST] = "silver:rewrite:oneResult";
		// headStrategy and tailStrategy are read only by the list congruence equation on PlistAST
		// and get no decorator, so they have to be supplied wherever consListCongruenceResult is
		// demanded.
		silver.core.NAST.occurs_inh[silver_rewrite_headStrategy__ON__silver_core_AST] = "silver:rewrite:headStrategy";
		silver.core.NAST.occurs_inh[silver_rewrite_tailStrategy__ON__silver_core_AST] = "silver:rewrite:tailStrategy";
		silver.core.NAST.occurs_syn[silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = "silver:rewrite:consListCongruenceResult";
		silver.core.NASTs.occurs_inh[silver_rewrite_givenStrategy__ON__silver_core_ASTs] = "silver:rewrite:givenStrategy";
		silver.core.NASTs.decorators.add(DgivenStrategy.singleton);
		silver.core.NASTs.occurs_syn[silver_rewrite_allResult__ON__silver_core_ASTs] = "silver:rewrite:allResult";
		silver.core.NASTs.occurs_syn[silver_rewrite_someResult__ON__silver_core_ASTs] = "silver:rewrite:someResult";
		silver.core.NASTs.occurs_syn[silver_rewrite_oneResult__ON__silver_core_ASTs] = "silver:rewrite:oneResult";
		// childStrategies is consumed one entry per list element by traversalResult. Besides the
		// decorator, PconsAST gives its tail child an explicit equation below that drops the head
		// strategy.
		silver.core.NASTs.occurs_inh[silver_rewrite_childStrategies__ON__silver_core_ASTs] = "silver:rewrite:childStrategies";
		silver.core.NASTs.decorators.add(DchildStrategies.singleton);
		silver.core.NASTs.occurs_syn[silver_rewrite_traversalResult__ON__silver_core_ASTs] = "silver:rewrite:traversalResult";
		silver.core.NNamedASTs.occurs_inh[silver_rewrite_givenStrategy__ON__silver_core_NamedASTs] = "silver:rewrite:givenStrategy";
		silver.core.NNamedASTs.decorators.add(DgivenStrategy.singleton);
		silver.core.NNamedASTs.occurs_syn[silver_rewrite_allResult__ON__silver_core_NamedASTs] = "silver:rewrite:allResult";
		silver.core.NNamedASTs.occurs_syn[silver_rewrite_someResult__ON__silver_core_NamedASTs] = "silver:rewrite:someResult";
		silver.core.NNamedASTs.occurs_syn[silver_rewrite_oneResult__ON__silver_core_NamedASTs] = "silver:rewrite:oneResult";
		// annotationStrategies is a list of name and strategy pairs; the decorator on NamedASTs
		// and NamedAST carries the same list to every annotation, where traversalResult looks up
		// the entry for that annotation's name.
		silver.core.NNamedASTs.occurs_inh[silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs] = "silver:rewrite:annotationStrategies";
		silver.core.NNamedASTs.decorators.add(DannotationStrategies.singleton);
		silver.core.NNamedASTs.occurs_syn[silver_rewrite_traversalResult__ON__silver_core_NamedASTs] = "silver:rewrite:traversalResult";
		silver.core.NNamedASTs.occurs_syn[silver_rewrite_bindings__ON__silver_core_NamedASTs] = "silver:rewrite:bindings";
		silver.core.NNamedAST.occurs_inh[silver_rewrite_givenStrategy__ON__silver_core_NamedAST] = "silver:rewrite:givenStrategy";
		silver.core.NNamedAST.decorators.add(DgivenStrategy.singleton);
		silver.core.NNamedAST.occurs_syn[silver_rewrite_allResult__ON__silver_core_NamedAST] = "silver:rewrite:allResult";
		silver.core.NNamedAST.occurs_syn[silver_rewrite_someResult__ON__silver_core_NamedAST] = "silver:rewrite:someResult";
		silver.core.NNamedAST.occurs_syn[silver_rewrite_oneResult__ON__silver_core_NamedAST] = "silver:rewrite:oneResult";
		silver.core.NNamedAST.occurs_inh[silver_rewrite_annotationStrategies__ON__silver_core_NamedAST] = "silver:rewrite:annotationStrategies";
		silver.core.NNamedAST.decorators.add(DannotationStrategies.singleton);
		silver.core.NNamedAST.occurs_syn[silver_rewrite_traversalResult__ON__silver_core_NamedAST] = "silver:rewrite:traversalResult";
		// Locals get their own inherited-attribute tables. The term local of all, some, one and
		// consListCongruence holds an AST, so its table is sized by NAST's inherited count,
		// leaving a place for every AST inherited slot, givenStrategy, headStrategy and
		// tailStrategy included.
		Pall.localInheritedAttributes[silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all] = new Lazy[silver.core.NAST.num_inh_attrs];
		Pall.occurs_local[silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all] = "silver:rewrite:all:local:silver:rewrite:Strategy_sv:58:2:term";
		Psome.localInheritedAttributes[silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some] = new Lazy[silver.core.NAST.num_inh_attrs];
		Psome.occurs_local[silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some] = "silver:rewrite:some:local:silver:rewrite:Strategy_sv:67:2:term";
		Pone.localInheritedAttributes[silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one] = new Lazy[silver.core.NAST.num_inh_attrs];
		Pone.occurs_local[silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one] = "silver:rewrite:one:local:silver:rewrite:Strategy_sv:76:2:term";
		PconsListCongruence.localInheritedAttributes[silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence] = new Lazy[silver.core.NAST.num_inh_attrs];
		PconsListCongruence.occurs_local[silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence] = "silver:rewrite:consListCongruence:local:silver:rewrite:Strategy_sv:100:2:term";
		// The st local of rewriteASTExpr holds a Strategy, so its table is sized by NStrategy's
		// inherited count instead, leaving room for term.
		PrewriteASTExpr.localInheritedAttributes[silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = new Lazy[NStrategy.num_inh_attrs];
		PrewriteASTExpr.occurs_local[silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr] = "silver:rewrite:rewriteASTExpr:local:silver:rewrite:st";
	}

	/**
	 * Nonterminals are registered each before its productions; each production's equations are
	 * installed before it is registered. The aspects on the silver.core AST productions follow.
	 */
	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NStrategy.nonterminalton);
		Pall.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pall.prodleton);
		PallBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallBottomUp.prodleton);
		PallTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PallTopDown.prodleton);
		PbottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbottomUp.prodleton);
		Pchoice.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pchoice.prodleton);
		PconsListCongruence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsListCongruence.prodleton);
		PdownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdownUp.prodleton);
		Pfail.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pfail.prodleton);
		Pid.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pid.prodleton);
		Pinnermost.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pinnermost.prodleton);
		PnilListCongruence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilListCongruence.prodleton);
		PonceBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceBottomUp.prodleton);
		PonceDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceDownUp.prodleton);
		PonceTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PonceTopDown.prodleton);
		Pone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Pone.prodleton);
		Poutermost.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Poutermost.prodleton);
		Prepeat.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Prepeat.prodleton);
		Prequire.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Prequire.prodleton);
		PrequireType.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrequireType.prodleton);
		PrewriteRule.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrewriteRule.prodleton);
		Psequence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Psequence.prodleton);
		Psome.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Psome.prodleton);
		PsomeBottomUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeBottomUp.prodleton);
		PsomeDownUp.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeDownUp.prodleton);
		PsomeTopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsomeTopDown.prodleton);
		PtopDown.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtopDown.prodleton);
		Ptraversal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Ptraversal.prodleton);
		Ptry.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Ptry.prodleton);
		RTTIManager.registerNonterminal(NASTExpr.nonterminalton);
		PandASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PandASTExpr.prodleton);
		PanyASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PanyASTExpr.prodleton);
		PapplyASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PapplyASTExpr.prodleton);
		PbooleanASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbooleanASTExpr.prodleton);
		PconsListASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsListASTExpr.prodleton);
		PdivideASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PdivideASTExpr.prodleton);
		PeqeqASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PeqeqASTExpr.prodleton);
		PfloatASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfloatASTExpr.prodleton);
		PgtASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PgtASTExpr.prodleton);
		PintegerASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PintegerASTExpr.prodleton);
		PletASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PletASTExpr.prodleton);
		PlistASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlistASTExpr.prodleton);
		PltASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PltASTExpr.prodleton);
		PmissingArgASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmissingArgASTExpr.prodleton);
		PmodulusASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmodulusASTExpr.prodleton);
		PmultiplyASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmultiplyASTExpr.prodleton);
		PneqASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PneqASTExpr.prodleton);
		PnilListASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilListASTExpr.prodleton);
		PnotASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnotASTExpr.prodleton);
		PnoteAttachmentASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnoteAttachmentASTExpr.prodleton);
		PorASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PorASTExpr.prodleton);
		PplusASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PplusASTExpr.prodleton);
		PprodCallASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodCallASTExpr.prodleton);
		PrewriteASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PrewriteASTExpr.prodleton);
		PstringASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringASTExpr.prodleton);
		PterminalASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalASTExpr.prodleton);
		PtoBooleanASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoBooleanASTExpr.prodleton);
		PtoStringASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtoStringASTExpr.prodleton);
		PvarASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvarASTExpr.prodleton);
		RTTIManager.registerNonterminal(NASTExprs.nonterminalton);
		PconsASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsASTExpr.prodleton);
		PnilASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilASTExpr.prodleton);
		RTTIManager.registerNonterminal(NNamedASTExpr.nonterminalton);
		PnamedASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedASTExpr.prodleton);
		RTTIManager.registerNonterminal(NNamedASTExprs.nonterminalton);
		PconsNamedASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsNamedASTExpr.prodleton);
		PnilNamedASTExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilNamedASTExpr.prodleton);
		RTTIManager.registerNonterminal(NASTPattern.nonterminalton);
		PbooleanASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbooleanASTPattern.prodleton);
		PconsListASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsListASTPattern.prodleton);
		PfloatASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfloatASTPattern.prodleton);
		PlistASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlistASTPattern.prodleton);
		PnilListASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilListASTPattern.prodleton);
		PprodCallASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodCallASTPattern.prodleton);
		PstringASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringASTPattern.prodleton);
		PvarASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvarASTPattern.prodleton);
		PwildASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwildASTPattern.prodleton);
		RTTIManager.registerNonterminal(NASTPatterns.nonterminalton);
		PconsASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsASTPattern.prodleton);
		PnilASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilASTPattern.prodleton);
		RTTIManager.registerNonterminal(NNamedASTPattern.nonterminalton);
		PnamedASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedASTPattern.prodleton);
		RTTIManager.registerNonterminal(NNamedASTPatterns.nonterminalton);
		PconsNamedASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsNamedASTPattern.prodleton);
		PnilNamedASTPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilNamedASTPattern.prodleton);
		PrewriteWith.initProductionAttributeDefinitions();
		// all(s) applies s to every immediate subterm and fails if any application fails; some(s)
		// applies it to every subterm and fails only if all fail; one(s) applies it to the first
		// subterm, from the left, where it succeeds. Children come before annotations.
		PnonterminalAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Child 1 of PnonterminalAST is the ASTs list of children and child 2 the NamedASTs
			// list of annotations; child 0, the production name, is passed through as is. The
			// children's allResult is demanded first.
			final Node h = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_allResult__ON__silver_core_ASTs);
			if(!(h instanceof Pjust)) return new Pnothing();
			// The annotations are examined only when every child succeeded, so a failing child
			// leaves the annotation strategies unevaluated.
			final Node t = (Node)context.childDecorated(2).synthesized(Init.silver_rewrite_allResult__ON__silver_core_NamedASTs);
			if(!(t instanceof Pjust)) return new Pnothing();
			// Both parts succeeded, so a fresh node is built from the rewritten children and
			// annotations, with an origin made from the undecorated input node. Example: f(a, b)
			// with s turning a into a' and b into b' gives just f(a', b').
			return new Pjust(new PnonterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(0), h.getChild(0), t.getChild(0)));
		}};
		PnonterminalAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Unlike all, both the children and the annotations are always evaluated here, because
			// one success anywhere is enough and every success has to be kept.
			final Node h = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_someResult__ON__silver_core_ASTs);
			final Node t = (Node)context.childDecorated(2).synthesized(Init.silver_rewrite_someResult__ON__silver_core_NamedASTs);
			if(!(h instanceof Pjust) && !(t instanceof Pjust)) return new Pnothing();
			// A part whose result is nothing is rebuilt from its undecorated original, so only the
			// parts where the strategy succeeded change.
			return new Pjust(new PnonterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(0), h instanceof Pjust ? h.getChild(0) : context.childDecorated(1).undecorate(), t instanceof Pjust ? t.getChild(0) : context.childDecorated(2).undecorate()));
		}};
		PnonterminalAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Children are tried first; on success the annotations are reused undecorated and
			// their oneResult is never demanded.
			final Node h = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_oneResult__ON__silver_core_ASTs);
			if(h instanceof Pjust) return new Pjust(new PnonterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(0), h.getChild(0), context.childDecorated(2).undecorate()));
			// Reached only when no child accepted the strategy; the first annotation that does is
			// rewritten, and if none does the whole term fails.
			final Node t = (Node)context.childDecorated(2).synthesized(Init.silver_rewrite_oneResult__ON__silver_core_NamedASTs);
			if(t instanceof Pjust) return new Pjust(new PnonterminalAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(0), context.childDecorated(1).undecorate(), t.getChild(0)));
			return new Pnothing();
		}};
		PlistAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// A list term has one child, its elements as ASTs. The list succeeds exactly when the
			// strategy succeeds on every element, so an empty list succeeds unchanged through
			// PnilAST.
			final Node v = (Node)context.childDecorated(0).synthesized(Init.silver_rewrite_allResult__ON__silver_core_ASTs);
			return v instanceof Pjust ? new Pjust(new PlistAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), v.getChild(0))) : new Pnothing();
		}};
		PlistAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Fails when the strategy fails on every element, and also on the empty list, because
			// PnilAST's someResult is nothing.
			final Node v = (Node)context.childDecorated(0).synthesized(Init.silver_rewrite_someResult__ON__silver_core_ASTs);
			return v instanceof Pjust ? new Pjust(new PlistAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), v.getChild(0))) : new Pnothing();
		}};
		PlistAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Rewrites only the leftmost element the strategy accepts and keeps the rest of the
			// list.
			final Node v = (Node)context.childDecorated(0).synthesized(Init.silver_rewrite_oneResult__ON__silver_core_ASTs);
			return v instanceof Pjust ? new Pjust(new PlistAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), v.getChild(0))) : new Pnothing();
		}};
		// Terminals and primitive values have no subterms: all succeeds unchanged, some and one fail.
		PterminalAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pjust(context.undecorate());
		}};
		PterminalAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PterminalAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PstringAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pjust(context.undecorate());
		}};
		PstringAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PstringAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PintegerAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pjust(context.undecorate());
		}};
		PintegerAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PintegerAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PfloatAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pjust(context.undecorate());
		}};
		PfloatAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PfloatAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PbooleanAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pjust(context.undecorate());
		}};
		PbooleanAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PbooleanAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PanyAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pjust(context.undecorate());
		}};
		PanyAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PanyAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		// The ASTs list carries the strategy itself in givenStrategy. Each cons cell applies it
		// directly to its head element and leaves the tail to the same attribute, so the strategy
		// touches the immediate subterms only, never deeper ones.
		PconsAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The strategy node is decorated afresh with only term supplied, set to the
			// undecorated head, and its result is just the rewritten term or nothing. The head is
			// handled before the tail is looked at.
			final Node h = (Node)((NStrategy)context.inherited(Init.silver_rewrite_givenStrategy__ON__silver_core_ASTs)).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return context.childDecorated(0).undecorate(); }}})).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
			if(!(h instanceof Pjust)) return new Pnothing();
			// The tail is demanded only after the head succeeded, so after the first failure no
			// further element is rewritten.
			final Node t = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_allResult__ON__silver_core_ASTs);
			if(!(t instanceof Pjust)) return new Pnothing();
			// Example: [a, b] with s mapping a to a' and b to b' gives just [b'] from the inner
			// cell, since nil yields just [], so this cell returns just [a', b'].
			return new Pjust(new PconsAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), h.getChild(0), t.getChild(0)));
		}};
		PconsAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The head and the tail are both evaluated, whatever the head gave.
			final Node h = (Node)((NStrategy)context.inherited(Init.silver_rewrite_givenStrategy__ON__silver_core_ASTs)).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return context.childDecorated(0).undecorate(); }}})).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
			final Node t = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_someResult__ON__silver_core_ASTs);
			if(!(h instanceof Pjust) && !(t instanceof Pjust)) return new Pnothing();
			// Example: [a, b] with s failing on a and turning b into b': the inner cell returns
			// just [b'], as its head succeeded though its nil tail gave nothing, so this cell
			// keeps a and returns just [a, b'].
			return new Pjust(new PconsAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), h instanceof Pjust ? h.getChild(0) : context.childDecorated(0).undecorate(), t instanceof Pjust ? t.getChild(0) : context.childDecorated(1).undecorate()));
		}};
		PconsAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The head is tried first; when it succeeds the tail is kept undecorated and its
			// oneResult is never demanded.
			final Node h = (Node)((NStrategy)context.inherited(Init.silver_rewrite_givenStrategy__ON__silver_core_ASTs)).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return context.childDecorated(0).undecorate(); }}})).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
			if(h instanceof Pjust) return new Pjust(new PconsAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), h.getChild(0), context.childDecorated(1).undecorate()));
			final Node t = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_oneResult__ON__silver_core_ASTs);
			// Example: [a, b] with s accepting both gives just [a', b], leaving b as it was; with
			// s accepting neither, the nothing from the nil cell passes up unchanged.
			if(t instanceof Pjust) return new Pjust(new PconsAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childDecorated(0).undecorate(), t.getChild(0)));
			return new Pnothing();
		}};
		// Base cases of the list recursion: the empty list passes all unchanged, while some and
		// one fail because there is no element to succeed on.
		PnilAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pjust(context.undecorate());
		}};
		PnilAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PnilAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		// Annotation lists follow the same pattern as child lists, except that each NamedAST
		// element applies the strategy itself rather than the cons cell doing it. all fails at the
		// first annotation that fails.
		PconsNamedAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final Node h = (Node)context.childDecorated(0).synthesized(Init.silver_rewrite_allResult__ON__silver_core_NamedAST);
			if(!(h instanceof Pjust)) return new Pnothing();
			final Node t = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_allResult__ON__silver_core_NamedASTs);
			if(!(t instanceof Pjust)) return new Pnothing();
			return new Pjust(new PconsNamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), h.getChild(0), t.getChild(0)));
		}};
		PconsNamedAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Both the head annotation and the tail are evaluated; a part that failed is kept as
			// its undecorated original.
			final Node h = (Node)context.childDecorated(0).synthesized(Init.silver_rewrite_someResult__ON__silver_core_NamedAST);
			final Node t = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_someResult__ON__silver_core_NamedASTs);
			if(!(h instanceof Pjust) && !(t instanceof Pjust)) return new Pnothing();
			return new Pjust(new PconsNamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), h instanceof Pjust ? h.getChild(0) : context.childDecorated(0).undecorate(), t instanceof Pjust ? t.getChild(0) : context.childDecorated(1).undecorate()));
		}};
		PconsNamedAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The head annotation is tried first; the tail is rewritten only if the head failed.
			final Node h = (Node)context.childDecorated(0).synthesized(Init.silver_rewrite_oneResult__ON__silver_core_NamedAST);
			if(h instanceof Pjust) return new Pjust(new PconsNamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), h.getChild(0), context.childDecorated(1).undecorate()));
			final Node t = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_oneResult__ON__silver_core_NamedASTs);
			if(t instanceof Pjust) return new Pjust(new PconsNamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childDecorated(0).undecorate(), t.getChild(0)));
			return new Pnothing();
		}};
		// An empty annotation list passes all unchanged and fails some and one, so a term without
		// annotations depends on its children alone for some and one.
		PnilNamedAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pjust(context.undecorate());
		}};
		PnilNamedAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PnilNamedAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		// A named AST applies the strategy to its value, child 1, and keeps its name, child 0, as
		// is. The value is its only subterm, so all, some and one all give the same result here.
		PnamedAST.synthesizedAttributes[Init.silver_rewrite_allResult__ON__silver_core_NamedAST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final Node v = (Node)((NStrategy)context.inherited(Init.silver_rewrite_givenStrategy__ON__silver_core_NamedAST)).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return context.childDecorated(1).undecorate(); }}})).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
			return v instanceof Pjust ? new Pjust(new PnamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(0), v.getChild(0))) : new Pnothing();
		}};
		// The same equation as allResult: with exactly one subterm, succeeding on all of them and
		// on some of them coincide.
		PnamedAST.synthesizedAttributes[Init.silver_rewrite_someResult__ON__silver_core_NamedAST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final Node v = (Node)((NStrategy)context.inherited(Init.silver_rewrite_givenStrategy__ON__silver_core_NamedAST)).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return context.childDecorated(1).undecorate(); }}})).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
			return v instanceof Pjust ? new Pjust(new PnamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(0), v.getChild(0))) : new Pnothing();
		}};
		// The same again for one: the single value is the only subterm the strategy could succeed
		// on.
		PnamedAST.synthesizedAttributes[Init.silver_rewrite_oneResult__ON__silver_core_NamedAST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final Node v = (Node)((NStrategy)context.inherited(Init.silver_rewrite_givenStrategy__ON__silver_core_NamedAST)).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return context.childDecorated(1).undecorate(); }}})).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
			return v instanceof Pjust ? new Pjust(new PnamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(0), v.getChild(0))) : new Pnothing();
		}};
		// The list congruence h :: t applies headStrategy to the head of a non-empty list and tailStrategy
		// to the list of the remaining elements, which must stay a list; any other term fails.
		PlistAST.synthesizedAttributes[Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The list's elements are taken undecorated so the head and the tail can be handed to
			// the two strategies as plain terms.
			final Node vals = (Node)context.childDecorated(0).undecorate();
			// An empty list, PnilAST, fails here, since the congruence needs a head.
			if(!(vals instanceof PconsAST)) return new Pnothing();
			// headStrategy receives the first element; if it fails, tailStrategy is never run.
			final Node h = (Node)((NStrategy)context.inherited(Init.silver_rewrite_headStrategy__ON__silver_core_AST)).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return vals.getChild(0); }}})).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
			if(!(h instanceof Pjust)) return new Pnothing();
			// tailStrategy receives the remaining elements wrapped in a new PlistAST, so it sees a
			// list term of the same kind as the input, one element shorter.
			final Node t = (Node)((NStrategy)context.inherited(Init.silver_rewrite_tailStrategy__ON__silver_core_AST)).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return new PlistAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), vals.getChild(1)); }}})).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
			// The tail result is unwrapped as a list below, so a strategy that turns the tail into
			// a non-list term makes the congruence fail instead of reaching the rebuild.
			if(!(t instanceof Pjust) || !(t.getChild(0) instanceof PlistAST)) return new Pnothing();
			// Example: for [a, b, c], headStrategy gets a and tailStrategy gets [b, c]; if they
			// return a' and [b', c'], the elements inside the latter are consed onto a' to give
			// just [a', b', c'].
			return new Pjust(new PlistAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new PconsAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), h.getChild(0), ((Node)t.getChild(0)).getChild(0))));
		}};
		PnonterminalAST.synthesizedAttributes[Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PterminalAST.synthesizedAttributes[Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PstringAST.synthesizedAttributes[Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PintegerAST.synthesizedAttributes[Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PfloatAST.synthesizedAttributes[Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PbooleanAST.synthesizedAttributes[Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		PanyAST.synthesizedAttributes[Init.silver_rewrite_consListCongruenceResult__ON__silver_core_AST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pnothing();
		}};
		// traversal: the i-th child strategy is applied to the i-th child, and the number of
		// strategies must equal the number of children.
		PconsAST.synthesizedAttributes[Init.silver_rewrite_traversalResult__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Strategies are consumed one per element: running out of strategies while elements
			// remain is a length mismatch and fails.
			final ConsCell strategies = (ConsCell)context.inherited(Init.silver_rewrite_childStrategies__ON__silver_core_ASTs);
			if(strategies.nil()) return new Pnothing();
			// Util.demand forces the first list entry before it is used as a Strategy, which is
			// then applied to the head element.
			final Node h = (Node)((NStrategy)Util.demand(strategies.head())).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return context.childDecorated(0).undecorate(); }}})).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
			if(!(h instanceof Pjust)) return new Pnothing();
			// The tail cell sees the strategy list without its head, through the equation on child
			// 1 below.
			final Node t = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_traversalResult__ON__silver_core_ASTs);
			if(!(t instanceof Pjust)) return new Pnothing();
			return new Pjust(new PconsAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), h.getChild(0), t.getChild(0)));
		}};
		// Overrides the copied-down value for the tail child with the tail of this cell's
		// strategies, keeping the i-th strategy aligned with the i-th element.
		PconsAST.childInheritedAttributes[1][Init.silver_rewrite_childStrategies__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((ConsCell)context.inherited(Init.silver_rewrite_childStrategies__ON__silver_core_ASTs)).tail();
		}};
		// Succeeds only if the strategies ran out together with the elements. Example: two
		// children with three strategies reach nil with one strategy left and fail; with only one
		// strategy, the second cons cell finds the list empty and fails.
		PnilAST.synthesizedAttributes[Init.silver_rewrite_traversalResult__ON__silver_core_ASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ((ConsCell)context.inherited(Init.silver_rewrite_childStrategies__ON__silver_core_ASTs)).nil() ? new Pjust(context.undecorate()) : new Pnothing();
		}};
		// Annotations are rewritten one by one, each deciding on its own whether a strategy
		// applies; the first failure makes the whole list fail.
		PconsNamedAST.synthesizedAttributes[Init.silver_rewrite_traversalResult__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			final Node h = (Node)context.childDecorated(0).synthesized(Init.silver_rewrite_traversalResult__ON__silver_core_NamedAST);
			if(!(h instanceof Pjust)) return new Pnothing();
			final Node t = (Node)context.childDecorated(1).synthesized(Init.silver_rewrite_traversalResult__ON__silver_core_NamedASTs);
			if(!(t instanceof Pjust)) return new Pnothing();
			return new Pjust(new PconsNamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), h.getChild(0), t.getChild(0)));
		}};
		// The empty annotation list always succeeds, so a term without annotations passes the
		// annotation side of traversal unchanged.
		PnilNamedAST.synthesizedAttributes[Init.silver_rewrite_traversalResult__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pjust(context.undecorate());
		}};
		// An annotation with a strategy of its name gets that strategy; one without is kept as it is.
		PnamedAST.synthesizedAttributes[Init.silver_rewrite_traversalResult__ON__silver_core_NamedAST] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Annotations are matched by the string form of their name child.
			final String n = context.childAsIs(0).toString();
			// The first entry whose name matches wins and later entries with the same name are
			// never used; when no entry matches, the loop ends and the annotation is kept.
			for(ConsCell l = (ConsCell)context.inherited(Init.silver_rewrite_annotationStrategies__ON__silver_core_NamedAST); !l.nil(); l = l.tail()) {
				final Node p = (Node)Util.demand(l.head());
				if(!p.getChild(0).toString().equals(n)) continue;
				// The matching entry's child 1 is decorated as the strategy and applied to the
				// annotation's value, child 1 of the named AST.
				final Node v = (Node)((NStrategy)p.getChild(1)).decorate(context, Util.populateInh(NStrategy.num_inh_attrs, new int[] {Init.silver_rewrite_term__ON__silver_rewrite_Strategy}, new Lazy[] {new Lazy() { public final Object eval(final DecoratedNode context) { return context.childDecorated(1).undecorate(); }}})).synthesized(Init.silver_rewrite_result__ON__silver_rewrite_Strategy);
				// A failing strategy fails the annotation rather than keeping its old value.
				// Example: with one entry for the name location, an annotation named location has
				// that strategy applied to its value and fails if the strategy fails.
				return v instanceof Pjust ? new Pjust(new PnamedAST(new OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), context.childAsIsLazy(0), v.getChild(0))) : new Pnothing();
			}
			return new Pjust(context.undecorate());
		}};
		// The bindings are the (name, value) pairs of the named ASTs, in order.
		PconsNamedAST.synthesizedAttributes[Init.silver_rewrite_bindings__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The head is read undecorated; its children 0 and 1 become the name and value of the
			// pair.
			final Node h = (Node)context.childDecorated(0).undecorate();
			// The rest of the list is passed as a lazy synthesized attribute of the tail child, so
			// later pairs are computed only when the list is walked that far.
			return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(h.getChild(0), h.getChild(1)), context.childDecoratedSynthesizedLazy(1, Init.silver_rewrite_bindings__ON__silver_core_NamedASTs));
		}};
		PnilNamedAST.synthesizedAttributes[Init.silver_rewrite_bindings__ON__silver_core_NamedASTs] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}};
	}

	/**
	 * Counters hand out slot indices: each starts at 0 and the static initialisers below increment
	 * it once per attribute or local they number, so after class initialisation it holds how many
	 * slots were taken from it.
	 */
	public static int count_inh__ON__Strategy = 0;
	public static int count_syn__ON__Strategy = 0;
	public static int count_local__ON__silver_rewrite_all = 0;
	public static int count_local__ON__silver_rewrite_allBottomUp = 0;
	public static int count_local__ON__silver_rewrite_allTopDown = 0;
	public static int count_local__ON__silver_rewrite_bottomUp = 0;
	public static int count_local__ON__silver_rewrite_choice = 0;
	public static int count_local__ON__silver_rewrite_consListCongruence = 0;
	public static int count_local__ON__silver_rewrite_downUp = 0;
	public static int count_local__ON__silver_rewrite_fail = 0;
	public static int count_local__ON__silver_rewrite_id = 0;
	public static int count_local__ON__silver_rewrite_innermost = 0;
	public static int count_local__ON__silver_rewrite_nilListCongruence = 0;
	public static int count_local__ON__silver_rewrite_onceBottomUp = 0;
	public static int count_local__ON__silver_rewrite_onceDownUp = 0;
	public static int count_local__ON__silver_rewrite_onceTopDown = 0;
	public static int count_local__ON__silver_rewrite_one = 0;
	public static int count_local__ON__silver_rewrite_outermost = 0;
	public static int count_local__ON__silver_rewrite_repeat = 0;
	public static int count_local__ON__silver_rewrite_require = 0;
	public static int count_local__ON__silver_rewrite_requireType = 0;
	public static int count_local__ON__silver_rewrite_rewriteRule = 0;
	public static int count_local__ON__silver_rewrite_sequence = 0;
	public static int count_local__ON__silver_rewrite_some = 0;
	public static int count_local__ON__silver_rewrite_someBottomUp = 0;
	public static int count_local__ON__silver_rewrite_someDownUp = 0;
	public static int count_local__ON__silver_rewrite_someTopDown = 0;
	public static int count_local__ON__silver_rewrite_topDown = 0;
	public static int count_local__ON__silver_rewrite_traversal = 0;
	public static int count_local__ON__silver_rewrite_try = 0;
	public static int count_inh__ON__ASTExpr = 0;
	public static int count_syn__ON__ASTExpr = 0;
	public static int count_local__ON__silver_rewrite_andASTExpr = 0;
	public static int count_local__ON__silver_rewrite_anyASTExpr = 0;
	public static int count_local__ON__silver_rewrite_applyASTExpr = 0;
	public static int count_local__ON__silver_rewrite_booleanASTExpr = 0;
	public static int count_local__ON__silver_rewrite_consListASTExpr = 0;
	public static int count_local__ON__silver_rewrite_divideASTExpr = 0;
	public static int count_local__ON__silver_rewrite_eqeqASTExpr = 0;
	public static int count_local__ON__silver_rewrite_floatASTExpr = 0;
	public static int count_local__ON__silver_rewrite_gtASTExpr = 0;
	public static int count_local__ON__silver_rewrite_integerASTExpr = 0;
	public static int count_local__ON__silver_rewrite_letASTExpr = 0;
	public static int count_local__ON__silver_rewrite_listASTExpr = 0;
	public static int count_local__ON__silver_rewrite_ltASTExpr = 0;
	public static int count_local__ON__silver_rewrite_missingArgASTExpr = 0;
	public static int count_local__ON__silver_rewrite_modulusASTExpr = 0;
	public static int count_local__ON__silver_rewrite_multiplyASTExpr = 0;
	public static int count_local__ON__silver_rewrite_neqASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilListASTExpr = 0;
	public static int count_local__ON__silver_rewrite_notASTExpr = 0;
	public static int count_local__ON__silver_rewrite_noteAttachmentASTExpr = 0;
	public static int count_local__ON__silver_rewrite_orASTExpr = 0;
	public static int count_local__ON__silver_rewrite_plusASTExpr = 0;
	public static int count_local__ON__silver_rewrite_prodCallASTExpr = 0;
	public static int count_local__ON__silver_rewrite_rewriteASTExpr = 0;
	public static int count_local__ON__silver_rewrite_stringASTExpr = 0;
	public static int count_local__ON__silver_rewrite_terminalASTExpr = 0;
	public static int count_local__ON__silver_rewrite_toBooleanASTExpr = 0;
	public static int count_local__ON__silver_rewrite_toStringASTExpr = 0;
	public static int count_local__ON__silver_rewrite_varASTExpr = 0;
	public static int count_inh__ON__ASTExprs = 0;
	public static int count_syn__ON__ASTExprs = 0;
	public static int count_local__ON__silver_rewrite_consASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilASTExpr = 0;
	public static int count_inh__ON__NamedASTExpr = 0;
	public static int count_syn__ON__NamedASTExpr = 0;
	public static int count_local__ON__silver_rewrite_namedASTExpr = 0;
	public static int count_inh__ON__NamedASTExprs = 0;
	public static int count_syn__ON__NamedASTExprs = 0;
	public static int count_local__ON__silver_rewrite_consNamedASTExpr = 0;
	public static int count_local__ON__silver_rewrite_nilNamedASTExpr = 0;
	public static int count_inh__ON__ASTPattern = 0;
	public static int count_syn__ON__ASTPattern = 0;
	public static int count_local__ON__silver_rewrite_booleanASTPattern = 0;
	public static int count_local__ON__silver_rewrite_consListASTPattern = 0;
	public static int count_local__ON__silver_rewrite_floatASTPattern = 0;
	public static int count_local__ON__silver_rewrite_listASTPattern = 0;
	public static int count_local__ON__silver_rewrite_nilListASTPattern = 0;
	public static int count_local__ON__silver_rewrite_prodCallASTPattern = 0;
	public static int count_local__ON__silver_rewrite_stringASTPattern = 0;
	public static int count_local__ON__silver_rewrite_varASTPattern = 0;
	public static int count_local__ON__silver_rewrite_wildASTPattern = 0;
	public static int count_inh__ON__ASTPatterns = 0;
	public static int count_syn__ON__ASTPatterns = 0;
	public static int count_local__ON__silver_rewrite_consASTPattern = 0;
	public static int count_local__ON__silver_rewrite_nilASTPattern = 0;
	public static int count_inh__ON__NamedASTPattern = 0;
	public static int count_syn__ON__NamedASTPattern = 0;
	public static int count_local__ON__silver_rewrite_namedASTPattern = 0;
	public static int count_inh__ON__NamedASTPatterns = 0;
	public static int count_syn__ON__NamedASTPatterns = 0;
	public static int count_local__ON__silver_rewrite_consNamedASTPattern = 0;
	public static int count_local__ON__silver_rewrite_nilNamedASTPattern = 0;
	/**
	 * No initialiser in this class takes a slot from these five counters.
	 */
	public static int count_local__ON__silver_rewrite_appendASTExprs = 0;
	public static int count_local__ON__silver_rewrite_appendASTPatterns = 0;
	public static int count_local__ON__silver_rewrite_appendNamedASTExprs = 0;
	public static int count_local__ON__silver_rewrite_appendNamedASTPatterns = 0;
	public static int count_local__ON__silver_rewrite_rewriteWith = 0;
	/**
	 * Slots are taken from the counters in declaration order when this class initialises; the
	 * counters of the silver.core nonterminals are shared with every grammar adding to them.
	 */
	public static final int silver_langutil_pp__ON__silver_rewrite_Strategy = count_syn__ON__Strategy++;
	/**
	 * The counters start at 0 and nothing else runs in between, so for Strategy pp takes
	 * synthesized slot 0, term inherited slot 0 and result synthesized slot 1.
	 */
	public static final int silver_rewrite_term__ON__silver_rewrite_Strategy = count_inh__ON__Strategy++;
	public static final int silver_rewrite_result__ON__silver_rewrite_Strategy = count_syn__ON__Strategy++;
	/**
	 * Likewise for ASTExpr: pp is synthesized slot 0, value synthesized slot 1 and substitutionEnv
	 * inherited slot 0.
	 */
	public static final int silver_langutil_pp__ON__silver_rewrite_ASTExpr = count_syn__ON__ASTExpr++;
	public static final int silver_rewrite_value__ON__silver_rewrite_ASTExpr = count_syn__ON__ASTExpr++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr = count_inh__ON__ASTExpr++;
	/**
	 * For ASTExprs the synthesized slots run pps 0, astExprs 1, values 2 and appValues 3, while
	 * substitutionEnv is inherited slot 0.
	 */
	public static final int silver_langutil_pps__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_astExprs__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_values__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_appValues__ON__silver_rewrite_ASTExprs = count_syn__ON__ASTExprs++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExprs = count_inh__ON__ASTExprs++;
	public static final int silver_langutil_pp__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
	public static final int silver_rewrite_namedValue__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
	public static final int silver_rewrite_namedAppValue__ON__silver_rewrite_NamedASTExpr = count_syn__ON__NamedASTExpr++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExpr = count_inh__ON__NamedASTExpr++;
	public static final int silver_langutil_pps__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
	public static final int silver_rewrite_namedValues__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
	public static final int silver_rewrite_namedAppValues__ON__silver_rewrite_NamedASTExprs = count_syn__ON__NamedASTExprs++;
	public static final int silver_rewrite_substitutionEnv__ON__silver_rewrite_NamedASTExprs = count_inh__ON__NamedASTExprs++;
	public static final int silver_langutil_pp__ON__silver_rewrite_ASTPattern = count_syn__ON__ASTPattern++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern = count_inh__ON__ASTPattern++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_ASTPattern = count_syn__ON__ASTPattern++;
	public static final int silver_langutil_pps__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
	public static final int silver_rewrite_astPatterns__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_ASTPatterns = count_inh__ON__ASTPatterns++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_ASTPatterns = count_syn__ON__ASTPatterns++;
	public static final int silver_langutil_pp__ON__silver_rewrite_NamedASTPattern = count_syn__ON__NamedASTPattern++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern = count_inh__ON__NamedASTPattern++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern = count_syn__ON__NamedASTPattern++;
	public static final int silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns = count_syn__ON__NamedASTPatterns++;
	public static final int silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns = count_inh__ON__NamedASTPatterns++;
	public static final int silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns = count_syn__ON__NamedASTPatterns++;
	/**
	 * Reading silver.core.Init's counter first runs that class's static initialisation, as Java
	 * requires, so any slots taken there come before these; the values here therefore depend on
	 * what was handed out from silver.core's counters earlier.
	 */
	public static final int silver_rewrite_givenStrategy__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_allResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_someResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_oneResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	public static final int silver_rewrite_headStrategy__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_tailStrategy__ON__silver_core_AST = silver.core.Init.count_inh__ON__AST++;
	public static final int silver_rewrite_consListCongruenceResult__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
	/**
	 * ASTs, NamedASTs and NamedAST have counters separate from AST's, so the same attribute, such
	 * as allResult, gets an independent index on each nonterminal.
	 */
	public static final int silver_rewrite_givenStrategy__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
	public static final int silver_rewrite_allResult__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
	public static final int silver_rewrite_someResult__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
	public static final int silver_rewrite_oneResult__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
	public static final int silver_rewrite_childStrategies__ON__silver_core_ASTs = silver.core.Init.count_inh__ON__ASTs++;
	public static final int silver_rewrite_traversalResult__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
	public static final int silver_rewrite_givenStrategy__ON__silver_core_NamedASTs = silver.core.Init.count_inh__ON__NamedASTs++;
	public static final int silver_rewrite_allResult__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
	public static final int silver_rewrite_someResult__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
	public static final int silver_rewrite_oneResult__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
	public static final int silver_rewrite_annotationStrategies__ON__silver_core_NamedASTs = silver.core.Init.count_inh__ON__NamedASTs++;
	public static final int silver_rewrite_traversalResult__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
	public static final int silver_rewrite_bindings__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
	public static final int silver_rewrite_givenStrategy__ON__silver_core_NamedAST = silver.core.Init.count_inh__ON__NamedAST++;
	public static final int silver_rewrite_allResult__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
	public static final int silver_rewrite_someResult__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
	public static final int silver_rewrite_oneResult__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
	public static final int silver_rewrite_annotationStrategies__ON__silver_core_NamedAST = silver.core.Init.count_inh__ON__NamedAST++;
	public static final int silver_rewrite_traversalResult__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
	/**
	 * Each production has its own local counter, and each of these is the first local numbered for
	 * its production here, so each takes slot 0 of its local table, the one sized in
	 * setupInheritedAttributes.
	 */
	public static final int silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all = count_local__ON__silver_rewrite_all++;
	public static final int silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some = count_local__ON__silver_rewrite_some++;
	public static final int silver_rewrite_Strategy_sv_76_2_term__ON__silver_rewrite_one = count_local__ON__silver_rewrite_one++;
	public static final int silver_rewrite_Strategy_sv_100_2_term__ON__silver_rewrite_consListCongruence = count_local__ON__silver_rewrite_consListCongruence++;
	public static final int silver_rewrite_st__ON__silver_rewrite_rewriteASTExpr = count_local__ON__silver_rewrite_rewriteASTExpr++;
	/**
	 * Class-level context bound to the TopNode singleton; the equations above all take their own
	 * context parameter, which shadows this field inside them.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
