package silver.compiler.definition.concrete_syntax.ast;

import common.ConsCell;
import common.CollectionAttribute;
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

	public static void initAllStatics() {
		if (preInit) return;
		preInit = true;
		silver.compiler.definition.env.Init.initAllStatics();
		silver.compiler.definition.type.Init.initAllStatics();
		silver.core.Init.initAllStatics();
		silver.regex.Init.initAllStatics();
		silver.util.treemap.Init.initAllStatics();
		initAllStatics();
	}

	public static void init() {
		if (init) return;
		init = true;
		setupInheritedAttributes();
		silver.compiler.definition.env.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.core.Init.init();
		silver.regex.Init.init();
		silver.util.treemap.Init.init();
		init();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
		if (postInit) return;
		postInit = true;
		silver.compiler.definition.env.Init.postInit();
		silver.compiler.definition.type.Init.postInit();
		silver.core.Init.postInit();
		silver.regex.Init.postInit();
		silver.util.treemap.Init.postInit();
		postInit();
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:className", silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:classTerminals", silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:classTerminals", silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals", silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:containingGrammar", silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:containingGrammar", silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:copperElementReference", silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:copperGrammarElements", silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:definition:concrete_syntax:ast:copperParser", silver_compiler_definition_concrete_syntax_ast_copperParser__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:cstDcls", silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstDcls", silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:cstEnv", silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:definition:concrete_syntax:ast:cstErrors", silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:definition:concrete_syntax:ast:cstNormalize", silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:cstNormalize", silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:disambiguationClasses", silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:dominates_", silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:layoutTerms", silver_compiler_definition_concrete_syntax_ast_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:parserAttributeAspectContribs", silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:parserAttributeAspects", silver_compiler_definition_concrete_syntax_ast_parserAttributeAspects__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:prefixSeperator", silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:prefixSeperator", silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:prefixesForTerminals", silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:prettyName", silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:prettyNames", silver_compiler_definition_concrete_syntax_ast_prettyNames__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:sortKey", silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:subClasses", silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:subClasses", silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:subClasses", silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:superClassContribs", silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:superClasses", silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:definition:concrete_syntax:ast:superClasses", silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:definition:concrete_syntax:ast:terminalName", silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:env:fullName", silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:core:compareTo", silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
		RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:core:isEqual", silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
		Decorator.applyDecorators(NSyntaxLexerClassModifiers.decorators, PconsLexerClassMod.prodleton);
		Decorator.applyDecorators(NSyntax.decorators, PconsSyntax.prodleton);
		Decorator.applyDecorators(NSyntaxTerminalModifiers.decorators, PconsTerminalMod.prodleton);
		Decorator.applyDecorators(NSyntaxRoot.decorators, PcstRoot.prodleton);
		Decorator.applyDecorators(NSyntaxLexerClassModifier.decorators, PlexerClassDisambiguate.prodleton);
		Decorator.applyDecorators(NSyntaxLexerClassModifier.decorators, PlexerClassExtends.prodleton);
		Decorator.applyDecorators(NSyntaxLexerClassModifier.decorators, PlexerClassPrefixSeperator.prodleton);
		Decorator.applyDecorators(NSyntaxLexerClassModifiers.decorators, PnilLexerClassMod.prodleton);
		Decorator.applyDecorators(NSyntax.decorators, PnilSyntax.prodleton);
		Decorator.applyDecorators(NSyntaxTerminalModifiers.decorators, PnilTerminalMod.prodleton);
		Decorator.applyDecorators(NSyntaxNonterminalModifier.decorators, PntLayout.prodleton);
		Decorator.applyDecorators(NSyntaxDcl.decorators, PsyntaxDisambiguationGroup.prodleton);
		Decorator.applyDecorators(NSyntaxDcl.decorators, PsyntaxLexerClass.prodleton);
		Decorator.applyDecorators(NSyntaxDcl.decorators, PsyntaxNonterminal.prodleton);
		Decorator.applyDecorators(NSyntaxDcl.decorators, PsyntaxParserAttribute.prodleton);
		Decorator.applyDecorators(NSyntaxDcl.decorators, PsyntaxParserAttributeAspect.prodleton);
		Decorator.applyDecorators(NSyntaxDcl.decorators, PsyntaxProduction.prodleton);
		Decorator.applyDecorators(NSyntaxDcl.decorators, PsyntaxTerminal.prodleton);
		Decorator.applyDecorators(NSyntaxTerminalModifier.decorators, PtermClasses.prodleton);
		Decorator.applyDecorators(NSyntaxTerminalModifier.decorators, PtermDominates.prodleton);
		Decorator.applyDecorators(NSyntaxTerminalModifier.decorators, PtermPrefixSeperator.prodleton);
		Decorator.applyDecorators(NSyntaxTerminalModifier.decorators, PtermPrettyName.prodleton);
		Decorator.applyDecorators(NSyntaxTerminalModifier.decorators, PtermUsePrefixSeperatorFor.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.decorators, PtermIgnore.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.decorators, PtermMarking.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.decorators, PtermPrecedence.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.decorators, PtermAssociation.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier.decorators, PprodPrecedence.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifier.decorators, PprodOperator.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers.decorators, PnilProductionMod.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxProductionModifiers.decorators, PconsProductionMod.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxNonterminalModifiers.decorators, PnilNonterminalMod.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxNonterminalModifiers.decorators, PconsNonterminalMod.prodleton);
		Decorator.applyDecorators(silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.decorators, PtermSubmits.prodleton);
	}

	private static void setupInheritedAttributes() {
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:className";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.decorators.add(silver.compiler.definition.concrete_syntax.ast.DclassName.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:classTerminals";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.decorators.add(silver.compiler.definition.concrete_syntax.ast.DclassTerminals.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:classTerminals";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.decorators.add(silver.compiler.definition.concrete_syntax.ast.DclassTerminals.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:componentGrammarMarkingTerminals";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.decorators.add(silver.compiler.definition.concrete_syntax.ast.DcomponentGrammarMarkingTerminals.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:containingGrammar";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.decorators.add(silver.compiler.definition.concrete_syntax.ast.DcontainingGrammar.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:containingGrammar";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.decorators.add(silver.compiler.definition.concrete_syntax.ast.DcontainingGrammar.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:copperElementReference";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:copperGrammarElements";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.occurs_syn[silver_compiler_definition_concrete_syntax_ast_copperParser__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:definition:concrete_syntax:ast:copperParser";
		silver.compiler.definition.concrete_syntax.ast.NSyntax.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:cstDcls";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstDcls";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.decorators.add(silver.compiler.definition.concrete_syntax.ast.DcstEnv.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.decorators.add(silver.compiler.definition.concrete_syntax.ast.DcstEnv.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:cstEnv";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.decorators.add(silver.compiler.definition.concrete_syntax.ast.DcstEnv.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntax.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifiers.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:definition:concrete_syntax:ast:cstErrors";
		silver.compiler.definition.concrete_syntax.ast.NSyntax.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:definition:concrete_syntax:ast:cstNormalize";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:cstNormalize";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:disambiguationClasses";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:dominates_";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:layoutTerms";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.decorators.add(silver.compiler.definition.concrete_syntax.ast.DlayoutTerms.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:parserAttributeAspectContribs";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_parserAttributeAspects__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:parserAttributeAspects";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.decorators.add(silver.compiler.definition.concrete_syntax.ast.DparserAttributeAspects.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:prefixSeperator";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:prefixSeperator";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:prefixesForTerminals";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.decorators.add(silver.compiler.definition.concrete_syntax.ast.DprefixesForTerminals.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:prettyName";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_prettyNames__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:prettyNames";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.decorators.add(silver.compiler.definition.concrete_syntax.ast.DprettyNames.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_syn[silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:sortKey";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:subClasses";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.decorators.add(silver.compiler.definition.concrete_syntax.ast.DsubClasses.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:subClasses";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.decorators.add(silver.compiler.definition.concrete_syntax.ast.DsubClasses.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:subClasses";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.decorators.add(silver.compiler.definition.concrete_syntax.ast.DsubClasses.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.occurs_syn[silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:superClassContribs";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_inh[silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:concrete_syntax:ast:superClasses";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.decorators.add(silver.compiler.definition.concrete_syntax.ast.DsuperClasses.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:definition:concrete_syntax:ast:superClasses";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier.decorators.add(silver.compiler.definition.concrete_syntax.ast.DsuperClasses.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.occurs_inh[silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:definition:concrete_syntax:ast:terminalName";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier.decorators.add(silver.compiler.definition.concrete_syntax.ast.DterminalName.singleton);
		silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.occurs_syn[silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:definition:env:fullName";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.occurs_inh[silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:core:compareTo";
		silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot.occurs_syn[silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:core:isEqual";
		silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.occurs_local[silver_compiler_definition_concrete_syntax_ast_LexerClassModifiers_sv_54_2_superRefsL__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends] = "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends:local:silver:compiler:definition:concrete_syntax:ast:LexerClassModifiers_sv:54:2:superRefsL";
		silver.compiler.definition.concrete_syntax.ast.PtermClasses.occurs_local[silver_compiler_definition_concrete_syntax_ast_allClsRefs__ON__silver_compiler_definition_concrete_syntax_ast_termClasses] = "silver:compiler:definition:concrete_syntax:ast:termClasses:local:silver:compiler:definition:concrete_syntax:ast:allClsRefs";
		silver.compiler.definition.concrete_syntax.ast.PtermDominates.occurs_local[silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates] = "silver:compiler:definition:concrete_syntax:ast:termDominates:local:silver:compiler:definition:concrete_syntax:ast:allDoms";
		silver.compiler.definition.concrete_syntax.ast.PtermDominates.occurs_local[silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates] = "silver:compiler:definition:concrete_syntax:ast:termDominates:local:silver:compiler:definition:concrete_syntax:ast:domRefs";
		silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.occurs_local[silver_compiler_definition_concrete_syntax_ast_funName__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate:local:silver:compiler:definition:concrete_syntax:ast:funName";
		silver.compiler.definition.concrete_syntax.ast.PcstRoot.localInheritedAttributes[silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntax.num_inh_attrs];
		silver.compiler.definition.concrete_syntax.ast.PcstRoot.occurs_local[silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot] = "silver:compiler:definition:concrete_syntax:ast:cstRoot:local:silver:compiler:definition:concrete_syntax:ast:s2";
		silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.occurs_local[silver_compiler_definition_concrete_syntax_ast_superRefs__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends] = "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends:local:silver:compiler:definition:concrete_syntax:ast:superRefs";
		silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.localInheritedAttributes[silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = new Lazy[silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl.num_inh_attrs];
		silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.occurs_local[silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate:local:silver:compiler:definition:concrete_syntax:ast:syntaxDcl";
		silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.occurs_local[silver_compiler_definition_concrete_syntax_ast_terms__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate] = "silver:compiler:definition:concrete_syntax:ast:lexerClassDisambiguate:local:silver:compiler:definition:concrete_syntax:ast:terms";


	}

	private static void initProductionAttributeDefinitions() {
		RTTIManager.registerNonterminal(NSyntax.nonterminalton);
		PconsSyntax.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsSyntax.prodleton);
		PnilSyntax.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilSyntax.prodleton);
		RTTIManager.registerNonterminal(NSyntaxDcl.nonterminalton);
		PsyntaxDisambiguationGroup.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsyntaxDisambiguationGroup.prodleton);
		PsyntaxLexerClass.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsyntaxLexerClass.prodleton);
		PsyntaxNonterminal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsyntaxNonterminal.prodleton);
		PsyntaxParserAttribute.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsyntaxParserAttribute.prodleton);
		PsyntaxParserAttributeAspect.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsyntaxParserAttributeAspect.prodleton);
		PsyntaxProduction.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsyntaxProduction.prodleton);
		PsyntaxTerminal.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PsyntaxTerminal.prodleton);
		RTTIManager.registerNonterminal(NSyntaxLexerClassModifier.nonterminalton);
		PlexerClassDisambiguate.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassDisambiguate.prodleton);
		PlexerClassExtends.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassExtends.prodleton);
		PlexerClassPrefixSeperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PlexerClassPrefixSeperator.prodleton);
		RTTIManager.registerNonterminal(NSyntaxLexerClassModifiers.nonterminalton);
		PconsLexerClassMod.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsLexerClassMod.prodleton);
		PnilLexerClassMod.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilLexerClassMod.prodleton);
		RTTIManager.registerNonterminal(NSyntaxNonterminalModifier.nonterminalton);
		PntLayout.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PntLayout.prodleton);
		RTTIManager.registerNonterminal(NSyntaxNonterminalModifiers.nonterminalton);
		RTTIManager.registerNonterminal(NSyntaxProductionModifier.nonterminalton);
		RTTIManager.registerNonterminal(NSyntaxProductionModifiers.nonterminalton);
		RTTIManager.registerNonterminal(NSyntaxRoot.nonterminalton);
		PcstRoot.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PcstRoot.prodleton);
		RTTIManager.registerNonterminal(NSyntaxTerminalModifier.nonterminalton);
		PtermClasses.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermClasses.prodleton);
		PtermDominates.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermDominates.prodleton);
		PtermPrefixSeperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermPrefixSeperator.prodleton);
		PtermPrettyName.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermPrettyName.prodleton);
		PtermUsePrefixSeperatorFor.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermUsePrefixSeperatorFor.prodleton);
		RTTIManager.registerNonterminal(NSyntaxTerminalModifiers.nonterminalton);
		PconsTerminalMod.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsTerminalMod.prodleton);
		PnilTerminalMod.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilTerminalMod.prodleton);
		PtermIgnore.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermIgnore.prodleton);
		PtermMarking.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermMarking.prodleton);
		PtermPrecedence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermPrecedence.prodleton);
		PtermAssociation.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermAssociation.prodleton);
		PprodPrecedence.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodPrecedence.prodleton);
		PprodOperator.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PprodOperator.prodleton);
		PnilProductionMod.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilProductionMod.prodleton);
		PconsProductionMod.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsProductionMod.prodleton);
		PnilNonterminalMod.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PnilNonterminalMod.prodleton);
		PconsNonterminalMod.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PconsNonterminalMod.prodleton);
		PtermSubmits.initProductionAttributeDefinitions();
		RTTIManager.registerProduction(PtermSubmits.prodleton);
		// Translation of the concrete syntax to the parser generator's spec, and the modifiers' defaults.
		// A terminal whose regular expression the spec cannot hold is reported.
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.regexErrors(context);
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.cstDcls(context);
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.undecorate(), ConsCell.nil);
			}
		});
		silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("1" + context.synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.selfRef(context);
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.terminalElements(context);
			}
		};
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAparserAttributeAspectContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.cstDcls(context);
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.undecorate(), ConsCell.nil);
			}
		});
		silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("2" + context.synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.selfRef(context);
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.nonterminalElements(context);
			}
		};
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAparserAttributeAspectContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.cstDcls(context);
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.undecorate(), ConsCell.nil);
			}
		});
		silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("3" + context.synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.selfRef(context);
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.productionElements(context);
			}
		};
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAparserAttributeAspectContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.cstDcls(context);
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.undecorate(), ConsCell.nil);
			}
		});
		silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("0" + context.synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.selfRef(context);
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.lexerClassElements(context);
			}
		};
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAparserAttributeAspectContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.cstDcls(context);
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.undecorate(), ConsCell.nil);
			}
		});
		silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("4" + context.synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.selfRef(context);
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.disambiguationElements(context);
			}
		};
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAparserAttributeAspectContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.cstDcls(context);
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new ConsCell(context.undecorate(), ConsCell.nil);
			}
		});
		silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new common.StringCatter("5" + context.synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.selfRef(context);
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.parserAttributeElements(context);
			}
		};
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAparserAttributeAspectContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.typeName(context.childAsIs(0));
			}
		};
		if (silver.compiler.definition.concrete_syntax.ast.PconsSyntax.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) { silver.compiler.definition.concrete_syntax.ast.PconsSyntax.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new silver.compiler.definition.concrete_syntax.ast.CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PconsSyntax.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return common.AppendCell.append((ConsCell)context.childDecorated(0).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), (ConsCell)context.childDecorated(1).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax));
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PnilSyntax.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) { silver.compiler.definition.concrete_syntax.ast.PnilSyntax.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new silver.compiler.definition.concrete_syntax.ast.CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PnilSyntax.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		silver.compiler.definition.concrete_syntax.ast.PcstRoot.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperParser__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.copperParser(context);
			}
		};
		silver.compiler.definition.concrete_syntax.ast.PcstRoot.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.same(context, context.inherited(silver.compiler.definition.concrete_syntax.ast.Init.silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot));
			}
		};
		if (silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAdominates_(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprefixSeperator(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprettyName(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermClasses.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprefixSeperator(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprettyName(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAdominates_(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprettyName(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermPrettyName.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermPrettyName.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermPrettyName.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermPrettyName.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermPrettyName.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAdominates_(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermPrettyName.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermPrettyName.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermPrettyName.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprefixSeperator(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermPrettyName.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAdominates_(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprefixSeperator(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprettyName(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprefixSeperator(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAsuperClassContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PlexerClassDisambiguate.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAdisambiguationClasses(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprefixSeperator(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PlexerClassPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PlexerClassPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAdisambiguationClasses(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PlexerClassPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		if (silver.compiler.definition.concrete_syntax.ast.PlexerClassPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.definition.concrete_syntax.ast.PlexerClassPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAsuperClassContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.definition.concrete_syntax.ast.PlexerClassPrefixSeperator.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
	}

	public static int count_inh__ON__Syntax = 0;
	public static int count_inh__ON__SyntaxDcl = 0;
	public static int count_inh__ON__SyntaxLexerClassModifier = 0;
	public static int count_inh__ON__SyntaxLexerClassModifiers = 0;
	public static int count_inh__ON__SyntaxNonterminalModifier = 0;
	public static int count_inh__ON__SyntaxNonterminalModifiers = 0;
	public static int count_inh__ON__SyntaxProductionModifier = 0;
	public static int count_inh__ON__SyntaxProductionModifiers = 0;
	public static int count_inh__ON__SyntaxRoot = 0;
	public static int count_inh__ON__SyntaxTerminalModifier = 0;
	public static int count_inh__ON__SyntaxTerminalModifiers = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consLexerClassMod = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consSyntax = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consTerminalMod = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassPrefixSeperator = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_lookupStrings = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_makeCopperName = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilLexerClassMod = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilSyntax = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilTerminalMod = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_ntLayout = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxDisambiguationGroup = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxLexerClass = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxNonterminal = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxParserAttribute = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxParserAttributeAspect = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxProduction = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxTerminal = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termClasses = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termDominates = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrefixSeperator = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrettyName = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termUsePrefixSeperatorFor = 0;
	public static int count_syn__ON__Syntax = 0;
	public static int count_syn__ON__SyntaxDcl = 0;
	public static int count_syn__ON__SyntaxLexerClassModifier = 0;
	public static int count_syn__ON__SyntaxLexerClassModifiers = 0;
	public static int count_syn__ON__SyntaxNonterminalModifier = 0;
	public static int count_syn__ON__SyntaxNonterminalModifiers = 0;
	public static int count_syn__ON__SyntaxProductionModifier = 0;
	public static int count_syn__ON__SyntaxProductionModifiers = 0;
	public static int count_syn__ON__SyntaxRoot = 0;
	public static int count_syn__ON__SyntaxTerminalModifier = 0;
	public static int count_syn__ON__SyntaxTerminalModifiers = 0;

	public static final int silver_compiler_definition_concrete_syntax_ast_className__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_classTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_componentGrammarMarkingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_containingGrammar__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_copperParser__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_syn__ON__SyntaxRoot++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_syn__ON__Syntax++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_syn__ON__Syntax++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers = count_syn__ON__SyntaxLexerClassModifiers++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_syn__ON__SyntaxRoot++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = count_syn__ON__SyntaxTerminalModifiers++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = count_syn__ON__Syntax++;
	public static final int silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_parserAttributeAspects__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prefixesForTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_syn__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_prettyNames__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_subClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_syn__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_inh__ON__SyntaxDcl++;
	public static final int silver_compiler_definition_concrete_syntax_ast_superClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = count_inh__ON__SyntaxLexerClassModifier++;
	public static final int silver_compiler_definition_concrete_syntax_ast_terminalName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = count_inh__ON__SyntaxTerminalModifier++;
	public static final int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = count_syn__ON__SyntaxDcl++;
	public static final int silver_core_compareTo__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_inh__ON__SyntaxRoot++;
	public static final int silver_core_isEqual__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = count_syn__ON__SyntaxRoot++;
	public static final int silver_compiler_definition_concrete_syntax_ast_LexerClassModifiers_sv_54_2_superRefsL__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends = count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends++;
	public static final int silver_compiler_definition_concrete_syntax_ast_allClsRefs__ON__silver_compiler_definition_concrete_syntax_ast_termClasses = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termClasses++;
	public static final int silver_compiler_definition_concrete_syntax_ast_allDoms__ON__silver_compiler_definition_concrete_syntax_ast_termDominates = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termDominates++;
	public static final int silver_compiler_definition_concrete_syntax_ast_domRefs__ON__silver_compiler_definition_concrete_syntax_ast_termDominates = count_local__ON__silver_compiler_definition_concrete_syntax_ast_termDominates++;
	public static final int silver_compiler_definition_concrete_syntax_ast_funName__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate = count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate++;
	public static final int silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot = count_local__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot++;
	public static final int silver_compiler_definition_concrete_syntax_ast_superRefs__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends = count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends++;
	public static final int silver_compiler_definition_concrete_syntax_ast_syntaxDcl__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate = count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate++;
	public static final int silver_compiler_definition_concrete_syntax_ast_terms__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate = count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassDisambiguate++;

	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termIgnore = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termMarking = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termPrecedence = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termAssociation = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_prodPrecedence = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_prodOperator = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilProductionMod = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consProductionMod = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilNonterminalMod = 0;
	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_consNonterminalMod = 0;

	public static int count_local__ON__silver_compiler_definition_concrete_syntax_ast_termSubmits = 0;

	static final DecoratedNode context = TopNode.singleton;
}
