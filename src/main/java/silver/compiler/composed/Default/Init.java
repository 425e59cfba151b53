/*
 * Drives three start-up phases for the composed grammar: initAllStatics, init and postInit. Each
 * phase walks the same seventy-two grammar Init classes in the same order, calling that phase on
 * each, and then calls itself. Each phase has its own static flag, set on entry, so a repeated or
 * re-entrant call to that phase returns without work, and each list is walked at most once. init
 * also calls setupInheritedAttributes before its list and initProductionAttributeDefinitions after
 * it. The class also holds svParse's local-attribute count and a shared top-level context.
 */
package silver.compiler.composed.Default;

import common.DecoratedNode;
import common.TopNode;

/**
 * The composed language: the host language with every extension and modification, their Java
 * translations, the analyses and the driver. It declares only its parser function svParse; its
 * three phases initialise the grammars it is composed of.
 */
public class Init {
  /**
   * Set on the first call to initAllStatics and never cleared, so that phase runs at most once
   * while the class is loaded.
   */
  private static boolean preInit = false;
  /**
   * Guard for init. It is set before setupInheritedAttributes and the dependency calls run, so a
   * grammar that calls back into this init during that work finds it true and returns.
   */
  private static boolean init = false;
  /**
   * Guard for postInit, following the same set-on-entry rule as the other two flags.
   */
  private static boolean postInit = false;

  public static void initAllStatics() {
    // The flag is set before the dependencies run, so a cycle back into this grammar returns at
    // once.
    if (preInit) { return; } else { preInit = true; }
    // The calls run strictly in list order, and each finishes before the next starts. Anything a
    // grammar reads during its static setup must therefore already have been set by an earlier
    // entry or by that grammar itself, and reordering these lines can change what is ready when.
    silver.compiler.modification.let_fix.java.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.java.Init.initAllStatics();
    silver.compiler.modification.collection.java.Init.initAllStatics();
    silver.compiler.modification.autocopyattr.convenience.Init.initAllStatics();
    silver.compiler.modification.autocopyattr.java.Init.initAllStatics();
    silver.compiler.modification.ffi.java.Init.initAllStatics();
    silver.compiler.modification.list.java.type.Init.initAllStatics();
    silver.compiler.modification.list.java.Init.initAllStatics();
    silver.reflect.util.Init.initAllStatics();
    silver.compiler.translation.java.driver.Init.initAllStatics();
    silver.compiler.translation.java.type.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    silver.reflect.concretesyntax.Init.initAllStatics();
    silver.compiler.extension.strategyattr.construction.Init.initAllStatics();
    silver.compiler.extension.strategyattr.convenience.Init.initAllStatics();
    silver.compiler.extension.autoattr.convenience.Init.initAllStatics();
    silver.compiler.extension.templating.syntax.Init.initAllStatics();
    silver.compiler.extension.doc.driver.Init.initAllStatics();
    silver.compiler.extension.doc.core.Init.initAllStatics();
    silver.regex.concrete_syntax.Init.initAllStatics();
    silver.compiler.definition.flow.syntax.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.langutil.reflect.Init.initAllStatics();
    silver.reflect.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
    silver.compiler.extension.implicit_monads.Init.initAllStatics();
    silver.compiler.analysis.warnings.exporting.Init.initAllStatics();
    // This grammar's Init holds the attribute keys and local counts that the warnFwd and
    // warnMissingInh flag productions use to size and index their static tables.
    silver.compiler.analysis.warnings.flow.Init.initAllStatics();
    silver.compiler.translation.java.Init.initAllStatics();
    silver.compiler.extension.attrsection.Init.initAllStatics();
    silver.compiler.extension.convenienceaspects.Init.initAllStatics();
    silver.compiler.extension.regex.Init.initAllStatics();
    silver.compiler.extension.tuple.Init.initAllStatics();
    silver.compiler.extension.constructparser.Init.initAllStatics();
    silver.compiler.extension.astconstruction.Init.initAllStatics();
    silver.compiler.extension.silverconstruction.Init.initAllStatics();
    silver.compiler.extension.rewriting.Init.initAllStatics();
    silver.compiler.extension.do_notation.Init.initAllStatics();
    silver.compiler.extension.strategyattr.Init.initAllStatics();
    silver.compiler.extension.autoattr.Init.initAllStatics();
    silver.compiler.extension.treegen.Init.initAllStatics();
    silver.compiler.extension.patternmatching.Init.initAllStatics();
    silver.compiler.extension.templating.Init.initAllStatics();
    silver.compiler.extension.auto_ast.Init.initAllStatics();
    silver.compiler.extension.testing.Init.initAllStatics();
    silver.compiler.extension.deprecation.Init.initAllStatics();
    silver.compiler.extension.easyterminal.Init.initAllStatics();
    silver.compiler.modification.list.Init.initAllStatics();
    silver.compiler.extension.convenience.Init.initAllStatics();
    silver.compiler.extension.doc.Init.initAllStatics();
    silver.compiler.modification.copper_mda.Init.initAllStatics();
    silver.compiler.modification.copper.Init.initAllStatics();
    silver.compiler.modification.ffi.Init.initAllStatics();
    silver.compiler.modification.autocopyattr.Init.initAllStatics();
    silver.compiler.modification.primitivepattern.Init.initAllStatics();
    silver.compiler.modification.collection.Init.initAllStatics();
    silver.compiler.modification.lambda_fn.Init.initAllStatics();
    silver.compiler.modification.let_fix.Init.initAllStatics();
    silver.compiler.host.core.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.analysis.typechecking.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.rewrite.Init.initAllStatics();
    silver.compiler.driver.Init.initAllStatics();
    silver.util.treemap.Init.initAllStatics();
    // The package of this grammar holds NCmdArgs, whose num_inh_attrs and num_syn_attrs size the
    // attribute tables of the flag productions.
    silver.util.cmdargs.Init.initAllStatics();
    silver.compiler.host.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.modification.defaultattr.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    // This reaches this class's own initAllStatics again. preInit is already true, so it returns
    // at once and the phase ends here.
    initAllStatics();
  }

