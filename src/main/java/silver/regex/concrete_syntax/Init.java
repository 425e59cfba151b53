/*
 * Sets up the runtime tables for the regex concrete-syntax grammar in three phases:
 * initAllStatics, init and postInit. Each phase first runs the same phase of the four imported
 * grammars and then does this grammar's own work. Its guard flag is set before any of that, so a
 * repeated or re-entrant call returns at once. init fills the synthesized-attribute name arrays of
 * the seven nonterminal classes and registers terminals, nonterminals and productions with
 * RTTIManager. postInit records which attributes occur on each nonterminal and applies each
 * nonterminal's decorator list to its productions, using slot indices that come from the textual
 * order of the static fields at the end of the class.
 */
package silver.regex.concrete_syntax;

import common.DecoratedNode;
import common.Decorator;
import common.RTTIManager;
import common.TopNode;

public class Init {
/**
 * One guard flag per phase; each is set on entry and never cleared, so each phase body runs at
 * most once while this class is loaded.
 */
private static boolean preInit = false;
private static boolean init = false;
private static boolean postInit = false;
/**
 * The work of this phase is forwarding to the imported grammars' initAllStatics, in the same fixed
 * order that init and postInit use.
 */
public static void initAllStatics() {
	if (preInit) return;
	// The flag is set before the imported grammars are called, so if one of them calls back here
	// through a cycle of imports, the guard stops the recursion instead of looping.
	preInit = true;
	// Initialize all references to imported grammars
	silver.langutil.reflect.Init.initAllStatics();
	silver.core.Init.initAllStatics();
	silver.regex.Init.initAllStatics();
	silver.langutil.Init.initAllStatics();
	
	initAllStatics();
}
public static void init() {
	 if (init) return;
	 // Flag first, for the same re-entrancy reason as in initAllStatics.
	 init = true;
	 // Fills the occurs_syn name arrays of this grammar's nonterminals before any terminal,
	 // nonterminal or production is registered at the end of this method.
	 setupInheritedAttributes();
	 silver.langutil.reflect.Init.init();
	 silver.core.Init.init();
	 silver.regex.Init.init();
	 silver.langutil.Init.init();
	init();
	// Runs only after every imported grammar's init has returned, so this grammar's terminals and
	// productions are registered after theirs.
	initProductionAttributeDefinitions();
}

/**
 * Declares each attribute occurrence to RTTIManager and attaches decorators to productions, after
 * the imported grammars have finished their own postInit.
 */
public static void postInit() {
	if (postInit) return;
	postInit = true;
	silver.langutil.reflect.Init.postInit();
	silver.core.Init.postInit();
	silver.regex.Init.postInit();
	silver.langutil.Init.postInit();
	postInit();
	// Each nonterminal gets two registerOccurs calls, one per synthesized attribute, pairing the
	// nonterminal's full name with the attribute's full name and the slot index defined at the end
	// of this class. Its decorator list is then applied to each of its productions.
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:Regex", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:Regex", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex);
	// Every decorator in NRegex.decorators is applied to each of the three Regex productions in
	// turn; the other nonterminals below follow the same pattern with their own lists.
	Decorator.applyDecorators(NRegex.decorators, PregexEpsilon.prodleton);
	Decorator.applyDecorators(NRegex.decorators, PregexSeq.prodleton);
	Decorator.applyDecorators(NRegex.decorators, PregexChoice.prodleton);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexSeq", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexSeq);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexSeq", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexSeq);
	Decorator.applyDecorators(NRegexSeq.decorators, PregexSeqSnoc.prodleton);
	Decorator.applyDecorators(NRegexSeq.decorators, PregexSeqOne.prodleton);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexRepetition", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexRepetition", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition);
	// RegexRepetition has four productions, so its decorator list is applied four times, once per
	// prodleton; across all nonterminals there are twenty such calls, matching the twenty
	// productions registered in initProductionAttributeDefinitions.
	Decorator.applyDecorators(NRegexRepetition.decorators, PregexKleene.prodleton);
	Decorator.applyDecorators(NRegexRepetition.decorators, PregexPlus.prodleton);
	Decorator.applyDecorators(NRegexRepetition.decorators, PregexOptional.prodleton);
	Decorator.applyDecorators(NRegexRepetition.decorators, PregexOnce.prodleton);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexItem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexItem", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem);
	Decorator.applyDecorators(NRegexItem.decorators, PregexCharItem.prodleton);
	Decorator.applyDecorators(NRegexItem.decorators, PregexWildcard.prodleton);
	Decorator.applyDecorators(NRegexItem.decorators, PregexSet.prodleton);
	Decorator.applyDecorators(NRegexItem.decorators, PregexSetInverted.prodleton);
	Decorator.applyDecorators(NRegexItem.decorators, PregexGroup.prodleton);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexCharSet", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSet);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexCharSet", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSet);
	Decorator.applyDecorators(NRegexCharSet.decorators, PregexCharSetSnoc.prodleton);
	Decorator.applyDecorators(NRegexCharSet.decorators, PregexCharSetOne.prodleton);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexCharSetItem", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexCharSetItem", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem);
	Decorator.applyDecorators(NRegexCharSetItem.decorators, PregexSetChar.prodleton);
	Decorator.applyDecorators(NRegexCharSetItem.decorators, PregexSetRange.prodleton);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexChar", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar);
	RTTIManager.registerOccurs("silver:regex:concrete_syntax:RegexChar", "silver:langutil:ast", silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar);
	Decorator.applyDecorators(NRegexChar.decorators, PregexChar.prodleton);
	Decorator.applyDecorators(NRegexChar.decorators, PregexEscapedChar.prodleton);
}

