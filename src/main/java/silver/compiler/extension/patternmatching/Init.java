/*
 * Sets up the runtime tables for the pattern-matching grammar's nonterminals and productions in
 * three phases, called in the order initAllStatics, init, postInit, each of which first runs the
 * same phase of the nine imported grammars. Class initialization gives every attribute occurrence
 * and production local a slot number from a per-nonterminal or per-production counter. init writes
 * attribute names into the occurs arrays at those slots, adds inherited-attribute decorators,
 * installs lazily evaluated definitions for locals, for caseExpr's errors and for Pattern
 * defaults, and registers terminals, nonterminals and productions. postInit registers each
 * occurrence with RTTIManager and applies the decorator lists to every production.
 */
package silver.compiler.extension.patternmatching;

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
	 * Set once and never cleared, so a second initAllStatics call on the same loaded class does
	 * nothing; there is no way to redo this phase short of loading the class again.
	 */
	private static boolean preInit = false;
	/**
	 * Guards init. Its body calls decorators.add on several nonterminal lists and overwrites slots
	 * in occurs and localAttributes arrays, so running it a second time would call decorators.add
	 * again for each inherited occurrence that has a decorator.
	 */
	private static boolean init = false;
	/**
	 * Guards postInit, which calls RTTIManager.registerOccurs and Decorator.applyDecorators; with
	 * the flag each of those calls happens once per loaded class.
	 */
	private static boolean postInit = false;

	/**
	 * Only runs the imported grammars' static phase; this grammar's own static state comes from
	 * the field initializers at the end of the class, which Java runs when a static method of Init
	 * is first called, before this body starts.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		// The same nine imports are visited in the same order in all three phases; when an import
		// is added or dropped, the three lists have to be kept in step or one phase will skip a
		// grammar the others reach.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.compiler.modification.list.Init.initAllStatics();
		silver.compiler.modification.primitivepattern.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.util.treeset.Init.initAllStatics();
		// Calls itself with preInit already true, so it returns at the guard and adds nothing to
		// the phase.
		initAllStatics();
	}

	/**
	 * Works in three steps: fills this grammar's occurrence names and decorators, runs init of
	 * every import, then installs attribute definitions and registers grammar symbols. All slot
	 * numbers it uses come from the index constants, which are already assigned because calling
	 * any static method of Init first initializes the class.
	 */
	public static void init() {
		if (init) return;
		init = true;
		// Runs before any import's init; it writes only into arrays and decorators lists of this
		// package's nonterminals and productions, and the decorator singletons it adds are static
		// fields of the imported grammars' classes.
		setupInheritedAttributes();
		// The imports' init runs between the two local steps, so their setup is complete before
		// initProductionAttributeDefinitions installs definitions that read their index constants,
		// such as core's errors and typerep occurrences on Expr.
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.modification.list.Init.init();
		silver.compiler.modification.primitivepattern.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.util.treeset.Init.init();
		// Same self-call as in initAllStatics: init is already true, so it returns immediately.
		init();
		// Final step: installs this grammar's local, collection and default attribute definitions,
		// then for each production runs its own initProductionAttributeDefinitions before
		// registering it with RTTIManager.
		initProductionAttributeDefinitions();
	}

	/**
	 * Has to follow init: the decorators lists it applies to the productions get their frame,
	 * config and env entries from setupInheritedAttributes during init, so calling postInit first
	 * would apply the lists without those entries.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		// Imported grammars finish postInit before this grammar registers its occurrences and
		// applies its decorators.
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.compiler.modification.list.Init.postInit();
		silver.compiler.modification.primitivepattern.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.util.treeset.Init.postInit();
		// Self-call with postInit already true; it returns at once.
		postInit();
		// Each call pairs a nonterminal's full name, an attribute's full name and that attribute's
		// slot on that nonterminal. The 48 pairs match the 48 occurs_inh and occurs_syn writes in
		// setupInheritedAttributes and the 48 occurrence index constants one for one, so an
		// occurrence added or removed has to change in all three places.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:core:frame", silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern);
		// freeVars is the first synthesized index handed out on both MRuleList and MatchRule, so
		// it sits at slot 0 of each one's synthesized array.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:core:freeVars", silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule);
		// frame, config and env are Pattern's inherited occurrences from imported grammars; in
		// setupInheritedAttributes each of the three also puts its decorator on NPattern.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern);
		// env occurs on six of the seven nonterminals, all but AbstractMatchRule, at slot 0 on the
		// rule and list nonterminals and at slot 2 on Pattern, after frame and config.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
		// AbstractMatchRule has only two occurrences, both synthesized: headPattern at slot 0 and
		// isVarMatchRule at slot 1; no inherited occurrence is registered for it.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:AbstractMatchRule", "silver:compiler:extension:patternmatching:headPattern", silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
		// Pattern has twelve synthesized occurrences, numbered 0 to 11 in the order of the index
		// constants: isBoolPattern 0, isListPattern 1, isPrimitivePattern 2, up to unparse at 11.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:isBoolPattern", silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:isListPattern", silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:isPrimitivePattern", silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:AbstractMatchRule", "silver:compiler:extension:patternmatching:isVarMatchRule", silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule);
		// matchRuleList is slot 1 of the synthesized arrays on both MRuleList and MatchRule, right
		// after freeVars.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:patternmatching:matchRuleList", silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:patternmatching:matchRuleList", silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
		// matchRulePatternSize is inherited, at slot 1 after env on both rule nonterminals, yet
		// unlike env no decorator is added for it in setupInheritedAttributes.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:compiler:extension:patternmatching:matchRulePatternSize", silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:compiler:extension:patternmatching:matchRulePatternSize", silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:compiler:extension:patternmatching:namedPatternList", silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:compiler:extension:patternmatching:namedPatternList", silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternIsVariable", silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:patternmatching:patternList", silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternNamedSubPatternList", silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternSortKey", silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternSubPatternList", silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternTypeName", silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern);
		// patternVarEnv is inherited on four nonterminals, at slot 1 on NamedPattern,
		// NamedPatternList and PatternList and at slot 3 on Pattern; like matchRulePatternSize it
		// gets an occurs_inh name but no decorator.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:compiler:extension:patternmatching:patternVarEnv", silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:compiler:extension:patternmatching:patternVarEnv", silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternVarEnv", silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:patternmatching:patternVarEnv", silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternVariableName", silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern);
		// patternVars is synthesized at slot 1 on NamedPattern, NamedPatternList and PatternList,
		// and at slot 9 on Pattern.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:compiler:extension:patternmatching:patternVars", silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:compiler:extension:patternmatching:patternVars", silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:compiler:extension:patternmatching:patternVars", silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:compiler:extension:patternmatching:patternVars", silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList);
		// errors and unparse occur on the six nonterminals other than AbstractMatchRule and take
		// the last two synthesized slots on each, for example 2 and 3 on MRuleList and 10 and 11
		// on Pattern.
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MRuleList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:MatchRule", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPattern", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:NamedPatternList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:Pattern", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern);
		RTTIManager.registerOccurs("silver:compiler:extension:patternmatching:PatternList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList);
		// The two case productions take the core NExpr decorators list rather than a list from
		// this grammar.
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PcaseExpr.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PcaseExpr_c.prodleton);
		// Each production is paired with the decorators list of the nonterminal it builds;
		// NPattern's list includes the frame, config and env decorators added during init.
		Decorator.applyDecorators(NPattern.decorators, PconsListPattern.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PerrorPattern.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PfalsePattern.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PfltPattern.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PintPattern.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PlistPattern.prodleton);
		// Rule-list productions take NMRuleList's list, which setupInheritedAttributes gives the
		// env decorator but nothing for matchRulePatternSize.
		Decorator.applyDecorators(NMRuleList.decorators, PmRuleList_cons.prodleton);
		Decorator.applyDecorators(NMRuleList.decorators, PmRuleList_one.prodleton);
		// NAbstractMatchRule's list gets no entries from setupInheritedAttributes, since no
		// inherited occurrence is recorded for that nonterminal.
		Decorator.applyDecorators(NAbstractMatchRule.decorators, PmatchRule.prodleton);
		// The three concrete rule productions share NMatchRule's list, which includes the env
		// decorator added during init.
		Decorator.applyDecorators(NMatchRule.decorators, PmatchRuleWhenMatches_c.prodleton);
		Decorator.applyDecorators(NMatchRule.decorators, PmatchRuleWhen_c.prodleton);
		Decorator.applyDecorators(NMatchRule.decorators, PmatchRule_c.prodleton);
		// NNamedPattern and NNamedPatternList each received only the env decorator from
		// setupInheritedAttributes.
		Decorator.applyDecorators(NNamedPattern.decorators, PnamedPattern.prodleton);
		Decorator.applyDecorators(NNamedPatternList.decorators, PnamedPatternList_more.prodleton);
		Decorator.applyDecorators(NNamedPatternList.decorators, PnamedPatternList_nil.prodleton);
		Decorator.applyDecorators(NNamedPatternList.decorators, PnamedPatternList_one.prodleton);
		// These calls are ordered by production name, not by nonterminal, so nestedPatterns and
		// nilListPattern switch back to NPattern's list; the list argument needs checking
		// production by production when adding one.
		Decorator.applyDecorators(NPattern.decorators, PnestedPatterns.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PnilListPattern.prodleton);
		// The four PatternList productions share NPatternList's list, which
		// setupInheritedAttributes gave the env decorator.
		Decorator.applyDecorators(NPatternList.decorators, PpatternList_more.prodleton);
		Decorator.applyDecorators(NPatternList.decorators, PpatternList_nil.prodleton);
		Decorator.applyDecorators(NPatternList.decorators, PpatternList_one.prodleton);
		Decorator.applyDecorators(NPatternList.decorators, PpatternList_snoc.prodleton);
		// The three application patterns are Pattern productions like the literal ones and take
		// the same NPattern list.
		Decorator.applyDecorators(NPattern.decorators, PprodAppPattern.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PprodAppPattern_named.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PpropAppPattern_onlyNamed.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PstrPattern.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PtruePattern.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PvarPattern.prodleton);
		Decorator.applyDecorators(NPattern.decorators, PwildcPattern.prodleton);
	}

	/**
	 * Fills each nonterminal's occurs_inh or occurs_syn array, at the slot named by the matching
	 * index constant, with the attribute's full name; for frame, config and env it also appends
	 * the matching decorator singleton to the nonterminal's decorators list. It ends by naming
	 * each production local in that production's occurs_local array.
	 */
	private static void setupInheritedAttributes() {
		// frame is the first inherited index on Pattern, so its name fills slot 0 of NPattern's
		// inherited array.
		silver.compiler.extension.patternmatching.NPattern.occurs_inh[silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:core:frame";
		// Adds the frame decorator to the list that postInit later applies to every Pattern
		// production.
		silver.compiler.extension.patternmatching.NPattern.decorators.add(silver.compiler.definition.core.Dframe.singleton);
		// Synthesized occurrences only get their name slot; no decorator is added for them.
		silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:core:freeVars";
		silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:core:freeVars";
		// config fills slot 1 of NPattern's inherited array and is followed by its own decorator,
		// Dconfig.
		silver.compiler.extension.patternmatching.NPattern.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:env:config";
		silver.compiler.extension.patternmatching.NPattern.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		// env fills slot 0 of MRuleList's inherited array; the same Denv singleton is then added
		// to each of the six nonterminals that carry env.
		silver.compiler.extension.patternmatching.NMRuleList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:definition:env:env";
		silver.compiler.extension.patternmatching.NMRuleList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.extension.patternmatching.NMatchRule.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:definition:env:env";
		silver.compiler.extension.patternmatching.NMatchRule.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.extension.patternmatching.NNamedPattern.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:compiler:definition:env:env";
		silver.compiler.extension.patternmatching.NNamedPattern.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.extension.patternmatching.NNamedPatternList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:compiler:definition:env:env";
		silver.compiler.extension.patternmatching.NNamedPatternList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.extension.patternmatching.NPatternList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:definition:env:env";
		silver.compiler.extension.patternmatching.NPatternList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		// env on Pattern goes to slot 2, after frame and config.
		silver.compiler.extension.patternmatching.NPattern.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:definition:env:env";
		silver.compiler.extension.patternmatching.NPattern.decorators.add(silver.compiler.definition.env.Denv.singleton);
		// AbstractMatchRule gets only synthesized names, at slots 0 and 1 of its occurs_syn array.
		silver.compiler.extension.patternmatching.NAbstractMatchRule.occurs_syn[silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = "silver:compiler:extension:patternmatching:headPattern";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:isBoolPattern";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:isListPattern";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:isPrimitivePattern";
		silver.compiler.extension.patternmatching.NAbstractMatchRule.occurs_syn[silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = "silver:compiler:extension:patternmatching:isVarMatchRule";
		silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:patternmatching:matchRuleList";
		silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:patternmatching:matchRuleList";
		// Inherited, but without a decorators.add call: matchRulePatternSize only fills slot 1 of
		// occurs_inh on MRuleList and MatchRule.
		silver.compiler.extension.patternmatching.NMRuleList.occurs_inh[silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:compiler:extension:patternmatching:matchRulePatternSize";
		silver.compiler.extension.patternmatching.NMatchRule.occurs_inh[silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:compiler:extension:patternmatching:matchRulePatternSize";
		silver.compiler.extension.patternmatching.NNamedPattern.occurs_syn[silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:compiler:extension:patternmatching:namedPatternList";
		silver.compiler.extension.patternmatching.NNamedPatternList.occurs_syn[silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:compiler:extension:patternmatching:namedPatternList";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternIsVariable";
		silver.compiler.extension.patternmatching.NPatternList.occurs_syn[silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:patternmatching:patternList";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternNamedSubPatternList";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternSortKey";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternSubPatternList";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternTypeName";
		// patternVarEnv likewise fills inherited slots only, on four nonterminals, with no
		// decorator.
		silver.compiler.extension.patternmatching.NNamedPattern.occurs_inh[silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:compiler:extension:patternmatching:patternVarEnv";
		silver.compiler.extension.patternmatching.NNamedPatternList.occurs_inh[silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:compiler:extension:patternmatching:patternVarEnv";
		silver.compiler.extension.patternmatching.NPattern.occurs_inh[silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternVarEnv";
		silver.compiler.extension.patternmatching.NPatternList.occurs_inh[silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:patternmatching:patternVarEnv";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternVariableName";
		silver.compiler.extension.patternmatching.NNamedPattern.occurs_syn[silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:compiler:extension:patternmatching:patternVars";
		silver.compiler.extension.patternmatching.NNamedPatternList.occurs_syn[silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:compiler:extension:patternmatching:patternVars";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:compiler:extension:patternmatching:patternVars";
		silver.compiler.extension.patternmatching.NPatternList.occurs_syn[silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:compiler:extension:patternmatching:patternVars";
		// errors and unparse close out each nonterminal's synthesized array, so their slots are
		// the highest synthesized indices on each.
		silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:langutil:errors";
		silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:langutil:errors";
		silver.compiler.extension.patternmatching.NNamedPattern.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:langutil:errors";
		silver.compiler.extension.patternmatching.NNamedPatternList.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:langutil:errors";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:langutil:errors";
		silver.compiler.extension.patternmatching.NPatternList.occurs_syn[silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:langutil:errors";
		silver.compiler.extension.patternmatching.NMRuleList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = "silver:langutil:unparse";
		silver.compiler.extension.patternmatching.NMatchRule.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = "silver:langutil:unparse";
		silver.compiler.extension.patternmatching.NNamedPattern.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern] = "silver:langutil:unparse";
		silver.compiler.extension.patternmatching.NNamedPatternList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList] = "silver:langutil:unparse";
		silver.compiler.extension.patternmatching.NPattern.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = "silver:langutil:unparse";
		silver.compiler.extension.patternmatching.NPatternList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = "silver:langutil:unparse";
		// Production locals: each write stores a local's full name, which carries the production
		// name, at that local's index in the production's occurs_local array.
		silver.compiler.extension.patternmatching.PcheckTailCompleteness.occurs_local[result__ON__silver_compiler_extension_patternmatching_checkTailCompleteness] = "silver:compiler:extension:patternmatching:checkTailCompleteness:local:result";
		// checkAllProdsRepresented has three locals, firstProdQName, pattFound and wildcards, at
		// indices 0, 1 and 2.
		silver.compiler.extension.patternmatching.PcheckAllProdsRepresented.occurs_local[silver_compiler_extension_patternmatching_Case_sv_1015_2_firstProdQName__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented] = "silver:compiler:extension:patternmatching:checkAllProdsRepresented:local:silver:compiler:extension:patternmatching:Case_sv:1015:2:firstProdQName";
		silver.compiler.extension.patternmatching.PcheckAllProdsRepresented.occurs_local[silver_compiler_extension_patternmatching_Case_sv_1016_2_pattFound__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented] = "silver:compiler:extension:patternmatching:checkAllProdsRepresented:local:silver:compiler:extension:patternmatching:Case_sv:1016:2:pattFound";
		silver.compiler.extension.patternmatching.PcheckAllProdsRepresented.occurs_local[silver_compiler_extension_patternmatching_Case_sv_1023_2_wildcards__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented] = "silver:compiler:extension:patternmatching:checkAllProdsRepresented:local:silver:compiler:extension:patternmatching:Case_sv:1023:2:wildcards";
		// ensureDecoratedExpr has two locals, et at index 0 and eRef at index 1, both defined in
		// initProductionAttributeDefinitions.
		silver.compiler.extension.patternmatching.PensureDecoratedExpr.occurs_local[silver_compiler_extension_patternmatching_Case_sv_1287_2_et__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr] = "silver:compiler:extension:patternmatching:ensureDecoratedExpr:local:silver:compiler:extension:patternmatching:Case_sv:1287:2:et";
		silver.compiler.extension.patternmatching.PensureDecoratedExpr.occurs_local[silver_compiler_extension_patternmatching_Case_sv_1288_2_eRef__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr] = "silver:compiler:extension:patternmatching:ensureDecoratedExpr:local:silver:compiler:extension:patternmatching:Case_sv:1288:2:eRef";
		// bindFailName is the only local of compilePatternGroups, at index 0.
		silver.compiler.extension.patternmatching.PcompilePatternGroups.occurs_local[silver_compiler_extension_patternmatching_Case_sv_382_2_bindFailName__ON__silver_compiler_extension_patternmatching_compilePatternGroups] = "silver:compiler:extension:patternmatching:compilePatternGroups:local:silver:compiler:extension:patternmatching:Case_sv:382:2:bindFailName";
		// subCaseCheck is the only local of allConCaseCheckOverlapping, at index 0.
		silver.compiler.extension.patternmatching.PallConCaseCheckOverlapping.occurs_local[silver_compiler_extension_patternmatching_Case_sv_539_2_subCaseCheck__ON__silver_compiler_extension_patternmatching_allConCaseCheckOverlapping] = "silver:compiler:extension:patternmatching:allConCaseCheckOverlapping:local:silver:compiler:extension:patternmatching:Case_sv:539:2:subCaseCheck";
		// checkCompleteness has ten locals, indices 0 through 9 in the order written here, from
		// consGroup to primComp.
		silver.compiler.extension.patternmatching.PcheckCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:570:2:consGroup";
		silver.compiler.extension.patternmatching.PcheckCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_573_2_allSameLen__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:573:2:allSameLen";
		silver.compiler.extension.patternmatching.PcheckCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_577_2_numPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:577:2:numPatts";
		silver.compiler.extension.patternmatching.PcheckCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_584_2_isPrimPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:584:2:isPrimPatts";
		silver.compiler.extension.patternmatching.PcheckCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_587_2_isBoolPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:587:2:isBoolPatts";
		silver.compiler.extension.patternmatching.PcheckCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_590_2_isListPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:590:2:isListPatts";
		silver.compiler.extension.patternmatching.PcheckCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_603_2_boolComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:603:2:boolComp";
		silver.compiler.extension.patternmatching.PcheckCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_604_2_listComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:604:2:listComp";
		silver.compiler.extension.patternmatching.PcheckCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_605_2_ntComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:605:2:ntComp";
		silver.compiler.extension.patternmatching.PcheckCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_606_2_primComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = "silver:compiler:extension:patternmatching:checkCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:606:2:primComp";
		// generatePrimitiveMissingPattern has three locals, ints, flts and strs, at indices 0, 1
		// and 2.
		silver.compiler.extension.patternmatching.PgeneratePrimitiveMissingPattern.occurs_local[silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern:local:silver:compiler:extension:patternmatching:Case_sv:689:2:ints";
		silver.compiler.extension.patternmatching.PgeneratePrimitiveMissingPattern.occurs_local[silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern:local:silver:compiler:extension:patternmatching:Case_sv:695:2:flts";
		silver.compiler.extension.patternmatching.PgeneratePrimitiveMissingPattern.occurs_local[silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = "silver:compiler:extension:patternmatching:generatePrimitiveMissingPattern:local:silver:compiler:extension:patternmatching:Case_sv:701:2:strs";
		// checkBooleanCompleteness has five locals at indices 0 through 4: numPatts, foundTrue,
		// foundFalse, foundVar and subcallResult.
		silver.compiler.extension.patternmatching.PcheckBooleanCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_791_2_numPatts__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness] = "silver:compiler:extension:patternmatching:checkBooleanCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:791:2:numPatts";
		silver.compiler.extension.patternmatching.PcheckBooleanCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_793_2_foundTrue__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness] = "silver:compiler:extension:patternmatching:checkBooleanCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:793:2:foundTrue";
		silver.compiler.extension.patternmatching.PcheckBooleanCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_794_2_foundFalse__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness] = "silver:compiler:extension:patternmatching:checkBooleanCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:794:2:foundFalse";
		silver.compiler.extension.patternmatching.PcheckBooleanCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_795_2_foundVar__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness] = "silver:compiler:extension:patternmatching:checkBooleanCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:795:2:foundVar";
		silver.compiler.extension.patternmatching.PcheckBooleanCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_808_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness] = "silver:compiler:extension:patternmatching:checkBooleanCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:808:2:subcallResult";
		// checkListCompleteness has the same five-slot layout, with foundNil and foundCons in
		// place of foundTrue and foundFalse.
		silver.compiler.extension.patternmatching.PcheckListCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_840_2_numPatts__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = "silver:compiler:extension:patternmatching:checkListCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:840:2:numPatts";
		silver.compiler.extension.patternmatching.PcheckListCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_842_2_foundNil__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = "silver:compiler:extension:patternmatching:checkListCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:842:2:foundNil";
		silver.compiler.extension.patternmatching.PcheckListCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_843_2_foundCons__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = "silver:compiler:extension:patternmatching:checkListCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:843:2:foundCons";
		silver.compiler.extension.patternmatching.PcheckListCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_844_2_foundVar__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = "silver:compiler:extension:patternmatching:checkListCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:844:2:foundVar";
		silver.compiler.extension.patternmatching.PcheckListCompleteness.occurs_local[silver_compiler_extension_patternmatching_Case_sv_860_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = "silver:compiler:extension:patternmatching:checkListCompleteness:local:silver:compiler:extension:patternmatching:Case_sv:860:2:subcallResult";
		// checkAllProdGroupsComplete has three locals: hdProdPatt 0, numChildren 1 and hdComplete
		// 2.
		silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.occurs_local[silver_compiler_extension_patternmatching_Case_sv_976_2_hdProdPatt__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete] = "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete:local:silver:compiler:extension:patternmatching:Case_sv:976:2:hdProdPatt";
		silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.occurs_local[silver_compiler_extension_patternmatching_Case_sv_977_2_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete] = "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete:local:silver:compiler:extension:patternmatching:Case_sv:977:2:numChildren";
		silver.compiler.extension.patternmatching.PcheckAllProdGroupsComplete.occurs_local[silver_compiler_extension_patternmatching_Case_sv_988_2_hdComplete__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete] = "silver:compiler:extension:patternmatching:checkAllProdGroupsComplete:local:silver:compiler:extension:patternmatching:Case_sv:988:2:hdComplete";
		// parms is the only local of prodAppPattern_named, at index 0.
		silver.compiler.extension.patternmatching.PprodAppPattern_named.occurs_local[silver_compiler_extension_patternmatching_PatternTypes_sv_75_2_parms__ON__silver_compiler_extension_patternmatching_prodAppPattern_named] = "silver:compiler:extension:patternmatching:prodAppPattern_named:local:silver:compiler:extension:patternmatching:PatternTypes_sv:75:2:parms";
	}

	/**
	 * Installs common.Lazy definitions into localAttributes arrays and PcaseExpr's errors slot,
	 * registers terminals, nonterminals and productions, and sets NPattern's default synthesized
	 * definitions. Each eval receives the decorated node of the production whose attribute is
	 * being computed and reads that production's children by position and its locals through the
	 * index constants.
	 */
	private static void initProductionAttributeDefinitions() {
		// Locals of the completeness checks of case expressions (see Completeness).
		PcheckCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Child 0 holds the rows passed to checkCompleteness; consGroup is derived from
				// them and is read by five other locals of this production, isPrimPatts,
				// isBoolPatts, isListPatts, boolComp and listComp, so its slot must always have a
				// definition.
				return Completeness.conRows((common.ConsCell)context.childAsIs(0));
			}
		};
		PcheckCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_573_2_allSameLen__ON__silver_compiler_extension_patternmatching_checkCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// allSameLen reads child 0 directly, not the derived consGroup.
				return Completeness.allSameLen((common.ConsCell)context.childAsIs(0));
			}
		};
		PcheckCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_577_2_numPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// numPatts also works on child 0 directly; the boolean and list checks compute
				// their own numPatts the same way but over both of their list children joined
				// together.
				return Completeness.numPatts((common.ConsCell)context.childAsIs(0));
			}
		};
		PcheckCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_584_2_isPrimPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// The three kind tests share one shape: firstHeadIs gets consGroup and the index
				// of a synthesized attribute on Pattern, here isPrimitivePattern at slot 2, so the
				// test is chosen by an attribute index rather than by a production class.
				return Completeness.firstHeadIs((common.ConsCell)context.localAsIs(silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness), silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern);
			}
		};
		PcheckCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_587_2_isBoolPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Same test with isBoolPattern, Pattern synthesized slot 0.
				return Completeness.firstHeadIs((common.ConsCell)context.localAsIs(silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness), silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern);
			}
		};
		PcheckCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_590_2_isListPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Same test with isListPattern, Pattern synthesized slot 1.
				return Completeness.firstHeadIs((common.ConsCell)context.localAsIs(silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness), silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern);
			}
		};
		PcheckCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_603_2_boolComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Calls checkBooleanCompleteness with consGroup as its child 0, varRows of the
				// rows as its child 1, and checkCompleteness's children 1 and 2 passed through;
				// inside that production child 0 feeds foundTrue and foundFalse and child 1 feeds
				// foundVar. ctx, built from the undecorated production, is the origin context for
				// the call.
				return PcheckBooleanCompleteness.invoke(ctx, context.localAsIsLazy(silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness), Completeness.varRows((common.ConsCell)context.childAsIs(0)), context.childAsIsLazy(1), context.childAsIsLazy(2));
			}
		};
		PcheckCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_604_2_listComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Uses the same argument layout as boolComp, so in checkListCompleteness child 0
				// is consGroup, searched for nilListPattern and consListPattern heads, and child 1
				// is the varRows list.
				return PcheckListCompleteness.invoke(ctx, context.localAsIsLazy(silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness), Completeness.varRows((common.ConsCell)context.childAsIs(0)), context.childAsIsLazy(1), context.childAsIsLazy(2));
			}
		};
		PcheckCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_605_2_ntComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// ntComp hands Completeness the whole decorated node instead of single children,
				// so the helper can reach any child or local of checkCompleteness through it.
				return Completeness.ntComplete(context);
			}
		};
		PcheckCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_606_2_primComp__ON__silver_compiler_extension_patternmatching_checkCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// primComp is the last local, index 9, which leaves checkCompleteness's local
				// counter at 10.
				return Completeness.primComplete(context);
			}
		};
		PcheckBooleanCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_791_2_numPatts__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Counts over child 0 and child 1 appended, so both lists contribute; for example
				// with 2 rows in child 0 and 1 in child 1, numPatts works on a 3-row list.
				return Completeness.numPatts(Completeness.append((common.ConsCell)context.childAsIs(0), (common.ConsCell)context.childAsIs(1)));
			}
		};
		PcheckBooleanCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_793_2_foundTrue__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// foundTrue and foundFalse scan only child 0, matching by production class, so a
				// truePattern or falsePattern in child 1 is not seen here; child 1 is covered by
				// foundVar.
				return Completeness.anyHead((common.ConsCell)context.childAsIs(0), PtruePattern.class);
			}
		};
		PcheckBooleanCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_794_2_foundFalse__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Same scan as foundTrue, matching PfalsePattern.
				return Completeness.anyHead((common.ConsCell)context.childAsIs(0), PfalsePattern.class);
			}
		};
		PcheckBooleanCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_795_2_foundVar__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// True exactly when child 1 is non-empty: an empty list gives Boolean false, and a
				// list with any element gives true regardless of what the elements are.
				return Boolean.valueOf(!((common.ConsCell)context.childAsIs(1)).nil());
			}
		};
		PcheckBooleanCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_808_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Reads foundVar through localAsIs and casts it to Boolean, so foundVar's
				// definition must keep returning a Boolean; subcall also gets the whole node to
				// reach the other children and locals.
				return Completeness.subcall(context, (Boolean)context.localAsIs(silver_compiler_extension_patternmatching_Case_sv_795_2_foundVar__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness));
			}
		};
		PcheckListCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_840_2_numPatts__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Same count as the boolean check: child 0 and child 1 appended, then numPatts
				// over the joined list.
				return Completeness.numPatts(Completeness.append((common.ConsCell)context.childAsIs(0), (common.ConsCell)context.childAsIs(1)));
			}
		};
		PcheckListCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_842_2_foundNil__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// foundNil and foundCons look only at child 0, matching PnilListPattern and
				// PconsListPattern by class.
				return Completeness.anyHead((common.ConsCell)context.childAsIs(0), PnilListPattern.class);
			}
		};
		PcheckListCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_843_2_foundCons__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				return Completeness.anyHead((common.ConsCell)context.childAsIs(0), PconsListPattern.class);
			}
		};
		PcheckListCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_844_2_foundVar__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Same test as in the boolean check: true when child 1 has at least one element.
				return Boolean.valueOf(!((common.ConsCell)context.childAsIs(1)).nil());
			}
		};
		PcheckListCompleteness.localAttributes[silver_compiler_extension_patternmatching_Case_sv_860_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkListCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// As in the boolean check, subcall receives the whole node plus foundVar cast to
				// Boolean.
				return Completeness.subcall(context, (Boolean)context.localAsIs(silver_compiler_extension_patternmatching_Case_sv_844_2_foundVar__ON__silver_compiler_extension_patternmatching_checkListCompleteness));
			}
		};
		PcheckTailCompleteness.localAttributes[result__ON__silver_compiler_extension_patternmatching_checkTailCompleteness] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// result is the single local of checkTailCompleteness, index 0, and its helper
				// receives the whole node.
				return Completeness.tailComplete(context);
			}
		};
		PcheckAllProdGroupsComplete.localAttributes[silver_compiler_extension_patternmatching_Case_sv_976_2_hdProdPatt__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Takes the head of child 0 and casts it to a list, so child 0 is a list of lists
				// and is expected to be non-empty when this local is demanded; headOfRows then
				// works on that first group.
				return Completeness.headOfRows((common.ConsCell)((common.ConsCell)context.childAsIs(0)).head());
			}
		};
		PcheckAllProdGroupsComplete.localAttributes[silver_compiler_extension_patternmatching_Case_sv_977_2_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Casts hdProdPatt to a DecoratedNode and takes the length of its
				// patternSubPatternList, Pattern synthesized slot 6; if that list has three
				// elements, numChildren is Integer 3. A hdProdPatt that is not a DecoratedNode
				// fails at this cast.
				return Integer.valueOf(((common.ConsCell)((common.DecoratedNode)context.localAsIs(silver_compiler_extension_patternmatching_Case_sv_976_2_hdProdPatt__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete)).synthesized(silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern)).length());
			}
		};
		PcheckAllProdGroupsComplete.localAttributes[silver_compiler_extension_patternmatching_Case_sv_988_2_hdComplete__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// hdComplete, index 2, hands the whole node to its helper, which can then read
				// hdProdPatt and numChildren through their indices.
				return Completeness.groupComplete(context);
			}
		};
		PcheckAllProdsRepresented.localAttributes[silver_compiler_extension_patternmatching_Case_sv_1015_2_firstProdQName__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// Builds a qName with the location from PbogusLoc and the head of child 1 as the
				// name, so child 1 is expected to hold at least one element.
				return silver.compiler.definition.core.PqName.invoke(ctx, silver.core.PbogusLoc.invoke(ctx), ((common.ConsCell)context.childAsIs(1)).head());
			}
		};
		PcheckAllProdsRepresented.localAttributes[silver_compiler_extension_patternmatching_Case_sv_1016_2_pattFound__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// The head of child 1 is passed through Util.demand and then String.valueOf to
				// form the key that anyKey searches for in child 0.
				return Completeness.anyKey((common.ConsCell)context.childAsIs(0), String.valueOf((Object)common.Util.demand(((common.ConsCell)context.childAsIs(1)).head())));
			}
		};
		PcheckAllProdsRepresented.localAttributes[silver_compiler_extension_patternmatching_Case_sv_1023_2_wildcards__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// wildcards passes ctx along, together with the head of child 1 and child 2 as
				// they are.
				return Completeness.prodWildcards(ctx, ((common.ConsCell)context.childAsIs(1)).head(), context.childAsIs(2));
			}
		};
		PgeneratePrimitiveMissingPattern.localAttributes[silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// ints, flts and strs each filter child 0 by a different literal production class,
				// intPattern, fltPattern and strPattern, at indices 0, 1 and 2.
				return Completeness.literals((common.ConsCell)context.childAsIs(0), PintPattern.class);
			}
		};
		PgeneratePrimitiveMissingPattern.localAttributes[silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				return Completeness.literals((common.ConsCell)context.childAsIs(0), PfltPattern.class);
			}
		};
		PgeneratePrimitiveMissingPattern.localAttributes[silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				return Completeness.literals((common.ConsCell)context.childAsIs(0), PstrPattern.class);
			}
		};
		PallConCaseCheckOverlapping.localAttributes[silver_compiler_extension_patternmatching_Case_sv_539_2_subCaseCheck__ON__silver_compiler_extension_patternmatching_allConCaseCheckOverlapping] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext ctx = new common.OriginContext(context.undecorate(), null);
				// subCaseCheck passes ctx and child 1 to Completeness.overlapping; child 0 is not
				// read by this local.
				return Completeness.overlapping(ctx, (common.ConsCell)context.childAsIs(1));
			}
		};
		// caseExpr: the errors of what it compiles to, and a warning when its rules miss a case.
		PcaseExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((common.CollectionAttribute)PcaseExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The base of caseExpr's errors collection is the errors of its forward, so the
				// pieces added below are combined by CAerrors with whatever the forwarded tree
				// reports.
				return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			}
		});
		((common.CollectionAttribute)PcaseExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// missingCaseWarning receives the whole caseExpr node; its result is one piece of
				// the collection.
				return Completeness.missingCaseWarning(context);
			}
		});
		// A rule after one that matches every value can never be matched (checked once, on the case as written).
		((common.CollectionAttribute)PcaseExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// When child 2 is true this piece is the empty list and the overlap check is
				// skipped; otherwise allConCaseCheckOverlapping is invoked on children 0 and 1,
				// passed lazily, using the node's existing originCtx instead of a new
				// OriginContext.
				return ((Boolean)context.childAsIs(2)).booleanValue() ? common.ConsCell.nil : PallConCaseCheckOverlapping.invoke(context.originCtx, context.childAsIsLazy(0), context.childAsIsLazy(1));
			}
		});
		// compilePatternGroups: the first group of rules compiled, failing to the rest.
		PcompilePatternGroups.localAttributes[silver_compiler_extension_patternmatching_Case_sv_382_2_bindFailName__ON__silver_compiler_extension_patternmatching_compilePatternGroups] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// bindFailName is the only local of compilePatternGroups; compileFirstGroup gets
				// the whole decorated node.
				return PcompilePatternGroups.compileFirstGroup(context);
			}
		};
		// ensureDecoratedExpr: et is the final type of e, eRef a reference to the decorated e.
		PensureDecoratedExpr.localAttributes[silver_compiler_extension_patternmatching_Case_sv_1287_2_et__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// The child at i_e has to be stored decorated, as the cast to DecoratedNode shows;
				// the type is read from it as its synthesized typerep.
				final common.DecoratedNode e = (common.DecoratedNode) context.childAsIs(PensureDecoratedExpr.i_e);
				// performSubstitution applies e's inherited finalSubst to its synthesized typerep,
				// so et reflects everything the substitution binds.
				return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.undecorate(), null),
					e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
					e.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
			}
		};
		PensureDecoratedExpr.localAttributes[silver_compiler_extension_patternmatching_Case_sv_1288_2_eRef__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				// Reads the same decorated child as et; both locals see one decorated e.
				final common.DecoratedNode e = (common.DecoratedNode) context.childAsIs(PensureDecoratedExpr.i_e);
				// Wraps the decorated e in a PexprRef located at the location annotation of e's
				// undecorated tree; the cast to Alocation requires that tree to carry a location
				// annotation.
				return new silver.compiler.definition.core.PexprRef(e, ((silver.core.Alocation) e.undecorate()).getAnno_silver_core_location());
			}
		};
		// Terminals are registered first, before any nonterminal or production.
		RTTIManager.registerTerminal(TArrow_kwd.terminalton);
		RTTIManager.registerTerminal(TCase_kwd.terminalton);
		RTTIManager.registerTerminal(TMatches_kwd.terminalton);
		RTTIManager.registerTerminal(TOf_kwd.terminalton);
		RTTIManager.registerTerminal(TOpt_Vbar_t.terminalton);
		RTTIManager.registerTerminal(TVbar_kwd.terminalton);
		RTTIManager.registerTerminal(TWhen_kwd.terminalton);
		// Each nonterminal is registered before its productions, and each production's own
		// initProductionAttributeDefinitions runs just before registerProduction, so no production
		// is registered before its attribute definitions are installed.
		RTTIManager.registerNonterminal(NAbstractMatchRule.nonterminalton);
		PmatchRule.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchRule.prodleton);
		RTTIManager.registerNonterminal(NMRuleList.nonterminalton);
		PmRuleList_cons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmRuleList_cons.prodleton);
		PmRuleList_one.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmRuleList_one.prodleton);
		RTTIManager.registerNonterminal(NMatchRule.nonterminalton);
		PmatchRuleWhenMatches_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchRuleWhenMatches_c.prodleton);
		PmatchRuleWhen_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchRuleWhen_c.prodleton);
		PmatchRule_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmatchRule_c.prodleton);
		RTTIManager.registerNonterminal(NNamedPattern.nonterminalton);
		PnamedPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedPattern.prodleton);
		RTTIManager.registerNonterminal(NNamedPatternList.nonterminalton);
		PnamedPatternList_more.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedPatternList_more.prodleton);
		PnamedPatternList_nil.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedPatternList_nil.prodleton);
		PnamedPatternList_one.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnamedPatternList_one.prodleton);
		// NPattern has the most productions here, fifteen, registered in alphabetical order of
		// their class names.
		RTTIManager.registerNonterminal(NPattern.nonterminalton);
		PconsListPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsListPattern.prodleton);
		PerrorPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorPattern.prodleton);
		PfalsePattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfalsePattern.prodleton);
		PfltPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfltPattern.prodleton);
		PintPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PintPattern.prodleton);
		PlistPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlistPattern.prodleton);
		PnestedPatterns.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnestedPatterns.prodleton);
		PnilListPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilListPattern.prodleton);
		PprodAppPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodAppPattern.prodleton);
		PprodAppPattern_named.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodAppPattern_named.prodleton);
		PpropAppPattern_onlyNamed.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpropAppPattern_onlyNamed.prodleton);
		PstrPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstrPattern.prodleton);
		PtruePattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtruePattern.prodleton);
		PvarPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PvarPattern.prodleton);
		PwildcPattern.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PwildcPattern.prodleton);
		// NPatternList and its four productions follow the same define-then-register order.
		RTTIManager.registerNonterminal(NPatternList.nonterminalton);
		PpatternList_more.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpatternList_more.prodleton);
		PpatternList_nil.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpatternList_nil.prodleton);
		PpatternList_one.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpatternList_one.prodleton);
		PpatternList_snoc.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpatternList_snoc.prodleton);
		// The two case productions come last; the nonterminal whose decorators they take, core
		// NExpr, is not registered in this class.
		PcaseExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcaseExpr.prodleton);
		PcaseExpr_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcaseExpr_c.prodleton);
		// A pattern that says nothing else is not a variable, names no variable, has no named
		// sub-patterns and no constructor type name.
		NPattern.defaultSynthesizedAttributes[silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Returns Boolean false, so any Pattern production without its own
				// patternIsVariable reports false.
				return false;
			}
		};
		NPattern.defaultSynthesizedAttributes[silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A new Pnothing is built each time this default is evaluated.
				return new silver.core.Pnothing();
			}
		};
		NPattern.defaultSynthesizedAttributes[silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The default named sub-pattern list is the shared empty list ConsCell.nil.
				return common.ConsCell.nil;
			}
		};
		NPattern.defaultSynthesizedAttributes[silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A new StringCatter is built each time this default is evaluated.
				return new common.StringCatter("");
			}
		};
	}

	/**
	 * Per-nonterminal counters for inherited occurrences; each index constant below takes the
	 * current value and then increments it, so after class initialization a counter equals the
	 * number of inherited slots handed out on its nonterminal. They sit above the constants
	 * because Java runs static initializers in textual order and rejects reading a later-declared
	 * field in an earlier initializer.
	 */
	public static int count_inh__ON__AbstractMatchRule = 0;
	public static int count_inh__ON__MRuleList = 0;
	public static int count_inh__ON__MatchRule = 0;
	public static int count_inh__ON__NamedPattern = 0;
	public static int count_inh__ON__NamedPatternList = 0;
	/**
	 * Pattern's inherited counter ends at 4: frame 0, config 1, env 2, patternVarEnv 3.
	 * AbstractMatchRule's never moves from 0.
	 */
	public static int count_inh__ON__Pattern = 0;
	public static int count_inh__ON__PatternList = 0;
	/**
	 * Per-production counters for locals; those that no index constant in this class increments,
	 * such as appendPatternList's, stay at 0 here.
	 */
	public static int count_local__ON__silver_compiler_extension_patternmatching_allConCaseCheckOverlapping = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_appendPatternList = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_areUselessPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_buildPatternList = 0;
	/**
	 * caseExpr and caseExpr_c get no local indices from this class, so their counters stay at 0.
	 */
	public static int count_local__ON__silver_compiler_extension_patternmatching_caseExpr = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_caseExpr_c = 0;
	/**
	 * Ends at 3: hdProdPatt, numChildren, hdComplete.
	 */
	public static int count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented = 0;
	/**
	 * Ends at 5 once the five boolean-check locals take their indices.
	 */
	public static int count_local__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness = 0;
	/**
	 * Ends at 10 once the ten checkCompleteness locals take their indices.
	 */
	public static int count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_checkTailCompleteness = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_compilePatternGroups = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_consListPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_convStringsToVarBinders = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_dropHeadPattern = 0;
	/**
	 * Ends at 2: et and eRef.
	 */
	public static int count_local__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_errorPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_falsePattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_fltPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_foldPrimPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_generateMissingFloatPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_generateMissingIntegerPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_generateMissingStringPattern = 0;
	/**
	 * Ends at 3: ints, flts, strs.
	 */
	public static int count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_generateWildcards = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_getFreeVars = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_groupAllPattsByHead = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_groupAllPattsByHeadHelp = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_groupMRules = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_initialSegmentPatternType = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_intPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_listPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_mRuleList_cons = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_mRuleList_one = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_matchRule = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_matchRuleWhenMatches_c = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_matchRuleWhen_c = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_matchRule_c = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_namedPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_more = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_nil = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_one = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_nestedPatterns = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_nilListPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_more = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_nil = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_one = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_patternList_snoc = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern = 0;
	/**
	 * Ends at 1: parms.
	 */
	public static int count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern_named = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_propAppPattern_onlyNamed = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_strPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_truePattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_varPattern = 0;
	public static int count_local__ON__silver_compiler_extension_patternmatching_wildcPattern = 0;
	/**
	 * Synthesized counters, used in the same way; AbstractMatchRule's ends at 2, and MRuleList's,
	 * MatchRule's, NamedPattern's, NamedPatternList's and PatternList's each end at 4.
	 */
	public static int count_syn__ON__AbstractMatchRule = 0;
	public static int count_syn__ON__MRuleList = 0;
	public static int count_syn__ON__MatchRule = 0;
	public static int count_syn__ON__NamedPattern = 0;
	public static int count_syn__ON__NamedPatternList = 0;
	/**
	 * Pattern's synthesized counter ends at 12, from isBoolPattern 0 to unparse 11.
	 */
	public static int count_syn__ON__Pattern = 0;
	public static int count_syn__ON__PatternList = 0;

	/**
	 * Slot indices, assigned in declaration order during class initialization; each takes its
	 * counter's value before the increment, so frame gets 0 and leaves count_inh__ON__Pattern at
	 * 1. The initializers are not constant expressions, so these are not compile-time constants,
	 * and reading one from another class triggers initialization of Init.
	 */
	public static final int silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	public static final int silver_compiler_definition_core_freeVars__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	/**
	 * config becomes 1; inserting a declaration above it shifts every later Pattern inherited
	 * index by one, and the occurs arrays, registerOccurs calls and Lazy slots all follow these
	 * constants rather than literal numbers.
	 */
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	/**
	 * Each nonterminal has its own counters, so env starts at 0 on MRuleList no matter how many
	 * Pattern indices came before.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPattern = count_inh__ON__NamedPattern++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_inh__ON__NamedPatternList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	/**
	 * env on Pattern is 2, after frame and config.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	/**
	 * headPattern is 0 and isVarMatchRule 1 on AbstractMatchRule.
	 */
	public static final int silver_compiler_extension_patternmatching_headPattern__ON__silver_compiler_extension_patternmatching_AbstractMatchRule = count_syn__ON__AbstractMatchRule++;
	/**
	 * Synthesized and inherited indices use separate counters, so Pattern has a slot 0 in each
	 * array: frame for inherited, isBoolPattern for synthesized.
	 */
	public static final int silver_compiler_extension_patternmatching_isBoolPattern__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_isListPattern__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_isPrimitivePattern__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_isVarMatchRule__ON__silver_compiler_extension_patternmatching_AbstractMatchRule = count_syn__ON__AbstractMatchRule++;
	/**
	 * matchRuleList is 1 on MRuleList and on MatchRule, after freeVars at 0.
	 */
	public static final int silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	public static final int silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	/**
	 * matchRulePatternSize takes inherited slot 1 on both rule nonterminals, after env.
	 */
	public static final int silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList = count_inh__ON__MRuleList++;
	public static final int silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MatchRule = count_inh__ON__MatchRule++;
	public static final int silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	/**
	 * patternIsVariable is Pattern synthesized 3, the slot whose default definition returns false.
	 */
	public static final int silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	public static final int silver_compiler_extension_patternmatching_patternNamedSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	/**
	 * patternSubPatternList is Pattern synthesized 6, the one numChildren reads on hdProdPatt.
	 */
	public static final int silver_compiler_extension_patternmatching_patternSubPatternList__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternTypeName__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPattern = count_inh__ON__NamedPattern++;
	public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_inh__ON__NamedPatternList++;
	/**
	 * patternVarEnv is Pattern's last inherited index, 3.
	 */
	public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern = count_inh__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList = count_inh__ON__PatternList++;
	/**
	 * patternVariableName is Pattern synthesized 8.
	 */
	public static final int silver_compiler_extension_patternmatching_patternVariableName__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	/**
	 * patternVars is Pattern synthesized 9; on NamedPattern, NamedPatternList and PatternList it
	 * is 1.
	 */
	public static final int silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	/**
	 * errors comes after all grammar-specific synthesized indices on each nonterminal, e.g. 2 on
	 * MRuleList, 10 on Pattern.
	 */
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	/**
	 * unparse is the last synthesized index on each of the six nonterminals, e.g. 3 on MRuleList,
	 * 11 on Pattern.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList = count_syn__ON__MRuleList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule = count_syn__ON__MatchRule++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPattern = count_syn__ON__NamedPattern++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList = count_syn__ON__NamedPatternList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern = count_syn__ON__Pattern++;
	public static final int silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList = count_syn__ON__PatternList++;
	/**
	 * Local indices begin here; result is 0 and the only local of checkTailCompleteness.
	 */
	public static final int result__ON__silver_compiler_extension_patternmatching_checkTailCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkTailCompleteness++;
	/**
	 * firstProdQName 0, pattFound 1, wildcards 2.
	 */
	public static final int silver_compiler_extension_patternmatching_Case_sv_1015_2_firstProdQName__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented = count_local__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_1016_2_pattFound__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented = count_local__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_1023_2_wildcards__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented = count_local__ON__silver_compiler_extension_patternmatching_checkAllProdsRepresented++;
	/**
	 * et is 0 and eRef 1.
	 */
	public static final int silver_compiler_extension_patternmatching_Case_sv_1287_2_et__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr = count_local__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_1288_2_eRef__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr = count_local__ON__silver_compiler_extension_patternmatching_ensureDecoratedExpr++;
	/**
	 * bindFailName is 0.
	 */
	public static final int silver_compiler_extension_patternmatching_Case_sv_382_2_bindFailName__ON__silver_compiler_extension_patternmatching_compilePatternGroups = count_local__ON__silver_compiler_extension_patternmatching_compilePatternGroups++;
	/**
	 * subCaseCheck is 0.
	 */
	public static final int silver_compiler_extension_patternmatching_Case_sv_539_2_subCaseCheck__ON__silver_compiler_extension_patternmatching_allConCaseCheckOverlapping = count_local__ON__silver_compiler_extension_patternmatching_allConCaseCheckOverlapping++;
	/**
	 * consGroup is 0, the local that five other checkCompleteness locals read.
	 */
	public static final int silver_compiler_extension_patternmatching_Case_sv_570_2_consGroup__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_573_2_allSameLen__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_577_2_numPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_584_2_isPrimPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_587_2_isBoolPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_590_2_isListPatts__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	/**
	 * boolComp is 6 and listComp 7.
	 */
	public static final int silver_compiler_extension_patternmatching_Case_sv_603_2_boolComp__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_604_2_listComp__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_605_2_ntComp__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_606_2_primComp__ON__silver_compiler_extension_patternmatching_checkCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_689_2_ints__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_695_2_flts__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_701_2_strs__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern = count_local__ON__silver_compiler_extension_patternmatching_generatePrimitiveMissingPattern++;
	/**
	 * numPatts 0 through subcallResult 4 for the boolean check.
	 */
	public static final int silver_compiler_extension_patternmatching_Case_sv_791_2_numPatts__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_793_2_foundTrue__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_794_2_foundFalse__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness++;
	/**
	 * foundVar is 3, read back by subcallResult at 4.
	 */
	public static final int silver_compiler_extension_patternmatching_Case_sv_795_2_foundVar__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_808_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkBooleanCompleteness++;
	/**
	 * Same layout for the list check: numPatts 0, foundNil 1, foundCons 2, foundVar 3,
	 * subcallResult 4.
	 */
	public static final int silver_compiler_extension_patternmatching_Case_sv_840_2_numPatts__ON__silver_compiler_extension_patternmatching_checkListCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_842_2_foundNil__ON__silver_compiler_extension_patternmatching_checkListCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_843_2_foundCons__ON__silver_compiler_extension_patternmatching_checkListCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_844_2_foundVar__ON__silver_compiler_extension_patternmatching_checkListCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_860_2_subcallResult__ON__silver_compiler_extension_patternmatching_checkListCompleteness = count_local__ON__silver_compiler_extension_patternmatching_checkListCompleteness++;
	/**
	 * hdProdPatt 0, read by numChildren at 1.
	 */
	public static final int silver_compiler_extension_patternmatching_Case_sv_976_2_hdProdPatt__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete = count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_977_2_numChildren__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete = count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete++;
	public static final int silver_compiler_extension_patternmatching_Case_sv_988_2_hdComplete__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete = count_local__ON__silver_compiler_extension_patternmatching_checkAllProdGroupsComplete++;
	/**
	 * parms is 0.
	 */
	public static final int silver_compiler_extension_patternmatching_PatternTypes_sv_75_2_parms__ON__silver_compiler_extension_patternmatching_prodAppPattern_named = count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern_named++;

	/**
	 * Package-private handle on TopNode.singleton, typed as DecoratedNode; as a static field it is
	 * set during class initialization, after all the index constants declared above it.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
