/*
 * Adds font information to the concrete-syntax tree: fontList and classFontList are list-valued
 * collection attributes gathered from declarations through Syntax lists to the root, and fontAttr
 * and fontAttrFromClass give the first non-empty font string in a modifier list. Startup runs in
 * three flag-guarded phases: initAllStatics, init (slot names, dependencies, then equations) and
 * postInit (RTTIManager registration and decorators). Each attribute slot is a static final index
 * drawn from a counter in the concrete_syntax.ast Init, and equations are stored into host
 * productions' static tables at that index. The three font productions get neutral values for host
 * attributes such as cstErrors and copperGrammarElements.
 */
package silver.compiler.modification.impide.cstast;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import silver.compiler.definition.concrete_syntax.ast.NSyntax;
import silver.compiler.definition.concrete_syntax.ast.NSyntaxDcl;
import silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifier;
import silver.compiler.definition.concrete_syntax.ast.NSyntaxLexerClassModifiers;
import silver.compiler.definition.concrete_syntax.ast.NSyntaxRoot;
import silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifier;
import silver.compiler.definition.concrete_syntax.ast.NSyntaxTerminalModifiers;
import silver.compiler.definition.concrete_syntax.ast.PconsLexerClassMod;
import silver.compiler.definition.concrete_syntax.ast.PconsSyntax;
import silver.compiler.definition.concrete_syntax.ast.PconsTerminalMod;
import silver.compiler.definition.concrete_syntax.ast.PcstRoot;
import silver.compiler.definition.concrete_syntax.ast.PlexerClassExtends;
import silver.compiler.definition.concrete_syntax.ast.PnilLexerClassMod;
import silver.compiler.definition.concrete_syntax.ast.PnilSyntax;
import silver.compiler.definition.concrete_syntax.ast.PnilTerminalMod;
import silver.compiler.definition.concrete_syntax.ast.PsyntaxDisambiguationGroup;
import silver.compiler.definition.concrete_syntax.ast.PsyntaxLexerClass;
import silver.compiler.definition.concrete_syntax.ast.PsyntaxNonterminal;
import silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttribute;
import silver.compiler.definition.concrete_syntax.ast.PsyntaxParserAttributeAspect;
import silver.compiler.definition.concrete_syntax.ast.PsyntaxProduction;
import silver.compiler.definition.concrete_syntax.ast.PsyntaxTerminal;
import silver.compiler.definition.concrete_syntax.ast.PtermClasses;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcons;
import silver.core.Ppair;

/**
 * All members are static, and the class does its work by writing into the static attribute tables
 * of the concrete-syntax nonterminals and productions, not through instances of itself.
 */
public class Init {
  /**
   * Guard for initAllStatics. It is set to true before any dependency is visited, so a path that
   * leads back into this method during the same run returns at once instead of recursing.
   */
  private static boolean preInit = false;

  /**
   * Visits the dependency modules in a fixed order so that their static setup has happened before
   * anything in this module relies on it. Beyond that it keeps no state except the preInit flag.
   */
  public static void initAllStatics() {
    if (!preInit) {
      // The flag goes up before the calls below rather than after them. Dependency modules may in
      // turn call back here, and with the flag already set those calls find it true and stop,
      // which keeps mutual dependencies from looping.
      preInit = true;
      // Each dependency keeps its own guard flag, so reaching the same module again from another
      // Init costs only a flag test.
      silver.core.Init.initAllStatics();
      silver.compiler.modification.impide.spec.Init.initAllStatics();
      silver.regex.concrete_syntax.Init.initAllStatics();
      silver.compiler.definition.env.Init.initAllStatics();
      silver.compiler.definition.type.Init.initAllStatics();
      silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
      silver.compiler.definition.concrete_syntax.copper.Init.initAllStatics();
      // By this point preInit is already true, so this call finds the guard set and returns
      // without doing anything.
      initAllStatics();
    }
  }

  /**
   * Guard for init, checked and set in the same way as preInit so the whole phase runs once per
   * class load.
   */
  private static boolean init = false;