/**
 * Writes only synthesized-attribute names: each nonterminal's occurs_syn slot, chosen by an index
 * constant, receives the qualified attribute name. The occurs_inh arrays are not touched here.
 */
private static void setupInheritedAttributes() {
	// Example: the unparse constant for Regex is 0 and the ast constant is 1, so NRegex.occurs_syn
	// becomes unparse at slot 0 and ast at slot 1. Touching NRegex.occurs_syn loads NRegex, whose
	// array length of 2 was read from count_syn__ON__Regex after Init's constants had raised it.
	NRegex.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex] = "silver:langutil:unparse";
	NRegex.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex] = "silver:langutil:ast";
	NRegexSeq.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexSeq] = "silver:langutil:unparse";
	NRegexSeq.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexSeq] = "silver:langutil:ast";
	NRegexRepetition.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition] = "silver:langutil:unparse";
	NRegexRepetition.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition] = "silver:langutil:ast";
	NRegexItem.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem] = "silver:langutil:unparse";
	NRegexItem.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem] = "silver:langutil:ast";
	NRegexCharSet.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSet] = "silver:langutil:unparse";
	NRegexCharSet.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSet] = "silver:langutil:ast";
	NRegexCharSetItem.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem] = "silver:langutil:unparse";
	NRegexCharSetItem.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem] = "silver:langutil:ast";
	NRegexChar.occurs_syn[silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar] = "silver:langutil:unparse";
	NRegexChar.occurs_syn[silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar] = "silver:langutil:ast";
}

/**
 * Registers the thirteen terminals first, then, for each nonterminal, the nonterminal itself
 * followed by its productions.
 */
