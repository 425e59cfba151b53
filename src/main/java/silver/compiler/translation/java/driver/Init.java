/*
 * Wires the Java translation driver into the compiler at startup in three phases, initAllStatics,
 * then init, then postInit, each guarded by its own flag so that repeated calls do nothing. Each
 * phase first runs the same phase of the grammars this one depends on. It gives the command-line
 * arguments three synthesized attributes, with values for the end and error cases. It adds the
 * --onejar, --include-jar and --dont-translate flags and their help lines to the argument parser's
 * collections, plus a post-operation step that emits the Java translation and then the build file.
 * Attribute indices are fixed when the class loads.
 */
package silver.compiler.translation.java.driver;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TopNode;

import silver.core.Pcons;
import silver.core.Ppair;
import silver.util.cmdargs.NCmdArgs;

/**
 * These initialize all the synthesized attributes, and set up strings
 * and identifiers for nonterminals, etc.
 */
public class Init {
  /**
   * One flag per phase; each is set on first entry, so within one loaded copy of this class a
   * phase runs at most once.
   */
  private static boolean preInit = false;
  private static boolean init = false;
  private static boolean postInit = false;
  /**
   * Initialize all static fields of nonterminals, etc.
   */
  public static void initAllStatics() {
    if (preInit) { return; }
    // The flag is set before any dependency runs, so a dependency cycle that leads back here
    // returns at once.
    preInit = true;
    // Dependencies run first, in this fixed order, so their statics are set up before this
    // grammar's.
    silver.core.Init.initAllStatics();
    silver.util.cmdargs.Init.initAllStatics();
    silver.compiler.driver.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
    silver.compiler.translation.java.core.Init.initAllStatics();
    initAllStatics();
  }
  /**
   * Set up inherited attributes and initialize all equations.
   */
  public static void init() {
    if (init) { return; }
    // Set before any work, like preInit, so a cycle among grammars that leads back here returns at
    // once.
    init = true;
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.util.cmdargs.Init.init();
    silver.compiler.driver.Init.init();
    silver.compiler.driver.util.Init.init();
    silver.compiler.translation.java.core.Init.init();
    init();
    // Equations are installed only after every dependency's init, so the tables they write into
    // exist.
    initProductionAttributeDefinitions();
  }
  /**
   * Register children & setup attributes for Occurs
   */
  public static void postInit() {
    if (postInit) { return; }
    postInit = true;
    silver.core.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.compiler.driver.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
    silver.compiler.translation.java.core.Init.postInit();
    postInit();
    // Registers each of the three attributes under the CmdArgs nonterminal by full name, tied to
    // the index fixed at class load.
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:translation:java:driver:buildSingleJar", silver_compiler_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:translation:java:driver:includeRTJars", silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:translation:java:driver:noJavaGeneration", silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs);
    // Applies the decorators declared for CmdArgs to the three flag productions, and those
    // declared for DriverAction to the two build actions; this runs after the dependencies'
    // postInit.
    common.Decorator.applyDecorators(NCmdArgs.decorators, PonejarFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PincludeRTJarFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PdontTranslateFlag.prodleton);
    common.Decorator.applyDecorators(silver.compiler.driver.util.NDriverAction.decorators, PgenBuild.prodleton);
    common.Decorator.applyDecorators(silver.compiler.driver.util.NDriverAction.decorators, PgenJava.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    // occurs_syn maps each slot index to the attribute's full name; the three indices come from
    // the counters at the end of this class.
    NCmdArgs.occurs_syn[silver_compiler_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:translation:java:driver:buildSingleJar";
    NCmdArgs.occurs_syn[silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:translation:java:driver:includeRTJars";
    NCmdArgs.occurs_syn[silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:translation:java:driver:noJavaGeneration";
  }

  /**
   * Installs this grammar's equations into tables owned by other grammars' productions, and init
   * calls it last. Every collection contribution follows one pattern: create the collection
   * attribute if the slot is still null, then add a piece. Whichever grammar reaches a slot first
   * creates it, and the others only append.
   */
  private static void initProductionAttributeDefinitions() {
    // With no flag given, the build makes one jar per grammar and writes the Java translation.
    silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    // The list of extra runtime jars is empty by default.
    silver.util.cmdargs.PendCmdArgs.synthesizedAttributes[silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // After a build the build file is written, unless Java generation is off or no grammar was
    // found.
    if (silver.compiler.driver.util.Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] == null)
      silver.compiler.driver.util.Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation] = new silver.compiler.driver.util.CApostOps(silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation);
    ((CollectionAttribute)silver.compiler.driver.util.Pcompilation.synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_postOps__ON__silver_compiler_driver_util_Compilation]).addPiece(new Lazy() {
      // The piece reads child 0 as the list of root specs and child 2 as the decorated
      // command-line arguments, and returns a list of further actions, which is empty when there
      // is nothing to do.
      public final Object eval(final DecoratedNode context) {
        final ConsCell specs = (ConsCell)context.childAsIs(0);
        // The || short-circuits, so noJavaGeneration is not demanded when there are no specs.
        if (specs.nil() || ((Boolean)((DecoratedNode)context.childAsIs(2)).synthesized(silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs)).booleanValue()) {
          return ConsCell.nil;
        }
        // A jar for each grammar asked for.
        final java.util.List<String> asked = new java.util.ArrayList<String>();
        // Each element of buildGrammars is forced with Util.demand before toString, so the list
        // holds plain grammar names for matching.
        for (final Object g : ((ConsCell)((DecoratedNode)context.childAsIs(2)).synthesized(silver.compiler.driver.Init.silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs)).toList()) {
          asked.add(common.Util.demand(g).toString());
        }
        ConsCell names = ConsCell.nil;
        final java.util.List<Object> l = specs.toList();
        // Walks specs backwards and conses onto the front, so names keeps the order of specs.
        // Trace: with specs a, b, c and a and c asked for, i = 2 gives [c], i = 1 is skipped, and
        // i = 0 gives [a, c].
        for (int i = l.size() - 1; i >= 0; i--) {
          final Object name = ((DecoratedNode)common.Util.demand(l.get(i))).synthesized(silver.compiler.driver.util.Init.silver_compiler_driver_util_grammarName__ON__silver_compiler_driver_util_RootSpec);
          // Matching is by string equality on the grammar name. PgenJava then gets every spec
          // while PgenBuild gets only the filtered names, and both get children 2 and 3 unforced.
          if (asked.contains(name.toString())) names = new ConsCell(name, names);
        }
        // The Java translation of the grammars built, then the build file that compiles it.
        return new ConsCell(new PgenJava(context.childAsIsLazy(2), context.childAsIsLazy(3), specs), new ConsCell(new PgenBuild(context.childAsIsLazy(2), context.childAsIsLazy(3), names), ConsCell.nil));
      }
    });
    // Each flag adds a one-element list that pairs the flag's text with the production that
    // handles it.
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // new OriginContext(context.undecorate(), null) ties the new cons cell's origin to the
        // parser node it is built for; the pair holds the flag text and a Pflag built from
        // PonejarFlag's factory.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--onejar"), new silver.util.cmdargs.Pflag(PonejarFlag.factory)), ConsCell.nil);
      }
    });
    // Help text goes into a separate collection, one line per flag, added right after the flag it
    // describes.
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --onejar         : include the runtime libraries in the jar"), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // --include-jar uses Poption rather than Pflag, and its help line shows that it takes a
        // jar.
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--include-jar"), new silver.util.cmdargs.Poption(PincludeRTJarFlag.factory)), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --include-jar <jar> : add a jar to the class path of the built jar"), ConsCell.nil);
      }
    });

    // Each production's own equations are installed before it is registered with RTTIManager.
    PonejarFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PonejarFlag.prodleton);
    PincludeRTJarFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PincludeRTJarFlag.prodleton);
    PgenBuild.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgenBuild.prodleton);
    PgenJava.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgenJava.prodleton);
    // The flags: each sets its attribute; a malformed command line sets none.
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    // Same null-check-then-add pattern for the third flag, --dont-translate, and its help line.
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflags(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--dont-translate"), new silver.util.cmdargs.Pflag(PdontTranslateFlag.factory)), ConsCell.nil);
      }
    });
    if (silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new silver.compiler.driver.CAflagdescs(silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)silver.compiler.driver.PparseArgs.localAttributes[silver.compiler.driver.Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --dont-translate : check the grammars but write no Java"), ConsCell.nil);
      }
    });
    // Registered last, after its flag and help line are in place.
    PdontTranslateFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PdontTranslateFlag.prodleton);
  }

  /**
   * Counts of local attributes on this grammar's productions, each 0 at class load.
   */
  public static int count_local__ON__silver_compiler_translation_java_driver_dontTranslateFlag = 0;
  public static int count_local__ON__silver_compiler_translation_java_driver_onejarFlag = 0;
  public static int count_local__ON__silver_compiler_translation_java_driver_includeRTJarFlag = 0;
  public static int count_local__ON__silver_compiler_translation_java_driver_pathLocation = 0;
  public static int count_local__ON__silver_compiler_translation_java_driver_genBuild = 0;
  public static int count_local__ON__silver_compiler_translation_java_driver_genJava = 0;

  /**
   * Each index is taken by post-incrementing the shared CmdArgs counter when this class loads, so
   * the three slots are consecutive and their values depend on which grammars' Init classes loaded
   * earlier.
   */
  public static final int silver_compiler_translation_java_driver_buildSingleJar__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_translation_java_driver_noJavaGeneration__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;

  /**
   * Package-private handle on TopNode.singleton.
   */
  static final DecoratedNode context = TopNode.singleton;
}
