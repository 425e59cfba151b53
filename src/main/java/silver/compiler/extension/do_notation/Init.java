/*
 * Registers the do-notation grammar with the runtime in three guarded phases, each running the
 * same dependency grammars before its own step. init first fills the full names of DoBody's
 * synthesized attribute slots and the table of one bindExprDoBody local. After the dependencies,
 * it installs the default applicativeTransform equation, the terminals and the productions.
 * postInit records which attributes occur on DoBody and applies decorators to the productions.
 * Slot numbers come from counters that the static fields at the end advance while the class loads,
 * and call builds the function invocations the applicativeTransform equation needs.
 */
package silver.compiler.extension.do_notation;

import common.DecoratedNode;
import common.Decorator;
import common.Lazy;
import common.RTTIManager;
import common.TopNode;

/**
 * Sets up the do-notation grammar: the DoBody nonterminal and its attributes, the do keywords, its
 * productions, and their decorators.
 */
public class Init {

  /**
   * One flag per phase; the three phases are guarded independently, so entering init does not mark
   * initAllStatics or postInit as done.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;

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
    silver.util.treeset.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    initAllStatics();
  }

  public static void init() {
    if (init) { return; }
    // The flag is set first, so a cycle of grammars that reach back here stops at once.
    init = true;
    // This grammar's slot names and local tables are filled before any dependency's init runs,
    // while the equations wait until after.
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.util.treeset.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();
    silver.compiler.definition.type.Init.init();
    init();
    // Equations go in after every dependency has set up its tables.
    initProductionAttributeDefinitions();
  }

  /**
   * Runs after every dependency's postInit, so the occurs entries and decorators here are added
   * last.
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
    silver.util.treeset.Init.postInit();
    silver.compiler.modification.lambda_fn.Init.postInit();
    silver.compiler.definition.type.Init.postInit();
    postInit();
    // Each call ties the DoBody name and an attribute name to the slot index fixed when this class
    // loaded; the eight calls match the eight occurs_syn entries set in setupInheritedAttributes.
    RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:applicativeTransform", silver_compiler_extension_do_notation_applicativeTransform__ON__silver_compiler_extension_do_notation_DoBody);
    RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:bindingFreeVars", silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody);
    RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:bindings", silver_compiler_extension_do_notation_bindings__ON__silver_compiler_extension_do_notation_DoBody);
    RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:exprs", silver_compiler_extension_do_notation_exprs__ON__silver_compiler_extension_do_notation_DoBody);
    RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:isApplicative", silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody);
    RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:result", silver_compiler_extension_do_notation_result__ON__silver_compiler_extension_do_notation_DoBody);
    RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:compiler:extension:do_notation:transform", silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody);
    RTTIManager.registerOccurs("silver:compiler:extension:do_notation:DoBody", "silver:langutil:unparse", silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody);
    // Decorators of DoBody are applied to its four productions, and those of Expr to do_c.
    Decorator.applyDecorators(NDoBody.decorators, PbindExprDoBody.prodleton);
    Decorator.applyDecorators(silver.compiler.definition.core.NExpr.decorators, Pdo_c.prodleton);
    Decorator.applyDecorators(NDoBody.decorators, PfinalExprDoBody.prodleton);
    Decorator.applyDecorators(NDoBody.decorators, PfinalReturnDoBody.prodleton);
    Decorator.applyDecorators(NDoBody.decorators, PsequenceDoBody.prodleton);
  }

  private static void setupInheritedAttributes() {
    // Indexed by the slot fields declared below, so each slot of occurs_syn gets its attribute's
    // full name.
    NDoBody.occurs_syn[silver_compiler_extension_do_notation_applicativeTransform__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:applicativeTransform";
    NDoBody.occurs_syn[silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:bindingFreeVars";
    NDoBody.occurs_syn[silver_compiler_extension_do_notation_bindings__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:bindings";
    NDoBody.occurs_syn[silver_compiler_extension_do_notation_exprs__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:exprs";
    NDoBody.occurs_syn[silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:isApplicative";
    NDoBody.occurs_syn[silver_compiler_extension_do_notation_result__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:result";
    NDoBody.occurs_syn[silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = "silver:compiler:extension:do_notation:transform";
    NDoBody.occurs_syn[silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = "silver:langutil:unparse";
    // The cont local of bindExprDoBody gets an inherited-attribute table sized for Expr, and the
    // next line gives the local its full name.
    PbindExprDoBody.localInheritedAttributes[silver_compiler_extension_do_notation_Syntax_sv_50_2_cont__ON__silver_compiler_extension_do_notation_bindExprDoBody] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    PbindExprDoBody.occurs_local[silver_compiler_extension_do_notation_Syntax_sv_50_2_cont__ON__silver_compiler_extension_do_notation_bindExprDoBody] = "silver:compiler:extension:do_notation:bindExprDoBody:local:silver:compiler:extension:do_notation:Syntax_sv:50:2:cont";
  }

  private static void initProductionAttributeDefinitions() {
    // The nonterminal is registered before its default equation is installed and before its
    // productions are registered.
    RTTIManager.registerNonterminal(NDoBody.nonterminalton);
    // applicativeTransform: the body as applicative calls, used when no bound name is needed by a
    // later statement. With no statements it is pure(result); otherwise the result is wrapped in
    // one single-parameter lambda per binding, \b1 -> ... -> \bk -> result, mapped over the first
    // statement and applied to each further one: ap(ap(map(f, e1), e2), e3) for three.
    NDoBody.defaultSynthesizedAttributes[silver_compiler_extension_do_notation_applicativeTransform__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The location sits in a thunk, so it is read from the undecorated node's location
        // annotation only when something forces it.
        final Object loc = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((silver.core.Alocation)context.undecorate()).getAnno_silver_core_location();
          }
        });
        // Both cons lists are copied into Java lists so they can be indexed and walked backwards.
        final java.util.List<Object> bindings = ((common.ConsCell)context.synthesized(silver_compiler_extension_do_notation_bindings__ON__silver_compiler_extension_do_notation_DoBody)).toList();
        final java.util.List<Object> exprs = ((common.ConsCell)context.synthesized(silver_compiler_extension_do_notation_exprs__ON__silver_compiler_extension_do_notation_DoBody)).toList();
        final Object result = context.synthesized(silver_compiler_extension_do_notation_result__ON__silver_compiler_extension_do_notation_DoBody);
        // With no statement expressions there is nothing to map over, so the result is wrapped by
        // pure alone.
        if (exprs.isEmpty()) {
          return call(context, loc, "silver:core:pure", result);
        }
        Object f = result;
        // Walking the bindings backwards builds the innermost lambda first. With bindings a and b,
        // i=1 gives \b -> result and i=0 gives \a -> \b -> result, so a becomes the first
        // parameter.
        for (int i = bindings.size() - 1; i >= 0; i--) {
          // Each lambda's parameter list is the binding consed onto an empty right-hand side, so
          // every lambda takes exactly one parameter.
          f = new silver.compiler.modification.lambda_fn.Plambdap(new silver.compiler.definition.core.PproductionRHSCons(bindings.get(i), new silver.compiler.definition.core.PproductionRHSNil(loc), loc), f, loc);
        }
        // map feeds the first expression to the outermost lambda, leaving the remaining parameters
        // for the ap calls that follow.
        Object app = call(context, loc, "silver:core:map", f, exprs.get(0));
        // Starting at index 1 skips the expression already consumed by map.
        for (int i = 1; i < exprs.size(); i++) {
          app = call(context, loc, "silver:core:ap", app, exprs.get(i));
        }
        return app;
      }
    };
    RTTIManager.registerTerminal(TDoDoubleColon_t.terminalton);
    RTTIManager.registerTerminal(TDo_kwd.terminalton);
    RTTIManager.registerTerminal(TLArrow_t.terminalton);
    PbindExprDoBody.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PbindExprDoBody.prodleton);
    Pdo_c.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(Pdo_c.prodleton);
    PfinalExprDoBody.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfinalExprDoBody.prodleton);
    PfinalReturnDoBody.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PfinalReturnDoBody.prodleton);
    PsequenceDoBody.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsequenceDoBody.prodleton);
  }

  /**
   * The call of the named function on the given argument expressions, at loc.
   */
  private static silver.compiler.definition.core.NExpr call(final DecoratedNode context, final Object loc, final String name, final Object... args) {
    // The argument cons list is built from the back so it keeps the order of args: for (x, y), i=1
    // gives [y] and then i=0 gives [x, y].
    common.ConsCell l = common.ConsCell.nil;
    for (int i = args.length - 1; i >= 0; i--) {
      l = new common.ConsCell(args[i], l);
    }
    // The origin context wraps the undecorated DoBody node, and the name goes to the invocation
    // helper as a StringCatter.
    return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(new common.OriginContext(context.undecorate(), null), loc, new common.StringCatter(name), l);
  }