  /**
   * Second phase. It does not call initAllStatics and checks only its own flag, so a caller that
   * needs static setup done first must run that phase before this one.
   */
  public static void init() {
    if (init) { return; } else { init = true; }
    // Runs before any dependency's init, so this grammar's inherited-attribute setup precedes
    // theirs; its body is empty here.
    setupInheritedAttributes();
    // Same grammars in the same order as initAllStatics, so each grammar's init comes at the same
    // position in the sequence as its static setup.
    silver.compiler.modification.let_fix.java.Init.init();
    silver.compiler.modification.lambda_fn.java.Init.init();
    silver.compiler.modification.collection.java.Init.init();
    silver.compiler.modification.autocopyattr.convenience.Init.init();
    silver.compiler.modification.autocopyattr.java.Init.init();
    silver.compiler.modification.ffi.java.Init.init();
    silver.compiler.modification.list.java.type.Init.init();
    silver.compiler.modification.list.java.Init.init();
    silver.reflect.util.Init.init();
    silver.compiler.translation.java.driver.Init.init();
    silver.compiler.translation.java.type.Init.init();
    silver.compiler.translation.java.core.Init.init();
    silver.reflect.concretesyntax.Init.init();
    silver.compiler.extension.strategyattr.construction.Init.init();
    silver.compiler.extension.strategyattr.convenience.Init.init();
    silver.compiler.extension.autoattr.convenience.Init.init();
    silver.compiler.extension.templating.syntax.Init.init();
    silver.compiler.extension.doc.driver.Init.init();
    silver.compiler.extension.doc.core.Init.init();
    silver.regex.concrete_syntax.Init.init();
    silver.compiler.definition.flow.syntax.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.langutil.reflect.Init.init();
    silver.reflect.Init.init();
    silver.compiler.driver.util.Init.init();
    silver.compiler.extension.implicit_monads.Init.init();
    silver.compiler.analysis.warnings.exporting.Init.init();
    silver.compiler.analysis.warnings.flow.Init.init();
    silver.compiler.translation.java.Init.init();
    silver.compiler.extension.attrsection.Init.init();
    silver.compiler.extension.convenienceaspects.Init.init();
    silver.compiler.extension.regex.Init.init();
    silver.compiler.extension.tuple.Init.init();
    silver.compiler.extension.constructparser.Init.init();
    silver.compiler.extension.astconstruction.Init.init();
    silver.compiler.extension.silverconstruction.Init.init();
    silver.compiler.extension.rewriting.Init.init();
    silver.compiler.extension.do_notation.Init.init();
    silver.compiler.extension.strategyattr.Init.init();
    silver.compiler.extension.autoattr.Init.init();
    silver.compiler.extension.treegen.Init.init();
    silver.compiler.extension.patternmatching.Init.init();
    silver.compiler.extension.templating.Init.init();
    silver.compiler.extension.auto_ast.Init.init();
    silver.compiler.extension.testing.Init.init();
    silver.compiler.extension.deprecation.Init.init();
    silver.compiler.extension.easyterminal.Init.init();
    silver.compiler.modification.list.Init.init();
    silver.compiler.extension.convenience.Init.init();
    silver.compiler.extension.doc.Init.init();
    silver.compiler.modification.copper_mda.Init.init();
    silver.compiler.modification.copper.Init.init();
    silver.compiler.modification.ffi.Init.init();
    silver.compiler.modification.autocopyattr.Init.init();
    silver.compiler.modification.primitivepattern.Init.init();
    silver.compiler.modification.collection.Init.init();
    silver.compiler.modification.lambda_fn.Init.init();
    silver.compiler.modification.let_fix.Init.init();
    silver.compiler.host.core.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.analysis.typechecking.core.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.rewrite.Init.init();
    silver.compiler.driver.Init.init();
    silver.util.treemap.Init.init();
    silver.util.cmdargs.Init.init();
    silver.compiler.host.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.modification.defaultattr.Init.init();
    silver.compiler.definition.concrete_syntax.Init.init();
    silver.compiler.definition.core.Init.init();
    // Returns immediately because init was set on entry.
    init();
    // Runs only after every listed grammar's init has returned. Unlike the flag productions'
    // initProductionAttributeDefinitions, which fill their synthesizedAttributes tables, this one
    // has an empty body.
    initProductionAttributeDefinitions();
  }

