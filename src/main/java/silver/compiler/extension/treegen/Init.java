/*
 * Runs a grammar's three start-up phases, each guarded by its own flag so it happens once:
 * initAllStatics loads the dependency grammars, init fills name tables, runs the dependencies'
 * init and then installs equations, and postInit registers occurs facts and applies decorators.
 * Attribute slot indices come from static counters bumped as the class loads. The
 * genArbTerminalNoLocExpr translation emits Java source for a node factory and finds a lexeme for
 * the terminal by looking up its declaration in the environment and walking its regular expression
 * through lexeme, sample and matchesChar.
 */
package silver.compiler.extension.treegen;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the tree generation grammar: the generator component nonterminals, the genArbTerminal
 * keyword, its productions, and their decorators.
 */
public class Init {

  /**
   * Separate flags let the three phases run at different times, each at most once.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

  /**
   * Starts the dependency grammars' statics in the listed order.
   */
  public static void initAllStatics() {
    if (preInit) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    preInit = true;
    silver.langutil.reflect.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    initAllStatics();
  }

  public static void init() {
    if (init) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    init = true;
    // setupInheritedAttributes writes only into arrays of this grammar's own classes, so it runs
    // before the dependencies' init.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.modification.list.Init.init();
    silver.compiler.translation.java.core.Init.init();
    init();
    // Equations go in after every dependency has set up its tables.
    initProductionAttributeDefinitions();
  }

  /**
   * After the dependencies' postInit, records that unparse occurs on both generator component
   * nonterminals and applies each nonterminal's decorator list to the productions that build it.
   */
  public static void postInit() {
    if (postInit) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    postInit = true;
    silver.langutil.reflect.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    postInit();
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponent", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent);
    RTTIManager.registerOccurs("silver:compiler:extension:treegen:GeneratorComponents", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents);
    // Cons and nil take the GeneratorComponents decorators; the two genArbTerminal productions
    // take the decorators of Expr, the nonterminal they build.
    Decorator.applyDecorators(NGeneratorComponents.decorators, PconsGeneratorComponent.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PgenArbTerminalExpr.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, PgenArbTerminalNoLocExpr.prodleton);
    Decorator.applyDecorators(NGeneratorComponents.decorators, PnilGeneratorComponent.prodleton);
  }

