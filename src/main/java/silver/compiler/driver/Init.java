/*
 * Sets up the driver grammar's attributes in three phases, each guarded by its own flag so a
 * repeated or cyclic call does nothing. initAllStatics runs the dependencies' static setup. init
 * records slot names and installs equations. postInit registers occurrences and applies CmdArgs
 * decorators to the flag productions. The slot numbers are static finals taken from counters when
 * this class initializes: the cmdargs grammar's counter for CmdArgs, and this class's
 * per-production local counters. The flag tables are collection attributes on parseArgs; this
 * grammar sets their base lists and adds pieces of its own.
 */
package silver.compiler.driver;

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
import silver.util.cmdargs.PendCmdArgs;
import silver.util.cmdargs.Pflag;
import silver.util.cmdargs.Poption;

/**
 * These initialize all the synthesized attributes, and set up strings
 * and identifiers for nonterminals, etc.
 */
public class Init {
  /**
   * One guard flag per phase. Each is set before the phase calls into other grammars, so each
   * phase's body runs at most once per class loading.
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
    silver.core.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.util.cmdargs.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
    initAllStatics();
  }
  /**
   * Set up inherited attributes and initialize all equations.
   */
  public static void init() {
    if (init) { return; }
    init = true;
    // Names go into the slots reserved by the static fields at the end of this class, which
    // already have their values once this class is initialized.
    setupInheritedAttributes();
    silver.core.Init.init();
    silver.langutil.Init.init();
    silver.util.cmdargs.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.compiler.driver.util.Init.init();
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
    silver.langutil.Init.postInit();
    silver.util.cmdargs.Init.postInit();
    silver.compiler.definition.core.Init.postInit();
    silver.compiler.driver.util.Init.postInit();
    postInit();
    // Maps the pair of the CmdArgs nonterminal's name and each attribute's full name to the slot
    // this class took for it.
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:displayVersion", silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:warnError", silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:forceOrigins", silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:noOrigins", silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:buildGrammars", silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:silverHomeOption", silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:genLocation", silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:searchPath", silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs);
    RTTIManager.registerOccurs("silver:util:cmdargs:CmdArgs", "silver:compiler:driver:buildXmlLocation", silver_compiler_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs);
    // Applies the decorators listed for CmdArgs to each of this grammar's eight flag productions,
    // the two origin flags included.
    common.Decorator.applyDecorators(NCmdArgs.decorators, PversionFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PwarnErrorFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PsilverHomeFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PgenFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PincludeFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PbuildXmlFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PforceOriginsFlag.prodleton);
    common.Decorator.applyDecorators(NCmdArgs.decorators, PnoOriginsFlag.prodleton);
  }
  /**
   * Setup attributes on all inherited occurrences.
   */
  private static void setupInheritedAttributes() {
    // Records each attribute's full name at its slot in the CmdArgs name table, indexed by the
    // static slot numbers at the end of this class.
    NCmdArgs.occurs_syn[silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:displayVersion";
    NCmdArgs.occurs_syn[silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:warnError";
    NCmdArgs.occurs_syn[silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:forceOrigins";
    NCmdArgs.occurs_syn[silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:noOrigins";
    NCmdArgs.occurs_syn[silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:buildGrammars";
    NCmdArgs.occurs_syn[silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:silverHomeOption";
    NCmdArgs.occurs_syn[silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:genLocation";
    NCmdArgs.occurs_syn[silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:searchPath";
    NCmdArgs.occurs_syn[silver_compiler_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs] = "silver:compiler:driver:buildXmlLocation";
    // The two local attributes of parseArgs, the flag list and its descriptions, get their names
    // at slots 0 and 1 of parseArgs' local name table.
    PparseArgs.occurs_local[silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = "silver:compiler:driver:parseArgs:local:silver:compiler:driver:BuildProcess_sv:98:2:flags";
    PparseArgs.occurs_local[silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = "silver:compiler:driver:parseArgs:local:silver:compiler:driver:BuildProcess_sv:99:2:flagdescs";
  }

  /**
   * Installs equations in this grammar's slots, in this order: defaults on the end-of-arguments
   * production, the base of the parseArgs flag tables, the six base flag productions, the empty
   * values for a malformed command line, the pieces for the two origin flags, then those two flag
   * productions.
   */
  private static void initProductionAttributeDefinitions() {
    // With no flag given, these options are off.
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    // The grammars to build are the arguments that are not flags.
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Returns the first child of the end node as stored, with no decoration.
        return context.childAsIs(0);
      }
    };
    // An option that is not given has no values.
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // nil means an empty list of values, so a reader taking the first value of an option must
        // handle the empty case.
        return ConsCell.nil;
      }
    };
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    PendCmdArgs.synthesizedAttributes[silver_compiler_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // The flags of the driver itself come first; every other grammar adds its own.
    if (PparseArgs.localAttributes[silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      PparseArgs.localAttributes[silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new CAflags(silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)PparseArgs.localAttributes[silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new ConsCell(new Ppair(new StringCatter("--version"), new Pflag(PversionFlag.factory)), new ConsCell(new Ppair(new StringCatter("--warn-error"), new Pflag(PwarnErrorFlag.factory)), new ConsCell(new Ppair(new StringCatter("--silver-home"), new Poption(PsilverHomeFlag.factory)), new ConsCell(new Ppair(new StringCatter("-G"), new Poption(PgenFlag.factory)), new ConsCell(new Ppair(new StringCatter("-I"), new Poption(PincludeFlag.factory)), new ConsCell(new Ppair(new StringCatter("--build-xml-location"), new Poption(PbuildXmlFlag.factory)), ConsCell.nil))))));
      }
    });
    if (PparseArgs.localAttributes[silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      PparseArgs.localAttributes[silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new CAflagdescs(silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)PparseArgs.localAttributes[silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return new ConsCell(new StringCatter("  --version        : print the version and stop"), new ConsCell(new StringCatter("  --warn-error     : treat warnings as errors"), new ConsCell(new StringCatter("  --silver-home <path> : the home folder (default: SILVER_HOME)"), new ConsCell(new StringCatter("  -G <path>        : the folder for generated files (default: SILVER_GEN, else home/generated)"), new ConsCell(new StringCatter("  -I <path>        : a folder of the grammar path, searched before GRAMMAR_PATH and home/grammars"), new ConsCell(new StringCatter("  --build-xml-location <path> : where the build file is written"), ConsCell.nil))))));
      }
    });

    // The same pattern for every flag production: install its equations, then register its
    // prodleton.
    PversionFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PversionFlag.prodleton);
    PwarnErrorFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PwarnErrorFlag.prodleton);
    PsilverHomeFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PsilverHomeFlag.prodleton);
    PgenFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PgenFlag.prodleton);
    PincludeFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PincludeFlag.prodleton);
    PbuildXmlFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PbuildXmlFlag.prodleton);
    // The flags: each sets its attribute; a malformed command line sets none.
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return false;
      }
    };
    // A malformed command line yields an empty grammar list.
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    silver.util.cmdargs.PerrorCmdArgs.synthesizedAttributes[silver_compiler_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return ConsCell.nil;
      }
    };
    // The create-if-absent check is repeated so that this piece lands in the one shared table,
    // whichever step reaches it first.
    if (PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new CAflags(Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--force-origins"), new silver.util.cmdargs.Pflag(PforceOriginsFlag.factory)), ConsCell.nil);
      }
    });
    if (PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new CAflagdescs(Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --force-origins  : track origins on every nonterminal"), ConsCell.nil);
      }
    });
    if (PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] == null)
      PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs] = new CAflags(Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new Ppair(new StringCatter("--no-origins"), new silver.util.cmdargs.Pflag(PnoOriginsFlag.factory)), ConsCell.nil);
      }
    });
    if (PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] == null)
      PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs] = new CAflagdescs(Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs);
    ((CollectionAttribute)PparseArgs.localAttributes[Init.silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pcons.invoke(new OriginContext(context.undecorate(), null), new StringCatter("  --no-origins     : track no origins"), ConsCell.nil);
      }
    });
    PforceOriginsFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PforceOriginsFlag.prodleton);
    PnoOriginsFlag.initProductionAttributeDefinitions();
    RTTIManager.registerProduction(PnoOriginsFlag.prodleton);
  }

  /**
   * Per-production counters of local attributes, starting at 0. Each slot taken from a counter
   * increments it, and a production's local tables are sized from its counter (PbuildRun reads the
   * buildRun one for num_local_attrs).
   */
  public static int count_local__ON__silver_compiler_driver_forceOriginsFlag = 0;
  public static int count_local__ON__silver_compiler_driver_noOriginsFlag = 0;
  public static int count_local__ON__silver_compiler_driver_versionFlag = 0;
  public static int count_local__ON__silver_compiler_driver_warnErrorFlag = 0;
  public static int count_local__ON__silver_compiler_driver_silverHomeFlag = 0;
  public static int count_local__ON__silver_compiler_driver_genFlag = 0;
  public static int count_local__ON__silver_compiler_driver_includeFlag = 0;
  public static int count_local__ON__silver_compiler_driver_buildXmlFlag = 0;
  public static int count_local__ON__silver_compiler_driver_parseArgs = 0;
  public static int count_local__ON__silver_compiler_driver_determineBuildEnv = 0;
  public static int count_local__ON__silver_compiler_driver_checkPreBuild = 0;
  public static int count_local__ON__silver_compiler_driver_buildRun = 0;
  public static int count_local__ON__silver_compiler_driver_cmdLineRun = 0;

  /**
   * Slots on CmdArgs are taken from the cmdargs grammar's shared counter in declaration order. If
   * the counter stands at n when this class initializes, displayVersion gets n, warnError n+1, and
   * buildXmlLocation n+8, leaving the counter at n+9.
   */
  public static final int silver_compiler_driver_displayVersion__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_warnError__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_buildGrammars__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_silverHomeOption__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_searchPath__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  public static final int silver_compiler_driver_buildXmlLocation__ON__silver_util_cmdargs_CmdArgs = silver.util.cmdargs.Init.count_syn__ON__CmdArgs++;
  /**
   * Static initializers run in textual order, so these run after the counters above are set to 0:
   * flags is local 0 and flagdescs local 1 of parseArgs, and the counter ends at 2.
   */
  public static final int silver_compiler_driver_BuildProcess_sv_98_2_flags__ON__silver_compiler_driver_parseArgs = count_local__ON__silver_compiler_driver_parseArgs++;
  public static final int silver_compiler_driver_BuildProcess_sv_99_2_flagdescs__ON__silver_compiler_driver_parseArgs = count_local__ON__silver_compiler_driver_parseArgs++;

  static final DecoratedNode context = TopNode.singleton;
}