  /**
   * The order inside this phase is: record this module's attribute names, let every dependency run
   * its own init, and only then install the equations that read and write host production tables.
   */
  public static void init() {
    if (!init) {
      // Raised first so that a dependency that calls back into this module's init during the calls
      // below returns immediately.
      init = true;
      // The occurs_syn names for this module's slots are written before any dependency init runs,
      // so they are already present for the rest of the phase.
      setupInheritedAttributes();
      // Dependencies go through init here in the same order used by initAllStatics and postInit.
      silver.core.Init.init();
      silver.compiler.modification.impide.spec.Init.init();
      silver.regex.concrete_syntax.Init.init();
      silver.compiler.definition.env.Init.init();
      silver.compiler.definition.type.Init.init();
      silver.compiler.definition.concrete_syntax.ast.Init.init();
      silver.compiler.definition.concrete_syntax.copper.Init.init();
      // The init flag is already true at this point, so this call returns straight away.
      init();
      // Equations come last, after the dependency modules have done their own init. The
      // collection-attribute blocks inside first check for an existing object in a slot and reuse
      // it, so contributions placed there earlier are kept rather than replaced.
      initProductionAttributeDefinitions();
    }
  }

  /**
   * Guard for postInit, following the same set-first rule as the other two phase flags.
   */
  private static boolean postInit = false;

  /**
   * Runs after init. Dependencies finish their own postInit first, then each new attribute is
   * registered as occurring on each nonterminal that carries it, and the three font productions
   * receive their nonterminals' decorators.
   */
  public static void postInit() {
    if (!postInit) {
      postInit = true;
      // Same dependency order as the two earlier phases, so registrations in dependency modules
      // happen before the ones below.
      silver.core.Init.postInit();
      silver.compiler.modification.impide.spec.Init.postInit();
      silver.regex.concrete_syntax.Init.postInit();
      silver.compiler.definition.env.Init.postInit();
      silver.compiler.definition.type.Init.postInit();
      silver.compiler.definition.concrete_syntax.ast.Init.postInit();
      silver.compiler.definition.concrete_syntax.copper.Init.postInit();
      // postInit is already true here, so this call returns at once.
      postInit();
      // Each registerOccurs call pairs a nonterminal's full name and an attribute's full name with
      // the slot index chosen for that pair. fontList has a separate index on each of Syntax,
      // SyntaxDcl and SyntaxRoot, so it needs three registrations.
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:modification:impide:cstast:fontList", silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:modification:impide:cstast:fontList", silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:modification:impide:cstast:fontList", silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
      // classFontList mirrors fontList, with its own three slot indexes on the same three
      // nonterminals.
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:Syntax", "silver:compiler:modification:impide:cstast:classFontList", silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:modification:impide:cstast:classFontList", silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot", "silver:compiler:modification:impide:cstast:classFontList", silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
      // PsyntaxFont is a SyntaxDcl production, so it receives the decorators list collected on
      // NSyntaxDcl. This happens after the SyntaxDcl attributes above are registered.
      Decorator.applyDecorators(NSyntaxDcl.decorators, PsyntaxFont.prodleton);
      // fontAttr and fontAttrFromClass are registered on both the single terminal modifier and the
      // modifier list. The list rules read the single modifier's value from child 0.
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:modification:impide:cstast:fontAttr", silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:modification:impide:cstast:fontAttr", silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifier", "silver:compiler:modification:impide:cstast:fontAttrFromClass", silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier);
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxTerminalModifiers", "silver:compiler:modification:impide:cstast:fontAttrFromClass", silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers);
      // PtermFont is a SyntaxTerminalModifier production and takes that nonterminal's decorators.
      Decorator.applyDecorators(NSyntaxTerminalModifier.decorators, PtermFont.prodleton);
      // Lexer-class modifiers carry fontAttr only. fontAttrFromClass is never registered on them
      // in this method.
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier", "silver:compiler:modification:impide:cstast:fontAttr", silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
      RTTIManager.registerOccurs("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifiers", "silver:compiler:modification:impide:cstast:fontAttr", silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers);
      // PlexerClassFont takes the decorators of NSyntaxLexerClassModifier, the nonterminal it
      // belongs to.
      Decorator.applyDecorators(NSyntaxLexerClassModifier.decorators, PlexerClassFont.prodleton);
    }
  }