private static void initProductionAttributeDefinitions() {
	RTTIManager.registerTerminal(TPlus_t.terminalton);
	RTTIManager.registerTerminal(TKleene_t.terminalton);
	RTTIManager.registerTerminal(TOptional_t.terminalton);
	RTTIManager.registerTerminal(TChoice_t.terminalton);
	RTTIManager.registerTerminal(TRange_t.terminalton);
	RTTIManager.registerTerminal(TRegexNot_t.terminalton);
	RTTIManager.registerTerminal(TRegexLBrack_t.terminalton);
	RTTIManager.registerTerminal(TRegexRBrack_t.terminalton);
	RTTIManager.registerTerminal(TRegexLParen_t.terminalton);
	RTTIManager.registerTerminal(TRegexRParen_t.terminalton);
	RTTIManager.registerTerminal(TRegexWildcard_t.terminalton);
	RTTIManager.registerTerminal(TRegexChar_t.terminalton);
	RTTIManager.registerTerminal(TEscapedChar_t.terminalton);
	RTTIManager.registerNonterminal(NRegex.nonterminalton);
	// Each production's own initProductionAttributeDefinitions runs before its prodleton is handed
	// to RTTIManager; all twenty productions below use this same two-step order.
	PregexEpsilon.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexEpsilon.prodleton);
	PregexSeq.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexSeq.prodleton);
	PregexChoice.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexChoice.prodleton);
	RTTIManager.registerNonterminal(NRegexSeq.nonterminalton);
	PregexSeqSnoc.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexSeqSnoc.prodleton);
	PregexSeqOne.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexSeqOne.prodleton);
	RTTIManager.registerNonterminal(NRegexRepetition.nonterminalton);
	PregexKleene.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexKleene.prodleton);
	PregexPlus.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexPlus.prodleton);
	PregexOptional.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexOptional.prodleton);
	PregexOnce.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexOnce.prodleton);
	RTTIManager.registerNonterminal(NRegexItem.nonterminalton);
	PregexCharItem.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexCharItem.prodleton);
	PregexWildcard.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexWildcard.prodleton);
	PregexSet.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexSet.prodleton);
	PregexSetInverted.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexSetInverted.prodleton);
	PregexGroup.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexGroup.prodleton);
	RTTIManager.registerNonterminal(NRegexCharSet.nonterminalton);
	PregexCharSetSnoc.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexCharSetSnoc.prodleton);
	PregexCharSetOne.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexCharSetOne.prodleton);
	RTTIManager.registerNonterminal(NRegexCharSetItem.nonterminalton);
	PregexSetChar.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexSetChar.prodleton);
	PregexSetRange.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexSetRange.prodleton);
	RTTIManager.registerNonterminal(NRegexChar.nonterminalton);
	PregexChar.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexChar.prodleton);
	PregexEscapedChar.initProductionAttributeDefinitions();
	RTTIManager.registerProduction(PregexEscapedChar.prodleton);
}

	// Regex:
	public static int count_inh__ON__Regex=0;
	/**
	 * The counters start at 0 and are declared above the index constants, so Java initializes them
	 * first; each constant below then takes the current value and increments it. If a counter were
	 * declared below its constants, its own zero initializer would run afterwards and reset it,
	 * and the nonterminal class would size its arrays to 0.
	 */
	public static int count_syn__ON__Regex=0;
	/**
	 * The count_local and count_inh counters are never incremented in this class, so each stays 0
	 * and the matching inherited-attribute arrays have length 0.
	 */
	public static int count_local__ON__silver_regex_concrete_syntax_regexEpsilon=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexSeq=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexChoice=0;
	// RegexSeq:
	public static int count_inh__ON__RegexSeq=0;
	public static int count_syn__ON__RegexSeq=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexSeqSnoc=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexSeqOne=0;
	// RegexRepetition:
	public static int count_inh__ON__RegexRepetition=0;
	public static int count_syn__ON__RegexRepetition=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexKleene=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexPlus=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexOptional=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexOnce=0;
	// RegexItem:
	public static int count_inh__ON__RegexItem=0;
	public static int count_syn__ON__RegexItem=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexCharItem=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexWildcard=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexSet=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexSetInverted=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexGroup=0;
	// RegexCharSet:
	public static int count_inh__ON__RegexCharSet=0;
	public static int count_syn__ON__RegexCharSet=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexCharSetSnoc=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexCharSetOne=0;
	// RegexCharSetItem:
	public static int count_inh__ON__RegexCharSetItem=0;
	public static int count_syn__ON__RegexCharSetItem=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexSetChar=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexSetRange=0;
	// RegexChar:
	public static int count_inh__ON__RegexChar=0;
	public static int count_syn__ON__RegexChar=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexChar=0;
	public static int count_local__ON__silver_regex_concrete_syntax_regexEscapedChar=0;
	/**
	 * Slot indices: for each nonterminal, unparse takes index 0 and ast takes index 1, which
	 * leaves each count_syn counter at 2. Trace for Regex: the counter is 0, unparse gets 0 and
	 * the counter becomes 1, then ast gets 1 and the counter becomes 2.
	 */
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex=count_syn__ON__Regex++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex=count_syn__ON__Regex++;
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexSeq=count_syn__ON__RegexSeq++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexSeq=count_syn__ON__RegexSeq++;
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition=count_syn__ON__RegexRepetition++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition=count_syn__ON__RegexRepetition++;
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem=count_syn__ON__RegexItem++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem=count_syn__ON__RegexItem++;
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSet=count_syn__ON__RegexCharSet++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSet=count_syn__ON__RegexCharSet++;
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem=count_syn__ON__RegexCharSetItem++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem=count_syn__ON__RegexCharSetItem++;
	public static final int silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar=count_syn__ON__RegexChar++;
	public static final int silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar=count_syn__ON__RegexChar++;
	/**
	 * Package-wide top-level decorated node, taken from TopNode.singleton when Init loads.
	 */
	static final DecoratedNode context = TopNode.singleton;
}