  /**
   * Third phase. It checks only postInit, not preInit or init, so calling it on its own walks the
   * list whether or not the other phases have run.
   */
  public static void postInit() {
    if (postInit) { return; } else { postInit = true; }
    // Same list and order as the two earlier phases.
    silver.compiler.modification.let_fix.java.Init.postInit();
    silver.compiler.modification.lambda_fn.java.Init.postInit();
    silver.compiler.modification.collection.java.Init.postInit();
    silver.compiler.modification.autocopyattr.convenience.Init.postInit();
    silver.compiler.modification.autocopyattr.java.Init.postInit();
    silver.compiler.modification.ffi.java.Init.postInit();
    silver.compiler.modification.list.java.type.Init.postInit();
    silver.compiler.modification.list.java.Init.postInit();
    silver.reflect.util.Init.postInit();
    silver.compiler.translation.java.driver.Init.postInit();
    silver.compiler.translation.java.type.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    silver.reflect.concretesyntax.Init.postInit();
    silver.compiler.extension.strategyattr.construction.Init.postInit();
    silver.compiler.extension.strategyattr.convenience.Init.postInit();
    silver.compiler.extension.autoattr.convenience.Init.postInit();
    silver.compiler.extension.templating.syntax.Init.postInit();
    silver.compiler.extension.doc.driver.Init.postInit();
    silver.compiler.extension.doc.core.Init.postInit();
    silver.regex.concrete_syntax.Init.postInit();
    silver.compiler.definition.flow.syntax.Init.postInit();
    silver.compiler.definition.type.syntax.Init.postInit();
    silver.langutil.reflect.Init.postInit();
    silver.reflect.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
    silver.compiler.extension.implicit_monads.Init.postInit();
    silver.compiler.analysis.warnings.exporting.Init.postInit();
    silver.compiler.analysis.warnings.flow.Init.postInit();
    silver.compiler.translation.java.Init.postInit();
    silver.compiler.extension.attrsection.Init.postInit();
    silver.compiler.extension.convenienceaspects.Init.postInit();
    silver.compiler.extension.regex.Init.postInit();
    silver.compiler.extension.tuple.Init.postInit();
    silver.compiler.extension.constructparser.Init.postInit();
    silver.compiler.extension.astconstruction.Init.postInit();
    silver.compiler.extension.silverconstruction.Init.postInit();
    silver.compiler.extension.rewriting.Init.postInit();
    silver.compiler.extension.do_notation.Init.postInit();
    silver.compiler.extension.strategyattr.Init.postInit();
    silver.compiler.extension.autoattr.Init.postInit();
    silver.compiler.extension.treegen.Init.postInit();
    silver.compiler.extension.patternmatching.Init.postInit();
    silver.compiler.extension.templating.Init.postInit();
    silver.compiler.extension.auto_ast.Init.postInit();
    silver.compiler.extension.testing.Init.postInit();
    silver.compiler.extension.deprecation.Init.postInit();
    silver.compiler.extension.easyterminal.Init.postInit();
    silver.compiler.modification.list.Init.postInit();
    silver.compiler.extension.convenience.Init.postInit();
    silver.compiler.extension.doc.Init.postInit();
    silver.compiler.modification.copper_mda.Init.postInit();
    silver.compiler.modification.copper.Init.postInit();
    silver.compiler.modification.ffi.Init.postInit();
    silver.compiler.modification.autocopyattr.Init.postInit();
    silver.compiler.modification.primitivepattern.Init.postInit();
    silver.compiler.modification.collection.Init.postInit();
    silver.compiler.modification.lambda_fn.Init.postInit();
    silver.compiler.modification.let_fix.Init.postInit();
    silver.compiler.host.core.Init.postInit();
    silver.compiler.definition.flow.env.Init.postInit();
    silver.compiler.analysis.typechecking.core.Init.postInit();
    silver.langutil.Init.postInit();
    silver.core.Init.postInit();
    silver.rewrite.Init.postInit();
    silver.compiler.driver.Init.postInit();
    silver.util.treemap.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.compiler.host.Init.postInit();
    silver.compiler.definition.env.Init.postInit();
    silver.compiler.modification.defaultattr.Init.postInit();
    silver.compiler.definition.concrete_syntax.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    // Re-entrant call that returns on the flag already set above.
    postInit();
  }

  /**
   * Empty body; init calls it first, before any dependency.
   */
  private static void setupInheritedAttributes() {
  }

  /**
   * Empty body; init calls it last, after every dependency has finished.
   */
  private static void initProductionAttributeDefinitions() {
  }

  /**
   * svParse has zero local attributes. A table sized by this count, like the num_local_attrs
   * arrays of the flag productions, would have no entries.
   */
  public static int count_local__ON__silver_compiler_composed_Default_svParse = 0;

  /**
   * Package-private shared context set to TopNode.singleton, available to any code in this package
   * that refers to Init.context.
   */
  static final DecoratedNode context = TopNode.singleton;
}