  /**
   * Writes each attribute's full name into the occurs_syn table of every nonterminal it occurs on,
   * at the slot index reserved for that pairing. The same attribute gets a separate index on each
   * nonterminal, because each index comes from that nonterminal's own counter.
   */
  private static void setupInheritedAttributes() {
    // The index is the value count_syn__ON__Syntax had before its post-increment. For example, if
    // that counter stood at 10 when the static fields were initialised, fontList on Syntax gets 10
    // and classFontList on Syntax, declared later, gets 11.
    NSyntax.occurs_syn[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:modification:impide:cstast:fontList";
    NSyntaxDcl.occurs_syn[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:modification:impide:cstast:fontList";
    NSyntaxRoot.occurs_syn[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:modification:impide:cstast:fontList";
    NSyntax.occurs_syn[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = "silver:compiler:modification:impide:cstast:classFontList";
    NSyntaxDcl.occurs_syn[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = "silver:compiler:modification:impide:cstast:classFontList";
    NSyntaxRoot.occurs_syn[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = "silver:compiler:modification:impide:cstast:classFontList";
    // Four entries cover the terminal-modifier side: fontAttr and fontAttrFromClass, each on the
    // single modifier and on the modifier list.
    NSyntaxTerminalModifier.occurs_syn[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:modification:impide:cstast:fontAttr";
    NSyntaxTerminalModifiers.occurs_syn[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:modification:impide:cstast:fontAttr";
    NSyntaxTerminalModifier.occurs_syn[silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = "silver:compiler:modification:impide:cstast:fontAttrFromClass";
    NSyntaxTerminalModifiers.occurs_syn[silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = "silver:compiler:modification:impide:cstast:fontAttrFromClass";
    // The lexer-class side needs just two entries, fontAttr on the single modifier and on the
    // list.
    NSyntaxLexerClassModifier.occurs_syn[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = "silver:compiler:modification:impide:cstast:fontAttr";
    NSyntaxLexerClassModifiers.occurs_syn[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = "silver:compiler:modification:impide:cstast:fontAttr";
  }

  /**
   * Installs every equation this module defines. Collection slots (fontList, classFontList and
   * several host collections) are created only when empty and then given a base with setBase, or
   * extended with addPiece. Plain slots are overwritten with a new Lazy. Each Lazy is evaluated
   * later, against the decorated node it is asked for.
   */
  private static void initProductionAttributeDefinitions() {
    // PconsSyntax
    if (PconsSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) {
      // A CAfontList is created only if no other module has filled this slot yet. Overwriting an
      // existing collection here would lose pieces that another module had already added.
      PconsSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    }
    ((CollectionAttribute)PconsSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
      // context is the decorated PconsSyntax node: child 0 is the head SyntaxDcl and child 1 is
      // the tail Syntax.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The append member comes from a Semigroup instance built on Alt_List. A new instance is
        // built each time the attribute is evaluated, and the result is cast to NodeFactory so it
        // can be invoked.
        NodeFactory append = (NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append());
        // Both children's lists are passed as lazy references, so neither is computed until append
        // needs it. For example, a head whose fontList is [a] and a tail whose fontList is [b, c]
        // give [a, b, c]. The origin context is built from the undecorated node.
        return append.invoke(new OriginContext(context.undecorate(), null), new Object[]{ context.childDecoratedSynthesizedLazy(0, silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), context.childDecoratedSynthesizedLazy(1, silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax) }, null);
      }});

    // classFontList has the same shape as fontList on cons, with its own collection class and
    // slot.
    if (PconsSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) {
      PconsSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    }
    ((CollectionAttribute)PconsSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        NodeFactory append = (NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append());
        // This is the same head-then-tail concatenation over classFontList. A head contributing []
        // and a tail with [p] yield [p], so declarations without class fonts add nothing.
        return append.invoke(new OriginContext(context.undecorate(), null), new Object[]{ context.childDecoratedSynthesizedLazy(0, silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl), context.childDecoratedSynthesizedLazy(1, silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax) }, null);
      }});

    // PnilSyntax
    if (PnilSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) {
      // PnilSyntax ends the Syntax list, so its base is what the cons appends close on.
      PnilSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    }
    ((CollectionAttribute)PnilSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // mempty of the Monoid built on Plus_List is the empty list. For cons(d1, cons(d2, nil))
        // the result is d1's list followed by d2's list followed by nothing.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // The nil case for classFontList is likewise an empty base.
    if (PnilSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] == null) {
      PnilSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
    }
    ((CollectionAttribute)PnilSyntax.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The empty list again, so an empty declaration list reports no class fonts.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // PsyntaxFont
    if (PsyntaxFont.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // A font declaration itself puts nothing into fontList through its base.
      PsyntaxFont.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxFont.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The base is the empty list. Any entries for this node would have to come from pieces
        // added to the same collection.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    if (PsyntaxFont.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // PsyntaxFont's classFontList base is empty too.
      PsyntaxFont.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxFont.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // PsyntaxDisambiguationGroup
    if (PsyntaxDisambiguationGroup.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // Disambiguation groups start from an empty fontList.
      PsyntaxDisambiguationGroup.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxDisambiguationGroup.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The base is the empty list.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    if (PsyntaxDisambiguationGroup.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // classFontList is also empty for disambiguation groups.
      PsyntaxDisambiguationGroup.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxDisambiguationGroup.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // PsyntaxParserAttributeAspect
    if (PsyntaxParserAttributeAspect.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // Parser attribute aspects start from empty font lists.
      PsyntaxParserAttributeAspect.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxParserAttributeAspect.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The base is the empty list.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    if (PsyntaxParserAttributeAspect.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // classFontList base for the aspect.
      PsyntaxParserAttributeAspect.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxParserAttributeAspect.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // PsyntaxParserAttribute
    if (PsyntaxParserAttribute.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // Parser attribute declarations start from empty font lists.
      PsyntaxParserAttribute.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxParserAttribute.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The base is the empty list.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    if (PsyntaxParserAttribute.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // classFontList base for parser attributes.
      PsyntaxParserAttribute.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxParserAttribute.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // PsyntaxLexerClass
    if (PsyntaxLexerClass.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // A lexer-class declaration's fontList base is empty. Its font shows up in classFontList
      // through the piece added further down.
      PsyntaxLexerClass.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxLexerClass.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The base is the empty list.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    if (PsyntaxLexerClass.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // This creates the classFontList collection whose piece is attached further down. The later
      // block checks for null, finds this object and adds to it, so the base and the piece live in
      // one collection.
      PsyntaxLexerClass.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxLexerClass.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Empty base. The lexer-class entry comes from the addPiece equation.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // PsyntaxProduction
    if (PsyntaxProduction.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // Production declarations start from empty font lists.
      PsyntaxProduction.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxProduction.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The base is the empty list.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    if (PsyntaxProduction.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // classFontList base for production declarations.
      PsyntaxProduction.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxProduction.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // PsyntaxTerminal
    if (PsyntaxTerminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // Terminal declarations start from an empty fontList base.
      PsyntaxTerminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxTerminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The base is the empty list.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    if (PsyntaxTerminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // classFontList base for terminal declarations.
      PsyntaxTerminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxTerminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // PsyntaxNonterminal
    if (PsyntaxNonterminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // A nonterminal declaration does not start empty. Its base is the fontList of the Syntax
      // held in its child 1.
      PsyntaxNonterminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxNonterminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The child's attribute is demanded when this base is evaluated. For example, if child 1
        // holds declarations whose fontList concatenates to [x, y], this node's base is [x, y].
        return context.childDecorated(1).synthesized(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }});

    if (PsyntaxNonterminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // classFontList on a nonterminal declaration also comes from child 1.
      PsyntaxNonterminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxNonterminal.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // This passes on the classFontList of the nested Syntax in child 1, so class fonts inside
        // it reach the enclosing list.
        return context.childDecorated(1).synthesized(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }});

    // NSyntaxDcl
    if (NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // The default table serves SyntaxDcl productions that have no fontList slot of their own.
      NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The default base is the empty list.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    if (NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // Default classFontList collection for SyntaxDcl.
      NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)NSyntaxDcl.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // This default is also the empty list.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // PsyntaxLexerClass
    if (PsyntaxLexerClass.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) {
      // The null check finds the collection created earlier for this slot, so this piece is added
      // next to the empty base rather than replacing it.
      PsyntaxLexerClass.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
    }
    ((CollectionAttribute)PsyntaxLexerClass.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).addPiece(new Lazy() {
      // Yields either nothing or a one-element list pairing child 0 with the font taken from the
      // lexer class's modifiers.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // When the modifiers' fontAttr equals the empty string the piece is nil, so a lexer class
        // without a font adds no entry. Otherwise it is a single cons cell. For example, a
        // fontAttr of "kw" gives one pair (child 0, "kw").
        return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.undecorate(), null), new Object[]{ context.childDecoratedSynthesizedLazy(1, silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers), new StringCatter("")}, null)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.undecorate(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The pair is built inside a Thunk, and both members are lazy references. Child 0 and
            // the fontAttr value are only forced when the list element is read.
            return new Ppair(context.childAsIsLazy(0), context.childDecoratedSynthesizedLazy(1, silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers));
          }
        }), ConsCell.nil);
      }});

    // PsyntaxFont installs its own equations once the SyntaxDcl collection slots above exist, and
    // is then registered.
    PsyntaxFont.initProductionAttributeDefinitions();
    // Registering the prodleton adds the font declaration production to RTTIManager's production
    // registry.
    RTTIManager.registerProduction(PsyntaxFont.prodleton);

    // PconsTerminalMod
    PconsTerminalMod.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = new Lazy() {
      // Cons on terminal modifiers yields the head modifier's fontAttr if it is non-empty, and the
      // tail list's value otherwise.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The head is tested against "" first, so the leftmost modifier with a font wins. For
        // modifiers with fonts "", "kw" and "str" the result is "kw". When no modifier has a font
        // the recursion reaches nil and gives "".
        return ((Boolean)new Isilver_core_Eq_String().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[]{ context.childDecoratedSynthesizedLazy(0, silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier), new StringCatter("")}, null)).booleanValue() ? (StringCatter)context.childDecorated(0).synthesized(silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier) : ((StringCatter)context.childDecorated(1).synthesized(silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers));
      }
    };

    // fontAttrFromClass uses the same first-non-empty rule, applied to the class-derived value of
    // each modifier.
    PconsTerminalMod.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // For example, if the first modifier's class-derived font is "" and the second's is "cls",
        // the list yields "cls", and its tail is not consulted further.
        return ((Boolean)new Isilver_core_Eq_String().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[]{ context.childDecoratedSynthesizedLazy(0, silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier), new StringCatter("")}, null)).booleanValue() ? (StringCatter)context.childDecorated(0).synthesized(silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier) : ((StringCatter)context.childDecorated(1).synthesized(silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers));
      }
    };

    // PnilTerminalMod
    PnilTerminalMod.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = new Lazy() {
      // The end of a terminal modifier list has no font.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The empty string is the value the cons rule tests against, so reaching nil means no
        // modifier supplied a font.
        return new StringCatter("");
      }};

    PnilTerminalMod.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The same empty result for fontAttrFromClass at the end of the list.
        return new StringCatter("");
      }};

    // NSyntaxTerminalModifier
    NSyntaxTerminalModifier.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new Lazy() {
      // The default covers terminal modifiers without their own fontAttr equation, giving them "".
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // An empty string here makes the cons rule skip such modifiers and look further along the
        // list.
        return new StringCatter("");
      }};

    NSyntaxTerminalModifier.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The default for fontAttrFromClass is the empty string, for the same reason.
        return new StringCatter("");
      }};

    // PtermClasses
    PtermClasses.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new Lazy() {
      // The classes modifier derives its fontAttrFromClass from the class references the host
      // grammar keeps in a local.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The local allClsRefs is passed as an unevaluated reference to PdumbExtractFont, so the
        // references are only computed if that function reads them.
        return PdumbExtractFont.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allClsRefs__ON__silver_compiler_definition_concrete_syntax_ast_termClasses));
      }
    };

    // PtermFont's own equations, then its registration with RTTIManager.
    PtermFont.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PtermFont.prodleton);

    // PconsLexerClassMod
    PconsLexerClassMod.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = new Lazy() {
      // Cons on lexer-class modifiers applies the same first-non-empty rule to fontAttr.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // For example, with modifiers whose fontAttr values are "" and "kw" the list yields "kw".
        // This list value is what the lexer-class piece above tests against "".
        return ((Boolean)new Isilver_core_Eq_String().getMember_neq().invoke(new OriginContext(context.undecorate(), null), new Object[]{ context.childDecoratedSynthesizedLazy(0, silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier), new StringCatter("")}, null)).booleanValue() ? (StringCatter)context.childDecorated(0).synthesized(silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier) : ((StringCatter)context.childDecorated(1).synthesized(silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers));
      }
    };

