/*
 * Builds this grammar's attribute-evaluation tables in three phases. initAllStatics forces static
 * initialization of this class and of each imported grammar's Init, whose int fields take
 * attribute slot numbers by post-incrementing shared counters. init writes attribute names and
 * inherited-attribute decorators into nonterminal tables, runs the imported grammars' init, and
 * then stores equations as Lazy objects, often as the base of a collection attribute. postInit
 * runs the imported grammars' postInit, registers each nonterminal, attribute and slot triple with
 * RTTIManager, and applies decorator lists to productions. A slot number is the key that links an
 * occurs entry, a registerOccurs call and an equation table cell.
 */
package silver.compiler.definition.concrete_syntax;

import common.CollectionAttribute;
import common.ConsCell;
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
	 * Never reset once true, so the static-forcing phase runs at most once for this loaded class.
	 * It becomes true before any imported grammar's initAllStatics is called.
	 */
	private static boolean preInit = false;
	/**
	 * Becomes true before setupInheritedAttributes runs. If an imported grammar's init leads back
	 * here, the nested call returns before initProductionAttributeDefinitions has installed this
	 * grammar's equations. The outer call still installs them afterwards.
	 */
	private static boolean init = false;
	/**
	 * Guards the registration phase in the same way. Once it is true, the registerOccurs and
	 * applyDecorators calls of postInit are not repeated, so this method never applies a decorator
	 * list to a production twice.
	 */
	private static boolean postInit = false;

	/**
	 * Each call invokes a static method of another grammar's Init. The JVM runs that class's
	 * static initializer first if it has not run yet, so these calls force the slot-number fields
	 * of every imported grammar into existence. This class's own static fields were initialized
	 * before this body could start, for the same reason. The body writes no table itself; its
	 * effect is that every counter-based index exists before init reads them.
	 */
	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		// The order here decides which grammar's static initializer starts first. A grammar whose
		// fields read another grammar's counter forces that other grammar's initialization at that
		// moment, whatever this order says.
		silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
		silver.compiler.definition.core.Init.initAllStatics();
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.driver.util.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.langutil.Init.initAllStatics();
		silver.regex.Init.initAllStatics();
		silver.regex.concrete_syntax.Init.initAllStatics();
		initAllStatics();
	}

	/**
	 * Equation-wiring phase. Name entries and decorator lists are written before any imported
	 * grammar's init runs. Equations, and the RTTIManager registrations of terminals, nonterminals
	 * and productions, come only after every imported grammar has run init.
	 */
	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		// The imported grammars are walked in the same sequence in all three phases, starting with
		// the ast grammar and ending with regex concrete syntax.
		silver.compiler.definition.concrete_syntax.ast.Init.init();
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.driver.util.Init.init();
		silver.core.Init.init();
		silver.langutil.Init.init();
		silver.regex.Init.init();
		silver.regex.concrete_syntax.Init.init();
		init();
		// Must stay after the imported grammars' init calls. Many steps in it read a slot of
		// another grammar's production table, create a collection object only if the slot is still
		// null, and then set the base. Whatever collection an imported grammar stored there first
		// is therefore reused with its pieces kept, and only its base is replaced.
		initProductionAttributeDefinitions();
	}

	/**
	 * Registration phase. After the imported grammars' postInit, each registerOccurs call gives
	 * RTTIManager a nonterminal's full name, an attribute's full name and the slot index held by
	 * the attribute's field. Each applyDecorators call hands a nonterminal's decorators list to
	 * one of its productions. The triples repeat the occurs_syn and occurs_inh writes of
	 * setupInheritedAttributes. A new attribute therefore needs three things that agree on the
	 * same index: its index field, its occurs entry and its registerOccurs call.
	 */
	public static void postInit() {
		if (postInit) return;
		postInit = true;
		// Imported grammars complete their own registrations and decorator applications first.
		// Everything after this point registers only this grammar's attributes and productions.
		silver.compiler.definition.concrete_syntax.ast.Init.postInit();
		silver.compiler.definition.core.Init.postInit();
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.driver.util.Init.postInit();
		silver.core.Init.postInit();
		silver.langutil.Init.postInit();
		silver.regex.Init.postInit();
		silver.regex.concrete_syntax.Init.postInit();
		postInit();
		// cstAst is slot 0 of ParserSpec's synthesized slots. count_syn__ON__ParserSpec starts at
		// 0 and cstAst's field takes its first post-increment; fullName, declared later, takes 1.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec", "silver:compiler:definition:concrete_syntax:cstAst", silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		// On TerminalModifier, field order gives genRepeatProb 0, terminalModifiers 1, errors 2
		// and unparse 3. These numbers do not depend on the order of the registerOccurs calls
		// here.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:compiler:definition:concrete_syntax:genRepeatProb", silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		// These four attributes sit on driver.util's InterfaceItem. They index that grammar's
		// table with numbers taken from its counter, not from a counter of this class.
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:concrete_syntax:hasParserSpecs", silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:concrete_syntax:hasSyntaxAst", silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
		// nonterminalModifiers is placed on core's NonterminalModifier. Its slot comes from
		// core.Init's counter, and its name entry goes into that nonterminal's occurs_syn.
		RTTIManager.registerOccurs("silver:compiler:definition:core:NonterminalModifier", "silver:compiler:definition:concrete_syntax:nonterminalModifiers", silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:concrete_syntax:parserSpecs", silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem);
		// parserSpecs occurs on three nonterminals: InterfaceItem, RootSpec and AGDcl. Each has
		// its own index field and its own registerOccurs call, so the three indices are unrelated
		// numbers.
		RTTIManager.registerOccurs("silver:compiler:driver:util:RootSpec", "silver:compiler:definition:concrete_syntax:parserSpecs", silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec);
		// syntaxAst occurs both on core's AGDcl and on InterfaceItem, with separate indices from
		// separate counters. The equations below use the AGDcl index for declaration productions
		// and the InterfaceItem index for item productions.
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:concrete_syntax:syntaxAst", silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl);
		RTTIManager.registerOccurs("silver:compiler:driver:util:InterfaceItem", "silver:compiler:definition:concrete_syntax:syntaxAst", silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem);
		// terminalModifiers appears at index 1 on TerminalModifier, at index 2 on
		// TerminalModifiers and at index 2 on TerminalKeywordModifier, each taken from that
		// nonterminal's own counter.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:compiler:definition:concrete_syntax:terminalModifiers", silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		// compiledGrammars is the only inherited attribute on ParserSpec, so it holds index 0 of
		// count_inh__ON__ParserSpec. Inherited and synthesized slots are counted separately, so
		// cstAst also being 0 is no clash.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ParserSpec", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
		// On ProductionModifiers, field order makes errors synthesized slot 0 and unparse slot 1.
		// productionModifiers, declared further down, is slot 2.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		// This is RegExpr's only synthesized registration in this class, at index 0.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:RegExpr", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_RegExpr);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		// Each applyDecorators call pairs a production's prodleton with the decorators list of a
		// nonterminal. concreteProductionDcl gets AGDcl's list, the two interface items get
		// InterfaceItem's list, and regExpr and regExpr_c get RegExpr's list. Each list holds
		// whatever was added during init; for the modifier nonterminals and ParserSpec that
		// includes the singletons added by setupInheritedAttributes.
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PconcreteProductionDcl.prodleton);
		Decorator.applyDecorators(silver.compiler.driver.util.NInterfaceItem.decorators, PparserSpecsInterfaceItem.prodleton);
		Decorator.applyDecorators(NRegExpr.decorators, PregExpr.prodleton);
		Decorator.applyDecorators(NRegExpr.decorators, PregExpr_c.prodleton);
		Decorator.applyDecorators(silver.compiler.driver.util.NInterfaceItem.decorators, PsyntaxAstInterfaceItem.prodleton);
		// Named and RepeatProb receive TerminalModifier's list. During init, Denv, DgrammarName,
		// Dconfig and DcompiledGrammars were added to that list.
		Decorator.applyDecorators(NTerminalModifier.decorators, PterminalModifierNamed.prodleton);
		Decorator.applyDecorators(NTerminalModifier.decorators, PterminalModifierRepeatProb.prodleton);
		// TerminalModifiers slots, by field order, are unparse 0, errors 1, terminalModifiers 2
		// and genRepeatProb 3. These calls register them in that same order.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers", "silver:compiler:definition:concrete_syntax:terminalModifiers", silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers", "silver:compiler:definition:concrete_syntax:genRepeatProb", silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		// TerminalKeywordModifier and ProductionModifier each have three synthesized slots:
		// unparse 0, errors 1, and then terminalModifiers or productionModifiers at 2.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier", "silver:compiler:definition:concrete_syntax:terminalModifiers", silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier", "silver:compiler:definition:concrete_syntax:productionModifiers", silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		// ProductionModifierList repeats that numbering: unparse 0, errors 1, productionModifiers
		// 2.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList", "silver:langutil:errors", silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList", "silver:compiler:definition:concrete_syntax:productionModifiers", silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers", "silver:compiler:definition:concrete_syntax:productionModifiers", silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		// terminalDclDefault receives AGDcl's decorators list, as concreteProductionDcl does
		// above. A decorator that any grammar adds to that list before postInit reaches both
		// productions.
		Decorator.applyDecorators(silver.compiler.definition.core.NAGDcl.decorators, PterminalDclDefault.prodleton);
		// Each TerminalKeywordModifier production receives the four inherited-attribute decorators
		// that setupInheritedAttributes put on that nonterminal's list.
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.decorators, PterminalKeywordModifierIgnore.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.decorators, PterminalKeywordModifierMarking.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.decorators, PterminalKeywordModifierNone.prodleton);
		// The none, single and cons productions of TerminalModifiers all take TerminalModifiers'
		// list, so every node of such a list, however long, gets the same decorators.
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifiers.decorators, PterminalModifiersNone.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifiers.decorators, PterminalModifierSingle.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifiers.decorators, PterminalModifiersCons.prodleton);
		// Precedence and the two association productions join Named and RepeatProb on
		// TerminalModifier's list, which makes five productions sharing it.
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators, PterminalModifierPrecedence.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators, PterminalModifierAssociationLeft.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators, PterminalModifierAssociationRight.prodleton);
		// ProductionModifiers, ProductionModifierList and ProductionModifier productions each take
		// their own nonterminal's list. During init, each of those lists received Denv,
		// DgrammarName, Dconfig and DcompiledGrammars.
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NProductionModifiers.decorators, PproductionModifiersNone.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NProductionModifiers.decorators, PproductionModifierSome.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NProductionModifierList.decorators, PproductionModifierSingle.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NProductionModifierList.decorators, PproductionModifiersCons.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NProductionModifier.decorators, PproductionModifierPrecedence.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.NProductionModifier.decorators, PproductionModifierOperator.prodleton);
		// Inherited slots on TerminalModifier follow field order: env 0, grammarName 1, config 2,
		// compiledGrammars 3. The other five modifier nonterminals use the same order on their own
		// counters, so each of them also numbers these 0 to 3.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifier", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		// TerminalModifiers' inherited slots are env 0, grammarName 1, config 2 and
		// compiledGrammars 3, numbered from count_inh__ON__TerminalModifiers.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalModifiers", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers);
		// TerminalKeywordModifier has the same four inherited attributes at the same indices 0 to
		// 3.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:TerminalKeywordModifier", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier);
		// ProductionModifier, ProductionModifierList and ProductionModifiers each repeat the four
		// registrations with indices 0 to 3 from their own inherited counters.
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifier", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ProductionModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifierList", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers", "silver:compiler:definition:env:env", silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers", "silver:compiler:definition:core:grammarName", silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers", "silver:compiler:definition:env:config", silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ProductionModifiers", "silver:compiler:definition:env:compiledGrammars", silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers);
		// parserSpecs on AGDcl takes its number from core.Init's AGDcl counter, at a later
		// increment than the one syntaxAst took. Its index is therefore higher than syntaxAst's on
		// the same nonterminal.
		RTTIManager.registerOccurs("silver:compiler:definition:core:AGDcl", "silver:compiler:definition:concrete_syntax:parserSpecs", silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl);
		// parserSpec receives ParserSpec's list, to which setupInheritedAttributes added
		// DcompiledGrammars.singleton.
		Decorator.applyDecorators(NParserSpec.decorators, PparserSpec.prodleton);
		// regExprEasyTerm is the third production to receive RegExpr's list, after regExpr and
		// regExpr_c.
		Decorator.applyDecorators(NRegExpr.decorators, PregExprEasyTerm.prodleton);
	}

	/**
	 * Writes each attribute's full name into the occurs_syn or occurs_inh array of the nonterminal
	 * it occurs on, at the index its field holds, so a slot number can be mapped back to a name.
	 * For each inherited attribute it also appends that attribute's decorator singleton to the
	 * nonterminal's decorators list, which postInit later applies to productions. It installs no
	 * equations, and it runs at the start of init, before the imported grammars' init.
	 */
	private static void setupInheritedAttributes() {
		silver.compiler.definition.concrete_syntax.NParserSpec.occurs_syn[silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_definition_concrete_syntax_ParserSpec] = "silver:compiler:definition:concrete_syntax:cstAst";
		silver.compiler.definition.concrete_syntax.NTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:compiler:definition:concrete_syntax:genRepeatProb";
		// Writes into tables of nonterminals declared in other grammars (InterfaceItem,
		// NonterminalModifier, RootSpec and AGDcl) use indices that this class took from those
		// grammars' counters.
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:concrete_syntax:hasParserSpecs";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:concrete_syntax:hasSyntaxAst";
		silver.compiler.definition.core.NNonterminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier] = "silver:compiler:definition:concrete_syntax:nonterminalModifiers";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:concrete_syntax:parserSpecs";
		silver.compiler.driver.util.NRootSpec.occurs_syn[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec] = "silver:compiler:definition:concrete_syntax:parserSpecs";
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:concrete_syntax:syntaxAst";
		silver.compiler.driver.util.NInterfaceItem.occurs_syn[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = "silver:compiler:definition:concrete_syntax:syntaxAst";
		silver.compiler.definition.concrete_syntax.NTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:compiler:definition:concrete_syntax:terminalModifiers";
		// Every occurs_inh write in this method is followed by a decorators.add of the matching
		// singleton: compiledGrammars with DcompiledGrammars, env with Denv, grammarName with
		// DgrammarName and config with Dconfig.
		silver.compiler.definition.concrete_syntax.NParserSpec.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ParserSpec] = "silver:compiler:definition:env:compiledGrammars";
		// This method adds DcompiledGrammars.singleton to seven lists, one per nonterminal that
		// receives compiledGrammars. Denv.singleton goes to six lists, because ParserSpec gets no
		// env.
		silver.compiler.definition.concrete_syntax.NParserSpec.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.concrete_syntax.NParserSpec.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec] = "silver:compiler:definition:env:fullName";
		// Synthesized names for the modifier nonterminals follow. Each write uses the
		// nonterminal's own table and the index taken from this class's counter for that
		// nonterminal.
		silver.compiler.definition.concrete_syntax.NProductionModifiers.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] = "silver:langutil:errors";
		silver.compiler.definition.concrete_syntax.NTerminalModifier.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:langutil:errors";
		silver.compiler.definition.concrete_syntax.NProductionModifiers.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] = "silver:langutil:unparse";
		// RegExpr gets a single name entry, unparse at index 0.
		silver.compiler.definition.concrete_syntax.NRegExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_RegExpr] = "silver:langutil:unparse";
		silver.compiler.definition.concrete_syntax.NTerminalModifier.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:langutil:unparse";
		// TerminalModifiers entries are written in index order 0 to 3: unparse, errors,
		// terminalModifiers, genRepeatProb.
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = "silver:langutil:unparse";
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = "silver:langutil:errors";
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.occurs_syn[silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = "silver:compiler:definition:concrete_syntax:terminalModifiers";
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.occurs_syn[silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = "silver:compiler:definition:concrete_syntax:genRepeatProb";
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = "silver:langutil:unparse";
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = "silver:langutil:errors";
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.occurs_syn[silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = "silver:compiler:definition:concrete_syntax:terminalModifiers";
		silver.compiler.definition.concrete_syntax.NProductionModifier.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = "silver:langutil:unparse";
		silver.compiler.definition.concrete_syntax.NProductionModifier.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = "silver:langutil:errors";
		silver.compiler.definition.concrete_syntax.NProductionModifier.occurs_syn[silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = "silver:compiler:definition:concrete_syntax:productionModifiers";
		silver.compiler.definition.concrete_syntax.NProductionModifierList.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] = "silver:langutil:unparse";
		silver.compiler.definition.concrete_syntax.NProductionModifierList.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] = "silver:langutil:errors";
		silver.compiler.definition.concrete_syntax.NProductionModifierList.occurs_syn[silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] = "silver:compiler:definition:concrete_syntax:productionModifiers";
		silver.compiler.definition.concrete_syntax.NProductionModifiers.occurs_syn[silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] = "silver:compiler:definition:concrete_syntax:productionModifiers";
		// From here, each of the six modifier nonterminals gets the same four inherited
		// attributes, written in index order: env, grammarName, config, compiledGrammars. This
		// fills occurs_inh slots 0 to 3 for each of them.
		silver.compiler.definition.concrete_syntax.NTerminalModifier.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:compiler:definition:env:env";
		// Denv.singleton joins TerminalModifier's list right after env's name entry. postInit
		// applies this list to the five TerminalModifier productions.
		silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalModifier.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalModifier.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:compiler:definition:env:config";
		silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalModifier.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.concrete_syntax.NTerminalModifier.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = "silver:compiler:definition:env:env";
		// TerminalModifiers' list ends up applied to its none, single and cons productions.
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = "silver:compiler:definition:env:config";
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.concrete_syntax.NTerminalModifiers.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = "silver:compiler:definition:env:env";
		// TerminalKeywordModifier's list goes to the Ignore, Marking and None productions.
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = "silver:compiler:definition:env:config";
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.concrete_syntax.NTerminalKeywordModifier.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifier.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = "silver:compiler:definition:env:env";
		// ProductionModifier's list goes to the Precedence and Operator productions.
		silver.compiler.definition.concrete_syntax.NProductionModifier.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifier.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.concrete_syntax.NProductionModifier.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifier.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = "silver:compiler:definition:env:config";
		silver.compiler.definition.concrete_syntax.NProductionModifier.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifier.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ProductionModifier] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.concrete_syntax.NProductionModifier.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifierList.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] = "silver:compiler:definition:env:env";
		// ProductionModifierList's list goes to the Single and Cons productions.
		silver.compiler.definition.concrete_syntax.NProductionModifierList.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifierList.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.concrete_syntax.NProductionModifierList.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifierList.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] = "silver:compiler:definition:env:config";
		silver.compiler.definition.concrete_syntax.NProductionModifierList.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifierList.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.concrete_syntax.NProductionModifierList.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifiers.occurs_inh[silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] = "silver:compiler:definition:env:env";
		// ProductionModifiers' list goes to the None and Some productions.
		silver.compiler.definition.concrete_syntax.NProductionModifiers.decorators.add(silver.compiler.definition.env.Denv.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifiers.occurs_inh[silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] = "silver:compiler:definition:core:grammarName";
		silver.compiler.definition.concrete_syntax.NProductionModifiers.decorators.add(silver.compiler.definition.core.DgrammarName.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifiers.occurs_inh[silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] = "silver:compiler:definition:env:config";
		silver.compiler.definition.concrete_syntax.NProductionModifiers.decorators.add(silver.compiler.definition.env.Dconfig.singleton);
		silver.compiler.definition.concrete_syntax.NProductionModifiers.occurs_inh[silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers] = "silver:compiler:definition:env:compiledGrammars";
		silver.compiler.definition.concrete_syntax.NProductionModifiers.decorators.add(silver.compiler.definition.env.DcompiledGrammars.singleton);
		// The last entry is a synthesized attribute on core's AGDcl. It is written at the index
		// parserSpecs took from core.Init's AGDcl counter, which comes after syntaxAst's.
		silver.compiler.definition.core.NAGDcl.occurs_syn[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = "silver:compiler:definition:concrete_syntax:parserSpecs";

	}

	/**
	 * Registers this grammar's terminals, nonterminals and productions with RTTIManager, and
	 * installs attribute equations as Lazy objects in production tables. Three forms recur: a Lazy
	 * stored directly in synthesizedAttributes or childInheritedAttributes; a per-nonterminal
	 * default in defaultSynthesizedAttributes; and, for collection attributes, a slot that gets a
	 * new CA object only while still null, followed by setBase with that production's starting
	 * value. Each production's own initProductionAttributeDefinitions runs right before its
	 * registerProduction, and the overrides that follow rely on the tables it filled.
	 */
	private static void initProductionAttributeDefinitions() {
		// Keyword terminals are registered through their terminalton singletons. TIgnore_kwd,
		// TAssociation_kwd and TTerminal_t are registered later in this method.
		RTTIManager.registerTerminal(TConcrete_kwd.terminalton);
		RTTIManager.registerTerminal(TLeft_kwd.terminalton);
		RTTIManager.registerTerminal(TMarking_kwd.terminalton);
		RTTIManager.registerTerminal(TNamed_kwd.terminalton);
		RTTIManager.registerTerminal(TOperator_kwd.terminalton);
		RTTIManager.registerTerminal(TPrecedence_kwd.terminalton);
		RTTIManager.registerTerminal(TRepeatProb_kwd.terminalton);
		RTTIManager.registerTerminal(TRight_kwd.terminalton);
		// These five nonterminals, together with TerminalKeywordModifier, TerminalModifier and
		// TerminalModifiers registered later, make up the eight nonterminals whose counters this
		// class declares.
		RTTIManager.registerNonterminal(NParserSpec.nonterminalton);
		RTTIManager.registerNonterminal(NProductionModifier.nonterminalton);
		RTTIManager.registerNonterminal(NProductionModifierList.nonterminalton);
		RTTIManager.registerNonterminal(NProductionModifiers.nonterminalton);
		// RegExpr is registered before regExpr and regExpr_c, its productions set up just below.
		RTTIManager.registerNonterminal(NRegExpr.nonterminalton);
		// ---- Interface items that say nothing of the syntax, and the parser specs of
		// the root specs that are not parsed grammars.
		final int[][] noSyntax = { { silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem, 0 }, { silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem, 0 }, { silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem, 1 }, { silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem, 1 } };
		// Each pair is {slot on InterfaceItem, kind}. Kind 0 evaluates to Boolean.FALSE and kind 1
		// to the empty list, so hasParserSpecs and hasSyntaxAst default to false, and parserSpecs
		// and syntaxAst default to []. The defaults are stored one Lazy per slot in
		// NInterfaceItem.defaultSynthesizedAttributes. The loop over the two item productions
		// further down reuses them as collection bases.
		for (final int[] a : noSyntax) {
			// A new anonymous Lazy is made for each pair and captures its own final a, so the four
			// objects are independent. Reading a[1] at evaluation time always sees the kind from
			// its own pair.
			silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[a[0]] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// The cast to Object lets the conditional return either a Boolean or a
					// ConsCell. For {hasSyntaxAst, 0}, eval returns Boolean.FALSE; for {syntaxAst,
					// 1}, it returns ConsCell.nil. The node passed in is not read.
					return a[1] == 0 ? (Object)Boolean.FALSE : common.ConsCell.nil;
				}
			};
		}
		// A grammar read from its interface has the parser specs of its items.
		silver.compiler.driver.util.PinterfaceRootSpec.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec] = new Lazy() {
			// Child 0 is decorated and its maybeParserSpecs is read. That is an InterfaceItems
			// slot, so child 0 must be an InterfaceItems tree. fromMaybe with [] as the default
			// turns nothing into [] and just(list) into that list. Example: just([s1, s2]) gives
			// [s1, s2], and an item list in which no item has parser specs gives [].
			public final Object eval(final DecoratedNode context) {
				return silver.core.PfromMaybe.invoke(context.originCtx, common.ConsCell.nil, context.childDecorated(0).synthesized(silver_compiler_definition_concrete_syntax_maybeParserSpecs__ON__silver_compiler_driver_util_InterfaceItems));
			}
		};
		// maybeSyntaxAst, maybeParserSpecs: the value of the first item that has one.
		silver.compiler.driver.util.NInterfaceItems.occurs_syn[silver_compiler_definition_concrete_syntax_maybeSyntaxAst__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:definition:concrete_syntax:maybeSyntaxAst";
		silver.compiler.driver.util.NInterfaceItems.occurs_syn[silver_compiler_definition_concrete_syntax_maybeParserSpecs__ON__silver_compiler_driver_util_InterfaceItems] = "silver:compiler:definition:concrete_syntax:maybeParserSpecs";
		// The nil and cons productions of InterfaceItems each get fresh collection objects for
		// both attributes. The loop below casts exactly these slots to CollectionAttribute to set
		// bases and pieces, so they must already be filled when it runs.
		silver.compiler.driver.util.PnilInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_maybeSyntaxAst__ON__silver_compiler_driver_util_InterfaceItems] = new CAmaybeSyntaxAst(silver_compiler_definition_concrete_syntax_maybeSyntaxAst__ON__silver_compiler_driver_util_InterfaceItems);
		silver.compiler.driver.util.PnilInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_maybeParserSpecs__ON__silver_compiler_driver_util_InterfaceItems] = new CAmaybeParserSpecs(silver_compiler_definition_concrete_syntax_maybeParserSpecs__ON__silver_compiler_driver_util_InterfaceItems);
		silver.compiler.driver.util.PconsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_maybeSyntaxAst__ON__silver_compiler_driver_util_InterfaceItems] = new CAmaybeSyntaxAst(silver_compiler_definition_concrete_syntax_maybeSyntaxAst__ON__silver_compiler_driver_util_InterfaceItems);
		silver.compiler.driver.util.PconsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_maybeParserSpecs__ON__silver_compiler_driver_util_InterfaceItems] = new CAmaybeParserSpecs(silver_compiler_definition_concrete_syntax_maybeParserSpecs__ON__silver_compiler_driver_util_InterfaceItems);
		// Each triple is {maybe slot on InterfaceItems, has-flag slot on InterfaceItem, value slot
		// on InterfaceItem}. One loop body builds maybeSyntaxAst from hasSyntaxAst and syntaxAst,
		// and maybeParserSpecs from hasParserSpecs and parserSpecs.
		for (final int[] a : new int[][] { { silver_compiler_definition_concrete_syntax_maybeSyntaxAst__ON__silver_compiler_driver_util_InterfaceItems, silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem, silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem }, { silver_compiler_definition_concrete_syntax_maybeParserSpecs__ON__silver_compiler_driver_util_InterfaceItems, silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem, silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem } }) {
			((CollectionAttribute) silver.compiler.driver.util.PnilInterfaceItem.synthesizedAttributes[a[0]]).setBase(new Lazy() {
				// An empty item list has nothing. This is also where the recursion through the
				// cons pieces stops.
				public final Object eval(final DecoratedNode context) {
					return new silver.core.Pnothing();
				}
			});
			((CollectionAttribute) silver.compiler.driver.util.PconsInterfaceItem.synthesizedAttributes[a[0]]).setBase(new Lazy() {
				// The cons base looks only at the head, child 0. The has-flag is cast to Boolean
				// and unboxed, so it must be a Boolean; the false defaults and the false bases set
				// below supply one. Example: a head with hasSyntaxAst true and syntaxAst [r] gives
				// just([r]). A head with the flag false gives nothing, and its syntaxAst is never
				// read.
				public final Object eval(final DecoratedNode context) {
					return (Boolean)context.childDecorated(0).synthesized(a[1]) ? new silver.core.Pjust(context.childDecorated(0).synthesized(a[2])) : new silver.core.Pnothing();
				}
			});
			((CollectionAttribute) silver.compiler.driver.util.PconsInterfaceItem.synthesizedAttributes[a[0]]).addPiece(new Lazy() {
				// The piece is the same maybe attribute on the tail, child 1, so evaluation walks
				// the list down to the nil case. The operator of the CAmaybe classes decides how
				// base and piece combine. Trace for [item A with flag false, item B with flag true
				// and value v, nil]: the outer base is nothing, and the piece is B's base just(v)
				// combined with nil's nothing.
				public final Object eval(final DecoratedNode context) {
					return context.childDecorated(1).synthesized(a[0]);
				}
			});
		}
		// ---- end of the block
		PregExpr.initProductionAttributeDefinitions();
		// PregExpr's own initProductionAttributeDefinitions fills its table here. Its unparse slot
		// is assigned again near the end of this method, and that later Lazy is the one left in
		// place.
		RTTIManager.registerProduction(PregExpr.prodleton);
		PregExpr_c.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PregExpr_c.prodleton);
		RTTIManager.registerNonterminal(NTerminalKeywordModifier.nonterminalton);
		RTTIManager.registerNonterminal(NTerminalModifier.nonterminalton);
		// Every production follows the same pair of calls: its initProductionAttributeDefinitions
		// fills its tables, then registerProduction hands its prodleton to RTTIManager.
		PterminalModifierNamed.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierNamed.prodleton);
		PterminalModifierRepeatProb.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierRepeatProb.prodleton);
		RTTIManager.registerNonterminal(NTerminalModifiers.nonterminalton);
		// concreteProductionDcl's tables are filled before the three child-inherited equations
		// below are written into them. Those writes therefore replace any entry the production set
		// for the same cells.
		PconcreteProductionDcl.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconcreteProductionDcl.prodleton);
		// The signature and body that a concrete production checks itself get what the abstract
		// production it forwards to gives them. ns.signatureName = top.grammarName ++ ":" ++ id.name;
		PconcreteProductionDcl.childInheritedAttributes[PconcreteProductionDcl.i_ns][silver.compiler.definition.core.Init.silver_compiler_definition_core_signatureName__ON__silver_compiler_definition_core_ProductionSignature] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter((common.StringCatter)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.StringCatter(new common.StringCatter(":"), (common.StringCatter)context.childDecorated(PconcreteProductionDcl.i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)));
			}
		};
		// body.env = newScopeEnv(ns.defs ++ body.defs ++ body.productionAttributes, top.env);
		PconcreteProductionDcl.childInheritedAttributes[PconcreteProductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.env.PnewScopeEnv.invoke(context.originCtx, common.AppendCell.append((ConsCell)context.childDecorated(PconcreteProductionDcl.i_ns).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionSignature), common.AppendCell.append((ConsCell)context.childDecorated(PconcreteProductionDcl.i_body).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionBody), (ConsCell)context.childDecorated(PconcreteProductionDcl.i_body).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionBody))), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
			}
		};
		// body.frame = the frame the abstract production gives its body;
		PconcreteProductionDcl.childInheritedAttributes[PconcreteProductionDcl.i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.forward().childDecorated(silver.compiler.definition.core.PproductionDcl.i_body).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody);
			}
		};
		PparserSpecsInterfaceItem.initProductionAttributeDefinitions();
		// Both interface items are set up and registered before the loop below reads their tables.
		RTTIManager.registerProduction(PparserSpecsInterfaceItem.prodleton);
		PsyntaxAstInterfaceItem.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsyntaxAstInterfaceItem.prodleton);
		// The two items add to hasParserSpecs/parserSpecs and hasSyntaxAst/syntaxAst: the base is the items' default (false, []).
		for (final Lazy[] syn : new Lazy[][] { PparserSpecsInterfaceItem.synthesizedAttributes, PsyntaxAstInterfaceItem.synthesizedAttributes }) {
			for (final int a : new int[] { silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem, silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem, silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem, silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem }) {
				if (syn[a] instanceof CollectionAttribute && ((CollectionAttribute)syn[a]).getBase() == null) {
					((CollectionAttribute)syn[a]).setBase(silver.compiler.driver.util.NInterfaceItem.defaultSynthesizedAttributes[a]);
				}
			}
		}
		RTTIManager.registerTerminal(TIgnore_kwd.terminalton);
		RTTIManager.registerTerminal(TAssociation_kwd.terminalton);
		// terminalDclDefault is the second AGDcl production set up in this method, after
		// concreteProductionDcl.
		PterminalDclDefault.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalDclDefault.prodleton);
		// The keyword, terminal-modifier and production-modifier productions are set up in the
		// same order in which postInit applies their decorator lists.
		PterminalKeywordModifierIgnore.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalKeywordModifierIgnore.prodleton);
		PterminalKeywordModifierMarking.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalKeywordModifierMarking.prodleton);
		PterminalKeywordModifierNone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalKeywordModifierNone.prodleton);
		PterminalModifiersNone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifiersNone.prodleton);
		PterminalModifierSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierSingle.prodleton);
		PterminalModifiersCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifiersCons.prodleton);
		PterminalModifierPrecedence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierPrecedence.prodleton);
		PterminalModifierAssociationLeft.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierAssociationLeft.prodleton);
		PterminalModifierAssociationRight.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PterminalModifierAssociationRight.prodleton);
		PproductionModifiersNone.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionModifiersNone.prodleton);
		PproductionModifierSome.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionModifierSome.prodleton);
		PproductionModifierSingle.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionModifierSingle.prodleton);
		PproductionModifiersCons.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionModifiersCons.prodleton);
		PproductionModifierPrecedence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionModifierPrecedence.prodleton);
		PproductionModifierOperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PproductionModifierOperator.prodleton);
		// Declarations without concrete syntax contribute none; a list of declarations contributes its members'.
		if (silver.compiler.definition.core.PaspectFunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PaspectFunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PaspectFunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			// Declarations of this kind contribute an empty list as the base of their syntaxAst
			// collection.
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// Every AGDcl production below follows one pattern: create a CAsyntaxAst for the slot only
		// while the slot is still null, then call setBase. The base is set whether or not the slot
		// was filled before, so any earlier base is replaced, while pieces added elsewhere stay. A
		// slot that already held a plain Lazy would make the cast throw ClassCastException during
		// init. Apart from appendAGDcl, nonterminalDcl and concreteProductionDcl, each base in
		// this run is [].
		if (silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// Inherited and synthesized attribute declarations both start their syntaxAst from [].
		if (silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PattributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PattributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PattributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// productionDcl gets []; concreteProductionDcl gets its own base further down.
		if (silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// Productions from the flow, autocopyattr, collection, defaultattr, ffi and copper
		// packages are reached by fully qualified name. The first read of a class's static
		// synthesizedAttributes array triggers that class's static initialization if it has not
		// run.
		if (silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.autocopyattr.PattributeDclAuto.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.autocopyattr.PattributeDclAuto.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.autocopyattr.PattributeDclAuto.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.ffi.PffiTypeDclUgly.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.ffi.PffiTypeDclUgly.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.ffi.PffiTypeDclUgly.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// parserDcl gets an empty syntaxAst base. It is not among the productions given a
		// parserSpecs base further down.
		if (silver.compiler.modification.copper.PparserDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.copper.PparserDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.copper.PparserDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// appendAGDcl has two AGDcl children, and its base joins their syntaxAst lists in child
		// order.
		if (silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Each child's syntaxAst is read through its own decorated node, so a chain of
				// appends recurses down to the leaf declarations. Example: child 0 gives [a] and
				// child 1 gives [b, c], so the base is [a, b, c].
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl), (ConsCell)context.childDecorated(1).synthesized(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl));
			}
		});
		// nonterminalDcl's base is computed by a static helper kept on PconcreteProductionDcl,
		// which is handed the decorated declaration node. What the helper returns is defined in
		// that class.
		if (silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.PconcreteProductionDcl.nonterminalSyntax(context);
			}
		});
		// concreteProductionDcl's base comes from the productionSyntax helper on its own class. If
		// the slot already holds the collection stored by its initProductionAttributeDefinitions,
		// only the base is set here.
		if (silver.compiler.definition.concrete_syntax.PconcreteProductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.concrete_syntax.PconcreteProductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PconcreteProductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.PconcreteProductionDcl.productionSyntax(context);
			}
		});
		// Interface items that hold no concrete syntax or parser specs.
		if (silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSyntaxAst(silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			// Interface items that hold neither kind of data get false for the has-flags and []
			// for the lists. These are the same values as the noSyntax defaults, used here as
			// bases of per-production collections. Returning false autoboxes to Boolean.FALSE,
			// which keeps the Boolean cast in the cons base of maybeSyntaxAst valid.
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		// syntaxAst here uses CAsyntaxAst, the class also used for AGDcl's slot, but it is
		// constructed with the InterfaceItem index.
		if (silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// defsInterfaceItem gets the same false and [] pair for the syntax flag and list.
		if (silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSyntaxAst(silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// The flowDefs, refDefs and specDefs items from flow.env get the same false and [] bases.
		if (silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSyntaxAst(silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSyntaxAst(silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSyntaxAst(silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// parserSpecsInterfaceItem's syntaxAst flag and list are fixed to false and []. Because
		// setBase runs unconditionally, this replaces any base the item-production loop gave the
		// same slot.
		if (silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasSyntaxAst(silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem] = new CAsyntaxAst(silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// The same false and [] bases are now set for hasParserSpecs and parserSpecs, on the items
		// other than parserSpecsInterfaceItem.
		if (silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasParserSpecs(silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		// parserSpecs uses CAparserSpecs, the class also used for the RootSpec and AGDcl slots,
		// constructed here with the InterfaceItem index.
		if (silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.driver.util.PdeclaredNameInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasParserSpecs(silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.driver.util.PdefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasParserSpecs(silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PflowDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasParserSpecs(silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PrefDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasParserSpecs(silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.flow.env.PspecDefsInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// syntaxAstInterfaceItem's parser-spec flag and list are fixed to false and []. This again
		// replaces any base the item-production loop set.
		if (silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasParserSpecs(silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// This grammar's two interface items get no definitions: defs gets [], hasDefs gets false
		// and maybeDeclaredName gets nothing. The collection classes come from env and
		// driver.util, and the indices from driver.util.Init.
		if (silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.definition.env.CAdefs(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.driver.util.CAhasDefs(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		// A maybeDeclaredName of nothing means this item carries no declared name.
		if (silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.driver.util.CAmaybeDeclaredName(silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PparserSpecsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		// syntaxAstInterfaceItem gets the same three bases.
		if (silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.definition.env.CAdefs(silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.driver.util.CAhasDefs(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasDefs__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		});
		if (silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] == null) { silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.driver.util.CAmaybeDeclaredName(silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.PsyntaxAstInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_maybeDeclaredName__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		// A grammar's parser specs are its parser declarations'.
		if (silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec] == null) { silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec); }
		((CollectionAttribute) silver.compiler.driver.util.PerrorRootSpec.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec]).setBase(new Lazy() {
			// Root specs built by errorRootSpec start from an empty list of parser specs.
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec] == null) { silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec); }
		((CollectionAttribute) silver.compiler.driver.util.PgrammarRootSpec.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec]).setBase(new Lazy() {
			// grammarRootSpec's base comes from PparserSpec.grammarDcls, given this root-spec node
			// and the parserSpecs slot on AGDcl. That helper decides how the grammar's
			// declarations are reached and read, so the slot passed must be the AGDcl one, not the
			// RootSpec one.
			public final Object eval(final DecoratedNode context) {
				return PparserSpec.grammarDcls(context, silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl);
			}
		});

		// ParserSpec's single production is set up after the root-spec bases. Those bases are
		// Lazy, so none of them is evaluated during this setup.
		PparserSpec.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PparserSpec.prodleton);
		// Declarations other than parser declarations declare no parsers.
		if (silver.compiler.definition.core.PaspectFunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PaspectFunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PaspectFunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			// Declarations of this kind yield no parser specs, so the base is [].
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PaspectProductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PattributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PattributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PattributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PattributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PattributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PdefaultAttributionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PdefsAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PemptyAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PerrorAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PfunctionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PglobalValueDclConcrete.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PjarNameDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PproductionDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PinstanceDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PtypeClassDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// nonterminalDcl, which contributes syntax above, gives [] here.
		if (silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PnonterminalDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// The flow, autocopyattr, collection, defaultattr and ffi productions repeat the same []
		// base for parserSpecs.
		if (silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.flow.syntax.PflowtypeAttrDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.flow.syntax.PflowtypeDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.autocopyattr.PattributeDclAuto.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.autocopyattr.PattributeDclAuto.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.autocopyattr.PattributeDclAuto.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.collection.PcollectionAttributeDclInh.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.collection.PcollectionAttributeDclSyn.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.defaultattr.PaspectDefaultProduction.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.modification.ffi.PffiTypeDclUgly.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.modification.ffi.PffiTypeDclUgly.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.modification.ffi.PffiTypeDclUgly.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// appendAGDcl joins the parserSpecs of its two children in child order, as it does for
		// syntaxAst.
		if (silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] == null) { silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl] = new CAparserSpecs(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl); }
		((CollectionAttribute) silver.compiler.definition.core.PappendAGDcl.synthesizedAttributes[silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Example: [] from child 0 and [p] from child 1 give [p]. Nested appends give the
				// left-to-right order of all leaf declarations.
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl), (ConsCell)context.childDecorated(1).synthesized(silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl));
			}
		});
		// A name gives no generation probability; a regular expression unparses to its text.
		if (PterminalModifierNamed.synthesizedAttributes[silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) { PterminalModifierNamed.synthesizedAttributes[silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAgenRepeatProb(silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier); }
		((CollectionAttribute) PterminalModifierNamed.synthesizedAttributes[silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() {
			// For Named, the genRepeatProb base is nothing. TerminalModifiers has its own
			// genRepeatProb slot, separate from this TerminalModifier one.
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		// A direct assignment with no null check, so this Lazy replaces whatever PregExpr's own
		// setup stored in the unparse slot.
		PregExpr.synthesizedAttributes[silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_RegExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Child 0 is read as-is, without decoration, and its text comes from regexText in
				// the ast grammar's PcstRoot. Example: regexText giving [a-z]+ produces /[a-z]+/
				// as a StringCatter.
				return new common.StringCatter("/" + silver.compiler.definition.concrete_syntax.ast.PcstRoot.regexText(context.childAsIs(0)) + "/");
			}
		};
		// TTerminal_t is registered before regExprEasyTerm, the last production set up in this
		// method.
		RTTIManager.registerTerminal(TTerminal_t.terminalton);
		PregExprEasyTerm.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PregExprEasyTerm.prodleton);
	}

	/**
	 * Slot counters, one per nonterminal and attribute kind of this grammar. Each index field
	 * below reads one and post-increments it, so a counter ends equal to the number of indices
	 * handed out from it. They are declared above the index fields because Java rejects reading a
	 * static field by its simple name in an initializer placed before its declaration. They are
	 * public and non-final, the form another class needs in order to take slots the way this class
	 * takes them from core.Init and driver.util.Init.
	 */
	public static int count_inh__ON__ParserSpec = 0;
	public static int count_inh__ON__ProductionModifier = 0;
	public static int count_inh__ON__ProductionModifierList = 0;
	public static int count_inh__ON__ProductionModifiers = 0;
	/**
	 * count_inh__ON__RegExpr is never incremented in this class, so this grammar gives RegExpr no
	 * inherited slots.
	 */
	public static int count_inh__ON__RegExpr = 0;
	public static int count_inh__ON__TerminalKeywordModifier = 0;
	public static int count_inh__ON__TerminalModifier = 0;
	public static int count_inh__ON__TerminalModifiers = 0;
	/**
	 * Local counters number the production-local attributes of each production.
	 */
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl = 0;
	/**
	 * concreteSyntaxTypeErrors takes local index 0 of concreteProductionDcl and leaves that
	 * counter at 1.
	 */
	public static final int silver_compiler_definition_concrete_syntax_concreteSyntaxTypeErrors__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl = count_local__ON__silver_compiler_definition_concrete_syntax_concreteProductionDcl++;
	/**
	 * These local counters, like all the others declared in this class, stay at 0.
	 */
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_parserSpecsInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_regExpr = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_regExpr_c = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_syntaxAstInterfaceItem = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierNamed = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierRepeatProb = 0;
	/**
	 * Final values from the increments in this class alone: ParserSpec 2, TerminalModifier 4,
	 * TerminalModifiers 4, ProductionModifiers 3, TerminalKeywordModifier 3, ProductionModifier 3,
	 * ProductionModifierList 3, RegExpr 1. The inherited counters end at ParserSpec 1, RegExpr 0,
	 * and 4 for each modifier nonterminal.
	 */
	public static int count_syn__ON__ParserSpec = 0;
	public static int count_syn__ON__ProductionModifier = 0;
	public static int count_syn__ON__ProductionModifierList = 0;
	public static int count_syn__ON__ProductionModifiers = 0;
	public static int count_syn__ON__RegExpr = 0;
	public static int count_syn__ON__TerminalKeywordModifier = 0;
	public static int count_syn__ON__TerminalModifier = 0;
	public static int count_syn__ON__TerminalModifiers = 0;

	/**
	 * Index fields hold fixed slot numbers once the class is initialized. Equation tables, occurs
	 * arrays and registerOccurs calls all use these constants, so reordering fields that share a
	 * counter renumbers their slots.
	 */
	public static final int silver_compiler_definition_concrete_syntax_cstAst__ON__silver_compiler_definition_concrete_syntax_ParserSpec = count_syn__ON__ParserSpec++;
	/**
	 * genRepeatProb is index 0 on TerminalModifier. terminalModifiers, errors and unparse,
	 * declared further down, take 1, 2 and 3.
	 */
	public static final int silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;
	/**
	 * Slots on nonterminals of other grammars take numbers from those grammars' counters. Reading
	 * driver.util.Init's counter forces that class's static initialization first if it has not
	 * started, so its own index fields have already taken their values and these follow them. If
	 * that class is itself mid-initialization, as in a cycle, the read sees whatever the counter
	 * holds at that moment.
	 */
	public static final int silver_compiler_definition_concrete_syntax_hasParserSpecs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_concrete_syntax_hasSyntaxAst__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	/**
	 * nonterminalModifiers takes one slot from core.Init's NonterminalModifier counter.
	 */
	public static final int silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier = silver.compiler.definition.core.Init.count_syn__ON__NonterminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	public static final int silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_driver_util_RootSpec = silver.compiler.driver.util.Init.count_syn__ON__RootSpec++;
	/**
	 * syntaxAst on AGDcl is numbered from core.Init's counter here. parserSpecs on AGDcl takes a
	 * later increment of the same counter near the end of the class.
	 */
	public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;
	public static final int silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_driver_util_InterfaceItem = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItem++;
	/**
	 * maybeSyntaxAst and maybeParserSpecs take two consecutive values of driver.util.Init's
	 * InterfaceItems counter.
	 */
	public static final int silver_compiler_definition_concrete_syntax_maybeSyntaxAst__ON__silver_compiler_driver_util_InterfaceItems = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_definition_concrete_syntax_maybeParserSpecs__ON__silver_compiler_driver_util_InterfaceItems = silver.compiler.driver.util.Init.count_syn__ON__InterfaceItems++;
	public static final int silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;
	/**
	 * compiledGrammars is index 0 of ParserSpec's inherited slots, and the only one.
	 */
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ParserSpec = count_inh__ON__ParserSpec++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec = count_syn__ON__ParserSpec++;
	/**
	 * errors is index 0 of ProductionModifiers' synthesized slots; unparse, just below, is 1.
	 */
	public static final int silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = count_syn__ON__ProductionModifiers++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = count_syn__ON__ProductionModifiers++;
	/**
	 * RegExpr's only synthesized slot here, so unparse is index 0.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_RegExpr = count_syn__ON__RegExpr++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_syn__ON__TerminalModifier++;

	/**
	 * Local counters for the remaining productions. None of them takes a local slot in this class.
	 */
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalDclDefault = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalKeywordModifierIgnore = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalKeywordModifierMarking = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalKeywordModifierNone = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifiersNone = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierSingle = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifiersCons = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierPrecedence = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierAssociationLeft = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierAssociationRight = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifiersNone = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierSome = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierSingle = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifiersCons = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierPrecedence = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_productionModifierOperator = 0;
	/**
	 * These four consecutive increments number TerminalModifiers' synthesized slots 0 to 3.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = count_syn__ON__TerminalModifiers++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = count_syn__ON__TerminalModifiers++;
	public static final int silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = count_syn__ON__TerminalModifiers++;
	public static final int silver_compiler_definition_concrete_syntax_genRepeatProb__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = count_syn__ON__TerminalModifiers++;
	/**
	 * TerminalKeywordModifier, ProductionModifier and ProductionModifierList each number unparse,
	 * errors and their modifiers attribute 0, 1 and 2.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier = count_syn__ON__TerminalKeywordModifier++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier = count_syn__ON__TerminalKeywordModifier++;
	public static final int silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier = count_syn__ON__TerminalKeywordModifier++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = count_syn__ON__ProductionModifier++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = count_syn__ON__ProductionModifier++;
	public static final int silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = count_syn__ON__ProductionModifier++;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = count_syn__ON__ProductionModifierList++;
	public static final int silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = count_syn__ON__ProductionModifierList++;
	public static final int silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = count_syn__ON__ProductionModifierList++;
	public static final int silver_compiler_definition_concrete_syntax_productionModifiers__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = count_syn__ON__ProductionModifiers++;

	/**
	 * Inherited slots for the six modifier nonterminals, each numbered env 0, grammarName 1,
	 * config 2, compiledGrammars 3 on its own counter.
	 */
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_inh__ON__TerminalModifier++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_inh__ON__TerminalModifier++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_inh__ON__TerminalModifier++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalModifier = count_inh__ON__TerminalModifier++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = count_inh__ON__TerminalModifiers++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = count_inh__ON__TerminalModifiers++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = count_inh__ON__TerminalModifiers++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalModifiers = count_inh__ON__TerminalModifiers++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier = count_inh__ON__TerminalKeywordModifier++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier = count_inh__ON__TerminalKeywordModifier++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier = count_inh__ON__TerminalKeywordModifier++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_TerminalKeywordModifier = count_inh__ON__TerminalKeywordModifier++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = count_inh__ON__ProductionModifier++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = count_inh__ON__ProductionModifier++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = count_inh__ON__ProductionModifier++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ProductionModifier = count_inh__ON__ProductionModifier++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = count_inh__ON__ProductionModifierList++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = count_inh__ON__ProductionModifierList++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = count_inh__ON__ProductionModifierList++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ProductionModifierList = count_inh__ON__ProductionModifierList++;
	public static final int silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = count_inh__ON__ProductionModifiers++;
	public static final int silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = count_inh__ON__ProductionModifiers++;
	public static final int silver_compiler_definition_env_config__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = count_inh__ON__ProductionModifiers++;
	public static final int silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_concrete_syntax_ProductionModifiers = count_inh__ON__ProductionModifiers++;

	public static int count_local__ON__silver_compiler_definition_concrete_syntax_parserSpec = 0;
	/**
	 * Read after syntaxAst's increment of the same core.Init counter, so its value is higher than
	 * syntaxAst's AGDcl index.
	 */
	public static final int silver_compiler_definition_concrete_syntax_parserSpecs__ON__silver_compiler_definition_core_AGDcl = silver.compiler.definition.core.Init.count_syn__ON__AGDcl++;

	/**
	 * Local counter for regExprEasyTerm; it stays 0 here.
	 */
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_regExprEasyTerm = 0;

	/**
	 * Package-visible constant that holds TopNode.singleton as a DecoratedNode. It gives code in
	 * this package a fixed node to pass where a DecoratedNode is required.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