  /**
   * Gives names to the slot indices taken by the counters at the end of the class; each index and
   * its string must stay paired.
   */
  private static void setupInheritedAttributes() {
    NGeneratorComponent.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent] = "silver:langutil:unparse";
    NGeneratorComponents.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] = "silver:langutil:unparse";
    // The prodType local gets a table of inherited-attribute slots sized for Type, the type of
    // that local.
    PisProdGeneratable.localInheritedAttributes[silver_compiler_extension_treegen_Arbitrary_sv_145_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    PisProdGeneratable.occurs_local[silver_compiler_extension_treegen_Arbitrary_sv_145_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = "silver:compiler:extension:treegen:isProdGeneratable:local:silver:compiler:extension:treegen:Arbitrary_sv:145:2:prodType";
  }

  /**
   * A lexeme of the terminal te, as Java string text: one that its regular expression matches (each choice
   * its first, each repetition as few times as it allows), or "" where it matches none.
   */
  private static String lexeme(final common.DecoratedNode context, final Object te) {
    // Any type other than a terminal type gives an empty lexeme.
    final Object t = common.Util.demand(te);
    if (!(t instanceof silver.compiler.definition.type.PterminalType)) {
      return "";
    }
    // The env is read as the Expr env attribute, so the context must be an Expr node, as the
    // genArbTerminalNoLocExpr equation passes.
    final Object env = context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
    // Only the first terminal declaration found is used; other kinds of declaration are skipped.
    for (final Object d : silver.compiler.definition.env.PgetTypeDcl.invoke(context.originCtx, ((silver.compiler.definition.type.PterminalType)t).getChild_fn(), env)) {
      final Object dcl = common.Util.demand(d);
      // Results may be decorated or not; both are reduced to the undecorated node before the type
      // test.
      final Object n = dcl instanceof common.DecoratedNode ? ((common.DecoratedNode)dcl).undecorate() : dcl;
      if (n instanceof silver.compiler.definition.env.PtermDcl) {
        final String l = sample(((silver.compiler.definition.env.PtermDcl)n).getChild_regex());
        final StringBuilder b = new StringBuilder();
        // A regular expression that matches nothing gives null, turned here into an empty lexeme.
        for (final char c : (l == null ? "" : l).toCharArray()) {
          // Escapes for a Java string literal, since the result goes between quotes in generated
          // source: a quote becomes backslash-quote, a newline backslash-n, and a tab, code 9, a
          // backslash-u escape with the four hex digits 0009.
          b.append(c == '"' || c == '\\' ? "\\" + c : c == '\n' ? "\\n" : c == '\r' ? "\\r" : c < ' ' || c > '~' ? String.format("\\u%04x", (int)c) : String.valueOf(c));
        }
        return b.toString();
      }
    }
    return "";
  }

  /** A string that the regular expression r matches, or null where it matches none. */
  private static String sample(final Object r) {
    // Walks the regular expression tree with one rule per node kind; for example, the character a
    // followed by the range 0-9 under plus gives a0.
    final Object n = common.Util.demand(r);
    if (n instanceof silver.regex.Pchar) {
      return String.valueOf((char)((silver.regex.Pchar)n).getChild_c().intValue());
    } else if (n instanceof silver.regex.PcharRange) {
      // A range gives its lower bound, so c-f gives c.
      return String.valueOf((char)((silver.regex.PcharRange)n).getChild_l().intValue());
    } else if (n instanceof silver.regex.Pseq) {
      final String a = sample(((silver.regex.Pseq)n).getChild_r1());
      final String b = sample(((silver.regex.Pseq)n).getChild_r2());
      // A sequence matches nothing when either side matches nothing.
      return a == null || b == null ? null : a + b;
    } else if (n instanceof silver.regex.Palt) {
      final String a = sample(((silver.regex.Palt)n).getChild_r1());
      // The left choice comes first; the right is tried only when the left gives null.
      return a != null ? a : sample(((silver.regex.Palt)n).getChild_r2());
    } else if (n instanceof silver.regex.Pplus) {
      // One repetition, the fewest plus allows.
      return sample(((silver.regex.Pplus)n).getChild_r());
    } else if (n instanceof silver.regex.Pstar || n instanceof silver.regex.Popt || n instanceof silver.regex.Pepsilon) {
      // Zero repetitions, or the empty match, give the empty string.
      return "";
    } else if (n instanceof silver.regex.PwildChar || n instanceof silver.regex.PnegChars) {
      // Scans the 94 printable ASCII characters other than space, each once, in the order a to z,
      // 0 to 9, ! to /, : to ` and { to ~; the step after ~ leaves the range and ends the loop.
      for (char c = 'a'; c <= '~'; c = c == 'z' ? '0' : c == '9' ? '!' : c == '/' ? ':' : c == '`' ? '{' : (char)(c + 1)) {
        // A wildcard takes the first, a; a negated class takes the first character outside its
        // class, so a class negating a to z gives 0.
        if (n instanceof silver.regex.PwildChar || !matchesChar(((silver.regex.PnegChars)n).getChild_r(), c)) {
          return String.valueOf(c);
        }
      }
    }
    // Any other node kind, or a negated class that excludes all 94 scanned characters, gives null.
    return null;
  }

  /** Whether the character class r (characters, ranges and their alternatives) holds c. */
  private static boolean matchesChar(final Object r, final char c) {
    // Only characters, ranges and alternatives of them are read; any other node counts as not
    // holding c, so a negated class built from one accepts the first scanned character.
    final Object n = common.Util.demand(r);
    if (n instanceof silver.regex.Pchar) {
      return ((silver.regex.Pchar)n).getChild_c().intValue() == c;
    } else if (n instanceof silver.regex.PcharRange) {
      // Both bounds are inclusive: for the range a to f, c = 99 lies between 97 and 102.
      return ((silver.regex.PcharRange)n).getChild_l().intValue() <= c && c <= ((silver.regex.PcharRange)n).getChild_u().intValue();
    } else if (n instanceof silver.regex.Palt) {
      return matchesChar(((silver.regex.Palt)n).getChild_r1(), c) || matchesChar(((silver.regex.Palt)n).getChild_r2(), c);
    }
    return false;
  }

  /**
   * Each production's equations are installed before its prodleton is registered.
   */
  private static void initProductionAttributeDefinitions() {
    // genArbTerminal(te, _): the function that makes an arbitrary terminal of type te at the location it is
    // given, its lexeme one that the terminal's regular expression matches:
    // new common.NodeFactory<T>() { ... return new T(new common.StringCatter("<lexeme>"), (silver.core.NLocation)args[0]); ... }
    PgenArbTerminalNoLocExpr.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        // The type that the te child names, as a Type value.
        final Object te = context.childDecorated(PgenArbTerminalNoLocExpr.i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr);
        // te is decorated with this expression as context and no inherited attributes, once to get
        // its Java type name and again to get its runtime type representation.
        final String t = ((common.Decorable)te).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString();
        final String rep = ((common.Decorable)te).decorate(context, (common.Lazy[])null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type).toString();
        // The generated factory takes one positional argument, the location, forced by
        // Util.demandIndex; the lexeme is fixed when the code is generated. For a terminal whose
        // regular expression is 0-9 under plus, it emits new common.StringCatter("0").
        return new common.StringCatter("(new common.NodeFactory<" + t + ">() {\n"
          + "  @Override\n  public final " + t + " invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {\n"
          + "    return new " + t + "(new common.StringCatter(\"" + lexeme(context, te) + "\"), (silver.core.NLocation)common.Util.demandIndex(args, 0));\n  }\n"
          + "  @Override\n  public final common.TypeRep getType() {\n"
          + "    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep(\"silver:core:Location\")), " + rep + ");\n  }\n"
          + "  @Override\n  public final String toString() {\n    return \"genArbTerminal\";\n  }\n})");
      }
    };
    // The grammar's two nonterminals and its terminal are registered with the runtime type manager
    // alongside the productions.
    RTTIManager.registerNonterminal(NGeneratorComponent.nonterminalton);
    RTTIManager.registerNonterminal(NGeneratorComponents.nonterminalton);
    RTTIManager.registerTerminal(TGenArbTerminal_t.terminalton);
    // ---- local prodType :: Type = p.typeScheme.typerep;
    PisProdGeneratable.localAttributes[silver_compiler_extension_treegen_Arbitrary_sv_145_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The typeScheme is decorated with no inherited attributes before its typerep is read.
        return ((common.Decorable)context.childDecorated(PisProdGeneratable.i_p).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(context, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    };
    // ---- end of the block
    PconsGeneratorComponent.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PconsGeneratorComponent.prodleton);
    PgenArbTerminalExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgenArbTerminalExpr.prodleton);
    PgenArbTerminalNoLocExpr.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgenArbTerminalNoLocExpr.prodleton);
    PnilGeneratorComponent.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnilGeneratorComponent.prodleton);
  }

  /**
   * Counters start at 0 and are bumped by the slot declarations below; in this class only the two
   * synthesized counters and the isProdGeneratable local counter move, each to 1.
   */
  public static int count_inh__ON__GeneratorComponent = 0;
  public static int count_syn__ON__GeneratorComponent = 0;
  public static int count_inh__ON__GeneratorComponents = 0;
  public static int count_syn__ON__GeneratorComponents = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_consGeneratorComponent = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_genArbTerminalExpr = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_genArbTerminalNoLocExpr = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_nilGeneratorComponent = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_isProdGeneratable = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_isTypeGeneratable = 0;
  public static int count_local__ON__silver_compiler_extension_treegen_nonterminalArity = 0;

  /**
   * Each slot takes the next index from its owner's counter when this class loads, so the order of
   * these declarations fixes the slot numbers.
   */
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent = count_syn__ON__GeneratorComponent++;
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents = count_syn__ON__GeneratorComponents++;
  /**
   * Gets index 0, leaving the isProdGeneratable local counter at 1.
   */
  public static final int silver_compiler_extension_treegen_Arbitrary_sv_145_2_prodType__ON__silver_compiler_extension_treegen_isProdGeneratable = count_local__ON__silver_compiler_extension_treegen_isProdGeneratable++;

  static final DecoratedNode context = TopNode.singleton;
}
