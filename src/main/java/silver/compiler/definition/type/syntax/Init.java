/*
 * Gives every attribute of this type-syntax grammar its slot number and installs the runtime
 * tables that use those slots. The static index fields at the end are assigned while the class
 * loads, each taking the next value of a counter. Counters are kept per nonterminal, with
 * inherited and synthesized counted apart, and per production for locals. init fills name tables
 * and decorator lists, runs the imported grammars' init, then installs production equations,
 * nonterminal defaults and a few hand-written locals. postInit needs those decorator lists: it
 * registers each attribute occurrence with RTTIManager and applies the lists to every production.
 */
package silver.compiler.definition.type.syntax;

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
	 * Each flag is set as the first step of its method, before any imported grammar is visited. A
	 * call that comes back to this grammar while the first call is still running therefore returns
	 * at once and sees this grammar only partly set up.
	 */
	private static boolean preInit = false;
	/**
	 * Because init is set before its work starts, an exception part way through leaves the flag
	 * true, and a second call to init returns without redoing the work.
	 */
	private static boolean init = false;
	/**
	 * postInit checks only its own flag, not init. The decorator lists it applies are filled by
	 * setupInheritedAttributes during init, so init has to run first.
	 */
	private static boolean postInit = false;

	/**
	 * Forwards to initAllStatics of each imported grammar. Apart from setting the flag, this
	 * grammar has nothing of its own to set at this stage.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		// Imported grammars are visited in a fixed order: core, env, flow env, flow syntax, type,
		// silver core, langutil. init and postInit visit them in the same order.
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.flow.env.Init.initAllStatics();
		silver.compiler.definition.flow.syntax.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		// Runs before any imported grammar's init. This grammar's occurs name tables and decorator
		// lists are therefore filled before those calls run.
		setupInheritedAttributes();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.definition.flow.syntax.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		init();
		// Runs only after every imported grammar's init has returned. Whatever those calls install
		// is in place before this grammar's productions add their equations and before the
		// nonterminal defaults and hand-written locals are stored.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		// Imported grammars finish their postInit before this grammar registers anything, so all
		// of their occurrence registrations and decorator applications come before the ones below.
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.flow.env.Init.postInit();
		silver.compiler.definition.flow.syntax.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		postInit();
		// Each registration passes the nonterminal's full name, the attribute's full name and the
		// slot index assigned at class load. For grammarName on Constraint that index is 0, the
		// first inherited index handed out for Constraint.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint);
		// grammarName on TypeExpr also gets inherited index 0. Each nonterminal has its own
		// counter, so the same index recurs across nonterminals and stays unique only within one
		// nonterminal's inherited or synthesized set.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// config is the second inherited attribute counted for TypeExpr, so the index passed here
		// is 1.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// defs is synthesized, so its index 0 comes from Constraint's synthesized counter. It is a
		// different slot from grammarName's inherited index 0 on the same nonterminal.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:defs", silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint);
		// env is the first inherited attribute of BracketedOptTypeExprs, so the index is 0.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		// env on Constraint takes inherited index 1, after grammarName.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
		// env on TypeExpr is inherited index 2, after grammarName and config.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// occursDefs is Constraint's synthesized index 1, counted right after defs; both get
		// empty-list defaults in initProductionAttributeDefinitions.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:occursDefs", silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
		// flowEnv on TypeExpr is inherited index 3 and onNt on the next call is 4.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:flow:syntax:onNt", silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// contexts is Constraint's synthesized index 2, after defs and occursDefs. On
		// ConstraintList, registered next, it is index 0, the first synthesized attribute counted
		// there.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:type:contexts", silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:type:contexts", silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList);
		// freeVariables takes synthesized index 0 on both BracketedOptTypeExprs and
		// BracketedTypeExprs, each from its own counter.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:freeVariables", silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		// kindrep is KindExpr's synthesized index 0.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:compiler:definition:type:kindrep", silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr);
		// appArgKinds is inherited index 1 on BracketedOptTypeExprs but index 0 on
		// BracketedTypeExprs, because env is counted before it only on BracketedOptTypeExprs.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:appArgKinds", silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:appArgKinds", silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		// ConstraintPosition carries only synthesized attributes in this class. classDefName and
		// classInstDcl take its indices 0 and 1.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:classDefName", silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:classInstDcl", silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		// constraintPos is inherited index 2 on Constraint and index 1 on ConstraintList.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:type:syntax:constraintPos", silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:type:syntax:constraintPos", silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList);
		// envBindingTyVars is synthesized index 1 on both bracketed nonterminals.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:envBindingTyVars", silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:envBindingTyVars", silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		// errorsInhSet is TypeExpr's synthesized index 0 and errorsKindStar is index 1. Both are
		// counted before errorsTyVars at 2.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:errorsInhSet", silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:errorsKindStar", silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// errorsTyVars is index 2 on BracketedOptTypeExprs and index 2 on TypeExpr.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:errorsTyVars", silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:errorsTyVars", silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// inhSubsetInstDcl is ConstraintPosition's synthesized index 2, and instanceHead below is
		// index 3.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:inhSubsetInstDcl", silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		// initialEnv is inherited index 2 on BracketedOptTypeExprs and index 1 on
		// BracketedTypeExprs.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:initialEnv", silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:initialEnv", silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:instanceHead", silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		// lexicalTyVarKinds is synthesized index 3 on Constraint and also index 3 on TypeExpr.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// lexicalTypeVariables is synthesized index 2 on BracketedTypeExprs and index 4 on
		// TypeExpr.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// maybeType is SignatureLHS's synthesized index 0.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:type:syntax:maybeType", silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		// mentionedAliases is TypeExpr's synthesized index 5.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:mentionedAliases", silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// missingCount is synthesized index 3 on both bracketed nonterminals.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:missingCount", silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:missingCount", silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		// occursInstDcl and typeableInstDcl take ConstraintPosition's last synthesized indices, 4
		// and 5.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:occursInstDcl", silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintPosition", "silver:compiler:definition:type:syntax:typeableInstDcl", silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition);
		// typerepInhSet is TypeExpr's synthesized index 6, one below typerep.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:syntax:typerepInhSet", silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// types has synthesized index 4 on each bracketed nonterminal. On TypeExprs it is index 0,
		// the first synthesized attribute counted there.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:type:syntax:types", silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:type:syntax:types", silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:types", silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
		// On TypeExprs, lexicalTypeVariables is synthesized index 3 and lexicalTyVarKinds is index
		// 4. Both are counted after types, errors and unparse, which hold 0, 1 and 2.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:type:syntax:lexicalTyVarKinds", silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs);
		// typerep is Signature's synthesized index 0 but TypeExpr's index 7, since TypeExpr counts
		// seven synthesized attributes before it.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:type:typerep", silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// errors has a different index on each nonterminal: 5 on both bracketed nonterminals, 4 on
		// Constraint, 1 on ConstraintList, 2 on Signature and SignatureLHS, 8 on TypeExpr and 1 on
		// TypeExprs.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs);
		// unparse is counted right after errors on most nonterminals, giving 6 on both bracketed
		// nonterminals and 9 on TypeExpr. KindExpr differs: unparse is 1 there, ahead of errors at
		// 2.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs);
		// From here the registrations cover attributes from the second run of index fields, so
		// their indices are higher. grammarName on BracketedOptTypeExprs is inherited index 3,
		// after env, appArgKinds and initialEnv.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		// config, compiledGrammars and flowEnv on BracketedOptTypeExprs take inherited indices 4,
		// 5 and 6, giving that nonterminal seven inherited slots.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
		// env on BracketedTypeExprs is inherited index 2, after appArgKinds and initialEnv.
		// grammarName through flowEnv follow at 3 to 6.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:BracketedTypeExprs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
		// config, compiledGrammars and flowEnv take Constraint's inherited indices 3, 4 and 5.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_Constraint);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_Constraint);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Constraint", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Constraint);
		// ConstraintList's grammarName through flowEnv take inherited indices 2 to 5, after env
		// and constraintPos.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_ConstraintList);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_ConstraintList);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:ConstraintList", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_ConstraintList);
		// KindExpr's five inherited attributes run from env at 0 to flowEnv at 4, all counted in
		// the second run.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_KindExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_KindExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_KindExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_KindExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_KindExpr);
		// errors on KindExpr is synthesized index 2, counted after kindrep and unparse.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:KindExpr", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_type_syntax_KindExpr);
		// env on Signature is inherited index 0. lexicalTypeVariables is synthesized index 1 on
		// both Signature and SignatureLHS.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:type:syntax:lexicalTypeVariables", silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		// Signature's grammarName, config, compiledGrammars and flowEnv are inherited indices 1 to
		// 4.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_Signature);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_Signature);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:Signature", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature);
		// SignatureLHS mirrors Signature: env at inherited index 0, then grammarName through
		// flowEnv at 1 to 4.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:SignatureLHS", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS);
		// compiledGrammars is the last inherited attribute counted for TypeExpr, index 5, so
		// TypeExpr has six inherited slots.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_TypeExpr);
		// TypeExprs' inherited attributes run from env at 0 to flowEnv at 4.
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_TypeExprs);
		RTTIManager.registerOccurs("silver:compiler:definition:type:syntax:TypeExprs", "silver:compiler:definition:flow:env:flowEnv", silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs);
		// Each call hands one production the decorator list its nonterminal built in
		// setupInheritedAttributes, so that list must already be complete. Every production
		// registered in initProductionAttributeDefinitions appears exactly once in this block.
		Decorator.applyDecorators(NTypeExpr.decorators, PaliasAppTypeExpr.prodleton);
		// TypeExpr's list holds grammarName, config, env, flowEnv, onNt and compiledGrammars
		// decorators, in that order, one for each of its six inherited attributes.
		Decorator.applyDecorators(NTypeExpr.decorators, PappTypeExpr.prodleton);
		// KindExpr productions get env, grammarName, config, compiledGrammars and flowEnv, one
		// decorator per inherited attribute.
		Decorator.applyDecorators(NKindExpr.decorators, ParrowKindExpr.prodleton);
		// BracketedTypeExprs' list has five decorators for its seven inherited attributes;
		// appArgKinds and initialEnv get none in this class.
		Decorator.applyDecorators(NBracketedTypeExprs.decorators, PbTypeList.prodleton);
		// Both BracketedOptTypeExprs productions get the list env, grammarName, config,
		// compiledGrammars, flowEnv. As with BracketedTypeExprs, appArgKinds and initialEnv have
		// no decorator.
		Decorator.applyDecorators(NBracketedOptTypeExprs.decorators, PbotlNone.prodleton);
		Decorator.applyDecorators(NBracketedOptTypeExprs.decorators, PbotlSome.prodleton);
		// The qualified NConstraint here is the same class as the short NConstraint used elsewhere
		// in this block. Its list holds six decorators, including constraintPos.
		Decorator.applyDecorators(silver.compiler.definition.type.syntax.NConstraint.decorators, PclassConstraint.prodleton);
		// ConstraintPosition has no inherited attribute or decorator set up in this class, yet its
		// four productions are still passed its list.
		Decorator.applyDecorators(NConstraintPosition.decorators, PclassMemberPos.prodleton);
		Decorator.applyDecorators(NConstraintPosition.decorators, PclassPos.prodleton);
		// ConstraintList's three productions share one list of six: env, constraintPos,
		// grammarName, config, compiledGrammars and flowEnv.
		Decorator.applyDecorators(NConstraintList.decorators, PconsConstraint.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PerrorTypeExpr.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PfunTypeExpr.prodleton);
		Decorator.applyDecorators(NConstraint.decorators, PinhOccursConstraint.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PinhSetTypeExpr.prodleton);
		Decorator.applyDecorators(NConstraintPosition.decorators, PinstancePos.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PintegerTypeExpr.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PfloatTypeExpr.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PbooleanTypeExpr.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PkindSigTypeVariableTypeExpr.prodleton);
		// SignatureLHS productions receive env, grammarName, config, compiledGrammars and flowEnv
		// decorators.
		Decorator.applyDecorators(NSignatureLHS.decorators, PmissingSignatureLhs.prodleton);
		Decorator.applyDecorators(NConstraintList.decorators, PnilConstraint.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PnominalTypeExpr.prodleton);
		Decorator.applyDecorators(NConstraintList.decorators, PoneConstraint.prodleton);
		Decorator.applyDecorators(NKindExpr.decorators, PparenKindExpr.prodleton);
		// PpartialRefDefaultTypeExpr is written with NTypeExpr's full name but gets the same list
		// as every other TypeExpr production.
		Decorator.applyDecorators(silver.compiler.definition.type.syntax.NTypeExpr.decorators, PpartialRefDefaultTypeExpr.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PpartialRefTypeExpr.prodleton);
		Decorator.applyDecorators(NSignatureLHS.decorators, PpresentSignatureLhs.prodleton);
		// Signature's list starts with env. Its add call sits after two synthesized name entries
		// in setupInheritedAttributes, but nothing else was appended to Signature's list before
		// it. grammarName, config, compiledGrammars and flowEnv follow.
		Decorator.applyDecorators(NSignature.decorators, PsignatureEmptyRhs.prodleton);
		Decorator.applyDecorators(NSignature.decorators, Psignature.prodleton);
		Decorator.applyDecorators(NConstraintPosition.decorators, PsignaturePos.prodleton);
		Decorator.applyDecorators(NKindExpr.decorators, PstarKindExpr.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PstringTypeExpr.prodleton);
		Decorator.applyDecorators(NConstraint.decorators, PsynOccursConstraint.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PtypeAppTypeExpr.prodleton);
		Decorator.applyDecorators(NConstraint.decorators, PtypeErrorConstraint.prodleton);
		// TypeExprs productions get its five decorators, env first and flowEnv last.
		Decorator.applyDecorators(NTypeExprs.decorators, PtypeListCons.prodleton);
		Decorator.applyDecorators(NTypeExprs.decorators, PtypeListSingle.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PtypeVariableTypeExpr.prodleton);
		Decorator.applyDecorators(NConstraint.decorators, PtypeableConstraint.prodleton);
		Decorator.applyDecorators(NTypeExpr.decorators, PtyperepTypeExpr.prodleton);
	}

	/**
	 * Records the full name of every inherited and synthesized attribute at its slot in the owning
	 * nonterminal's occurs_inh or occurs_syn table, appends decorators for most inherited
	 * attributes, and names production locals. The slot indices are the static fields assigned at
	 * class load. Each table must be at least as long as its counter, or the write throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void setupInheritedAttributes() {
		// The string stored here is the same full name that postInit passes to registerOccurs for
		// this nonterminal and slot.
		silver.compiler.definition.type.syntax.NConstraint.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:core:grammarName";
		// The singleton is appended to the list, so the order of add calls fixes the order of
		// entries in Constraint's list; grammarName is its first entry.
		silver.compiler.definition.type.syntax.NConstraint.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		// grammarName and then config fill TypeExpr's inherited slots 0 and 1, and their
		// decorators become the first two entries of TypeExpr's list.
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.type.syntax.NTypeExpr.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.syntax.NTypeExpr.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		// Synthesized attributes get a name entry only. No decorator is appended for any
		// synthesized attribute in this method.
		silver.compiler.definition.type.syntax.NConstraint.occurs_syn[silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:defs";
		// Inherited slot 0 of BracketedOptTypeExprs. Its Denv singleton becomes the first entry of
		// that nonterminal's list.
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:env:env";
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.type.syntax.NConstraint.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:env";
		silver.compiler.definition.type.syntax.NConstraint.decorators.add(silver.compiler.definition.env.Denv.singleton);
		// ConstraintList's first inherited slot; Denv heads its list.
		silver.compiler.definition.type.syntax.NConstraintList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:env:env";
		silver.compiler.definition.type.syntax.NConstraintList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:env:env";
		silver.compiler.definition.type.syntax.NTypeExpr.decorators.add(silver.compiler.definition.env.Denv.singleton);
		// occursDefs takes Constraint's synthesized slot 1. Like defs, it has an empty-list
		// default installed in initProductionAttributeDefinitions.
		silver.compiler.definition.type.syntax.NConstraint.occurs_syn[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:occursDefs";
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.type.syntax.NTypeExpr.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// Among this grammar's nonterminals, onNt is set only on TypeExpr, and its decorator comes
		// from the flow syntax grammar.
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_inh[silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:flow:syntax:onNt";
		silver.compiler.definition.type.syntax.NTypeExpr.decorators.add(silver.compiler.definition.flow.syntax.DonNt.singleton);
		// contexts is named on both Constraint and ConstraintList, at synthesized slots 2 and 0.
		silver.compiler.definition.type.syntax.NConstraint.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:type:contexts";
		silver.compiler.definition.type.syntax.NConstraintList.occurs_syn[silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:type:contexts";
		// freeVariables, and further on envBindingTyVars, errorsTyVars, missingCount and types,
		// are synthesized on the bracketed nonterminals and get names only.
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:freeVariables";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_syn[silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:freeVariables";
		// kindrep is KindExpr's synthesized slot 0.
		silver.compiler.definition.type.syntax.NKindExpr.occurs_syn[silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:compiler:definition:type:kindrep";
		// appArgKinds is inherited but gets only an occurs_inh name here, with no decorator
		// appended on either bracketed nonterminal.
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:appArgKinds";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_inh[silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:appArgKinds";
		silver.compiler.definition.type.syntax.NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:classDefName";
		silver.compiler.definition.type.syntax.NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:classInstDcl";
		// constraintPos's decorator is the only one from this grammar's own package; the others
		// come from the core, env and flow grammars.
		silver.compiler.definition.type.syntax.NConstraint.occurs_inh[silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:type:syntax:constraintPos";
		silver.compiler.definition.type.syntax.NConstraint.decorators.add(silver.compiler.definition.type.syntax.DconstraintPos.singleton);
		// The same decorator is appended for ConstraintList, where constraintPos is inherited slot
		// 1.
		silver.compiler.definition.type.syntax.NConstraintList.occurs_inh[silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:type:syntax:constraintPos";
		silver.compiler.definition.type.syntax.NConstraintList.decorators.add(silver.compiler.definition.type.syntax.DconstraintPos.singleton);
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:envBindingTyVars";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:envBindingTyVars";
		// errorsInhSet and errorsKindStar are named here. Their default equations are installed in
		// initProductionAttributeDefinitions.
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:errorsInhSet";
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:errorsKindStar";
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:errorsTyVars";
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:errorsTyVars";
		silver.compiler.definition.type.syntax.NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:inhSubsetInstDcl";
		// initialEnv, like appArgKinds, is named as inherited on both bracketed nonterminals, and
		// no decorator is appended for it.
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:initialEnv";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_inh[silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:initialEnv";
		// instanceHead is ConstraintPosition's synthesized slot 3.
		silver.compiler.definition.type.syntax.NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:instanceHead";
		silver.compiler.definition.type.syntax.NConstraint.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		// maybeType is SignatureLHS's synthesized slot 0.
		silver.compiler.definition.type.syntax.NSignatureLHS.occurs_syn[silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:type:syntax:maybeType";
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:mentionedAliases";
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:missingCount";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:missingCount";
		silver.compiler.definition.type.syntax.NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:occursInstDcl";
		silver.compiler.definition.type.syntax.NConstraintPosition.occurs_syn[silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition] = "silver:compiler:definition:type:syntax:typeableInstDcl";
		// typerepInhSet is TypeExpr's synthesized slot 6, just before typerep at 7.
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_syn[silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:syntax:typerepInhSet";
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:type:syntax:types";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:type:syntax:types";
		// types on TypeExprs is slot 0. lexicalTypeVariables and lexicalTyVarKinds on TypeExprs
		// follow at 3 and 4, after errors and unparse.
		silver.compiler.definition.type.syntax.NTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:types";
		silver.compiler.definition.type.syntax.NTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		silver.compiler.definition.type.syntax.NTypeExprs.occurs_syn[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:type:syntax:lexicalTyVarKinds";
		// typerep on Signature is slot 0 and on TypeExpr slot 7.
		silver.compiler.definition.type.syntax.NSignature.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:type:typerep";
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:type:typerep";
		// errors names for each nonterminal carrying it. The slot differs per nonterminal because
		// each keeps its own synthesized counter.
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:langutil:errors";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:langutil:errors";
		silver.compiler.definition.type.syntax.NConstraint.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:langutil:errors";
		silver.compiler.definition.type.syntax.NConstraintList.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:langutil:errors";
		silver.compiler.definition.type.syntax.NSignature.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = "silver:langutil:errors";
		silver.compiler.definition.type.syntax.NSignatureLHS.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:langutil:errors";
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:langutil:errors";
		silver.compiler.definition.type.syntax.NTypeExprs.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:langutil:errors";
		// unparse names, one per nonterminal, close the first run of synthesized entries.
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:langutil:unparse";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:langutil:unparse";
		silver.compiler.definition.type.syntax.NConstraint.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:langutil:unparse";
		silver.compiler.definition.type.syntax.NConstraintList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:langutil:unparse";
		silver.compiler.definition.type.syntax.NKindExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:langutil:unparse";
		silver.compiler.definition.type.syntax.NSignature.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = "silver:langutil:unparse";
		silver.compiler.definition.type.syntax.NSignatureLHS.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:langutil:unparse";
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:langutil:unparse";
		silver.compiler.definition.type.syntax.NTypeExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:langutil:unparse";
		// The shared environment attributes grammarName, config, compiledGrammars and flowEnv are
		// added here to the nonterminals that lacked them, each followed by its decorator. Their
		// slots come from the second run of index fields, so grammarName lands at inherited slot 3
		// on BracketedOptTypeExprs.
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// env is also added for BracketedTypeExprs here, at inherited slot 2, making Denv the
		// first entry of its list.
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:env:env";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.type.syntax.NBracketedTypeExprs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// Constraint already has grammarName, env and constraintPos. config, compiledGrammars and
		// flowEnv join at slots 3, 4 and 5, for six decorators in all.
		silver.compiler.definition.type.syntax.NConstraint.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.syntax.NConstraint.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.type.syntax.NConstraint.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.type.syntax.NConstraint.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.type.syntax.NConstraint.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Constraint] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.type.syntax.NConstraint.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// ConstraintList's list, already holding env and constraintPos, grows to six entries.
		silver.compiler.definition.type.syntax.NConstraintList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.type.syntax.NConstraintList.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.type.syntax.NConstraintList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.syntax.NConstraintList.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.type.syntax.NConstraintList.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.type.syntax.NConstraintList.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.type.syntax.NConstraintList.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_ConstraintList] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.type.syntax.NConstraintList.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// KindExpr gets all five of its inherited names and decorators in this run, env first at
		// slot 0.
		silver.compiler.definition.type.syntax.NKindExpr.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:compiler:definition:env:env";
		silver.compiler.definition.type.syntax.NKindExpr.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.type.syntax.NKindExpr.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.type.syntax.NKindExpr.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.type.syntax.NKindExpr.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.syntax.NKindExpr.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.type.syntax.NKindExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.type.syntax.NKindExpr.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.type.syntax.NKindExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.type.syntax.NKindExpr.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// errors on KindExpr is a synthesized name at slot 2 and gets no decorator.
		silver.compiler.definition.type.syntax.NKindExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_KindExpr] = "silver:langutil:errors";
		// Signature's env name and its Denv decorator are separated by two synthesized name
		// entries. Denv is still the first entry of Signature's list, since nothing was appended
		// to that list before it.
		silver.compiler.definition.type.syntax.NSignature.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:env:env";
		silver.compiler.definition.type.syntax.NSignature.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		silver.compiler.definition.type.syntax.NSignatureLHS.occurs_syn[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:type:syntax:lexicalTypeVariables";
		silver.compiler.definition.type.syntax.NSignature.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.type.syntax.NSignature.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.type.syntax.NSignature.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.type.syntax.NSignature.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.syntax.NSignature.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.type.syntax.NSignature.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.type.syntax.NSignature.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.type.syntax.NSignature.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.type.syntax.NSignature.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// SignatureLHS gets its five inherited names and decorators in the same order as
		// Signature.
		silver.compiler.definition.type.syntax.NSignatureLHS.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:env:env";
		silver.compiler.definition.type.syntax.NSignatureLHS.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.type.syntax.NSignatureLHS.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.type.syntax.NSignatureLHS.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.type.syntax.NSignatureLHS.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.syntax.NSignatureLHS.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.type.syntax.NSignatureLHS.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.type.syntax.NSignatureLHS.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.type.syntax.NSignatureLHS.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.type.syntax.NSignatureLHS.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// compiledGrammars completes TypeExpr's inherited set at slot 5, the sixth entry in its
		// decorator list.
		silver.compiler.definition.type.syntax.NTypeExpr.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_TypeExpr] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.type.syntax.NTypeExpr.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		// TypeExprs gets its five inherited names and decorators, from env at slot 0 to flowEnv at
		// slot 4.
		silver.compiler.definition.type.syntax.NTypeExprs.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:env:env";
		silver.compiler.definition.type.syntax.NTypeExprs.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.type.syntax.NTypeExprs.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.type.syntax.NTypeExprs.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.type.syntax.NTypeExprs.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:env:config";
		silver.compiler.definition.type.syntax.NTypeExprs.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.type.syntax.NTypeExprs.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.type.syntax.NTypeExprs.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.type.syntax.NTypeExprs.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.type.syntax.NTypeExprs.decorators.add(silver.compiler.definition.flow.env.DflowEnv.singleton);
		// Local names go into the production's own occurs_local table. Each string is the
		// production's full name, then ":local:", then the local's full name. The slot comes from
		// that production's local counter, here slot 0 of inhOccursConstraint.
		silver.compiler.definition.type.syntax.PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_123_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:123:2:atTypeScheme";
		silver.compiler.definition.type.syntax.PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_124_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:124:2:rewrite";
		silver.compiler.definition.type.syntax.PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_127_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:127:2:instDcl";
		// synOccursConstraint's locals mirror inhOccursConstraint's: the same three named locals
		// take slots 0 to 2, and attrTy, dcl and fName take 3 to 5.
		silver.compiler.definition.type.syntax.PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_170_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:170:2:atTypeScheme";
		silver.compiler.definition.type.syntax.PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_171_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:171:2:rewrite";
		silver.compiler.definition.type.syntax.PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_174_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:174:2:instDcl";
		// typeableConstraint has a single local in this class, at slot 0.
		silver.compiler.definition.type.syntax.PtypeableConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_235_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint] = "silver:compiler:definition:type:syntax:typeableConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:235:2:instDcl";
		// transitiveSuperContexts' three locals take slots 0, 1 and 2. The equations installed in
		// initProductionAttributeDefinitions read each other by these indices.
		silver.compiler.definition.type.syntax.PtransitiveSuperContexts.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_366_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = "silver:compiler:definition:type:syntax:transitiveSuperContexts:local:silver:compiler:definition:type:syntax:Constraint_sv:366:2:dcls";
		silver.compiler.definition.type.syntax.PtransitiveSuperContexts.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_367_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = "silver:compiler:definition:type:syntax:transitiveSuperContexts:local:silver:compiler:definition:type:syntax:Constraint_sv:367:2:dcl";
		silver.compiler.definition.type.syntax.PtransitiveSuperContexts.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_369_2_superClassNames__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = "silver:compiler:definition:type:syntax:transitiveSuperContexts:local:silver:compiler:definition:type:syntax:Constraint_sv:369:2:superClassNames";
		// transitiveSuperDefs likewise has three locals at slots 0 to 2, each with an equation in
		// initProductionAttributeDefinitions.
		silver.compiler.definition.type.syntax.PtransitiveSuperDefs.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_396_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = "silver:compiler:definition:type:syntax:transitiveSuperDefs:local:silver:compiler:definition:type:syntax:Constraint_sv:396:2:dcls";
		silver.compiler.definition.type.syntax.PtransitiveSuperDefs.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_397_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = "silver:compiler:definition:type:syntax:transitiveSuperDefs:local:silver:compiler:definition:type:syntax:Constraint_sv:397:2:dcl";
		silver.compiler.definition.type.syntax.PtransitiveSuperDefs.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_400_2_superInstDcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = "silver:compiler:definition:type:syntax:transitiveSuperDefs:local:silver:compiler:definition:type:syntax:Constraint_sv:400:2:superInstDcls";
		// classConstraint's locals take slots 0 to 4 in this class; the last two are
		// undecidableInstanceClasses and undecidableInstanceErrors.
		silver.compiler.definition.type.syntax.PclassConstraint.occurs_local[silver_compiler_definition_type_syntax_Constraint_sv_74_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint] = "silver:compiler:definition:type:syntax:classConstraint:local:silver:compiler:definition:type:syntax:Constraint_sv:74:2:instDcl";
		// kindSigTypeVariableTypeExpr's only local in this class, at slot 0.
		silver.compiler.definition.type.syntax.PkindSigTypeVariableTypeExpr.occurs_local[silver_compiler_definition_type_syntax_TypeExpr_sv_208_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr] = "silver:compiler:definition:type:syntax:kindSigTypeVariableTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:208:2:hack";
		// aliasAppTypeExpr has two locals: this one at slot 0 and ts at slot 1.
		silver.compiler.definition.type.syntax.PaliasAppTypeExpr.occurs_local[silver_compiler_definition_type_syntax_TypeExpr_sv_246_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = "silver:compiler:definition:type:syntax:aliasAppTypeExpr:local:silver:compiler:definition:type:syntax:TypeExpr_sv:246:2:tlCount";
		// attrTy is slot 3 on both occurs-constraint productions, counted after the three locals
		// named first.
		silver.compiler.definition.type.syntax.PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:attrTy";
		silver.compiler.definition.type.syntax.PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:attrTy";
		// dcl is slot 1 on classConstraint and slot 4 on each occurs-constraint production.
		silver.compiler.definition.type.syntax.PclassConstraint.occurs_local[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint] = "silver:compiler:definition:type:syntax:classConstraint:local:silver:compiler:definition:type:syntax:dcl";
		silver.compiler.definition.type.syntax.PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:dcl";
		silver.compiler.definition.type.syntax.PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:dcl";
		// fName is slot 2 on classConstraint and slot 5 on both occurs-constraint productions.
		silver.compiler.definition.type.syntax.PclassConstraint.occurs_local[silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint] = "silver:compiler:definition:type:syntax:classConstraint:local:silver:compiler:definition:type:syntax:fName";
		silver.compiler.definition.type.syntax.PinhOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = "silver:compiler:definition:type:syntax:inhOccursConstraint:local:silver:compiler:definition:type:syntax:fName";
		silver.compiler.definition.type.syntax.PsynOccursConstraint.occurs_local[silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint] = "silver:compiler:definition:type:syntax:synOccursConstraint:local:silver:compiler:definition:type:syntax:fName";
		// ntInhs gets its own array of inherited-attribute slots, sized by FlowSpecInhs'
		// inherited-attribute count, so any inherited index of that nonterminal fits.
		silver.compiler.definition.type.syntax.PinhSetTypeExpr.localInheritedAttributes[silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr] = new Lazy[silver.compiler.definition.flow.syntax.NFlowSpecInhs.num_inh_attrs];
		silver.compiler.definition.type.syntax.PinhSetTypeExpr.occurs_local[silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr] = "silver:compiler:definition:type:syntax:inhSetTypeExpr:local:silver:compiler:definition:type:syntax:ntInhs";
		// ts is aliasAppTypeExpr's slot 1.
		silver.compiler.definition.type.syntax.PaliasAppTypeExpr.occurs_local[silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = "silver:compiler:definition:type:syntax:aliasAppTypeExpr:local:silver:compiler:definition:type:syntax:ts";
		// undecidableInstanceClasses is a list collection: the pieces are appended to the base in the order given.
		silver.compiler.definition.type.syntax.PclassConstraint.localAttributes[silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint] = new common.CollectionAttribute() {
			public Object eval(final DecoratedNode context) {
				final Lazy base = getBase();
				// A base is required. Without one, evaluation throws MissingDefinitionException
				// naming the attribute and production instead of yielding an empty list.
				if (base == null) {
					throw new common.exceptions.MissingDefinitionException("Production attribute 'undecidableInstanceClasses' in 'silver:compiler:definition:type:syntax:classConstraint' has no base definition");
				}
				// Each eval starts again from the base's value and evaluates every piece again;
				// this object keeps no result between calls.
				common.ConsCell result = (common.ConsCell)base.eval(context);
				for (int i = 0; i < getPieces().size(); ++i) {
					// Pieces are appended in list order: base [A] with pieces [B] and [C, D] gives
					// [A, B, C, D]. With no pieces, the base list is returned as it is.
					result = common.AppendCell.append(result, (common.ConsCell)((Lazy)getPieces().get(i)).eval(context));
				}
				return result;
			}
		};
		// Slot 3 gets its name after the collection object is stored there. Slot 4,
		// undecidableInstanceErrors, gets a name but no value in this method.
		silver.compiler.definition.type.syntax.PclassConstraint.occurs_local[silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint] = "silver:compiler:definition:type:syntax:classConstraint:local:silver:compiler:definition:type:syntax:undecidableInstanceClasses";
		silver.compiler.definition.type.syntax.PclassConstraint.occurs_local[silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint] = "silver:compiler:definition:type:syntax:classConstraint:local:silver:compiler:definition:type:syntax:undecidableInstanceErrors";
	}

	/**
	 * Registers this grammar's terminals, then each nonterminal followed by its productions, then
	 * fills default equations and hand-written locals. Each production installs its own equations
	 * through its initProductionAttributeDefinitions before it is registered with RTTIManager.
	 */
	private static void initProductionAttributeDefinitions() {
		// Terminal singletons are registered before any nonterminal or production.
		RTTIManager.registerTerminal(TArrow_t.terminalton);
		RTTIManager.registerTerminal(TInhSetLCurly_t.terminalton);
		RTTIManager.registerTerminal(TInteger_tkwd.terminalton);
		RTTIManager.registerTerminal(TFloat_tkwd.terminalton);
		RTTIManager.registerTerminal(TBoolean_tkwd.terminalton);
		RTTIManager.registerTerminal(TPartiallyDecorated_tkwd.terminalton);
		RTTIManager.registerTerminal(TRuntimeTypeable_kwd.terminalton);
		RTTIManager.registerTerminal(TString_tkwd.terminalton);
		RTTIManager.registerTerminal(TTypeError_kwd.terminalton);
		// Every group below follows the same pattern: register the nonterminal, then run each
		// production's initProductionAttributeDefinitions and only afterwards register that
		// production.
		RTTIManager.registerNonterminal(NBracketedOptTypeExprs.nonterminalton);
		PbotlNone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbotlNone.prodleton);
		PbotlSome.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbotlSome.prodleton);
		RTTIManager.registerNonterminal(NBracketedTypeExprs.nonterminalton);
		PbTypeList.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbTypeList.prodleton);
		// Constraint's group covers inhOccurs, synOccurs, typeError and typeable. classConstraint,
		// also given Constraint's decorators in postInit, is registered near the end.
		RTTIManager.registerNonterminal(NConstraint.nonterminalton);
		PinhOccursConstraint.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinhOccursConstraint.prodleton);
		PsynOccursConstraint.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsynOccursConstraint.prodleton);
		PtypeErrorConstraint.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtypeErrorConstraint.prodleton);
		PtypeableConstraint.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtypeableConstraint.prodleton);
		RTTIManager.registerNonterminal(NConstraintList.nonterminalton);
		PconsConstraint.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsConstraint.prodleton);
		PnilConstraint.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilConstraint.prodleton);
		PoneConstraint.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PoneConstraint.prodleton);
		// All four ConstraintPosition productions are registered in this group.
		RTTIManager.registerNonterminal(NConstraintPosition.nonterminalton);
		PclassMemberPos.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PclassMemberPos.prodleton);
		PclassPos.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PclassPos.prodleton);
		PinstancePos.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinstancePos.prodleton);
		PsignaturePos.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsignaturePos.prodleton);
		RTTIManager.registerNonterminal(NKindExpr.nonterminalton);
		ParrowKindExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(ParrowKindExpr.prodleton);
		PparenKindExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparenKindExpr.prodleton);
		PstarKindExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstarKindExpr.prodleton);
		RTTIManager.registerNonterminal(NSignature.nonterminalton);
		PsignatureEmptyRhs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsignatureEmptyRhs.prodleton);
		Psignature.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(Psignature.prodleton);
		RTTIManager.registerNonterminal(NSignatureLHS.nonterminalton);
		PmissingSignatureLhs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PmissingSignatureLhs.prodleton);
		PpresentSignatureLhs.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpresentSignatureLhs.prodleton);
		// TypeExpr's group is the largest, with fifteen productions. partialRefDefaultTypeExpr is
		// handled separately at the end.
		RTTIManager.registerNonterminal(NTypeExpr.nonterminalton);
		PaliasAppTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PaliasAppTypeExpr.prodleton);
		PappTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PappTypeExpr.prodleton);
		PerrorTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PerrorTypeExpr.prodleton);
		PfunTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfunTypeExpr.prodleton);
		PinhSetTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PinhSetTypeExpr.prodleton);
		PintegerTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PintegerTypeExpr.prodleton);
		PfloatTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PfloatTypeExpr.prodleton);
		PbooleanTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PbooleanTypeExpr.prodleton);
		PkindSigTypeVariableTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PkindSigTypeVariableTypeExpr.prodleton);
		PnominalTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnominalTypeExpr.prodleton);
		PpartialRefTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpartialRefTypeExpr.prodleton);
		PstringTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PstringTypeExpr.prodleton);
		PtypeAppTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtypeAppTypeExpr.prodleton);
		PtypeVariableTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtypeVariableTypeExpr.prodleton);
		PtyperepTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtyperepTypeExpr.prodleton);
		RTTIManager.registerNonterminal(NTypeExprs.nonterminalton);
		PtypeListCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtypeListCons.prodleton);
		PtypeListSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtypeListSingle.prodleton);
		// classConstraint and partialRefDefaultTypeExpr are initialized and registered after the
		// TypeExprs group rather than with their nonterminals, still in init-then-register order.
		PclassConstraint.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PclassConstraint.prodleton);
		PpartialRefDefaultTypeExpr.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PpartialRefDefaultTypeExpr.prodleton);
		// Defaults go into the nonterminal-wide table at the attribute's synthesized index rather
		// than into one production. Here defs on Constraint, index 0, defaults to the empty list.
		NConstraint.defaultSynthesizedAttributes[silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// occursDefs, Constraint's synthesized index 1, also defaults to the empty list.
		NConstraint.defaultSynthesizedAttributes[silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// errorsKindStar: where a type is expected, one of kind * (as [a], not [], or Pair<a b>, not Pair).
		NTypeExpr.defaultSynthesizedAttributes[silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// An Eq instance for Kind is built from the type grammar's compareTo and isEqual
				// members, and its neq is called with two thunks. A true result means the type's
				// kind is not star.
				return (common.ConsCell) (((Boolean)new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq().invoke(new common.OriginContext(context.undecorate(), null), new Object[] { new common.Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>() {
					public final silver.compiler.definition.type.NKind eval() {
						// The kind comes from decorating this node's typerep with the current node
						// as parent and no inherited attributes supplied, then reading its
						// kindrep.
						return (silver.compiler.definition.type.NKind) ((silver.compiler.definition.type.NType) context.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
					}
				}), new common.Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>() {
					public final silver.compiler.definition.type.NKind eval() {
						// The right-hand operand is a fresh star kind, so the test is simply
						// whether the computed kind equals star.
						return new silver.compiler.definition.type.PstarKind();
					}
				}) }, null)).booleanValue() ? (common.ConsCell) silver.core.Pcons.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<silver.langutil.Perr>(new common.Thunk.Evaluable<silver.langutil.Perr>() {
					public final silver.langutil.Perr eval() {
						return (silver.langutil.Perr) new silver.langutil.Perr(new common.OriginContext(context.undecorate(), null).makeNewConstructionOrigin(true), new common.Thunk<silver.core.NLocation>(new common.Thunk.Evaluable<silver.core.NLocation>() {
							public final silver.core.NLocation eval() {
								// Pnew turns the decorated node back into a TypeExpr term, and
								// that term's location annotation becomes the error's location.
								return (silver.core.NLocation) ((silver.compiler.definition.type.syntax.NTypeExpr) silver.core.Pnew.invoke(new common.OriginContext(context.undecorate(), null), context)).getAnno_silver_core_location();
							}
						}), new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
							public final common.StringCatter eval() {
								// The message joins the type's unparse, " has kind ", prettyKind's
								// rendering of the kind, and ", but kind * is expected here". For
								// a type that unparses as Pair, the text is "Pair has kind K, but
								// kind * is expected here", with K as prettyKind renders it.
								return (common.StringCatter) new common.StringCatter((common.StringCatter)context.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new common.StringCatter((common.StringCatter)new common.StringCatter(" has kind "), (common.StringCatter)new common.StringCatter((common.StringCatter)silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.undecorate(), null), new common.Thunk<silver.compiler.definition.type.NKind>(new common.Thunk.Evaluable<silver.compiler.definition.type.NKind>() {
									public final silver.compiler.definition.type.NKind eval() {
										// The kind is fetched again here by the same
										// decorate-then-kindrep path as in the comparison.
										return (silver.compiler.definition.type.NKind) ((silver.compiler.definition.type.NType) context.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (common.Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
									}
								})), (common.StringCatter)new common.StringCatter(", but kind * is expected here"))));
							}
						}));
					}
				}), (common.ConsCell)common.ConsCell.nil) : common.ConsCell.nil);
			}
		};
		// The defaults from here on return the empty list, so wherever one applies the attribute
		// contributes nothing. This one is errorsTyVars on BracketedOptTypeExprs, index 2.
		NBracketedOptTypeExprs.defaultSynthesizedAttributes[silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// errorsTyVars on TypeExpr, synthesized index 2, also defaults to empty.
		NTypeExpr.defaultSynthesizedAttributes[silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// lexicalTyVarKinds defaults to empty on Constraint (index 3) and, in the next entry, on
		// TypeExpr (index 3).
		NConstraint.defaultSynthesizedAttributes[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NTypeExpr.defaultSynthesizedAttributes[silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// lexicalTypeVariables defaults to empty on BracketedTypeExprs (index 2) and, in the next
		// entry, on TypeExpr (index 4).
		NBracketedTypeExprs.defaultSynthesizedAttributes[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NTypeExpr.defaultSynthesizedAttributes[silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// mentionedAliases on TypeExpr, index 5, defaults to empty.
		NTypeExpr.defaultSynthesizedAttributes[silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// A type that is not an inherited-attribute set written in braces stands for itself where a set
		// is expected: its typerep and errors, kind-checked against InhSet by the user (partialRefTypeExpr).
		NTypeExpr.defaultSynthesizedAttributes[silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Reads TypeExpr's typerep at synthesized index 7, and only when typerepInhSet is
				// demanded, so this default adds no work until it is read.
				return context.synthesized(silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		NTypeExpr.defaultSynthesizedAttributes[silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// errorsInhSet, index 0, returns whatever errors at index 8 yields for this node.
				return context.synthesized(silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
			}
		};
		// transitiveSuperContexts: dcls = getTypeDcl(className, env); dcl = head(dcls);
		// superClassNames = the class names of dcl's superclass (instance) contexts.
		PtransitiveSuperContexts.localAttributes[silver_compiler_definition_type_syntax_Constraint_sv_366_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.env.PgetTypeDcl.invoke(context.originCtx, context.childAsIsLazy(PtransitiveSuperContexts.i_className), context.childAsIsLazy(PtransitiveSuperContexts.i_env));
			}
		};
		PtransitiveSuperContexts.localAttributes[silver_compiler_definition_type_syntax_Constraint_sv_367_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// dcls is read through localAsIsLazy, so head receives it unforced; the result
				// fills slot 1.
				return silver.core.Phead.invoke(context.originCtx, context.localAsIsLazy(silver_compiler_definition_type_syntax_Constraint_sv_366_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts));
			}
		};
		PtransitiveSuperContexts.localAttributes[silver_compiler_definition_type_syntax_Constraint_sv_369_2_superClassNames__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Reads superContexts from the decorated dcl local and turns the cons list into a
				// java.util.List so it can be walked backwards by index.
				final java.util.List<Object> contexts = ((common.ConsCell) context.localDecorated(silver_compiler_definition_type_syntax_Constraint_sv_367_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo)).toList();
				common.ConsCell names = common.ConsCell.nil;
				// Walking from the last context to the first and prepending keeps the original
				// order. For superContexts [instContext C1, some other context, instContext C2]
				// the result is [C1, C2].
				for (int i = contexts.size() - 1; i >= 0; i--) {
					// Each element is forced before the instanceof test, since a stored thunk
					// would never match PinstContext.
					final Object c = common.Util.demand(contexts.get(i));
					// Contexts of any other kind are skipped, so a class with no such superclass
					// contexts gives the empty list.
					if (c instanceof silver.compiler.definition.type.PinstContext) {
						// Child 0 is taken through getChildLazy, so each name goes into the result
						// unforced.
						names = new common.ConsCell(((silver.compiler.definition.type.PinstContext) c).getChildLazy(0), names);
					}
				}
				return names;
			}
		};
		// transitiveSuperDefs: dcls = getTypeDcl(instDcl.fullName, env); dcl = head(dcls);
		// superInstDcls = the instances that dcl's superclass contexts derive from instDcl.
		PtransitiveSuperDefs.localAttributes[silver_compiler_definition_type_syntax_Constraint_sv_396_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.env.PgetTypeDcl.invoke(context.originCtx, context.childDecoratedSynthesizedLazy(3, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo), context.childAsIsLazy(0));
			}
		};
		PtransitiveSuperDefs.localAttributes[silver_compiler_definition_type_syntax_Constraint_sv_397_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// As in transitiveSuperContexts, dcl at slot 1 is the head of dcls, which is
				// passed unforced.
				return silver.core.Phead.invoke(context.originCtx, context.localAsIsLazy(silver_compiler_definition_type_syntax_Constraint_sv_396_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs));
			}
		};
		PtransitiveSuperDefs.localAttributes[silver_compiler_definition_type_syntax_Constraint_sv_400_2_superInstDcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The decorated dcl local is read once and used both for its two annotations and
				// for its superContexts.
				final DecoratedNode dcl = context.localDecorated(silver_compiler_definition_type_syntax_Constraint_sv_397_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs);
				// The same three arguments go to every context's factory: a thunk yielding child 3
				// undecorated, then dcl's sourceGrammar and sourceLocation annotations. The casts
				// throw ClassCastException if dcl's term does not implement those annotation
				// interfaces.
				final Object[] args = new Object[] {common.Thunk.transformUndecorate(context.childDecoratedLazy(3)),
					((silver.compiler.definition.env.AsourceGrammar) dcl.undecorate()).getAnno_silver_compiler_definition_env_sourceGrammar(),
					((silver.compiler.definition.env.AsourceLocation) dcl.undecorate()).getAnno_silver_compiler_definition_env_sourceLocation()};
				final java.util.List<Object> result = new java.util.ArrayList<Object>();
				// Contexts are visited in list order and each one's defs in order, so the
				// flattened result keeps that nesting order.
				for (final Object c : ((common.ConsCell) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo)).toList()) {
					// Each context is forced and decorated with this node as parent and no
					// inherited attributes. Its contextSuperDefs is a NodeFactory, invoked with
					// the shared args and no annotations, that yields a list of defs.
					final common.ConsCell defs = (common.ConsCell) ((common.NodeFactory<?>) ((common.Decorable) common.Util.demand(c)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context)).invoke(context.originCtx, args, null);
					for (final Object d : defs.toList()) {
						// Each def is decorated the same way and its instList is appended to
						// result. Contexts [c1, c2], where c1's defs have instLists [i1, i2] and
						// c2's has [i3], yield [i1, i2, i3].
						result.addAll(((common.ConsCell) ((common.Decorable) common.Util.demand(d)).decorate(context, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def)).toList());
					}
				}
				common.ConsCell insts = common.ConsCell.nil;
				// Consing from the end back to index 0 turns the ArrayList into a cons list in the
				// same order; an empty result gives the empty list.
				for (int i = result.size() - 1; i >= 0; i--) {
					insts = new common.ConsCell(result.get(i), insts);
				}
				return insts;
			}
		};
		// errors defaults to the empty list on each of the nine nonterminals here that carry it,
		// starting with BracketedOptTypeExprs at index 5.
		NBracketedOptTypeExprs.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// BracketedTypeExprs' errors, index 5.
		NBracketedTypeExprs.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Constraint's errors, index 4.
		NConstraint.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// ConstraintList's errors, index 1.
		NConstraintList.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// Signature's errors at index 2; SignatureLHS's, in the next entry, is also index 2.
		NSignature.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		NSignatureLHS.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// TypeExpr's errors at index 8. errorsInhSet's default reads this slot, so where both
		// defaults apply errorsInhSet is empty too.
		NTypeExpr.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// TypeExprs' errors, index 1.
		NTypeExprs.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
		// KindExpr's errors, index 2, is the last default installed. Its name was set in the
		// second run of setupInheritedAttributes.
		NKindExpr.defaultSynthesizedAttributes[silver_langutil_errors__ON__silver_compiler_definition_type_syntax_KindExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.ConsCell.nil;
			}
		};
	}

	/**
	 * Counters start at 0 and are declared before every index field. Java runs static initializers
	 * in textual order, so an index field moved above its counter would be overwritten when the
	 * counter's own "= 0" runs later, and a duplicate index would be handed out.
	 */
	public static int count_inh__ON__BracketedOptTypeExprs = 0;
	/**
	 * After class loading, each inherited counter equals the number of inherited slots its
	 * nonterminal has in this class, for example 7 for BracketedTypeExprs.
	 */
	public static int count_inh__ON__BracketedTypeExprs = 0;
	public static int count_inh__ON__Constraint = 0;
	public static int count_inh__ON__ConstraintList = 0;
	/**
	 * ConstraintPosition's inherited counter is never incremented in this class and stays 0.
	 */
	public static int count_inh__ON__ConstraintPosition = 0;
	public static int count_inh__ON__KindExpr = 0;
	public static int count_inh__ON__Signature = 0;
	public static int count_inh__ON__SignatureLHS = 0;
	/**
	 * TypeExpr's inherited counter ends at 6.
	 */
	public static int count_inh__ON__TypeExpr = 0;
	public static int count_inh__ON__TypeExprs = 0;
	/**
	 * Per-production local counters. Only the nine productions whose locals are named in
	 * setupInheritedAttributes are incremented here; the rest stay 0 in this class.
	 */
	public static int count_local__ON__silver_compiler_definition_type_syntax_addNewLexicalTyVars = 0;
	/**
	 * aliasAppTypeExpr's counter ends at 2, covering tlCount and ts.
	 */
	public static int count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_appTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_arrowKindExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_bTypeList = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_botlNone = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_botlSome = 0;
	/**
	 * classConstraint's counter ends at 5.
	 */
	public static int count_local__ON__silver_compiler_definition_type_syntax_classConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_classMemberPos = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_classPos = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_consConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_errorTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_funTypeExpr = 0;
	/**
	 * inhOccursConstraint's counter ends at 6, as does synOccursConstraint's.
	 */
	public static int count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_instancePos = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_integerTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_floatTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_booleanTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_missingSignatureLhs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_nilConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_nominalTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_oneConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_parenKindExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_partialRefDefaultTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_partialRefTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_presentSignatureLhs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_psignature = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_sameSuperContext = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_signatureEmptyRhs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_signaturePos = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_starKindExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_stringTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint = 0;
	/**
	 * transitiveSuperContexts and transitiveSuperDefs each end at 3.
	 */
	public static int count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperOccursDefs = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeErrorConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeListCons = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeListSingle = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeVariableTypeExpr = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typeableConstraint = 0;
	public static int count_local__ON__silver_compiler_definition_type_syntax_typerepTypeExpr = 0;
	/**
	 * Synthesized counters are kept apart from the inherited ones, so each nonterminal numbers its
	 * inherited and its synthesized attributes separately from 0.
	 */
	public static int count_syn__ON__BracketedOptTypeExprs = 0;
	public static int count_syn__ON__BracketedTypeExprs = 0;
	/**
	 * Constraint ends at 6: defs, occursDefs, contexts, lexicalTyVarKinds, errors and unparse.
	 */
	public static int count_syn__ON__Constraint = 0;
	public static int count_syn__ON__ConstraintList = 0;
	/**
	 * ConstraintPosition ends at 6.
	 */
	public static int count_syn__ON__ConstraintPosition = 0;
	/**
	 * KindExpr ends at 3: kindrep, unparse, errors.
	 */
	public static int count_syn__ON__KindExpr = 0;
	public static int count_syn__ON__Signature = 0;
	public static int count_syn__ON__SignatureLHS = 0;
	/**
	 * TypeExpr ends at 10, the most synthesized slots of any nonterminal here.
	 */
	public static int count_syn__ON__TypeExpr = 0;
	/**
	 * TypeExprs ends at 5.
	 */
	public static int count_syn__ON__TypeExprs = 0;

	/**
	 * Each field takes its counter's current value and then increments it, so fields sharing a
	 * counter get 0, 1, 2 and so on in textual order. They are not compile-time constants; their
	 * values are set when the class initializes.
	 */
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
	/**
	 * TypeExpr's first inherited slot, 0.
	 */
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	/**
	 * defs is 0 on Constraint's synthesized counter, while grammarName is 0 on its inherited
	 * counter.
	 */
	public static final int silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
	/**
	 * env on TypeExpr is 2.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	public static final int silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	public static final int silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	/**
	 * contexts is Constraint's synthesized slot 2.
	 */
	public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_syntax_KindExpr = count_syn__ON__KindExpr++;
	/**
	 * appArgKinds is 1 on BracketedOptTypeExprs and, in the next field, 0 on BracketedTypeExprs.
	 */
	public static final int silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_classDefName__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	public static final int silver_compiler_definition_type_syntax_classInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	public static final int silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
	public static final int silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
	public static final int silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	/**
	 * errorsInhSet is TypeExpr's synthesized slot 0.
	 */
	public static final int silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_inhSubsetInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	/**
	 * initialEnv is BracketedOptTypeExprs' inherited slot 2.
	 */
	public static final int silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_instanceHead__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	/**
	 * lexicalTypeVariables on TypeExpr is 4.
	 */
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
	public static final int silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	public static final int silver_compiler_definition_type_syntax_typeableInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition = count_syn__ON__ConstraintPosition++;
	/**
	 * typerepInhSet is 6.
	 */
	public static final int silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	/**
	 * Signature's typerep is 0, and lexicalTypeVariables in the next field is 1.
	 */
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
	/**
	 * typerep on TypeExpr is 7, after typerepInhSet at 6.
	 */
	public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
	/**
	 * errors on TypeExpr is 8.
	 */
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_syn__ON__BracketedOptTypeExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_syn__ON__BracketedTypeExprs++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint = count_syn__ON__Constraint++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList = count_syn__ON__ConstraintList++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_KindExpr = count_syn__ON__KindExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature = count_syn__ON__Signature++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_syn__ON__SignatureLHS++;
	/**
	 * unparse on TypeExpr is 9, its last synthesized slot, so TypeExpr's counter ends at 10.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__TypeExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	/**
	 * These two TypeExprs slots, 3 and 4, come after errors and unparse at 1 and 2 because they
	 * are counted later.
	 */
	public static final int silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	public static final int silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExprs = count_syn__ON__TypeExprs++;
	/**
	 * The second run gives environment attributes the next free slots: BracketedOptTypeExprs'
	 * grammarName gets 3, config 4, compiledGrammars 5 and flowEnv 6.
	 */
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs = count_inh__ON__BracketedOptTypeExprs++;
	/**
	 * BracketedTypeExprs: env 2 through flowEnv 6.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs = count_inh__ON__BracketedTypeExprs++;
	/**
	 * Constraint: config 3, compiledGrammars 4, flowEnv 5.
	 */
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Constraint = count_inh__ON__Constraint++;
	/**
	 * ConstraintList: grammarName 2 through flowEnv 5.
	 */
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_ConstraintList = count_inh__ON__ConstraintList++;
	/**
	 * KindExpr's inherited slots run from 0 to 4.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_KindExpr = count_inh__ON__KindExpr++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_KindExpr = count_inh__ON__KindExpr++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_KindExpr = count_inh__ON__KindExpr++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_KindExpr = count_inh__ON__KindExpr++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_KindExpr = count_inh__ON__KindExpr++;
	/**
	 * KindExpr's errors is 2, after kindrep at 0 and unparse at 1.
	 */
	public static final int silver_langutil_errors__ON__silver_compiler_definition_type_syntax_KindExpr = count_syn__ON__KindExpr++;
	/**
	 * Signature's inherited slots run from 0 to 4.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_Signature = count_inh__ON__Signature++;
	/**
	 * SignatureLHS's inherited slots run from 0 to 4.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_SignatureLHS = count_inh__ON__SignatureLHS++;
	/**
	 * compiledGrammars on TypeExpr is 5, and TypeExpr's inherited counter ends at 6.
	 */
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_TypeExpr = count_inh__ON__TypeExpr++;
	/**
	 * TypeExprs' inherited slots run from 0 to 4.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
	public static final int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExprs = count_inh__ON__TypeExprs++;
	/**
	 * Locals are counted per production: inhOccursConstraint's first three locals get 0, 1 and 2.
	 */
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_123_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_124_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_127_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	/**
	 * synOccursConstraint's first three locals also get 0, 1 and 2.
	 */
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_170_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_171_2_rewrite__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_174_2_instDcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_235_2_instDcl__ON__silver_compiler_definition_type_syntax_typeableConstraint = count_local__ON__silver_compiler_definition_type_syntax_typeableConstraint++;
	/**
	 * transitiveSuperContexts' locals get 0, 1 and 2; the equations in
	 * initProductionAttributeDefinitions read them by these slots.
	 */
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_366_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_367_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_369_2_superClassNames__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_396_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_397_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs++;
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_400_2_superInstDcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs = count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs++;
	/**
	 * classConstraint's first local is 0.
	 */
	public static final int silver_compiler_definition_type_syntax_Constraint_sv_74_2_instDcl__ON__silver_compiler_definition_type_syntax_classConstraint = count_local__ON__silver_compiler_definition_type_syntax_classConstraint++;
	public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_208_2_hack__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_kindSigTypeVariableTypeExpr++;
	public static final int silver_compiler_definition_type_syntax_TypeExpr_sv_246_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr++;
	/**
	 * attrTy is 3 on both occurs-constraint productions.
	 */
	public static final int silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	/**
	 * dcl is 1 on classConstraint and 4 on both occurs-constraint productions.
	 */
	public static final int silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_classConstraint = count_local__ON__silver_compiler_definition_type_syntax_classConstraint++;
	public static final int silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	/**
	 * fName is 2 on classConstraint and 5 on both occurs-constraint productions.
	 */
	public static final int silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_classConstraint = count_local__ON__silver_compiler_definition_type_syntax_classConstraint++;
	public static final int silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint++;
	public static final int silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_synOccursConstraint = count_local__ON__silver_compiler_definition_type_syntax_synOccursConstraint++;
	/**
	 * ntInhs is inhSetTypeExpr's slot 0.
	 */
	public static final int silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr++;
	/**
	 * ts is aliasAppTypeExpr's slot 1.
	 */
	public static final int silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr = count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr++;
	/**
	 * undecidableInstanceClasses is 3, the slot that receives the collection object.
	 */
	public static final int silver_compiler_definition_type_syntax_undecidableInstanceClasses__ON__silver_compiler_definition_type_syntax_classConstraint = count_local__ON__silver_compiler_definition_type_syntax_classConstraint++;
	/**
	 * This is slot 4, after which classConstraint's counter ends at 5.
	 */
	public static final int silver_compiler_definition_type_syntax_undecidableInstanceErrors__ON__silver_compiler_definition_type_syntax_classConstraint = count_local__ON__silver_compiler_definition_type_syntax_classConstraint++;

	/**
	 * TopNode's single instance, held as this class's static decoration context.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