  /**
   * These counters must come before the slot fields that advance them, since Java rejects a static
   * initializer that uses a later static field by simple name. After loading,
   * count_syn__ON__DoBody is 8, bindExprDoBody's local counter is 1, and the rest stay 0.
   */
  public static int count_inh__ON__DoBody = 0;
  public static int count_syn__ON__DoBody = 0;
  public static int count_local__ON__silver_compiler_extension_do_notation_bindExprDoBody = 0;
  public static int count_local__ON__silver_compiler_extension_do_notation_do_c = 0;
  public static int count_local__ON__silver_compiler_extension_do_notation_finalExprDoBody = 0;
  public static int count_local__ON__silver_compiler_extension_do_notation_finalReturnDoBody = 0;
  public static int count_local__ON__silver_compiler_extension_do_notation_sequenceDoBody = 0;

  /**
   * Each slot takes the next index from its owner's counter when this class loads, so the order of
   * these declarations fixes the slot numbers.
   */
  public static final int silver_compiler_extension_do_notation_applicativeTransform__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
  /**
   * With the field above taking 0, bindingFreeVars gets 1 and so on down the list, up to unparse
   * at 7.
   */
  public static final int silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
  public static final int silver_compiler_extension_do_notation_bindings__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
  public static final int silver_compiler_extension_do_notation_exprs__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
  public static final int silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
  public static final int silver_compiler_extension_do_notation_result__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
  public static final int silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
  public static final int silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody = count_syn__ON__DoBody++;
  /**
   * The only local slot in this class, index 0 among bindExprDoBody's locals, used by the cont
   * local set up in setupInheritedAttributes.
   */
  public static final int silver_compiler_extension_do_notation_Syntax_sv_50_2_cont__ON__silver_compiler_extension_do_notation_bindExprDoBody = count_local__ON__silver_compiler_extension_do_notation_bindExprDoBody++;

  static final DecoratedNode context = TopNode.singleton;
}