    // PnilLexerClassMod
    PnilLexerClassMod.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The end of a lexer-class modifier list has no font, which ends the cons recursion.
        return new StringCatter("");
      }};

    // NSyntaxLexerClassModifier
    NSyntaxLexerClassModifier.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // By default, lexer-class modifiers without their own fontAttr equation give "".
        return new StringCatter("");
      }};

    // PlexerClassFont's own equations, then its registration with RTTIManager.
    PlexerClassFont.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PlexerClassFont.prodleton);

    // PlexerClassExtends
    PlexerClassExtends.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new Lazy() {
      // An extends modifier derives its fontAttr from the super-class references the host grammar
      // keeps in a local.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // superRefs is passed lazily to PdumbExtractFont, in the same way as allClsRefs in the
        // terminal classes rule.
        return PdumbExtractFont.invoke(new OriginContext(context.undecorate(), null), context.localAsIsLazy(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superRefs__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends));
      }
    };

    // NSyntaxRoot
    if (NSyntaxRoot.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] == null) {
      // The default for SyntaxRoot productions that do not set fontList themselves.
      NSyntaxRoot.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
    }
    ((CollectionAttribute)NSyntaxRoot.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The default base is the empty list.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    if (NSyntaxRoot.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] == null) {
      // Default classFontList collection for SyntaxRoot.
      NSyntaxRoot.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
    }
    ((CollectionAttribute)NSyntaxRoot.defaultSynthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The empty list again.
        return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }});

    // PcstRoot
    if (PcstRoot.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] == null) {
      // The root's fontList is taken from the local s2, not from a direct child.
      PcstRoot.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new CAfontList(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
    }
    ((CollectionAttribute)PcstRoot.synthesizedAttributes[silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // s2 is decorated as a local, and its Syntax-level fontList becomes the root's base. For
        // example, if s2's declarations produce [a, b], the root reports [a, b].
        return context.localDecorated(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot).synthesized(silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }});

    if (PcstRoot.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] == null) {
      // classFontList at the root follows the same route through s2.
      PcstRoot.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot] = new CAclassFontList(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
    }
    ((CollectionAttribute)PcstRoot.synthesizedAttributes[silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The root's class fonts equal those computed over the Syntax in s2.
        return context.localDecorated(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_s2__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot).synthesized(silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax);
      }});

		// A font is no element of the parser generator's spec; font modifiers say nothing else.
		if (silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstDcls(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstDcls__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			// cstDcls for a font declaration hands the same context to PcstRoot.cstDcls and uses
			// its result as the base.
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.cstDcls(context);
			}
		});
		// cstNormalize collects normalized declarations, and a font declaration contributes
		// itself.
		if (silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstNormalize(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstNormalize__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The result is a one-element list holding the undecorated node, so the
				// declaration leaves normalization unchanged.
				return new ConsCell(context.undecorate(), ConsCell.nil);
			}
		});
		// This sortKey is a plain slot, overwritten rather than created once.
		silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_sortKey__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The key is the digit "6" followed by fullName, so under plain string order every
				// font declaration sorts together, ordered by name. For example, a fullName of
				// "g:kw" gives "6g:kw".
				return new common.StringCatter("6" + context.synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl));
			}
		};
		// copperElementReference is computed by PcstRoot.selfRef from this node's context.
		silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperElementReference__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return silver.compiler.definition.concrete_syntax.ast.PcstRoot.selfRef(context);
			}
		};
		// A font declaration contributes no copper grammar elements.
		silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_copperGrammarElements__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		};
		// No parser-attribute aspect contributions come from a font.
		if (silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAparserAttributeAspectContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_parserAttributeAspectContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// cstErrors base is empty, so a font declaration reports no errors of its own.
		if (silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] == null) { silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// fullName is child 0 as it is, and sortKey above reads it through the same slot.
		silver.compiler.modification.impide.cstast.PsyntaxFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(0);
			}
		};
		// The terminal font modifier contributes no cstErrors.
		if (silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// A font modifier adds no dominance entries to its terminal.
		if (silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAdominates_(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominates___ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// prefixSeperator base is nothing, so this modifier names no separator.
		if (silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprefixSeperator(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		// prettyName base is nothing, so the terminal's pretty name is not set by a font.
		if (silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] == null) { silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprettyName(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PtermFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prettyName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		// The lexer-class font modifier contributes no cstErrors.
		if (silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAcstErrors(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// A font modifier adds no disambiguation classes.
		if (silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAdisambiguationClasses(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_disambiguationClasses__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
		// prefixSeperator base is nothing for lexer-class font modifiers too.
		if (silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAprefixSeperator(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new silver.core.Pnothing();
			}
		});
		// superClassContribs base is empty, so a font modifier adds no super classes.
		if (silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) { silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new silver.compiler.definition.concrete_syntax.ast.CAsuperClassContribs(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier); }
		((CollectionAttribute) silver.compiler.modification.impide.cstast.PlexerClassFont.synthesizedAttributes[silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_superClassContribs__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return ConsCell.nil;
			}
		});
  }

  // SyntaxFont
  public static int count_local__ON__silver_compiler_modification_impide_cstast_syntaxFont = 0;
  // DumbExtractFont
  public static int count_local__ON__silver_compiler_modification_impide_cstast_dumbExtractFont = 0;
  // TermFont
  public static int count_local__ON__silver_compiler_modification_impide_cstast_termFont = 0;
  // LexerClassFont
  public static int count_local__ON__silver_compiler_modification_impide_cstast_lexerClassFont = 0;
  // Syntax.fontList
  public static final int silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__Syntax++;
  // SyntaxDcl.fontList
  public static final int silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxDcl++;
  // SyntaxRoot.fontList
  public static final int silver_compiler_modification_impide_cstast_fontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxRoot++;
  // Syntax.classFontList
  public static final int silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_Syntax = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__Syntax++;
  // SyntaxDcl.classFontList
  public static final int silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxDcl++;
  // SyntaxRoot.classFontList
  public static final int silver_compiler_modification_impide_cstast_classFontList__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxRoot++;
  // SyntaxTerminalModifier.fontAttr
  public static final int silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxTerminalModifier++;
  // SyntaxTerminalModifiers.fontAttr
  public static final int silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxTerminalModifiers++;
  // SyntaxTerminalModifier.fontAttrFromClass
  public static final int silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifier = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxTerminalModifier++;
  // SyntaxTerminalModifiers.fontAttrFromClass
  public static final int silver_compiler_modification_impide_cstast_fontAttrFromClass__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxTerminalModifiers = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxTerminalModifiers++;
  // SyntaxLexerClassModifier.fontAttr
  public static final int silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxLexerClassModifier++;
  // SyntaxLexerClassModifiers.fontAttr
  public static final int silver_compiler_modification_impide_cstast_fontAttr__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifiers = silver.compiler.definition.concrete_syntax.ast.Init.count_syn__ON__SyntaxLexerClassModifiers++;
  /**
   * A class-wide DecoratedNode bound to TopNode.singleton, the same object on every read.
   */
  static final DecoratedNode context = TopNode.singleton;
}
